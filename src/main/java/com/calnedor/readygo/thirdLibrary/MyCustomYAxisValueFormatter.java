/*
 * Formats a y-axis speed in metres per second as a pace label in minutes and seconds per
 * kilometre, written as minutes'seconds".
 */
package com.calnedor.readygo.thirdLibrary;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class MyCustomYAxisValueFormatter implements IAxisValueFormatter {

    private DecimalFormat mFormat;

    private String getTimeString(int duration) {

        // Whole hours are dropped by the modulo, so a pace of 3700 s shows as 1'40".
        String str_minute = String.format("%d", (duration % (60 * 60)) / 60);
        String str_second = String.format("%02d", duration % 60);
        String format_time;
        if (Integer.parseInt(str_minute) == 0) {
            format_time = String.format("%s" , str_second);
        } else {
            // For a speed of 4 m/s: 1000/4 = 250 s, giving 4'10".
            format_time = String.format("%s'%s\"", str_minute, str_second);
        }

        return format_time;
    }

    public MyCustomYAxisValueFormatter(ViewPortHandler handler) {

    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        double match_speed = 0;
        // speed (m/s) to pace in seconds per kilometre
        if (value > 0)
            match_speed = 1000 / Math.abs(value);
        return getTimeString((int) match_speed);
    }
}
