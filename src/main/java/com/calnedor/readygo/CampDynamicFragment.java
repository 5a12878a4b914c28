/*
 * Lists run entries for one course as a paged, pull-to-refresh list. onCreateView binds the views,
 * builds the adapter over mDataList, shows a blocking spinner and requests page 1. Every request
 * goes through getCourseDynamicAPI, whose callbacks replace or append entries in mDataList and
 * turn refresh and load-more back on. currentPage is shared by refresh, load-more and the session
 * retry: it moves forward before a request and steps back when a later page fails. courseID must
 * be set before the view is created, since the first request reads it there.
 */
package com.calnedor.readygo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnedor.readygo.adapter.CampSynamicAdapter;
import com.calnedor.readygo.entity.CampDynamicData;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CampDynamicFragment extends Fragment implements App.UpdateSessionCallBack, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.campDynamic_recyclerView)
    RecyclerView campDynamicRecyclerView;
    @BindView(R.id.campDynamic_SwipeRefreshLayout)
    SwipeRefreshLayout campDynamicSwipeRefreshLayout;

    CampSynamicAdapter mCampSynamicAdapter;
    /**
     * Assigned by CampDetailActivity right after construction and sent as the "id" parameter of
     * every request.
     */
    public String courseID;
    private int totalCount = 0;
    /**
     * Shown when the view is created and dismissed by the first network reply or error; cached
     * replies leave it showing.
     */
    public KProgressHUD hud;

    /**
     * Latest parsed page, cached or fresh; its page count decides whether load-more may request
     * another page.
     */
    private CampDynamicData mCampDynamicData;
    /**
     * The adapter is built over this same list, so clearing or appending here followed by
     * notifyDataSetChanged updates what is shown.
     */
    private List<CampDynamicData.InfoListBean> mDataList;
    /**
     * Page last requested, 1-based. Refresh resets it to 1; a later page that fails is taken back.
     */
    private int currentPage;


    public CampDynamicFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_camp_dynamic, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Created before initAdapter, which hands this list to the adapter.
        mDataList = new ArrayList<>();

        campDynamicSwipeRefreshLayout.setOnRefreshListener(this);
        campDynamicSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        campDynamicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        hud = KProgressHUD.create(getContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f)
                .setCancellable(false)
                .show();

        initAdapter();
        campDynamicRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        currentPage = 1;
        getCourseDynamicAPI(1);

        return view;
    }

    @Override
    public void onLoadMoreRequested() {
        // No page is requested before one has been parsed, since the page count is not known yet.
        if (mCampDynamicData != null) {
            // Example: with a page count of 3, pages 2 and 3 are fetched in turn, and the next
            // call at currentPage 3 ends loading without a request.
            if (currentPage >= mCampDynamicData.getPage_count()) {
                mCampSynamicAdapter.loadMoreEnd();
            } else {
                // Pull-to-refresh is turned off while a later page loads, so a refresh cannot
                // reset currentPage mid-request; the error and data paths of onSuccess and onError
                // turn it back on.
                campDynamicSwipeRefreshLayout.setEnabled(false);
                currentPage++;

                getCourseDynamicAPI(currentPage);
            }

        }
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off while the list is being reset so it cannot ask for a page
        // meanwhile; the reply turns it back on.
        mCampSynamicAdapter.setEnableLoadMore(false);
        currentPage = 1;
        getCourseDynamicAPI(currentPage);
    }

    private void initAdapter() {
        mCampSynamicAdapter = new CampSynamicAdapter(mDataList);
        mCampSynamicAdapter.openLoadAnimation();
        mCampSynamicAdapter.setOnLoadMoreListener(this, campDynamicRecyclerView);
        mCampSynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mCampSynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        campDynamicRecyclerView.setAdapter(mCampSynamicAdapter);
    }

    /**
     * Requests one page of 20 entries for courseID. page is captured for each call, so the
     * callbacks act on the page they asked for even if currentPage has moved since. A cached
     * reply, if one exists, can reach onCacheSuccess ahead of the network reply.
     */
    private void getCourseDynamicAPI(final int page) {
        OkGo.<String>get("https://www.runcamp.example/" + String.format("web/api/invoke/%s/dp_run_data.list_run_data_course", App.gSessionA))
                .params("id", courseID)
                .params("__PAGE__", page)
                .params("__PAGE_SIZE__", 20)
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CampDynamicFragment.this.hud.dismiss();
                        String tempResponse = response.body();
                        // A timeout leaves currentPage unchanged so getNewSessionSuccess retries
                        // the same page.
                        if (tempResponse.indexOf("server.error.session_timeout") >= 0) {
                            App.UpdateSessionAPI("getCourseDynamicAPI", CampDynamicFragment.this);
                        } else if (tempResponse.indexOf("#message") >= 0) {
                            // 出错了
                            Toast.makeText(getContext(), "请求出错", Toast.LENGTH_SHORT).show();
                            MobclickAgent.reportError(getContext(), App.gUserID + "->" + "dp_run_data.list_run_data_course->" + tempResponse);
                            // Only later pages step back, so page 1 from a refresh or from start
                            // stays at 1. For example, load-more raises currentPage from 2 to 3,
                            // page 3 fails, currentPage returns to 2, and the next load-more asks
                            // for 3 again.
                            if (page > 1) {
                                currentPage--;
                            }
                            campDynamicSwipeRefreshLayout.setEnabled(true);
                            campDynamicSwipeRefreshLayout.setRefreshing(false);
                            mCampSynamicAdapter.setEnableLoadMore(true);
                            mCampSynamicAdapter.loadMoreComplete();
                        } else {
                            mCampDynamicData = JSON.parseObject(tempResponse, CampDynamicData.class);
                            // Page 1 replaces the list, so a refresh discards earlier pages; later
                            // pages append.
                            if (page == 1) {
                                mDataList.clear();
                                totalCount = 0;
                            }
                            // 更新数据
                            for (CampDynamicData.InfoListBean tempStudent : mCampDynamicData.getInfo_list()) {
                                mDataList.add(tempStudent);
                            }
                            mCampSynamicAdapter.notifyDataSetChanged();

                            campDynamicSwipeRefreshLayout.setEnabled(true);
                            campDynamicSwipeRefreshLayout.setRefreshing(false);
                            mCampSynamicAdapter.setEnableLoadMore(true);
                            mCampSynamicAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        String tempResponse = response.body();
                        // 缓存中的出错或超时结果不处理
                        if (tempResponse.indexOf("server.error.session_timeout") < 0 && tempResponse.indexOf("#message") < 0) {
                            mCampDynamicData = JSON.parseObject(tempResponse, CampDynamicData.class);
                            // Only a cached page 1 replaces the list; a cached later page is
                            // parsed into mCampDynamicData but its entries are added only by
                            // onSuccess.
                            if (page == 1) {
                                mDataList.clear();

                                // 更新数据
                                for (CampDynamicData.InfoListBean tempStudent : mCampDynamicData.getInfo_list()) {
                                    mDataList.add(tempStudent);
                                }
                                mCampSynamicAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        hud.dismiss();
                        // Same rollback as the server-error path, so a failed later page can be
                        // requested again.
                        if (page > 1) {
                            currentPage--;
                        }
                        campDynamicSwipeRefreshLayout.setEnabled(true);
                        campDynamicSwipeRefreshLayout.setRefreshing(false);
                        mCampSynamicAdapter.setEnableLoadMore(true);
                        mCampSynamicAdapter.loadMoreComplete();
                    }
                });

    }

    @Override
    public void getNewSessionSuccess(String methodName) {
        // Retries with currentPage, which the timeout left at the page that timed out.
        if (methodName.indexOf("getCourseDynamicAPI") >= 0) {
            getCourseDynamicAPI(currentPage);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Requests tagged with this fragment are cancelled after the view fields are released.
        OkGo.getInstance().cancelTag(this);
    }


}
