/*
 * Robolectric tests that drive the app's run screen through free runs, plan-based training runs,
 * stopping and saving, and resuming after the process is killed. RunJobsTest uses Driver to sign
 * in, follow started activities and read view text. RunKit plays the devices: each simulated
 * second advances the main looper, feeds a GPS fix, a step-counter event and a heart-strap
 * notification, and moves the activity's Date fields back so its wall-clock timer sees one second
 * pass. RunKit's static fields carry that device state from call to call within a test, and setUp
 * clears them before each test. A test opens a screen (openFreeRun or openPlanDay), calls start,
 * optionally strapOn, then run; stopping writes a pending run that pendingRuns reads back.
 */
package com.calnedor.readygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.calnedor.readygo.entity.PlanDetailData;
import com.calnedor.readygo.entity.PlanSectionData;
import com.calnedor.readygo.preferences.LoginPreferences;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/** Free run, training run, stop and save, resume. */
@RunWith(RobolectricTestRunner.class)
public class RunJobsTest {

    /**
     * MAC address of the heart strap: openFreeRun puts it in the device white list, and strapOn
     * looks up the GATT connections made to it.
     */
    static final String STRAP = "00:11:22:33:44:55";

    /**
     * Runs before each test, so every test starts from a reset backend and from cleared run flags,
     * strap singleton and device state.
     */
    @Before
    public void setUp() throws Exception {
        Driver.startBackend();
        Driver.backend("reset");
        RunKit.reset();
    }

    /** Countdown, then time, distance, pace, heart rate follow what is fed in; pause and continue; indoor. */
    @Test
    public void freeRunOutdoorsAndIndoors() {
        BottomNavActivity home = Driver.signIn();
        // With the speed type preference at 2, the speed field is expected to be labelled as
        // average pace per km.
        App.gLoginPreferences.put(LoginPreferences.KEY_SPEED_TYPE, 2);
        RunHomeActivity run = RunKit.openFreeRun(home);
        assertEquals("自由跑(室外)", run.getTitle().toString());
        assertEquals("平均配速(/km)", Driver.text(run, R.id.speed_type_textView));

        RunKit.start(run);
        RunKit.strapOn(run);
        RunKit.heart = 150;
        // Each tick at 4.0 m/s moves about 4 m, so 250 ticks give about 1000 m, hence the
        // 0.98–1.01 km window. That is 250 s per km, or 4'10", which is why the pace text must
        // start with 4'1.
        RunKit.run(run, 250, 4.0);
        assertEquals("00:04:10", Driver.text(run, R.id.home_chronometer));
        assertEquals("150", Driver.text(run, R.id.run_heartRate_textView));
        double km = Double.parseDouble(Driver.text(run, R.id.run_distance_textView));
        assertTrue("distance " + km, km > 0.98 && km < 1.01);
        // average pace: 250 s over ~1 km
        assertTrue(Driver.text(run, R.id.run_matchSpeed_textView), Driver.text(run, R.id.run_matchSpeed_textView).startsWith("4'1"));

        // The first click pauses the run. Ticks at speed -1 send no fix and add no steps, and the
        // chronometer must stay at 00:04:10; the second click continues the run for 5 more
        // seconds.
        Driver.click(run, R.id.pause_button);
        RunKit.run(run, 30, -1);
        assertEquals("00:04:10", Driver.text(run, R.id.home_chronometer));
        Driver.click(run, R.id.pause_button);
        RunKit.run(run, 5, 4.0);
        assertEquals("00:04:15", Driver.text(run, R.id.home_chronometer));
        // back asks to end the run and keeps the screen
        run.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        MaterialDialog back = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否结束本次跑步", back.getTitleView().getText().toString());
        assertTrue(!run.isFinishing());
        // The negative button dismisses the dialog and leaves the run as it was.
        back.getActionButton(DialogAction.NEGATIVE).performClick();

        // indoor: asks first, then shows no distance or pace
        run.finish();
        // A new screen is opened from home for the indoor case.
        RunHomeActivity indoor = RunKit.openFreeRun(home);
        Driver.click(indoor, R.id.inOutDoor_switch);
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定执行室内跑?", ask.getTitleView().getText().toString());
        // The title only changes after the confirmation, and idle lets the posted work run.
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        RunKit.idle();
        assertEquals("自由跑(室内)", indoor.getTitle().toString());
        RunKit.start(indoor);
        // Fixes are still fed at 4 m/s, yet indoors distance and pace must read "--".
        RunKit.run(indoor, 20, 4.0);
        assertEquals("00:00:20", Driver.text(indoor, R.id.home_chronometer));
        assertEquals("--", Driver.text(indoor, R.id.run_distance_textView));
        assertEquals("--", Driver.text(indoor, R.id.run_matchSpeed_textView));
    }

    /** A plan day's sections load from the backend and guide the run: plan bar, progress, pace scoring, auto-pause. */
    @Test
    public void trainingRunFromPlanDay() {
        BottomNavActivity home = Driver.signIn();
        // The auto-pause preference is set so the still ticks later in this test pause the run.
        App.gLoginPreferences.put(LoginPreferences.KEY_AUTO_PAUSE_ALERT, 1);
        TrainingPlanSectionActivity section = openPlanDay(home);
        Driver.click(section, R.id.session_startRun_button);
        // The start intent carries the day's sections as JSON; the test parses them to total the
        // planned minutes and check the section types.
        Intent toRun = Driver.nextStarted(section);
        PlanSectionData day = JSON.parseObject(toRun.getStringExtra("schedule_data_key"), PlanSectionData.class);
        RunHomeActivity run = Driver.follow(section, RunHomeActivity.class);
        assertTrue(section.isFinishing());
        assertEquals("训练跑(室外)", run.getTitle().toString());
        int total = 0;
        for (PlanSectionData.InfoListBean s : day.getInfo_list()) {
            total += s.getDuration();
        }
        assertEquals(total + "分钟", Driver.text(run, R.id.run_planDuration_textView));
        // The plan bar must hold one child view per section.
        assertEquals(day.getInfo_list().size(), ((ViewGroup) run.findViewById(R.id.run_planContent_linearLayout)).getChildCount());
        assertEquals("VW", day.getInfo_list().get(0).getTraining_type());
        assertTrue(day.getInfo_list().get(1).getTraining_type().matches("GR|GE|OR|RO"));

        RunKit.start(run);
        View marker = run.findViewById(R.id.run_planDuration_imageView);
        // the walking warm-up, then 100 s of the next section far slower than its pace zone
        int warmUp = day.getInfo_list().get(0).getDuration() * 60;
        // The 100 s after the warm-up fall in the second section at only 1.0 m/s.
        RunKit.run(run, warmUp + 100, 1.0);
        int left = ((ViewGroup.MarginLayoutParams) marker.getLayoutParams()).leftMargin;
        // A positive left margin shows the progress marker has moved along the plan bar.
        assertTrue("marker at " + left, left > 0);
        // standing still: auto-pause after 6 still ticks; moving again continues the run
        RunKit.run(run, 8, 0);
        String stopped = Driver.text(run, R.id.home_chronometer);
        RunKit.run(run, 20, 0);
        assertEquals(stopped, Driver.text(run, R.id.home_chronometer));
        RunKit.run(run, 5, 1.0);
        assertTrue(!stopped.equals(Driver.text(run, R.id.home_chronometer)));

        Driver.click(run, R.id.stop_button);
        MaterialDialog end = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否结束本次跑步", end.getTitleView().getText().toString());
        end.getActionButton(DialogAction.POSITIVE).performClick();
        // Waits until the run screen starts its next activity, which happens only after the save.
        Driver.waitFor(() -> Driver.nextStarted(run) != null);
        JSONObject saved = RunKit.pendingRuns(App.gUserID).getJSONObject(0);
        assertEquals(toRun.getStringExtra("scheduleID_key"), saved.getJSONObject("schedule").getString("id"));
        int moving = saved.getIntValue("moving_time");
        // 100 at the start; a point per 25 ticks out of the pace zone; the missed plan share; the auto-paused seconds' share
        int expected = 100 - (moving - warmUp - 10) / 25 - (total * 60 - moving) * 100 / (total * 60) - 20 * 100 / (total * 60);
        assertTrue("score " + saved.getString("score") + " expected about " + expected, Math.abs(Integer.parseInt(saved.getString("score")) - expected) <= 1);
    }

    /** A runner with no stored heart zones gets through the notice 30 s before the next section. */
    @Test
    public void trainingRunWithoutStoredZones() {
        TrainingPlanSectionActivity section = openPlanDay(Driver.signIn());
        Driver.click(section, R.id.session_startRun_button);
        RunHomeActivity run = Driver.follow(section, RunHomeActivity.class);
        // The zones are removed after the screen opens but before the countdown.
        App.gLoginPreferences.remove(LoginPreferences.KEY_HEART_RATE_ZONE);
        RunKit.start(run);
        // 280 s passes the point 30 s before the 300 s warm-up ends. A chronometer at 00:04:40
        // shows the notice did not stop the timer.
        RunKit.run(run, 5 * 60 - 20, 1.0);
        assertEquals("00:04:40", Driver.text(run, R.id.home_chronometer));
    }

    /** Under two minutes the run is discarded after the warning; a longer one is saved as a pending run and its result opens. */
    @Test
    public void stopDiscardsShortRunAndSavesLongerOne() {
        BottomNavActivity home = Driver.signIn();
        RunHomeActivity run = RunKit.openFreeRun(home);
        RunKit.start(run);
        // 60 s is under the two-minute limit, so stop shows the discard warning instead of the end
        // dialog.
        RunKit.run(run, 60, 3.0);
        Driver.click(run, R.id.stop_button);
        MaterialDialog warn = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("跑步时间过短，停止后将不保存！", warn.getTitleView().getText().toString());
        warn.getActionButton(DialogAction.POSITIVE).performClick();
        RunKit.idle();
        assertEquals("00:00:00", Driver.text(run, R.id.home_chronometer));
        assertEquals(View.VISIBLE, run.findViewById(R.id.start_button).getVisibility());
        // pendingRuns returns null when no pending-runs file can be read, so nothing was saved.
        assertNull(RunKit.pendingRuns(App.gUserID));

        // A second run on the same screen, with the strap connected before the countdown.
        RunKit.strapOn(run);
        RunKit.start(run);
        RunKit.heart = 140;
        RunKit.run(run, 60, 3.0);
        RunKit.heart = 175;
        // The phases give 60 + 120 = 180 moving seconds and 60·3 + 120·7.5 = 1080 m, inside
        // 1050–1090. At 3 steps per moving tick the count is about 540, checked as 537 ±3. Heart
        // shares are 60/180 = 33 and 120/180 = 66.
        RunKit.run(run, 120, 7.5);
        Driver.click(run, R.id.stop_button);
        MaterialDialog end = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否结束本次跑步", end.getTitleView().getText().toString());
        end.getActionButton(DialogAction.POSITIVE).performClick();
        Driver.waitFor(() -> Driver.nextStarted(run) != null);
        Intent result = Driver.nextStarted(run);
        assertEquals(RunCompleteActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("is_local_run_data_key", false));
        assertTrue(run.isFinishing());

        JSONArray pending = RunKit.pendingRuns(App.gUserID);
        assertEquals(1, pending.size());
        JSONObject saved = pending.getJSONObject(0);
        assertEquals(180, saved.getIntValue("moving_time"));
        assertEquals(2, saved.getJSONArray("dp_run_section_entries").size());
        double metres = saved.getDoubleValue("distance");
        assertTrue("distance " + metres, metres > 1050 && metres < 1090);
        // The last argument is the delta of assertEquals(double, double, double), so the step
        // count may differ by up to 3.
        assertEquals(3 * 179, saved.getIntValue("step_number"), 3);
        assertEquals(175, saved.getIntValue("max_heart_rate"));
        assertEquals(140, saved.getIntValue("min_heart_rate"));
        assertTrue(saved.getIntValue("calorie") > 0);
        JSONObject heart = saved.getJSONArray("dp_heart_rate_entries").getJSONObject(0);
        JSONObject speed = saved.getJSONArray("dp_speed_entries").getJSONObject(0);
        // heart shares over the strap's readings (140 for a third, 175 for two thirds of the time)
        assertEquals("33", heart.getString("mid_slow_run"));
        assertEquals("66", heart.getString("fast_run"));
        // pace shares by the stored zone: 3 m/s (5'33") and 7.5 m/s (2'13"), none at rest
        assertEquals("0", speed.getString("rest"));
        assertTrue(speed.getIntValue("mid_slow_run") > 0 && speed.getIntValue("fast_run") > 0);
        JSONArray track = saved.getJSONArray("dp_lon_lat_entries").getJSONObject(0).getJSONArray("data");
        // The track must hold most of the 180 fixes that were fed.
        assertTrue(track.size() > 170);
        // fixes from 15:30 on read as afternoon
        assertTrue(track.getJSONObject(0).getString("timestamp"), track.getJSONObject(0).getString("timestamp").contains(" 15:3"));
    }

    /** A pending-runs file left empty by an interrupted write: the save fails, says so and frees the screen. */
    @Test
    public void failedSaveIsShown() {
        RunHomeActivity run = RunKit.openFreeRun(Driver.signIn());
        // An empty pending-runs file is written before the run starts.
        FileIOUtils.writeFileFromString(SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/" + LoginPreferences.KEY_UNUPLOAD_RUNDATA + ".txt", "");
        RunKit.start(run);
        // 121 s is just over two minutes, so stop takes the save path rather than the discard
        // warning.
        RunKit.run(run, 121, 3.0);
        Driver.click(run, R.id.stop_button);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Driver.waitFor(() -> "保存出错".equals(Driver.toast()));
        // After the failure the latest dialog must no longer be showing.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    /** After the app was killed mid-run, the next start brings the run back paused with its data; it continues to a normal stop. */
    @Test
    public void resumeAfterKill() throws Exception {
        BottomNavActivity home = Driver.signIn();
        // a training-run screen left before its start leaves no plan for the resume
        TrainingPlanSectionActivity section = openPlanDay(home);
        Driver.click(section, R.id.session_startRun_button);
        RunHomeActivity training = Driver.follow(section, RunHomeActivity.class);
        // Only the down event is sent; the screen must finish because the run was never started.
        training.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(training.isFinishing());
        RunHomeActivity run = RunKit.openFreeRun(home);
        RunKit.start(run);
        RunKit.run(run, 335, 3.0);
        // the process dies: its timer stops with it
        Field timer = RunHomeActivity.class.getDeclaredField("countDownTimer");
        timer.setAccessible(true);
        ((android.os.CountDownTimer) timer.get(run)).cancel();
        RunKit.reset();

        BottomNavActivity again = Driver.launch();
        // Two seconds of looper time let the new home screen redirect to the run screen it brings
        // back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RunHomeActivity back = Driver.follow(again, RunHomeActivity.class);
        assertEquals("00:05:29", Driver.text(back, R.id.home_chronometer));
        assertEquals("0.98", Driver.text(back, R.id.run_distance_textView));
        // The restored screen is paused: five more ticks must leave the time unchanged.
        assertEquals(View.VISIBLE, back.findViewById(R.id.pause_button).getVisibility());
        RunKit.run(back, 5, 3.0);
        assertEquals("still paused", "00:05:29", Driver.text(back, R.id.home_chronometer));

        // This click continues the run. The 16 + 15 moving seconds take 329 s to 360 s, or
        // 00:06:00, matching the saved moving_time; the 10 paused ticks in between send no fixes.
        Driver.click(back, R.id.pause_button);
        RunKit.run(back, 16, 3.0);
        // a second pause and continue keeps the time run since the first
        Driver.click(back, R.id.pause_button);
        RunKit.run(back, 10, -1);
        Driver.click(back, R.id.pause_button);
        RunKit.run(back, 15, 3.0);
        assertEquals("00:06:00", Driver.text(back, R.id.home_chronometer));
        Driver.click(back, R.id.stop_button);
        MaterialDialog end = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否结束本次跑步", end.getTitleView().getText().toString());
        end.getActionButton(DialogAction.POSITIVE).performClick();
        Driver.waitFor(() -> Driver.nextStarted(back) != null);
        JSONObject saved = RunKit.pendingRuns(App.gUserID).getJSONObject(0);
        assertEquals(360, saved.getIntValue("moving_time"));
        assertTrue(saved.getDoubleValue("distance") > 1050);
        // After a normal stop, both the stored plan sections and the crash-run file must be gone.
        assertNull(App.gLoginPreferences.getString(LoginPreferences.KEY_LOCAL_SECTION_DATA, null));
        assertNull(FileIOUtils.readFile2String(SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/" + LoginPreferences.KEY_CRASH_RUN_DATA + ".txt"));
    }

    /** Home 训练跑 → the plan → a day to do that starts with a 5-minute walk and goes on with a run section. */
    @SuppressWarnings("unchecked")
    private static TrainingPlanSectionActivity openPlanDay(BottomNavActivity home) {
        // Opens the plan from home and waits until its list holds more than 7 items, which shows
        // the backend data has loaded.
        home.findViewById(R.id.training_run_btn).performClick();
        TrainingPlanDetailActivity plan = Driver.follow(home, TrainingPlanDetailActivity.class);
        RecyclerView days = plan.findViewById(R.id.trainingPlanDetail_RecyclerView);
        Driver.waitFor(() -> ((BaseQuickAdapter<?, ?>) days.getAdapter()).getData().size() > 7);
        List<?> items = ((BaseQuickAdapter<?, ?>) days.getAdapter()).getData();
        Map<String, Map<String, Object>> schedules = Driver.table("schedules");
        // Scans for schedule items with status 2 and no run data, then checks their sections in
        // the backend's "schedules" table. The last match wins, and its adapter position is one
        // past its data index. With no match, pos stays -1 and there is no view holder to click.
        int pos = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof PlanDetailData.InfoListBean.SchedulesBean
                    && ((PlanDetailData.InfoListBean.SchedulesBean) items.get(i)).getStatus() == 2
                    && ((PlanDetailData.InfoListBean.SchedulesBean) items.get(i)).getRun_data() == null) {
                List<Map<String, Object>> secs = (List<Map<String, Object>>) schedules.get(((PlanDetailData.InfoListBean.SchedulesBean) items.get(i)).getId()).get("sections");
                if (secs.size() > 1 && "VW".equals(secs.get(0).get("training_type")) && Integer.valueOf(5).equals(secs.get(0).get("duration"))
                        && String.valueOf(secs.get(1).get("training_type")).matches("GR|GE|OR|RO")) {
                    pos = i + 1;
                }
            }
        }
        days.scrollToPosition(pos);
        // 50 ms of looper time lets the list lay out the scrolled item before its view holder is
        // fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        days.findViewHolderForAdapterPosition(pos).itemView.performClick();
        TrainingPlanSectionActivity section = Driver.follow(plan, TrainingPlanSectionActivity.class);
        // Returns only once the section screen has inflated its section views.
        Driver.waitFor(() -> ((ViewGroup) section.findViewById(R.id.session_LinearLayout)).getChildCount() > 0);
        return section;
    }
}

/** Drives a run as the devices would: the clock, the GPS, the step counter and the heart strap. */
final class RunKit {

    /**
     * Heart rate sent on each tick, but only while a strap is connected and the value is above
     * zero.
     */
    static int heart;
    /**
     * Cumulative step-counter value, raised by 3 on each tick with a positive speed.
     */
    static float steps;
    /**
     * Current latitude; longitude stays fixed at 121.5.
     */
    static double lat;
    /**
     * Time in ms stamped on fixes and on sensor events, moved on 1000 ms per tick.
     */
    static long clock;
    static float accuracy;
    /**
     * Real wall time at the previous tick, or 0 when no tick has run since reset.
     */
    static long lastReal;

    private RunKit() {
    }

    /** A fresh process: no run flags, no strap singleton left from an earlier test; a strap paired before, a step counter, GPS on. */
    static void reset() throws Exception {
        App.isResumeRunMode = false;
        App.isRunningStatus = false;
        // The static singleton field is nulled by reflection so the app builds a new
        // BleManagerSingleton.
        Field f = BleManagerSingleton.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        heart = 0;
        accuracy = 10;
        strapGatt = null;
        steps = 10000;
        lat = 31.2;
        // fixes are stamped from an afternoon on
        clock = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-05-06 15:30").getTime();
        lastReal = 0;
        Context app = RuntimeEnvironment.getApplication();
        // The Bluetooth adapter is enabled and a step-counter sensor is registered for the run
        // screen to find.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
    }

    static RunHomeActivity openFreeRun(BottomNavActivity home) {
        // A JSON array holding the strap address, so the strap counts as paired before the screen
        // opens.
        App.gLoginPreferences.put(LoginPreferences.KEY_DEVICE_WHITE_LIST, "[\"" + RunJobsTest.STRAP + "\"]");
        home.findViewById(R.id.free_run_btn).performClick();
        return Driver.follow(home, RunHomeActivity.class);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Start: the READY/3/2/1/GO countdown, then the run. */
    static void start(RunHomeActivity a) {
        Driver.click(a, R.id.start_button);
        assertEquals(View.VISIBLE, a.findViewById(R.id.three_seconds_textView).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("READY", Driver.text(a, R.id.three_seconds_textView));
        // After 1 s the text reads READY, and after 3 more it reads 1, with the start button still
        // visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("1", Driver.text(a, R.id.three_seconds_textView));
        assertEquals(View.VISIBLE, a.findViewById(R.id.start_button).getVisibility());
        // Taken just before the final second, so the first run tick measures real time from the
        // moment of GO.
        lastReal = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.start_button).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.three_seconds_textView).getVisibility());
    }

    /** The strap the user paired before connects when the run screen rescans, and sends readings. */
    static BluetoothGatt strapOn(RunHomeActivity a) {
        // Seven seconds of looper time let the screen rescan. The latest GATT connection to the
        // strap is then reported as connected, and keeping it in strapGatt makes run send heart
        // readings.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        BluetoothGatt gatt = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(RunJobsTest.STRAP)).getBluetoothGatts().get(shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(RunJobsTest.STRAP)).getBluetoothGatts().size() - 1);
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        idle();
        strapGatt = gatt;
        return gatt;
    }

    /**
     * Null until strapOn connects, and cleared again by reset.
     */
    static BluetoothGatt strapGatt;

    /**
     * Lets seconds pass, one a time: each second a GPS fix at the given speed (none when negative),
     * a step reading and, with the strap on, a heart reading. The run's timer reads wall time (new
     * Date()), so as the looper's clock moves one second on, the run's stored times are moved one
     * second back.
     */
    static void run(RunHomeActivity a, int seconds, double speed) {
        for (int i = 0; i < seconds; i++) {
            long now = System.currentTimeMillis();
            // Shifts by 1000 ms minus the real time since the last tick. For example, if 30 ms of
            // real time passed, dates move 970 ms back, and with those 30 ms the run sees 1000 ms.
            // The first tick after reset shifts the full 1000.
            shiftDates(a, 1000 - (lastReal == 0 ? 0 : now - lastReal));
            lastReal = now;
            clock += 1000;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (speed >= 0) {
                // A degree of latitude is taken as 111320 m, so speed in m/s becomes degrees per
                // tick.
                lat += speed / 111320.0;
                Location loc = new Location(LocationManager.GPS_PROVIDER);
                loc.setLatitude(lat);
                loc.setLongitude(121.5);
                loc.setAccuracy(accuracy);
                loc.setSpeed((float) speed);
                loc.setTime(clock);
                shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(loc);
                // Speed 0 sends a fix but adds no steps; a negative speed sends no fix, yet the
                // unchanged step count is still sent below.
                steps += speed > 0 ? 3 : 0;
            }
            SensorManager sm = (SensorManager) a.getSystemService(Context.SENSOR_SERVICE);
            Sensor counter = sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            // The sensor timestamp is in nanoseconds, derived from clock in ms.
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[] {steps}).setTimestamp(clock * 1000000L).build());
            if (strapGatt != null && heart > 0) {
                // This is the Bluetooth Heart Rate Measurement characteristic. A flags byte of 0
                // means an 8-bit value in the second byte, so heart has to fit in one byte.
                BluetoothGattCharacteristic hr = new BluetoothGattCharacteristic(UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
                hr.setValue(new byte[] {0, (byte) heart});
                shadowOf(strapGatt).getGattCallback().onCharacteristicChanged(strapGatt, hr);
            }
            // Runs the handlers that the fix, step and heart callbacks posted within this tick.
            idle();
        }
    }

    private static void shiftDates(RunHomeActivity a, long millis) {
        // An identity set ensures that a Date shared by two fields is moved only once. Only fields
        // declared exactly as Date on RunHomeActivity itself are shifted.
        Set<Date> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        try {
            for (Field f : RunHomeActivity.class.getDeclaredFields()) {
                if (f.getType() == Date.class) {
                    f.setAccessible(true);
                    Date d = (Date) f.get(a);
                    if (d != null && seen.add(d)) {
                        d.setTime(d.getTime() - millis);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** The pending runs of a user in ReadyGo/key_unupload_rundata.txt. */
    static JSONArray pendingRuns(String userId) {
        // The file holds one JSON object keyed by user id. A file that cannot be read gives null,
        // as does a user with no entry.
        String s = FileIOUtils.readFile2String(SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/" + LoginPreferences.KEY_UNUPLOAD_RUNDATA + ".txt");
        return s == null ? null : JSON.parseObject(s).getJSONArray(userId);
    }
}
