/*
 * Shows and edits a user's five heart-rate training zones and their target paces, all held in one
 * shared HeartZoneData object. On creation it fetches the stored record with OkGo, from cache
 * first and then from the network, and copies it into the views while isFillingFields holds the
 * change listeners back. Edits to the max heart rate, morning pulse, zone fields, switch and pace
 * pickers write back into that object, and some of them recompute all five zones. The Done menu
 * item checks that the values rise in order and posts them with Retrofit. An empty record leads to
 * an age-based default upload and a refetch, and a session timeout retries through
 * getNewSessionSuccess.
 */
package com.calnedor.readygo;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.qqtheme.framework.picker.LinkagePicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnedor.readygo.entity.HeartZoneData;
import com.calnedor.readygo.entity.PersonalInfoData;
import com.calnedor.readygo.preferences.LoginPreferences;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Implements App.UpdateSessionCallBack so that, after App refreshes an expired session, App can
 * call getNewSessionSuccess here with the name of the request to repeat.
 */
public class TrainingIntervalActivity extends AppCompatActivity implements App.UpdateSessionCallBack{

    @BindView(R.id.morningPulse_textView)
    EditText morningPulseTextView;
    @BindView(R.id.moringPulse_switch)
    Switch moringPulseSwitch;
    @BindView(R.id.max_heartRate_textView)
    EditText maxHeartRateTextView;
    @BindView(R.id.scanHeartRate_button)
    ImageButton scanHeartRateButton;
    @BindView(R.id.textView25)
    TextView textView25;
    @BindView(R.id.textView26)
    TextView textView26;
    @BindView(R.id.slowRun_button)
    Button slowRunButton;
    @BindView(R.id.imageView5)
    ImageView imageView5;
    @BindView(R.id.textView27)
    TextView textView27;
    @BindView(R.id.midSlowRun_button)
    Button midSlowRunButton;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.textView28)
    TextView textView28;
    @BindView(R.id.midRun_button)
    Button midRunButton;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.textView29)
    TextView textView29;
    @BindView(R.id.fastRun_button)
    Button fastRunButton;
    @BindView(R.id.imageView8)
    ImageView imageView8;
    @BindView(R.id.textView30)
    TextView textView30;
    @BindView(R.id.veryFastRun_button)
    Button veryFastRunButton;
    @BindView(R.id.imageView9)
    ImageView imageView9;
    /**
     * The five zone fields hold the lower heart-rate bound of each zone. The Done check requires
     * them to rise strictly from slowRunEdit to veryFastRunEdit and to stay below the max heart
     * rate.
     */
    @BindView(R.id.slowRun_edit)
    EditText slowRunEdit;
    @BindView(R.id.midSlowRun_edit)
    EditText midSlowRunEdit;
    @BindView(R.id.midRun_edit)
    EditText midRunEdit;
    @BindView(R.id.fastRun_edit)
    EditText fastRunEdit;
    @BindView(R.id.veryFastRun_edit)
    EditText veryFastRunEdit;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout constraintLayout2;

    /**
     * Null until a cache or network response parses, so every listener checks it before use. Its
     * returns bean is what the Done item serializes, so an edit must land there to be saved.
     */
    private HeartZoneData heartZoneData;
    private int savedEdit;

    /**
     * True while a response is being copied into the views. This keeps the setText and setChecked
     * calls made then from firing the listeners below, which would write values back or recompute
     * all zones from half-filled fields.
     */
    private boolean isFillingFields=false;

    /**
     * A non-cancellable spinner shown from onCreate. Only the network onSuccess and onError of the
     * fetch dismiss it; the cache callback does not.
     */
    private KProgressHUD hud;

    /**
     * Tells selectMatchSpeed which pace the picker is editing. This chooses the ordering checks
     * that apply and which bean field and button receive the result.
     */
    private enum ButtonType{SLOWBUTTON,MIDSLOWBUTTON,MIDBUTTON,FASTBUTTON,VERYFASTBUTTON};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_interval);
        // Must run after setContentView. It fills the @BindView fields and attaches the @OnClick,
        // @OnTextChanged and @OnCheckedChanged handlers, which all read those fields.
        ButterKnife.bind(this);
        setTitle("训练区间");

        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null)
        {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Shown before the fetch begins and kept until the network result arrives. Because of
        // setCancellable(false), the back key does not dismiss it.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f)
                .setCancellable(false)
                .show();
        getHeartRateZoneAPI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking expects this call to be paired with MobclickAgent.onPause on each
        // activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the OkGo requests tagged with this activity, which are the fetch and the default
        // upload, so their callbacks do not touch destroyed views. The Retrofit submit call
        // carries no such tag.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Closes the screen without posting anything. Edits that were not submitted
                // through Done are lost with the activity.
                finish();

                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one always-visible text item. Its own click listener validates the bean and submits
        // it.
        MenuItem nextItem = menu.add("完成");
        nextItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        nextItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The checks below run in this order and stop at the first failure. Each failure
                // shows a toast and leaves the screen open; the bean is posted only when every
                // check passes.
                if(heartZoneData==null)
                {
                    Toast.makeText(TrainingIntervalActivity.this,"heartZoneData为空",Toast.LENGTH_SHORT).show();
                }
                else if((heartZoneData.getReturns().getMax_heart_rate()<140)||(heartZoneData.getReturns().getMax_heart_rate()>240))
                {
                    Toast.makeText(TrainingIntervalActivity.this,"最高心率请输入140-240之间的数",Toast.LENGTH_SHORT).show();
                }
                else if((heartZoneData.getReturns().getMorning_pluse()!=0)&&((heartZoneData.getReturns().getMorning_pluse()<30)||(heartZoneData.getReturns().getMorning_pluse()>90)))
                {
                    Toast.makeText(TrainingIntervalActivity.this,"晨脉请输入30-90之间的数",Toast.LENGTH_SHORT).show();
                }
                else if((heartZoneData.getReturns().getMorning_pluse()==0)&&(heartZoneData.getReturns().getSlow_heart_rate()<30))
                {
                    Toast.makeText(TrainingIntervalActivity.this,"最低慢跑心率不能小于30",Toast.LENGTH_SHORT).show();
                }
                else if((heartZoneData.getReturns().getMorning_pluse()>0)&&(heartZoneData.getReturns().getSlow_heart_rate()<=heartZoneData.getReturns().getMorning_pluse()))
                {
                    Toast.makeText(TrainingIntervalActivity.this,"最低慢跑心率不能小于"+heartZoneData.getReturns().getMorning_pluse(),Toast.LENGTH_SHORT).show();
                }
                else if(heartZoneData.getReturns().getSlow_heart_rate()>=heartZoneData.getReturns().getMid_slow_heart_rate())
                {
                    Toast.makeText(TrainingIntervalActivity.this,"最低慢跑心率不能大于等于"+heartZoneData.getReturns().getMid_slow_heart_rate(),Toast.LENGTH_SHORT).show();
                }
                else if(heartZoneData.getReturns().getMid_slow_heart_rate()>=heartZoneData.getReturns().getMid_heart_rate())
                {
                    Toast.makeText(TrainingIntervalActivity.this,"最低中速慢跑心率不能大于等于"+heartZoneData.getReturns().getMid_heart_rate(),Toast.LENGTH_SHORT).show();
                }
                else if(heartZoneData.getReturns().getMid_heart_rate()>=heartZoneData.getReturns().getFast_heart_rate())
                {
                    Toast.makeText(TrainingIntervalActivity.this,"最低中速跑心率不能大于等于"+heartZoneData.getReturns().getFast_heart_rate(),Toast.LENGTH_SHORT).show();
                }
                else if(heartZoneData.getReturns().getFast_heart_rate()>=heartZoneData.getReturns().getFastest_heart_rate())
                {
                    Toast.makeText(TrainingIntervalActivity.this,"最低快跑心率不能大于等于"+heartZoneData.getReturns().getFastest_heart_rate(),Toast.LENGTH_SHORT).show();
                }
                else if(heartZoneData.getReturns().getFastest_heart_rate()>=heartZoneData.getReturns().getMax_heart_rate())
                {
                    Toast.makeText(TrainingIntervalActivity.this,"最高快跑心率不能大于等于"+heartZoneData.getReturns().getMax_heart_rate(),Toast.LENGTH_SHORT).show();
                }
                else {
                    // Only the returns bean is serialized, which matches the object that
                    // uploadDefaultHeartZone posts to the same create endpoint.
                    String json = JSON.toJSONString(heartZoneData.getReturns());
                    RequestBody zoneBody = RequestBody.create(MediaType.parse("application/json"),json);

                    // No converter factory is added, and none is needed, because the call takes a
                    // RequestBody and returns a raw ResponseBody.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl("https://api.runzone.example/")
                            .build();
                    createHeartRateZoneIntf heartRateZoneService = retrofit.create(createHeartRateZoneIntf.class);
                    // The session token goes into the URL path through createHeartRateZoneIntf. A
                    // new Retrofit instance is built on each Done tap.
                    Call<ResponseBody> call = heartRateZoneService.createHeartRateZonePost(App.gSessionA,zoneBody);
                    call.enqueue(new retrofit2.Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // Retrofit gives a null body for non-2xx responses, and that case
                                // counts as a failed submit.
                                if (response.body() == null) {
                                    Toast.makeText(TrainingIntervalActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                String tempResponse = response.body().string();
                                // A body without the text resultMsg is taken as success and closes
                                // the screen. A body containing it is shown as a failure and
                                // reported to analytics with the user id and the raw response.
                                if(tempResponse.indexOf("resultMsg")<0)
                                {
                                    finish();
                                }
                                else
                                {
                                    Toast.makeText(TrainingIntervalActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                                    MobclickAgent.reportError(TrainingIntervalActivity.this,App.gUserID+"->dp_heart_rate_zone.create->"+tempResponse);
                                }

                            } catch (IOException e) {
                                // Reading the body can throw IOException. It is only printed, and
                                // the screen stays open without a toast.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {

                            System.out.println(t.getMessage());
                            // Network or conversion failures end here. The screen stays open so
                            // the user can tap Done again.
                            Toast.makeText(TrainingIntervalActivity.this,"提交出错",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // Returning false leaves the click unconsumed, so Android also passes it to
                // onOptionsItemSelected, whose default branch forwards it to the superclass.
                return false;
            }
        });

        return true;
    }

    /**
     * Acts only when the field holds exactly three characters. Typing 1, 18, 185 therefore acts
     * only at 185, and a two-digit value is never stored by this listener.
     */
    @OnTextChanged(R.id.max_heartRate_textView)
    void onMaxHeartRateTextChanged(CharSequence text) {
        if(!isFillingFields)
        {
            if(text.length()==3&&heartZoneData!=null)
            {
                if(text.length()>0)
                {
                    int textInt = Integer.parseInt(text.toString());
                    heartZoneData.getReturns().setMax_heart_rate(textInt);

                    // With the morning-pulse switch on, the zones come from getFixedMaxHeartRate's
                    // age-based maximum plus the morning pulse field, not from the typed value.
                    // The typed value is still kept in the bean as max_heart_rate.
                    if(moringPulseSwitch.isChecked())
                    {
                        if(morningPulseTextView.getText().length()==0)
                            updateFourZoneWithMaxHeartRate(getFixedMaxHeartRate(),0);
                        else
                            updateFourZoneWithMaxHeartRate(getFixedMaxHeartRate(),Integer.parseInt(morningPulseTextView.getText().toString()));
                    }
                    else
                    {
                        // With the switch off, the zones are fractions of the typed maximum with a
                        // resting pulse of 0. updateFourZoneWithMaxHeartRate rewrites all five
                        // zone fields and bean values.
                        updateFourZoneWithMaxHeartRate(Integer.parseInt(maxHeartRateTextView.getText().toString()),0);
                    }
                }
            }
        }
    }

    @OnTextChanged(R.id.morningPulse_textView)
    void onMoringPulseTextChanged(CharSequence text) {
        if(!isFillingFields)
        {
            // Unlike the other listeners, this one reports a missing heartZoneData to analytics
            // and shows a toast on every keystroke.
            if(heartZoneData==null)
            {
                MobclickAgent.reportError(this,App.gUserID+"->heartZoneData为空");
                Toast.makeText(this,"heartZoneData为空",Toast.LENGTH_SHORT).show();
            }
            else {
                // Acts only at exactly two characters. A value such as 6 is ignored, while 60 is
                // stored and may trigger a recompute.
                if (text.length() == 2) {
                    if (text.length() > 0) {
                        int textInt = Integer.parseInt(text.toString());
                        heartZoneData.getReturns().setMorning_pluse(textInt);
                        // Recomputes with the age-based maximum if the switch is on. Otherwise it
                        // uses the typed maximum with pulse 0, and only when that field has text.
                        // In both cases updateFourZoneWithMaxHeartRate then reads the pulse field
                        // again and stores it.
                        if (moringPulseSwitch.isChecked()) {
                            if (morningPulseTextView.getText().length() == 0)
                                updateFourZoneWithMaxHeartRate(getFixedMaxHeartRate(), 0);
                            else {
                                int moringPulse = Integer.parseInt(morningPulseTextView.getText().toString());
                                updateFourZoneWithMaxHeartRate(getFixedMaxHeartRate(), moringPulse);
                            }
                        } else if (maxHeartRateTextView.getText().length() > 0) {
                            updateFourZoneWithMaxHeartRate(Integer.parseInt(maxHeartRateTextView.getText().toString()), 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * The five zone listeners share one pattern: non-empty text is parsed and stored in its bean
     * field, and clearing a field keeps the last stored value. They also fire when
     * updateFourZoneWithMaxHeartRate sets the fields, and then they write the same numbers it
     * stores.
     */
    @OnTextChanged(R.id.slowRun_edit)
    void onSlowRunTextChanged(CharSequence text) {
        if(!isFillingFields)
        {
            if(text.length()>0&&heartZoneData!=null)
            {
                int textInt = Integer.parseInt(text.toString());
                heartZoneData.getReturns().setSlow_heart_rate(textInt);
            }
        }
    }


    @OnTextChanged(R.id.midSlowRun_edit)
    void onMidSlowRunTextChanged(CharSequence text) {
        if(!isFillingFields)
        {
            if(text.length()>0&&heartZoneData!=null)
            {
                int textInt = Integer.parseInt(text.toString());
                heartZoneData.getReturns().setMid_slow_heart_rate(textInt);
            }
        }
    }

    @OnTextChanged(R.id.midRun_edit)
    void onMidRunTextChanged(CharSequence text) {
        if(!isFillingFields)
        {
            if(text.length()>0&&heartZoneData!=null)
            {
                int textInt = Integer.parseInt(text.toString());
                heartZoneData.getReturns().setMid_heart_rate(textInt);
            }
        }
    }

    @OnTextChanged(R.id.fastRun_edit)
    void onFastRunTextChanged(CharSequence text) {
        if(!isFillingFields)
        {
            if(text.length()>0&&heartZoneData!=null)
            {
                int textInt = Integer.parseInt(text.toString());
                heartZoneData.getReturns().setFast_heart_rate(textInt);
            }
        }
    }

    @OnTextChanged(R.id.veryFastRun_edit)
    void onVeryFastRunTextChanged(CharSequence text) {
        if(!isFillingFields)
        {
            if(text.length()>0&&heartZoneData!=null)
            {
                int textInt = Integer.parseInt(text.toString());
                heartZoneData.getReturns().setFastest_heart_rate(textInt);
            }
        }
    }


    /**
     * Opens DetectHeartRateActivity with startActivity. No result is read back, so this screen's
     * data does not change on return.
     */
    @OnClick(R.id.scanHeartRate_button)
    public void onScanHeartRateButtonClicked() {
        Intent activityIntent=new Intent();
        activityIntent.setClass(this, DetectHeartRateActivity.class);
        startActivity(activityIntent);
    }

    /**
     * Each pace button opens the picker on the zone's stored seconds per kilometre. If no data has
     * loaded, the tap does nothing.
     */
    @OnClick(R.id.slowRun_button)
    public void onSlowRunButtonClicked() {
        if(heartZoneData!=null)
            selectMatchSpeed(heartZoneData.getReturns().getSlow_speed(),ButtonType.SLOWBUTTON);
    }

    @OnClick(R.id.midSlowRun_button)
    public void onMidSlowRunButtonClicked() {
        if(heartZoneData!=null)
            selectMatchSpeed(heartZoneData.getReturns().getMid_slow_speed(),ButtonType.MIDSLOWBUTTON);
    }

    @OnClick(R.id.midRun_button)
    public void onMidRunButtonClicked() {
        if(heartZoneData!=null)
            selectMatchSpeed(heartZoneData.getReturns().getMid_speed(),ButtonType.MIDBUTTON);
    }

    @OnClick(R.id.fastRun_button)
    public void onFastRunButtonClicked() {
        if(heartZoneData!=null)
            selectMatchSpeed(heartZoneData.getReturns().getFast_speed(),ButtonType.FASTBUTTON);
    }

    @OnClick(R.id.veryFastRun_button)
    public void onVeryFastRunButtonClicked() {
        if(heartZoneData!=null)
            selectMatchSpeed(heartZoneData.getReturns().getFastest_speed(),ButtonType.VERYFASTBUTTON);
    }

    /**
     * Ignored while filling from a response, so restoring the saved switch state does not
     * recompute the zones.
     */
    @OnCheckedChanged(R.id.moringPulse_switch)
    public void onMoringPulseSwitchCheckedChanged(boolean isChecked) {
        if(!isFillingFields&&heartZoneData!=null)
        {
            Log.v("晨脉");
            if(isChecked)
            {
                // The flag is stored as the string Y or N in is_count_pluse, and the loaders turn
                // the switch on when the string contains Y.
                heartZoneData.getReturns().setIs_count_pluse("Y");
                if(morningPulseTextView.getText().length()==0)
                    updateFourZoneWithMaxHeartRate(getFixedMaxHeartRate(),0);
                else
                    updateFourZoneWithMaxHeartRate(getFixedMaxHeartRate(),Integer.parseInt(morningPulseTextView.getText().toString()));
            }
            else
            {
                heartZoneData.getReturns().setIs_count_pluse("N");
                // Turning the switch off recomputes from the typed maximum with pulse 0, but only
                // if that field has text. Otherwise the zones stay as they were.
                if(maxHeartRateTextView.getText().length()>0)
                    updateFourZoneWithMaxHeartRate(Integer.parseInt(maxHeartRateTextView.getText().toString()),0);
            }
        }
    }

    /**
     * Shows a two-column minute and second picker preset to the given pace in seconds. On pick, it
     * checks the new pace against the neighbouring zones before storing it in the bean and the
     * button label.
     */
    private void selectMatchSpeed(final int seconds,final ButtonType buttonType)
    {
        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {


            @Override
            public boolean isOnlyTwo() {
                // True limits the picker to two columns, minutes and seconds.
                return true;
            }

            @Override
            public List<String> provideFirstData() {
                ArrayList<String> firstList = new ArrayList<>();
                // Both columns list 0 to 59, so a list index equals its numeric value and
                // setSelectedIndex can take minutes and seconds directly.
                for(int i=0;i<60;i++) {
                    firstList.add(""+i);
                }
                return firstList;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                ArrayList<String> secondList = new ArrayList<>();
                for(int i=0;i<60;i++) {
                    secondList.add(""+i);
                }

                return secondList;
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return null;
            }
        };
        LinkagePicker picker = new LinkagePicker(this, provider);
        picker.setLabel("分","秒");
        // Splits the seconds into picker indices; 330 gives minutes 5 and second 30. The modulo
        // 3600 drops whole hours, so 3700 would show as 1 and 40. Both results already fall in 0
        // to 59, the range the clamps enforce.
        int minutes = seconds%3600/60;
        if(minutes>59)
            minutes = 59;
        int second  = ((seconds%3600)%60);
        if(second>59)
            second = 59;
        picker.setSelectedIndex(minutes,second);
        picker.setOnStringPickListener(new LinkagePicker.OnStringPickListener() {
            @Override
            public void onPicked(String first, String second, String third) {
                // The picked strings are the list entries themselves, so 5 and 30 give 5*60+30 =
                // 330 seconds.
                int allSeconds = Integer.parseInt(first)*60+Integer.parseInt(second);

                // More seconds means a slower pace. The slow zone must therefore take more seconds
                // than midSlow and at most 720, which is 12 minutes per kilometre.
                if(buttonType==ButtonType.SLOWBUTTON)
                {
                    if(allSeconds<=heartZoneData.getReturns().getMid_slow_speed())
                    {
                        Toast.makeText(TrainingIntervalActivity.this,"不能小于等于"+midSlowRunButton.getText().toString(),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else if(allSeconds>(60*12))
                    {
                        Toast.makeText(TrainingIntervalActivity.this,"不能大于12分/公里",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // midSlow must lie strictly between mid and slow.
                if(buttonType==ButtonType.MIDSLOWBUTTON)
                {
                    if(allSeconds<=heartZoneData.getReturns().getMid_speed())
                    {
                        Toast.makeText(TrainingIntervalActivity.this,"不能小于等于"+midRunButton.getText().toString(),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else if(allSeconds>=heartZoneData.getReturns().getSlow_speed())
                    {
                        Toast.makeText(TrainingIntervalActivity.this,"不能大于等于"+slowRunButton.getText().toString(),Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // mid must be above fast and may not exceed midSlow.
                if(buttonType==ButtonType.MIDBUTTON)
                {
                    if(allSeconds<=heartZoneData.getReturns().getFast_speed())
                    {
                        Toast.makeText(TrainingIntervalActivity.this,"不能小于等于"+fastRunButton.getText().toString(),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else if(allSeconds>heartZoneData.getReturns().getMid_slow_speed())
                    {
                        Toast.makeText(TrainingIntervalActivity.this,"不能大于等于"+midSlowRunButton.getText().toString(),Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // fast must be above fastest and may not exceed mid.
                if(buttonType==ButtonType.FASTBUTTON)
                {
                    if(allSeconds<=heartZoneData.getReturns().getFastest_speed())
                    {
                        Toast.makeText(TrainingIntervalActivity.this,"不能小于等于"+veryFastRunButton.getText().toString(),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else if(allSeconds>heartZoneData.getReturns().getMid_speed())
                    {
                        Toast.makeText(TrainingIntervalActivity.this,"不能大于等于"+midRunButton.getText().toString(),Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The fastest pace must be above 0 seconds and may not exceed the fast pace.
                if(buttonType==ButtonType.VERYFASTBUTTON)
                {
                    if(allSeconds==0)
                    {
                        Toast.makeText(TrainingIntervalActivity.this,"不能等于0秒",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else if(allSeconds>heartZoneData.getReturns().getFast_speed())
                    {
                        Toast.makeText(TrainingIntervalActivity.this,"不能大于等于"+fastRunButton.getText().toString(),Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The label uses the picked strings unpadded, so 330 seconds reads 5分30秒/公里. This
                // is the same form timeFormatFromSeconds builds when the minutes are non-zero.
                String text = first+"分"+second+"秒/公里";
                switch (buttonType)
                {
                    case SLOWBUTTON:
                        heartZoneData.getReturns().setSlow_speed(allSeconds);
                        slowRunButton.setText(text);
                        break;
                    case MIDSLOWBUTTON:
                        heartZoneData.getReturns().setMid_slow_speed(allSeconds);
                        midSlowRunButton.setText(text);
                        break;
                    case MIDBUTTON:
                        heartZoneData.getReturns().setMid_speed(allSeconds);
                        midRunButton.setText(text);
                        break;
                    case FASTBUTTON:
                        heartZoneData.getReturns().setFast_speed(allSeconds);
                        fastRunButton.setText(text);
                        break;
                    case VERYFASTBUTTON:
                        heartZoneData.getReturns().setFastest_speed(allSeconds);
                        veryFastRunButton.setText(text);
                        break;
                }
            }
        });
        picker.show();
    }

    /**
     * Formats seconds for the pace labels, dropping whole hours. 270 gives 4分30秒, while 45 gives
     * just 45秒 because the minutes part is added only when non-zero.
     */
    private String timeFormatFromSeconds(int seconds)
    {
        StringBuffer sb=new StringBuffer();

        int minutes = seconds%3600/60;
        if(minutes>0)
        {
            sb.append(""+minutes+"分");
        }
        int second  = ((seconds%3600)%60);
        // For non-negative input this is always true, so the seconds are always appended. A whole
        // number of minutes such as 300 gives 5分0秒.
        if(second>=0)
        {
            sb.append(""+second+"秒");
        }

        return sb.toString();
    }

    /**
     * Reads the stored user info on each call and returns an age-based maximum heart rate. It is
     * used whenever the morning-pulse switch drives a recompute.
     */
    private int getFixedMaxHeartRate()
    {
        // Returned when no user info is stored, or when its birthday is missing or has four
        // characters or fewer.
        int maxHeartRate = 185;

        //训练心率区间设置默认值为实时从个人中心个人信息中获取
        String userInfo = App.gLoginPreferences.getString(LoginPreferences.KEY_USER_INFO,null);
        if(userInfo!=null)
        {
            PersonalInfoData mPersonalInfoData = JSON.parseObject(userInfo,PersonalInfoData.class);
            Calendar now = Calendar.getInstance();
            // The first four characters are parsed as the birth year, and the result is 220 minus
            // the difference in calendar years; a difference of 30 gives 190. Month and day are
            // ignored.
            if(mPersonalInfoData.getBirthday()!=null&&(mPersonalInfoData.getBirthday().length()>4))
            {
                int birthdayYear = Integer.parseInt(mPersonalInfoData.getBirthday().substring(0,4));
                maxHeartRate = 220-(now.get(Calendar.YEAR)-birthdayYear);
            }
        }
        return maxHeartRate;
    }

    /**
     * Writes five zone floors into the edit fields and the bean. Each is 0.6, 0.7, 0.8, 0.9 or
     * 0.95 of the reserve between maxHeartRate and morningPulse, added back to morningPulse and
     * rounded by adding 0.5 before truncating.
     */
    private void updateFourZoneWithMaxHeartRate(int maxHeartRate,int morningPulse)
    {
        // Example with a max of 190 and a pulse of 60: the reserve is 130, so 0.6*130+60+0.5 =
        // 138.5 gives 138. The next zones are 151, 164 and 177, and 123.5+60+0.5 = 184 gives the
        // top zone. With pulse 0 and a max of 185, the values are 111, 130, 148, 167 and 176.
        int hr60=(int)(((maxHeartRate-morningPulse))*0.6+morningPulse+0.5);

        slowRunEdit.setText(""+hr60);

        int hr70=(int)(((maxHeartRate-morningPulse))*0.7+morningPulse+0.5);

        midSlowRunEdit.setText(""+hr70);

        int hr80=(int)(((maxHeartRate-morningPulse))*0.8+morningPulse+0.5);

        midRunEdit.setText(""+hr80);

        int hr90=(int)(((maxHeartRate-morningPulse))*0.9+morningPulse+0.5);

        fastRunEdit.setText(""+hr90);

        int hr95=(int)(((maxHeartRate-morningPulse))*0.95+morningPulse+0.5);

        veryFastRunEdit.setText(""+hr95);

        // The stored morning pulse comes from the text field, not from the morningPulse argument.
        // A call with 0 while the field reads 60 still stores 60. An empty field stores 0, which
        // the Done check treats as no pulse.
        String morningTextStr = morningPulseTextView.getText().toString();
        if(morningTextStr==null||morningTextStr.isEmpty())
        {
            heartZoneData.getReturns().setMorning_pluse(0);
        }
        else
        {
            // Parsed as a float and then truncated, so text such as 60.5 would store 60.
            float moringFloat = Float.parseFloat(morningTextStr);
            heartZoneData.getReturns().setMorning_pluse((int)moringFloat);
        }
        // Storing the zones here keeps the bean correct on its own, even though the zone listeners
        // also fire on the setText calls above.
        heartZoneData.getReturns().setSlow_heart_rate(hr60);
        heartZoneData.getReturns().setMid_slow_heart_rate(hr70);
        heartZoneData.getReturns().setMid_heart_rate(hr80);
        heartZoneData.getReturns().setFast_heart_rate(hr90);
        heartZoneData.getReturns().setFastest_heart_rate(hr95);
    }

    /**
     * Retrofit description of the query endpoint, with the session in the path and the user id as
     * the id query. getHeartRateZoneAPI builds the same URL by hand for OkGo.
     */
    public interface getHeartRateZoneIntf
    {
        @GET("web/api/invoke/{session}/dp_heart_rate_zone.queryMyDataSingle")
        Call<ResponseBody> getHeartRateZoneGet(@Path("session") String session, @Query("id") String id );
    }

    /**
     * Fetches the user's zone record. It runs again after a session refresh and after a default
     * record is uploaded, so the form refills each time.
     */
    public void getHeartRateZoneAPI() {
        String url = "https://api.runzone.example/"+String.format("web/api/invoke/%s/dp_heart_rate_zone.queryMyDataSingle",App.gSessionA);
        // FIRST_CACHE_THEN_REQUEST delivers any cached response to onCacheSuccess and then
        // requests the network, whose result lands in onSuccess or onError. tag(this) lets
        // onDestroy cancel it.
        OkGo.<String>get(url).tag(this)
                .params("id",App.gUserID)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // Dismissed before parsing, so the spinner goes away whichever branch
                        // follows.
                        hud.dismiss();
                        String tempResponse = response.body();
                        // A session timeout asks App for a new session and passes this method's
                        // name. App then calls getNewSessionSuccess, which runs the fetch again.
                        if(tempResponse.indexOf("server.error.session_timeout")>=0)
                        {
                            App.UpdateSessionAPI("getHeartRateZoneAPI",TrainingIntervalActivity.this);
                        }
                        else if(tempResponse.indexOf("returns")<0)
                        {
                            // A response without a returns field means no zones are stored. It is
                            // reported to analytics with the raw text.
                            Toast.makeText(TrainingIntervalActivity.this,"服务器无心率区间",Toast.LENGTH_SHORT).show();
                            MobclickAgent.reportError(TrainingIntervalActivity.this,App.gUserID+"->dp_heart_rate_zone.queryMyDataSingle->"+tempResponse);

                            // Only an empty JSON object leads to creating defaults. Any other body
                            // without returns leaves the form empty and heartZoneData null.
                            if(tempResponse.equals("{}"))
                            {
                                String userInfo = App.gLoginPreferences.getString(LoginPreferences.KEY_USER_INFO,null);
                                if(userInfo!=null)
                                {
                                    PersonalInfoData mPersonalInfoData = JSON.parseObject(userInfo,PersonalInfoData.class);

                                    if(mPersonalInfoData.getBirthday()!=null&&(mPersonalInfoData.getBirthday().length()>4))
                                    {
                                        uploadDefaultHeartZone(mPersonalInfoData.getBirthday());
                                    }
                                    else
                                    {
                                        // Without a usable birthday, a fixed fallback birthday
                                        // string is used. If no user info is stored at all,
                                        // nothing is uploaded.
                                        uploadDefaultHeartZone("1985-01-01");
                                    }
                                }
                            }
                        }
                        else
                        {
                            // The raw response is saved in preferences under KEY_HEART_RATE_ZONE
                            // before parsing, even if parsing then yields null.
                            App.gLoginPreferences.put(LoginPreferences.KEY_HEART_RATE_ZONE,tempResponse);
                            heartZoneData = JSON.parseObject(tempResponse,HeartZoneData.class);
                            if(heartZoneData==null)
                            {
                                Toast.makeText(TrainingIntervalActivity.this,"服务器无心率区间",Toast.LENGTH_SHORT).show();
                                MobclickAgent.reportError(TrainingIntervalActivity.this,App.gUserID+"->dp_heart_rate_zone.queryMyDataSingle->"+tempResponse);

                            }
                            else
                            {
                                // The flag stays up across every setText and setChecked below, so
                                // no listener recomputes or overwrites the freshly loaded bean. A
                                // morning pulse of zero is shown as an empty field.
                                isFillingFields = true;
                                maxHeartRateTextView.setText(""+heartZoneData.getReturns().getMax_heart_rate());
                                if(heartZoneData.getReturns().getMorning_pluse()==0)
                                    morningPulseTextView.setText("");
                                else
                                    morningPulseTextView.setText(""+heartZoneData.getReturns().getMorning_pluse());
                                slowRunEdit.setText(""+heartZoneData.getReturns().getSlow_heart_rate());
                                midSlowRunEdit.setText(""+heartZoneData.getReturns().getMid_slow_heart_rate());
                                midRunEdit.setText(""+heartZoneData.getReturns().getMid_heart_rate());
                                fastRunEdit.setText(""+heartZoneData.getReturns().getFast_heart_rate());
                                veryFastRunEdit.setText(""+heartZoneData.getReturns().getFastest_heart_rate());

                                slowRunButton.setText(timeFormatFromSeconds(heartZoneData.getReturns().getSlow_speed())+"/公里");
                                midSlowRunButton.setText(timeFormatFromSeconds(heartZoneData.getReturns().getMid_slow_speed())+"/公里");
                                midRunButton.setText(timeFormatFromSeconds(heartZoneData.getReturns().getMid_speed())+"/公里");
                                fastRunButton.setText(timeFormatFromSeconds(heartZoneData.getReturns().getFast_speed())+"/公里");
                                veryFastRunButton.setText(timeFormatFromSeconds(heartZoneData.getReturns().getFastest_speed())+"/公里");

                                // The switch is on when is_count_pluse contains Y, matching the Y
                                // or N that the switch listener writes.
                                if(heartZoneData.getReturns().getIs_count_pluse().indexOf("Y")>=0)
                                {
                                    moringPulseSwitch.setChecked(true);
                                }
                                else
                                {
                                    moringPulseSwitch.setChecked(false);
                                }

                                // Cleared only after all the views are set, so later user edits go
                                // through the listeners again.
                                isFillingFields = false;
                            }
                        }

                    }

                    // Runs before the network result when a cache entry exists, and fills the form
                    // the same way so data shows at once. It neither dismisses the HUD nor writes
                    // preferences, and the network onSuccess may later replace heartZoneData.
                    @Override
                    public void onCacheSuccess(com.lzy.okgo.model.Response<String> response) {
                        String tempResponse = response.body();
                        // A cached body is used only if it contains a returns field and no session
                        // timeout message.
                        if((tempResponse.indexOf("returns")>=0)&&(tempResponse.indexOf("server.error.session_timeout")<0))
                        {
                            heartZoneData = JSON.parseObject(tempResponse,HeartZoneData.class);
                            if (heartZoneData != null) {
                                isFillingFields = true;
                                maxHeartRateTextView.setText("" + heartZoneData.getReturns().getMax_heart_rate());
                                if (heartZoneData.getReturns().getMorning_pluse() == 0)
                                    morningPulseTextView.setText("");
                                else
                                    morningPulseTextView.setText("" + heartZoneData.getReturns().getMorning_pluse());
                                slowRunEdit.setText("" + heartZoneData.getReturns().getSlow_heart_rate());
                                midSlowRunEdit.setText("" + heartZoneData.getReturns().getMid_slow_heart_rate());
                                midRunEdit.setText("" + heartZoneData.getReturns().getMid_heart_rate());
                                fastRunEdit.setText("" + heartZoneData.getReturns().getFast_heart_rate());
                                veryFastRunEdit.setText("" + heartZoneData.getReturns().getFastest_heart_rate());

                                slowRunButton.setText(timeFormatFromSeconds(heartZoneData.getReturns().getSlow_speed()) + "/公里");
                                midSlowRunButton.setText(timeFormatFromSeconds(heartZoneData.getReturns().getMid_slow_speed()) + "/公里");
                                midRunButton.setText(timeFormatFromSeconds(heartZoneData.getReturns().getMid_speed()) + "/公里");
                                fastRunButton.setText(timeFormatFromSeconds(heartZoneData.getReturns().getFast_speed()) + "/公里");
                                veryFastRunButton.setText(timeFormatFromSeconds(heartZoneData.getReturns().getFastest_speed()) + "/公里");

                                if (heartZoneData.getReturns().getIs_count_pluse().indexOf("Y") >= 0) {
                                    moringPulseSwitch.setChecked(true);
                                } else {
                                    moringPulseSwitch.setChecked(false);
                                }

                                isFillingFields = false;
                            }
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        // On a network error only the HUD is dismissed. heartZoneData keeps
                        // whatever the cache callback parsed, which may still be null.
                        hud.dismiss();
                    }
                });

    }

    /**
     * Creates a default zone record from an age-based maximum and posts it to the create endpoint.
     * If the server accepts it, the fetch runs again to load the new record into the form.
     */
    private void uploadDefaultHeartZone(String birthday)
    {
        // This local variable shadows the field, so the field stays null until the follow-up fetch
        // parses the server's copy.
        HeartZoneData heartZoneData = loadMaxHeartRateAndMorningPulseWithBirthday(birthday);
        heartZoneData.getReturns().setUser(App.gUserID);
        String jsonStr = JSONObject.toJSONString(heartZoneData.getReturns());
        OkGo.<String>post("https://api.runzone.example/"+String.format("web/api/invoke/%s/dp_heart_rate_zone.create",App.gSessionA)).tag(this)
                .upJson(jsonStr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String tempResponse = response.body();
                        // A response containing #message is treated as an error and reported to
                        // analytics, with no retry and no toast.
                        if(tempResponse.indexOf("#message")>=0)
                        {
                            MobclickAgent.reportError(TrainingIntervalActivity.this,App.gUserID+"->dp_heart_rate_zone.create->"+tempResponse);
                        }
                        else
                        {
                            getHeartRateZoneAPI();
                        }
                    }

                    // Upload errors are dropped, so the form stays empty.
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {

                    }
                });
    }

    /**
     * Builds default zones from a birthday string whose first four characters are the year; a
     * string of four characters or fewer gives a max of 220. A year difference of 35 gives 185.
     * The morning pulse is 0.
     */
    private HeartZoneData loadMaxHeartRateAndMorningPulseWithBirthday(String birthday)
    {
        Calendar now = Calendar.getInstance();
        int maxHeartRate = 220;
        if(birthday.length()>4)
        {
            int birthdayYear = Integer.parseInt(birthday.substring(0,4));
            maxHeartRate = 220-(now.get(Calendar.YEAR)-birthdayYear);
        }
        return loadFourZoneWithMaxHeartRate(maxHeartRate,0);
    }

    /**
     * Uses the same rounding formula as updateFourZoneWithMaxHeartRate, but fills a new bean
     * instead of the views and adds default paces.
     */
    private HeartZoneData loadFourZoneWithMaxHeartRate(int maxHeartRate,int morningPulse)
    {
        int hr60=(int)(((maxHeartRate-morningPulse))*0.6+morningPulse+0.5);
        int hr70=(int)(((maxHeartRate-morningPulse))*0.7+morningPulse+0.5);
        int hr80=(int)(((maxHeartRate-morningPulse))*0.8+morningPulse+0.5);
        int hr90=(int)(((maxHeartRate-morningPulse))*0.9+morningPulse+0.5);
        int hr95=(int)(((maxHeartRate-morningPulse))*0.95+morningPulse+0.5);

        HeartZoneData heartZoneData = new HeartZoneData();
        HeartZoneData.ReturnsBean returnsBean = new HeartZoneData.ReturnsBean();
        returnsBean.setMax_heart_rate(maxHeartRate);
        returnsBean.setMorning_pluse(morningPulse);
        returnsBean.setSlow_heart_rate(hr60);
        returnsBean.setMid_slow_heart_rate(hr70);
        returnsBean.setMid_heart_rate(hr80);
        returnsBean.setFast_heart_rate(hr90);
        returnsBean.setFastest_heart_rate(hr95);
        // Default paces in seconds per kilometre are 8:30, 6:30, 5:30, 4:30 and 3:30. They
        // strictly decrease from slow to fastest, and the slow one stays under the 720-second
        // limit, so they satisfy the picker's checks.
        returnsBean.setSlow_speed(510);
        returnsBean.setMid_slow_speed(390);
        returnsBean.setMid_speed(330);
        returnsBean.setFast_speed(270);
        returnsBean.setFastest_speed(210);
        heartZoneData.setReturns(returnsBean);

        return heartZoneData;
    }

    /**
     * Retrofit description used by the Done item: a POST to the create endpoint with the session
     * in the path and a raw body.
     */
    public interface createHeartRateZoneIntf
    {
        @POST("web/api/invoke/{session}/dp_heart_rate_zone.create")
        Call<ResponseBody> createHeartRateZonePost(@Path("session") String session, @Body RequestBody body);
    }

    /**
     * App calls this after a session refresh with the name that was passed to UpdateSessionAPI.
     * Only a name containing getHeartRateZoneAPI retries the fetch.
     */
    @Override
    public void getNewSessionSuccess(String methodName) {
        if(methodName.indexOf("getHeartRateZoneAPI")>=0)
        {
            getHeartRateZoneAPI();
        }
    }
}
