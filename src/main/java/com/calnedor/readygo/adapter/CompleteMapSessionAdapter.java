/*
 * Binds one row per section of a finished run: a kilometre label, the cumulative time up to that
 * section, and the section's pace. Row values come from the item, but the section count and the
 * cumulative time read the owning fragment's mRunData section list. The adapter's list and that
 * list must therefore hold the same sections in the same order.
 */
package com.calnedor.readygo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnedor.readygo.CompleteMapSectionFragment;
import com.calnedor.readygo.R;
import com.calnedor.readygo.entity.RunData;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 完成地图里，分段信息adapter
 */

//Complete_map_session_cell

public class CompleteMapSessionAdapter extends BaseQuickAdapter<RunData.DpRunSectionEntriesBean,BaseViewHolder> {
    private CompleteMapSectionFragment mCompleteMapSectionFragment;
    public CompleteMapSessionAdapter(List data,CompleteMapSectionFragment fragment) {
        super(R.layout.complete_map_session_cell,data);
        mCompleteMapSectionFragment = fragment;
    }

    /**
     * Omits zero hours and zero minutes and keeps seconds for non-negative input; 125 gives 2分5秒.
     */
    private String timeFormatFromSeconds(int seconds) {
        StringBuffer sb = new StringBuffer();
        int hours = seconds/3600;
        if (hours > 0) {
            sb.append((hours)+"时");
        }

        int minutes = (seconds% 3600)/60;
        if (minutes > 0) {
            sb.append((minutes)+"分");
        }

        int second = (seconds% 3600) % 60;
        if (second >= 0) {
            sb.append((second)+"秒");
        }
        return sb.toString();
    }

    /**
     * Sums the whole seconds of sections 0 through row. Each section's time is the absolute gap
     * between its end and start timestamps, parsed as yyyy-MM-dd HH:mm:ss; sections of 300 s and
     * 310 s give 10分10秒 for row 1. Every bind rescans from the first section, so the cost grows
     * with the row index.
     */
    private String getCurrentAddTimeWithRow(int row) {
        int totalSeconds = 0;
        RunData.DpRunSectionEntriesBean itemBean;
        long overTime;
        for (int i = 0; i<=row;i++) {
            itemBean = mCompleteMapSectionFragment.mRunData.getDp_run_section_entries().get(i);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date startTime = f.parse(itemBean.getStart_time(), new ParsePosition(0));
            Date endTime = f.parse(itemBean.getEnd_time(), new ParsePosition(0));

            overTime = Math.abs(endTime.getTime() - startTime.getTime());
            // Each section's milliseconds are cut to whole seconds before adding, so sub-second
            // parts are dropped rather than accumulated.
            int second = new Long(overTime).intValue() / 1000;
            totalSeconds += second; //累加时间
        }

        return timeFormatFromSeconds(totalSeconds);
    }

    @Override
    protected void convert(BaseViewHolder helper,RunData.DpRunSectionEntriesBean item) {
        // Every section but the last is labelled by its ordinal, so row 2 shows 3公里. The last row
        // uses its stored value in metres, so a stored 430 shows 0.43公里.
        int sectionCount = mCompleteMapSectionFragment.mRunData.getDp_run_section_entries().size();
        //分段公里数
        if (helper.getLayoutPosition() == sectionCount - 1) {
            //最后一个
            float km = Float.parseFloat(item.getKilometre());
            helper.setText(R.id.session_km_textView,String.format("%.2f公里",km/1000.f));
        } else {
            helper.setText(R.id.session_km_textView,(helper.getLayoutPosition()+1)+"公里");
        }

        //时间
        //到该分段为止的累计用时
        helper.setText(R.id.session_time_textView,getCurrentAddTimeWithRow(helper.getLayoutPosition()));
        //配速
        int speed = (int)Float.parseFloat(item.getMatch_speed());
        // The pace string is parsed and truncated to whole seconds before formatting, so 330.8
        // shows 5分30秒.
        String secondStr = timeFormatFromSeconds(speed);
        helper.setText(R.id.session_speed_textView,secondStr);
    }
}
