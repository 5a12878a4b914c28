/*
 * Shows a ranking for one course over a date range, either of individual students or of teams, in
 * a pull-to-refresh list. The three header buttons change the sort key, the individual/team mode
 * and the date range, and each change calls getCourseRankingAPI again. That method sends the
 * request to the student or the team endpoint according to filterType. Both request callbacks
 * refill the one shared mDataList that the adapter displays. When the server reports a session
 * timeout, the fragment asks App for a new session, and getNewSessionSuccess then repeats the
 * fetch.
 */
package com.calnedor.readygo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnedor.readygo.adapter.CampRankingAdapter;
import com.calnedor.readygo.entity.CampRankingData;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CampRankingFragment extends Fragment implements App.UpdateSessionCallBack, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Spinner shown while the first load runs; it is dismissed only in the network success and
     * error callbacks, not after a cached result.
     */
    public KProgressHUD hud;
    /**
     * 0 selects the per-student ranking and any other value the per-team ranking; it also decides
     * whether tapping a row opens a team's member list.
     */
    public int filterType;
    /**
     * Distance of the first row in the most recent result; left unchanged when that row has no
     * distance. It is public, so code holding this fragment can read it.
     */
    public float maxDistance;
    /**
     * sort is sent as the ranking's sort key ("section_time" or "distance"); courseID must be set
     * from outside before any request is sent, because every fetch returns early while it is null.
     */
    public String sort, courseID;
    /**
     * Range bounds sent as start_date and end_date; each is a full date-time string whose first
     * ten characters are shown on the date button.
     */
    private String startString, endString;
    CampRankingAdapter mCampRankingAdapter;
    @BindView(R.id.campRanking_left_button)
    Button campRankingLeftButton;
    @BindView(R.id.campRanking_right_button)
    Button campRankingRightButton;
    @BindView(R.id.campRanking_recyclerView)
    RecyclerView campRankingRecyclerView;
    @BindView(R.id.campRanking_SwipeRefreshLayout)
    SwipeRefreshLayout campRankingSwipeRefreshLayout;
    @BindView(R.id.campRanking_date_button)
    Button campRankingDateButton;
    Unbinder unbinder;
    private CampRankingData mCampRankingData;
    /**
     * Backing list owned by this fragment and handed to the adapter; it is cleared and refilled in
     * place so the adapter's reference stays valid.
     */
    private List<CampRankingData.InfoListBean> mDataList;

    /**
     * Returns the Monday of the current week at the current time of day, formatted with TimeUtils'
     * default pattern; Sunday counts as the last day of the week.
     */
    public static String getMondayOfThisWeek() {
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting one makes Monday 1 and
        // Sunday 0.
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        // Sunday is remapped to 7 so that it steps back to the previous Monday rather than forward
        // to the next one.
        if (day_of_week == 0)
            day_of_week = 7;
        // Moves back (day - 1) days; for example Wednesday gives 3, so the date moves back 2 days,
        // and Sunday gives 7, so it moves back 6.
        c.add(Calendar.DATE, -day_of_week + 1);
        return TimeUtils.date2String(c.getTime());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_camp_ranking, container, false);
        // Binding must happen before the bound views below are used; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // The list must exist before initAdapter so that the adapter wraps this same instance.
        mDataList = new ArrayList<>();

        campRankingSwipeRefreshLayout.setOnRefreshListener(this);
        campRankingSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        campRankingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        hud = KProgressHUD.create(getContext()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDimAmount(0.5f).setCancellable(false).show();

        initAdapter();

        campRankingRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // Default range runs from this week's Monday up to now.
        startString = getMondayOfThisWeek();
        endString = TimeUtils.getNowString();
        // Keeps only the yyyy-MM-dd part of each bound for the button label, joined by a range
        // marker and followed by a drop-down arrow.
        campRankingDateButton.setText(startString.substring(0, 10) + "至" + endString.substring(0, 10) + "▼");

        sort = "section_time";

        // Does nothing unless courseID was already set, because getCourseRankingAPI checks for
        // null.
        getCourseRankingAPI();


        return view;
    }

    /**
     * Fetches up to 200 team rows (page 1) for the course, range and sort key; the session token
     * is placed in the URL path.
     */
    private void getTeamTop() {
        OkGo.<String>get("https://www.running-app.example/" + String.format("web/api/invoke/%s/dp_course.list_team_top", App.gSessionA))
                .params("id", courseID)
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
                        // The network result arrives after any cached one, so the spinner is
                        // closed here whatever the response holds.
                        hud.dismiss();
                        String tempResponse = response.body();
                        // Errors are recognised by substrings of the response body, not by HTTP
                        // status; a timeout triggers a session renewal and the same fetch is
                        // retried by getNewSessionSuccess.
                        if (tempResponse.indexOf("server.error.session_timeout") >= 0) {
                            App.UpdateSessionAPI("getCourseRankingAPI", CampRankingFragment.this);
                        } else if (tempResponse.indexOf("#message") >= 0) {
                            Toast.makeText(getContext(), "请求出错", Toast.LENGTH_SHORT).show();
                            // Sends the user id, the endpoint name and the raw body to the
                            // analytics error report.
                            MobclickAgent.reportError(getContext(), App.gUserID + "->dp_course.list_team_top->" + tempResponse);
                        } else {
                            mCampRankingData = JSON.parseObject(tempResponse, CampRankingData.class);
                            mDataList.clear();
                            CampRankingData.InfoListBean tempCampRankingData;
                            // Copies the rows into the shared list; only the first row feeds
                            // maxDistance.
                            for (int i = 0; i < mCampRankingData.getInfo_list().size(); i++) {
                                tempCampRankingData = mCampRankingData.getInfo_list().get(i);
                                if (i == 0) {
                                    if (tempCampRankingData.getDistance() != null)
                                        maxDistance = Float.parseFloat(tempCampRankingData.getDistance());
                                }
                                mDataList.add(tempCampRankingData);
                            }
                            mCampRankingAdapter.notifyDataSetChanged();
                            // Re-enables pull-to-refresh and stops its indicator only after a
                            // successful parse or an error; the timeout and message branches leave
                            // both unchanged.
                            campRankingSwipeRefreshLayout.setEnabled(true);
                            campRankingSwipeRefreshLayout.setRefreshing(false);

                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        String tempResponse = response.body();
                        if (tempResponse.indexOf("server.error.session_timeout") < 0 && tempResponse.indexOf("#message") < 0) {
                            mCampRankingData = JSON.parseObject(tempResponse, CampRankingData.class);
                            mDataList.clear();
                            CampRankingData.InfoListBean tempCampRankingData;
                            for (int i = 0; i < mCampRankingData.getInfo_list().size(); i++) {
                                tempCampRankingData = mCampRankingData.getInfo_list().get(i);
                                if (i == 0) {
                                    if (tempCampRankingData.getDistance() != null)
                                        maxDistance = Float.parseFloat(tempCampRankingData.getDistance());
                                }
                                mDataList.add(tempCampRankingData);
                            }
                            mCampRankingAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On transport failure the list keeps its previous contents; only the
                        // progress UI is reset.
                        hud.dismiss();
                        campRankingSwipeRefreshLayout.setEnabled(true);
                        campRankingSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Single entry point used by the first load, pull-to-refresh, every header-button change and
     * session renewal. It sends no request unless courseID, both dates and sort are all set.
     */
    private void getCourseRankingAPI() {
        if (courseID == null || startString == null || endString == null || sort == null) {
            return;
        }
        if (filterType == 0) {
            getStudentTop();
        } else {
            getTeamTop();
        }
    }

    /**
     * Same flow as getTeamTop but against the student endpoint, with an extra type=course
     * parameter.
     */
    private void getStudentTop() {
        if (courseID == null || startString == null || endString == null || sort == null) {
            return;
        }
        OkGo.<String>get("https://www.running-app.example/" + String.format("web/api/invoke/%s/dp_course.list_student_top", App.gSessionA))
                .params("id", courseID)
                .params("type", "course")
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
                        if (tempResponse.indexOf("server.error.session_timeout") >= 0) {
                            App.UpdateSessionAPI("getCourseRankingAPI", CampRankingFragment.this);
                        } else if (tempResponse.indexOf("#message") >= 0) {
                            Toast.makeText(getContext(), "请求出错", Toast.LENGTH_SHORT).show();
                            MobclickAgent.reportError(getContext(), App.gUserID + "->dp_course.list_student_top->" + tempResponse);
                        } else {
                            mCampRankingData = JSON.parseObject(tempResponse, CampRankingData.class);
                            mDataList.clear();
                            CampRankingData.InfoListBean tempCampRankingData;
                            for (int i = 0; i < mCampRankingData.getInfo_list().size(); i++) {
                                tempCampRankingData = mCampRankingData.getInfo_list().get(i);
                                if (i == 0) {
                                    if (tempCampRankingData.getDistance() != null)
                                        maxDistance = Float.parseFloat(tempCampRankingData.getDistance());
                                }
                                mDataList.add(tempCampRankingData);
                            }
                            mCampRankingAdapter.notifyDataSetChanged();
                            campRankingSwipeRefreshLayout.setEnabled(true);
                            campRankingSwipeRefreshLayout.setRefreshing(false);

                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        String tempResponse = response.body();
                        if (tempResponse.indexOf("server.error.session_timeout") < 0 && tempResponse.indexOf("#message") < 0) {
                            mCampRankingData = JSON.parseObject(tempResponse, CampRankingData.class);
                            mDataList.clear();
                            CampRankingData.InfoListBean tempCampRankingData;
                            for (int i = 0; i < mCampRankingData.getInfo_list().size(); i++) {
                                tempCampRankingData = mCampRankingData.getInfo_list().get(i);
                                if (i == 0) {
                                    if (tempCampRankingData.getDistance() != null)
                                        maxDistance = Float.parseFloat(tempCampRankingData.getDistance());
                                }
                                mDataList.add(tempCampRankingData);
                            }
                            mCampRankingAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        hud.dismiss();
                        campRankingSwipeRefreshLayout.setEnabled(true);
                        campRankingSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void initAdapter() {
        // The adapter receives the fragment itself as well as the list.
        mCampRankingAdapter = new CampRankingAdapter(mDataList, this);
        mCampRankingAdapter.openLoadAnimation();
        mCampRankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only team rows are clickable. The tap opens the member list of that team,
                // passing its id, the current sort key and date range, and a title made of the
                // team name and member count.
                if (filterType == 1) {
                    // position indexes mDataList directly, which is valid because the adapter
                    // displays this same list.
                    CampRankingData.InfoListBean tempCampRankingData = mDataList.get(position);
                    Intent intent = new Intent();
                    intent.setClass(getContext(), GroupStudentsActivity.class);
                    intent.putExtra("team_id_key", tempCampRankingData.getTeam_id());
                    intent.putExtra("time_sort_key", sort);
                    intent.putExtra("ranking_start_date_key", startString);
                    intent.putExtra("ranking_end_date_key", endString);
                    intent.putExtra("title_key", String.format("%s(%d人)", tempCampRankingData.getName(), tempCampRankingData.getUsers().size()));
                    startActivity(intent);
                }
            }
        });
        mCampRankingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


        campRankingRecyclerView.setAdapter(mCampRankingAdapter);
    }

    @Override
    public void onRefresh() {
        getCourseRankingAPI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so pending requests tagged with this fragment are
        // cancelled next, so that their callbacks do not touch the removed views.
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void getNewSessionSuccess(String methodName) {
        if (methodName.indexOf("getCourseRankingAPI") >= 0) {
            getCourseRankingAPI();
        }
    }

    @OnClick(R.id.campRanking_date_button)
    public void onCampRankingDateButtonClicked() {
        MaterialDialog mainDialog = new MaterialDialog.Builder(getContext())
                .customView(R.layout.custom_calendar_view, false)
                .title("请选择日期范围")
                .positiveText("确定")
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        MaterialCalendarView tempCalendarView = dialog.getCustomView().findViewById(R.id.campRanking_calendarView);
                        List<CalendarDay> tempCalendarDayList = tempCalendarView.getSelectedDates();
                        // Both a start and an end must be picked; otherwise only a toast appears
                        // and the dialog is still dismissed by default.
                        if (tempCalendarDayList==null || tempCalendarDayList.size() < 2) {
                            Toast.makeText(getContext(), "请选择起始和截止日期", Toast.LENGTH_SHORT).show();
                        } else {
                            Date tempDay1 = tempCalendarDayList.get(0).getDate();
                            Date tempDay2 = tempCalendarDayList.get(1).getDate();
                            Date startDay, endDay;
                            // Orders the first two selected days so that start is not after end,
                            // whichever order they arrive in.
                            if (tempDay1.getTime() - tempDay2.getTime() > 0) {
                                startDay = tempDay2;
                                endDay = tempDay1;
                            } else {
                                startDay = tempDay1;
                                endDay = tempDay2;
                            }

                            // Both bounds are formatted at the time of day carried by the selected
                            // Date.
                            startString = TimeUtils.date2String(startDay, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                            endString = TimeUtils.date2String(endDay, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));


                            campRankingDateButton.setText(startString.substring(0, 10) + "至" + endString.substring(0, 10) + "▼");
                            getCourseRankingAPI();
                        }
                    }
                })
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .show();
        // The calendar is configured after show(), once the custom view exists. Dates after now
        // cannot be selected, and range selection is enabled.
        MaterialCalendarView calendarView = mainDialog.getCustomView().findViewById(R.id.campRanking_calendarView);
        calendarView.state().edit().setMaximumDate(new Date()).commit();
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE);
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

            }
        });

    }

    @OnClick(R.id.campRanking_left_button)
    public void onCampRankingLeftButtonClicked() {

        int selectedIndex;
        // Preselects the current sort in the dialog: 0 for section_time, 1 for anything else.
        if (sort.indexOf("section_time") >= 0) {
            selectedIndex = 0;
        } else {
            selectedIndex = 1;
        }
        ArrayList<String> titleList = new ArrayList<String>() {
            {
                add("按打卡率");
                add("按跑量");
            }
        };
        new MaterialDialog.Builder(getContext())
                .title("请选择")
                .items(titleList)
                .autoDismiss(false)
                .itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Returning true accepts the tap as the new selection.
                        return true;
                    }
                })
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        // -1 when nothing is selected, which falls through to the toast and keeps
                        // the dialog open.
                        int selectedIndex = dialog.getSelectedIndex();
                        if (selectedIndex == 0) {
                            // Index 0 sorts by section_time and index 1 by distance; each change
                            // updates the label and fetches again.
                            sort = "section_time";
                            dialog.dismiss();
                            campRankingLeftButton.setText("按打卡率 ▼");
                            getCourseRankingAPI();
                        } else if (selectedIndex == 1) {
                            sort = "distance";
                            dialog.dismiss();
                            campRankingLeftButton.setText("按跑量 ▼");
                            getCourseRankingAPI();
                        } else {
                            Toast.makeText(getContext(), "请选择一项", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @OnClick(R.id.campRanking_right_button)
    public void onCampRankingRightButtonClicked() {
        int selectedIndex;
        // Preselects individual (0) or team (any other filterType) mode.
        if (filterType == 0) {
            selectedIndex = 0;
        } else {
            selectedIndex = 1;
        }
        ArrayList<String> titleList = new ArrayList<String>() {
            {
                add("个人");
                add("按分组");
            }
        };
        new MaterialDialog.Builder(getContext())
                .title("请选择")
                .items(titleList)
                .autoDismiss(false)
                .itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        return true;
                    }
                })
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        // Switches between student (0) and team (1) ranking and refetches; the
                        // list is only replaced when the new response arrives.
                        int selectedIndex = dialog.getSelectedIndex();
                        if (selectedIndex == 0) {
                            filterType = 0;
                            dialog.dismiss();
                            campRankingRightButton.setText("按个人 ▼");
                            getCourseRankingAPI();
                        } else if (selectedIndex == 1) {
                            filterType = 1;
                            dialog.dismiss();
                            campRankingRightButton.setText("按分组 ▼");
                            getCourseRankingAPI();
                        } else {
                            Toast.makeText(getContext(), "请选择一项", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
