/*
 * Shows a course's detail screen: a title from the launching intent, three tab pages hosted in one
 * frame, and a coach header filled from a course lookup request. onCreate reads the intent, shows
 * tab 0 and then attaches the tab listener, so each later tab change goes through setTabSelection.
 * setTabSelection hides every page created so far, then shows the chosen one or creates it once
 * with the intent's course ID. The header request is tagged with the activity so onDestroy can
 * cancel it. A session-timeout reply hands the method name to App.UpdateSessionAPI, and
 * getNewSessionSuccess reissues the request when given that name.
 */
package com.calnedor.readygo;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.calnedor.readygo.entity.CampDetailData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

public class CampDetailActivity extends AppCompatActivity implements App.UpdateSessionCallBack {

    /**
     * Intent extra keys the launcher must set: the ID goes to each of the three tab pages and to
     * the header request, and the name becomes the screen title.
     */
    public static final String COURSE_ID_KEY = "course_id_key";
    public static final String COURSE_NAME_KEY = "course_name_key";

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.campTabLayout)
    TabLayout campTabLayout;
    @BindView(R.id.campDetailFrameLayout)
    FrameLayout campDetailFrameLayout;
    @BindView(R.id.campDetail_coach_ico_imageView)
    CircleImageView campDetailCoachIcoImageView;
    @BindView(R.id.campDetail_coach_nickName_textView)
    TextView campDetailCoachNickNameTextView;

    private FragmentManager fragmentManager;
    /**
     * Each page field stays null until its tab is first chosen; after that setTabSelection only
     * hides and shows it, so each page is added to the container at most once.
     */
    private CampDynamicFragment mCampDynamicFragment;
    private CampRankingFragment mCampRankingFragment;
    private CampStudentsFragment mCampStudentsFragment;
    /**
     * Overwritten by every parsed header reply, whether cached or fresh.
     */
    private CampDetailData mCampDetailData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tab fragments are not restored after a rotation: setTabSelection below adds the
        // first one again, with the course ID they would lack.
        super.onCreate(null);
        setContentView(R.layout.activity_camp_detail);
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        // The action bar can be absent under a theme without one; the home button it enables is
        // handled in onOptionsItemSelected.
        if (null != actionBar) {
            actionBar.setHomeButtonEnabled(true); // 设置顶部左上角的图标可点击
            actionBar.setDisplayHomeAsUpEnabled(true); // 给左上角图标的左边加上一个返回的图标
        }

        String name = getIntent().getStringExtra(COURSE_NAME_KEY);
        setTitle(name);
        // Must be assigned before setTabSelection(0), which begins its transaction on it.
        fragmentManager = getSupportFragmentManager();
        // Runs before the listener is attached, so page 0 appears without a tab-selected callback;
        // choosing tab 0 again later only reaches onTabReselected, which does nothing.
        setTabSelection(0);

        campTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabSelection(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        getHeadImageAndCoachName();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the header request tagged with this activity in getHeadImageAndCoachName.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Shows the page for a tab position in one transaction: hide all created pages, then add the
     * chosen page on first use or show it again. For example, choosing 2, then 0, then 2 adds the
     * students page, then adds the dynamic page while hiding the students page, then hides the
     * dynamic page and shows the students page again with no new instance. A position outside 0 to
     * 2 hides everything and shows nothing.
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (null == mCampDynamicFragment) {
                    mCampDynamicFragment = new CampDynamicFragment();
                    // The course ID is set as a field before the add because the page reads it
                    // when its view is created to build its first request.
                    mCampDynamicFragment.courseID = getIntent().getStringExtra(COURSE_ID_KEY);
                    transaction.add(R.id.campDetailFrameLayout, mCampDynamicFragment);
                } else {
                    transaction.show(mCampDynamicFragment);
                }
                break;

            case 1:
                if (null == mCampRankingFragment) {
                    mCampRankingFragment = new CampRankingFragment();
                    mCampRankingFragment.courseID = getIntent().getStringExtra(COURSE_ID_KEY);
                    transaction.add(R.id.campDetailFrameLayout, mCampRankingFragment);
                } else {
                    transaction.show(mCampRankingFragment);
                }
                break;

            case 2:
                if (null == mCampStudentsFragment) {
                    mCampStudentsFragment = new CampStudentsFragment();
                    mCampStudentsFragment.courseID = getIntent().getStringExtra(COURSE_ID_KEY);
                    transaction.add(R.id.campDetailFrameLayout, mCampStudentsFragment);
                } else {
                    transaction.show(mCampStudentsFragment);
                }
                break;
        }
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (mCampDynamicFragment != null) {
            transaction.hide(mCampDynamicFragment);
        }
        if (mCampRankingFragment != null) {
            transaction.hide(mCampRankingFragment);
        }
        if (mCampStudentsFragment != null) {
            transaction.hide(mCampStudentsFragment);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate simply closes this screen and reports the item as
            // handled.
            case android.R.id.home: {
                result = true;
                finish();
                break;
            }
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    /**
     * Fetches the course by ID and fills the coach picture and nickname. With
     * FIRST_CACHE_THEN_REQUEST a stored reply can reach onCacheSuccess ahead of the network reply
     * in onSuccess, so the header may be drawn twice, the second time from fresh data.
     */
    private void getHeadImageAndCoachName() {

        OkGo.<String>get("https://www.runcamp.example/" + String.format("web/api/invoke/%s/dp_course.get_course_by_id_for_coach", App.gSessionA))
                .params("id", getIntent().getStringExtra(COURSE_ID_KEY))
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String tempResponse = response.body();
                        // Replies are sorted by substring: the session-timeout marker triggers a
                        // session refresh, the "#message" marker counts as a server error, and
                        // anything else is parsed as course data. The timeout check comes first,
                        // so a body containing both markers is handled as a timeout.
                        if (tempResponse.indexOf("server.error.session_timeout") >= 0) {
                            // The name passed here must contain the text getNewSessionSuccess
                            // looks for, or the request is not reissued.
                            App.UpdateSessionAPI("getHeadImageAndCoachName", CampDetailActivity.this);
                        } else if (tempResponse.indexOf("#message") >= 0) {
                            // 出错了
                            Toast.makeText(CampDetailActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                            // The raw reply is reported together with the user ID so the failing
                            // call can be traced.
                            MobclickAgent.reportError(CampDetailActivity.this, App.gUserID + "->" + "dp_course.get_course_by_id_for_coach->" + tempResponse);
                        } else {
                            mCampDetailData = JSON.parseObject(tempResponse, CampDetailData.class);
                            // The picture path from the reply is appended to the site's public
                            // files prefix; Picasso shows default_icon until the image loads.
                            String imageUrl = "https://www.runcamp.example/" + "web/public_files/" + mCampDetailData.getReturns().getHead_img();
                            Picasso.with(campDetailCoachIcoImageView.getContext())
                                    .load(imageUrl)
                                    .placeholder(R.drawable.default_icon)
                                    .into(campDetailCoachIcoImageView);
                            campDetailCoachNickNameTextView.setText(mCampDetailData.getReturns().getNick_name());
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        String tempResponse = response.body();
                        // 缓存中的出错或超时结果不处理
                        if (tempResponse.indexOf("server.error.session_timeout") < 0 && tempResponse.indexOf("#message") < 0) {
                            mCampDetailData = JSON.parseObject(tempResponse, CampDetailData.class);
                            String imageUrl = "https://www.runcamp.example/" + "web/public_files/" + mCampDetailData.getReturns().getHead_img();
                            Picasso.with(campDetailCoachIcoImageView.getContext())
                                    .load(imageUrl)
                                    .placeholder(R.drawable.default_icon)
                                    .into(campDetailCoachIcoImageView);
                            campDetailCoachNickNameTextView.setText(mCampDetailData.getReturns().getNick_name());
                        }
                    }

                    // A network failure leaves the header as it is, which may still show data
                    // drawn from the cache.
                    @Override
                    public void onError(Response<String> response) {
                    }


                });
    }

    @Override
    public void getNewSessionSuccess(String methodName) {
        // Matches by substring, so any name containing this text reissues the request, which
        // rebuilds its URL from the current App.gSessionA.
        if (methodName.indexOf("getHeadImageAndCoachName") >= 0) {
            getHeadImageAndCoachName();
        }
    }
}
