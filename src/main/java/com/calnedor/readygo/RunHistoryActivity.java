/*
 * Shows the signed-in user's running history as a header of accumulated totals above a sectioned,
 * paged list that combines locally stored unuploaded runs with server pages. onCreate sets up the
 * list, shows a blocking spinner, then requests the totals and page 1. Pull-to-refresh, load-more
 * and a result code of 1 from a started activity all call those same two requests again. Both are
 * OkGo requests that return the cached reply first and then the network reply, and both are tagged
 * with this activity. A session-timeout reply passes the method's name to App.UpdateSessionAPI,
 * and getNewSessionSuccess uses that name to repeat the request. mDataList backs the adapter and
 * is changed only on the UI thread.
 */
package com.calnedor.readygo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnedor.readygo.adapter.RunHistoryAdapter;
import com.calnedor.readygo.entity.AccumulatedData;
import com.calnedor.readygo.entity.RunData;
import com.calnedor.readygo.entity.RunHistoryData;
import com.calnedor.readygo.entity.RunHistorySection;
import com.calnedor.readygo.preferences.LoginPreferences;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Acts as its own callback for session renewal from App, for load-more from the adapter and for
 * pull-to-refresh.
 */
public class RunHistoryActivity extends AppCompatActivity implements App.UpdateSessionCallBack, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Last parsed server page; onLoadMoreRequested reads its page count, and while it is null
     * load-more requests are ignored.
     */
    private RunHistoryData runHistoryData;
    private RunHistoryAdapter runHistoryAdapter;
    /**
     * Inflated in initAdapter; the totals callbacks look up their four text views in it, so
     * initAdapter must run before getAccumulatedDataAPI.
     */
    private View headerView;
    /**
     * Rows in display order: section headers, local unuploaded runs and server runs, all as
     * RunHistorySection items.
     */
    private List mDataList;
    /**
     * 1-based page index. Only load-more increments it, and a failed load-more steps it back;
     * refresh, a result code of 1 and the first load reset it to 1.
     */
    private int currentPage;

    @BindView(R.id.runHistory_RecyclerView)
    RecyclerView runHistoryRecyclerView;
    @BindView(R.id.runHistory_SwipeRefreshLayout)
    SwipeRefreshLayout runHistorySwipeRefreshLayout;

    private ArrayList listMutableArrayList;
    private ArrayList unUploadArrayList;

    /**
     * Dismissed on every branch of getRunHistoryAPI except onCacheSuccess: no SD card, session
     * timeout, error reply, request failure and after a page is shown.
     */
    public KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_history);
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle("跑步记录");

        mDataList = new ArrayList();
        runHistorySwipeRefreshLayout.setOnRefreshListener(this);
        runHistorySwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        runHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Created and shown before any request starts; because it cannot be cancelled, only
        // hud.dismiss in getRunHistoryAPI closes it.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f)
                .setCancellable(false)
                .show();

        // Must come before the requests, because it creates runHistoryAdapter and headerView,
        // which both reply handlers use.
        initAdapter();

        getAccumulatedDataAPI();

        // Set before the first request so that a session retry or a later load-more starts from
        // page 1.
        currentPage = 1;

        getRunHistoryAPI(currentPage);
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

        // Cancels both requests, since each is tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }

    private void initAdapter() {
        // Uses one layout for run rows and one for section headers; this activity edits mDataList
        // directly and then calls notifyDataSetChanged.
        runHistoryAdapter = new RunHistoryAdapter(R.layout.runhistory_cell,
                R.layout.runhistory_session_view, mDataList, this);
        runHistoryAdapter.openLoadAnimation();

        //添加上拉加载更多功能,并设置该功能正常启用
        runHistoryAdapter.setOnLoadMoreListener(this, runHistoryRecyclerView);

        runHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        runHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Inflated with no parent because the adapter attaches it as the list header.
        headerView = getLayoutInflater().inflate(R.layout.runhistory_head_view, null);
        runHistoryAdapter.addHeaderView(headerView);

        runHistoryRecyclerView.setAdapter(runHistoryAdapter);
    }

    //上拉加载更多回调
    @Override
    public void onLoadMoreRequested() {

        // Before the first page is parsed there is no page count, so nothing happens.
        if (runHistoryData != null){
            // Example: with page_count 3, currentPage 3 ends load-more, while currentPage 2
            // becomes 3 and page 3 is requested.
            if (currentPage>=runHistoryData.getPage_count()){
                runHistoryAdapter.loadMoreEnd();
            }else {
                // Pull-to-refresh stays off until the page reply or failure turns it back on.
                runHistorySwipeRefreshLayout.setEnabled(false);

                currentPage += 1;

                getRunHistoryAPI(currentPage);
            }
        }
    }

    //下拉刷新回调
    @Override
    public void onRefresh() {

        // The page-1 reply clears the list again before filling it, so rows from before the
        // refresh do not remain.
        mDataList.clear();
        runHistoryAdapter.isDeleting = true;
        // Load-more stays off until the totals reply or the page reply turns it back on.
        runHistoryAdapter.setEnableLoadMore(false);
        getAccumulatedDataAPI();
        currentPage = 1;
        getRunHistoryAPI(currentPage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean retValue;

        switch (item.getItemId()) {
            // The up arrow enabled in onCreate only closes this screen.
            case android.R.id.home: {
                finish();
                retValue = true;
                break;
            }
            default: {
                retValue = super.onOptionsItemSelected(item);
                break;
            }
        }

        return retValue;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // No clear is needed here: the page-1 reply empties mDataList before adding the rebuilt
        // rows.
        if (resultCode == 1) {

            getAccumulatedDataAPI();

            currentPage = 1;
            getRunHistoryAPI(currentPage);
        }
    }

    //获得累计数据
    public void getAccumulatedDataAPI(){

        // Sends the current session in the path and the user id as "id"; with
        // FIRST_CACHE_THEN_REQUEST, onCacheSuccess may fill the header from cache before onSuccess
        // fills it again from the network.
        OkGo.<String>get("https://www.readygo.example/" + String.format(
                "web/api/invoke/%s/dp_run_data.accumulated", App.gSessionA)).params(
                "id", App.gUserID).tag(this).cacheMode(
                CacheMode.FIRST_CACHE_THEN_REQUEST).execute(
                new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                        String tempResponse = response.body();

                        // Replies are sorted by substring: a session-timeout marker starts renewal
                        // under this method's name, a "#message" marker counts as a server error
                        // that is shown and reported, and anything else is parsed as totals.
                        if (tempResponse.indexOf("server.error.session_timeout") >= 0) {//session过期需要重新登录
                            // 需要重新登录服务器 session 过期了
                            App.UpdateSessionAPI("getAccumulatedDataAPI", RunHistoryActivity.this);
                        }else if (tempResponse.indexOf("#message") >= 0){
                            Toast.makeText(RunHistoryActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                            MobclickAgent.reportError(RunHistoryActivity.this, App.gUserID +
                                    "->dp_run_data.accumulated->" + tempResponse);
                        }else {

                            AccumulatedData accumulatedData = JSON.parseObject(tempResponse,
                                    AccumulatedData.class);

                            TextView historyTotalDistanceTextView = headerView.findViewById(R.id.historyTotalDistance_textView);
                            TextView historyTotalTimesTextView = headerView.findViewById(R.id.historyTotalTimes_textView);
                            TextView historyTotalTimeTextView = headerView.findViewById(R.id.historyTotalTime_textView);
                            TextView historyTotalCaloriesTextView = headerView.findViewById(R.id.historyTotalCalories_textView);

                            // A null distance shows as 0.00; otherwise the numeric string is
                            // divided by 1000, so "12500" becomes 12.5 and is shown as "12.50".
                            double accumulated_distance = 0;

                            if (accumulatedData.getAccumulated_distance()!=null){
                                accumulated_distance = Double.parseDouble(accumulatedData.getAccumulated_distance()) / 1000;
                            }

                            String distance_str = String.format("%.2f", accumulated_distance);

                            historyTotalDistanceTextView.setText(distance_str);
                            // Run count and calories are turned into text by appending them to an
                            // empty string; moving time goes through timeFormatFromSeconds.
                            historyTotalTimesTextView.setText(accumulatedData.getAccumulated_time()+"");
                            historyTotalTimeTextView.setText(timeFormatFromSeconds(accumulatedData.getAccumulated_moving_time()));
                            historyTotalCaloriesTextView.setText(accumulatedData.getAccumulated_calorie()+"");

                            // The totals reply and the page reply each stop the refresh spinner
                            // and turn load-more back on, whichever arrives first.
                            runHistorySwipeRefreshLayout.setRefreshing(false);

                            runHistoryAdapter.setEnableLoadMore(true);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                        String tempResponse = response.body();

                        // 缓存数据仅在不是错误响应时显示
                        if (tempResponse.indexOf("server.error.session_timeout") < 0
                                && tempResponse.indexOf("#message") < 0) {

                            AccumulatedData accumulatedData = JSON.parseObject(tempResponse,
                                    AccumulatedData.class);

                            TextView historyTotalDistanceTextView = headerView.findViewById(R.id.historyTotalDistance_textView);
                            TextView historyTotalTimesTextView = headerView.findViewById(R.id.historyTotalTimes_textView);
                            TextView historyTotalTimeTextView = headerView.findViewById(R.id.historyTotalTime_textView);
                            TextView historyTotalCaloriesTextView = headerView.findViewById(R.id.historyTotalCalories_textView);

                            double accumulated_distance = 0;

                            if (accumulatedData.getAccumulated_distance()!=null){
                                accumulated_distance = Double.parseDouble(accumulatedData.getAccumulated_distance()) / 1000;
                            }

                            String distance_str = String.format("%.2f", accumulated_distance);

                            historyTotalDistanceTextView.setText(distance_str);
                            historyTotalTimesTextView.setText(accumulatedData.getAccumulated_time() + "");
                            historyTotalTimeTextView.setText(timeFormatFromSeconds(accumulatedData.getAccumulated_moving_time()));
                            historyTotalCaloriesTextView.setText(accumulatedData.getAccumulated_calorie() + "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                        // On failure the header keeps its old values, but refresh and load-more
                        // are still restored so the list does not stay locked.
                        runHistorySwipeRefreshLayout.setRefreshing(false);

                        runHistoryAdapter.setEnableLoadMore(true);
                    }
                }
        );
    }

    /**
     * Formats seconds as HH:MM and drops leftover seconds; hours are not capped and can pass two
     * digits. Example: 3725 gives 3725 / 3600 = 1 hour and (3725 % 3600) / 60 = 2 minutes, so
     * "01:02".
     */
    private String timeFormatFromSeconds(int time) {

        StringBuffer retTimeString = new StringBuffer();
        int tempInt = time / 3600;

        if (tempInt < 10)
            retTimeString.append("0" + tempInt + ":");
        else
            retTimeString.append(tempInt + ":");

        tempInt = (time % 3600) / 60;

        if (tempInt < 10)
            retTimeString.append("0" + tempInt);
        else
            retTimeString.append("" + tempInt);

        return retTimeString.toString();
    }

    // 获取跑步历史列表
    private void getRunHistoryAPI(int page) {

        // Page 1 reads a file from the SD card, so without it no page is requested at all and only
        // the spinner is dismissed.
        if (!SDCardUtils.isSDCardEnable()) {
            Toast.makeText(this, "请您打开SD卡访问权限!!!", Toast.LENGTH_SHORT).show();
            hud.dismiss();
        }else {

            // Requests 20 runs per 1-based page; onCacheSuccess is empty, so only the network
            // reply builds the list.
            OkGo.<String>get("https://www.readygo.example/" + String.format(
                    "web/api/invoke/%s/dp_run_data.query", App.gSessionA)).params(
                    "owner", App.gUserID).params("__PAGE__", page)
                    .params("__PAGE_SIZE__", 20).tag(this).cacheMode(
                            CacheMode.FIRST_CACHE_THEN_REQUEST).execute(
                    new StringCallback() {

                        @Override
                        public void onSuccess(Response<String> response) {

                            String tempResponse = response.body();

                            if (tempResponse.indexOf("server.error.session_timeout") >= 0) {//session过期需要重新登录
                                // 需要重新登录服务器 session 过期了
                                App.UpdateSessionAPI("getRunHistoryAPI", RunHistoryActivity.this);
                                // The spinner closes here, and getNewSessionSuccess repeats the
                                // same page once a new session arrives.
                                hud.dismiss();
                            }else if (tempResponse.indexOf("#message")>=0){
                                Toast.makeText(RunHistoryActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                                MobclickAgent.reportError(RunHistoryActivity.this, App.gUserID + ""
                                        + "->dp_run_data.query->" + tempResponse);
                                // A failed load-more puts currentPage back so the next load-more
                                // asks for the same page again; page 1 is left at 1.
                                if (page > 1) {
                                    currentPage = page - 1;
                                }
                                hud.dismiss();
                                runHistorySwipeRefreshLayout.setEnabled(true);
                                runHistorySwipeRefreshLayout.setRefreshing(false);
                                runHistoryAdapter.setEnableLoadMore(true);
                                runHistoryAdapter.loadMoreComplete();
                            }else {

                                // Kept so onLoadMoreRequested can compare currentPage with this
                                // reply's page count.
                                runHistoryData = JSON.parseObject(tempResponse, RunHistoryData.class);
                                final List<RunHistoryData.InfoListBean> infoList = runHistoryData.getInfo_list();

                                // The page is built on a worker thread because page 1 reads a
                                // file. The adapter's list is changed and notified on the UI thread.
                                Thread thread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Built off the UI thread and added to mDataList only
                                        // inside runOnUiThread.
                                        final List pageList = new ArrayList();

                                        // Page 1 starts with an "unuploaded" header, then this
                                        // user's local runs, then an "uploaded" header before the
                                        // server rows.
                                        if (page == 1){

                                            pageList.add(new RunHistorySection(true,
                                                    "未上传", true));

                                            // The file lives under ReadyGo on the first SD card
                                            // path and holds a JSON object mapping each user id to
                                            // an array of RunData.
                                            String unUploadRunDataFile = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/"
                                                    + LoginPreferences.KEY_UNUPLOAD_RUNDATA + ".txt";

                                            String unUploadRunDataStr = FileIOUtils.readFile2String(unUploadRunDataFile);

                                            // When the read gives null, the unuploaded section
                                            // holds only its header.
                                            if (unUploadRunDataStr!=null){

                                                try {

                                                    JSONObject obj = JSONObject.parseObject(unUploadRunDataStr);
                                                    String tempStr = obj.getString(App.gUserID);

                                                    // With no entry for this user the array is null and
                                                    // no rows are added; entries that are not JSON
                                                    // objects are skipped.
                                                    JSONArray arr = JSONArray.parseArray(tempStr);

                                                    if (arr != null) {
                                                        for (Object element : arr) {
                                                            if (element instanceof JSONObject) {
                                                                JSONObject jsonObj = (JSONObject) element;
                                                                RunData rundata = jsonObj.toJavaObject(RunData.class);
                                                                pageList.add(new RunHistorySection(rundata));
                                                            }
                                                        }
                                                    }

                                                }catch (Exception e){

                                                    // Any parse failure reports the file contents, shows
                                                    // a toast on the UI thread and renames the file, so
                                                    // later page-1 loads no longer read it.
                                                    MobclickAgent.reportError(RunHistoryActivity.this,App.gUserID +
                                                            "->因为报错删除本地跑步数据->" + unUploadRunDataStr);

                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Toast.makeText(RunHistoryActivity.this
                                                                    , "加载本地跑步数据失败", Toast.LENGTH_SHORT).show();
                                                        }
                                                    });

                                                    FileUtils.rename(unUploadRunDataFile, "key_unupload_rundata_old.txt");
                                                }
                                            }

                                            pageList.add(new RunHistorySection(true,
                                                    "已上传", true));
                                        }

                                        // Every page appends its server rows; pages after 1 add
                                        // only these.
                                        for (RunHistoryData.InfoListBean item : infoList) {
                                            pageList.add(new RunHistorySection(item));
                                        }

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Page 1 replaces the whole list, while later pages
                                                // append to it.
                                                if (page == 1) {
                                                    //先清空，后添加
                                                    mDataList.clear();
                                                }
                                                mDataList.addAll(pageList);
                                                runHistoryAdapter.notifyDataSetChanged();

                                                // Turns back on the controls that refresh and
                                                // load-more turned off.
                                                runHistorySwipeRefreshLayout.setEnabled(true);
                                                runHistorySwipeRefreshLayout.setRefreshing(false);
                                                runHistoryAdapter.setEnableLoadMore(true);
                                                runHistoryAdapter.loadMoreComplete();

                                                hud.dismiss();
                                            }
                                        });
                                    }
                                });

                                thread.start();
                            }
                        }

                        @Override
                        public void onCacheSuccess(Response<String> response) {
                        }

                        @Override
                        public void onError(Response<String> response) {

                            // Restores the same UI state as a successful load, without changing
                            // the list. A failed load-more page is asked for again by the next
                            // load-more.
                            if (page > 1) {
                                currentPage = page - 1;
                            }
                            hud.dismiss();

                            runHistorySwipeRefreshLayout.setEnabled(true);
                            runHistorySwipeRefreshLayout.setRefreshing(false);
                            runHistoryAdapter.setEnableLoadMore(true);
                            runHistoryAdapter.loadMoreComplete();
                        }
                    }
            );
        }
    }

    // 处理由于 session 超期重新获得新的 session 的情况
    @Override
    public void getNewSessionSuccess(String methodName) {

        // Matches the name given to App.UpdateSessionAPI; the history retry uses currentPage,
        // which already points at the page whose request timed out.
        if (methodName.indexOf("getRunHistoryAPI") >= 0) {
            getRunHistoryAPI(currentPage);
        }else if (methodName.indexOf("getAccumulatedDataAPI")>=0){
            getAccumulatedDataAPI();
        }
    }

    /**
     * Retrofit description of the totals endpoint, with the same path and "id" query as the OkGo
     * call in getAccumulatedDataAPI.
     */
    public interface getAccumulatedDataIntf {

        @GET("web/api/invoke/{session}/dp_run_data.accumulated")
        Call<ResponseBody> getAccumulatedDataGet(@Path("session") String
                                                         session, @Query("id") String id);
    }

    /**
     * Retrofit description of the page endpoint; page and page size are strings here, while the
     * OkGo call sends the number page and 20.
     */
    public interface getRunHistoryIntf {

        @GET("web/api/invoke/{session}/dp_run_data.query")
        Call<ResponseBody> getRunHistoryGet(@Path("session") String session,
                                            @Query("owner") String owner,
                                            @Query("__PAGE__") String __PAGE__,
                                            @Query("__PAGE_SIZE__") String __PAGE_SIZE__);
    }
}
