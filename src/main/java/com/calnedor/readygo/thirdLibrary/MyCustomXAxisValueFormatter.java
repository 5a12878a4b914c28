/*
 * Formats an x-axis value, read as whole seconds, into an elapsed-time label. The label is seconds
 * only, minutes:seconds, or hours:minutes:seconds, depending on the largest nonzero unit. The
 * value is truncated to int first, and exactly zero is shown as "0".
 */
package com.calnedor.readygo.thirdLibrary;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class MyCustomXAxisValueFormatter implements IAxisValueFormatter {


    private DecimalFormat mFormat;
    private ViewPortHandler mViewPortHandler;

    public MyCustomXAxisValueFormatter(ViewPortHandler handler) {
        mViewPortHandler = handler;
        mFormat = new DecimalFormat("###,###,###,##0.0");
    }

    private String getTimeString(int duration) {

        String format_time;
        // For 3725: hours "1", minutes "2", seconds "05", giving "1:2:05". For 125 the result is
        // "2:05", and for 45 it is "45".
        String str_hour = String.format("%d", duration / (60 * 60));
        String str_minute = String.format("%d", (duration % (60 * 60)) / 60);
        String str_second = String.format("%02d", duration % 60);
        if (Integer.parseInt(str_hour) == 0) {
            if (Integer.parseInt(str_minute) == 0)
                format_time = String.format("%s" , str_second);
            else format_time = String.format("%s:%s", str_minute, str_second);
        } else {
            format_time = String.format("%s:%s:%s", str_hour, str_minute, str_second);
        }

        return format_time;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Without this case, zero would come out as "00" from the padded seconds.
        if (value == 0) return "0";
        return getTimeString((int) value);
    }
}
