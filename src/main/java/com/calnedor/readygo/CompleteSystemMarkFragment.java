/*
 * Shows the post-run rating screen for one run as a RecyclerView list with a training-rank
 * section, the runner's self evaluation and its comment, and a system evaluation. onCreateView
 * needs mRunData to be set on the public field before the view is created. It builds six list
 * items and then drops the ones that do not apply to free runs or to plan runs without a server
 * id. Tapping a self-evaluation row opens a dialog. The change is posted to the server when the
 * run has an id; otherwise it is written into a local JSON file on a worker thread behind a
 * progress HUD. Both network calls are reissued through the app's session-renewal callback when
 * the server reports a timed-out session.
 */
package com.calnedor.readygo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnedor.readygo.adapter.CompleteSystemMarkAdapter;
import com.calnedor.readygo.entity.CompleteMarkMultiItem;
import com.calnedor.readygo.entity.CompletePlanRankData;
import com.calnedor.readygo.entity.RunData;
import com.calnedor.readygo.preferences.LoginPreferences;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * A simple {@link Fragment} subclass.
 */
public class CompleteSystemMarkFragment extends Fragment implements App.UpdateSessionCallBack {

    public CompleteSystemMarkFragment() {
        // Required empty public constructor
    }

    /**
     * ButterKnife fills this in onCreateView; it is cleared again when unbinder is released in
     * onDestroyView.
     */
    @BindView(R.id.complete_system_mark_recyclerView)
    RecyclerView completeSystemMarkRecyclerView;
    Unbinder unbinder;

    /**
     * Must be assigned by the caller before onCreateView runs. If it is still null, the fragment
     * only reports the error to analytics and shows an empty list.
     */
    public RunData mRunData;
    /**
     * Replaced in onCreateView, either by a fresh bean or by the run's first stored self
     * evaluation. The list items built there hold this same object, so edits made through an item
     * also change this field.
     */
    public RunData.DpEvaluationSelfBean mEvaluationSelfBean;
    private RunData.DpEvaluationBean mEvaluationBean;
    private CompletePlanRankData mPlanRankData;  //排名数据
    private CompleteSystemMarkAdapter mCompleteSystemMarkAdapter;
    private List<CompleteMarkMultiItem> mDataList;
    /**
     * Built so it cannot be cancelled, so it stays on screen until code dismisses it after the
     * local file write or the SD-card check.
     */
    private KProgressHUD hud;
    public boolean isLocalRunData;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_complete_system_mark, container, false);
        // Binding must happen before any use of completeSystemMarkRecyclerView below.
        unbinder = ButterKnife.bind(this, view);

        if (mRunData == null) {
            MobclickAgent.reportError(getContext(), App.gUserID + "->CompleteSystemMarkFragment的mRunData为空");
        } else {
            mDataList = new ArrayList<>();

            completeSystemMarkRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            hud = KProgressHUD.create(getContext())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f)
                    .setCancellable(false);

            // 处理自我评价
            mEvaluationSelfBean = new RunData.DpEvaluationSelfBean();
            // The defaults of 2 are index 2 of the five choices in the rating dialog, the middle
            // one. They only survive when the run has no stored self evaluation.
            mEvaluationSelfBean.setEvaluation(2);
            mEvaluationSelfBean.setSleep_quality(2);
            mEvaluationSelfBean.setFatigue_quality(2);
            if (mRunData.getDp_evaluation_self() != null && mRunData.getDp_evaluation_self().size() > 0) {
                // The stored bean replaces the defaults as a whole, so its own values and id are
                // used.
                mEvaluationSelfBean = mRunData.getDp_evaluation_self().get(0);
            } else if (mRunData.getId() != null){
                // The fresh bean gets the run id so fillSelfRatingAPI can post it. A run without
                // an id keeps a bean without one.
                mEvaluationSelfBean.setId(mRunData.getId());
            }

            // 处理系统评价
            mEvaluationBean = new RunData.DpEvaluationBean();
            mEvaluationBean.setEvaluation(0);
            if (mRunData.getDp_evaluation() != null && mRunData.getDp_evaluation().size() > 0) {
                mEvaluationBean = mRunData.getDp_evaluation().get(0);
                // The stored system evaluation is reused, but its id is overwritten with the run's
                // id.
                mEvaluationBean.setId(mRunData.getId());
            } else if (mRunData.getId() != null) {
                mEvaluationBean.setId(mRunData.getId());
            }

            // 加载训练排名
            mPlanRankData = new CompletePlanRankData();
            // The rank is only requested for a plan run that already has a server id. This is
            // exactly the case where the list keeps all six items, so index 1 is the rank row when
            // the response arrives.
            if (mRunData.getSchedule() != null
                    && mRunData.getSchedule().getId().length() > 0
                    && mRunData.getId() != null) {
                // The request is asynchronous. mPlanRankData is still the empty object when the
                // items below are built, and the response later swaps new data into item 1.
                getTrainingRankAPI();
            }

            // Item types 1 to 6 come in pairs: two rank rows share mPlanRankData, two
            // self-evaluation rows share mEvaluationSelfBean, and two system rows share
            // mEvaluationBean.
            for (int i = 0; i < 6; i++) {
                CompleteMarkMultiItem item = new CompleteMarkMultiItem();
                switch (i) {
                    case 0:
                        item.setItemType(1);
                        item.setCompletePlanRankData(mPlanRankData);
                        break;
                    case 1:
                        item.setItemType(2);
                        item.setCompletePlanRankData(mPlanRankData);
                        break;
                    case 2:
                        item.setItemType(3);
                        item.setEvaluationSelfBean(mEvaluationSelfBean);
                        break;
                    case 3:
                        item.setItemType(4);
                        item.setEvaluationSelfBean(mEvaluationSelfBean);
                        break;
                    case 4:
                        item.setItemType(5);
                        item.setEvaluationBean(mEvaluationBean);
                        break;
                    case 5:
                        item.setItemType(6);
                        item.setEvaluationBean(mEvaluationBean);
                        break;
                }
                mDataList.add(item);
            }

            // Indices are removed from highest to lowest so each removal does not shift the
            // positions still to be removed. A free run keeps only types 3 and 4, at positions 0
            // and 1. A plan run without an id keeps types 1, 3 and 4, at positions 0, 1 and 2.
            if (mRunData.getSchedule() == null) {   // 是自由跑
                mDataList.remove(5);
                mDataList.remove(4);
                mDataList.remove(1);
                mDataList.remove(0);
            } else if (mRunData.getId() == null) {   // 计划跑没有ID
                mDataList.remove(5);
                mDataList.remove(4);
                mDataList.remove(1);
            }

            // Only reached when mRunData is present; with a null run no adapter is ever attached.
            initAdapter();
        }

        return view;
    }

    /**
     * Attaches the adapter and the click handlers. It relies on mDataList already being trimmed,
     * because the handlers turn adapter positions into rows using the same run-type rules.
     */
    private void initAdapter() {

        //条目点击事件
        mCompleteSystemMarkAdapter = new CompleteSystemMarkAdapter(mDataList, this);
        mCompleteSystemMarkAdapter.openLoadAnimation();

        mCompleteSystemMarkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                // Recomputes where the self-rating row landed after the removals in onCreateView:
                // position 0 for a free run, 1 for a plan run without an id, 2 for a full list.
                // The comment row always follows at moodTitlePos + 1.
                final int moodTitlePos;  //心情标题的位置
                if (mRunData.getSchedule() == null) {   // 是自由跑
                    moodTitlePos = 0;
                } else if (mRunData.getId() == null) {   // 计划跑没有ID
                    moodTitlePos = 1;
                } else {
                    moodTitlePos = 2;
                }

                // Any other position, such as the rank or system rows, does nothing on tap.
                if (position == moodTitlePos) {         //评价按钮
                    String[] items = new String[]{"非常差", "差", "一般", "好", "非常好"};
                    new MaterialDialog.Builder(getContext())
                            .title("你感觉如何")
                            .items(items)
                            .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    // With no preselection (-1), a submit without a choice arrives
                                    // as -1; returning false rejects it.
                                    if (which == -1) {
                                        return false;
                                    } else {
                                        // 判断备注是否超过最大值
                                        if (mDataList.get(position).getEvaluationSelfBean().getDescription() != null
                                                && mDataList.get(position).getEvaluationSelfBean().getDescription().length() > 200) {
                                            Toast.makeText(getContext(), "备注不能超过200个字符", Toast.LENGTH_SHORT).show();
                                            return false;
                                        }

                                        // which is the chosen index 0 to 4. It is written into the
                                        // row's bean, which is the same object as
                                        // mEvaluationSelfBean.
                                        mDataList.get(position).getEvaluationSelfBean().setEvaluation(which);
                                        mCompleteSystemMarkAdapter.notifyItemChanged(position);
                                        // With a server id the rating is posted. Without one it is
                                        // written to the local unuploaded-run file on a worker
                                        // thread, and the progress HUD stays up until
                                        // updateLocalEvaluationSelf dismisses it (or, with no SD
                                        // card, until the check below does).
                                        if (mRunData.getId() != null) {
                                            // Re-sets the id and rating on the shared bean just
                                            // before it is serialized for the POST.
                                            mEvaluationSelfBean.setId(mRunData.getId());
                                            mEvaluationSelfBean.setEvaluation(which);
                                            fillSelfRatingAPI();
                                        } else {
                                            hud.show();
                                            Thread thread = new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Runs on the worker thread. The Toast and the HUD
                                                    // are only touched through runOnUiThread.
                                                    if (SDCardUtils.isSDCardEnable()) {
                                                        // This call dismisses the HUD itself once the file
                                                        // work is done.
                                                        updateLocalEvaluationSelf();
                                                    } else {
                                                        // Toast 只能在主线程显示
                                                        getActivity().runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                hud.dismiss();
                                                                Toast.makeText(getContext(), "请您打开SD卡访问权限!!!", Toast.LENGTH_SHORT).show();
                                                            }
                                                        });
                                                    }
                                                }
                                            });
                                            thread.start();
                                        }
                                        return true;
                                    }
                                }
                            })
                            .positiveText("提交")
                            .show();

                } else if (position == moodTitlePos + 1) {    //心情评语

                    // The comment dialog rejects empty text and text over 200 characters with a
                    // Toast and saves nothing in those cases.
                    new MaterialDialog.Builder(getContext())
                            .title("请输入评估内容")
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input("", "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    if (input.toString().length() > 200) {
                                        Toast.makeText(getContext(), "备注不能超过200个字符", Toast.LENGTH_SHORT).show();
                                    } else if (input.toString().length() == 0) {
                                        Toast.makeText(getContext(), "请输入评估内容", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Both setters reach the same bean object here. Either one
                                        // would be enough for the list row and for the body that
                                        // fillSelfRatingAPI sends.
                                        mEvaluationSelfBean.setDescription(input.toString());
                                        mDataList.get(position).getEvaluationSelfBean().setDescription(input.toString());

                                        mCompleteSystemMarkAdapter.notifyItemChanged(position);

                                        if (mRunData.getId() != null) {
                                            mEvaluationSelfBean.setId(mRunData.getId());

                                            fillSelfRatingAPI();
                                        } else {
                                            hud.show();
                                            Thread thread = new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Like the rating path, this checks for an SD card
                                                    // first. If there is none, the HUD is dismissed here,
                                                    // because updateLocalEvaluationSelf never runs to do it.
                                                    if (SDCardUtils.isSDCardEnable()) {
                                                        updateLocalEvaluationSelf();
                                                    } else {
                                                        // Toast 只能在主线程显示
                                                        getActivity().runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                hud.dismiss();
                                                                Toast.makeText(getContext(), "请您打开SD卡访问权限!!!", Toast.LENGTH_SHORT).show();
                                                            }
                                                        });
                                                    }
                                                }
                                            });
                                            thread.start();
                                        }
                                    }

                                }
                            })
                            .show();
                }

            }
        });

        // Taps on row child views open an input dialog whose text is only logged; nothing is
        // stored or sent.
        mCompleteSystemMarkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                new MaterialDialog.Builder(getContext())
                        .title("请输入评估内容")
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .input("", "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                Log.v("内容");
                            }
                        })
                        .show();
            }
        });

        // Set last, after both listeners are in place.
        completeSystemMarkRecyclerView.setAdapter(mCompleteSystemMarkAdapter);
    }

    /**
     * Must run off the main thread, because it does file I/O and finishes by dismissing the HUD on
     * the UI thread. The file is a JSON object keyed by user id, and each value is an array of
     * not-yet-uploaded runs. The current run is found in that array by its start time.
     */
    private void updateLocalEvaluationSelf() {

        // Uses the first SD-card path the utility reports. The file name comes from the
        // preferences key for unuploaded runs.
        String filepath = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/" + LoginPreferences.KEY_UNUPLOAD_RUNDATA + ".txt";
        String unUploadRunDataStr = FileIOUtils.readFile2String(filepath);
        // If the file is missing or unreadable, nothing is changed, but the HUD is still dismissed
        // below.
        if (unUploadRunDataStr != null) {
            JSONObject obj = JSONObject.parseObject(unUploadRunDataStr);
            // A missing key for this user gives a null string, so the array comes back null and
            // the check below swaps in an empty array. That leaves findIndex at -1.
            JSONArray arr = JSONArray.parseArray(obj.getString(App.gUserID));
            if (arr == null) {   // 文件里没有当前用户的数据
                arr = new JSONArray();
            }

            int findIndex = -1;
            for (int i = 0; i < arr.size(); i++) {
                JSONObject jsonObj = (JSONObject) arr.get(i);

                RunData tempRunData = jsonObj.toJavaObject(RunData.class);

                //通过跑步记录的开始时间对比是否为同一条数据
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Both start times are parsed with the same pattern. An entry counts as the same
                // run when the two are less than 2 seconds apart.
                Date tempDate = df.parse(tempRunData.getStart_time(), new ParsePosition(0));
                Date trueDate = df.parse(mRunData.getStart_time(), new ParsePosition(0));
                // The millisecond difference is divided as a long before it becomes a double. For
                // example, 1999 ms gives 1 and matches, while 2000 ms gives 2 and does not.
                double seconds = (tempDate.getTime() - trueDate.getTime()) / 1000;
                if (Math.abs(seconds) < 2) {
                    findIndex = i;
                    break;
                }
            }
            // The matching entry is replaced by the whole current run, now carrying the new self
            // evaluation. The other users' keys in the file are written back unchanged.
            if (findIndex != -1) {
                List<RunData.DpEvaluationSelfBean> list = new ArrayList<>();
                list.add(mEvaluationSelfBean);
                mRunData.setDp_evaluation_self(list);
                arr.set(findIndex, mRunData);

                obj.put(App.gUserID, arr);

                FileIOUtils.writeFileFromString(filepath, obj.toJSONString());
            } else {
                List<RunData.DpEvaluationSelfBean> list = new ArrayList<>();
                list.add(mEvaluationSelfBean);
                mRunData.setDp_evaluation_self(list);
            }
        }

        // Runs on every path through this method, so the HUD shown by the click handlers is always
        // taken down here.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.dismiss();
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view reference taken in onCreateView. Unbinding twice throws, because the
        // binding clears its target.
        unbinder.unbind();
    }

    /**
     * Retrofit description of the self-rating POST: the session id goes into the URL path and the
     * rating bean is sent as a raw JSON request body.
     */
    public interface fillSelfRatingIntf {
        @POST("web/api/invoke/{session}/dp_run_data.self_rating")
        Call<ResponseBody> fillSelfRatingPost(@Path("session") String sessionID, @Body RequestBody body);
    }

    /**
     * Sends mEvaluationSelfBean as it stands at call time, so callers set its id and fields first.
     * A timed-out session hands control to App.UpdateSessionAPI with this method's name;
     * getNewSessionSuccess then calls this method again.
     */
    private void fillSelfRatingAPI() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.running-service.example/")
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
        fillSelfRatingIntf fillSelfRating = retrofit.create(fillSelfRatingIntf.class);

        // The body is built by hand with fastjson, not through the converter factory, so the JSON
        // field names are whatever fastjson produces for the bean.
        String bodyContent = JSON.toJSONString(mEvaluationSelfBean);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), bodyContent);

        Call<ResponseBody> call = fillSelfRating.fillSelfRatingPost(App.gSessionA, body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit gives a null body for non-success HTTP codes, so those responses end
                // here with only a Toast.
                if (response.body() == null) {
                    Toast.makeText(getContext(), "请求出错", Toast.LENGTH_SHORT).show();  //请求出错
                    return;
                }

                try {
                    // string() reads the body once; every check below works on this copy.
                    String tempResponse = response.body().string();
                    // The server signals errors inside the body text, so the markers are found
                    // with substring checks, not status codes.
                    if (tempResponse.indexOf("server.error.session_timeout") >= 0) {   // session已经失效
                        App.UpdateSessionAPI("fillSelfRatingAPI", CompleteSystemMarkFragment.this);
                    } else if (tempResponse.indexOf("#message") >= 0) {
                        Toast.makeText(getContext(), "请求出错", Toast.LENGTH_SHORT).show();  //请求出错
                        MobclickAgent.reportError(getContext(), App.gUserID + "->dp_run_data.schedule_exec_top->" + tempResponse);
                    } else {
                        JSONObject jsonObj = JSON.parseObject(tempResponse);
                        System.out.print(tempResponse);
                        System.out.println(jsonObj.getString("resultMsg"));
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println(t.getMessage());
            }
        });
    }


    /**
     * Retrofit description of the rank GET, with the session id in the path and the run id as the
     * id query parameter.
     */
    public interface getTrainingRankIntf {
        @GET("web/api/invoke/{session}/dp_run_data.schedule_exec_top")
        Call<ResponseBody> getTrainingRankGet(@Path("session") String sessionID, @Query("id") String id);
    }

    /**
     * No converter is registered, so the raw ResponseBody is parsed by hand with fastjson.
     */
    private void getTrainingRankAPI() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.running-service.example/")
                .build();
        getTrainingRankIntf getTrainingRank = retrofit.create(getTrainingRankIntf.class);

        Call<ResponseBody> call = getTrainingRank.getTrainingRankGet(App.gSessionA, mRunData.getId());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() == null) {
                    Toast.makeText(getContext(), "请求出错", Toast.LENGTH_SHORT).show();  //请求出错
                    return;
                }

                try {
                    String tempResponse = response.body().string();
                    if (tempResponse.indexOf("server.error.session_timeout") >= 0) {   // session已经失效
                        App.UpdateSessionAPI("getTrainingRankAPI", CompleteSystemMarkFragment.this);
                    } else if (tempResponse.indexOf("#message") >= 0) {
                        Toast.makeText(getContext(), "请求出错", Toast.LENGTH_SHORT).show();  //请求出错
                        MobclickAgent.reportError(getContext(), App.gUserID + "->dp_run_data.self_rating->" + tempResponse);
                    } else {
                        // The parsed rank is placed in item 1. Because the request is only made
                        // when all six items are kept, that item is the second rank row.
                        mPlanRankData = JSON.parseObject(tempResponse, CompletePlanRankData.class);

                        CompleteMarkMultiItem item = mDataList.get(1);

                        // 换上新的排名数据
                        item.setCompletePlanRankData(mPlanRankData);
                        mDataList.set(1, item);

                        // Only item 1 is redrawn. Item 0 still holds the rank object it was given
                        // in onCreateView.
                        mCompleteSystemMarkAdapter.notifyItemChanged(1);

                        Log.v(tempResponse);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println(t.getMessage());
            }
        });
    }

    /**
     * Called after a session renewal with the name that was passed to App.UpdateSessionAPI. The
     * name is matched by substring, and the matching request is sent again.
     */
    @Override
    public void getNewSessionSuccess(String methodName) {
        if (methodName.indexOf("getTrainingRankAPI") >= 0) {
            getTrainingRankAPI();
        } else if (methodName.indexOf("fillSelfRatingAPI") >= 0) {
            fillSelfRatingAPI();
        }
    }
}
