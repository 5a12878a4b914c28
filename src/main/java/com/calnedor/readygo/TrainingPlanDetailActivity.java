/*
 * Shows one training plan as a header of progress totals above an expandable list of weeks, where
 * each week's children are daily schedules. With the training-run extra set, it first loads the
 * user's active plans through getMyPlanAPI, builds a picker label for each, selects the last one
 * and then loads that plan's detail through getPlanDetailAPI. Without that extra, it loads the
 * plan id passed in the intent directly. Both loaders share planID, mDataList and the progress
 * HUD, and they treat a body containing "#message" as an error. On a session timeout they ask App
 * for a new session and resume through getNewSessionSuccess.
 */
package com.calnedor.readygo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.calnedor.readygo.adapter.TrainingPlanDetailAdapter;
import com.calnedor.readygo.entity.MyPlanData;
import com.calnedor.readygo.entity.PlanDetailData;
import com.calnedor.readygo.preferences.LoginPreferences;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 训练计划详情
 */
public class TrainingPlanDetailActivity extends AppCompatActivity implements App.UpdateSessionCallBack, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Intent extra keys read in onCreate and onRefresh; TRAINING_RUN_KEY is a boolean that picks
     * the my-plans flow, and the others carry strings.
     */
    public static final String TITLE_KEY = "title_key";
    public static final String PLAN_ID_KEY = "plan_id_key";
    public static final String PLAN_CREATOR_ID_KEY = "plan_creator_id_key";
    public static final String TRAINING_RUN_KEY = "training_run_key";

    /**
     * Toolbar item that opens the plan picker. It stays hidden until a plan list with at least one
     * entry has loaded, and it may still be null when a load finishes because the menu is built
     * separately.
     */
    private MenuItem selectItem;
    private MenuItem refreshItem;
    /**
     * Spinner created and shown in onCreate. The plan-list callbacks and the detail onSuccess and
     * onError dismiss it, while refresh and a picker choice show it again.
     */
    private KProgressHUD hud;
    private MaterialDialog dialog;

    @BindView(R.id.trainingPlanDetail_RecyclerView)
    RecyclerView trainingPlanDetailRecyclerView;
    @BindView(R.id.trainingPlanDetail_swipeRefreshLayout)
    SwipeRefreshLayout trainingPlanDetailSwipeRefreshLayout;

    /**
     * Last parsed list of the user's active plans; picker indices map straight onto its info_list.
     */
    private MyPlanData myPlanData;
    private TrainingPlanDetailAdapter mTrainingPlanDetailAdapter;
    /**
     * Rows handed to the adapter: one entry per week, each carrying its day entries as sub-items.
     */
    private ArrayList<MultiItemEntity> mDataList;
    /**
     * Picker labels, built in the same order as myPlanData's info_list so that one index selects
     * both.
     */
    private ArrayList<String> titleList;
    /**
     * Id sent to dp_plan.plan_desc; it comes from the intent, from the last active plan, or from a
     * picker choice.
     */
    private String planID;
    private View headerView;
    /**
     * When false, the next getMyPlanAPI call goes to the network before the cache. That call
     * resets it to true, so the bypass lasts for one request only.
     */
    private boolean requestWithCache = true;
    private InnerReceiver receiver = new InnerReceiver();

    /**
     * Creator id of the loaded plan; it is public and is updated together with planID whenever a
     * plan is chosen from the plan list.
     */
    public String planCreatorID;
    /**
     * Retrofit form of the plan_desc call, with the session in the path and the plan id as the id
     * query parameter.
     */
    public interface getPlanDetailIntf {
        @GET("web/api/invoke/{session}/dp_plan.plan_desc")
        Call<ResponseBody> getPlanDetailGet(@Path("session") String session, @Query("id") String id);
    }

    /**
     * Retrofit form of the myPlan call, with the same status and paging query parameters that
     * getMyPlanAPI sends.
     */
    public interface getMyPlanIntf {
        @GET("web/api/invoke/{session}/dp_plan.myPlan")
        Call<ResponseBody> getPlanDetailGet(@Path("session") String session, @Query("id") String id, @Query("status") String status, @Query("__PAGE__") String __PAGE__, @Query("__PAGE_SIZE__") String __PAGE_SIZE__);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_plan_detail);
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The title stays blank until a plan title is known, so no stale label shows before data
        // arrives.
        setTitle("");
        // Shown at once and not cancellable, so it blocks the screen until the first loader
        // callback dismisses it.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f)
                .setCancellable(false)
                .show();

        trainingPlanDetailSwipeRefreshLayout.setOnRefreshListener(this);
        trainingPlanDetailSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        trainingPlanDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mDataList = new ArrayList<>();
        titleList = new ArrayList<>();
        // The adapter and header must exist before either loader runs, because their callbacks
        // write into headerView and mDataList.
        initAdapter();

        planCreatorID= getIntent().getStringExtra(PLAN_CREATOR_ID_KEY);
        boolean isTrainingRun= getIntent().getBooleanExtra(TRAINING_RUN_KEY,false);
        // Training-run mode finds the plan id from the server's plan list; the other mode already
        // has it in the intent.
        if(isTrainingRun){
            getMyPlanAPI();
        }else {
            String title = getIntent().getStringExtra(TITLE_KEY);
            planID = getIntent().getStringExtra(PLAN_ID_KEY);
            setTitle(title);
            getPlanDetailAPI();
        }
        // Any broadcast with this action reloads the screen through InnerReceiver and onRefresh.
        IntentFilter filter = new IntentFilter(App.BROADCAST_TRAININGPLAN_DETAIL);
        registerReceiver(receiver,filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session analytics, paired with the onPause call below.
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
        // Pairs with registerReceiver in onCreate. Cancelling the tag drops every request started
        // with tag(this), so no callback writes to the views of a finished activity.
        unregisterReceiver(receiver);
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onRefresh() {
        boolean isTrainingRun= getIntent().getBooleanExtra(TRAINING_RUN_KEY,false);
        if(isTrainingRun){
            // With no plan list yet, it reports the case and rebuilds everything from the network
            // via refresh instead of loading a detail.
            if(myPlanData==null){
               // Fills in a user id from login preferences so that the error report has one.
               if(App.gUserID==null){
                   App.gUserID = App.gLoginPreferences.getString(LoginPreferences.KEY_USERID,"123");
               }
                MobclickAgent.reportError(this,App.gUserID+"->myPlanData为空");
                trainingPlanDetailSwipeRefreshLayout.setRefreshing(false);
                refresh();
            }else {
                // The detail is reloaded only when a plan could have been selected; with an empty
                // list the spinner is just stopped.
                if(myPlanData.getInfo_list()!=null&&myPlanData.getInfo_list().size()>0){
                    getPlanDetailAPI();
                } else {
                    trainingPlanDetailSwipeRefreshLayout.setRefreshing(false);
                }
            }
        }else {
            String title = getIntent().getStringExtra(TITLE_KEY);
            planID = getIntent().getStringExtra(PLAN_ID_KEY);
            setTitle(title);
            getPlanDetailAPI();
        }
    }

    /**
     * Resets titles and rows and forces the next plan-list load past the cache. getMyPlanAPI then
     * selects a plan and chains into getPlanDetailAPI.
     */
    private void refresh(){
        mDataList.clear();
        titleList.clear();
        setTitle("");
        hud.show();
        requestWithCache = false;
        getMyPlanAPI();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; every other item falls through to the default handling.
        boolean result = false;
        switch (item.getItemId()){
            case android.R.id.home:{
                finish();
                result = true;
                break;
            }
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        selectItem = menu.add("");
        selectItem.setIcon(R.drawable.white_arrow_down);
        selectItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        selectItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The dialog reads titleList at the moment of the tap, so it lists the latest
                // loaded labels.
                dialog = new MaterialDialog.Builder(TrainingPlanDetailActivity.this)
                        .title("请选择训练计划")
                        .items(titleList)
                        .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                return true;
                            }
                        })
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // 未选择任何计划
                                if (dialog.getSelectedIndex() < 0) {
                                    return;
                                }
                                // One index serves both info_list and titleList because
                                // getMyPlanAPI built them together in the same order.
                                MyPlanData.InfoListBean bean = myPlanData.getInfo_list().get(dialog.getSelectedIndex());
                                String title = titleList.get(dialog.getSelectedIndex());
                                //这时我们可以修改app工具条的标题了
                                setTitle(title);
                                planID = bean.getId();
                                planCreatorID = bean.getCreator().getId();
                                // Rows are cleared before the reload, so the list stays empty
                                // until the new detail arrives.
                                hud.show();
                                mDataList.clear();//清空list
                                getPlanDetailAPI();
                            }
                        }).negativeText("取消")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        }).show();
                return false;
            }
        });
        // The menu can be built before or after the plan list loads, so visibility is set here
        // from any data already present and set again in getMyPlanAPI's callbacks.
        selectItem.setVisible(false);
        if(myPlanData!=null) {
            if (myPlanData.getInfo_list() != null && myPlanData.getInfo_list().size()>0) {
                selectItem.setVisible(true);
            }
        }

        refreshItem = menu.add("刷新");
        refreshItem.setIcon(R.drawable.refresh);
        refreshItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        refreshItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Runs the same full reload as the swipe fallback: the plan list from the network,
                // then the detail.
                refresh();
                return false;
            }
        });
        boolean isTrainingRun= getIntent().getBooleanExtra(TRAINING_RUN_KEY,false);
        if(!isTrainingRun){
            refreshItem.setVisible(false);  //若是非运动训练，刷新功能设为false
        }
        return true;
    }

    private void initAdapter() {
        // mDataList is passed in here, and the loaders clear and refill it before notifying the
        // adapter.
        mTrainingPlanDetailAdapter = new TrainingPlanDetailAdapter(mDataList,this);
        mTrainingPlanDetailAdapter.openLoadAnimation();
        mTrainingPlanDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking a row only shows its adapter position as a toast.
                Toast.makeText(TrainingPlanDetailActivity.this,""+position,Toast.LENGTH_SHORT).show();
            }
        });
        mTrainingPlanDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        headerView = getLayoutInflater().inflate(R.layout.training_plan_detail_head_view,null);
        DonutProgress mDonutProgress = headerView.findViewById(R.id.pulse_DonutProgress);
        // Sets where the ring starts drawing; the completion value itself is set later by
        // setProgress in getPlanDetailAPI.
        mDonutProgress.setStartingDegree(90);
        // This single header sits at adapter position 0 before the week rows, which is what the +1
        // in the later expand calls accounts for.
        mTrainingPlanDetailAdapter.addHeaderView(headerView);
        trainingPlanDetailRecyclerView.setAdapter(mTrainingPlanDetailAdapter);
    }

    /**
     * Formats a second count as zero-padded hours and minutes and drops the leftover seconds. For
     * 3725, 3725/3600 = 1 gives "01:" and 3725%3600/60 = 2 gives "02", so the result is "01:02".
     * Hours of 100 or more print all their digits.
     */
    private String timeFormatFromSeconds(int seconds){
        StringBuffer sb = new StringBuffer();
        int temp = seconds/3600;
        sb.append((temp<10)?"0"+temp+":":""+temp+":");
        temp = seconds%3600/60;
        sb.append((temp<10)?"0"+temp:""+temp);
        return sb.toString();
    }

/**
 * Loads the user's active plans (status 1, the first page of 20), builds a label per plan, selects
 * the last plan and then loads its detail.
 */
private void getMyPlanAPI(){
    // Normally a cached list is used when one exists. After refresh, the network is asked first
    // and the cache is read only if that request fails.
    CacheMode cacheMode = CacheMode.IF_NONE_CACHE_REQUEST;
    if (!requestWithCache){
        cacheMode = CacheMode.REQUEST_FAILED_READ_CACHE;
        requestWithCache = true;
    }
    // The session id sits in the URL path, and the request is tagged with this activity so that
    // onDestroy can cancel it.
    OkGo.<String>get("https://www.runplan.example/"+ String.format("web/api/invoke/%s/dp_plan.myPlan",App.gSessionA))
            .params("id",App.gUserID)
            .params("status", 1)
            .params("__PAGE__",1)
            .params("__PAGE_SIZE__",20)
            .tag(this)
            .cacheTime(10800000)
            .cacheMode(cacheMode)
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The HUD is dismissed before parsing, whichever branch follows.
                    hud.dismiss();

                    String tempResponse = response.body();
                    // A timeout asks App for a new session, and getNewSessionSuccess then calls
                    // this method again by its name.
                    if(tempResponse.indexOf("server.error.session_timeout")>=0){
                        App.UpdateSessionAPI("getMyPlanAPI",TrainingPlanDetailActivity.this);
                    }else if(tempResponse.indexOf("#message")>=0) {
                        Toast.makeText(TrainingPlanDetailActivity.this,"请求出错",Toast.LENGTH_SHORT).show();
                        MobclickAgent.reportError(TrainingPlanDetailActivity.this,App.gUserID+"->dp_plan.myPlan->"+tempResponse);
                    }else {
                        // The same parsing and labelling steps run in onCacheSuccess, so a change
                        // here needs the matching change there.
                        myPlanData = JSON.parseObject(tempResponse,MyPlanData.class);
                        if(myPlanData.getInfo_list()!=null&&myPlanData.getInfo_list().size()>0){
                            if(selectItem!=null) {
                                selectItem.setVisible(true);
                            }
                            titleList.clear();
                            for(int i=0;i<myPlanData.getInfo_list().size();i++){
                                MyPlanData.InfoListBean bean = myPlanData.getInfo_list().get(i);
                                // The distance string is parsed and then truncated by the int
                                // cast. For example, "21.0975" with circle 12 yields 21公里12周, with
                                // the creator's nick name added in brackets when another user made
                                // the plan.
                                double doubleDistance = Double.parseDouble(bean.getDistance());
                                String tempTitle;
                                if (!bean.getCreator().getId().equals(App.gUserID)){
                                    tempTitle = "" +(int)doubleDistance+"公里"+bean.getCircle()+"周("+bean.getCreator().getNick_name() + ")";
                                }else {
                                    tempTitle = "" +(int)doubleDistance+"公里"+bean.getCircle()+"周";
                                }
                                //默认选中最后一个计划
                                if(i == myPlanData.getInfo_list().size()-1){
                                    // Overwriting planID here is what makes the getPlanDetailAPI
                                    // call after the loop load this plan.
                                    setTitle(tempTitle);
                                    planID = bean.getId();
                                    planCreatorID = bean.getCreator().getId();
                                }
                                titleList.add(tempTitle);
                            }
                            // Runs once after the loop, with planID pointing at the last plan.
                            getPlanDetailAPI();
                        }
                    }
                }

                @Override
                public void onCacheSuccess(Response<String> response) {
                    hud.dismiss();

                    String tempResponse = response.body();
                    if(tempResponse.indexOf("server.error.session_timeout")<0&&tempResponse.indexOf("#message")<0) {
                        myPlanData = JSON.parseObject(tempResponse, MyPlanData.class);
                        if (myPlanData.getInfo_list() != null && myPlanData.getInfo_list().size() > 0) {
                            if (selectItem != null) {
                                selectItem.setVisible(true);
                            }
                            titleList.clear();
                            for (int i = 0; i < myPlanData.getInfo_list().size(); i++) {
                                MyPlanData.InfoListBean bean = myPlanData.getInfo_list().get(i);
                                double doubleDistance = Double.parseDouble(bean.getDistance());
                                String tempTitle;
                                if (!bean.getCreator().getId().equals(App.gUserID)){
                                    tempTitle = "" + (int) doubleDistance + "公里" + bean.getCircle() + "周(" + bean.getCreator().getNick_name() + ")";
                                } else {
                                    tempTitle = "" + (int) doubleDistance + "公里" + bean.getCircle() + "周";
                                }

                                //默认选中最后一个计划
                                if (i == myPlanData.getInfo_list().size() - 1) {
                                    setTitle(tempTitle);
                                    planID = bean.getId();
                                    planCreatorID = bean.getCreator().getId();
                                }
                                titleList.add(tempTitle);
                            }
                            getPlanDetailAPI();
                        } else if(!reloadIfEmpty){
                            reloadIfEmpty = true;
                            refresh();
                        }
                    }
                }
                @Override
                public void onError(Response<String> response) {
                    // On failure only the spinner is dismissed; the titles, rows and picker stay
                    // as they were.
                    hud.dismiss();
                }
            });
}
    /**
     * Set after the first empty cached plan list, so an empty cache cannot trigger refresh again.
     */
    private boolean reloadIfEmpty = false;

    /**
     * Loads the detail of planID, showing the cached copy first and then the network reply; both
     * paths fill the header and rebuild the week rows.
     */
    private void getPlanDetailAPI(){ //获得已选定的计划详情
        OkGo.<String>get("https://www.runplan.example/"+ String.format("web/api/invoke/%s/dp_plan.plan_desc",App.gSessionA))//获得已选定的计划详情
                .params("id",planID)
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hud.dismiss();
                        String tempResponse = response.body();
                        if(tempResponse.indexOf("server.error.session_timeout")>=0){
                            App.UpdateSessionAPI("getPlanDetailAPI",TrainingPlanDetailActivity.this);
                        }else if(tempResponse.indexOf("#message")>=0) {
                            Toast.makeText(TrainingPlanDetailActivity.this,"请求出错",Toast.LENGTH_SHORT).show();
                            MobclickAgent.reportError(TrainingPlanDetailActivity.this,App.gUserID+"->dp_plan.plan_desc->"+tempResponse);
                            trainingPlanDetailSwipeRefreshLayout.setRefreshing(false);
                        }else {
                            final JSONObject reply = JSON.parseObject(tempResponse);
                            // A non-empty result_msg means the server sent a message instead of a
                            // plan. The first such reply reloads the plan list and shows a dialog
                            // whose button closes the screen.
                            if(reply.getString("result_msg")!=null&&reply.getString("result_msg").length()>0){
                                // isShowAlert limits this to one dialog and one reload for the
                                // life of the activity.
                                if(!isShowAlert) {
                                    isShowAlert = true;
                                    refresh();
                                    MobclickAgent.reportError(TrainingPlanDetailActivity.this,App.gUserID+"->dp_plan.plan_desc->"+tempResponse);
                                    new MaterialDialog.Builder(TrainingPlanDetailActivity.this)
                                            .title(reply.getString("result_msg"))
                                            .content("如计划已经完成100%，请从首页点击训练营查看训练计划")
                                            .positiveText("确定")
                                            .canceledOnTouchOutside(false)
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    finish();
                                                }
                                            }).show();
                                }
                            }else {
                                PlanDetailData planDetailData = JSON.parseObject(tempResponse,PlanDetailData.class);
                                DonutProgress progressBar = headerView.findViewById(R.id.pulse_DonutProgress);
                                // completion arrives as a string and is parsed into a float for
                                // the progress ring.
                                float completion = Float.parseFloat(planDetailData.getCompletion());
                                progressBar.setProgress(completion);
                                TextView durationView = headerView.findViewById(R.id.trainingDuration_textView);
                                // Drops the first five characters, so a yyyy-MM-dd value shows as
                                // MM-dd.
                                String shortStart = planDetailData.getStart_date().substring(5);
                                String shortEnd = planDetailData.getEnd_date().substring(5);
                                durationView.setText(shortStart+"至"+shortEnd);
                                TextView distanceView = headerView.findViewById(R.id.training_km_textView);
                                double distanceDouble = 0;
                                if(planDetailData.getAccumulated_distance()!=null){
                                    // The value is divided by 1000 and shown with two decimals, so
                                    // "5000" shows as 5.00; a missing value shows 0.00.
                                    distanceDouble = Double.parseDouble(planDetailData.getAccumulated_distance())/1000;
                                }
                                distanceView.setText(String.format("%.2f",distanceDouble));
                                TextView trainingTimesView = headerView.findViewById(R.id.training_times_textView);
                                // accumulated_time is shown as received, while
                                // accumulated_moving_time goes through timeFormatFromSeconds.
                                trainingTimesView.setText(""+planDetailData.getAccumulated_time());
                                TextView trainingTimeView = headerView.findViewById(R.id.training_time_textView);
                                trainingTimeView.setText(timeFormatFromSeconds(planDetailData.getAccumulated_moving_time()));
                                // Stays 0 when no week is flagged as current, so the first week
                                // expands; if several weeks are flagged, the last one wins.
                                int expandIndex = 0;
                                mDataList.clear();
                                for(int i = 0;i < planDetailData.getInfo_list().size();i++){
                                    PlanDetailData.InfoListBean item = planDetailData.getInfo_list().get(i);
                                    if(item.isIs_current()) expandIndex = i;
                                    // Type 0 marks a week row and type 1 a day row for the
                                    // adapter's multi-type layout.
                                    item.setItemType(0); // 周
                                    for (PlanDetailData.InfoListBean.SchedulesBean subItem : item.getSchedules()){
                                        subItem.setItemType(1); // 日
                                        item.addSubItem(subItem);
                                    }
                                    mDataList.add(item);
                                }
                                // Expands only the current week, without animation; the +1 skips
                                // the header view added in initAdapter.
                                mTrainingPlanDetailAdapter.expand(expandIndex+1,false,false);
                                mTrainingPlanDetailAdapter.notifyDataSetChanged();
                                LinearLayoutManager mLayoutManager = (LinearLayoutManager) trainingPlanDetailRecyclerView.getLayoutManager();
                                // Puts position expandIndex at the top of the list. Because the
                                // header is at position 0, that is the row just above the expanded
                                // week, or the header itself when expandIndex is 0.
                                mLayoutManager.scrollToPositionWithOffset(expandIndex,0);
                                trainingPlanDetailSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        // Does the same header and row fill as onSuccess, but leaves the HUD and
                        // the refresh spinner alone and only reports a cached result_msg.
                        String tempResponse = response.body();
                        if(tempResponse.indexOf("server.error.session_timeout")<0&&tempResponse.indexOf("#message")<0) {
                            final JSONObject reply = JSON.parseObject(tempResponse);
                            if (reply.getString("result_msg") != null && reply.getString("result_msg").length() > 0) {
                                MobclickAgent.reportError(TrainingPlanDetailActivity.this, App.gUserID + "->dp_plan.plan_desc->" + tempResponse);

                            } else {
                                PlanDetailData planDetailData = JSON.parseObject(tempResponse, PlanDetailData.class);
                                DonutProgress progressBar = headerView.findViewById(R.id.pulse_DonutProgress);
                                float completion = Float.parseFloat(planDetailData.getCompletion());
                                progressBar.setProgress(completion);
                                TextView durationView = headerView.findViewById(R.id.trainingDuration_textView);
                                String shortStart = planDetailData.getStart_date().substring(5);
                                String shortEnd = planDetailData.getEnd_date().substring(5);
                                durationView.setText(shortStart + "至" + shortEnd);
                                TextView distanceView = headerView.findViewById(R.id.training_km_textView);
                                double distanceDouble = 0;
                                if (planDetailData.getAccumulated_distance() != null) {
                                    distanceDouble = Double.parseDouble(planDetailData.getAccumulated_distance()) / 1000;
                                }
                                distanceView.setText(String.format("%.2f", distanceDouble));
                                TextView trainingTimesView = headerView.findViewById(R.id.training_times_textView);
                                trainingTimesView.setText("" + planDetailData.getAccumulated_time());
                                TextView trainingTimeView = headerView.findViewById(R.id.training_time_textView);
                                trainingTimeView.setText(timeFormatFromSeconds(planDetailData.getAccumulated_moving_time()));
                                int expandIndex = 0;
                                mDataList.clear();
                                for (int i = 0; i < planDetailData.getInfo_list().size(); i++) {
                                    PlanDetailData.InfoListBean item = planDetailData.getInfo_list().get(i);
                                    if (item.isIs_current()) expandIndex = i;
                                    item.setItemType(0); // 周
                                    for (PlanDetailData.InfoListBean.SchedulesBean subItem : item.getSchedules()) {
                                        subItem.setItemType(1); // 日
                                        item.addSubItem(subItem);
                                    }
                                    mDataList.add(item);
                                }
                                mTrainingPlanDetailAdapter.expand(expandIndex + 1, false, false);
                                mTrainingPlanDetailAdapter.notifyDataSetChanged();
                                LinearLayoutManager mLayoutManager = (LinearLayoutManager) trainingPlanDetailRecyclerView.getLayoutManager();
                                mLayoutManager.scrollToPositionWithOffset(expandIndex, 0);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        hud.dismiss();
                        trainingPlanDetailSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Set on the first result_msg reply, so the alert and its reload happen only once.
     */
    private boolean isShowAlert = false;

    /**
     * Inner receiver, registered in onCreate and unregistered in onDestroy, that turns each
     * broadcast into an onRefresh call on the enclosing activity.
     */
    public class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            TrainingPlanDetailActivity.this.onRefresh();
        }
    }

    @Override
    public void getNewSessionSuccess(String methodName) {
        if(methodName.indexOf("getPlanDetailAPI")>=0) {
            getPlanDetailAPI();
        }else if( methodName.indexOf("getMyPlanAPI")>=0){
            getMyPlanAPI();
        }
    }
}
