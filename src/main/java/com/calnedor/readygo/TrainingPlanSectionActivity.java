/*
 * Shows one training-plan session. It fetches the schedule description for the schedule id passed
 * in the intent and adds up every entry's duration into a total shown in minutes. It then draws a
 * horizontal bar whose segments are sized by each entry's share and coloured by its training type.
 * The request uses cache-then-network, so a cached body can draw the screen first and the network
 * reply then redraws it; both paths keep the raw body in HTTPResponse and the total in
 * totalDuration. A session-timeout reply asks App for a new session, and the request is re-run
 * through getNewSessionSuccess; the start button hands the raw body and ids to the run screen
 * unless the total is zero.
 */
package com.calnedor.readygo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calnedor.readygo.entity.PlanSectionData;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class TrainingPlanSectionActivity extends AppCompatActivity implements App.UpdateSessionCallBack {
    /**
     * Intent extra keys read in onCreate; the two id keys are reused as extra keys when launching
     * RunHomeActivity.
     */
    public static final String TITLE_KEY = "title_key";
    public static final String SCHEDULEID_KEY = "scheduleID_key";
    public static  final String PLANCREATORID_KEY = "planCreatorID_key";

    /**
     * Last raw response body, from the cache or the network; a network error or timeout body
     * leaves it as it was. It is passed unchanged to the run screen and stays null until the
     * first callback arrives.
     */
    private String HTTPResponse;
    private KProgressHUD hud;
    /**
     * Sum of the entries' durations from the latest parsed body; it stays zero until a body is
     * parsed, and the start button also treats zero as a rest day.
     */
    private int totalDuration = 0;
    /**
     * Both ids come from the intent and are null when the extra is missing; scheduleID is sent as
     * the id query parameter.
     */
    private String scheduleID;
    private String planCreatorID;

    @BindView(R.id.session_total_minutes_textView) TextView sessionTotalMinutesTextView;
    @BindView(R.id.session_startRun_button) Button sessionStartRunButton;
    @BindView(R.id.session_LinearLayout) LinearLayout sessionLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_plan_section);
        // Binding must run before the request starts, because its callbacks write to the bound
        // view fields.
        ButterKnife.bind(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);  // 显示返回键
        }

        String title = getIntent().getStringExtra(TITLE_KEY);
        setTitle(title);
        scheduleID = getIntent().getStringExtra(SCHEDULEID_KEY);
        planCreatorID = getIntent().getStringExtra(PLANCREATORID_KEY);

        // The non-cancellable spinner stays up until onSuccess (on a normal or error-message body)
        // or onError dismisses it; the cache callback and the session-timeout path leave it
        // showing.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f)
                .setCancellable(false)
                .show();
        getPlanSectionAPI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request tagged with this activity, so no callback touches the views after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();   // 返回键按下结束本页
                returnValue = true;
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    @OnClick(R.id.session_startRun_button)
    public void onViewClicked() {
        // Zero covers both a rest day and a screen whose data has not arrived yet, so no run
        // starts without a nonzero total.
        if (totalDuration == 0){
            Toast.makeText(TrainingPlanSectionActivity.this,"休息日，无需训练", Toast.LENGTH_SHORT).show();
        }else {
            Intent startRun = new Intent(TrainingPlanSectionActivity.this, RunHomeActivity.class);
            // Marks the launch as a plan run; each id extra is added only when that id is present.
            startRun.putExtra("plan_run_key", true);
            if (planCreatorID != null) {
                startRun.putExtra(PLANCREATORID_KEY, planCreatorID);
            }
            if (scheduleID != null) {
                startRun.putExtra(SCHEDULEID_KEY, scheduleID);
            }
            // The raw JSON text is passed, not the parsed object, so the run screen must parse it
            // itself.
            startRun.putExtra("schedule_data_key", HTTPResponse);
            startActivity(startRun);
            // Finishing here keeps this screen out of the back stack behind the run screen.
            finish();
        }
    }

    public void getPlanSectionAPI(){
        // The URL takes the current App.gSessionA each time it is built, so a retry after a
        // session refresh uses the new session; the activity tag lets onDestroy cancel the
        // request.
        OkGo.<String>get("https://api.sample-host.example/" + String.format("web/api/invoke/%s/dp_plan.get_schedule_desc", App.gSessionA))
                .tag(this)
                .params("id", scheduleID)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String tempResponse = response.body();
                        // Both checks are plain substring tests on the raw text. A session-timeout
                        // marker starts a session refresh that names this method, and a "#message"
                        // marker is treated as a server error that is reported to analytics with
                        // the user id and never parsed.
                        if (tempResponse.indexOf("server.error.session_timeout") >= 0){
                            App.UpdateSessionAPI("getPlanSectionAPI", TrainingPlanSectionActivity.this);
                        }else if (tempResponse.indexOf("#message") >= 0){
                            Toast.makeText(TrainingPlanSectionActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                            MobclickAgent.reportError(TrainingPlanSectionActivity.this, App.gUserID + "->dp_plan.get_schedule_desc->" + tempResponse);
                            hud.dismiss();
                        }else {
                            // Only bodies that pass both checks replace HTTPResponse.
                            HTTPResponse = tempResponse;
                            PlanSectionData planSectionData = JSON.parseObject(HTTPResponse, PlanSectionData.class);
                            //计算总时间
                            totalDuration = 0;
                            for (PlanSectionData.InfoListBean infoListBean : planSectionData.getInfo_list()){
                                totalDuration = totalDuration + infoListBean.getDuration();
                            }
                            sessionTotalMinutesTextView.setText(totalDuration + "分钟");
                            //刷新条状图
                            if (totalDuration != 0) {
                                // Cleared first because the cache callback and this one can both
                                // draw the bar for the same request.
                                sessionLinearLayout.removeAllViews();
                                for (PlanSectionData.InfoListBean infoListBean : planSectionData.getInfo_list()){
                                    // Each segment's width is its share of the container's current
                                    // width, rounded to nearest by adding 0.5 before the int cast.
                                    // For durations 10 and 20 in a 300-pixel layout, 10/30*300+0.5
                                    // = 100.5 gives 100 and 20/30*300+0.5 = 200.5 gives 200.
                                    double singleSectionScale = (double)infoListBean.getDuration() / totalDuration;
                                    double singleWidth = sessionLinearLayout.getWidth() * singleSectionScale + 0.5;
                                    TextView tempTextView = new TextView(TrainingPlanSectionActivity.this);
                                    tempTextView.setText(infoListBean.getDuration() + "");
                                    tempTextView.setTextColor(Color.WHITE);
                                    tempTextView.setGravity(Gravity.CENTER);
                                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams((int)singleWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                                    // Each known training type code picks a colour resource; any
                                    // other code keeps the TextView's default background.
                                    switch (infoListBean.getTraining_type()){
                                        case "GR":
                                            tempTextView.setBackgroundColor(getResources().getColor(R.color.slowRun));
                                            break;
                                        case "GE":
                                            tempTextView.setBackgroundColor(getResources().getColor(R.color.midSlowRun));
                                            break;
                                        case "OR":
                                            tempTextView.setBackgroundColor(getResources().getColor(R.color.midRun));
                                            break;
                                        case "RO":
                                            tempTextView.setBackgroundColor(getResources().getColor(R.color.fastRun));
                                            break;
                                        case "VW":
                                            tempTextView.setBackgroundColor(getResources().getColor(R.color.walk));
                                            break;
                                        case "RT":
                                            tempTextView.setBackgroundColor(getResources().getColor(R.color.rest));
                                            break;
                                        default:
                                            break;
                                    }
                                    sessionLinearLayout.addView(tempTextView, p);
                                }
                            }
                            Log.v(HTTPResponse);
                            hud.dismiss();

                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        // The cached body is stored before it is checked, so a cached error or
                        // timeout body still ends up in HTTPResponse.
                        HTTPResponse = response.body();
                        // Cached error or timeout bodies are skipped with no toast and no refresh;
                        // the network reply that follows handles those cases.
                        if (HTTPResponse.indexOf("server.error.session_timeout") < 0 && HTTPResponse.indexOf("#message") < 0){
                            // Same summing and bar drawing as onSuccess, except that the spinner
                            // is left for a network callback to dismiss.
                            PlanSectionData planSectionData = JSON.parseObject(HTTPResponse, PlanSectionData.class);
                            //计算总时间
                            totalDuration = 0;
                            for (PlanSectionData.InfoListBean infoListBean : planSectionData.getInfo_list()){
                                totalDuration = totalDuration + infoListBean.getDuration();
                            }
                            sessionTotalMinutesTextView.setText(totalDuration + "分钟");
                            //刷新条状图
                            if (totalDuration != 0) {
                                sessionLinearLayout.removeAllViews();
                                for (PlanSectionData.InfoListBean infoListBean : planSectionData.getInfo_list()){
                                    double singleSectionScale = (double)infoListBean.getDuration() / totalDuration;
                                    double singleWidth = sessionLinearLayout.getWidth() * singleSectionScale + 0.5;
                                    TextView tempTextView = new TextView(TrainingPlanSectionActivity.this);
                                    tempTextView.setText(infoListBean.getDuration() + "");
                                    tempTextView.setTextColor(Color.WHITE);
                                    tempTextView.setGravity(Gravity.CENTER);
                                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams((int)singleWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                                    switch (infoListBean.getTraining_type()){
                                        case "GR":
                                            tempTextView.setBackgroundColor(getResources().getColor(R.color.slowRun));
                                            break;
                                        case "GE":
                                            tempTextView.setBackgroundColor(getResources().getColor(R.color.midSlowRun));
                                            break;
                                        case "OR":
                                            tempTextView.setBackgroundColor(getResources().getColor(R.color.midRun));
                                            break;
                                        case "RO":
                                            tempTextView.setBackgroundColor(getResources().getColor(R.color.fastRun));
                                            break;
                                        case "VW":
                                            tempTextView.setBackgroundColor(getResources().getColor(R.color.walk));
                                            break;
                                        case "RT":
                                            tempTextView.setBackgroundColor(getResources().getColor(R.color.rest));
                                            break;
                                        default:
                                            break;
                                    }
                                    sessionLinearLayout.addView(tempTextView, p);

                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only dismisses the spinner; whatever a cached body already drew stays,
                        // and no message is shown.
                        hud.dismiss();
                    }
                });
    }

    /**
     * Retrofit description of the same endpoint, with the session as a path segment and the
     * schedule id as the id query parameter.
     */
    public interface getPlanSectionIntf{
        @GET("web/api/invoke/{session}/dp_plan.get_schedule_desc")
        Call<ResponseBody> getPlanSecionGet(
                @Path("session") String session,
                @Query("id") String id
        );
    }

    @Override
    public void getNewSessionSuccess(String methodName) {
        // The substring match ties the refresh back to the name passed to App.UpdateSessionAPI in
        // onSuccess.
        if (methodName.indexOf("getPlanSectionAPI") >= 0){
            getPlanSectionAPI();
        }
    }
}
