/*
 * Labels bar-chart x-axis positions by matching the value against narrow windows around fixed
 * points. 0.3 and 0.5 both give the training-distance label, 1.5 gives average pace and 2.5 gives
 * average heart rate. Any other value gets an empty label.
 */
package com.calnedor.readygo.thirdLibrary;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CustomRankBarXAisValueFormatter implements IAxisValueFormatter {

    public CustomRankBarXAisValueFormatter(ViewPortHandler handler) {
    }


    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String axis_value = "";
        // The ±0.01 windows absorb float error, so a stored 1.5f still matches.
        if (1.49 < value && value < 1.51) {
            axis_value = "平均配速";
        } else if (0.29 < value && value < 0.31) {
            axis_value = "训练距离";
        } else if (0.49 < value && value < 0.51) {
            axis_value = "训练距离";
        } else if (2.49 < value && value < 2.51) {
            axis_value = "平均心率";
        }
        return axis_value;
    }
}
