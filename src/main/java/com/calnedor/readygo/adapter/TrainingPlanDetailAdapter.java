/*
 * Binds a two-level expandable list for a training plan: week header rows (InfoListBean) and
 * per-day schedule rows (SchedulesBean). The constructor maps each view type to its own layout,
 * and convert renders a row by switching on the holder's view type. Week rows are greyed out and
 * disabled when their flag is false, and a tap toggles their children with the base adapter's
 * expand and collapse. Day rows show set or unset status, or a completed run's time span. A tap on
 * a set day without a run opens TrainingPlanSectionActivity; a tap on a day with a run writes a
 * run summary to a temporary JSON file on external storage and then opens RunCompleteActivity.
 */
package com.calnedor.readygo.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.calnedor.readygo.R;
import com.calnedor.readygo.RunCompleteActivity;
import com.calnedor.readygo.TrainingPlanDetailActivity;
import com.calnedor.readygo.TrainingPlanSectionActivity;
import com.calnedor.readygo.entity.PlanDetailData;
import com.calnedor.readygo.entity.RunData;
import com.calnedor.readygo.preferences.LoginPreferences;

import java.util.List;

public class TrainingPlanDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private static final String TAG = TrainingPlanDetailAdapter.class.getSimpleName();

    /**
     * View-type codes: the entities in the data list must return these from getItemType so the
     * constructor's addItemType mapping picks the session header layout for 0 and the day cell
     * layout for 1.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Read only for planCreatorID inside the click handler, so the value current at tap time is
     * used rather than the one at bind time.
     */
    private TrainingPlanDetailActivity mTrainingPlanDetailActivity;

    public TrainingPlanDetailAdapter(List<MultiItemEntity> data, TrainingPlanDetailActivity activity) {
        super(data);
        addItemType(TrainingPlanDetailAdapter.TYPE_LEVEL_0, R.layout.training_plan_detail_session_view);
        addItemType(TrainingPlanDetailAdapter.TYPE_LEVEL_1, R.layout.training_plan_detail_cell);
        mTrainingPlanDetailActivity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity multiItemEntity) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:

                // Header rows must be InfoListBean instances, or this cast fails. Both branches
                // below set enabled state, icon alpha and text colour, so a recycled row never
                // keeps the look of a previous week; a disabled row does not react to taps.
                final PlanDetailData.InfoListBean weekItem = (PlanDetailData.InfoListBean) multiItemEntity;
                if (!weekItem.isFlag()) {
                    holder.itemView.setEnabled(false);
                    holder.setAlpha(R.id.session_icon_imageView, 0);

                    TextView weekTextView = holder.getView(R.id.session_week_textView);
                    TextView dateTextView = holder.getView(R.id.session_date_textView);
                    weekTextView.setTextColor(Color.LTGRAY);
                    dateTextView.setTextColor(Color.LTGRAY);

                } else {
                    holder.setAlpha(R.id.session_icon_imageView, 1);
                    holder.itemView.setEnabled(true);
                    TextView weekTextView = holder.getView(R.id.session_week_textView);
                    TextView dateTextView = holder.getView(R.id.session_date_textView);
                    weekTextView.setTextColor(Color.GRAY);
                    dateTextView.setTextColor(Color.GRAY);
                }
                // The arrow drawable follows the bean's own expanded state, so the icon is
                // recomputed whenever the row is rebound, whatever the click handler last set.
                if (weekItem.isExpanded()) {
                    holder.setImageResource(R.id.session_icon_imageView, R.drawable.arrow_up_col);
                } else {
                    holder.setImageResource(R.id.session_icon_imageView, R.drawable.arrow_up_exp);
                }
                holder.setText(R.id.session_week_textView, weekItem.getWeekNum());
                holder.setText(R.id.session_date_textView, weekItem.getStart_date() + "至" + weekItem.getEnd_date());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position is read when tapped, not captured at bind time, because
                        // expanding or collapsing an earlier week shifts the adapter position of
                        // every later row.
                        int pos = holder.getAdapterPosition();
                        if (weekItem.isExpanded()) {
                            holder.setImageResource(R.id.session_icon_imageView, R.drawable.arrow_up_col);
                            collapse(pos);
                        } else {
                            expand(pos);
                            holder.setImageResource(R.id.session_icon_imageView, R.drawable.arrow_up_exp);
                        }
                    }
                });

                break;
            case TYPE_LEVEL_1:
                final PlanDetailData.InfoListBean.SchedulesBean schedulesBean = (PlanDetailData.InfoListBean.SchedulesBean) multiItemEntity;
                holder.setText(R.id.planDetailDate_textView, schedulesBean.getPlan_date());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A day with no run data opens the section editor only when its status is
                        // 2; any other status makes the tap do nothing. A day with run data opens
                        // the run result screen instead.
                        if (schedulesBean.getRun_data() == null) {
                            if (schedulesBean.getStatus() == 2) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, TrainingPlanSectionActivity.class);
                                intent.putExtra("title_key", schedulesBean.getPlan_date());
                                intent.putExtra("scheduleID_key", schedulesBean.getId());
                                if (mTrainingPlanDetailActivity.planCreatorID != null)
                                    intent.putExtra("planCreatorID_key", mTrainingPlanDetailActivity.planCreatorID);
                                mContext.startActivity(intent);
                            }
                        } else {

                            Intent intent = new Intent();
                            intent.setClass(mContext, RunCompleteActivity.class);
                            // Only start time, end time, id and max heart rate are copied into
                            // this RunData. The run_data value itself is sent as
                            // run_history_id_key, and is_local_run_data_key is set to false.
                            RunData runData = new RunData();
                            runData.setStart_time(schedulesBean.getStart_time());
                            runData.setEnd_time(schedulesBean.getEnd_time());
                            runData.setId((schedulesBean.getId()));
                            runData.setMax_heart_rate(schedulesBean.getMax_heart_rate());
                            intent.putExtra("run_history_id_key", schedulesBean.getRun_data());
                            intent.putExtra("is_local_run_data_key", false);

                            // 保存临时的run_data
                            if (SDCardUtils.isSDCardEnable()) {

                                // The RunData goes through a JSON file under ReadyGo on the first
                                // storage path rather than as an intent extra, and run_data_key
                                // true tells the receiver to read it. If storage is unavailable, a
                                // toast asks the user to enable SD card access and the screen is
                                // not opened.
                                String runDataPath = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/" + LoginPreferences.KEY_TEMP_RUNDATA_FOR_INTENT + ".txt";
                                FileIOUtils.writeFileFromString(runDataPath, JSON.toJSONString(runData));
                                intent.putExtra("run_data_key", true);
                                mContext.startActivity(intent);
                            } else {
                                Toast.makeText(mContext, "请您打开SD卡访问权限!!!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

                // Status 1 shows the not-set label with the unfinished icon, and status 2 shows
                // the set label. Any other status without run data leaves both views as they were
                // from an earlier bind.
                if (schedulesBean.getRun_data() == null) {
                    if (schedulesBean.getStatus() == 1) {
                        holder.setText(R.id.planDetailSetting_textView, "未设置");
                        holder.setImageResource(R.id.planDetail_imageView, R.drawable.unfinished_ico);
                    } else if (schedulesBean.getStatus() == 2) {
                        holder.setText(R.id.planDetailSetting_textView, "已设置");
                        holder.setImageResource(R.id.planDetail_imageView, R.drawable.shape);
                    }

                } else {
                    // Characters 11 to 15 are taken as the clock time, so timestamps laid out as
                    // yyyy-MM-dd HH:mm:ss holding 07:30 and 08:15 make the cell read 07:30-08:15.
                    // Both times must be non-null and at least 16 characters long, or substring
                    // throws.
                    String shortStartTime = schedulesBean.getStart_time().substring(11, 16);
                    String shortEndTime = schedulesBean.getEnd_time().substring(11, 16);
                    holder.setText(R.id.planDetailSetting_textView, shortStartTime + "-" + shortEndTime);
                    holder.setImageResource(R.id.planDetail_imageView, R.drawable.flag_ico);
                }
                break;
            default:
                break;
        }
    }

}
