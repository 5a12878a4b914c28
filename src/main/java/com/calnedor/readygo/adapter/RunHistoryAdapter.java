/*
 * Renders a sectioned run-history list whose entries are either server records (InfoListBean) or
 * locally stored runs not yet uploaded (RunData). Tapping an entry writes it as JSON to a temp
 * file under the first SD card path and opens RunCompleteActivity, with a flag saying whether the
 * run is local. A swipe menu offers delete, which opens a confirm dialog. Server records are then
 * deleted through an HTTP call, while local runs are removed from the unuploaded-runs file on a
 * worker thread. In both cases the row is removed from listData and the change is announced with
 * notifyItemRemoved.
 */
package com.calnedor.readygo.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calnedor.readygo.App;
import com.calnedor.readygo.R;
import com.calnedor.readygo.RunCompleteActivity;
import com.calnedor.readygo.RunHistoryActivity;
import com.calnedor.readygo.entity.RunData;
import com.calnedor.readygo.entity.RunHistoryData;
import com.calnedor.readygo.entity.RunHistorySection;
import com.calnedor.readygo.preferences.LoginPreferences;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import java.util.List;

public class RunHistoryAdapter extends BaseSectionQuickAdapter<RunHistorySection, BaseViewHolder> {
    private RunHistoryActivity mActivity;
    /**
     * This is the same list object passed to the base adapter, so removing from it changes what
     * the adapter displays.
     */
    List listData;
    public boolean isDeleting;

    public RunHistoryAdapter(int layoutResId, int sectionHeadResId, List data, RunHistoryActivity activity) {
        super(layoutResId, sectionHeadResId, data);
        listData = data;
        mActivity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, RunHistorySection item) {
        // item.t holds one of two payload types, and each branch casts and binds its own; section
        // header rows go through convertHead instead.
        if (item.t instanceof RunHistoryData.InfoListBean) {
            final RunHistoryData.InfoListBean infolist = (RunHistoryData.InfoListBean) item.t;
            double distance = 0;
            if (infolist.getDistance() != null) {
                // Distance arrives as a metre string and is divided by 1000 and shown with two
                // decimals, so "5234" displays as "5.23公里"; a null distance shows "0.00公里".
                distance = Double.parseDouble(infolist.getDistance()) / 1000;
            }
            String distanceStr = String.format("%.2f", distance);
            helper.setText(R.id.historyTitle_textView, distanceStr + "公里");
            helper.setText(R.id.historyContent_textView, infolist.getStart_time());
            helper.getView(R.id.runHistoryLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, RunCompleteActivity.class);
                    // Only the record id travels as an extra, while the full record goes through
                    // the temp file; run_data_key marks that the file was written.
                    intent.putExtra("run_history_id_key", infolist.getId());
                    intent.putExtra("is_local_run_data_key", false);
                    if (SDCardUtils.isSDCardEnable()) {
                        String filePath = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/" + LoginPreferences.KEY_TEMP_RUNDATA_FOR_INTENT + ".txt";
                        FileIOUtils.writeFileFromString(filePath, JSON.toJSONString(infolist));
                        intent.putExtra("run_data_key", true);
                        // Server records start with plain startActivity, whereas local runs use
                        // startActivityForResult with request code 0.
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "请您打开SD卡访问权限!!!", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            helper.getView(R.id.right_menu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.es);
                    // The swipe menu is closed before the dialog opens so the row does not stay
                    // slid open behind it.
                    easySwipeMenuLayout.resetStatus();
                    new MaterialDialog.Builder(mContext)
                            .title("确定删除?")
                            .content("删除后该跑步记录将无法恢复")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Confirming starts the server delete, and the row is removed
                                    // only if the response passes the checks in
                                    // deleteRunHistoryApi.
                                    deleteRunHistoryApi(infolist.getId(), helper);
                                }
                            })
                            .negativeText("取消")
                            .show();

                }
            });
        } else if (item.t instanceof RunData) {
            final RunData rundata = (RunData) item.t;
            double distance = 0;
            if (rundata.getDistance() != null) {
                distance = Double.parseDouble(rundata.getDistance()) / 1000;
            }
            String distanceStr = String.format("%.2f", distance);
            helper.setText(R.id.historyTitle_textView, distanceStr + "公里");
            helper.setText(R.id.historyContent_textView, rundata.getStart_time());
            helper.getView(R.id.runHistoryLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, RunCompleteActivity.class);
                    // Local runs carry no server id, only is_local_run_data_key set to true.
                    intent.putExtra("is_local_run_data_key", true);
                    if (SDCardUtils.isSDCardEnable()) {
                        String filePath = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/" + LoginPreferences.KEY_TEMP_RUNDATA_FOR_INTENT + ".txt";
                        FileIOUtils.writeFileFromString(filePath, JSON.toJSONString(rundata));
                        intent.putExtra("run_data_key", true);
                        mActivity.startActivityForResult(intent, 0);
                    } else {
                        Toast.makeText(mContext, "请您打开SD卡访问权限!!!", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            helper.getView(R.id.right_menu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.es);
                    easySwipeMenuLayout.resetStatus();
                    new MaterialDialog.Builder(mContext)
                            .title("确定删除?")
                            .content("删除后该跑步记录将无法恢复")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The progress HUD is shown before the work starts. It is
                                    // dismissed on the UI thread after deletion, or right away
                                    // when the SD card is unavailable.
                                    mActivity.hud.show();
                                    if (SDCardUtils.isSDCardEnable()) {
                                        deleteUnLoadRundata(helper);
                                    } else {
                                        Toast.makeText(mContext, "请您打开SD卡访问权限!!!", Toast.LENGTH_SHORT).show();
                                        mActivity.hud.dismiss();
                                    }
                                }
                            })
                            .negativeText("取消")
                            .show();
                }
            });
        }

    }

    private void deleteUnLoadRundata(final BaseViewHolder helper) {
        // File reading and writing run off the main thread, and the list changes are posted back
        // through runOnUiThread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The file holds a JSON object keyed by user id, and each value is an array of
                // that user's unuploaded runs.
                String filePath = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/" + LoginPreferences.KEY_UNUPLOAD_RUNDATA + ".txt";
                String unUploadRunDataStr = FileIOUtils.readFile2String(filePath);
                if(unUploadRunDataStr != null) {
                    JSONObject obj = JSONObject.parseObject(unUploadRunDataStr);
                    JSONArray arr = JSONArray.parseArray(obj.getString(App.gUserID));

                    // The array index is taken as the layout position minus 2, so the row at
                    // position 5 maps to array entry 3. When the index is not below the array
                    // size, the file is left unchanged.
                    int deletePos = helper.getLayoutPosition() - 2;

                    Log.v("tag","位置c:"+(helper.getLayoutPosition() - 2)+"---位置d:"+(helper.getAdapterPosition() - 2));
                    if(deletePos < arr.size()) {
                        arr.remove(helper.getLayoutPosition() - 2);
                        obj.put(App.gUserID, arr);

                        FileIOUtils.writeFileFromString(filePath, obj.toJSONString());
                    }
                }

                // This UI update runs whether or not the file existed or was rewritten.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // listData is indexed by layout position minus 1, while the notification
                        // uses the layout position itself, so position 5 removes listData[4] and
                        // notifies position 5.
                        listData.remove(helper.getLayoutPosition() - 1);
                        notifyItemRemoved(helper.getLayoutPosition());
                        mActivity.hud.dismiss();
                    }
                });
            }
        });

        thread.start();
    }

    private void deleteRunHistoryApi(String runId, final BaseViewHolder helper) {
        // The session value from App.gSessionA is placed in the URL path. Tagging the request with
        // this adapter lets OkGo address it by tag.
        String url = "https://www.sample-host.example/" + String.format("web/api/invoke/%s/dp_run_data.delete",App.gSessionA);
        GetRequest<String> request = OkGo.<String>get(url)
                .params("id",runId)
                .tag(this);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Errors are detected by substring. A session timeout is only reported to
                // analytics, with no toast. A "#message" body shows a toast and is reported. Any
                // other body counts as success.
                String tempResponse = response.body();
                if (tempResponse.indexOf("server.error.session_timeout") >= 0) {
                    MobclickAgent.reportError(mContext,App.gUserID +"->dp_run_data.delete->"+ tempResponse);
                } else if(tempResponse.indexOf("#message") >= 0) {
                    Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                    MobclickAgent.reportError(mContext,App.gUserID +"->dp_run_data.delete->"+ tempResponse);
                } else {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mActivity.hud.dismiss();
                            Log.v("tag","位置a:"+helper.getLayoutPosition()+"---位置b:"+helper.getAdapterPosition());
                            listData.remove(helper.getLayoutPosition() - 1);
                            notifyItemRemoved(helper.getLayoutPosition());
                            // After the row is removed, the activity reloads the accumulated
                            // totals so they no longer include the deleted run.
                            mActivity.getAccumulatedDataAPI();
                        }
                    });
                }
            }

            // Cached responses are ignored, so only a live response can remove the row.
            @Override
            public void onCacheSuccess(Response<String> response) {

            }

            // On a network error nothing happens and the row stays in the list.
            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    @Override
    protected void convertHead(BaseViewHolder helper, RunHistorySection item) {
        // Header rows show only the section title held in item.header.
        helper.setText(R.id.history_session_title, item.header);
    }
}
