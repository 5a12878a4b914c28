/*
 * Binds camp member rows with an avatar loaded from a fixed base URL plus the member's image name,
 * a sex icon, the nickname and a group label. The label depends on the owning fragment's
 * chooseGroupName at bind time. When it contains "allGroup", each row shows its own team name;
 * otherwise every row shows the chosen group name.
 */
package com.calnedor.readygo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnedor.readygo.CampStudentsFragment;
import com.calnedor.readygo.R;
import com.calnedor.readygo.entity.CampStudentsData;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 跑步营成员adapter
 */

public class CampStudentsAdapter extends BaseQuickAdapter<CampStudentsData.InfoListBean,BaseViewHolder> {
    private CampStudentsFragment mCampStudentsFragment;
    public CampStudentsAdapter(List data,CampStudentsFragment fragment) {
        super(R.layout.camp_student_percent_cell,data);
        mCampStudentsFragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, CampStudentsData.InfoListBean item) {
        //头像
        CircleImageView headImageView = helper.getView(R.id.camp_student_percent_ico_imageView);
        if (item.getHead_img() != null) {
            final String imageUrl = "https://www.runapp.example/web/public_files/" + item.getHead_img();
            Picasso.with(headImageView.getContext()).load(imageUrl).placeholder(R.drawable.default_icon).into(headImageView);
        }

        //性别
        if (item.getSex() !=null) {
            // Any sex string containing "F" picks the woman icon and other non-null values the man
            // icon. A null value sets no icon.
            if (item.getSex().indexOf("F") >=0) {
                helper.setImageResource(R.id.camp_student_percent_sex_imageView,R.drawable.woman_ico);
            } else {
                helper.setImageResource(R.id.camp_student_percent_sex_imageView,R.drawable.man_ico);
            }
        }

        //昵称
        if (item.getNick_name() != null) {
            helper.setText(R.id.camp_student_percent_nickName_textView,item.getNick_name());
        }
        //组名
        if (mCampStudentsFragment.chooseGroupName.indexOf("allGroup") >=0) {
            // A null team name clears the label explicitly, instead of leaving earlier text in the
            // view.
            if (item.getTeam_name() !=null) {
                helper.setText(R.id.camp_student_percent_name_textView, item.getTeam_name());
            } else {
                helper.setText(R.id.camp_student_percent_name_textView,"");
            }
        } else {
            helper.setText(R.id.camp_student_percent_name_textView,mCampStudentsFragment.chooseGroupName);
        }


    }
}
