/*
 * Builds the home screen: a list whose header holds an image banner and two run buttons, and whose
 * rows are a morning-pulse card and a last-month run card. Three GET requests, for banner, pulse
 * and run data, are fired when the view is created and again on pull-to-refresh. Each request uses
 * cache-then-network, so its handler may run twice: once with the cached body and once with the
 * fresh one. The pulse and run handlers share mDataList with HomeAdapter and keep the pulse card
 * before the run card, whichever response lands first. A body reporting a session timeout passes
 * the method name to App.UpdateSessionAPI, which calls back getNewSessionSuccess to rerun that
 * request.
 */
package com.calnedor.readygo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnedor.readygo.Loader.BannerImageLoader;
import com.calnedor.readygo.adapter.HomeAdapter;
import com.calnedor.readygo.entity.BannerInfoData;
import com.calnedor.readygo.entity.HomeInfoData;
import com.calnedor.readygo.entity.MorningPulseData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Serves as banner click listener, session-renewal callback and refresh listener for its own
 * views, so each of those registrations passes this.
 */
public class HomeFragment extends Fragment implements OnBannerListener, App.UpdateSessionCallBack, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.home_recyclerView)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_SwipeRefreshLayout)
    SwipeRefreshLayout homeSwipeRefreshLayout;

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only usable in
     * between.
     */
    Unbinder unbinder;
    /**
     * Banner entries in the same order their images were given to the banner, so a banner position
     * indexes straight into this list; replaced on every parsed banner response.
     */
    List<BannerInfoData.InfoListBean> mInfoListBean;
    private HomeAdapter mHomeAdapter;
    /**
     * The same list object is handed to HomeAdapter, so handlers edit it in place and then notify
     * the adapter; it holds the pulse card (item type 1) at index 0 when present and the run card
     * (item type 2) after it.
     */
    private ArrayList<HomeInfoData.InfoListBean> mDataList;
    private Banner mHomeBanner;
    /**
     * Reused across responses: cleared and refilled each time, then passed to the banner.
     */
    private ArrayList<String> mImageList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must exist before initAdapter, which gives this exact list to the adapter.
        mDataList = new ArrayList<>();
        homeSwipeRefreshLayout.setOnRefreshListener(this);
        homeSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Runs before the requests because their callbacks write to mHomeAdapter and mHomeBanner,
        // which this method sets.
        initAdapter();

        getMorningPulseAPI();
        getBannerDataAPI();
        getLastMonthRunDataAPI();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any request still pending that was started with tag(this).
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Loads banner entries. With FIRST_CACHE_THEN_REQUEST the library first reports any cached
     * body to onCacheSuccess and then fetches from the network into onSuccess, so the banner can
     * be filled twice per call.
     */
    public void getBannerDataAPI() {
        // The session value is read each time the URL is built, so a rerun after session renewal
        // uses whatever App.gSessionA holds at that moment.
        String tempURL = "https://www.sportsapp.example/" + String.format("web/api/invoke/%s/dp_banner.query", App.gSessionA);
        OkGo.<String>get(tempURL).tag(this).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String tempResponse = response.body();
                // Bodies are checked by substring, not parsed: a timeout marker starts session
                // renewal under this method's name, an error marker shows a toast and reports the
                // body, and anything else is treated as data.
                if (tempResponse.indexOf("server.error.session_timeout") >= 0) {
                    App.UpdateSessionAPI("getBannerDataAPI", HomeFragment.this);
                } else if (tempResponse.indexOf("#message") >= 0) {
                    Toast.makeText(getContext(), "请求出错", Toast.LENGTH_SHORT).show();
                    // The report joins user id, endpoint name and raw body with arrows.
                    MobclickAgent.reportError(HomeFragment.this.getContext(), App.gUserID + "->" + "dp_banner.query" + "->" + tempResponse);
                } else {
                    try {
                        BannerInfoData bannerInfoData = JSON.parseObject(tempResponse, BannerInfoData.class);
                        mInfoListBean = bannerInfoData.getInfo_list();
                        mImageList.clear();
                        for (BannerInfoData.InfoListBean item : mInfoListBean) {
                            // Each image address is the public files path followed by the entry's
                            // back_img, so a back_img of a.png gives an address ending in
                            // public_files/a.png.
                            String imageURL = "https://www.sportsapp.example/web/public_files/" + item.getBack_img();
                            mImageList.add(imageURL);
                        }
                        mHomeBanner.update(mImageList);
                        // Only the network path stops the refresh spinner; the cached path leaves
                        // it running for the fresh reply.
                        homeSwipeRefreshLayout.setRefreshing(false);
                    } catch (Exception e) {
                        // A parse failure is reported, and the banner keeps its earlier images
                        // because update is never reached.
                        MobclickAgent.reportError(getContext(), App.gUserID + "->" + e.toString());
                    }
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                String tempResponse = response.body();
                // Cached timeout or error bodies are skipped silently; the network reply that
                // follows handles those cases.
                if (tempResponse.indexOf("server.error.session_timeout") < 0 && tempResponse.indexOf("#message") < 0) {
                    try {
                        BannerInfoData bannerInfoData = JSON.parseObject(tempResponse, BannerInfoData.class);
                        mInfoListBean = bannerInfoData.getInfo_list();
                        mImageList.clear();
                        for (BannerInfoData.InfoListBean item : mInfoListBean) {
                            String imageURL = "https://www.sportsapp.example/web/public_files/" + item.getBack_img();
                            mImageList.add(imageURL);
                        }
                        mHomeBanner.update(mImageList);
                    } catch (Exception e) {
                        // A cached body that fails to parse clears the library's stored cache, so
                        // later calls do not start from that copy again.
                        CacheManager.getInstance().clear();
                        MobclickAgent.reportError(getContext(), App.gUserID + "->" + e.toString());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Stops the spinner on network failure; the list and banner keep what they last
                // showed.
                homeSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Reruns all three loads. The first handler to finish on the network path, by success or
     * error, stops the spinner.
     */
    @Override
    public void onRefresh() {
        getMorningPulseAPI();
        getBannerDataAPI();
        getLastMonthRunDataAPI();
    }

    /**
     * Called back by App after a renewal started from a timeout reply; the method name given to
     * UpdateSessionAPI picks which load to rerun, and a name matching none of the three does
     * nothing.
     */
    @Override
    public void getNewSessionSuccess(String methodName) {
        if (methodName.indexOf("getBannerDataAPI") >= 0) {
            getBannerDataAPI();
        } else if (methodName.indexOf("getLastMonthRunDataAPI") >= 0) {
            getLastMonthRunDataAPI();
        } else if (methodName.indexOf("getMorningPulseAPI") >= 0) {
            getMorningPulseAPI();
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // The position maps directly into mInfoListBean because the banner images were built from
        // it in the same order.
        BannerInfoData.InfoListBean item = mInfoListBean.get(position);
        Log.v("tag", "点击的图片地址" + item.getUrl());
        // Entries without a link are shown but open nothing when tapped.
        if (item.getUrl() != null) {
            Intent intent = new Intent();
            intent.setClass(getContext(), BannerWebActivity.class);
            intent.putExtra(BannerWebActivity.WEB_URL_KEY, item.getUrl());
            startActivity(intent);
        }
    }

    /**
     * Loads the morning pulse and turns it into the type 1 card at the head of mDataList, using
     * the same cache-then-network flow and marker checks as the banner load.
     */
    public void getMorningPulseAPI() {
        String tempURL = "https://www.sportsapp.example/" + String.format("web/api/invoke/%s/dp_morning_pulse.get_morning_pulse", App.gSessionA);
        OkGo.<String>get(tempURL).tag(this).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String tempResponse = response.body();
                if (tempResponse.indexOf("server.error.session_timeout") >= 0) {
                    App.UpdateSessionAPI("getMorningPulseAPI", HomeFragment.this);
                } else if (tempResponse.indexOf("#message") >= 0) {
                    Toast.makeText(getContext(), "请求出错", Toast.LENGTH_SHORT).show();
                    MobclickAgent.reportError(HomeFragment.this.getContext(), App.gUserID + "->" + "dp_morning_pulse.get_morning_pulse" + "->" + tempResponse);
                } else {
                    try {
                        // replaces only the pulse card, so a month card that arrived first stays
                        if (mDataList.size() > 0 && mDataList.get(0).getItemType() == 1) mDataList.remove(0);
                        MorningPulseData pulseData = JSON.parseObject(tempResponse, MorningPulseData.class);
                        HomeInfoData.InfoListBean temp = new HomeInfoData.InfoListBean();

                        if (pulseData.getInfo_list() != null && pulseData.getInfo_list().size() > 0) {
                            // Only the last entry of info_list is shown.
                            MorningPulseData.InfoListBean infoListBean = pulseData.getInfo_list().get(pulseData.getInfo_list().size() - 1);
                            temp.setMeasurement_date(infoListBean.getMeasurement_date());
                            temp.setMorning_pulse(infoListBean.getMorning_pulse());
                        } else {
                            // With no readings the card still appears, holding the placeholders
                            // "--" and 0.
                            temp.setMeasurement_date("--");
                            temp.setMorning_pulse(0);
                        }
                        temp.setItemType(1);
                        // Index 0 puts the pulse card ahead of any run card: for example, [run]
                        // becomes [pulse, run], and [pulse, run] after the removal above becomes
                        // [newPulse, run].
                        mDataList.add(0, temp);
                        homeSwipeRefreshLayout.setRefreshing(false);
                        mHomeAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        MobclickAgent.reportError(getContext(), App.gUserID + "->" + e.toString());
                    }
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                String tempResponse = response.body();
                if (tempResponse.indexOf("server.error.session_timeout") < 0 && tempResponse.indexOf("#message") < 0) {
                    try {
                        // replaces only the pulse card, so a month card that arrived first stays
                        if (mDataList.size() > 0 && mDataList.get(0).getItemType() == 1) mDataList.remove(0);
                        MorningPulseData pulseData = JSON.parseObject(tempResponse, MorningPulseData.class);
                        HomeInfoData.InfoListBean temp = new HomeInfoData.InfoListBean();

                        if (pulseData.getInfo_list() != null && pulseData.getInfo_list().size() > 0) {
                            MorningPulseData.InfoListBean infoListBean = pulseData.getInfo_list().get(pulseData.getInfo_list().size() - 1);
                            temp.setMeasurement_date(infoListBean.getMeasurement_date());
                            temp.setMorning_pulse(infoListBean.getMorning_pulse());
                        } else {
                            temp.setMeasurement_date("--");
                            temp.setMorning_pulse(0);
                        }
                        temp.setItemType(1);
                        mDataList.add(0, temp);
                        mHomeAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        // Same recovery as the banner's cached path: clear the stored cache and
                        // report.
                        CacheManager.getInstance().clear();
                        MobclickAgent.reportError(getContext(), App.gUserID + "->" + e.toString());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                homeSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Loads last month's run summary into the type 2 card, which is kept after the pulse card.
     */
    public void getLastMonthRunDataAPI() {
        String tempURL = "https://www.sportsapp.example/" + String.format("web/api/invoke/%s/dp_run_data.list_last_run_data", App.gSessionA);
        OkGo.<String>get(tempURL).tag(this).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String tempResponse = response.body();
                if (tempResponse.indexOf("server.error.session_timeout") >= 0) {
                    App.UpdateSessionAPI("getLastMonthRunDataAPI", HomeFragment.this);
                } else if (tempResponse.indexOf("#message") >= 0) {
                    Toast.makeText(getContext(), "请求出错", Toast.LENGTH_SHORT).show();
                    MobclickAgent.reportError(HomeFragment.this.getContext(), App.gUserID + "->" + "dp_run_data.list_last_run_data" + "->" + tempResponse);
                } else {
                    try {
                        // Keeps only a pulse card at index 0 and drops the rest, so repeated
                        // replies never stack run cards: [pulse, run] becomes [pulse], [run]
                        // becomes [], and then the new run card is appended.
                        if (mDataList.size() > 0) {
                            HomeInfoData.InfoListBean tempBean = mDataList.get(0);
                            mDataList.clear();
                            if (tempBean.getItemType() == 1) {
                                mDataList.add(tempBean);
                            }
                        }
                        HomeInfoData homeInfoData = JSON.parseObject(tempResponse, HomeInfoData.class);
                        // Here info_list is a single object rather than a list, and it becomes the
                        // card itself.
                        HomeInfoData.InfoListBean temp = homeInfoData.getInfo_list();
                        temp.setItemType(2);
                        mDataList.add(temp);
                        mHomeAdapter.notifyDataSetChanged();
                        homeSwipeRefreshLayout.setRefreshing(false);
                    } catch (Exception e) {
                        MobclickAgent.reportError(getContext(), App.gUserID + "->" + e.toString());
                    }
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                String tempResponse = response.body();
                if (tempResponse.indexOf("server.error.session_timeout") < 0 && tempResponse.indexOf("#message") < 0) {
                    try {
                        // Same trimming as the network path, so a cached reply followed by a fresh
                        // one still leaves exactly one run card.
                        if (mDataList.size() > 0) {
                            HomeInfoData.InfoListBean tempBean = mDataList.get(0);
                            mDataList.clear();
                            if (tempBean.getItemType() == 1) {
                                mDataList.add(tempBean);
                            }
                        }
                        HomeInfoData homeInfoData = JSON.parseObject(tempResponse, HomeInfoData.class);
                        HomeInfoData.InfoListBean temp = homeInfoData.getInfo_list();
                        temp.setItemType(2);
                        mDataList.add(temp);
                        mHomeAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        CacheManager.getInstance().clear();
                        MobclickAgent.reportError(getContext(), App.gUserID + "->" + e.toString());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                homeSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Wires the adapter, its click routing and the header with the banner and run buttons, then
     * attaches the adapter to the RecyclerView last.
     */
    private void initAdapter() {
        mHomeAdapter = new HomeAdapter(mDataList, this);
        mHomeAdapter.openLoadAnimation();
        mHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Whole-row taps route by position: 0 opens pulse measuring and 1 opens run
                // history, while other positions do nothing.
                if(position == 0){
                    Intent intent = new Intent();
                    intent.setClass(getContext(), MeasurePulseActivity.class);
                    startActivity(intent);
                }else if(position == 1){
                    Intent intent = new Intent();
                    intent.setClass(getContext(), RunHistoryActivity.class);
                    startActivity(intent);
                }
            }
        });
        mHomeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Buttons inside a card route by view id, independent of position.
                if (view.getId() == R.id.home_all_btn) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), RunHistoryActivity.class);
                    startActivity(intent);
                } else if (view.getId() == R.id.home_measure_button) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), MeasurePulseActivity.class);
                    startActivity(intent);
                }
            }
        });
        // The header is inflated without a parent and added to the adapter, so it scrolls with the
        // list above the cards.
        View headerView = getLayoutInflater(null).inflate(R.layout.homebanner_head_view, null);
        mHomeAdapter.addHeaderView(headerView);
        // Must be assigned here, before any banner response calls mHomeBanner.update.
        mHomeBanner = headerView.findViewById(R.id.home_banner);
        mHomeBanner.setImageLoader(new BannerImageLoader())
                .setOnBannerListener(this);
        // Slides change every 6000 ms.
        mHomeBanner.setDelayTime(6000);

        // 训练跑
        final ImageButton trainingRun = headerView.findViewById(R.id.training_run_btn);
        trainingRun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the training plan detail with training_run_key set to true.
                Intent intent = new Intent(getContext(), TrainingPlanDetailActivity.class);
                intent.putExtra("training_run_key", true);
                startActivity(intent);
            }
        });
        trainingRun.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Swaps to the pressed image on touch down, and back on release or cancel.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    trainingRun.setImageResource(R.drawable.training_run_press);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    trainingRun.setImageResource(R.drawable.training_run);
                }
                // Returning false leaves the event unconsumed, so the click listener above still
                // fires.
                return false;
            }
        });

        // 自由跑
        final ImageButton freeRun = headerView.findViewById(R.id.free_run_btn);
        freeRun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the run screen with plan_run_key set to false.
                Intent intent = new Intent(getContext(), RunHomeActivity.class);
                intent.putExtra("plan_run_key", false);
                startActivity(intent);
            }
        });
        freeRun.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    freeRun.setImageResource(R.drawable.free_run_press);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    freeRun.setImageResource(R.drawable.free_run);
                }
                // As with the training button, not consuming the touch lets the click go through.
                return false;
            }
        });
        // Set last, once the header and listeners are in place.
        homeRecyclerView.setAdapter(mHomeAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view references, and pending requests tagged with this are
        // cancelled alongside.
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Retrofit declaration of the run data endpoint: the session string fills the {session} path
     * segment, and the raw body comes back as ResponseBody.
     */
    public interface getLastMonthRunDataIntf {
        @GET("web/api/invoke/{session}/dp_run_data.list_last_run_data")
        Call<ResponseBody> getLastMonthRunDataGet(@Path("session") String session);
    }

    /**
     * Same shape as above, for the banner endpoint.
     */
    public interface getBannerDataIntf {
        @GET("web/api/invoke/{session}/dp_banner.query")
        Call<ResponseBody> getBannerDataGet(@Path("session") String session);
    }
}
