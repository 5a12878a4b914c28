/*
 * Binds the summary rows of a finished run into the best-record cell layout, with the icon hidden.
 * Titles come from the string list, and each value is picked by row position 0 to 10 and computed
 * from the owning fragment's mRunData. The rows cover pace and durations as time strings, speeds
 * in km/h, heart rates in BPM, cadence and stride derived from steps, elevation in metres, and
 * elapsed time from the start and end timestamps. If mRunData is null, a row keeps only its title
 * and an error is reported through the analytics agent.
 */
package com.calnedor.readygo.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnedor.readygo.App;
import com.calnedor.readygo.CompleteMapTotalFragment;
import com.calnedor.readygo.R;
import com.umeng.analytics.MobclickAgent;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 完成地图里，汇总信息adapter
 */

public class CompleteMapTotalAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * Read at every bind; mRunData must be set before the list is bound for values to appear.
     */
    private CompleteMapTotalFragment mCompleteMapTotalFragment;
    public CompleteMapTotalAdapter(List data, CompleteMapTotalFragment fragment) {
        super(R.layout.bestrecord_cell,data);
        mCompleteMapTotalFragment = fragment;
    }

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

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.bestRecord_title_cell, item);
        ImageView imageView = helper.getView(R.id.bestRecord_imageView_cell);

        // The icon is hidden before the null check, so summary rows never show it, even when data
        // is missing.
        imageView.setVisibility(View.GONE);
        // The check comes after the title is set, so a row still shows its title when no run data
        // is present.
        if (mCompleteMapTotalFragment.mRunData == null) {
            //数据为空
            MobclickAgent.reportError(mContext, App.gUserID+"->CompleteMapTotalAdapter中mRunData为空");
            return;
        }

        switch (helper.getLayoutPosition()) {
            case 0:
            {
                //平均配速
                float matchSpeed=Float.parseFloat(mCompleteMapTotalFragment.mRunData.getAvg_match_speed());
                // The average pace string is taken as seconds and truncated, so 365.9 shows
                // 6分5秒/公里.
                helper.setText(R.id.bestRecord_content_cell,timeFormatFromSeconds((int)matchSpeed)+"/公里");
            }
                break;
            case 1:
            {
                //平均时速
                float avgSpeed = Float.parseFloat(mCompleteMapTotalFragment.mRunData.getAvg_speed());
                // Average speed is shown as stored, while maximum speed below is converted first.
                helper.setText(R.id.bestRecord_content_cell,String.format("%.2f公里/小时",avgSpeed));
            }
                break;
            case 2:
            {
                //最大时速
                float maxSpeed = Float.parseFloat(mCompleteMapTotalFragment.mRunData.getMax_speed());
                // Maximum speed is treated as metres per second: multiplying by 3600 and dividing
                // by 1000 turns 5 into 18.00公里/小时.
                helper.setText(R.id.bestRecord_content_cell,String.format("%.2f公里/小时",maxSpeed*60*60/1000));
            }
                break;
            case 3:
            {
                //平均脉率
                if (mCompleteMapTotalFragment.mRunData.getAvg_heart_rate() ==0) {
                    // A zero heart rate is treated as no data and shown as "--"; rows 3 and 4
                    // follow the same rule.
                    helper.setText(R.id.bestRecord_content_cell,"--");
                } else {
                    helper.setText(R.id.bestRecord_content_cell,String.format("%d BPM",mCompleteMapTotalFragment.mRunData.getAvg_heart_rate()));
                }
            }
                break;
            case 4:
            {
                //最大脉率
                if (mCompleteMapTotalFragment.mRunData.getMax_heart_rate() ==0) {
                    helper.setText(R.id.bestRecord_content_cell,"--");
                } else {
                    helper.setText(R.id.bestRecord_content_cell,String.format("%d BPM",mCompleteMapTotalFragment.mRunData.getMax_heart_rate()));
                }
            }
                break;
            case 5:
            {
                //步频,步/分钟
                int cadence = 0;
                if (mCompleteMapTotalFragment.mRunData.getMoving_time() !=0) {
                    // Cadence in steps per minute uses integer division: 3000 steps over 1200 s
                    // gives 3000*60/1200 = 150. A zero moving time skips the division, leaving 0,
                    // which shows as "--".
                    cadence = mCompleteMapTotalFragment.mRunData.getStep_number()*60 / mCompleteMapTotalFragment.mRunData.getMoving_time();
                }
                if (cadence ==0) {
                    helper.setText(R.id.bestRecord_content_cell,"--");
                } else {
                    helper.setText(R.id.bestRecord_content_cell,String.format("%d步/分钟",cadence));
                }
            }
                break;
            case 6:
            {
                //步幅,米/步
                float stride = 0.f;
                if (mCompleteMapTotalFragment.mRunData.getStep_number() !=0) {
                    float distance = Float.parseFloat(mCompleteMapTotalFragment.mRunData.getDistance()); //米
                    // Stride is metres per step: 5000 m over 6250 steps gives 0.80米/步. Zero steps
                    // skip the division and show "--".
                    stride = distance / mCompleteMapTotalFragment.mRunData.getStep_number();
                }
                if (stride == 0.f) {
                    helper.setText(R.id.bestRecord_content_cell,"--");
                } else {
                    helper.setText(R.id.bestRecord_content_cell,String.format("%.2f米/步",stride));
                }
            }
                break;
            case 7:
            {
                //海拔上升
                float elevationInc = Float.parseFloat(mCompleteMapTotalFragment.mRunData.getElevation_inc());
                helper.setText(R.id.bestRecord_content_cell,String.format("%.2f米",elevationInc));
            }
                break;
            case 8:
            {
                //海拔下降
                float elevationDec = Float.parseFloat(mCompleteMapTotalFragment.mRunData.getElevation_dec());
                helper.setText(R.id.bestRecord_content_cell,String.format("%.2f米",elevationDec));
            }
                break;
            case 9:
            {
                //总时长
                int duringTime = Math.abs(mCompleteMapTotalFragment.mRunData.getMoving_time());
                // The stored moving time is used as an absolute number of seconds.
                helper.setText(R.id.bestRecord_content_cell,timeFormatFromSeconds(duringTime));
            }
                break;
            case 10:
            {
                //开始结束时间
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Both timestamps use the pattern yyyy-MM-dd HH:mm:ss. This is wall-clock time
                // from start to end, so it can differ from the moving time in row 9.
                Date startTime = f.parse(mCompleteMapTotalFragment.mRunData.getStart_time(), new ParsePosition(0));
                Date endTime = f.parse(mCompleteMapTotalFragment.mRunData.getEnd_time(), new ParsePosition(0));

                long overTime = Math.abs(endTime.getTime() - startTime.getTime());
                // The millisecond gap is cut to whole seconds, so timestamps 30 minutes 15 seconds
                // apart show 30分15秒.
                int second = new Long(overTime).intValue() / 1000;
                helper.setText(R.id.bestRecord_content_cell,timeFormatFromSeconds(second));
            }
                break;
        }

    }


}
