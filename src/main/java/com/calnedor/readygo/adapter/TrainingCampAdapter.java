/*
 * Binds one card per training camp entry, showing its banner image, name, start date, price, plan
 * status and the coach's nickname with an unread message badge. Unread counts come from a map
 * shared with the caller and keyed by the coach id in lower case. The plan button opens the plan
 * detail screen, asking for confirmation first when the plan has ended. The coach button marks
 * that coach's messages as read, both in the map and in the RongIM client, then opens a private
 * chat.
 */
package com.calnedor.readygo.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnedor.readygo.R;
import com.calnedor.readygo.TrainingPlanDetailActivity;
import com.calnedor.readygo.entity.MyTrainingCampData;
import com.squareup.picasso.Picasso;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.Map;

public class TrainingCampAdapter extends BaseQuickAdapter<MyTrainingCampData.InfoListBean, BaseViewHolder> {

    /**
     * Keys are lower-cased coach ids; values are read through toString() and parsed as integers.
     * The adapter writes into this same map object, so the caller sees the zeroed counts.
     */
    public Map unReadMap;

    public TrainingCampAdapter(List data, Map unReadMap) {
        super(R.layout.training_camp_cell, data);
        this.unReadMap = unReadMap;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyTrainingCampData.InfoListBean item) {

        ImageView imageView = helper.getView(R.id.camp_cell_ImageView);

        // The image URL is a fixed base path joined with the entry's background image name.
        Picasso.with(imageView.getContext())
                .load("https://www.files.example/web/public_files/" + item.getBack_img())
                .into(imageView);

        //title
        helper.setText(R.id.camp_cell_title_textView, item.getName());

        //开营时间
        helper.setText(R.id.camp_cell_startTime_textView, "开营时间：" + item.getStart_date());

        //价格
        helper.setText(R.id.camp_cell_price_textView, "价格：" + item.getPrice() + "元");

        final ImageButton planBtn = helper.getView(R.id.camp_cell_trainingPlan_imageButton);
        // Status 2 marks an ended plan: the label gains an "ended" suffix at 14sp, and every other
        // status uses the plain label at 18sp. Both sizes are set explicitly so a reused holder
        // does not keep the other size.
        if (item.getPlan_status() == 2) {
            TextView statusTextView = helper.getView(R.id.camp_status_textView);
            helper.setText(R.id.camp_status_textView, "训练计划(已结束)");
            statusTextView.setTextSize(14);
        } else {
            TextView statusTextView = helper.getView(R.id.camp_status_textView);
            helper.setText(R.id.camp_status_textView, "训练计划");
            statusTextView.setTextSize(18);
        }

        //教练私信
        final ImageButton coachBtn = helper.getView(R.id.camp_cell_coach_imageButton);

        //nick
        TextView coachTextView = helper.getView(R.id.camp_cell_coachName_textView);

        //未读消息数
        Object msgUnread = unReadMap.get(item.getCoach_id().toLowerCase());

        // With no map entry for the coach, the badge is hidden.
        if (msgUnread != null) {
            // The value must hold an integer in text form; 0 hides the badge and any other count
            // is shown as text.
            int count = Integer.parseInt(msgUnread.toString());

            //没有消息
            if (count == 0) {
                helper.setVisible(R.id.badgeTextView, false);

            } else { //有消息
                helper.setVisible(R.id.badgeTextView, true);
                helper.setText(R.id.badgeTextView, "" + count);
            }
        } else {
            helper.setVisible(R.id.badgeTextView, false);
        }
        //教练nick
        coachTextView.setText(item.getNick_name());

        //点击训练计划
        planBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null plan id shows a toast instead of opening the detail screen.
                if (item.getPlan_id() == null) {
                    Toast.makeText(mContext, "教练暂未给您制定训练计划", Toast.LENGTH_SHORT).show();
                } else {
                    //已经结束
                    if (item.getPlan_status() == 2) {
                        new MaterialDialog.Builder(mContext)
                                .title("该计划已结束")
                                .content("该计划已全部完成或被教练结束，确定继续执行?")
                                .positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        Intent i = new Intent();
                                        i.setClass(mContext, TrainingPlanDetailActivity.class);
                                        // The distance text is parsed as a double and truncated,
                                        // e.g. "10.5" gives the title "10公里训练计划"; the plan id and
                                        // coach id are passed as extras for the detail screen.
                                        int km = (int) Double.parseDouble(item.getDistance());
                                        i.putExtra("title_key", km + "公里训练计划");
                                        i.putExtra("plan_id_key", item.getPlan_id());
                                        i.putExtra("plan_creator_id_key", item.getCoach_id());
                                        mContext.startActivity(i);
                                    }
                                })
                                .negativeText("取消")
                                .show();
                    } else {
                        Intent i = new Intent();
                        i.setClass(mContext, TrainingPlanDetailActivity.class);
                        int km = (int) Double.parseDouble(item.getDistance());
                        i.putExtra("title_key", km + "公里训练计划");
                        i.putExtra("plan_id_key", item.getPlan_id());
                        i.putExtra("plan_creator_id_key", item.getCoach_id());
                        mContext.startActivity(i);
                    }
                }
            }
        });

        // The badge is hidden at once, and the map entry is set to 0 so that a later rebind also
        // keeps it hidden.
        coachBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //设置已读
                helper.setVisible(R.id.badgeTextView, false);
                // The same lower-cased id is used for the map key, for clearing the unread status
                // and for the private chat, so all three refer to the same conversation.
                unReadMap.put(item.getCoach_id().toLowerCase(), 0);

                //清除此会话的未读状态
                RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE,
                        item.getCoach_id().toLowerCase(), new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                            }
                        });

                //开始会话
                RongIM.getInstance().startConversation(mContext,
                        Conversation.ConversationType.PRIVATE,
                        item.getCoach_id().toLowerCase(), item.getNick_name());
            }
        });
    }
}
