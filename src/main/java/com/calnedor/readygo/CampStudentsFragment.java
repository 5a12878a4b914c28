/*
 * Lists the students of one course and lets the user narrow the list to one team.
 * getCourseStudentsAPI fetches up to 200 students, showing any cached reply first and then the
 * network one. showStudents keeps the full list in mAllList, and filterStudents copies the chosen
 * team's students into mDataList, which is the list the adapter shows. The team picker is built
 * from the team names in mAllList and reruns filterStudents. An expired session makes App log in
 * again and call getNewSessionSuccess, which repeats the request, and courseID must be set before
 * the view is created because the first request runs in onCreateView.
 */
package com.calnedor.readygo;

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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.calnedor.readygo.adapter.CampStudentsAdapter;
import com.calnedor.readygo.entity.CampStudentsData;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑步营成员：列出训练营的全部学员，可按分组筛选
 */
public class CampStudentsFragment extends Fragment implements App.UpdateSessionCallBack, SwipeRefreshLayout.OnRefreshListener {

    public String courseID;
    // "allGroup"为全部分组，否则为选中的组名
    public String chooseGroupName = "allGroup";
    /**
     * Shown once in onCreateView, and dismissed by the network reply or error but not by the
     * cached reply.
     */
    public KProgressHUD hud;

    private Button campStudentsButton;
    private SwipeRefreshLayout campStudentsSwipeRefreshLayout;
    private CampStudentsAdapter mCampStudentsAdapter;
    // 全部学员，mDataList是其中选中分组的学员，交给adapter
    private List<CampStudentsData.InfoListBean> mAllList = new ArrayList<>();
    /**
     * The adapter holds this same list object, so the list is cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<CampStudentsData.InfoListBean> mDataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camp_students, container, false);

        campStudentsButton = view.findViewById(R.id.campStudents_button);
        campStudentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCampStudentsButtonClicked();
            }
        });

        campStudentsSwipeRefreshLayout = view.findViewById(R.id.campStudents_SwipeRefreshLayout);
        campStudentsSwipeRefreshLayout.setOnRefreshListener(this);
        campStudentsSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        RecyclerView recyclerView = view.findViewById(R.id.campStudents_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mCampStudentsAdapter = new CampStudentsAdapter(mDataList, this);
        mCampStudentsAdapter.openLoadAnimation();
        recyclerView.setAdapter(mCampStudentsAdapter);

        hud = KProgressHUD.create(getContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f)
                .setCancellable(false)
                .show();

        getCourseStudentsAPI();

        return view;
    }

    @Override
    public void onRefresh() {
        getCourseStudentsAPI();
    }

    /**
     * 训练营全部学员，每人带所在分组team_name
     */
    private void getCourseStudentsAPI() {
        // The session sits in the URL path, and page 1 with a page size of 200 means students past
        // the 200th are never fetched. The request is tagged with this fragment so that
        // onDestroyView can cancel it.
        OkGo.<String>get("https://www.running-app.example/" + String.format("web/api/invoke/%s/dp_course.list_student_top", App.gSessionA))
                .params("id", courseID)
                .params("type", "course")
                .params("__PAGE__", 1)
                .params("__PAGE_SIZE__", 200)
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both the spinner and the pull-to-refresh indicator stop on every network
                        // reply, including error replies.
                        hud.dismiss();
                        campStudentsSwipeRefreshLayout.setRefreshing(false);
                        String tempResponse = response.body();
                        // An expired session is found by searching the body text; the retry comes
                        // back through getNewSessionSuccess with this method's name.
                        if (tempResponse.indexOf("server.error.session_timeout") >= 0) {
                            App.UpdateSessionAPI("getCourseStudentsAPI", CampStudentsFragment.this);
                        } else if (tempResponse.indexOf("#message") >= 0) {
                            Toast.makeText(getContext(), "请求出错", Toast.LENGTH_SHORT).show();
                            MobclickAgent.reportError(getContext(), App.gUserID + "->dp_course.list_student_top->" + tempResponse);
                        } else {
                            showStudents(tempResponse);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        String tempResponse = response.body();
                        // A cached body carrying either error marker is skipped silently; the
                        // network reply that follows decides what is shown.
                        if (tempResponse.indexOf("server.error.session_timeout") < 0 && tempResponse.indexOf("#message") < 0) {
                            showStudents(tempResponse);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        hud.dismiss();
                        campStudentsSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void showStudents(String tempResponse) {
        // Replacing mAllList and then refiltering keeps the current team choice across refreshes;
        // a reply without info_list empties the list.
        CampStudentsData data = JSON.parseObject(tempResponse, CampStudentsData.class);
        mAllList.clear();
        if (data.getInfo_list() != null) {
            mAllList.addAll(data.getInfo_list());
        }
        filterStudents();
    }

    private void filterStudents() {
        mDataList.clear();
        for (CampStudentsData.InfoListBean item : mAllList) {
            // Students whose team name is null appear only under the all-teams choice.
            if (chooseGroupName.equals("allGroup") || chooseGroupName.equals(item.getTeam_name())) {
                mDataList.add(item);
            }
        }
        mCampStudentsAdapter.notifyDataSetChanged();
    }

    private void onCampStudentsButtonClicked() {
        // 第一项为全部分组，其余为学员所在的各个分组
        final ArrayList<String> titleList = new ArrayList<>();
        titleList.add("全部分组");
        for (CampStudentsData.InfoListBean item : mAllList) {
            // Team names keep the order in which they first appear; null names and repeats are
            // skipped.
            if (item.getTeam_name() != null && !titleList.contains(item.getTeam_name())) {
                titleList.add(item.getTeam_name());
            }
        }
        // indexOf returns -1 when chooseGroupName is not among the titles, as with the allGroup
        // marker or a team that a refresh removed, and max maps that to 0. Example: titles [全部分组,
        // A, B] give 2 for choice B and 0 for allGroup.
        int selectedIndex = Math.max(titleList.indexOf(chooseGroupName), 0);

        new MaterialDialog.Builder(getContext())
                .title("请选择分组")
                .items(titleList)
                .autoDismiss(false)
                .itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Returning true accepts the tapped radio item as the selection.
                        return true;
                    }
                })
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        int selectedIndex = dialog.getSelectedIndex();
                        // Negative when no item is selected; the dialog then stays open.
                        if (selectedIndex < 0) {
                            Toast.makeText(getContext(), "请选择一项", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        dialog.dismiss();
                        // Index 0 maps back to the allGroup marker because its title differs from
                        // the marker; every other index stores the team name itself.
                        chooseGroupName = selectedIndex == 0 ? "allGroup" : titleList.get(selectedIndex);
                        campStudentsButton.setText(titleList.get(selectedIndex) + " ▼");
                        filterStudents();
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

    @Override
    public void getNewSessionSuccess(String methodName) {
        // Matched by substring, so any methodName containing getCourseStudentsAPI triggers the
        // reload.
        if (methodName.indexOf("getCourseStudentsAPI") >= 0) {
            getCourseStudentsAPI();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the requests tagged with this fragment so that no callback touches views that
        // are gone.
        OkGo.getInstance().cancelTag(this);
    }
}
