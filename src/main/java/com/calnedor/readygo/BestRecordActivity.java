/*
 * Shows the running totals for the user in App.gUserID above a fixed list of record categories.
 * onCreate binds the views, builds the list with a header, shows a blocking spinner, and then
 * starts the request. Each response body is checked for a session-timeout marker and an error
 * marker before it is parsed into mBestRecordData and written into the header's four text views.
 * On a timeout, App is asked to renew the session with this activity as the callback, and
 * getNewSessionSuccess sends the request again. Requests are tagged with the activity so that
 * onDestroy can cancel them.
 */
package com.calnedor.readygo;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnedor.readygo.adapter.BestRecordAdapter;
import com.calnedor.readygo.entity.BestRecordData;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class BestRecordActivity extends AppCompatActivity implements App.UpdateSessionCallBack {

    /**
     * Fixed-size list from Arrays.asList, one row label per category, handed to the adapter as its
     * data.
     */
    private List<String> mDataList;
    private BestRecordAdapter mBestRecordAdapter;
    /**
     * Kept as a field so the response callbacks can look up the totals text views inside the
     * header.
     */
    private View headerView;
    /**
     * Shown in onCreate and dismissed only by onSuccess or onError.
     */
    private KProgressHUD hud;

    @BindView(R.id.bestRecord_recyclerView)
    RecyclerView bestRecordRecyclerView;

    /**
     * Replaced each time a response is parsed, so a cached result is overwritten when the network
     * result arrives.
     */
    public BestRecordData mBestRecordData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_record);
        // Must run before bestRecordRecyclerView is used, because the field stays null until it is
        // bound.
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle("最好成绩");

        // Seven labels whose order sets the row order in the list.
        mDataList = Arrays.asList("最快配速","最长距离","最长时间","5公里最快时间","10公里最快时间","半程马拉松最快时间","全程马拉松最快时间");

        bestRecordRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Not cancellable, so the user cannot dismiss it before a response or error arrives.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f)
                .setCancellable(false)
                .show();

        // The adapter and header must exist before the request, since both callbacks read
        // headerView and mBestRecordAdapter.
        initAdapter();
        getBestRecordAPI();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // Cancels requests tagged with this activity so their callbacks do not update views of a
        // destroyed activity.
        OkGo.getInstance().cancelTag(this);
    }

    private void initAdapter() {
        // The item click and child click listeners below have empty bodies, so taps on rows do
        // nothing.
        mBestRecordAdapter = new BestRecordAdapter(mDataList,this);
        mBestRecordAdapter.openLoadAnimation();

        mBestRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mBestRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // 添加header view
        headerView = getLayoutInflater().inflate(R.layout.runhistory_head_view, null);
        mBestRecordAdapter.addHeaderView(headerView);

        bestRecordRecyclerView.setAdapter(mBestRecordAdapter);
    }

    /**
     * Formats seconds as hh:mm and drops the remaining seconds, e.g. 3725 gives 1 hour ("01:") and
     * 125 % 60 leftover minutes 2 ("02"), so "01:02". Hours are not capped, so 100 or more hours
     * prints three digits.
     */
    private String timeFormatFromSeconds(int duration) {
        StringBuffer tmpText = new StringBuffer();
        int itemp = duration / 3600;
        tmpText.append(itemp < 10 ? "0" + itemp + ":" : itemp + ":");
        itemp = duration % 3600 / 60;
        tmpText.append(itemp < 10 ? "0" + itemp : itemp + "");
        return tmpText.toString();
    }

    public void getBestRecordAPI() {
        // The session token is placed in the URL path and the user id is sent as a query
        // parameter. FIRST_CACHE_THEN_REQUEST returns any cached body through onCacheSuccess
        // first, then the network body through onSuccess.
        OkGo.<String>get("https://www.runclub.example/"+String.format("web/api/invoke/%s/dp_run_data.accumulated_for_more",App.gSessionA))
                .tag(this)
                .params("id", App.gUserID)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hud.dismiss();
                        String tempResponse = response.body();
                        // The markers are found by substring search on the raw body, before any
                        // JSON parsing.
                        int index = tempResponse.indexOf("server.error.session_timeout");
                        if (index>=0){
                            // Passes the method name so that getNewSessionSuccess can tell which
                            // request to repeat.
                            App.UpdateSessionAPI("getBestRecordAPI",BestRecordActivity.this);
                        }else {
                            int i = tempResponse.indexOf("#message");
                            if (i>=0){
                                Toast.makeText(BestRecordActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                                // Sends the whole response body, prefixed with the user id and the
                                // API name, to analytics as an error.
                                MobclickAgent.reportError(BestRecordActivity.this,App.gUserID+"->dp_run_data.accumulated_for_more->"+tempResponse);
                            }else {
                                mBestRecordData = JSON.parseObject(tempResponse, BestRecordData.class);

                                TextView distanceTextView = headerView.findViewById(R.id.historyTotalDistance_textView);
                                TextView timesTextView = headerView.findViewById(R.id.historyTotalTimes_textView);
                                TextView timeTextView = headerView.findViewById(R.id.historyTotalTime_textView);
                                TextView caloriesTextView = headerView.findViewById(R.id.historyTotalCalories_textView);

                                // A null distance stays 0 and shows "0.00". Otherwise the string
                                // is divided by 1000, so "5230" shows as "5.23".
                                double distance = 0;
                                if (mBestRecordData.getAccumulated_distance()!=null){
                                    distance = Double.parseDouble(mBestRecordData.getAccumulated_distance())/1000;
                                }
                                String distanceStr = String.format("%.2f",distance);
                                distanceTextView.setText(distanceStr);
                                timesTextView.setText(""+mBestRecordData.getAccumulated_time());
                                timeTextView.setText(timeFormatFromSeconds(mBestRecordData.getAccumulated_moving_time()));
                                caloriesTextView.setText(""+mBestRecordData.getAccumulated_calorie());
                                // Makes the adapter rebind its rows after the new data is stored.
                                mBestRecordAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        // On the cached path there is no spinner dismissal, toast or session
                        // renewal. A cached body is shown only when it has neither marker.
                        String tempResponse = response.body();
                        int index = tempResponse.indexOf("server.error.session_timeout");
                        if (index<0){
                            int i = tempResponse.indexOf("#message");
                            if (i<0){

                                mBestRecordData = JSON.parseObject(tempResponse, BestRecordData.class);

                                TextView distanceTextView = headerView.findViewById(R.id.historyTotalDistance_textView);
                                TextView timesTextView = headerView.findViewById(R.id.historyTotalTimes_textView);
                                TextView timeTextView = headerView.findViewById(R.id.historyTotalTime_textView);
                                TextView caloriesTextView = headerView.findViewById(R.id.historyTotalCalories_textView);

                                double distance = 0;
                                if (mBestRecordData.getAccumulated_distance()!=null){
                                    distance = Double.parseDouble(mBestRecordData.getAccumulated_distance())/1000;
                                }
                                String distanceStr = String.format("%.2f",distance);
                                distanceTextView.setText(distanceStr);
                                timesTextView.setText(""+mBestRecordData.getAccumulated_time());
                                timeTextView.setText(timeFormatFromSeconds(mBestRecordData.getAccumulated_moving_time()));
                                caloriesTextView.setText(""+mBestRecordData.getAccumulated_calorie());
                                mBestRecordAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network failure only the spinner is dismissed, so the header keeps
                        // whatever a cached response or the layout put there.
                        hud.dismiss();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up button closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getNewSessionSuccess(String methodName) {
        // Substring match, so any method name that contains "getBestRecordAPI" triggers the
        // request again.
        if (methodName.indexOf("getBestRecordAPI")>=0 ) {
            getBestRecordAPI();
        }
    }

    /**
     * Retrofit declaration of the same endpoint, with the session as a path segment and the user
     * id as the "id" query.
     */
    public interface getBestRecordIntf {
        @GET("web/api/invoke/{session}/dp_run_data.accumulated_for_more")
        Call<ResponseBody> getBestRecordGet(@Path("session") String sessionA,@Query("id") String uid);
    }
}
