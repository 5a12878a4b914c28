/*
 * Binds home-screen list items to two card layouts. One is a morning-pulse card with the last
 * measurement date and pulse, the other a monthly running summary with date, distance, duration,
 * calories, run count and the latest run. Each card is filled only at a fixed layout position, 1
 * for the pulse card and 2 for the summary, so items of these types at any other position stay
 * unbound. Both cards register one button as a child click.
 */
package com.calnedor.readygo.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnedor.readygo.HomeFragment;
import com.calnedor.readygo.R;
import com.calnedor.readygo.entity.HomeInfoData;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeInfoData.InfoListBean, BaseViewHolder> {
    private HomeFragment mHomeFragment;
    public HomeAdapter(List data, HomeFragment homeFragment) {
        super(data);
        this.mHomeFragment = homeFragment;
        addItemType(1, R.layout.measure_morning_pulse_cell);
        addItemType(2, R.layout.currentmonth_cell);
    }

    /**
     * Turns seconds into hours and minutes and drops the leftover seconds. For example, 3725 gives
     * 1小时2分钟, 125 gives 2分钟, and anything under 60 gives 0分钟. Hours and minutes are formatted
     * first and then parsed back to test for zero.
     */
    private String getTimeString(int movingTime) {
        String hours_str = String.format("%d", movingTime / 3600);

        String minutes_str = String.format("%d", (movingTime % 3600) / 60);

        String resultString = "0分钟";
        if (Integer.parseInt(hours_str) == 0) {
            if (Integer.parseInt(minutes_str) != 0) {
                resultString = String.format("%s分钟", minutes_str);
            }
        } else {
            resultString = String.format("%s小时%s分钟", hours_str,  minutes_str);
        }

        return resultString;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInfoData.InfoListBean item) {
        // A null item binds nothing.
        if (item != null) {
            switch (item.getItemType()) {
                case 1:
                    if (helper.getLayoutPosition() == 1) {
                        // A missing date, or one containing --, shows --. Otherwise the date is
                        // parsed and reformatted with the same yyyy-MM-dd pattern, which drops any
                        // text after the date, such as a time.
                        if (item.getMeasurement_date() == null
                                || item.getMeasurement_date().indexOf("--") >= 0) {
                            helper.setText(R.id.home_measure_date_content, "--");
                        }
                        else {
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = formatter.parse(item.getMeasurement_date(),
                                    new ParsePosition(0));
                            helper.setText(R.id.home_measure_date_content,
                                    formatter.format(date));
                        }

                        // A pulse of zero counts as not measured and shows --.
                        if (item.getMorning_pulse() == 0) {
                            helper.setText(R.id.home_pulse_content, "--");
                        }
                        else {
                            helper.setText(R.id.home_pulse_content, item.getMorning_pulse()+"BPM");
                        }
                        helper.addOnClickListener(R.id.home_measure_button);
                    }
                    break;

                case 2:
                    if (helper.getLayoutPosition() == 2) {
                        // With no last run time, the header shows the current year and month in
                        // the yyyy年MM月 pattern. With one, only its year and month are parsed and
                        // shown as yyyy-MM, so the two cases use different formats.
                        if (item.getLast_time() == null) {
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
                            Date nowDate = new Date();
                            String dateString = formatter.format(nowDate);
                            helper.setText(R.id.home_date_textView, dateString);
                        } else {
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
                            Date date = formatter.parse(item.getLast_time(), new ParsePosition(0));
                            helper.setText(R.id.home_date_textView, formatter.format(date));
                        }

                        if (item.getDistance() == null) {
                            helper.setText(R.id.home_runDistance_content, "0公里");
                        } else {
                            // Distance arrives in metres and is shown in kilometres to two
                            // decimals.
                            helper.setText(R.id.home_runDistance_content, String.format("%.2f公里", Float.parseFloat(item.getDistance())/1000));
                        }

                        if (item.getMoving_time() == null) {
                            helper.setText(R.id.home_runDuration_content, "0分钟");
                        } else {
                            // moving_time must be a whole number of seconds, because it is parsed
                            // as an int before formatting.
                            helper.setText(R.id.home_runDuration_content, getTimeString(Integer.parseInt(item.getMoving_time())));
                        }
                        if (item.getCalorie() == null) {
                            helper.setText(R.id.home_runCalorie_content, "0千卡");
                        } else {
                            helper.setText(R.id.home_runCalorie_content, item.getCalorie()+"千卡");
                        }
                        // times is a number, so it has no null branch.
                        helper.setText(R.id.home_runTimes_content, item.getTimes()+"次");

                        // A non-null last_distance shows the latest run. last_time is parsed as
                        // yyyy-MM-dd, dropping any time part, and last_distance is converted from
                        // metres to kilometres.
                        if (item.getLast_distance() == null) {
                            helper.setText(R.id.last_runData_content, "本月还没有跑步，快去跑步吧");
                        } else {
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = formatter.parse(item.getLast_time(), new ParsePosition(0));
                            String lastDistance = String
                                    .format("%.2f公里", Double.parseDouble(item.getLast_distance()) / 1000);
                            helper.setText(R.id.last_runData_content, "最近一次跑步是"+formatter.format(date)+","+lastDistance);
                        }
                        // home_all_btn is registered as a child click, as the measure button is on
                        // the pulse card.
                        helper.addOnClickListener(R.id.home_all_btn);
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
