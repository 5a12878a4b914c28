/*
 * Binds each student in a camp ranking list to a row with a value label, a progress bar, an
 * avatar, a sex icon, a nickname and a rank number. The activity's sort string decides which value
 * is shown: section time as a percentage, or distance in kilometres with progress as a share of
 * the activity's maxDistance. The rank is the row's layout position plus one, so the list must
 * already be in ranking order.
 */
package com.calnedor.readygo.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnedor.readygo.GroupStudentsActivity;
import com.calnedor.readygo.R;
import com.calnedor.readygo.entity.CampRankingData;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GroupStudentsAdapter extends BaseQuickAdapter<CampRankingData.InfoListBean, BaseViewHolder> {


    /**
     * Owning activity. Its sort and maxDistance fields are read on every bind, so both must be set
     * before rows are bound.
     */
    private GroupStudentsActivity mGroupStudentsActivity;

    public GroupStudentsAdapter(List data, GroupStudentsActivity groupStudentsActivity) {
        super(R.layout.camp_ranking_cell, data);
        mGroupStudentsActivity = groupStudentsActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CampRankingData.InfoListBean item) {

        // The rank arrow is hidden on every row of this list.
        helper.setVisible(R.id.camp_cell_rank_arrow_imageView, false);

        // Any sort string that contains section_time selects the percentage view. Every other sort
        // shows distance.
        if (mGroupStudentsActivity.sort.indexOf("section_time") >= 0) {
            if (item.getSection_time() != null) {
                float sectionTimeFloat = Float.parseFloat(item.getSection_time());
                helper.setText(R.id.camp_cell_rank_percent_textView,
                                String.format("%.2f%%", sectionTimeFloat) );
                // section_time is treated as a percentage. For example, 45.678 shows as 45.68% and
                // fills the bar to 45, because the cast drops the fraction.
                helper.setProgress(R.id.camp_cell_rank_progress_progressBar,  (int)Float.parseFloat(item.getSection_time()));
            }
            else {
                helper.setText(R.id.camp_cell_rank_percent_textView, "0.00%" );
                helper.setProgress(R.id.camp_cell_rank_progress_progressBar, 0);
            }
        }
        else {
            if (item.getDistance() != null) {
                float distanceFloat = Float.parseFloat(item.getDistance());
                helper.setText(R.id.camp_cell_rank_percent_textView,
                        String.format("%.2f公里", distanceFloat/1000.0f) );
                float shareOfMax = 0.0f;
                // A zero maxDistance gives every row an empty bar instead of dividing by zero.
                if (mGroupStudentsActivity.maxDistance != 0.0f) {
                    shareOfMax = (Float.parseFloat(item.getDistance()) / mGroupStudentsActivity.maxDistance);
                }
                helper.setProgress(R.id.camp_cell_rank_progress_progressBar,  (int)(100.0f*shareOfMax));
            }
            else {
                helper.setText(R.id.camp_cell_rank_percent_textView, "0.00公里" );
                helper.setProgress(R.id.camp_cell_rank_progress_progressBar, 0);
            }
        }

        CircleImageView circleImageView = helper.getView(R.id.camp_student_percent_ico_imageView);
        // head_img is appended to a fixed base path. Without it the default icon is shown, and a
        // load still running for the row's previous student is cancelled.
        if (item.getHead_img() != null) {
            String imageUrl = "https://www.sample-host.example/web/public_files/"+item.getHead_img();
            Picasso.with(circleImageView.getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.default_icon)
                    .into(circleImageView);
        }
        else {
            Picasso.with(circleImageView.getContext()).cancelRequest(circleImageView);
            circleImageView.setImageResource(R.drawable.default_icon);
        }

        // The sex icon is made visible on every bind. A null sex keeps whatever drawable the
        // recycled row had, and any value containing F selects the woman icon.
        helper.setVisible(R.id.camp_cell_rank_sex_imageView, true);
        if (item.getSex() != null) {
            if (item.getSex().indexOf("F") >= 0) {
                helper.setImageResource(R.id.camp_cell_rank_sex_imageView, R.drawable.woman_ico);
            }
            else {
                helper.setImageResource(R.id.camp_cell_rank_sex_imageView, R.drawable.man_ico);
            }
        }

        if (item.getNick_name() != null) {
            helper.setText(R.id.camp_cell_rank_nickName_textView, item.getNick_name());
        }
        else {
            helper.setText(R.id.camp_cell_rank_nickName_textView, "");
        }

        helper.setText(R.id.camp_cell_rank_number_textView, "" + (helper.getLayoutPosition()+1));
        // The first three positions get red numbers. Every other row is set back to gray, so a
        // recycled top row does not stay red.
        if (helper.getLayoutPosition() < 3) {
            helper.setTextColor(R.id.camp_cell_rank_number_textView, Color.RED);
        }
        else {
            helper.setTextColor(R.id.camp_cell_rank_number_textView, Color.GRAY);
        }
    }
}
