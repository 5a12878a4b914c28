/*
 * Renders a fixed list of personal-best rows. Each row's title comes from the string list, while
 * its icon and value are chosen by row position and read from the owning activity's best-record
 * data. Position 1 is a pace shown as time per kilometre, 2 is a distance converted from metres to
 * kilometres, 3 is a longest moving time, and 4 through 7 come from the getMin_moving_time_5, _10,
 * _21 and _41 fields. A missing value or a zero time shows "--". The activity's data must be set
 * before the list is bound, since every bind reads it afresh.
 */
package com.calnedor.readygo.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnedor.readygo.BestRecordActivity;
import com.calnedor.readygo.R;
import com.umeng.socialize.utils.Log;

import java.util.List;

public class BestRecordAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * The adapter keeps only this activity reference and reads its mBestRecordData field at bind
     * time, so new data appears only after the list is told to rebind.
     */
    private BestRecordActivity mBestRecordActivity;
    public BestRecordAdapter(List data, BestRecordActivity activity) {
        super(R.layout.bestrecord_cell, data);
        mBestRecordActivity = activity;
    }

    /**
     * Builds a compact duration from whole seconds. Zero hours and zero minutes are omitted, while
     * seconds are emitted for any non-negative input: 3725 gives 1时2分5秒, 65 gives 1分5秒, 3605 gives
     * 1时5秒 because the zero minutes are skipped, and 0 gives 0秒.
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

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.bestRecord_title_cell, item);
        ImageView imageView = helper.getView(R.id.bestRecord_imageView_cell);

        // Content depends on layout position, so the data list must hold the titles in exactly
        // this order. Position 0 only logs and sets no icon or value, and positions past 7 get
        // neither.
        switch (helper.getLayoutPosition()) {
            case 0:
                Log.v("我要看看");
                break;
            case 1:
            {
                imageView.setImageResource(R.drawable.max_speed_ico);
                String maxSpeed="";
                // The stored pace is a numeric string of seconds, parsed as a double and truncated
                // to int, so 312.7 shows as 5分12秒/公里.
                if (mBestRecordActivity.mBestRecordData != null && mBestRecordActivity.mBestRecordData.getMax_match_speed() !=null) {
                    maxSpeed = mBestRecordActivity.mBestRecordData.getMax_match_speed();
                    double seconds = Double.parseDouble(maxSpeed);
                    helper.setText(R.id.bestRecord_content_cell,timeFormatFromSeconds((int)seconds)+"/公里");

                } else {
                    helper.setText(R.id.bestRecord_content_cell, "--");
                }
            }
                break;
            case 2:
            {
                imageView.setImageResource(R.drawable.max_distance_ico);
                if (mBestRecordActivity.mBestRecordData != null && mBestRecordActivity.mBestRecordData.getMax_distance()!=null) {
                    double distance = Double.parseDouble(mBestRecordActivity.mBestRecordData.getMax_distance());
                    // The distance string is in metres, so 5234 is shown as 5.23公里.
                    helper.setText(R.id.bestRecord_content_cell, String.format("%.2f公里",distance/1000.f));
                } else {
                    helper.setText(R.id.bestRecord_content_cell, "--");
                }
            }
                break;
            case 3:
            {
                imageView.setImageResource(R.drawable.max_time_ico);
                // A zero moving time is treated as no record and shown as "--", the same as when
                // no data is present.
                if (mBestRecordActivity.mBestRecordData != null && mBestRecordActivity.mBestRecordData.getMax_moving_time() != 0) {
                    helper.setText(R.id.bestRecord_content_cell,timeFormatFromSeconds(mBestRecordActivity.mBestRecordData.getMax_moving_time()));
                } else {
                    helper.setText(R.id.bestRecord_content_cell, "--");

                }
            }
                break;
            case 4:
                // Positions 4 to 7 share one pattern: a stored shortest time in whole seconds,
                // where zero means no record.
                imageView.setImageResource(R.drawable.time_5_ico);
                if (mBestRecordActivity.mBestRecordData !=null && mBestRecordActivity.mBestRecordData.getMin_moving_time_5() !=0) {
                    int seconds = mBestRecordActivity.mBestRecordData.getMin_moving_time_5();
                    helper.setText(R.id.bestRecord_content_cell, timeFormatFromSeconds(seconds));
                } else {
                    helper.setText(R.id.bestRecord_content_cell, "--");
                }

                break;
            case 5:
                imageView.setImageResource(R.drawable.time_10_ico);
                if (mBestRecordActivity.mBestRecordData != null && mBestRecordActivity.mBestRecordData.getMin_moving_time_10() !=0) {
                    int seconds_10 = mBestRecordActivity.mBestRecordData.getMin_moving_time_10();
                    helper.setText(R.id.bestRecord_content_cell,timeFormatFromSeconds(seconds_10));
                } else {
                    helper.setText(R.id.bestRecord_content_cell, "--");

                }
                break;
            case 6:
                imageView.setImageResource(R.drawable.time_21_ico);
                if (mBestRecordActivity.mBestRecordData != null && mBestRecordActivity.mBestRecordData.getMin_moving_time_21() !=0) {
                    int seconds_21 = mBestRecordActivity.mBestRecordData.getMin_moving_time_21();
                    helper.setText(R.id.bestRecord_content_cell, timeFormatFromSeconds(seconds_21));

                } else {
                    helper.setText(R.id.bestRecord_content_cell, "--");
                }
                break;
            case 7:
                imageView.setImageResource(R.drawable.time_42_ico);
                if (mBestRecordActivity.mBestRecordData != null && mBestRecordActivity.mBestRecordData.getMin_moving_time_41() !=0 ) {
                    int seconds_41 = mBestRecordActivity.mBestRecordData.getMin_moving_time_41();
                    helper.setText(R.id.bestRecord_content_cell,timeFormatFromSeconds(seconds_41));
                } else {
                    helper.setText(R.id.bestRecord_content_cell, "--");

                }
                break;
        }

    }


}
