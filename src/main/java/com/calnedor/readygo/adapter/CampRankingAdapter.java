/*
 * Binds ranking rows whose content mode comes from the owning fragment at bind time. When the
 * fragment's sort string contains "section_time", a row shows that value as a percentage and fills
 * the progress bar with it. Otherwise the row shows distance in kilometres, with the bar scaled
 * against the fragment's maxDistance. filterType 0 gives a person row (avatar, sex icon,
 * nickname); any other value gives a group row (group icon, arrow, name with member count). The
 * rank number is the row position plus one, so the list must already be in ranking order.
 */
package com.calnedor.readygo.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnedor.readygo.CampRankingFragment;
import com.calnedor.readygo.R;
import com.calnedor.readygo.entity.CampRankingData;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 跑步营排行榜adapter
 */

public class CampRankingAdapter extends BaseQuickAdapter<CampRankingData.InfoListBean,BaseViewHolder> {
    /**
     * Read on every bind for sort, maxDistance and filterType, so changing any of them takes
     * effect only after a rebind.
     */
    private CampRankingFragment mCampRankingFragment;

    public CampRankingAdapter(List data,CampRankingFragment fragment) {
        super(R.layout.camp_ranking_cell,data);
        mCampRankingFragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, CampRankingData.InfoListBean item) {
        //箭头不显示
        helper.setVisible(R.id.camp_cell_rank_arrow_imageView,false);

        if (mCampRankingFragment.sort.indexOf("section_time")>=0) {
            //百分比
            if (item.getSection_time() !=null) {
                float timeFloat = Float.parseFloat(item.getSection_time());
                helper.setText(R.id.camp_cell_rank_percent_textView,String.format("%.2f%%",timeFloat));
                // The bar receives the truncated value, so a section time of 87.6 fills it to 87.
                helper.setProgress(R.id.camp_cell_rank_progress_progressBar, (int)Float.parseFloat(item.getSection_time()));
            } else {
                helper.setText(R.id.camp_cell_rank_percent_textView, "0.00" + "%");
            }
        } else {
            //距离
            if (item.getDistance() !=null) {
                float distanceFloat = Float.parseFloat(item.getDistance());
                helper.setText(R.id.camp_cell_rank_percent_textView,String.format("%.2f公里",distanceFloat/1000.f));
                float percent = 0.f;
                if (mCampRankingFragment.maxDistance != 0) {
                    // This is the row's share of the fragment's largest distance: 4000 against a
                    // maxDistance of 8000 gives 0.5, and the bar is set to 50. When maxDistance is
                    // zero, the bar stays at 0.
                    percent = Float.parseFloat(item.getDistance()) / mCampRankingFragment.maxDistance;
                }
                helper.setProgress(R.id.camp_cell_rank_progress_progressBar,(int)((percent * 100.f)));
            } else {
                helper.setText(R.id.camp_cell_rank_percent_textView, "0.00" + "公里");
            }
        }

        //头像
        CircleImageView headImageView = helper.getView(R.id.camp_student_percent_ico_imageView);

        if (mCampRankingFragment.filterType == 0) {
            //头像
            if (item.getHead_img() != null) {
                final String imageUrl = "https://www.runapp.example/web/public_files/" + item.getHead_img();
                Picasso.with(headImageView.getContext()).load(imageUrl).placeholder(R.drawable.default_icon).into(headImageView);
            }

            //性别显示
            helper.setVisible(R.id.camp_cell_rank_sex_imageView,true);

            //性别
            if (item.getSex() != null) {
                // Any sex string containing "F" selects the woman icon and any other non-null
                // value the man icon. A null value leaves the image untouched.
                if (item.getSex().indexOf("F") >=0) {
                    helper.setImageResource(R.id.camp_cell_rank_sex_imageView,R.drawable.woman_ico);
                } else {
                    helper.setImageResource(R.id.camp_cell_rank_sex_imageView, R.drawable.man_ico);
                }
            }

            //昵称
            if (item.getNick_name() != null) {
                helper.setText(R.id.camp_cell_rank_nickName_textView,item.getNick_name());
            }
        } else {
            //头像
            Picasso.with(headImageView.getContext()).load(R.drawable.group).into(headImageView);
            //性别不显示
            helper.setVisible(R.id.camp_cell_rank_sex_imageView,false);
            //箭头显示
            helper.setVisible(R.id.camp_cell_rank_arrow_imageView,true);
            //组名(组员数量)
            if (item.getName() !=null && item.getUsers() != null) {
                // The group name is followed by its member count, so a group named A with 5 users
                // shows A(5人).
                helper.setText(R.id.camp_cell_rank_nickName_textView,String.format("%s(%d人)",item.getName(),item.getUsers().size()));
            }
        }

        //名次
        helper.setText(R.id.camp_cell_rank_number_textView,(helper.getLayoutPosition()+1)+"");

        //前3名，字体红色
        if (helper.getLayoutPosition() < 3) {
            // Positions 0 to 2, which show ranks 1 to 3, are red. Later ranks are explicitly set
            // to gray so a reused row view does not keep red text.
            helper.setTextColor(R.id.camp_cell_rank_number_textView,Color.RED);
        } else {
            helper.setTextColor(R.id.camp_cell_rank_number_textView,Color.GRAY);
        }
    }
}
