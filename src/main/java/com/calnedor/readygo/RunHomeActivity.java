/*
 * Runs one workout screen from the start countdown to the saved result. Location fixes from the
 * map SDK are filtered, drawn as a red track and turned into distance, climb and pace. A
 * one-second CountDownTimer derives moving time from wall-clock time minus paused milliseconds,
 * and through timerCounting it records speed and heart samples and drives plan section changes,
 * spoken cues and scoring. A Bluetooth heart-rate strap, the step counter and a speech synthesizer
 * feed and voice this state; a prompt that arrives while another is playing waits in
 * savedSpeakerTextArray. At moving seconds that are multiples of 329, saveCurrentRunData
 * checkpoints the run to a file and preferences, and resumeRunData reads them back when
 * App.isResumeRunMode is set. Stopping builds the summary in fillRunData, appends it to a per-user
 * pending-upload file on a background thread and opens RunCompleteActivity.
 */
package com.calnedor.readygo;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.calnedor.readygo.entity.HeartZoneData;
import com.calnedor.readygo.entity.LonLatEntriesData;
import com.calnedor.readygo.entity.PersonalInfoData;
import com.calnedor.readygo.entity.PlanSectionData;
import com.calnedor.readygo.entity.RunData;
import com.calnedor.readygo.preferences.LoginPreferences;
import com.calnedor.readygo.thirdLibrary.receiver.ScreenReceiverUtil;
import com.calnedor.readygo.thirdLibrary.service.DaemonService;
import com.calnedor.readygo.thirdLibrary.service.PlayerMusicService;
import com.calnedor.readygo.thirdLibrary.utils.HwPushManager;
import com.calnedor.readygo.thirdLibrary.utils.JobSchedulerManager;
import com.calnedor.readygo.thirdLibrary.utils.ScreenManager;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RunHomeActivity extends AppCompatActivity implements SpeechSynthesizerListener, SensorEventListener, App.UpdateSessionCallBack {

    /**
     * Cap on queued prompts. The speaking pattern used throughout adds a prompt to
     * savedSpeakerTextArray while its size is at most 3, so the list can hold 4. The next prompt
     * then clears the list, stops the current speech at most call sites, and is spoken at once.
     */
    private static final int MAXSPEAKERARRAY = 3;
    /**
     * Heart-rate floor for trusting the strap. Heart-based prompts, section limits and scoring are
     * used only while a strap is connected and latestHeartRate is above 30; otherwise the
     * pace-based variants run.
     */
    private static final int MIN_PERSON_HEARTRATE = 30;

    private SpeechSynthesizer mSpeechSynthesizer;
    /**
     * Directory on external storage that initialEnv fills with the speech and text model files.
     * initialTts points the synthesizer at files under it, so initialEnv must run first.
     */
    private String mSampleDirPath;
    private static final String SAMPLE_DIR_NAME = "baiduTTS";
    private static final String SPEECH_FEMALE_MODEL_NAME = "bd_etts_speech_female.dat";
    private static final String SPEECH_MALE_MODEL_NAME = "bd_etts_speech_male.dat";
    private static final String TEXT_MODEL_NAME = "bd_etts_text.dat";
    private static final String LICENSE_FILE_NAME = "temp_license";
    private static final String ENGLISH_SPEECH_FEMALE_MODEL_NAME = "bd_etts_speech_female_en.dat";
    private static final String ENGLISH_SPEECH_MALE_MODEL_NAME = "bd_etts_speech_male_en.dat";
    private static final String ENGLISH_TEXT_MODEL_NAME = "bd_etts_text_en.dat";
    /**
     * Set from onSpeechStart until onSpeechFinish or onError. While it is set, new prompts are
     * queued in savedSpeakerTextArray instead of being spoken at once.
     */
    private boolean isFlagSpeaking;

    @BindView(R.id.run_home_map)
    MapView runHomeMap;
    @BindView(R.id.textView40)
    TextView textView40;
    @BindView(R.id.inOutDoor_switch)
    Switch inOutDoorSwitch;
    @BindView(R.id.speed_type_textView)
    TextView speedTypeTextView;
    @BindView(R.id.run_distance_textView)
    TextView runDistanceTextView;
    @BindView(R.id.run_matchSpeed_textView)
    TextView runMatchSpeedTextView;
    @BindView(R.id.home_chronometer)
    TextView homeChronometer;
    @BindView(R.id.textView52)
    TextView textView52;
    @BindView(R.id.run_planDuration_textView)
    TextView runPlanDurationTextView;
    @BindView(R.id.textView55)
    TextView textView55;
    @BindView(R.id.run_heartRate_textView)
    TextView runHeartRateTextView;
    @BindView(R.id.signal_button)
    ImageButton signalButton;
    @BindView(R.id.heart_connect_button)
    ImageButton heartConnectButton;
    @BindView(R.id.lock_screen_button)
    ImageButton lockScreenButton;
    @BindView(R.id.run_planDuration_imageView)
    ImageView runPlanDurationImageView;
    @BindView(R.id.run_planContent_linearLayout)
    LinearLayout runPlanContentLinearLayout;
    @BindView(R.id.start_button)
    ImageButton startButton;
    @BindView(R.id.pause_button)
    ImageButton pauseButton;
    @BindView(R.id.stop_button)
    ImageButton stopButton;
    @BindView(R.id.three_seconds_textView)
    TextView threeSecondsTextView;
    @BindView(R.id.inDoor_imageView)
    ImageView inDoorImageView;
    @BindView(R.id.textView54)
    TextView textView54;
    @BindView(R.id.textView59)
    TextView textView59;
    @BindView(R.id.textView61)
    TextView textView61;
    @BindView(R.id.outDoor_imageView)
    ImageView outDoorImageView;
    @BindView(R.id.indoor_gif_imageView)
    ImageView indoorGifImageView;
    @BindView(R.id.run_content_layout)
    ConstraintLayout runContentLayout;
    @BindView(R.id.plan_session_layout)
    ConstraintLayout planSessionLayout;

    /**
     * Set when the last accepted fix jumped 8 m or more from the previous one and its distance was
     * estimated from recent speeds. countScores skips pace counting while it is set.
     */
    private boolean isUnusualPoint;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Previous fix, used as the start of the next distance step. Start and continue set it to
     * latestLocation, so ground covered while paused is not counted.
     */
    private Location oldLocation;
    /**
     * Elapsed moving time in seconds, recomputed on every tick of countDownTimer. Most readers use
     * (int) (miss + 0.5f), the value rounded to the nearest second; for example, 61.6 becomes 62.
     */
    private float miss = 0;
    public static final String SCHEDULEID_KEY = "scheduleID_key";
    public static final String PLANCREATORID_KEY = "planCreatorID_key";
    public static final String PLAN_RUN_KEY = "plan_run_key";
    public static final String SCHEDULE_DATA_KEY = "schedule_data_key";
    /**
     * Points of the current track segment for the final upload. Each point is a map with
     * "location" (the Location) and "heart" (latestHeartRate at that moment). Pause, auto pause
     * and stop move a copy into allLineLocationsArray and clear this list.
     */
    private ArrayList lineLocationsArray = new ArrayList();
    /**
     * The same points as lineLocationsArray, kept for the crash checkpoint. Pauses and
     * saveCurrentRunData file its snapshot in allLineLocationsForLocalArray.
     */
    private ArrayList lineLocationsForLocalArray = new ArrayList();
    /**
     * Finished segments, each a List of point maps. runStopAction turns them into
     * LonLatEntriesData for dp_lon_lat_entries.
     */
    private ArrayList allLineLocationsArray = new ArrayList();
    /**
     * Finished segments for the checkpoint. saveCurrentRunData converts each entry into
     * local_locations.
     */
    private ArrayList allLineLocationsForLocalArray = new ArrayList();
    /**
     * One map per timer tick, holding "Speed" (the m/s estimate from timerCounting) and "Time"
     * (rounded moving seconds). fillRunData splits these samples into blocks to compute the
     * pace-zone shares.
     */
    private ArrayList matchSpeedArray = new ArrayList();
    /**
     * One map per timer tick, holding "Rate" (0 when no strap is connected) and "Time".
     * fillRunData averages the non-zero rates and sorts them into heart zones.
     */
    private ArrayList heartRateArray = new ArrayList();
    /**
     * Finished per-kilometre sections, appended by fillSectionData and restored from the
     * checkpoint on resume.
     */
    private ArrayList<RunData.DpRunSectionEntriesBean> sectionArray = new ArrayList();
    /**
     * Prompts waiting for the current speech to end. onSpeechFinish removes the first one and
     * speaks it.
     */
    private ArrayList savedSpeakerTextArray = new ArrayList();

    private Notification.Builder builder;
    private NotificationManager notificationManager;
    private int maxHeartRate;
    private int minHeartRate;
    private int latestHeartRate;
    private Date runStartTime;
    /**
     * Fastest and slowest fix speeds in m/s. They are taken only from fixes whose speed changed by
     * less than 1 m/s from the previous fix; a minSpeed of 0 means it is not set yet.
     */
    private double maxSpeed;
    private double minSpeed;
    /**
     * Total distance in metres, summed from short fix steps and from speed-based estimates for
     * long jumps. It is displayed in km with two decimals.
     */
    private double totalDistance = 0;
    private AMap aMap;
    private PolylineOptions mPolyoptions;
    private Polyline mpolyline;
    /**
     * Polyline options of each segment, appended when the run pauses.
     */
    private ArrayList polylineOptionsArray = new ArrayList();
    /**
     * Every polyline that redrawline adds to the map, kept so that forceToStopRunAndScan can
     * remove them.
     */
    private ArrayList<Polyline> mpolylinesArray = new ArrayList<Polyline>();
    private ArrayList allLocationArrays = new ArrayList();
    /**
     * Sliding window of recent fix speeds in m/s. Before each add, the oldest speed is dropped
     * once the list holds more than 5, so it holds at most 6. After the first add, tempSpeedsArray
     * is set to this same list, so both names refer to one window.
     */
    private ArrayList planAllSpeedsArray = new ArrayList();
    private ArrayList planAllHeartRateArray = new ArrayList();
    /**
     * Speeds averaged by timerCounting, by the jump estimate and by the current-pace display. It
     * is empty until the first accepted speed sample; after that it is the planAllSpeedsArray list
     * itself.
     */
    private List tempSpeedsArray = new ArrayList();
    /**
     * Clone of lineLocationsForLocalArray, taken after each added point. The clone, not the live
     * list, is what gets stored in allLineLocationsForLocalArray, so later clear() calls on the
     * live list do not empty stored segments.
     */
    private List tempLineLocationsForLocalArray = new ArrayList();

    private HwPushManager mHwPushManager;
    /**
     * Timing of the current kilometre section. It holds the start time, when the last pause began,
     * the metres covered, and the paused seconds to subtract, so that section pace counts only
     * moving time.
     */
    private Date sectionStartTime;
    private Date sectionPauseTime;
    private double sectionDistance;
    private double sectionTimerCount;
    public enum RunStatus {
        stop,
        running,
        pause
    }

    /**
     * stop before the start and after finishing; running while the clock ticks; pause between a
     * manual or automatic pause and the next continue.
     */
    private RunStatus runStatus = RunStatus.stop;
    private RunData mRunData;
    private PowerManager.WakeLock mWakeLock;
    /**
     * Set by a manual pause so that autoContinueRun does not resume a run the user paused.
     * Continuing clears it.
     */
    private boolean isPauseByManual;
    private Sensor accelerometer;
    private float mAccel;
    private int mAccelCount;
    private float mAccelCurrent;
    private float mAccelLast;
    private float[] mGravity;
    private Sensor mStepCountSensor;
    private SensorManager mSensorManager;
    private boolean isActivityStateMoving;
    /**
     * Pace thresholds in seconds per kilometre. fillRunData loads them from the stored heart-rate
     * zone and adds a fixed walking bound of 720 s/km. fillCountFromMatchSpeed assumes they
     * decrease from walking down to fastRun.
     */
    private int slowRun;
    private int midSlowRun;
    private int midRun;
    private int fastRun;
    private int veryFastRun;
    private int walking;
    private int rest;

    /**
     * Per-zone tallies, used twice by fillRunData: first for speed blocks, then, after a reset,
     * for heart samples.
     */
    private int slowRunCount;
    private int midSlowRunCount;
    private int midRunCount;
    private int fastRunCount;
    private int walkingCount;
    private int restCount;

    /**
     * Upper heart-rate bounds per zone, taken from the stored zone. fillRunData derives
     * walkingHeart from slowRunHeart.
     */
    private int slowRunHeart;
    private int midSlowRunHeart;
    private int midRunHeart;
    private int fastRunHeart;
    private int veryFastRunHeart;
    private int walkingHeart;
    private int restHeart;

    /**
     * Parsed training plan. Its info_list gives each section's training type code and its duration
     * in minutes.
     */
    private PlanSectionData planSectionData;

    private String planCreatorID;
    /**
     * Sum of all section durations in minutes. It places the progress marker and sets the
     * end-of-run score penalties.
     */
    private int totalPlanTime;
    private String scheduleID;
    /**
     * Makes the 30-second warning and the section-change prompt speak once per window.
     * timerCounting clears it on any tick outside both windows.
     */
    boolean isSpeak30Or0Flag = false;
    /**
     * Moving second at which the current plan section ends. Each advance adds the new section's
     * minutes times 60; for example, sections of 5 and 10 minutes end at 300 and 900.
     */
    private int currentRunPlanTimeCount;
    /**
     * Index into the plan's info_list of the section in progress. It is not moved past the last
     * section.
     */
    private int currentRunPlanIndex;
    private int latestStep;
    /**
     * First step-counter reading of the run. -999 means no reading has arrived yet, and step
     * totals stay 0 until it is set.
     */
    private int stepStart;
    /**
     * Ticks counted by timerCounting while not moving in a training section. Once it reaches 5,
     * the next such tick pauses the run. Manual pause and automatic continue reset it.
     */
    private int autoPauseRunCount;
    private int autoContinueRunCount;
    /**
     * Seconds spent paused in a training run. autoPauseWeakTimer counts them and runStopAction
     * turns them into a score penalty.
     */
    private int autoPauseScore;
    /**
     * Training score. It is set to 100 at the start and loses one point for each run of
     * out-of-range ticks. At stop it is reduced for shortfall and paused time, then clamped at 0.
     */
    private int trainingPlanScores;
    /**
     * Consecutive ticks outside the section's heart or pace range. It resets when back in range or
     * when a point is deducted.
     */
    private int recordUnusualTimes;
    /**
     * Moving seconds restored from the checkpoint. The resume-mode tick adds them to the time
     * since the first continue.
     */
    private float resumeMovingTime;
    /**
     * Total milliseconds spent paused, subtracted from wall-clock time on each tick.
     */
    private float MSecondsPauseCost;
    /**
     * Steps restored from the checkpoint, added to the live step delta.
     */
    private int localSteps;
    private double altitudeUpSum;
    private double altitudeDownSum;
    /**
     * Start of the latest running stretch (a start or a continue), stored in the run data. On
     * resume, the first continue reuses the saved value.
     */
    private Date startOrContinueTime;
    private int oldPedometerSteps;
    /**
     * Wall-clock time of the first continue after a resume. The resume-mode tick measures from
     * here.
     */
    private Date resumeBeginTime;
    /**
     * Set during the last 30 seconds of a plan section, when countScores does not count.
     */
    private boolean isIgnoreCountScores;
    /**
     * Step-counter events received while paused, subtracted from the step delta.
     */
    private int stepIgnoreCount;
    private KProgressHUD hud;
    /**
     * Metres since the last distance announcement. speakerAlertDistance is the announcement step
     * in km, read from preferences; 0 turns announcements off.
     */
    private double speakerAlertSessionDistance;
    private int speakerAlertDistance;
    //判断定位信号质量的标志
    private boolean GPSSignalIsPoor = false;
    /**
     * Heart and pace limits of the current plan section, set by getSpeakerStringFromCurrentIndex.
     * countScores treats limitMinMatchSpeed as the upper and limitMaxMatchSpeed as the lower bound
     * in s/km.
     */
    private int limitMinHeartRate;
    private int limitMaxHeartRate;
    private int limitMinMatchSpeed;
    private int limitMaxMatchSpeed;
    private boolean isHeartAlertEnable;
    private boolean isSpeedAlertEnable;
    /**
     * When the current pause began. Continuing adds now minus this value to MSecondsPauseCost.
     */
    private Date tempSavedPauseTimerDate;
    private JobSchedulerManager mJobManager;
    private ScreenReceiverUtil mScreenListener;
    private ScreenManager mScreenManager;

    //低电量播报,检测到低电量后只播报一次
    private boolean isSpeakeLowPower;

    /**
     * Section kinds in declared order. getSpeakerForNextTraining compares their ordinals to choose
     * a speed-up, keep or slow-down cue.
     */
    public enum RunType {
        restType,
        walkingType,
        slowRunType,
        midSlowRunType,
        midRunType,
        fastRunType
    }

    /**
     * Kind of the current plan section. It stays null until a section is set while a heart-rate
     * zone is stored, and free runs leave it null.
     */
    private RunType currentRunPlanType;


    /**
     * Binds views and sets up the map, the step counter, the heart strap and speech. It then
     * either restores a crashed run or reads the plan passed by the starting intent. initialEnv
     * must run before initialTts because the synthesizer is pointed at the model files that
     * initialEnv copies out.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_home);
        ButterKnife.bind(this);
        // The MapView gets its lifecycle calls from this activity; onResume, onPause, onDestroy
        // and onSaveInstanceState below forward the rest.
        runHomeMap.onCreate(savedInstanceState);
        setupMap();
        setupSteps();
        setupBLE();

        initialEnv();
        initialTts();
        mScreenListener = new ScreenReceiverUtil(this);
        mScreenManager = ScreenManager.getScreenManagerInstance(this);
        mScreenListener.setScreenReceiverListener(mScreenStateListener);

        threeSecondsTextView.setBackgroundColor(Color.argb(130, 0, 0, 0));
        // In resume mode all state comes from the checkpoint, so the intent extras are not read.
        if (App.isResumeRunMode) {

            resumeRunData();
            mSpeechSynthesizer.speak("跑步数据已恢复，请点击继续跑步");
        } else {
            // Shows 00:00:00, since miss is still 0 here.
            homeChronometer.setText(formatMiss((int) (miss + 0.5f)));
            boolean isTrainingRun = getIntent().getBooleanExtra(PLAN_RUN_KEY, false);
            if (isTrainingRun) {
                planCreatorID = getIntent().getStringExtra(PLANCREATORID_KEY);
                scheduleID = getIntent().getStringExtra(SCHEDULEID_KEY);
                String scheduleStr = getIntent().getStringExtra(SCHEDULE_DATA_KEY);
                // The plan and creator ids are stored so that resumeRunData can find them after a
                // crash. The back key and a discarded run remove them again.
                planSectionData = JSON.parseObject(scheduleStr, PlanSectionData.class);
                //将计划存入本地
                JSONObject planIds = new JSONObject();
                planIds.put("schedulesId", scheduleID);
                planIds.put("planCreatorId", planCreatorID);
                App.gLoginPreferences.put(LoginPreferences.KEY_LOCAL_PLAN_AND_CREATOR_ID, planIds.toJSONString());

                // setupPlanContent sizes the plan bar and adds one coloured cell per section.
                setupPlanContent();
                if(inOutDoorSwitch.isChecked()){
                    setTitle("训练跑(室外)");
                }else{
                    setTitle("训练跑(室内)");
                }
            } else {
                // A free run hides the plan bar and gets no section prompts or scores, because
                // scheduleID stays null.
                planSessionLayout.setVisibility(View.GONE);
                if(inOutDoorSwitch.isChecked()){
                    setTitle("自由跑(室外)");
                }else{
                    setTitle("自由跑(室内)");
                }
            }
        }

        // Pace display mode. 0 shows per-kilometre section pace, 1 current pace from recent
        // speeds, 2 average pace over the run. Any other value leaves the mode null, so
        // onMyLocationChange shows the average pace under the label from the layout.
        int speedType = App.gLoginPreferences.getInt(LoginPreferences.KEY_SPEED_TYPE,0);

        if (speedType == 0) {
            matchSpeedShowType = MatchSpeedShowType.sectionSpeedType;
            speedTypeTextView.setText("分段配速(/km)");
        } else if (speedType == 1) {
            matchSpeedShowType = MatchSpeedShowType.currentSpeedType;
            speedTypeTextView.setText("即时配速(/km)");
        } else if (speedType == 2) {
            matchSpeedShowType = MatchSpeedShowType.allSpeedType;
            speedTypeTextView.setText("平均配速(/km)");
        }


        Glide.with(this).load(R.drawable.running_indoor).into(indoorGifImageView);
    }
    /**
     * Prepares a notification whose tap brings this activity to the front. The component name is
     * the package plus getLocalClassName(), which together form this class's full name. It only
     * fills builder and notificationManager and posts nothing.
     */
    private void setupNotification() {
        notificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new Notification.Builder(this);

        Intent nfIntent = new Intent(Intent.ACTION_MAIN);
        nfIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName componentName = new ComponentName(getPackageName(), getPackageName() + "." + getLocalClassName());
        nfIntent.setComponent(componentName);
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent pendingIntent = PendingIntent.getActivity(RunHomeActivity.this, 0, nfIntent, 0);


        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));

        builder.setAutoCancel(false);
        builder.setContentTitle("预备跑");
        builder.setContentText("正在进行跑步");

    }


    private MatchSpeedShowType matchSpeedShowType;

    public enum MatchSpeedShowType {
        sectionSpeedType,
        currentSpeedType,
        allSpeedType
    }

    /**
     * PlayerMusicService and DaemonService run from countDownOver until the run is stopped or
     * discarded.
     */
    private void stopPlayMusicService() {
        Intent intent = new Intent(this, PlayerMusicService.class);
        stopService(intent);
    }
    private void startPlayMusicService() {
        Intent intent = new Intent(this, PlayerMusicService.class);
        startService(intent);

    }

    private void startDaemonService() {
        Intent intent = new Intent(this, DaemonService.class);
        startService(intent);
    }

    private void stopDaemonService() {
        Intent intent = new Intent(this, DaemonService.class);
        stopService(intent);
    }

    /**
     * Option set with the high-accuracy location mode.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        return mOption;
    }

    /**
     * 设置map相关
     */
    private void setupMap() {
        // The location client is created once; later calls keep the existing client and map.
        if (mlocationClient == null)
        {
            mlocationClient= new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置返回最新定位
            mLocationOption.setOnceLocationLatest(true);
            //设置定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
            mLocationOption.setSensorEnable(false);
        }
        if (aMap == null) {
            aMap = runHomeMap.getMap();
        }

        // Starts an empty red track segment before any fix arrives.
        initPolyline();

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Asks the map for its own location every 1000 ms. Each update reaches onMyLocationChange
        // below.
        myLocationStyle.interval(1000);
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
            }
        });


        // Main location pipeline. Every fix first updates the signal icon and GPSSignalIsPoor.
        // Filtered fixes become latestLocation and feed auto-continue. While running, they are
        // recorded, measured against oldLocation, and turned into distance, climb, speed
        // statistics and the displayed pace.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                Log.v("Tag","定位精度:"+location.getLatitude());
                if (location != null) {
                    // Maps accuracy in metres to signal bars: 0 or less is no signal, above 163 is
                    // bar 0, above 120 bar 1, above 80 bar 2, above 48 bar 3, and anything else
                    // bar 4. For example, 60 m gives bar 3. Only the first two cases mark the
                    // signal poor, which makes the start button ask for confirmation.
                    if (location.getAccuracy() <= 0) {
                        signalButton.setImageResource(R.drawable.signal_bar_nosignal);
                        GPSSignalIsPoor = true;
                    } else if (location.getAccuracy() > 163) {
                        signalButton.setImageResource(R.drawable.signal_bar_0);
                        GPSSignalIsPoor = true;
                    } else if (location.getAccuracy() > 120) {
                        signalButton.setImageResource(R.drawable.signal_bar_1);
                        GPSSignalIsPoor = false;
                    } else if (location.getAccuracy() > 80) {
                        signalButton.setImageResource(R.drawable.signal_bar_2);
                        GPSSignalIsPoor = false;
                    } else if (location.getAccuracy() > 48) {
                        signalButton.setImageResource(R.drawable.signal_bar_3);
                        GPSSignalIsPoor = false;
                    } else {
                        signalButton.setImageResource(R.drawable.signal_bar_4);
                        GPSSignalIsPoor = false;
                    }

                    // With the follow-without-centring or show-only location styles, a fix updates
                    // only the signal icon.
                    if (aMap.getMyLocationStyle().getMyLocationType() == MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER || aMap.getMyLocationStyle().getMyLocationType() == MyLocationStyle.LOCATION_TYPE_SHOW) {
                        return;
                    }
                    // Fixes with no accuracy, accuracy worse than 163 m, or negative speed are
                    // dropped before they can reach latestLocation or the track.
                    if (location.getAccuracy() <= 0 || location.getAccuracy() > 163 || location.getSpeed() < 0) {
                        Log.v("tag", String.format("--------定位不符合要求，排除---------accuracy:%f,speed----%f", location.getAccuracy(), location.getSpeed()));
                        return;
                    }
                    latestLocation = location;
                    // Absolute difference between the speeds of this fix and the previous one.
                    // Speed samples are taken only when it is below 1 m/s.
                    double speedChange = 0;
                    if (oldLocation != null) {
                        speedChange = Math.abs(Math.abs(oldLocation.getSpeed()) - Math.abs(location.getSpeed()));
                    }
                    // Auto pause is on when the preference is 1. Below 0.3 m/s the runner counts
                    // as not moving, which timerCounting uses to auto-pause. The first fix at or
                    // above that speed afterwards calls autoContinueRun.
                    int autoPauseAlert = App.gLoginPreferences.getInt(LoginPreferences.KEY_AUTO_PAUSE_ALERT, 0);
                    if (autoPauseAlert == 1) {
                        if (latestLocation != null) {
                            Log.v("tag", "传感器速度：" + latestLocation.getSpeed());
                            if (latestLocation.getSpeed() < 0.3f) {
                                isActivityStateMoving = false;
                            } else {
                                if (!isActivityStateMoving) {
                                    isActivityStateMoving = true;
                                    autoContinueRun();
                                }
                            }
                        }
                    }

                    if (runStatus == RunStatus.running) {
                        double gapDistance = 0;
                        // No step is measured for the first fix or within the first rounded
                        // second, so the run does not begin with a distance jump from where the
                        // runner stood before the start.
                        if (oldLocation != null&&(int) (miss + 0.5f)>1) {
                            gapDistance = location.distanceTo(oldLocation);

                        }
                        // Every accepted fix while running is recorded for upload and checkpoint,
                        // even when its step adds no distance.
                        Map<String, Object> tempMap = new HashMap<>();
                        tempMap.put("location", location);
                        tempMap.put("heart", latestHeartRate);
                        lineLocationsArray.add(tempMap);
                        lineLocationsForLocalArray.add(tempMap);
                        tempLineLocationsForLocalArray = (List) lineLocationsForLocalArray.clone();
                        // Steps under 8 m count as real movement: they are drawn and added to the
                        // total, section and announcement distances. A step of exactly 0 adds
                        // nothing. A step of 8 m or more is handled below as a jump.
                        if (gapDistance < 8 && gapDistance > 0) {
                            LatLng mylocation = new LatLng(location.getLatitude(), location.getLongitude());
                            mPolyoptions.add(mylocation);
                            redrawline();
                            isUnusualPoint = false;
                            //第一次定位不纪录
                            if (oldLocation != null&&(int) (miss + 0.5f)>1){
                                totalDistance += gapDistance;
                                sectionDistance += gapDistance;
                                speakerAlertSessionDistance += gapDistance;
                                String distanceString = String.format("%.2f", totalDistance / 1000);
                                if(inOutDoorSwitch.isChecked()){
                                    runDistanceTextView.setText(distanceString);
                                }

                                //记录总高差
                                double altitudeSub = location.getAltitude() - oldLocation.getAltitude();
                                // Only height changes between 0.4 and 1 m count toward climb and
                                // descent. For example, +0.6 m adds to altitudeUpSum, -0.5 m adds
                                // -0.5 to altitudeDownSum, and +1.5 m is ignored. altitudeDownSum
                                // stays negative and is stored as its absolute value.
                                if (altitudeSub > 0) {
                                    if (Math.abs(altitudeSub) > 0.4 && Math.abs(altitudeSub) < 1) {
                                        altitudeUpSum += altitudeSub;
                                    }
                                } else {
                                    if (Math.abs(altitudeSub) > 0.4 && Math.abs(altitudeSub) < 1) {
                                        altitudeDownSum += altitudeSub;
                                    }
                                }
                                if (speedChange < 1) {
                                    if (maxSpeed < location.getSpeed()) {
                                        maxSpeed = location.getSpeed();
                                    }

                                    if (minSpeed > location.getSpeed() || minSpeed == 0) {
                                        minSpeed = location.getSpeed();
                                    }
                                    // Drops the oldest speed once more than 5 are held, keeping
                                    // the window at 6 samples.
                                    if (planAllSpeedsArray.size() > 5) {
                                        planAllSpeedsArray.remove(0);
                                    }
                                    planAllSpeedsArray.add(location.getSpeed());
                                    tempSpeedsArray = planAllSpeedsArray;
                                }

                            }

                        }else if (gapDistance >= 8 ) {
                            // A step of 8 m or more is treated as a jump: it is not drawn, and its
                            // distance is replaced by the mean window speed times the time between
                            // the two fixes. For example, 3 m/s over fixes 4 s apart adds 12 m.
                            // oldLocation is non-null here because gapDistance is positive only
                            // when it exists.
                            long nowTime = location.getTime();
                            long oldTime = oldLocation.getTime();
                            double sec = (nowTime - oldTime) / 1000.0f;
                            double speed = 0;
                            if (speedChange < 1) {
                                if (planAllSpeedsArray.size() > 5) {
                                    planAllSpeedsArray.remove(0);
                                }
                                planAllSpeedsArray.add(location.getSpeed());
                                tempSpeedsArray = planAllSpeedsArray;
                            }
                            double speedSum = 0;
                            if (tempSpeedsArray.size() > 0) {
                                for (Object item : tempSpeedsArray) {
                                    if (item instanceof Float) {
                                        float speedNumber = (Float) item;
                                        speedSum += speedNumber;
                                    }

                                }
                                speed = speedSum / tempSpeedsArray.size();
                            }

                            double filterDistance = speed * sec;
                            totalDistance += filterDistance;
                            sectionDistance += filterDistance;
                            speakerAlertSessionDistance += filterDistance;
                            String distanceString = String.format("%.2f", totalDistance / 1000);
                            if(inOutDoorSwitch.isChecked()){
                                runDistanceTextView.setText(distanceString);
                            }


                            // Marks the jump so that pace-based scoring skips this tick.
                            isUnusualPoint = true;
                            Log.v("tag", "补偿的距离" + filterDistance + "异常的时间差:" + sec);
                        }
                        // Advances for a jump too, so the next step is measured from this fix.
                        oldLocation = location;

                        // 333 marks that no pace could be computed yet. By default the pace is
                        // moving seconds per km over the whole run; for example, 600 s over 2000 m
                        // gives 300 s/km, shown as 5'0".
                        double matchSpeed = 333;
                        if (totalDistance != 0) {
                            double km = totalDistance / 1000.0f;
                            matchSpeed = (int) (miss + 0.5f) / km;
                        } else {
                            Log.v("Tag", "总距离没有");
                        }
                        // Section pace is the seconds since the section began minus its paused
                        // seconds, divided by the section's km. For example, 200 s elapsed with 20
                        // s paused over 600 m gives 300 s/km.
                        if (matchSpeedShowType == MatchSpeedShowType.sectionSpeedType) {
                            if (sectionDistance != 0) {
                                double sectionKM = sectionDistance / 1000.0f;
                                double si = ((float) (new Date().getTime() - sectionStartTime.getTime()) / 1000.0f - sectionTimerCount);
                                matchSpeed = si / sectionKM;
                            }
                        } else if (matchSpeedShowType == MatchSpeedShowType.currentSpeedType) {
                            // Current pace comes from the mean of the speed window as 1000 / mean
                            // + 0.5, truncated when displayed. For example, 3.2 m/s gives 313
                            // s/km.
                            double avgSpeed = 0;
                            double speedSum = 0;
                            if (tempSpeedsArray.size() > 0) {
                                for (Float tempSpeed : (List<Float>) tempSpeedsArray) {
                                    speedSum += tempSpeed;
                                    avgSpeed = speedSum / tempSpeedsArray.size();
                                }
                            }
                            if (avgSpeed != 0) {
                                matchSpeed = 1000 / avgSpeed + 0.5;
                            }
                        }
                        if (inOutDoorSwitch.isChecked()) {
                            // During the first 10 seconds with no distance yet, a zero pace is
                            // shown instead of the 333 placeholder.
                            if ((int) (miss + 0.5f) < 10 && matchSpeed == 333) {
                                runMatchSpeedTextView.setText("0'0\"");
                            } else {
                                runMatchSpeedTextView.setText(timeFormatFromSeconds((int) matchSpeed));
                            }
                        }
                        // Passing 1000 m closes the section. fillSectionData resets
                        // sectionDistance and may announce the distance.
                        if (sectionDistance > 1000) {
                            fillSectionData(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化计步传感器
     */
    private void setupSteps() {
        //        获取传感器管理器的实例
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        //        android4.4以后可以使用计步传感器
        if (mSensorManager != null) {
            // TYPE_STEP_COUNTER reports steps since boot, so the run's steps are a difference
            // between readings. Without such a sensor, latestStep stays 0, stepStart stays -999,
            // and step totals stay 0.
            mStepCountSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            if (mStepCountSensor != null) {
                mSensorManager.registerListener(this, mStepCountSensor, SensorManager.SENSOR_DELAY_FASTEST);
            }
        }
    }

        /**
     * 连接BLE
     */
    private void setupBLE() {
        // The listener is set and reconnects are scheduled only when the adapter is enabled and
        // its state is on.
        BleManagerSingleton.getInstance().init(this);
        if (BleManagerSingleton.mBluetoothAdapter.isEnabled() && BleManagerSingleton.mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {

            BleManagerSingleton.getInstance().setBleManagerListener(new BleManagerSingleton.BleManagerListener() {
                @Override
                public void onScanning(final BluetoothDevice device) {
                    String deviceName = device.getName();
                    if (deviceName != null) {
                        Log.v("Tag", "搜索到的名字----" + device.getName());
                        String whiteList = App.gLoginPreferences.getString(LoginPreferences.KEY_DEVICE_WHITE_LIST, null);
                        if (whiteList != null) {
                            JSONArray jsonArray = JSONArray.parseArray(whiteList);
                            // A device is connected only when its address is in the stored white
                            // list and nothing is connected yet. The connect call is posted with a
                            // 1 s delay.
                            if (jsonArray.contains(device.getAddress()) && !BleManagerSingleton.getInstance().isConnected) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        BleManagerSingleton.getInstance().connect(device);
                                    }
                                }, 1000);
                            }
                        }
                    }
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt gatt, int status) {

                }

                @Override
                public void onConnectSuccess(BluetoothGatt bluetoothGatt, int status, String uuidString) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            heartConnectButton.setImageResource(R.drawable.monitor_red_10_ico);
                        }
                    });
                }

                @Override
                public void onDisConnected(BluetoothGatt bluetoothGatt, int status) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            heartConnectButton.setImageResource(R.drawable.heart_rate_ico_disactive);
                            runHeartRateTextView.setText("--");
                            BleManagerSingleton.getInstance().disConnect();
                            // A disconnect that the manager marks as manual ends here. Any other
                            // disconnect triggers a fresh scan after 2 s and a reconnect attempt
                            // to the remote device after 5 s.
                            if(BleManagerSingleton.getInstance().closeGattByManual){
                            }else{
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        BleManagerSingleton.getInstance().init(RunHomeActivity.this);
                                        BleManagerSingleton.getInstance().scan();
                                    }
                                }, 2000);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        BleManagerSingleton.getInstance().connectRemoteDevice();
                                    }
                                }, 5000);
                            }
                        }
                    });
                }

                @Override
                public void onHeartRateUpdate(final int heartRate) {
                    // Views and the heart fields are updated on the UI thread, where the timer
                    // ticks read them.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            runHeartRateTextView.setText("" + heartRate);
                            // The text shows any reported value, but only 0–299 updates the latest
                            // and maximum rate, and only 1–299 the minimum.
                            if (heartRate >= 0 && heartRate < 300) {
                                latestHeartRate = heartRate;
                                if (maxHeartRate < heartRate) {
                                    maxHeartRate = heartRate;
                                }
                                if (heartRate > 0 && (minHeartRate == 0 || minHeartRate > heartRate)) {
                                    minHeartRate = heartRate;
                                }
                            }

                        }
                    });

                }

                @Override
                public void onBatteryUpdate() {
                    updateBattery();
                }
            });

            // If a strap is already connected, the strap icon and battery level are shown at once.
            // Otherwise any stale connection is dropped, a scan runs after 2 s and a reconnect
            // after 5 s.
            if (BleManagerSingleton.getInstance().isConnected) {
                heartConnectButton.setImageResource(R.drawable.monitor_red_10_ico);
                updateBattery();

            } else {
                BleManagerSingleton.getInstance().disConnect();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BleManagerSingleton.getInstance().init(RunHomeActivity.this);
                        BleManagerSingleton.getInstance().scan();
                    }
                }, 2000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BleManagerSingleton.getInstance().connectRemoteDevice();
                    }
                }, 5000);
            }
        }
    }

    /**
     * Maps the strap battery percentage to an icon: 100 is full, then one icon per 10 % band down
     * to 30, and the lowest icon below 30. A level from 1 to 20 also speaks a low-battery prompt
     * once per screen instance, through the usual queue-or-speak pattern.
     */
    private void updateBattery() {
        if (BleManagerSingleton.getInstance().isConnected) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int battery = BleManagerSingleton.getInstance().currentBattery;
                    if (battery == 100) {
                        heartConnectButton.setImageResource(R.drawable.monitor_red_10_ico);
                    } else if (battery >= 90) {
                        heartConnectButton.setImageResource(R.drawable.monitor_red_9_ico);
                    } else if (battery >= 80) {
                        heartConnectButton.setImageResource(R.drawable.monitor_red_8_ico);
                    } else if (battery >= 70) {
                        heartConnectButton.setImageResource(R.drawable.monitor_red_7_ico);
                    } else if (battery >= 60) {
                        heartConnectButton.setImageResource(R.drawable.monitor_red_6_ico);
                    } else if (battery >= 50) {
                        heartConnectButton.setImageResource(R.drawable.monitor_red_5_ico);
                    } else if (battery >= 40) {
                        heartConnectButton.setImageResource(R.drawable.monitor_red_4_ico);
                    } else if (battery >= 30) {
                        heartConnectButton.setImageResource(R.drawable.monitor_red_3_ico);
                    } else {
                        heartConnectButton.setImageResource(R.drawable.monitor_red_2_ico);
                        if (battery <= 20 && battery > 0 && !isSpeakeLowPower) {
                            isSpeakeLowPower = true;
                            if (isFlagSpeaking) {
                                if (savedSpeakerTextArray.size() > MAXSPEAKERARRAY) {
                                    savedSpeakerTextArray.clear();
                                    isFlagSpeaking = false;
                                    mSpeechSynthesizer.stop();
                                    mSpeechSynthesizer.speak(String.format("请留意，您的心率当前电量为%d%%", battery));
                                } else {
                                    savedSpeakerTextArray.add(String.format("请留意，您的心率当前电量为%d%%", battery));
                                }
                            } else {
                                mSpeechSynthesizer.speak(String.format("请留意，您的心率当前电量为%d%%", battery));
                            }
                        }
                    }
                }
            });
        }
    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            //当前一共走的步数  = (int)event.values[0], 包括关机前的
            Log.v("tag","今日累计" + event.values[0] + "步");
            // latestStep holds the newest cumulative reading. The run's step total is latestStep -
            // stepStart - stepIgnoreCount; for example, 10500 - 10000 - 20 gives 480.
            latestStep = (int) event.values[0];
            if (stepStart == -999) {//第一次传感器给的值作为起始步数
                stepStart = (int) event.values[0];
            }
            // Each event received while paused adds one to stepIgnoreCount.
            if(runStatus==RunStatus.pause){
                stepIgnoreCount++;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Fills the plan bar. totalPlanTime is the sum of the section minutes, the runner marker is
     * placed by elapsed time, and each section gets a coloured cell whose width is its share of
     * the screen.
     */
    private void setupPlanContent() {
        totalPlanTime = 0;
        Glide.with(this).load(R.drawable.runner_run).into(runPlanDurationImageView);
        for (PlanSectionData.InfoListBean item : planSectionData.getInfo_list()) {
            totalPlanTime += item.getDuration();
        }
        runPlanDurationTextView.setText(totalPlanTime + "分钟");
        // An empty or zero-length plan stops here, which avoids dividing by zero below.
        if (totalPlanTime == 0) {
            return;
        }
        double sectionShare;
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        double cellWidth;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) runPlanDurationImageView.getLayoutParams();
        // Marker offset = (screen width - 25 dp) × elapsed seconds / plan seconds. For example,
        // 1005 px of usable width at 600 s of a 30-minute plan gives 335 px. Once the plan time is
        // passed, the offset is no longer updated.
        if ((totalPlanTime * 60 - miss) > 0) {
            params.leftMargin = (int) ((screenWidth - SizeUtils.dp2px(25)) * miss / (totalPlanTime * 60));
            runPlanDurationImageView.setLayoutParams(params);
        }

        for (PlanSectionData.InfoListBean item : planSectionData.getInfo_list()) {
            sectionShare = (double) item.getDuration() / totalPlanTime;
            // Cell width = screen width × the section's share, rounded by the +0.5 and the int
            // cast. For example, 5 of 30 minutes on a 1080 px screen gives 180 px.
            cellWidth = screenWidth * sectionShare + 0.5;
            TextView tempTextView = new TextView(this);
            tempTextView.setText(item.getDuration() + "");
            tempTextView.setTextColor(Color.WHITE);
            tempTextView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams((int) cellWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            // Type codes map to zone colours. An unknown code leaves the cell without a background
            // colour.
            switch (item.getTraining_type()) {
                case "GR":
                    //慢跑
                    tempTextView.setBackgroundColor(getResources().getColor(R.color.slowRun));

                    break;
                case "GE":
                    //中速慢跑
                    tempTextView.setBackgroundColor(getResources().getColor(R.color.midSlowRun));

                    break;
                case "OR":
                    //中速跑
                    tempTextView.setBackgroundColor(getResources().getColor(R.color.midRun));

                    break;
                case "RO":
                    //快跑
                    tempTextView.setBackgroundColor(getResources().getColor(R.color.fastRun));

                    break;
                case "VW":
                    //健步走
                    tempTextView.setBackgroundColor(getResources().getColor(R.color.walk));

                    break;
                case "RT":
                    //休息
                    tempTextView.setBackgroundColor(getResources().getColor(R.color.rest));

                    break;
            }
            runPlanContentLinearLayout.addView(tempTextView, cellParams);

        }
    }

    /**
     * Back while the countdown overlay is showing returns without acting. While running, paused,
     * or holding resumed data, it opens the stop dialog. Otherwise it forgets the stored plan ids
     * and closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (threeSecondsTextView.getVisibility() == View.VISIBLE) {
                return false;
            }

            if (runStatus != RunStatus.stop) {
                onStopButtonClicked();
            } else if (App.isResumeRunMode) {
                onStopButtonClicked();
            } else {
                App.gLoginPreferences.remove(LoginPreferences.KEY_LOCAL_PLAN_AND_CREATOR_ID);
                finish();
            }
            // Handled here: super would finish the screen on key-up behind the stop dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Last fix that passed the accuracy and speed filters, updated even while paused or stopped.
     * Start and continue copy it into oldLocation.
     */
    private Location latestLocation;

    /**
     * Per-second work, called from countDownTimer with the rounded moving seconds. It checkpoints,
     * estimates the current speed, handles auto pause, runs plan section prompts and advances,
     * scores, moves the progress marker, and appends one speed sample and one heart sample.
     */
    private void timerCounting(int time) {
        // Speed estimate in m/s. 3 is used for the first two seconds and whenever the estimate is
        // not positive.
        double tempSpeed = 3;
        if (time > 2) {
            // Checkpoints when the rounded second is a multiple of 329, for example at 329, 658
            // and 987 s.
            if (time % 329 == 0) {
                Log.v("tag", "本地保存的时间" + time + "秒");
                saveCurrentRunData();
            }
            double speedSum = 0;
            // Mean of the speed window; with no window yet, the last fix's speed.
            if (tempSpeedsArray.size() > 0) {
                for (Object item : tempSpeedsArray) {
                    float itemInt = (Float) item;
                    speedSum += itemInt;
                }
                tempSpeed = speedSum / tempSpeedsArray.size();
            } else if (oldLocation != null) {
                tempSpeed = oldLocation.getSpeed();
            }
            if (tempSpeed <= 0) {
                tempSpeed = 3;
            }
        }


        int autoPauseAlert = App.gLoginPreferences.getInt(LoginPreferences.KEY_AUTO_PAUSE_ALERT, 0);
        //自动暂停
        if (autoPauseAlert == 1 && !isActivityStateMoving) {
            // Auto pause applies only to training runs outside walking and rest sections, after 5
            // counted ticks without movement. It closes the track segments as a manual pause does,
            // but leaves isPauseByManual false so that autoContinueRun can resume the run.
            if (scheduleID != null && scheduleID.length() > 0 && currentRunPlanType != RunType.walkingType && currentRunPlanType != RunType.restType) {
                if (autoPauseRunCount < 5) {
                    autoPauseRunCount++;
                } else {
                    autoPauseRunCount = 0;
                    autoContinueRunCount = 0;
                    sectionPauseTime = new Date();

                    mSpeechSynthesizer.speak("自动暂停");
                    // Keeps the current polyline options and closes both segment lists, as
                    // onPauseButtonClicked does.
                    polylineOptionsArray.add(mPolyoptions);
                    if (lineLocationsArray.size() != 0) {
                        List aList = (List) lineLocationsArray.clone();
                        allLineLocationsArray.add(aList);
                    }
                    lineLocationsArray.clear();

                    if (lineLocationsForLocalArray.size() != 0) {
                        allLineLocationsForLocalArray.add(tempLineLocationsForLocalArray);
                    }
                    lineLocationsForLocalArray.clear();

                    // Stops the moving-time clock. autoPauseWeakTimer then counts the paused
                    // seconds for the score penalty.
                    countDownTimer.cancel();
                    runStatus = RunStatus.pause;
                    pauseButton.setImageResource(R.drawable.stopwatch_start_ico);
                    tempSavedPauseTimerDate = new Date();
                    if (matchSpeedShowType == MatchSpeedShowType.currentSpeedType && inOutDoorSwitch.isChecked()) {
                        runMatchSpeedTextView.setText("0'0\"");
                    }
                    autoPauseWeakTimer.start();
                }
            }
        }

        // Plan logic for training runs. diff is the number of seconds until the current section
        // ends.
        if (scheduleID != null) {
            int diff = currentRunPlanTimeCount - (int) (miss + 0.5f);
            // The last 30 seconds of a section are not scored.
            if (diff <= 30) {
                isIgnoreCountScores = true;
            } else {
                isIgnoreCountScores = false;
            }
            // In the window from 31 to 27 seconds before the section end, the next-section warning
            // is spoken once. It is prefixed with the current heart rate when the strap is
            // trusted, or else the current pace. For example, a section ending at 600 s warns at
            // the first tick between 569 and 573 s. Nothing is spoken during the last section.
            if (diff <= 31 && diff >= 27) {
                if (isSpeak30Or0Flag == false) {
                    isSpeak30Or0Flag = true;
                    String nextSpeaker = getSpeakerForNextTraining();
                    if (nextSpeaker.indexOf("当前是最后区间") < 0) {
                        if (BleManagerSingleton.getInstance().isConnected && latestHeartRate > MIN_PERSON_HEARTRATE) {
                            if (isFlagSpeaking) {
                                if (savedSpeakerTextArray.size() > MAXSPEAKERARRAY) {
                                    savedSpeakerTextArray.clear();
                                    isFlagSpeaking = false;
                                    mSpeechSynthesizer.stop();
                                    mSpeechSynthesizer.speak(String.format("当前心率%d次,%s", latestHeartRate, nextSpeaker));
                                } else {
                                    savedSpeakerTextArray.add(String.format("当前心率%d次,%s", latestHeartRate, nextSpeaker));
                                }
                            } else {
                                mSpeechSynthesizer.speak(String.format("当前心率%d次,%s", latestHeartRate, nextSpeaker));
                            }
                        } else {

                            // Pace for the prompt: with the default 3 m/s, 1000 / 3 + 0.5 gives
                            // 333 s/km, which getTimeString speaks as "5分33秒".
                            int tempMatch = (int) (1000 / tempSpeed + 0.5);
                            if (isFlagSpeaking) {
                                if (savedSpeakerTextArray.size() > MAXSPEAKERARRAY) {
                                    savedSpeakerTextArray.clear();
                                    isFlagSpeaking = false;
                                    mSpeechSynthesizer.stop();
                                    mSpeechSynthesizer.speak(String.format("当前配速%s,%s", getTimeString(tempMatch), nextSpeaker));
                                } else {
                                    savedSpeakerTextArray.add(String.format("当前配速%s,%s", getTimeString(tempMatch), nextSpeaker));
                                }
                            } else {
                                mSpeechSynthesizer.speak(String.format("当前配速%s,%s", getTimeString(tempMatch), nextSpeaker));
                            }

                        }
                    }
                }
            } else if (diff >= -3 && diff <= 1) {
                // From 1 second before to 3 seconds after the section end, the plan moves to the
                // next section once and speaks its start prompt; past the last section it speaks
                // the completion prompt instead. For example, a section ending at 600 s advances
                // at the first tick from 599 to 603 s. The advance extends
                // currentRunPlanTimeCount, so diff jumps up again.
                if (isSpeak30Or0Flag == false) {
                    isSpeak30Or0Flag = true;
                    String speakerStr = getSpeakerStringFromCurrentIndex((currentRunPlanIndex + 1), false);
                    if (speakerStr.indexOf("已经是最后一段") >= 0) {
                        if (isFlagSpeaking) {
                            if (savedSpeakerTextArray.size() > MAXSPEAKERARRAY) {
                                savedSpeakerTextArray.clear();
                                isFlagSpeaking = false;
                                mSpeechSynthesizer.stop();
                                mSpeechSynthesizer.speak("已经完成所有训练,请注意放松和拉伸");
                            } else {
                                savedSpeakerTextArray.add("已经完成所有训练,请注意放松和拉伸");
                            }
                        } else {
                            mSpeechSynthesizer.speak("已经完成所有训练,请注意放松和拉伸");
                        }
                    } else if (speakerStr.length() != 0) {
                        if (isFlagSpeaking) {
                            if (savedSpeakerTextArray.size() > MAXSPEAKERARRAY) {
                                savedSpeakerTextArray.clear();
                                isFlagSpeaking = false;
                                mSpeechSynthesizer.stop();
                                mSpeechSynthesizer.speak(speakerStr);
                            } else {
                                savedSpeakerTextArray.add(speakerStr);
                            }
                        } else {
                            mSpeechSynthesizer.speak(speakerStr);
                        }

                    }
                }
            } else {
                // Outside both windows the flag re-arms. If the section end was passed by more
                // than 5 seconds without an advance, the plan advances silently.
                isSpeak30Or0Flag = false;
                if (diff < -5) {
                    getSpeakerStringFromCurrentIndex((currentRunPlanIndex + 1), false);
                }
            }
            // Scores this tick using the estimated pace in s/km.
            countScores((int) (1000 / tempSpeed + 0.5));
            //刷新训练进度条
            int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) runPlanDurationImageView.getLayoutParams();
            // Moves the runner marker with elapsed time, as setupPlanContent does.
            if ((totalPlanTime * 60 - miss) > 0&&totalPlanTime != 0) {
                params.leftMargin = (int) ((screenWidth - SizeUtils.dp2px(25)) * miss / (totalPlanTime * 60));
                runPlanDurationImageView.setLayoutParams(params);
            }
        }
        // Without a strap the recorded heart rate is 0, which fillRunData leaves out of the
        // average.
        if (BleManagerSingleton.getInstance().isConnected == false) {
            latestHeartRate = 0;
        }

        //纪录配速
        Map<String, Object> tempMap = new HashMap<>();
        // Speed is stored as a Double in m/s. fillRunData reads it back through toString, so
        // restored numbers of other types also parse.
        tempMap.put("Speed", tempSpeed);
        tempMap.put("Time", (int) (miss + 0.5f));
        matchSpeedArray.add(tempMap);

        //纪录心率
        Map<String, Integer> tempMapHeart = new HashMap<>();
        tempMapHeart.put("Rate", latestHeartRate);
        tempMapHeart.put("Time", (int) (miss + 0.5f));
        heartRateArray.add(tempMapHeart);
    }

    /**
     * Checkpoints the run in progress. It fills mRunData with the current statistics, samples,
     * sections and track, and writes it as JSON to the crash-data file on external storage. It
     * also stores section and plan progress in preferences. resumeRunData reads the same file and
     * keys.
     */
    private void saveCurrentRunData() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mRunData.setEnd_time(sdf.format(new Date()));
        mRunData.setMoving_time((int) (miss + 0.5f));
        mRunData.setMax_heart_rate(maxHeartRate);
        mRunData.setMin_heart_rate(minHeartRate);
        mRunData.setMax_speed(String.format("%.2f", (maxSpeed)));
        mRunData.setMin_speed(String.format("%.2f", minSpeed));
        mRunData.setDistance(String.format("%.2f", totalDistance));
        mRunData.setPlanCreatorId(planCreatorID);
        mRunData.setElevation_inc(String.format("%.2f", altitudeUpSum));
        mRunData.setElevation_dec(String.format("%.2f", Math.abs(altitudeDownSum)));

        // Steps since the start = newest reading - first reading - readings while paused. The
        // value is floored at 0 and is 0 before any reading. localSteps adds the steps restored
        // from an earlier checkpoint.
        int step = latestStep - stepStart - stepIgnoreCount;
        if (step < 0 || stepStart == -999) {
            step = 0;
        }

        mRunData.setStep_number(localSteps + step);
        mRunData.setScore("" + trainingPlanScores);
        mRunData.setDp_run_section_entries(sectionArray);
        mRunData.setStartOrContinueTime(startOrContinueTime);
        RunData.DpHeartRateEntriesBean dpHeartRateEntriesBean = new RunData.DpHeartRateEntriesBean();
        dpHeartRateEntriesBean.setData(heartRateArray);
        List<RunData.DpHeartRateEntriesBean> dpHeartRateEntriesBeanList = new ArrayList<>();
        dpHeartRateEntriesBeanList.add(dpHeartRateEntriesBean);
        mRunData.setDp_heart_rate_entries(dpHeartRateEntriesBeanList);
        RunData.DpSpeedEntriesBean dpSpeedEntriesBean = new RunData.DpSpeedEntriesBean();
        dpSpeedEntriesBean.setData(matchSpeedArray);
        List<RunData.DpSpeedEntriesBean> dpSpeedEntriesBeenList = new ArrayList<>();
        dpSpeedEntriesBeenList.add(dpSpeedEntriesBean);
        mRunData.setDp_speed_entries(dpSpeedEntriesBeenList);


        List<LonLatEntriesData> mutableArray = new ArrayList<>();
        // In resume mode, the segments saved earlier live in mRunData's local locations, so the
        // new list starts from them.
        if (App.isResumeRunMode) {
            if (mRunData.getLocal_locations().size() > 0) {
                mutableArray.addAll(mRunData.getLocal_locations());
            }
        }
        // Closes the current checkpoint segment by filing its snapshot and clearing the live list,
        // so each checkpoint starts a new local segment.
        if (lineLocationsForLocalArray.size() != 0) {
            allLineLocationsForLocalArray.add(tempLineLocationsForLocalArray);
        }
        lineLocationsForLocalArray.clear();

        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        // Each stored segment becomes one LonLatEntriesData with one point per map: position,
        // speed, heart rate at that fix, altitude, accuracy and a millisecond timestamp.
        for (Object item : allLineLocationsForLocalArray) {
            if (item instanceof List) {
                LonLatEntriesData lonlat = new LonLatEntriesData();
                ArrayList<LonLatEntriesData.DataBean> points = new ArrayList<LonLatEntriesData.DataBean>();
                for (Object obj : (List) item) {
                    if (obj instanceof Map) {
                        Map subMap = (Map) obj;
                        Location aLocation = (Location) subMap.get("location");
                        Integer heartInteger = (Integer) subMap.get("heart");
                        LonLatEntriesData.DataBean bean = new LonLatEntriesData.DataBean();
                        bean.setLatitude(aLocation.getLatitude());
                        bean.setLongitude(aLocation.getLongitude());
                        bean.setSpeed(aLocation.getSpeed());

                        bean.setHeartRate(heartInteger);
                        bean.setAltitude(aLocation.getAltitude());
                        bean.setHorizontalAccuracy(aLocation.getAccuracy());
                        Date date = new Date(aLocation.getTime());

                        bean.setTimestamp(sdf1.format(date));
                        points.add(bean);
                    }
                }
                lonlat.setData(points);
                mutableArray.add(lonlat);

            }
        }
        // In resume mode the converted segments are now part of local_locations, so the in-memory
        // lists are cleared to keep the next checkpoint from adding them twice.
        if (App.isResumeRunMode) {
            lineLocationsArray.clear();
            allLineLocationsForLocalArray.clear();
        }
        mRunData.setLocal_locations(mutableArray);

        // The file goes into a ReadyGo folder on the first storage path and is named after the
        // crash-data key.
        if (SDCardUtils.isSDCardEnable()) {
            String filePath = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/" + LoginPreferences.KEY_CRASH_RUN_DATA + ".txt";
            FileIOUtils.writeFileFromString(filePath, JSON.toJSONString(mRunData));
        }
        //将本地的分段数据保存
        if (sectionStartTime != null) {
            // Section state goes to preferences. The start time is saved to whole seconds.
            String currentDateString = sdf.format(sectionStartTime);
            JSONObject sectionObject = new JSONObject();
            sectionObject.put("sectionStartTime", currentDateString);
            sectionObject.put("sectionDistance", sectionDistance);
            sectionObject.put("sectionTimerCount", sectionTimerCount);
            sectionObject.put("currentRunPlanTimeCount", currentRunPlanTimeCount);
            App.gLoginPreferences.put(LoginPreferences.KEY_LOCAL_SECTION_DATA, sectionObject.toJSONString());
        }

        //将本地的计划执行数据保存
        if (scheduleID != null) {
            // For training runs, the plan itself and the current section index and end second are
            // saved as well.
            String planSectionStr = JSON.toJSONString(planSectionData);

            App.gLoginPreferences.put(LoginPreferences.KEY_LOCAL_PLAN_DATA, planSectionStr);
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("currentRunPlanIndex", currentRunPlanIndex);
            jsonObj.put("currentRunPlanTimeCount", currentRunPlanTimeCount);
            App.gLoginPreferences.put(LoginPreferences.KEY_LOCAL_PLAN_RUN_INDEX_AND_TIME, jsonObj.toJSONString());

        }
        Log.v("tag", "本地保存完成");
    }

    /**
     * Rebuilds a checkpointed run. It reads the crash file and restores statistics, samples,
     * sections, the plan position and the drawn track. The run is left paused, so the user
     * continues with the pause button. Without external storage it only shows a message.
     */
    private void resumeRunData() {
        if (!SDCardUtils.isSDCardEnable()) {
            Toast.makeText(this, "请您打开SD卡访问权限!!!", Toast.LENGTH_SHORT).show();
        } else {

            String filePath = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/" + LoginPreferences.KEY_CRASH_RUN_DATA + ".txt";
            String rundataStr = FileIOUtils.readFile2String(filePath);
            if (rundataStr != null) {
                // If the file is missing, the run data is skipped, but the section and plan
                // preferences below are still read.
                mRunData = JSON.parseObject(rundataStr, RunData.class);

                //恢复本地配速数据，心率数据
                RunData.DpHeartRateEntriesBean dpHeartRateEntriesBean = mRunData.getDp_heart_rate_entries().get(0);
                // Samples continue in the same arrays, so the final summary covers the time before
                // and after the crash.
                heartRateArray.addAll(dpHeartRateEntriesBean.getData());
                RunData.DpSpeedEntriesBean dpSpeedEntriesBean = mRunData.getDp_speed_entries().get(0);
                matchSpeedArray.addAll(dpSpeedEntriesBean.getData());

                maxHeartRate = mRunData.getMax_heart_rate();
                minHeartRate = mRunData.getMin_heart_rate();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                runStartTime = sdf.parse(mRunData.getStart_time(), new ParsePosition(0));
                maxSpeed = Double.parseDouble(mRunData.getMax_speed());
                minSpeed = Double.parseDouble(mRunData.getMin_speed());
                totalDistance = Double.parseDouble(mRunData.getDistance());
                String distanceString = String.format("%.2f", totalDistance / 1000);
                runDistanceTextView.setText(distanceString);
                planCreatorID = mRunData.getPlanCreatorId();
                trainingPlanScores = Integer.parseInt(mRunData.getScore());

                altitudeUpSum = Double.parseDouble(mRunData.getElevation_inc());
                // Descent is saved as a positive value and restored as a negative one, matching
                // how altitudeDownSum accumulates.
                altitudeDownSum = -Double.parseDouble(mRunData.getElevation_dec());
                localSteps = mRunData.getStep_number();
                // Left null so that the first continue takes the start time saved in the run data.
                startOrContinueTime = null;

                // Pace shown on resume is the saved moving seconds per km. For example, 1200 s
                // over 4000 m gives 300 s/km, shown as 5'0". With no distance it is 0.
                double matchSpeed = 0;
                if (totalDistance != 0) {
                    double km = totalDistance / 1000.0f;
                    matchSpeed = mRunData.getMoving_time() / km;
                } else {
                    Log.v("tag", "总距离没有");
                }
                runMatchSpeedTextView.setText(timeFormatFromSeconds((int) (matchSpeed)));


                // The chronometer shows the saved moving time until the run continues.
                resumeMovingTime = mRunData.getMoving_time();
                homeChronometer.setText(formatMiss((int) (resumeMovingTime + 0.5f)));
                pauseButton.setImageResource(R.drawable.stopwatch_start_ico);
                sectionArray.addAll(mRunData.getDp_run_section_entries());

            }
            //恢复分段数据
            String localSectionDataStr = App.gLoginPreferences.getString(LoginPreferences.KEY_LOCAL_SECTION_DATA, null);
            if (localSectionDataStr != null) {
                JSONObject jsonObj = JSONObject.parseObject(localSectionDataStr);
                String currentDataString = jsonObj.getString("sectionStartTime");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                sectionStartTime = sdf.parse(currentDataString, new ParsePosition(0));
                sectionDistance = jsonObj.getDoubleValue("sectionDistance");
                // A null pause start means that continuing adds no paused seconds to the section.
                sectionPauseTime = null;
                sectionTimerCount = jsonObj.getDoubleValue("sectionTimerCount");
            }

            // The stored plan ids decide whether this was a training run. The section index and
            // end second are read from their own key, and the section kind and limits are
            // recomputed without adding to the end second.
            String planIdStr = App.gLoginPreferences.getString(LoginPreferences.KEY_LOCAL_PLAN_AND_CREATOR_ID, null);
            if (planIdStr != null) {
                //恢复训练数据
                JSONObject jsonObj = JSONObject.parseObject(planIdStr);
                scheduleID = jsonObj.getString("schedulesId");
                planCreatorID = jsonObj.getString("planCreatorId");
                if (scheduleID == null) {
                    planSessionLayout.setVisibility(View.GONE);
                } else {
                    //恢复计划数据
                    String planDataStr = App.gLoginPreferences.getString(LoginPreferences.KEY_LOCAL_PLAN_DATA, null);
                    if (planDataStr != null) {
                        planSectionData = JSON.parseObject(planDataStr, PlanSectionData.class);
                    }

                    JSONObject planIndexObj = JSONObject.parseObject(App.gLoginPreferences.getString(LoginPreferences.KEY_LOCAL_PLAN_RUN_INDEX_AND_TIME, null));
                    currentRunPlanIndex = planIndexObj.getIntValue("currentRunPlanIndex");
                    currentRunPlanTimeCount = planIndexObj.getIntValue("currentRunPlanTimeCount");

                    getSpeakerStringFromCurrentIndex(currentRunPlanIndex, true);
                    setupPlanContent();
                    // If the plan time was already passed, the marker is placed at the end of the
                    // bar.
                    if (currentRunPlanTimeCount < (int) (resumeMovingTime + 0.5f)) {
                        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) runPlanDurationImageView.getLayoutParams();
                        params.leftMargin = screenWidth-SizeUtils.dp2px(25);
                        runPlanDurationImageView.setLayoutParams(params);
                    }

                }
            } else {
                planSessionLayout.setVisibility(View.GONE);
            }

            resumeMapPath();

            //初始化各种按钮
            stopButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.INVISIBLE);

            // Per-stretch counters start fresh. Setting runStatus to pause makes the pause button
            // act as continue.
            isUnusualPoint = false;
            latestHeartRate = 0;
            App.isRunningStatus = true;
            isSpeak30Or0Flag = false;
            stepStart = -999;
            stepIgnoreCount = 0;
            oldPedometerSteps = 0;
            if (latestLocation != null && latestLocation.getSpeed() >= 0) {
                oldLocation = latestLocation;
            }
            MSecondsPauseCost = 0;
            autoPauseRunCount = 0;
            autoPauseScore = 0;
            autoContinueRunCount = 0;
            isPauseByManual = false;
            isFlagSpeaking = false;
            savedSpeakerTextArray.clear();
            isActivityStateMoving = true;//默认是动的
            //分段播报恢复
            int distanceAlert = App.gLoginPreferences.getInt(LoginPreferences.KEY_SPEAKER_DISTANCE_ALERT, 0);
            speakerAlertDistance = distanceAlert;
            // The announcement counter starts at the total distance, so the next kilometre close
            // announces whenever the total has reached the announcement step; for example, at 3.2
            // km with a 1 km step.
            speakerAlertSessionDistance = totalDistance;
            runStatus = RunStatus.pause;
        }
    }

    /**
     * Redraws the saved track. The camera moves to the first saved point, and for each saved
     * segment the points go into fresh polyline options before redrawline draws.
     */
    private void resumeMapPath() {
        //恢复路线
        boolean isMoveCamera = false;
        for (LonLatEntriesData item : mRunData.getLocal_locations()) {
            mpolyline = null;
            initPolyline();
            for (LonLatEntriesData.DataBean bean : item.getData()) {
                LatLng ll = new LatLng(bean.getLatitude(), bean.getLongitude());
                if (!isMoveCamera) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(ll));

                    isMoveCamera = true;
                }
                mPolyoptions.add(ll);
            }
        }
        redrawline();
    }

    /**
     * Moves the plan to section index and returns its start prompt. Past the last section it
     * returns the last-section text and changes nothing. Otherwise it sets the index and adds the
     * section's seconds to the end second unless isIgnoreOldTimeCount is set. When a heart zone is
     * stored, it also sets the section kind and limits; without one the prompt stays empty and the
     * kind is unchanged.
     */
    private String getSpeakerStringFromCurrentIndex(int index, boolean isIgnoreOldTimeCount) {
        String speakStr = "";
        String typeString = "";
        String speedString = "";
        String heartString = "";
        if (index >= planSectionData.getInfo_list().size()) {
            speakStr = "已经是最后一段";
        } else {
            PlanSectionData.InfoListBean infoList = planSectionData.getInfo_list().get(index);
            currentRunPlanIndex = index;
            // Restoring passes true because the saved end second already includes this section.
            if (!isIgnoreOldTimeCount) {
                currentRunPlanTimeCount += (infoList.getDuration()) * 60;
            }
            String planSectionStr = App.gLoginPreferences.getString(LoginPreferences.KEY_HEART_RATE_ZONE, null);
            if (planSectionStr != null) {
                HeartZoneData heartZoneData = JSON.parseObject(planSectionStr, HeartZoneData.class);

                // With a trusted strap the prompt names the heart range, otherwise the pace range.
                // Both branches set all four limits for the running kinds; walking and rest set
                // only the kind.
                if (BleManagerSingleton.getInstance().isConnected && latestHeartRate > MIN_PERSON_HEARTRATE) {
                    if (infoList.getTraining_type().indexOf("GR") >= 0) {
                        typeString = "慢跑";
                        currentRunPlanType = RunType.slowRunType;
                        limitMinHeartRate = heartZoneData.getReturns().getSlow_heart_rate();
                        limitMaxHeartRate = heartZoneData.getReturns().getMid_slow_heart_rate();
                        // limitMinMatchSpeed takes this zone's speed value and limitMaxMatchSpeed
                        // the next zone's. The other running kinds follow the same pattern one
                        // zone up.
                        limitMinMatchSpeed = heartZoneData.getReturns().getSlow_speed();
                        limitMaxMatchSpeed = heartZoneData.getReturns().getMid_slow_speed();
                        heartString = String.format("要求心率%d到%d次", limitMinHeartRate, limitMaxHeartRate);
                    } else if (infoList.getTraining_type().indexOf("GE") >= 0) {
                        typeString = "中速慢跑";
                        currentRunPlanType = RunType.midSlowRunType;
                        limitMinHeartRate = heartZoneData.getReturns().getMid_slow_heart_rate();
                        limitMaxHeartRate = heartZoneData.getReturns().getMid_heart_rate();
                        limitMinMatchSpeed = heartZoneData.getReturns().getMid_slow_speed();
                        limitMaxMatchSpeed = heartZoneData.getReturns().getMid_speed();
                        heartString = String.format("要求心率%d到%d次", limitMinHeartRate, limitMaxHeartRate);
                    } else if (infoList.getTraining_type().indexOf("OR") >= 0) {
                        typeString = "中速跑";
                        currentRunPlanType = RunType.midRunType;
                        limitMinHeartRate = heartZoneData.getReturns().getMid_heart_rate();
                        limitMaxHeartRate = heartZoneData.getReturns().getFast_heart_rate();
                        limitMinMatchSpeed = heartZoneData.getReturns().getMid_speed();
                        limitMaxMatchSpeed = heartZoneData.getReturns().getFast_speed();
                        heartString = String.format("要求心率%d到%d次", limitMinHeartRate, limitMaxHeartRate);
                    } else if (infoList.getTraining_type().indexOf("RO") >= 0) {
                        typeString = "快跑";
                        currentRunPlanType = RunType.fastRunType;
                        limitMinHeartRate = heartZoneData.getReturns().getFast_heart_rate();
                        limitMaxHeartRate = heartZoneData.getReturns().getFastest_heart_rate();
                        limitMinMatchSpeed = heartZoneData.getReturns().getFast_speed();
                        limitMaxMatchSpeed = heartZoneData.getReturns().getFastest_speed();
                        heartString = String.format("要求心率%d到%d次", limitMinHeartRate, limitMaxHeartRate);
                    } else if (infoList.getTraining_type().indexOf("VW") >= 0) {
                        typeString = "健步走";
                        currentRunPlanType = RunType.walkingType;
                    } else if (infoList.getTraining_type().indexOf("RT") >= 0) {
                        typeString = "休息";
                        currentRunPlanType = RunType.restType;
                    }

                    // Walking and rest prompts give only the duration and the kind.
                    if (typeString.indexOf("健步走") >= 0 || typeString.indexOf("休息") >= 0) {
                        speakStr = String.format("开始%d分钟的%s", infoList.getDuration(), typeString);
                    } else {
                        speakStr = String.format("开始%d分钟的%s,%s", infoList.getDuration(), typeString, heartString);
                    }
                } else {
                    if (infoList.getTraining_type().indexOf("GR") >= 0) {
                        typeString = "慢跑";
                        currentRunPlanType = RunType.slowRunType;
                        limitMinMatchSpeed = heartZoneData.getReturns().getSlow_speed();
                        limitMaxMatchSpeed = heartZoneData.getReturns().getMid_slow_speed();
                        limitMinHeartRate = heartZoneData.getReturns().getSlow_heart_rate();
                        limitMaxHeartRate = heartZoneData.getReturns().getMid_slow_heart_rate();
                        speedString = String.format("要求配速%s到%s", getTimeString(limitMinMatchSpeed), getTimeString(limitMaxMatchSpeed));
                    } else if (infoList.getTraining_type().indexOf("GE") >= 0) {
                        typeString = "中速慢跑";
                        currentRunPlanType = RunType.midSlowRunType;
                        limitMinMatchSpeed = heartZoneData.getReturns().getMid_slow_speed();
                        limitMaxMatchSpeed = heartZoneData.getReturns().getMid_speed();
                        limitMinHeartRate = heartZoneData.getReturns().getMid_slow_heart_rate();
                        limitMaxHeartRate = heartZoneData.getReturns().getMid_heart_rate();
                        speedString = String.format("要求配速%s到%s", getTimeString(limitMinMatchSpeed), getTimeString(limitMaxMatchSpeed));
                    } else if (infoList.getTraining_type().indexOf("OR") >= 0) {
                        typeString = "中速跑";
                        currentRunPlanType = RunType.midRunType;
                        limitMinMatchSpeed = heartZoneData.getReturns().getMid_speed();
                        limitMaxMatchSpeed = heartZoneData.getReturns().getFast_speed();
                        limitMinHeartRate = heartZoneData.getReturns().getMid_heart_rate();
                        limitMaxHeartRate = heartZoneData.getReturns().getFast_heart_rate();
                        speedString = String.format("要求配速%s到%s", getTimeString(limitMinMatchSpeed), getTimeString(limitMaxMatchSpeed));
                    } else if (infoList.getTraining_type().indexOf("RO") >= 0) {
                        typeString = "快跑";
                        currentRunPlanType = RunType.fastRunType;
                        limitMinMatchSpeed = heartZoneData.getReturns().getFast_speed();
                        limitMaxMatchSpeed = heartZoneData.getReturns().getFastest_speed();
                        limitMinHeartRate = heartZoneData.getReturns().getFast_heart_rate();
                        limitMaxHeartRate = heartZoneData.getReturns().getFastest_heart_rate();
                        speedString = String.format("要求配速%s到%s", getTimeString(limitMinMatchSpeed), getTimeString(limitMaxMatchSpeed));
                    } else if (infoList.getTraining_type().indexOf("VW") >= 0) {
                        typeString = "健步走";
                        currentRunPlanType = RunType.walkingType;
                    } else if (infoList.getTraining_type().indexOf("RT") >= 0) {
                        typeString = "休息";
                        currentRunPlanType = RunType.restType;
                    }

                    if (typeString.indexOf("健步走") >= 0 || typeString.indexOf("休息") >= 0) {
                        speakStr = String.format("开始%d分钟的%s", infoList.getDuration(), typeString);
                    } else {
                        speakStr = String.format("开始%d分钟的%s,%s", infoList.getDuration(), typeString, speedString);
                    }

                }
                Log.v("tag", speakStr);
            }

        }
        return speakStr;
    }

    /**
     * Builds the 30-second warning for the section after the current one. During the last section
     * it returns a marker text, which timerCounting checks so that nothing is spoken.
     */
    private String getSpeakerForNextTraining() {
        String speakStr = "";
        String typeString = "";
        RunType nextType = RunType.restType;
        if (currentRunPlanIndex < planSectionData.getInfo_list().size()) {
            if (currentRunPlanIndex == planSectionData.getInfo_list().size() - 1) {
                speakStr = "当前是最后区间";
            } else {
                // Codes are matched as substrings in the order GR, GE, OR, RO, VW, RT. An unknown
                // code leaves nextType as rest and the kind name empty.
                PlanSectionData.InfoListBean infoList = planSectionData.getInfo_list().get(currentRunPlanIndex + 1);
                if (infoList.getTraining_type().indexOf("GR") >= 0) {
                    typeString = "慢跑";
                    nextType = RunType.slowRunType;
                } else if (infoList.getTraining_type().indexOf("GE") >= 0) {
                    typeString = "中速慢跑";
                    nextType = RunType.midSlowRunType;
                } else if (infoList.getTraining_type().indexOf("OR") >= 0) {
                    typeString = "中速跑";
                    nextType = RunType.midRunType;
                } else if (infoList.getTraining_type().indexOf("RO") >= 0) {
                    typeString = "快跑";
                    nextType = RunType.fastRunType;
                } else if (infoList.getTraining_type().indexOf("VW") >= 0) {
                    typeString = "健步走";
                    nextType = RunType.walkingType;
                } else if (infoList.getTraining_type().indexOf("RT") >= 0) {
                    typeString = "休息";
                    nextType = RunType.restType;
                }
                // Higher ordinal means faster (see RunType), so moving up asks to speed up and
                // moving down asks to slow down. Without saved heart zones no section type was
                // set, and the text stays empty as at the section start.
                if (currentRunPlanType == null) {
                    speakStr = "";
                } else if (currentRunPlanType.ordinal() < nextType.ordinal()) {
                    speakStr = String.format("30秒后进入下一训练区间%s%d分钟，准备加速", typeString, infoList.getDuration());
                } else if (currentRunPlanType.ordinal() == nextType.ordinal()) {
                    speakStr = String.format("30秒后进入下一训练区间%s%d分钟，请保持", typeString, infoList.getDuration());
                } else {
                    speakStr = String.format("30秒后进入下一训练区间%s%d分钟，准备减速", typeString, infoList.getDuration());
                }
            }
        }
        return speakStr;
    }

    /**
     * Resumes an automatic pause when movement returns. This applies only to training runs not
     * paused by hand, after more than 5 moving seconds and outside walking and rest sections. It
     * repeats the continue steps of onPauseButtonClicked: section pause time, a new track segment,
     * paused milliseconds, restarting the clock and stopping the penalty clock.
     */
    private void autoContinueRun() {
        if (!isPauseByManual && runStatus == RunStatus.pause && miss > 5 && scheduleID != null && scheduleID.length() > 0) {
            isActivityStateMoving = true;
            mAccelCount = 0;
            if (currentRunPlanType != RunType.restType && currentRunPlanType != RunType.walkingType) {
                if (sectionPauseTime != null) {
                    sectionTimerCount += (new Date().getTime() - sectionPauseTime.getTime()) / 1000.0f;
                }
                isPauseByManual = false;
                // A null mpolyline makes redrawline add a new polyline, so the track resumes as a
                // separate line.
                mPolyoptions = null;
                mpolyline = null;
                initPolyline();
                oldLocation = latestLocation;
                // tempSavedPauseTimerDate was set by the auto pause in timerCounting.
                MSecondsPauseCost += (float) (new Date().getTime() - tempSavedPauseTimerDate.getTime());
                //timer重新启动
                countDownTimer.start();
                //自动暂停计时停止
                autoPauseWeakTimer.cancel();
                autoPauseRunCount = 0;
                runStatus = RunStatus.running;
                pauseButton.setImageResource(R.drawable.stopwatch_pause_ico);

                mSpeechSynthesizer.speak("跑步继续");

                if (latestLocation != null && latestLocation.getSpeed() >= 0) {
                    oldLocation = latestLocation;
                }
                startOrContinueTime = new Date();
            }
        }
    }

    //纪录不符合要求的异常次数
    private void countScores(int matchSpeed) {

        // No scoring in walking or rest sections or in a section's last 30 seconds; the streak
        // starts over.
        if (currentRunPlanType == RunType.walkingType || currentRunPlanType == RunType.restType || isIgnoreCountScores) {
            recordUnusualTimes = 0;
            return;
        }
        PlanSectionData.InfoListBean infoList = planSectionData.getInfo_list().get(currentRunPlanIndex);
        // alertTime is how many consecutive out-of-pace ticks cost a point. In the first 10
        // minutes it is 45, 35 or 25 for sections of up to 1 minute, up to 2 minutes, or longer;
        // after that it is 40, 30 or 20. For example, a 5-minute section at minute 15 loses a
        // point after 20 ticks.
        int alertTime = 30;
        if (infoList != null) {
            if (((int) (miss + 0.5f)) <= 10 * 60) {
                if (infoList.getDuration() <= 1) {
                    alertTime = 45;
                } else if (infoList.getDuration() <= 2) {
                    alertTime = 35;
                } else {
                    alertTime = 25;
                }
            } else {
                if (infoList.getDuration() <= 1) {
                    alertTime = 40;
                } else if (infoList.getDuration() <= 2) {
                    alertTime = 30;
                } else {
                    alertTime = 20;
                }
            }

        }

        // With a trusted strap, 20 consecutive ticks outside [limitMinHeartRate,
        // limitMaxHeartRate] cost one point. When the heart alert preference is on, they also
        // speak a slow-down or speed-up prompt.
        if (BleManagerSingleton.getInstance().isConnected && latestHeartRate > MIN_PERSON_HEARTRATE) {
            if (latestHeartRate <= limitMaxHeartRate && latestHeartRate >= limitMinHeartRate) {
                recordUnusualTimes = 0;
            } else {
                recordUnusualTimes++;
                if (recordUnusualTimes >= 20) {
                    trainingPlanScores--;
                    recordUnusualTimes = 0;
                    // The alert preference is read at each deduction, so a change takes effect at
                    // the next one.
                    int planRunHeartAlert = App.gLoginPreferences.getInt(LoginPreferences.KEY_PLAN_RUN_HEART_ALERT, 0);
                    if (planRunHeartAlert == 0) {
                        isHeartAlertEnable = false;
                    } else {
                        isHeartAlertEnable = true;
                    }
                    if (isHeartAlertEnable) {
                        if (isFlagSpeaking) {
                            if (latestHeartRate > limitMaxHeartRate) {
                                if (savedSpeakerTextArray.size() > MAXSPEAKERARRAY) {
                                    savedSpeakerTextArray.clear();
                                    isFlagSpeaking = false;
                                    mSpeechSynthesizer.stop();
                                    mSpeechSynthesizer.speak(String.format("当前心率%d次,超出训练区间，请减速", latestHeartRate));
                                } else {
                                    savedSpeakerTextArray.add(String.format("当前心率%d次,超出训练区间，请减速", latestHeartRate));
                                }
                            }
                            if (latestHeartRate < limitMinHeartRate) {
                                if (savedSpeakerTextArray.size() > MAXSPEAKERARRAY) {
                                    savedSpeakerTextArray.clear();
                                    isFlagSpeaking = false;
                                    mSpeechSynthesizer.stop();
                                    mSpeechSynthesizer.speak(String.format("当前心率%d次,低于训练区间，请加速", latestHeartRate));
                                } else {
                                    savedSpeakerTextArray.add(String.format("当前心率%d次,低于训练区间，请加速", latestHeartRate));
                                }
                            }

                        } else {
                            // When nothing is speaking, the prompt is spoken at once; the size
                            // check here only clears an overfull queue first.
                            if (latestHeartRate > limitMaxHeartRate) {
                                if (savedSpeakerTextArray.size() > MAXSPEAKERARRAY) {
                                    savedSpeakerTextArray.clear();
                                    isFlagSpeaking = false;
                                    mSpeechSynthesizer.stop();
                                }
                                mSpeechSynthesizer.speak(String.format("当前心率%d次,超出训练区间，请减速", latestHeartRate));
                            }
                            if (latestHeartRate < limitMinHeartRate) {
                                if (savedSpeakerTextArray.size() > MAXSPEAKERARRAY) {
                                    savedSpeakerTextArray.clear();
                                    isFlagSpeaking = false;
                                    mSpeechSynthesizer.stop();
                                }
                                mSpeechSynthesizer.speak(String.format("当前心率%d次,低于训练区间，请加速", latestHeartRate));
                            }
                        }
                    }
                }

            }
        } else {
            // In pace mode a tick is in range when limitMaxMatchSpeed ≤ pace ≤ limitMinMatchSpeed
            // in s/km; for example, limits of 420 and 360 accept 400. Ticks right after a distance
            // jump are not counted.
            if (matchSpeed <= limitMinMatchSpeed && matchSpeed >= limitMaxMatchSpeed) {
                recordUnusualTimes = 0;
            } else {
                if (!isUnusualPoint) {
                    recordUnusualTimes++;
                    if (recordUnusualTimes >= alertTime) {
                        trainingPlanScores--;
                        Log.v("tag", "最新得分" + trainingPlanScores);
                        recordUnusualTimes = 0;
                        int planRunSpeedAlert = App.gLoginPreferences.getInt(LoginPreferences.KEY_PLAN_RUN_SPEED_ALERT, 0);
                        if (planRunSpeedAlert == 0) {
                            isSpeedAlertEnable = false;
                        } else {
                            isSpeedAlertEnable = true;
                        }
                        if (isSpeedAlertEnable) {
                            // Pace alerts are spoken only outdoors. A pace above
                            // limitMinMatchSpeed is slower than the range and asks to speed up; a
                            // pace below limitMaxMatchSpeed is faster and asks to slow down.
                            if (inOutDoorSwitch.isChecked()) {
                                if (isFlagSpeaking) {
                                    if (matchSpeed > limitMinMatchSpeed) {
                                        if (savedSpeakerTextArray.size() > MAXSPEAKERARRAY) {
                                            savedSpeakerTextArray.clear();
                                            isFlagSpeaking = false;
                                            mSpeechSynthesizer.stop();
                                            mSpeechSynthesizer.speak(String.format("当前配速%s,低于训练区间，请加速", getTimeString(matchSpeed)));
                                        } else {
                                            savedSpeakerTextArray.add(String.format("当前配速%s,低于训练区间，请加速", getTimeString(matchSpeed)));
                                        }
                                    }
                                    if (matchSpeed < limitMaxMatchSpeed) {
                                        if (savedSpeakerTextArray.size() > MAXSPEAKERARRAY) {
                                            savedSpeakerTextArray.clear();
                                            isFlagSpeaking = false;
                                            mSpeechSynthesizer.stop();
                                            mSpeechSynthesizer.speak(String.format("当前配速%s,超出训练区间，请减速", getTimeString(matchSpeed)));
                                        } else {
                                            savedSpeakerTextArray.add(String.format("当前配速%s,超出训练区间，请减速", getTimeString(matchSpeed)));
                                        }
                                    }
                                } else {
                                    if (matchSpeed > limitMinMatchSpeed) {
                                        if (savedSpeakerTextArray.size() > MAXSPEAKERARRAY) {
                                            savedSpeakerTextArray.clear();
                                            isFlagSpeaking = false;
                                            mSpeechSynthesizer.stop();
                                        }
                                        mSpeechSynthesizer.speak(String.format("当前配速%s,低于训练区间，请加速", getTimeString(matchSpeed)));
                                    }
                                    if (matchSpeed < limitMaxMatchSpeed) {
                                        if (savedSpeakerTextArray.size() > MAXSPEAKERARRAY) {
                                            savedSpeakerTextArray.clear();
                                            isFlagSpeaking = false;
                                            mSpeechSynthesizer.stop();
                                        }
                                        mSpeechSynthesizer.speak(String.format("当前配速%s,超出训练区间，请减速", getTimeString(matchSpeed)));
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Closes the current section. It records the start and end time, the section pace in s/km and
     * the cumulative distance, appends the entry to sectionArray, and starts a new section now.
     * When speak is set, it may announce the distance.
     */
    private void fillSectionData(boolean speak) {
        RunData.DpRunSectionEntriesBean runSectionEntries = new RunData.DpRunSectionEntriesBean();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        runSectionEntries.setStart_time(sdf.format(sectionStartTime));
        runSectionEntries.setEnd_time(sdf.format(new Date()));

        // Whole seconds since the section started, minus the paused seconds. For example, 330 s
        // elapsed with 30 s paused over 1005 m gives a pace of "298.51".
        double si = ((new Date().getTime() - sectionStartTime.getTime()) / 1000 - sectionTimerCount);
        double sectionKM = sectionDistance / 1000.0f;
        if (sectionKM == 0) {
            runSectionEntries.setMatch_speed("0");
        } else {
            runSectionEntries.setMatch_speed(String.format("%.2f", si / sectionKM));
        }

        // The kilometre field receives the cumulative distance in metres, with two decimals.
        runSectionEntries.setKilometre(String.format("%.2f", totalDistance));
        runSectionEntries.setElevation("0");

        sectionStartTime = new Date();
        sectionDistance = 0;
        sectionTimerCount = 0;
        sectionArray.add(runSectionEntries);

        if (speak && speakerAlertDistance != 0) {
            String speedString = "0秒";
            if (sectionKM != 0) {
                speedString = getTimeString((int) (si / sectionKM));
            }
            // Announces once the distance since the last announcement reaches the step × 980 m;
            // for example, 1960 m for a 2 km step. Indoor runs are never announced, but the
            // counter still resets.
            if (speakerAlertSessionDistance >= (speakerAlertDistance * 980.0f)) {
                speakerAlertSessionDistance = 0;
                if(inOutDoorSwitch.isChecked()){
                    if (BleManagerSingleton.getInstance().isConnected && latestHeartRate > MIN_PERSON_HEARTRATE) {
                        // The km figure is rounded, so 2.6 km is spoken as 3. The section pace is
                        // "0秒" when the section had no distance.
                        String speakerStr = String.format("您已经跑了%d公里,累计%s,当前心率%d次,分段配速%s", (int) ((totalDistance / 1000) + 0.5), getTimeString((int) (miss + 0.5f)), latestHeartRate, speedString);
                        if (isFlagSpeaking) {
                            if (savedSpeakerTextArray.size() > MAXSPEAKERARRAY) {
                                savedSpeakerTextArray.clear();
                                isFlagSpeaking = false;
                                mSpeechSynthesizer.speak(speakerStr);
                            } else {
                                savedSpeakerTextArray.add(speakerStr);
                            }
                        } else {
                            mSpeechSynthesizer.speak(speakerStr);
                        }
                    } else {
                        String speakerStr = String.format("您已经跑了%d公里,累计%s,分段配速%s", (int) ((totalDistance / 1000) + 0.5), getTimeString((int) (miss + 0.5f)), speedString);
                        if (isFlagSpeaking) {
                            if (savedSpeakerTextArray.size() > MAXSPEAKERARRAY) {
                                savedSpeakerTextArray.clear();
                                isFlagSpeaking = false;
                                mSpeechSynthesizer.speak(speakerStr);
                            } else {
                                savedSpeakerTextArray.add(speakerStr);
                            }
                        } else {
                            mSpeechSynthesizer.speak(speakerStr);
                        }
                    }
                }

            }
        }
    }

    /**
     * Version name of the app's own package, or an empty string when it is missing or the lookup
     * throws.
     */
    private String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo("com.calnedor.readygo", 0);
            versionName = packageInfo.versionName;
            if (TextUtils.isEmpty(versionName)) {
                versionName = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Completes mRunData for saving: end time, owner, moving time, heart and speed statistics, the
     * indoor or outdoor flag, a client description, averages, calories, climb, steps and sections.
     * It also stores the speed and heart samples together with the share of time spent in each
     * zone.
     */
    private void fillRunData() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mRunData.setEnd_time(sdf.format(new Date()));
        RunData.OwnerBean ownerBean = new RunData.OwnerBean();
        ownerBean.setId(App.gUserID);
        mRunData.setOwner(ownerBean);
        mRunData.setMoving_time(((int) (miss + 0.5f)));
        mRunData.setMax_heart_rate(maxHeartRate);
        mRunData.setMin_heart_rate(minHeartRate);
        mRunData.setMax_speed(String.format("%.2f", this.maxSpeed));
        mRunData.setMin_speed(String.format("%.2f", minSpeed));

        // 1 for outdoor, 2 for indoor.
        if (inOutDoorSwitch.isChecked()) {
            mRunData.setOut_in_door(1);
        } else {
            mRunData.setOut_in_door(2);
        }

        String model = Build.MODEL;
        if (model == null) {
            model = "Unknown";
        }
        // The client type joins the model, the Android release and the app version; for example,
        // model "X" on release 9 with version 2.1 gives "X_Android9_v2.1".
        mRunData.setClient_type(String.format("%s_Android%s_v%s", model, Build.VERSION.RELEASE, getAppVersionName(this)));
        mRunData.setPlanCreatorId(planCreatorID);


        mRunData.setMax_elevation("0.00");
        mRunData.setMin_elevation("0.00");

        double km = 0;
        if (totalDistance > 0) {
            mRunData.setDistance(String.format("%.2f", totalDistance));
            km = totalDistance / 1000.0f;
            // Average pace in s/km; for example, 1800 s over 5 km gives "360.00".
            mRunData.setAvg_match_speed(String.format("%.2f", (int) (miss + 0.5f) / km));
        } else {
            mRunData.setAvg_match_speed("0");
            mRunData.setDistance("0");
        }


        if ((int) (miss + 0.5f) > 0) {
            int sum = 0;
            int validCount=0;
            for (Object item : heartRateArray) {
                if (item instanceof Map) {
                    Map itemMap = (Map) item;
                    Integer rateInteger = (Integer) itemMap.get("Rate");
                    // Zero rates mean no strap and are skipped; for example, rates 0, 140 and 160
                    // average to 150.
                    if(rateInteger!=0){
                        sum += rateInteger.intValue();
                        validCount++;
                    }
                }
            }
            if (validCount > 0) {
                mRunData.setAvg_heart_rate(sum / validCount);
            } else {
                mRunData.setAvg_heart_rate(0);
            }
            // A run whose maximum heart rate stayed 0 reports an average of 0.
            if (maxHeartRate == 0) {
                mRunData.setAvg_heart_rate(0);
            }
            // Average speed in km/h is km / (seconds / 3600); for example, 5 km in 1800 s gives
            // "10.00".
            mRunData.setAvg_speed(String.format("%.2f", km / ((int) (miss + 0.5f) / 3600.0f)));
        } else {
            mRunData.setAvg_heart_rate(0);
            mRunData.setAvg_speed("0");
        }
        // Calories default to 65 × km × 1.036, which is used when no user info is stored. With
        // user info but no average heart rate, the stored weight replaces 65; for example, 70 kg
        // over 5 km gives 362.
        int cal = (int) (65 * km * 1.036);
        String userInfo = App.gLoginPreferences.getString(LoginPreferences.KEY_USER_INFO, null);
        if (userInfo != null) {
            PersonalInfoData mPersonalInfoData = JSON.parseObject(userInfo, PersonalInfoData.class);
            int weight = 65;
            if (mPersonalInfoData != null && mPersonalInfoData.getBody_weight() != null) {
                weight = (int) (Float.parseFloat(mPersonalInfoData.getBody_weight()));
            }
            int avgHeartRatePerHours = mRunData.getAvg_heart_rate();
            if (avgHeartRatePerHours == 0) {
                cal = (int) (weight * km * 1.036);
            } else {
                // With a heart rate, calories use age (default 30), weight, average heart rate and
                // moving minutes, with separate coefficients when the stored sex contains "F", and
                // divide by 4.184 to turn kilojoules into kilocalories. For example, age 30, 70
                // kg, 150 bpm and 1800 s without "F" gives (6.051 + 13.916 + 94.635 - 55.0969) ×
                // 30 / 4.184 = 426.
                float age = 30;
                if (mPersonalInfoData != null && mPersonalInfoData.getAge() != null) {
                    age = Float.parseFloat((mPersonalInfoData.getAge()));
                }
                if (mPersonalInfoData != null && mPersonalInfoData.getSex() != null && mPersonalInfoData.getSex().indexOf("F") >= 0) {
                    cal = (int) ((age * 0.074 + weight * 0.1263 + avgHeartRatePerHours * 0.4472 - 20.4022) * miss / 60 / 4.184);
                } else {
                    cal = (int) ((age * 0.2017 + weight * 0.1988 + avgHeartRatePerHours * 0.6309 - 55.0969) * miss / 60 / 4.184);
                }
            }
            mRunData.setCalorie(cal);
        } else {
            mRunData.setCalorie(cal);
        }

        mRunData.setElevation_inc(String.format("%.2f", altitudeUpSum));
        mRunData.setElevation_dec(String.format("%.2f", Math.abs(altitudeDownSum)));

        // Same step total as the checkpoint.
        int step = latestStep - stepStart - stepIgnoreCount;
        if (step < 0 || stepStart == -999) {
            step = 0;
        }
        mRunData.setStep_number(localSteps + step);

        mRunData.setDp_run_section_entries(sectionArray);
        RunData.DpHeartRateEntriesBean dpHeartRateEntriesBean = new RunData.DpHeartRateEntriesBean();
        dpHeartRateEntriesBean.setData(heartRateArray);

        RunData.DpSpeedEntriesBean dpSpeedEntriesBean = new RunData.DpSpeedEntriesBean();
        dpSpeedEntriesBean.setData(matchSpeedArray);

        // Tallies start at 0 for the speed pass.
        slowRunCount = 0;
        midSlowRunCount = 0;
        midRunCount = 0;
        fastRunCount = 0;
        walkingCount = 0;
        restCount = 0;

        // Zone thresholds come from the stored zone, as the result screens load them.
        String zoneStr = App.gLoginPreferences.getString(LoginPreferences.KEY_HEART_RATE_ZONE, null);
        if (zoneStr != null) {
            HeartZoneData.ReturnsBean zone = JSON.parseObject(zoneStr, HeartZoneData.class).getReturns();
            slowRun = zone.getSlow_speed();
            midSlowRun = zone.getMid_slow_speed();
            midRun = zone.getMid_speed();
            fastRun = zone.getFast_speed();
            veryFastRun = zone.getFastest_speed();
            // 720 s/km is the fixed walking bound. walkingHeart is slowRunHeart / 0.6 × 0.5; for
            // example, 120 gives 100. Without a stored zone, the thresholds keep their previous
            // values.
            walking = 720;
            slowRunHeart = zone.getSlow_heart_rate();
            midSlowRunHeart = zone.getMid_slow_heart_rate();
            midRunHeart = zone.getMid_heart_rate();
            fastRunHeart = zone.getFast_heart_rate();
            veryFastRunHeart = zone.getFastest_heart_rate();
            walkingHeart = (int) (slowRunHeart / 0.6 * 0.5);
        }
        // Speed samples are grouped into blocks of about minutes / 12 samples, rounded and at
        // least 1. For example, a 60-minute run gives blocks of 5 samples, so 3600 samples make
        // 720 blocks. Each block is one vote for a pace zone.
        int count = dpSpeedEntriesBean.getData().size();
        // Integer division, so 95 s counts as 1 minute.
        float minutes = mRunData.getMoving_time() / 60;
        int blockSize = (int) (minutes / 12.0f + 0.5);
        if (blockSize == 0) {
            blockSize = 1;
        }
        // The block count rounds up: 23 samples in blocks of 5 give 5 blocks, the last holding 3.
        int blockCount = count / blockSize + (count % blockSize == 0 ? 0 : 1);
        double totalAvg = 0;
        double maxSpeed = 0;
        for (int i = 0; i < blockCount; i++) {
            int start = i * blockSize;
            int end;
            if (i == blockCount - 1) {
                // The last block holds the remaining samples, at most blockSize, so the modulo
                // leaves that count unchanged.
                end = (count - i * blockSize) % (blockSize + 1);
            } else {
                end = blockSize;
            }
            List<Map> subList = dpSpeedEntriesBean.getData().subList(start, start + end);
            if(subList==null||subList.size()==0){
                continue;
            }
            double blockTotal = 0;
            for (Object item : subList) {
                if (item instanceof Map) {
                    Map itemMap = (Map) item;
                    double doubleSpeed = Double.parseDouble(itemMap.get("Speed").toString());
                    blockTotal += doubleSpeed;
                }
            }
            // Mean and population standard deviation of the block's speeds.
            double avg = blockTotal / subList.size();
            double standardSum = 0;
            for (int j = 0; j < subList.size(); j++) {
                Object item = subList.get(j);
                if (item instanceof Map) {
                    Map itemMap = (Map) item;
                    double num = Double.parseDouble(itemMap.get("Speed").toString());
                    standardSum += (avg - num) * (avg - num);
                }
            }
            double standardDev = Math.sqrt(standardSum / subList.size());
            List tempSubList = new ArrayList();
            tempSubList.addAll(subList);

            //过滤偏离均值超过3倍标准差的数据
            for (int j = subList.size() - 1; j >= 0; j--) {
                Object item = subList.get(j);
                if (item instanceof Map) {
                    Map itemMap = (Map) item;
                    double num = Double.parseDouble(itemMap.get("Speed").toString());
                    if (Math.abs(avg - num) > 3 * standardDev) {
                        tempSubList.remove(j);
                    }
                }
            }
            double tempMaxSpeed = 0;
            double tempSpeed;
            double filteredTotal = 0;
            for (Object item : tempSubList) {
                if (item instanceof Map) {
                    Map itemMap = (Map) item;
                    tempSpeed = Double.parseDouble(itemMap.get("Speed").toString());
                    if (tempMaxSpeed < tempSpeed) {
                        tempMaxSpeed = tempSpeed;
                    }
                    filteredTotal += tempSpeed;
                }
            }

            if (maxSpeed < tempMaxSpeed) {
                maxSpeed = tempMaxSpeed;
            }
            // The filtered block mean gives the block pace as 1000 / mean + 0.5 s/km; for example,
            // 2.5 m/s gives 400.
            double trueAvg = filteredTotal / tempSubList.size();
            totalAvg += trueAvg;
            int matchSpeed = 0;
            if (trueAvg != 0) {
                matchSpeed = (int) (1000 / trueAvg + 0.5);
            }
            fillCountFromMatchSpeed(matchSpeed);

        }
        // Shares are integer percentages, so they may add up to less than 100; for example, 7 of
        // 12 blocks give 58.
        int total = fastRunCount + midRunCount + midSlowRunCount + slowRunCount + walkingCount + restCount;
        if (total != 0) {
            dpSpeedEntriesBean.setFast_run("" + (100 * fastRunCount / total));
            dpSpeedEntriesBean.setMid_run("" + (100 * midRunCount / total));
            dpSpeedEntriesBean.setMid_slow_run("" + (100 * midSlowRunCount / total));
            dpSpeedEntriesBean.setSlow_run("" + (100 * slowRunCount / total));
            dpSpeedEntriesBean.setWalking("" + (100 * walkingCount / total));
            dpSpeedEntriesBean.setRest("" + (100 * restCount / total));
        } else {
            dpSpeedEntriesBean.setFast_run("0");
            dpSpeedEntriesBean.setMid_run("0");
            dpSpeedEntriesBean.setMid_slow_run("0");
            dpSpeedEntriesBean.setSlow_run("0");
            dpSpeedEntriesBean.setWalking("0");
            dpSpeedEntriesBean.setRest("0");
        }

        List<RunData.DpSpeedEntriesBean> dpSpeedEntriesBeenList = new ArrayList<>();
        dpSpeedEntriesBeenList.add(dpSpeedEntriesBean);
        mRunData.setDp_speed_entries(dpSpeedEntriesBeenList);


        slowRunCount = 0;
        midSlowRunCount = 0;
        midRunCount = 0;
        fastRunCount = 0;
        walkingCount = 0;
        restCount = 0;
        for (Object item : dpHeartRateEntriesBean.getData()) {
            if (item instanceof Map) {
                Map subMap = (Map) item;
                // Heart samples are counted one per tick, each a vote for a heart zone;
                // fillCountFromHeart skips zero rates.
                int rate = ((Number) subMap.get("Rate")).intValue();
                fillCountFromHeart(rate);
            }
        }

        total = fastRunCount + midRunCount + midSlowRunCount + slowRunCount + walkingCount + restCount;
        if (total != 0) {
            dpHeartRateEntriesBean.setFast_run("" + (100 * fastRunCount / total));
            dpHeartRateEntriesBean.setMid_run("" + (100 * midRunCount / total));
            dpHeartRateEntriesBean.setMid_slow_run("" + (100 * midSlowRunCount / total));
            dpHeartRateEntriesBean.setSlow_run("" + (100 * slowRunCount / total));
            dpHeartRateEntriesBean.setWalking("" + (100 * walkingCount / total));
            dpHeartRateEntriesBean.setRest("" + (100 * restCount / total));
        } else {
            dpHeartRateEntriesBean.setFast_run("0");
            dpHeartRateEntriesBean.setMid_run("0");
            dpHeartRateEntriesBean.setMid_slow_run("0");
            dpHeartRateEntriesBean.setSlow_run("0");
            dpHeartRateEntriesBean.setWalking("0");
            dpHeartRateEntriesBean.setRest("0");
        }
        List<RunData.DpHeartRateEntriesBean> dpHeartRateEntriesBeanList = new ArrayList<>();
        dpHeartRateEntriesBeanList.add(dpHeartRateEntriesBean);
        mRunData.setDp_heart_rate_entries(dpHeartRateEntriesBeanList);

    }

    /**
     * Sorts a pace in s/km into a zone tally. A larger pace is slower, and the first bound reached
     * from the top wins; for example, 800 counts as rest, and a pace between slowRun and 720
     * counts as walking.
     */
    private void fillCountFromMatchSpeed(int speed) {
        if (speed >= walking) {
            restCount++;
        } else if (speed >= slowRun) {
            walkingCount++;
        } else if (speed >= midSlowRun) {
            slowRunCount++;
        } else if (speed >= midRun) {
            midSlowRunCount++;
        } else if (speed >= fastRun) {
            midRunCount++;
        } else {
            fastRunCount++;
        }
    }

    /**
     * Sorts a heart rate into a zone tally by upper bounds: up to walkingHeart is rest, up to
     * slowRunHeart walking, and so on, with anything above fastRunHeart counted as fast. 0 is
     * ignored.
     */
    private void fillCountFromHeart(int rate) {
        if (rate == 0) {
            return;
        }
        if (rate <= walkingHeart) {
            restCount++;
        } else if (rate <= slowRunHeart) {
            walkingCount++;
        } else if (rate <= midSlowRunHeart) {
            slowRunCount++;
        } else if (rate <= midRunHeart) {
            midSlowRunCount++;
        } else if (rate <= fastRunHeart) {
            midRunCount++;
        } else {
            fastRunCount++;
        }
    }

    /**
     * Formats seconds as spoken time text: 45 gives "45秒", 65 gives "1分5秒", and 3725 gives
     * "1时2分5秒".
     */
    private String getTimeString(int seconds) {
        String format_time;
        String str_hour = String.format("%d", seconds / 3600);
        String str_minute = String.format("%d", (seconds % 3600) / 60);
        String str_second = String.format("%d", seconds % 60);

        if (Integer.parseInt(str_hour) == 0) {
            if (Integer.parseInt(str_minute) == 0) {
                format_time = String.format("%s秒", str_second);
            } else {
                format_time = String.format("%s分%s秒", str_minute, str_second);
            }
        } else {
            format_time = String.format("%s时%s分%s秒", str_hour, str_minute, str_second);
        }
        return format_time;
    }

    /**
     * Main run clock. It ticks every second from start or continue until it is cancelled on pause,
     * auto pause or stop. Each tick recomputes miss from wall-clock time instead of counting
     * ticks, so late ticks do not drift.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1471228928, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            if (isMainThread()) {
            }
            Date now = new Date();
            if (App.isResumeRunMode) {
                if (resumeBeginTime == null) {
                    resumeBeginTime = new Date();
                }
                // Resume mode measures from the first continue and adds the saved moving seconds;
                // for example, 1200 s saved and 30 s since continuing gives 1230.
                miss = now.getTime() - resumeBeginTime.getTime() - MSecondsPauseCost + resumeMovingTime * 1000.0f;
            } else {
                // Time since the start minus paused milliseconds; for example, 20 minutes since
                // the start with 120000 ms paused gives 1080 s.
                miss = now.getTime() - runStartTime.getTime() - MSecondsPauseCost;
            }

            miss = miss / 1000.0f;

            homeChronometer.setText(formatMiss((int) (miss + 0.5f)));
            // timerCounting runs after the display update and receives the same rounded seconds.
            timerCounting((int) (miss + 0.5f));
        }//每过一秒会执行一次

        @Override
        public void onFinish() {

        }//计时器结束会走这

    };
    /**
     * Penalty clock for training runs. It is started on a manual or automatic pause and cancelled
     * on continue or stop; each tick adds a second to autoPauseScore.
     */
    private CountDownTimer autoPauseWeakTimer = new CountDownTimer(1471228928, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            autoPauseScore++;

            Log.v("tag", "自动暂停扣分" + autoPauseScore);

        }//每过一秒会执行一次

        @Override
        public void onFinish() {
        }//计时器结束会走这
    };


    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Releases the map, the step listener, the strap listener and the screen receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        runHomeMap.onDestroy();
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        BleManagerSingleton.getInstance().setBleManagerListener(null);
        BleManagerSingleton.getInstance().onDestroy();
        mScreenListener.stopScreenReceiverListener();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        runHomeMap.onResume();
        // The step listener is registered again here because onPause removes it. The counter keeps
        // counting in between, so steps taken meanwhile still appear in the next reading.
        if (mSensorManager != null && mStepCountSensor != null) {
            mSensorManager.registerListener(this, mStepCountSensor, SensorManager.SENSOR_DELAY_FASTEST);//注册监听
        }
        BleManagerSingleton.getInstance().onResume();
        BleManagerSingleton.getInstance().init(this);
        if (!BleManagerSingleton.getInstance().isConnected) {
            heartConnectButton.setImageResource(R.drawable.heart_rate_ico_disactive);
            runHeartRateTextView.setText("--");
        }
        // Refreshes the session on each resume; the result arrives in getNewSessionSuccess.
        checkSessionAPI();

    }

    private void checkSessionAPI() {
        App.UpdateSessionAPI("checkSessionAPI", this);
    }

    /**
     * Session refresh callback. A refresh requested by saveUnuploadRunData retries the save.
     */
    @Override
    public void getNewSessionSuccess(String methodName) {
        if (methodName.indexOf("checkSessionAPI") >= 0) {
            MobclickAgent.reportError(this, App.gUserID + "->web/api/keep/->跑步时更新Session成功");
        } else if (methodName.indexOf("saveUnuploadRunData") >= 0) {
            saveUnuploadRunData();
            MobclickAgent.reportError(this, App.gUserID + "->RunHomeActivity强制获取userID成功");
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        runHomeMap.onPause();
        // Unregisters the step listener and pauses the strap manager while the screen is not in
        // front.
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        BleManagerSingleton.getInstance().init(this);
        BleManagerSingleton.getInstance().onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        runHomeMap.onSaveInstanceState(outState);
    }


    /**
     * Copies the female speech model and the text model from assets into mSampleDirPath, skipping
     * files that already exist.
     */
    private void initialEnv() {
        if (mSampleDirPath == null) {
            String sdcardPath = Environment.getExternalStorageDirectory().toString();
            mSampleDirPath = sdcardPath + "/" + SAMPLE_DIR_NAME;
        }
        makeDir(mSampleDirPath);
        //--------------------------------女性声音---------------------------------------------
        copyFromAssetsToSdcard(false, SPEECH_FEMALE_MODEL_NAME, mSampleDirPath + "/"
                + SPEECH_FEMALE_MODEL_NAME);
        //--------------------------------文本模型---------------------------------------------
        copyFromAssetsToSdcard(false, TEXT_MODEL_NAME, mSampleDirPath + "/"
                + TEXT_MODEL_NAME);
    }


    private void makeDir(String dirPath) {
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Copies an asset to dest when isCover is set or dest does not exist yet. Open, read and write
     * errors are only printed.
     */
    private void copyFromAssetsToSdcard(boolean isCover, String source, String dest) {
        File file = new File(dest);
        if (isCover || (!isCover && !file.exists())) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = getResources().getAssets().open(source);
                fos = new FileOutputStream(dest);
                byte[] buffer = new byte[1024];
                int size = 0;
                while ((size = is.read(buffer, 0, 1024)) >= 0) {
                    fos.write(buffer, 0, size);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Configures the shared synthesizer: this activity as listener, the model file paths, speaker
     * 0 and the default mix strategy. initTts runs only after auth succeeds, while loadModel is
     * called in either case.
     */
    private void initialTts() {
        // 获取语音合成对象实例
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        // 设置context
        mSpeechSynthesizer.setContext(this);

        // 设置语音合成状态监听器
        mSpeechSynthesizer.setSpeechSynthesizerListener(this);

        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, mSampleDirPath + "/"
                + TEXT_MODEL_NAME);

        //-------------------------------中文女性------------------------------------
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, mSampleDirPath + "/"
                + SPEECH_FEMALE_MODEL_NAME);

        // 请替换为语音开发者平台上注册应用得到的App ID (离线授权)
        mSpeechSynthesizer.setAppId("YOUR_APP_ID");
        // 请替换为语音开发者平台注册应用得到的apikey和secretkey (在线授权)
        mSpeechSynthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");

        // 设置Mix模式的合成策略
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
        // 授权检测，成功后才初始化tts
        AuthInfo authInfo = mSpeechSynthesizer.auth(TtsMode.MIX);
        if (authInfo.isSuccess()) {
            Log.v("Tag", "auth success");
            // 初始化tts
            mSpeechSynthesizer.initTts(TtsMode.MIX);
        } else {
            String errorMsg = authInfo.getTtsError().getDetailMessage();
            Log.v("Tag", "auth failed errorMsg=" + errorMsg);

        }
        // 加载离线语音模型和文本模型
        mSpeechSynthesizer.loadModel(mSampleDirPath + "/" + SPEECH_FEMALE_MODEL_NAME, mSampleDirPath + "/" + TEXT_MODEL_NAME);
    }

    @Override
    public void onSynthesizeStart(String s) {
    }

    @Override
    public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {

    }

    @Override
    public void onSynthesizeFinish(String s) {

    }

    /**
     * isFlagSpeaking decides whether new prompts are spoken at once or added to the pending list.
     * Finish and error clear it; a finish speaks the next pending prompt.
     */
    @Override
    public void onSpeechStart(String s) {
        isFlagSpeaking = true;
    }

    @Override
    public void onSpeechProgressChanged(String s, int i) {

    }

    /**
     * Ends the current prompt and speaks the oldest queued one, which sets isFlagSpeaking again
     * through onSpeechStart.
     */
    @Override
    public void onSpeechFinish(String s) {
        isFlagSpeaking = false;
        if (savedSpeakerTextArray.size() > 0) {
            mSpeechSynthesizer.speak((String) savedSpeakerTextArray.remove(0));
        }
    }

    /**
     * An error also clears the flag, so later prompts are spoken at once; queued prompts wait for
     * the next finish.
     */
    @Override
    public void onError(String s, SpeechError speechError) {
        isFlagSpeaking = false;
    }

    @OnClick(R.id.lock_screen_button)
    public void onLockScreenButtonClicked() {
    }

    /**
     * Checked means outdoor. Switching to indoor needs confirmation, and cancelling sets the
     * switch back to outdoor. Indoor runs show "--" for distance and pace and skip their display
     * updates, while fixes are still recorded.
     */
    @OnClick(R.id.inOutDoor_switch)
    public void onInOutDoorSwitchClicked() {
        if(inOutDoorSwitch.isChecked()){
            inDoorImageView.setImageResource(R.drawable.indoor_disactive_ico);
            outDoorImageView.setImageResource(R.drawable.outdoor_active_ico);
            indoorGifImageView.setVisibility(View.INVISIBLE);
            if(scheduleID!=null&&scheduleID.length()>0){
                setTitle("训练跑(室外)");
            }else{
                setTitle("自由跑(室外)");
            }
            // stop() cuts off any prompt in progress before the new mode is spoken.
            mSpeechSynthesizer.stop();
            mSpeechSynthesizer.speak("室外跑");

            runDistanceTextView.setText("0.00");
            runMatchSpeedTextView.setText("0\'0\"");
        }else{
            new MaterialDialog.Builder(this)
                    .title("确定执行室内跑?")
                    .content("室内跑无法提供地图等信息，距离和配速等无效，请连接心率带参考心率变化")

                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            inDoorImageView.setImageResource(R.drawable.indoor_active_ico);
                            outDoorImageView.setImageResource(R.drawable.outdoor_disactive_ico);
                            indoorGifImageView.setVisibility(View.VISIBLE);
                            if(scheduleID!=null&&scheduleID.length()>0){
                                setTitle("训练跑(室内)");
                            }else{
                                setTitle("自由跑(室内)");
                            }
                            mSpeechSynthesizer.stop();
                            mSpeechSynthesizer.speak("室内跑");
                            runDistanceTextView.setText("--");
                            runMatchSpeedTextView.setText("--");
                        }
                    })
                    .negativeText("取消")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            inOutDoorSwitch.setChecked(true);
                            inDoorImageView.setImageResource(R.drawable.indoor_disactive_ico);
                            outDoorImageView.setImageResource(R.drawable.outdoor_active_ico);
                            indoorGifImageView.setVisibility(View.INVISIBLE);
                            if(scheduleID!=null&&scheduleID.length()>0){
                                setTitle("训练跑(室外)");
                            }else{
                                setTitle("自由跑(室外)");
                            }
                            runDistanceTextView.setText("0.00");
                            runMatchSpeedTextView.setText("0\'0\"");
                        }
                    })
                    .show();
        }
    }




    /**
     * A poor signal asks for confirmation, and confirming starts the run at once without the
     * countdown. Otherwise the 5-second countdown runs and calls countDownOver at its end.
     */
    @OnClick(R.id.start_button)
    public void onStartButtonClicked() {
        if (GPSSignalIsPoor) {
            new MaterialDialog.Builder(this)
                    .title("当前GPS信号微弱，可能无法记录运动轨迹，是否继续?")
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            countDownOver();
                        }
                    })
                    .negativeText("取消")
                    .show();
        } else {
            threeSecondsTextView.setVisibility(View.VISIBLE);
            threeSecondsCountDownTimer.start();
        }

    }

    /**
     * Toggles between pause and continue. Continue adds the paused time to the section and the
     * run, starts a new track segment and restarts the clock. Pause closes the segments, stops the
     * clock and, for training runs, starts the penalty clock.
     */
    @OnClick(R.id.pause_button)
    public void onPauseButtonClicked() {
        if (runStatus == RunStatus.pause) {
            // Paused seconds come off the section time, so section pace covers moving time only.
            if (sectionPauseTime != null) {
                sectionTimerCount += (new Date().getTime() - sectionPauseTime.getTime()) / 1000.0f;
            }
            isPauseByManual = false;
            mPolyoptions = null;
            mpolyline = null;
            initPolyline();
            if (latestLocation != null && latestLocation.getSpeed() > 0) {
                oldLocation = latestLocation;
            }
            // In resume mode the timer counts from the first continue, and a missing pause start
            // is taken as now so no pause time is added.
            if (App.isResumeRunMode) {
                if (tempSavedPauseTimerDate == null) {
                    tempSavedPauseTimerDate = new Date();
                }
                if (resumeBeginTime == null) {
                    resumeBeginTime = new Date();
                }

            }
            // For example, a 45 s pause adds 45000 ms, and the next tick shows 45 s less than the
            // wall-clock time since the start.
            MSecondsPauseCost += (float) (new Date().getTime() - tempSavedPauseTimerDate.getTime());
            //timer重新启动
            countDownTimer.start();
            //自动暂停计时停止
            autoPauseWeakTimer.cancel();
            runStatus = RunStatus.running;
            pauseButton.setImageResource(R.drawable.stopwatch_pause_ico);

            mSpeechSynthesizer.speak("继续");

            if (latestLocation != null && latestLocation.getSpeed() >= 0) {
                oldLocation = latestLocation;
            }
            // The first continue after a resume keeps the saved stretch start; later continues use
            // now.
            if (App.isResumeRunMode && startOrContinueTime == null && mRunData.getStartOrContinueTime() != null) {
                startOrContinueTime = mRunData.getStartOrContinueTime();
            } else {
                startOrContinueTime = new Date();
            }
        } else if (runStatus == RunStatus.running) {
            polylineOptionsArray.add(mPolyoptions);
            // Blocks autoContinueRun until the user continues.
            isPauseByManual = true;
            sectionPauseTime = new Date();
            if (lineLocationsArray.size() != 0) {
                List aList = (List) lineLocationsArray.clone();
                allLineLocationsArray.add(aList);
            }
            lineLocationsArray.clear();

            // Files the snapshot of the checkpoint list, not the live list, which is cleared next.
            if (lineLocationsForLocalArray.size() != 0) {
                allLineLocationsForLocalArray.add(tempLineLocationsForLocalArray);
            }
            lineLocationsForLocalArray.clear();
            autoPauseRunCount = 0;
            if (scheduleID != null && scheduleID.length() > 0) {
                autoPauseWeakTimer.start();
            }

            countDownTimer.cancel();
            runStatus = RunStatus.pause;
            pauseButton.setImageResource(R.drawable.stopwatch_start_ico);
            mSpeechSynthesizer.speak("暂停");
            tempSavedPauseTimerDate = new Date();
            if (matchSpeedShowType == MatchSpeedShowType.currentSpeedType && inOutDoorSwitch.isChecked()) {
                runMatchSpeedTextView.setText("0'0\"");
            }
        }
    }

    @OnClick(R.id.stop_button)
    public void onStopButtonClicked() {
        // Runs shorter than 120 moving seconds outside resume mode are discarded after
        // confirmation. Longer ones are saved after confirmation, with a progress HUD shown until
        // saving ends.
        if ((int) (miss + 0.5f) < 120 && !App.isResumeRunMode) {
            new MaterialDialog.Builder(this)
                    .title("跑步时间过短，停止后将不保存！")
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            forceToStopRunAndScan(true);
                            if (isFlagSpeaking) {
                                if (savedSpeakerTextArray.size() > MAXSPEAKERARRAY) {
                                    savedSpeakerTextArray.clear();
                                    isFlagSpeaking = false;
                                    mSpeechSynthesizer.stop();
                                    mSpeechSynthesizer.speak("跑步结束");
                                } else {
                                    savedSpeakerTextArray.add("跑步结束");
                                }
                            } else {
                                mSpeechSynthesizer.speak("跑步结束");
                            }
                        }
                    })
                    .negativeText("取消")
                    .show();
        } else {
            new MaterialDialog.Builder(this)
                    .title("是否结束本次跑步")
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            hud = KProgressHUD.create(RunHomeActivity.this)
                                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                                    .setDimAmount(0.5f)
                                    .setCancellable(false)
                                    .show();

                            //恢复跑的时候计时停止了
                            if (App.isResumeRunMode && miss == 0) {
                                // A resumed run stopped before continuing still has miss at 0, so
                                // the saved moving time is used instead.
                                miss = resumeMovingTime;
                            }

                            runStopAction();
                        }
                    })
                    .negativeText("取消")
                    .show();
        }
    }

    /**
     * Finishes a run for saving. Sections and the summary are filled first, and the track segments
     * are converted for upload. The screen and clocks are reset and a summary is spoken. Training
     * runs get their final score and plan totals, and the save runs on a new thread.
     */
    private void runStopAction() {
        checkSessionAPI();
        stopDaemonService();
        stopPlayMusicService();
        // Closes the partial section without an announcement, so the summary and the section list
        // include it.
        fillSectionData(false);
        fillRunData();

        autoPauseRunCount = 0;
        autoContinueRunCount = 0;

        if (lineLocationsArray.size() != 0) {
            List aList = (List) lineLocationsArray.clone();
            allLineLocationsArray.add(aList);
        }
        lineLocationsArray.clear();

        List<LonLatEntriesData> list = new ArrayList<>();
        // In resume mode the converted segments are appended to the restored local locations list,
        // so the upload holds the track from before and after the crash.
        if (mRunData.getLocal_locations() != null) {
            if (App.isResumeRunMode) {
                list = mRunData.getLocal_locations();
            }
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        for (Object item : allLineLocationsArray) {
            if (item instanceof List) {
                LonLatEntriesData lonlat = new LonLatEntriesData();
                ArrayList<LonLatEntriesData.DataBean> points = new ArrayList<LonLatEntriesData.DataBean>();
                for (Object obj : (List) item) {
                    if (obj instanceof Map) {
                        Map subMap = (Map) obj;
                        Location aLocation = (Location) subMap.get("location");
                        Integer heartInteger = (Integer) subMap.get("heart");
                        LonLatEntriesData.DataBean bean = new LonLatEntriesData.DataBean();
                        bean.setLatitude(aLocation.getLatitude());
                        bean.setLongitude(aLocation.getLongitude());
                        bean.setSpeed(aLocation.getSpeed());
                        bean.setHeartRate(heartInteger);
                        bean.setAltitude(aLocation.getAltitude());
                        bean.setHorizontalAccuracy(aLocation.getAccuracy());
                        Date date = new Date(aLocation.getTime());
                        bean.setTimestamp(sdf.format(date));
                        points.add(bean);
                    }
                }
                lonlat.setData(points);
                list.add(lonlat);

            }
        }
        mRunData.setDp_lon_lat_entries(list);
        // Local locations are cleared once their points are in dp_lon_lat_entries.
        mRunData.setLocal_locations(null);
        runStatus = RunStatus.stop;
        savedSpeakerTextArray.clear();
        isFlagSpeaking = false;

        pauseButton.setImageResource(R.drawable.stopwatch_pause_ico);
        countDownTimer.cancel();
        autoPauseWeakTimer.cancel();
        miss = 0;
        homeChronometer.setText(formatMiss((int) (miss + 0.5f)));
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) runPlanDurationImageView.getLayoutParams();
        params.leftMargin = 0;
        runPlanDurationImageView.setLayoutParams(params);
        startButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.INVISIBLE);
        stopButton.setVisibility(View.INVISIBLE);
        aMap.clear(true);
        if(inOutDoorSwitch.isChecked()){
            runDistanceTextView.setText("0.00");
            runMatchSpeedTextView.setText("0\'0\"");
        }else{
            runDistanceTextView.setText("--");
            runMatchSpeedTextView.setText("--");
        }

        // The spoken summary uses the average pace from fillRunData; indoor runs speak only the
        // time.
        String matchSpeedString = getTimeString((int) Double.parseDouble(mRunData.getAvg_match_speed()));
        String movingTimeString = getTimeString(mRunData.getMoving_time());
        String speakerStr = String.format("结束跑步，您已经跑了%.2f公里,跑步时间%s,平均配速%s", totalDistance / 1000.0, movingTimeString, matchSpeedString);
        if(!inOutDoorSwitch.isChecked()){
            speakerStr = String.format("结束跑步，跑步时间%s", movingTimeString);
        }
        if (isFlagSpeaking) {
            if (savedSpeakerTextArray.size() > MAXSPEAKERARRAY) {
                savedSpeakerTextArray.clear();
                isFlagSpeaking = false;
                mSpeechSynthesizer.speak(speakerStr);
            } else {
                savedSpeakerTextArray.add(speakerStr);
            }
        } else {
            mSpeechSynthesizer.speak(speakerStr);
        }
        if (scheduleID != null) {
            // Score penalties are percentages of the plan time. The unrun share is deducted; for
            // example, 1500 s of a 30-minute plan costs (1800 - 1500) × 100 / 1800 = 16 points.
            // Paused seconds are deducted the same way, so 90 s costs 5. The score is then clamped
            // at 0.
            if (totalPlanTime * 60 > mRunData.getMoving_time()) {
                int tempScore = (((totalPlanTime * 60 - mRunData.getMoving_time()) * 100) / (totalPlanTime * 60));
                trainingPlanScores = trainingPlanScores - tempScore;
            }
            if (totalPlanTime != 0) {
                int pausePenalty = (autoPauseScore * 100) / (totalPlanTime * 60);
                trainingPlanScores -= pausePenalty;
            }
            if (trainingPlanScores < 0) {
                trainingPlanScores = 0;
            }
            Log.v("Tag", "获得分数" + trainingPlanScores);

            RunData.ScheduleBean scheduleBean = new RunData.ScheduleBean();
            scheduleBean.setId(scheduleID);
            mRunData.setSchedule(scheduleBean);
            mRunData.setScore("" + trainingPlanScores);
            setupPlanData();
        }

        // File writes run off the UI thread; saveUnuploadRunData posts its UI steps back to it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                saveUnuploadRunData();
            }
        }).start();
    }

    /**
     * Discards the run without saving. It clears the clock, the drawn track and the screen, and
     * rescans for the strap when isScan is set and none is connected. It also deletes the crash
     * file and the stored plan progress, so nothing is restored later.
     */
    private void forceToStopRunAndScan(boolean isScan) {
        checkSessionAPI();
        stopDaemonService();
        stopPlayMusicService();

        autoPauseRunCount = 0;
        autoContinueRunCount = 0;

        lineLocationsArray.clear();

        runStatus = RunStatus.stop;
        savedSpeakerTextArray.clear();
        isFlagSpeaking = false;
        pauseButton.setImageResource(R.drawable.stopwatch_pause_ico);
        countDownTimer.cancel();
        autoPauseWeakTimer.cancel();
        miss = 0;
        homeChronometer.setText(formatMiss((int) (miss + 0.5f)));
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) runPlanDurationImageView.getLayoutParams();
        params.leftMargin = 0;
        runPlanDurationImageView.setLayoutParams(params);
        startButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.INVISIBLE);
        stopButton.setVisibility(View.INVISIBLE);
        for (Polyline objectPolyline : mpolylinesArray) {
            objectPolyline.remove();
        }
        mpolylinesArray.clear();
        mPolyoptions = null;
        mpolyline = null;
        initPolyline();
        if(inOutDoorSwitch.isChecked()){
            runDistanceTextView.setText("0.00");
            runMatchSpeedTextView.setText("0\'0\"");
        }else{
            runDistanceTextView.setText("--");
            runMatchSpeedTextView.setText("--");
        }
        if (isScan) {
            if (!BleManagerSingleton.getInstance().isConnected) {
                BleManagerSingleton.getInstance().disConnect();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BleManagerSingleton.getInstance().init(RunHomeActivity.this);
                        BleManagerSingleton.getInstance().scan();
                    }
                }, 2000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BleManagerSingleton.getInstance().connectRemoteDevice();
                    }
                }, 5000);
            }
        }
        App.isResumeRunMode = false;
        App.isRunningStatus = false;
        inOutDoorSwitch.setClickable(true);

        if (SDCardUtils.isSDCardEnable()) {
            String filePath = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/" + LoginPreferences.KEY_CRASH_RUN_DATA + ".txt";
            FileUtils.deleteFile(filePath);
        }
        App.gLoginPreferences.remove(LoginPreferences.KEY_LOCAL_SECTION_DATA);
        App.gLoginPreferences.remove(LoginPreferences.KEY_LOCAL_PLAN_DATA);
        App.gLoginPreferences.remove(LoginPreferences.KEY_LOCAL_PLAN_AND_CREATOR_ID);
        App.gLoginPreferences.remove(LoginPreferences.KEY_LOCAL_PLAN_RUN_INDEX_AND_TIME);
    }

    /**
     * Appends mRunData to the pending-upload file, a JSON object that maps each user id to an
     * array of runs. On success it clears the crash data and stored plan progress, writes the run
     * to a temporary file and opens RunCompleteActivity. It is called from the thread started in
     * runStopAction or from the session callback.
     */
    private void saveUnuploadRunData() {
        if (!SDCardUtils.isSDCardEnable()) {
            showSaveToast("请您打开SD卡访问权限!!!");
        } else {
            // The id falls back to the stored one, with "123" as the default. Both null and "123"
            // count as missing, and the save is retried after a forced session refresh.
            if (App.gUserID == null) {
                App.gUserID = App.gLoginPreferences.getString(LoginPreferences.KEY_USERID, "123");
            }
            if (App.gUserID == null || App.gUserID.equals("123")) {
                MobclickAgent.reportError(RunHomeActivity.this, "gUserID在RunHomeActivity.java中为空");
                App.UpdateSessionAPIForce("saveUnuploadRunData", this);
                return;
            }
            String unUploadRunDataStr = null;
            try {
                String filePath = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/" + LoginPreferences.KEY_UNUPLOAD_RUNDATA + ".txt";
                unUploadRunDataStr = FileIOUtils.readFile2String(filePath);

                // If there is no file yet, a new object is written holding this user's one-run
                // array.
                if (unUploadRunDataStr == null) {
                    JSONObject pendingRuns = new JSONObject();
                    JSONArray userRuns = new JSONArray();
                    if (mRunData.getOwner() == null || mRunData.getOwner().getId() == null) {
                        RunData.OwnerBean bean = new RunData.OwnerBean();
                        bean.setId(App.gUserID);
                        mRunData.setOwner(bean);
                    }
                    userRuns.add(mRunData);
                    pendingRuns.put(App.gUserID, userRuns);
                    boolean writeResult = FileIOUtils.writeFileFromString(filePath, pendingRuns.toJSONString());
                    if (writeResult == false) {
                        showSaveToast("写入文件失败");
                        MobclickAgent.reportError(RunHomeActivity.this, App.gUserID + "->写入文件失败->" + pendingRuns.toJSONString());
                    }


                } else {
                    JSONObject pendingRuns = JSONObject.parseObject(unUploadRunDataStr);
                    JSONArray userRuns;
                    // If the file exists, the user's array is read, or a new one started, and the
                    // run is appended.
                    if (pendingRuns.getString(App.gUserID) == null) {
                        userRuns = new JSONArray();
                    } else {
                        userRuns = JSONArray.parseArray(pendingRuns.getString(App.gUserID));
                    }
                    if (userRuns != null) {
                        if (mRunData.getOwner() == null || mRunData.getOwner().getId() == null) {
                            RunData.OwnerBean bean = new RunData.OwnerBean();
                            bean.setId(App.gUserID);
                            mRunData.setOwner(bean);
                        }
                        userRuns.add(mRunData);
                        pendingRuns.put(App.gUserID, userRuns);
                        FileIOUtils.writeFileFromString(filePath, pendingRuns.toJSONString());
                    } else {
                        MobclickAgent.reportError(RunHomeActivity.this, App.gUserID + "->unUploadRunDataStr抛出异常->" + unUploadRunDataStr);
                        showSaveToast("保存出错");
                    }

                }
            } catch (Exception e1) {
                // Any failure reports the content read so far and shows a message; the crash data
                // is kept.
                MobclickAgent.reportError(RunHomeActivity.this, App.gUserID + "->unUploadRunDataStr抛出异常->" + e1.toString() + "->" + unUploadRunDataStr);

                showSaveToast("保存出错");
                return;
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hud.dismiss();
                    App.isResumeRunMode = false;
                    App.isRunningStatus = false;
                    inOutDoorSwitch.setClickable(true);

                    if (SDCardUtils.isSDCardEnable()) {
                        String filePath = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/" + LoginPreferences.KEY_CRASH_RUN_DATA + ".txt";
                        FileUtils.deleteFile(filePath);
                    }
                    App.gLoginPreferences.remove(LoginPreferences.KEY_LOCAL_SECTION_DATA);
                    App.gLoginPreferences.remove(LoginPreferences.KEY_LOCAL_PLAN_DATA);
                    App.gLoginPreferences.remove(LoginPreferences.KEY_LOCAL_PLAN_AND_CREATOR_ID);
                    App.gLoginPreferences.remove(LoginPreferences.KEY_LOCAL_PLAN_RUN_INDEX_AND_TIME);
                    // The run is handed over through a temporary file, and the intent carries only
                    // boolean flags.
                    Intent intent = new Intent();
                    intent.setClass(RunHomeActivity.this, RunCompleteActivity.class);
                    intent.putExtra("is_local_run_data_key", true);

                    if (SDCardUtils.isSDCardEnable()) {
                        String filePath = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/" + LoginPreferences.KEY_TEMP_RUNDATA_FOR_INTENT + ".txt";
                        FileIOUtils.writeFileFromString(filePath, JSON.toJSONString(mRunData));
                        intent.putExtra("run_data_key", true);
                        startActivity(intent);
                        RunHomeActivity.this.finish();
                    } else {
                        Toast.makeText(RunHomeActivity.this, "请您打开SD卡访问权限!!!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }


    /**
     * Saving runs on a background thread, so its messages are shown from the UI thread, and the
     * HUD is hidden so the screen can be used again.
     */
    private void showSaveToast(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.dismiss();
                Toast.makeText(RunHomeActivity.this, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sums the plan minutes per training type into two-decimal strings; for example, GR sections
     * of 5 and 10 minutes give "15.00". It then copies the section list into the run data.
     */
    private void setupPlanData() {
        mRunData.setSlow_run_plan("0");
        mRunData.setMid_slow_run_plan("0");
        mRunData.setMid_run_plan("0");
        mRunData.setFast_run_plan("0");
        mRunData.setWalking_plan("0");
        mRunData.setRest_plan("0");
        for (int i = 0; i < planSectionData.getInfo_list().size(); i++) {
            PlanSectionData.InfoListBean infoList = planSectionData.getInfo_list().get(i);
            if (infoList.getTraining_type().indexOf("GR") >= 0) {
                double temp = Double.parseDouble(mRunData.getSlow_run_plan());
                mRunData.setSlow_run_plan(String.format("%.2f", temp + infoList.getDuration()));
            } else if (infoList.getTraining_type().indexOf("GE") >= 0) {
                double temp = Double.parseDouble(mRunData.getMid_slow_run_plan());
                mRunData.setMid_slow_run_plan(String.format("%.2f", temp + infoList.getDuration()));
            } else if (infoList.getTraining_type().indexOf("OR") >= 0) {
                double temp = Double.parseDouble(mRunData.getMid_run_plan());
                mRunData.setMid_run_plan(String.format("%.2f", temp + infoList.getDuration()));
            } else if (infoList.getTraining_type().indexOf("RO") >= 0) {
                double temp = Double.parseDouble(mRunData.getFast_run_plan());
                mRunData.setFast_run_plan(String.format("%.2f", temp + infoList.getDuration()));
            } else if (infoList.getTraining_type().indexOf("VW") >= 0) {
                double temp = Double.parseDouble(mRunData.getWalking_plan());
                mRunData.setWalking_plan(String.format("%.2f", temp + infoList.getDuration()));
            } else if (infoList.getTraining_type().indexOf("RT") >= 0) {
                double temp = Double.parseDouble(mRunData.getRest_plan());
                mRunData.setRest_plan(String.format("%.2f", temp + infoList.getDuration()));
            }
        }
        mRunData.setInfo_list(planSectionData.getInfo_list());

    }

    /**
     * Reads a whole file into a byte array in 1000-byte chunks. Returns null when the file cannot
     * be opened or read.
     */
    public static byte[] getBytes(String filePath) {
        byte[] buffer = null;
        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }


    @OnClick(R.id.heart_connect_button)
    public void onHeartConnectButtonClicked() {
        Intent intent = new Intent();
        intent.setClass(this, HeartRateDeviceConnectActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.signal_button)
    public void onSignalButtonClicked() {
    }

    /**
     * A new options object starts a new track segment; with mpolyline null, the next redrawline
     * adds it as a separate line.
     */
    private void initPolyline() {
        mPolyoptions = new PolylineOptions();
        mPolyoptions.width(10f);
        mPolyoptions.color(Color.RED);
    }

    /**
     * Distance in metres between the last two track points, or 0 with fewer than two.
     */
    private float getPointDistance() {
        LatLng lastLatLng;
        LatLng nowLatLng;
        float betweenDistance = 0;
        int pointsSize = mPolyoptions.getPoints().size();
        if (pointsSize >= 2) {
            lastLatLng = mPolyoptions.getPoints().get(pointsSize - 2);
            nowLatLng = mPolyoptions.getPoints().get(pointsSize - 1);
            betweenDistance = AMapUtils.calculateLineDistance(lastLatLng, nowLatLng);
        }
        return betweenDistance;
    }

    /**
     * A line needs two points. The first time, it is added to the map and kept in mpolylinesArray;
     * afterwards its points are replaced.
     */
    private void redrawline() {

        if (mPolyoptions.getPoints().size() >= 2) {
            if (mpolyline != null) {
                mpolyline.setPoints(mPolyoptions.getPoints());
            } else {
                mpolyline = aMap.addPolyline(mPolyoptions);
                mpolylinesArray.add(mpolyline);

            }
        }
    }

    /**
     * Formats a pace as minutes'seconds" without padding; for example, 313 gives 5'13" and 305
     * gives 5'5". Hours are dropped, so 3725 gives 2'5".
     */
    private String timeFormatFromSeconds(int seconds) {
        StringBuffer sb = new StringBuffer();
        int temp;
        temp = (seconds % 3600) / 60;
        sb.append(temp + "'");
        temp = (seconds % 3600) % 60;
        sb.append(temp + "\"");
        return sb.toString();
    }

    /**
     * Formats seconds as HH:MM:SS with zero padding; for example, 3725 gives 01:02:05.
     */
    private String formatMiss(int miss) {
        String hh;
        if (miss / 3600 > 9) {
            hh = "" + miss / 3600;
        } else {
            hh = "0" + miss / 3600;
        }
        String mm;
        if ((miss % 3600) / 60 > 9) {
            mm = "" + (miss % 3600) / 60;
        } else {
            mm = "0" + (miss % 3600) / 60;
        }
        String ss = ((miss % 3600) % 60) > 9 ? "" + (miss % 3600) % 60 : "0" + (miss % 3600) % 60;
        return hh + ":" + mm + ":" + ss;
    }


    /**
     * 三秒倒计时animation
     */
    private CountDownTimer threeSecondsCountDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The first tick comes at once with about 4999 ms left, so the overlay shows READY,
            // then 3, 2 and 1, and GO one second after 1. onFinish hides the overlay and starts
            // the run.
            int sec = (int) (millisUntilFinished / 1000);
            Log.v("tag", "" + sec);
            if (sec == 4) {
                threeSecondsTextView.setText("READY");
            } else if (sec == 1) {
                threeSecondsTextView.setText(sec + "");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        threeSecondsTextView.setText("GO");
                    }
                }, 1000);
            } else {
                threeSecondsTextView.setText(sec + "");
            }

        }

        @Override
        public void onFinish() {
            Log.v("tag", "结束");
            threeSecondsTextView.setVisibility(View.INVISIBLE);
            countDownOver();
        }//计时器结束会走这
    };

    /**
     * Starts a run, which needs external storage for checkpoints and saving. It starts the two
     * services, speaks the first section or a start prompt, resets the per-run fields, creates
     * mRunData with the start time and starts the clock.
     */
    private void countDownOver() {
        if (!SDCardUtils.isSDCardEnable()) {
            Toast.makeText(this, "请您打开SD卡访问权限!!!", Toast.LENGTH_SHORT).show();
        } else {
            startDaemonService();
            startPlayMusicService();

            if (scheduleID != null) {
                currentRunPlanTimeCount = 0;
                recordUnusualTimes = 0;
                trainingPlanScores = 100;
                // Index 0 with false adds the first section's minutes, so currentRunPlanTimeCount
                // becomes that section's end second.
                String speakerStr = getSpeakerStringFromCurrentIndex(0, false);
                if (speakerStr.length() != 0) {
                    if (isFlagSpeaking) {
                        if (savedSpeakerTextArray.size() > MAXSPEAKERARRAY) {
                            savedSpeakerTextArray.clear();
                            isFlagSpeaking = false;
                            mSpeechSynthesizer.stop();
                            mSpeechSynthesizer.speak(speakerStr);
                        } else {
                            savedSpeakerTextArray.add(speakerStr);
                        }
                    } else {
                        mSpeechSynthesizer.speak(speakerStr);
                    }
                }
            } else {
                if (isFlagSpeaking) {
                    if (savedSpeakerTextArray.size() > MAXSPEAKERARRAY) {
                        savedSpeakerTextArray.clear();
                        isFlagSpeaking = false;
                        mSpeechSynthesizer.stop();
                        mSpeechSynthesizer.speak("开始跑步");
                    } else {
                        savedSpeakerTextArray.add("开始跑步");
                    }
                } else {
                    mSpeechSynthesizer.speak("开始跑步");
                }
            }
            runStatus = RunStatus.running;
            miss = 0;
            homeChronometer.setText(formatMiss((int) (miss + 0.5f)));
            MSecondsPauseCost = 0;
            // The moving-time clock measures from here, with no paused time yet.
            runStartTime = new Date();
            countDownTimer.start();
            startButton.setVisibility(View.INVISIBLE);
            pauseButton.setVisibility(View.VISIBLE);
            stopButton.setVisibility(View.VISIBLE);
            mRunData = new RunData();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            mRunData.setStart_time(sdf.format(new Date()));

            startOrContinueTime = new Date();
            sectionStartTime = new Date();
            sectionPauseTime = new Date();
            sectionDistance = 0;
            sectionTimerCount = 0;
            totalDistance = 0;
            resumeMovingTime = 0;

            maxSpeed = 0;
            minSpeed = 0;
            maxHeartRate = 0;
            minHeartRate = 0;
            latestHeartRate = 0;
            App.isRunningStatus = true;

            // The indoor/outdoor choice is locked until the run stops or is discarded.
            inOutDoorSwitch.setClickable(false);

            isSpeak30Or0Flag = false;
            // The step baseline is taken from the next sensor reading.
            stepStart = -999;
            stepIgnoreCount = 0;
            oldPedometerSteps = 0;
            localSteps = 0;
            if (latestLocation != null && latestLocation.getSpeed() >= 0) {
                oldLocation = latestLocation;
            }

            autoPauseRunCount = 0;
            autoPauseScore = 0;
            autoContinueRunCount = 0;
            altitudeUpSum = 0;
            altitudeDownSum = 0;
            isUnusualPoint = false;
            isPauseByManual = false;
            isFlagSpeaking = false;
            savedSpeakerTextArray.clear();
            // Calls disConnect only when no strap is connected, leaving a connected strap in use.
            stopScanHeartRateDevice();
            int distanceAlert = App.gLoginPreferences.getInt(LoginPreferences.KEY_SPEAKER_DISTANCE_ALERT, 0);
            speakerAlertDistance = distanceAlert;
            speakerAlertSessionDistance = 0;
        }

    }

    private void stopScanHeartRateDevice() {
        if (!BleManagerSingleton.getInstance().isConnected) {
            BleManagerSingleton.getInstance().disConnect();
        }
    }

    /**
     * 锁屏监听
     */
    private ScreenReceiverUtil.SreenStateListener mScreenStateListener = new ScreenReceiverUtil.SreenStateListener() {
        // When the screen turns on, the activity that mScreenManager started when the screen went
        // off is finished.
        @Override
        public void onSreenOn() {
            mScreenManager.finishActivity();
        }

        // When the screen turns off, mScreenManager starts its activity.
        @Override
        public void onSreenOff() {
            mScreenManager.startActivity();
        }

        @Override
        public void onUserPresent() {
        }
    };
}
