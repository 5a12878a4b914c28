/*
 * Turns an x-axis index into a month/day label taken from the morning-pulse entry at that list
 * position, so chart x values must be list indexes. setMorningData must be called before the chart
 * draws. Until then, and for empty lists or out-of-range indexes, every label is empty.
 */
package com.calnedor.readygo.thirdLibrary;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.calnedor.readygo.entity.MorningPulseData;

public class DateValueFormatter implements IAxisValueFormatter {
    private MorningPulseData _pulseData;

    public void setMorningData(MorningPulseData morningData) {
        _pulseData = morningData;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        String dateValue = "";
        if (_pulseData == null) return dateValue;
        if (_pulseData.getInfo_list().size() <= 0) return dateValue;
        if (_pulseData.getInfo_list().size() > value && value >= 0) {
            // The cast truncates, so x = 2.7 reads entry 2.
            MorningPulseData.InfoListBean infoListBean = _pulseData.getInfo_list().get((int) value);

            // Expects "yyyy-MM-dd..." text longer than 10 characters; characters 5–6 and 8–9
            // become "MM/dd".
            if (infoListBean.getMeasurement_date() != null && infoListBean.getMeasurement_date().length() > 10)
                dateValue = infoListBean.getMeasurement_date().substring(5, 7) + "/" + infoListBean.getMeasurement_date().substring(8, 10);
        }
        return dateValue;
    }
}
