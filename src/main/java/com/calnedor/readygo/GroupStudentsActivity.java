/*
 * Shows a team's student ranking for a date range in a pull-to-refresh list. onCreate reads the
 * team id, sort, start and end dates and title from the intent, shows a non-cancellable spinner,
 * binds the adapter to mDataList and requests up to 200 entries. The request uses
 * cache-then-network, so a stored response can fill the list before the fresh one replaces it. A
 * session-timeout body triggers App.UpdateSessionAPI, whose success callback getNewSessionSuccess
 * reruns the request. Requests are tagged with the activity and cancelled in onDestroy.
 */
package com.calnedor.readygo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnedor.readygo.adapter.GroupStudentsAdapter;
import com.calnedor.readygo.entity.CampRankingData;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GroupStudentsActivity extends AppCompatActivity implements App.UpdateSessionCallBack, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Intent extra keys callers use to pass the team, title, sort order and ranking date range.
     */
    public static final String TEAM_ID_KEY = "team_id_key";
    public static final String TITLE_KEY = "title_key";
    public static final String TIME_SORT_KEY = "time_sort_key";
    public static final String RANKING_START_DATE_KEY = "ranking_start_date_key";
    public static final String RANKING_END_DATE_KEY = "ranking_end_date_key";
    /**
     * The same list instance is handed to the adapter, so loads clear and refill it in place, then
     * notify the adapter, instead of replacing it.
     */
    private List<CampRankingData.InfoListBean> mDataList;
    GroupStudentsAdapter mGroupStudentsAdapter;
    private String teamId;
    public String sort;
    private String startString, endString;
    /**
     * Distance of the first ranking entry; it is never reset, so a later response whose first
     * entry has no distance keeps the earlier value, and it stays 0 until one is parsed.
     */
    public float maxDistance;
    private CampRankingData mCampRankingData;
    /**
     * Shown once in onCreate and dismissed only by the network onSuccess or onError callbacks, not
     * by the cache callback.
     */
    public KProgressHUD hud;

    @BindView(R.id.group_students_swipeRefreshLayout)
    SwipeRefreshLayout groupStudentsSwipeRefreshLayout;

    @BindView(R.id.group_students_recylerView)
    RecyclerView groupStudentsRecylerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_students);
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        teamId = getIntent().getStringExtra(TEAM_ID_KEY);
        sort = getIntent().getStringExtra(TIME_SORT_KEY);
        startString = getIntent().getStringExtra(RANKING_START_DATE_KEY);
        endString = getIntent().getStringExtra(RANKING_END_DATE_KEY);
        this.setTitle(getIntent().getStringExtra(TITLE_KEY));
        mDataList = new ArrayList<>();
        groupStudentsSwipeRefreshLayout.setOnRefreshListener(this);
        groupStudentsSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        groupStudentsRecylerView.setLayoutManager(new LinearLayoutManager(this));
        // Because it cannot be cancelled, the spinner stays up until a network callback arrives;
        // if any of the four required extras is missing, getStudentTop returns without a request
        // and nothing dismisses it.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f)
                .setCancellable(false)
                .show();
        // The adapter must exist before getStudentTop runs, since the response callbacks call
        // notifyDataSetChanged on it.
        initAdapter();
        groupStudentsRecylerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        getStudentTop();
    }

    private void initAdapter() {
        mGroupStudentsAdapter = new GroupStudentsAdapter(mDataList, this);
        mGroupStudentsAdapter.openLoadAnimation();
        mGroupStudentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CampRankingData.InfoListBean data = mDataList.get(position);
            }
        });
        mGroupStudentsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        groupStudentsRecylerView.setAdapter(mGroupStudentsAdapter);
    }

    @Override
    public void getNewSessionSuccess(String sessionApiName) {
        // Matching is by substring, so the name passed to App.UpdateSessionAPI below must contain
        // "getStudentTop" for the retry to happen.
        if (sessionApiName.indexOf("getStudentTop") >= 0) {
            getStudentTop();
        }
    }

    private void getStudentTop() {
        // All four values come from intent extras; without any one of them no request is sent.
        if (teamId == null || startString == null || endString == null || sort == null) {
            return;
        }
        // The current session token App.gSessionA is embedded in the URL path, so a retry after a
        // session refresh rebuilds the URL with the new token.
        String url = "https://www.runclub.example/" + String.format("web/api/invoke/%s/dp_course.list_student_top", App.gSessionA);
        // A single page of 200 is requested, so at most 200 students are listed.
        // FIRST_CACHE_THEN_REQUEST can call onCacheSuccess with a stored body before onSuccess
        // delivers the network body.
        OkGo.<String>get(url)
                .params("id", teamId)
                .params("type", "team")
                .params("start_date", startString)
                .params("end_date", endString)
                .params("sort", sort)
                .params("__PAGE__", 1)
                .params("__PAGE_SIZE__", 200)
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hud.dismiss();
                        String tempResponse = response.body();
                        // The body is checked in order: the session-timeout marker first, then the
                        // "#message" error marker, and only otherwise parsed as ranking data.
                        if (tempResponse.indexOf("server.error.session_timeout") >= 0) {
                            // The spinner is already dismissed at this point and the retried
                            // getStudentTop does not show it again.
                            App.UpdateSessionAPI("getStudentTop", GroupStudentsActivity.this);
                        } else if (tempResponse.indexOf("#message") >= 0) {
                            Toast.makeText(GroupStudentsActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                            MobclickAgent.reportError(GroupStudentsActivity.this, App.gUserID +
                                    "->dp_run_data.list_run_data_course->" + tempResponse);
                        } else {
                            mCampRankingData = JSON.parseObject(tempResponse, CampRankingData.class);
                            mDataList.clear();
                            // Only the first entry sets maxDistance; e.g. a first distance of
                            // "12.5" gives 12.5f, and a non-numeric string makes parseFloat throw.
                            for (int i = 0; i < mCampRankingData.getInfo_list().size(); i++) {
                                CampRankingData.InfoListBean rankingItem = mCampRankingData.getInfo_list().get(i);
                                if (i == 0 && rankingItem.getDistance() != null) {
                                    //排行榜最大距离
                                    maxDistance = Float.parseFloat(rankingItem.getDistance());
                                }
                                mDataList.add(rankingItem);
                            }
                            mGroupStudentsAdapter.notifyDataSetChanged();
                            // Re-enables the swipe gesture and stops the refresh indicator started
                            // by a pull-to-refresh.
                            groupStudentsSwipeRefreshLayout.setEnabled(true);
                            groupStudentsSwipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        String tempResponse = response.body();
                        // Cached timeout or error bodies are ignored, leaving the list as it was;
                        // this path touches neither the spinner nor the refresh indicator.
                        if (tempResponse.indexOf("server.error.session_timeout") >= 0) {
                        } else if (tempResponse.indexOf("#message") >= 0) {
                        } else {
                            mCampRankingData = JSON.parseObject(tempResponse, CampRankingData.class);
                            mDataList.clear();
                            for (int i = 0; i < mCampRankingData.getInfo_list().size(); i++) {
                                CampRankingData.InfoListBean rankingItem = mCampRankingData.getInfo_list().get(i);
                                if (i == 0 && rankingItem.getDistance() != null) {
                                    //排行榜最大距离
                                    maxDistance = Float.parseFloat(rankingItem.getDistance());
                                }
                                mDataList.add(rankingItem);
                            }
                            mGroupStudentsAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the list keeps its previous contents; only the spinner and
                        // refresh indicator are reset.
                        hud.dismiss();
                        groupStudentsSwipeRefreshLayout.setEnabled(true);
                        groupStudentsSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this activity so their callbacks do not update
        // views after destruction.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reruns the same query; the indicator is stopped by onSuccess or
        // onError.
        getStudentTop();
    }
}
