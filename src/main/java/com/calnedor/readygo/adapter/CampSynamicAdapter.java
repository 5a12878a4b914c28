/*
 * Binds camp activity feed rows: avatar, nickname, distance converted from metres to kilometres,
 * moving time as a duration, and the start time reprinted to minute precision. Each item must
 * supply a head image name, a numeric distance string and a parseable start time, because convert
 * uses them directly.
 */
package com.calnedor.readygo.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnedor.readygo.R;
import com.calnedor.readygo.entity.CampDynamicData;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 跑步营动态adapter
 */

public class CampSynamicAdapter extends BaseQuickAdapter<CampDynamicData.InfoListBean,BaseViewHolder> {

    public CampSynamicAdapter(List data) {
        super(R.layout.camp_dynamic_cell,data);
    }

    /**
     * Splits seconds into hours, minutes and seconds and drops only leading zero units. So 45
     * gives 45秒, 125 gives 2分5秒, and 3605 gives 1时0分5秒 because inner zeros are kept.
     */
    private String getTimeString(int second) {
        String str_hour = String.format("%d", second/3600);
        String str_minute = String.format("%d", (second%3600)/60);
        String str_second = String.format("%d", second%60);

        String format_time;
        if (Integer.parseInt(str_hour) == 0) {
			/*时*/
            if (Integer.parseInt(str_minute) == 0) {
				/*分*/
                format_time = String.format("%s秒",str_second);
            } else {
                format_time = String.format("%s分%s秒", str_minute, str_second);
            }
        } else {

            format_time = String.format("%s时%s分%s秒", str_hour, str_minute, str_second);

        }

        return format_time;
    }


    @Override
    protected void convert(BaseViewHolder helper,CampDynamicData.InfoListBean item) {
        //头像
        CircleImageView headImageView = helper.getView(R.id.camp_student_ico_imageView);
        final String imageUrl = "https://www.runapp.example/web/public_files/" + item.getHead_img();
        Picasso.with(headImageView.getContext()).load(imageUrl).placeholder(R.drawable.default_icon).into(headImageView);

        //昵称
        helper.setText(R.id.camp_student_nickName_textView,item.getNick_name());
        //距离
        helper.setText(R.id.camp_student_distance_textView,String.format("%.2f公里",Float.parseFloat(item.getDistance())/1000.f));
        //运动时长
        helper.setText(R.id.camp_student_duration_textView,getTimeString(item.getMoving_time()));

        //发布时间
        Date startDate  = TimeUtils.string2Date(item.getStart_time());
        // The start time is parsed with the utility's default pattern and reprinted as
        // year-month-day hour:minute, which drops the seconds.
        helper.setText(R.id.camp_student_time_textView, TimeUtils.date2String(startDate, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
    }
}
