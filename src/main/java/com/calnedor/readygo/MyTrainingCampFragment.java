package com.calnedor.readygo;

import android.content.Intent;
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
import com.calnedor.readygo.adapter.TrainingCampAdapter;
import com.calnedor.readygo.entity.MyTrainingCampData;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class MyTrainingCampFragment extends Fragment implements App.UpdateSessionCallBack, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    Unbinder unbinder;
    @BindView(R.id.myTraining_camp_recyclerView)
    RecyclerView myTrainingCampRecyclerView;
    @BindView(R.id.myTraining_camp_swipeRefreshLayout)
    SwipeRefreshLayout myTrainingCampSwipeRefreshLayout;

    private TrainingCampAdapter mTrainingCampAdapter;
    private ArrayList<MyTrainingCampData.InfoListBean> mDataList;
    private KProgressHUD hud;
    private int currentPage;
    private MyTrainingCampData campData;
    private Map unReadMap = new HashMap();
    private int totalCount = 0;
    //为"history"时获取已结束的历史训练营，为null时获取我的训练营
    public String status;

    public interface getMyTrainingCampIntf {
        @GET("web/api/invoke/{session}/dp_course.myCourse2")
        Call<ResponseBody> getMyTrainingCampGet(@Path("session") String currentSession, @Query("__PAGE__") String currentPage, @Query("__PAGE_SIZE__") String currentPageSize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_training_camp, container, false);

        unbinder = ButterKnife.bind(this, view);

        mDataList = new ArrayList<>();

        myTrainingCampSwipeRefreshLayout.setOnRefreshListener(this);
        myTrainingCampSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        myTrainingCampRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        myTrainingCampRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        hud = KProgressHUD.create(getContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f)
                .setCancellable(false)
                .show();

        initAdapter();

        //获取训练营
        currentPage = 1;
        getMyTrainingCampAPI(currentPage);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onLoadMoreRequested() {
        if (campData != null) {
            if (currentPage >= campData.getPage_count()) {
                mTrainingCampAdapter.loadMoreEnd();
            } else {
                myTrainingCampSwipeRefreshLayout.setEnabled(false);

                currentPage++;
                getMyTrainingCampAPI(currentPage);
            }
        }
    }

    @Override
    public void onRefresh() {
        mTrainingCampAdapter.setEnableLoadMore(false);

        currentPage = 1;
        getMyTrainingCampAPI(currentPage);
    }

    private void initAdapter() {

        mTrainingCampAdapter = new TrainingCampAdapter(mDataList, unReadMap);
        mTrainingCampAdapter.openLoadAnimation();
        mTrainingCampAdapter.setOnLoadMoreListener(this, myTrainingCampRecyclerView);

        mTrainingCampAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final MyTrainingCampData.InfoListBean item = mDataList.get(position);

                Intent intent = new Intent(getContext(), CampDetailActivity.class);
                intent.putExtra("course_id_key", item.getId());
                intent.putExtra("course_name_key", item.getName());

                startActivity(intent);
            }
        });

        mTrainingCampAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                final MyTrainingCampData.InfoListBean item = mDataList.get(position);
                Intent intent = new Intent();

                if (view.getId() == R.id.camp_cell_trainingPlan_imageButton) {

                    if (item.getPlan_id() == null) {
                        Toast.makeText(getContext(), "教练暂未给您制定训练计划", Toast.LENGTH_SHORT).show();
                    } else {
                        intent.setClass(getContext(), TrainingPlanDetailActivity.class);
                        final int km = (int) Double.parseDouble( item.getDistance() );
                        intent.putExtra("title_key", km + "公里训练计划");
                        intent.putExtra("plan_id_key", item.getPlan_id());
                        intent.putExtra("plan_creator_id_key", item.getCoach_id());
                        startActivity(intent);
                    }

                } else if (view.getId() == R.id.camp_cell_coach_imageButton) {

                    //清空阅读未读消息
                    RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, item.getCoach_id().toLowerCase(), new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });

                    //开启会话
                    RongIM.getInstance().startConversation(getContext(), Conversation.ConversationType.PRIVATE, item.getCoach_id().toLowerCase(), item.getNick_name());
                }
            }
        });

        myTrainingCampRecyclerView.setAdapter(mTrainingCampAdapter);
    }

    private void getMyTrainingCampAPI(final int page) {
        OkGo.<String>get("https://www.runapp.example/" + String.format("web/api/invoke/%s/dp_course.myCourse2", App.gSessionA))
                .params("__PAGE__", page)
                .params("__PAGE_SIZE__", 20)
                .params("status", status)
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        hud.dismiss();

                        String tempResponse = response.body();

                        if (tempResponse.indexOf("server.error.session_timeout") >= 0) {
                            App.UpdateSessionAPI("getMyTrainingCampAPI", MyTrainingCampFragment.this);

                        } else if (tempResponse.indexOf("#message") >= 0) {
                            Toast.makeText(getContext(),"请求出错", Toast.LENGTH_SHORT).show();
                            MobclickAgent.reportError(getContext(), App.gUserID + "->dp_course.myCourse2->" + tempResponse);
                            if (page > 1) {
                                currentPage--;
                            }
                            myTrainingCampSwipeRefreshLayout.setEnabled(true);
                            myTrainingCampSwipeRefreshLayout.setRefreshing(false);
                            mTrainingCampAdapter.setEnableLoadMore(true);
                            mTrainingCampAdapter.loadMoreComplete();

                        } else {
                            campData = JSON.parseObject(tempResponse, MyTrainingCampData.class);

                            if (page == 1) {
                                mDataList.clear();
                                unReadMap.clear();
                                totalCount = 0;
                            }

                            for (final MyTrainingCampData.InfoListBean aItem : campData.getInfo_list()) {
                                mDataList.add(aItem);

                                //查询与该教练会话的融云未读消息条数
                                RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE, aItem.getCoach_id().toLowerCase(), new RongIMClient.ResultCallback<Integer>() {
                                    @Override
                                    public void onSuccess(Integer integer) {
                                        totalCount++;
                                        unReadMap.put(aItem.getCoach_id().toLowerCase(), integer);

                                        if (totalCount == campData.getInfo_list().size()) {
                                            mTrainingCampAdapter.unReadMap = unReadMap;
                                            mTrainingCampAdapter.notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {

                                    }
                                });
                            }

                            mTrainingCampAdapter.notifyDataSetChanged();

                            myTrainingCampSwipeRefreshLayout.setEnabled(true);
                            myTrainingCampSwipeRefreshLayout.setRefreshing(false);

                            mTrainingCampAdapter.setEnableLoadMore(true);
                            mTrainingCampAdapter.loadMoreComplete();
                        }

                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        String tempResponse = response.body();

                        if (tempResponse.indexOf("server.error.session_timeout") < 0 && tempResponse.indexOf("#message") < 0) {

                            //先显示本地数据
                            campData = JSON.parseObject(tempResponse, MyTrainingCampData.class);

                            if (page == 1) {
                                mDataList.clear();
                                for (final MyTrainingCampData.InfoListBean aItem : campData.getInfo_list()) {
                                    mDataList.add(aItem);
                                }

                                mTrainingCampAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        hud.dismiss();
                        if (page > 1) {
                            currentPage--;
                        }

                        myTrainingCampSwipeRefreshLayout.setEnabled(true);
                        myTrainingCampSwipeRefreshLayout.setRefreshing(false);

                        mTrainingCampAdapter.setEnableLoadMore(true);
                        mTrainingCampAdapter.loadMoreComplete();
                    }
                });
    }


    @Override
    public void getNewSessionSuccess(String methodName) {
        if (methodName.indexOf("getMyTrainingCampAPI") >= 0) {
            getMyTrainingCampAPI(currentPage);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        OkGo.getInstance().cancelTag(this);
    }
}
