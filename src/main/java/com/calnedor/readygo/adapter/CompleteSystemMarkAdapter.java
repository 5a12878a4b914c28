/*
 * Binds the cells of a training-result assessment list. Title cells show the system, self or coach
 * assessment, content cells show the self or coach description, and one cell holds a horizontal
 * grouped bar chart comparing the crowd, this session and the previous same session. Each item's
 * type number picks its layout in the constructor and its branch in convert. For the chart cell,
 * convert styles the chart only when its view differs from the one held in barChart, then calls
 * updateBarData. That method scales each metric group against the overall maximum and writes the
 * chart's axes and data. The system score is read from the fragment's run data, not from the item.
 */
package com.calnedor.readygo.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.calnedor.readygo.CompleteSystemMarkFragment;
import com.calnedor.readygo.R;
import com.calnedor.readygo.entity.CompleteMarkMultiItem;
import com.calnedor.readygo.thirdLibrary.CustomRankBarXAisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class CompleteSystemMarkAdapter extends BaseMultiItemQuickAdapter<CompleteMarkMultiItem, BaseViewHolder> {

    /**
     * Owning fragment. It is read only for the mRunData score when a type-1 title is bound.
     */
    private CompleteSystemMarkFragment completeSystemMarkFragment;
    /**
     * The chart of the type-2 cell bound last. A cell's chart is configured when it is first bound
     * here, and filled on every bind with that bind's rank data.
     */
    private HorizontalBarChart barChart;

    /**
     * Registers six item types on three layouts. Types 1, 3 and 5 share the title layout and
     * differ only in what convert writes into it, type 2 uses the bar layout, and types 4 and 6
     * share the content layout.
     */
    public CompleteSystemMarkAdapter(List data, CompleteSystemMarkFragment completeSystemMarkFragment) {
        super(data);
        this.completeSystemMarkFragment = completeSystemMarkFragment;
        addItemType(1, R.layout.complete_mark_title_cell);
        addItemType(2, R.layout.complete_mark_bar_cell);
        addItemType(3, R.layout.complete_mark_title_cell);
        addItemType(4, R.layout.complete_mark_content_cell);
        addItemType(5, R.layout.complete_mark_title_cell);
        addItemType(6, R.layout.complete_mark_content_cell);
    }

    /**
     * Builds three bar sets over x positions 0 (distance), 1 (average match speed) and 2 (heart
     * rate) and sets them on barChart, which must already point at this cell's chart. count is the
     * number of groups the x axis is sized for: 3, or 2 when there is no current heart rate.
     * info_list must be non-null, because convert checks it before calling.
     */
    private void updateBarData(int count, CompleteMarkMultiItem item) {
        // Previous-session values fall back to 0.00 when absent. A zero can only be the maximum
        // when every other value in its group is zero or less.
        String preDistance = "0.00";
        String preMatchSpeed = "0.00";
        if (item.getPlanRankData().getInfo_list().getPre_distance() != null) {
            preDistance = item.getPlanRankData().getInfo_list().getPre_distance();
        }
        if (item.getPlanRankData().getInfo_list().getPre_avg_match_speed() != null) {
            preMatchSpeed = item.getPlanRankData().getInfo_list().getPre_avg_match_speed();
        }
        // Distances and speeds are mixed here, so maxValue carries whichever unit has the larger
        // number. It is used only as the common bar length and the y-axis top, never shown as a
        // value.
        List<String> maxAllList = new ArrayList<>();
        maxAllList.add(preDistance);
        maxAllList.add(item.getPlanRankData().getInfo_list().getCur_distance());
        maxAllList.add(item.getPlanRankData().getInfo_list().getDistance());
        maxAllList.add(preMatchSpeed);
        maxAllList.add(item.getPlanRankData().getInfo_list().getCur_avg_match_speed());
        maxAllList.add(item.getPlanRankData().getInfo_list().getAvg_match_speed());
        // maxValue is the largest of all distance and speed values. It is the common bar length each
        // group's own maximum is stretched to.
        float maxValue = 0.0f;
        // The current and crowd strings are parsed with no null check, so they must be numeric.
        // Only the two previous values have a fallback.
        for (String value :maxAllList) {
            if (maxValue < Float.parseFloat(value)) {
                maxValue = Float.parseFloat(value);
            }
        }

        List<Integer> maxHeartRateParsList = new ArrayList<>();
        maxHeartRateParsList.add(item.getPlanRankData().getInfo_list().getPre_avg_heart_rate());
        maxHeartRateParsList.add(item.getPlanRankData().getInfo_list().getCur_avg_heart_rate());
        // The crowd heart rate comes as a string and is rounded half up before the comparison, so
        // 141.5 becomes 142. The later equality test against maxHeartRate uses the same rounded
        // value.
        int avg_heart = (int)(0.5+Float.parseFloat(item.getPlanRankData().getInfo_list().getAvg_heart_rate()));
        maxHeartRateParsList.add(avg_heart);
        // Starting at 0 means a negative heart rate can never become the maximum.
        int maxHeartRate = 0;
        for (Integer a: maxHeartRateParsList) {
            if (maxHeartRate < a) {
                maxHeartRate = a;
            }
        }

        // maxSpeed and maxDistance are the per-group divisors. When a group's maximum is zero, the
        // code below gives that group zero-length bars and skips the division.
        List<String> speedList = new ArrayList<>();
        speedList.add(preMatchSpeed);
        speedList.add(item.getPlanRankData().getInfo_list().getCur_avg_match_speed());
        speedList.add(item.getPlanRankData().getInfo_list().getAvg_match_speed());
        float maxSpeed = 0.0f;
        for (String value :speedList) {
            if (maxSpeed < Float.parseFloat(value)) {
                maxSpeed = Float.parseFloat(value);
            }
        }

        List<String> distanceList = new ArrayList<>();
        distanceList.add(preDistance);
        distanceList.add(item.getPlanRankData().getInfo_list().getCur_distance());
        distanceList.add(item.getPlanRankData().getInfo_list().getDistance());
        float maxDistance = 0.0f;
        for (String value :distanceList) {
            if (maxDistance < Float.parseFloat(value)) {
                maxDistance = Float.parseFloat(value);
            }
        }

        // Every branch below adds exactly one entry per x index to each set, since groupBars needs
        // equal entry counts. Example: distances 5, 4, 3 with a top speed of 6 give maxValue = 6 and
        // maxDistance = 5, so the bars are 6, 4.8 and 3.6.
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();
        ArrayList<BarEntry> yVals3 = new ArrayList<>();



        // each group is scaled so that its largest value reaches the overall maximum
        for(int i = 0;i < 3;i++){
            // Group 0 compares distances. yVals1 holds the crowd value, yVals2 this session and
            // yVals3 the previous session, matching the legend labels of set1, set2 and set3.
            if (i == 0) {
                if (maxDistance == 0.0f) {
                    yVals1.add(new BarEntry(i, 0.0f));
                    yVals2.add(new BarEntry(i, 0.0f));
                    yVals3.add(new BarEntry(i, 0.0f));
                }
                else {
                    // If values tie for the maximum, the first matching test wins, in the order
                    // crowd, current, previous. The tied values that lose still reach about
                    // maxValue through the division, for example 5 × 6 / 5 = 6.
                    float cur_distance_float = Float.parseFloat((item.getPlanRankData().getInfo_list().getCur_distance())) * maxValue / maxDistance;
                    float distance_float = Float.parseFloat((item.getPlanRankData().getInfo_list().getDistance())) * maxValue / maxDistance;

                    // With no previous session, preDistance is 0.00, so its bar length is 0.
                    float pre_distance_float = Float.parseFloat(preDistance) * maxValue / maxDistance;
                    // One branch always matches, because maxDistance was parsed from these same
                    // strings. The matching value is drawn at exactly maxValue instead of through the
                    // division.
                    if (maxDistance == Float.parseFloat(item.getPlanRankData().getInfo_list().getDistance())) {
                        yVals1.add(new BarEntry(i, maxValue));
                        yVals2.add(new BarEntry(i, cur_distance_float));
                        yVals3.add(new BarEntry(i, pre_distance_float));
                    }
                    else if (maxDistance == Float.parseFloat(item.getPlanRankData().getInfo_list().getCur_distance())) {
                        yVals1.add(new BarEntry(i, distance_float));
                        yVals2.add(new BarEntry(i, maxValue));
                        yVals3.add(new BarEntry(i, pre_distance_float));
                    }
                    else if (maxDistance == Float.parseFloat(preDistance)){
                        yVals1.add(new BarEntry(i, distance_float));
                        yVals2.add(new BarEntry(i, cur_distance_float));
                        yVals3.add(new BarEntry(i, maxValue));
                    }
                }
            }
            else if (i == 1){
                // Group 1 repeats the distance scaling for average match speed against maxSpeed.
                // The local names keep the distance wording but hold speeds.
                if (maxSpeed == 0.0f) {
                    yVals1.add(new BarEntry(i, 0.0f));
                    yVals2.add(new BarEntry(i, 0.0f));
                    yVals3.add(new BarEntry(i, 0.0f));
                }
                else {
                    float cur_distance_float = Float.parseFloat((item.getPlanRankData().getInfo_list().getCur_avg_match_speed())) * maxValue / maxSpeed;
                    float distance_float = Float.parseFloat((item.getPlanRankData().getInfo_list().getAvg_match_speed())) * maxValue / maxSpeed;

                    float pre_distance_float = Float.parseFloat(preMatchSpeed) * maxValue / maxSpeed;
                    if (maxSpeed == Float.parseFloat(item.getPlanRankData().getInfo_list().getAvg_match_speed())) {
                        yVals1.add(new BarEntry(i, maxValue));
                        yVals2.add(new BarEntry(i, cur_distance_float));
                        yVals3.add(new BarEntry(i, pre_distance_float));
                    }
                    else if (maxSpeed == Float.parseFloat(item.getPlanRankData().getInfo_list().getCur_avg_match_speed())) {
                        yVals1.add(new BarEntry(i, distance_float));
                        yVals2.add(new BarEntry(i, maxValue));
                        yVals3.add(new BarEntry(i, pre_distance_float));
                    }
                    else if (maxSpeed == Float.parseFloat(preMatchSpeed)){
                        yVals1.add(new BarEntry(i, distance_float));
                        yVals2.add(new BarEntry(i, cur_distance_float));
                        yVals3.add(new BarEntry(i, maxValue));
                    }
                }
            }
            else if (i == 2){
                if (maxHeartRate == 0) {
                    yVals1.add(new BarEntry(i, 0.0f));
                    yVals2.add(new BarEntry(i, 0.0f));
                    yVals3.add(new BarEntry(i, 0.0f));
                }
                else {
                    // Heart rates are scaled the same way, with maxHeartRate, the integer maximum, as
                    // divisor.
                    float cur_distance_float = item.getPlanRankData().getInfo_list().getCur_avg_heart_rate() * maxValue / maxHeartRate;
                    // An int heart rate times the float maxValue is computed in float. For
                    // example, 120 × 6 / 150 gives a bar of 4.8.
                    float distance_float = avg_heart * maxValue / maxHeartRate;

                    float pre_distance_float = item.getPlanRankData().getInfo_list().getPre_avg_heart_rate() * maxValue / maxHeartRate;
                    if (maxHeartRate == avg_heart) {
                        yVals1.add(new BarEntry(i, maxValue));
                        yVals2.add(new BarEntry(i, cur_distance_float));
                        yVals3.add(new BarEntry(i, pre_distance_float));
                    }
                    else if (maxHeartRate == item.getPlanRankData().getInfo_list().getCur_avg_heart_rate()) {
                        yVals1.add(new BarEntry(i, distance_float));
                        yVals2.add(new BarEntry(i, maxValue));
                        yVals3.add(new BarEntry(i, pre_distance_float));
                    }
                    else if (maxHeartRate == item.getPlanRankData().getInfo_list().getPre_avg_heart_rate()){
                        yVals1.add(new BarEntry(i, distance_float));
                        yVals2.add(new BarEntry(i, cur_distance_float));
                        yVals3.add(new BarEntry(i, maxValue));
                    }
                }
            }

        }

        BarDataSet set1;
        BarDataSet set2;
        BarDataSet set3;

        // The first two sets always show, with their legend labels and fixed colors.
        set1 = new BarDataSet(yVals1, "大众数据");
        set1.setColor(Color.rgb(104, 241, 175));
        set2 = new BarDataSet(yVals2, "本次训练");
        set2.setColor(Color.rgb(164, 228, 251));
        // The previous-session set keeps its label and color only when a previous distance above
        // zero exists. Otherwise it stays in the data with a blank label and a transparent color.
        // Each group still gets three bar slots, but the previous bar cannot be seen.
        if (Float.parseFloat(preDistance) > 0) {
            set3 = new BarDataSet(yVals3, "上一次相同训练");
            set3.setColor(Color.rgb(242, 247, 158));
        }
        else {
            set3  = new BarDataSet(yVals3, "");
            set3.setColor(Color.TRANSPARENT);
        }

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);

        BarData data = new BarData(dataSets);

        data.setDrawValues(false);//不显示数字

        // With three sets, a bar width of 0.25, no bar space and a group space of 0.25, each group
        // is 3 × 0.25 + 0.25 = 1.0 wide, so group i spans x from i to i + 1.
        float groupSpace = 0.25f;//柱子之间的空隙
        float barSpace = 0f;//每个柱子之间的空隙
        float barWidth = 0.25f;//柱子的宽度

        // The width must be set before getGroupWidth and groupBars, because both read it.
        data.setBarWidth(barWidth); // 柱子宽度

        // The y range is set on every bind because maxValue changes from item to item.
        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setAxisMinimum(0f);
        // No scaled bar exceeds maxValue, so the longest bar fills the axis.
        yAxis.setAxisMaximum(maxValue);

        XAxis xAxis = barChart.getXAxis();

        xAxis.setAxisMinimum(0);//设置X轴的最小值
        // For count 3 the x axis ends at 3.0 and all groups show. For count 2 it ends at 2.0,
        // which is exactly where the heart-rate group starts, so that group falls outside the
        // range.
        xAxis.setAxisMaximum(data.getGroupWidth(groupSpace, barSpace) * count);//设置X轴的最大值

        // groupBars moves the entries so that group i starts at i times the group width from x 0.
        // It needs every set to hold the same number of entries.
        data.groupBars(0f, groupSpace, barSpace);

        barChart.setData(data);

    }

    /**
     * Fills one cell according to its item type. A type not named in the switch leaves the views
     * as the layout or an earlier bind left them.
     */
    @Override
    protected void convert(BaseViewHolder helper, CompleteMarkMultiItem item) {

        switch (item.getItemType()) {
            case 1: {
                helper.setText(R.id.mark_title_textView, "系统评估");
                helper.setVisible(R.id.mark_score_textView, true);
                // The score string is parsed as a float and cut toward zero, so 87.9 shows as 87分.
                // A null score skips setText, and the view keeps whatever text it already held.
                if (completeSystemMarkFragment.mRunData.getScore() != null) {
                    float fscore = Float.parseFloat(completeSystemMarkFragment.mRunData.getScore());
                    int score = (int)fscore;
                    helper.setText(R.id.mark_score_textView, score+"分");
                }
                break;
            }
            case 3:
                helper.setText(R.id.mark_title_textView, "自我评估");
                helper.setVisible(R.id.mark_mood_imageView, true);
                helper.setVisible(R.id.mark_mood_textView, true);

                // Evaluation values 0 to 4 pick a face icon and label, from worst to best. Any
                // other value leaves the recycled image and text unchanged.
                int evaluation = item.getEvaluationSelfBean().getEvaluation();
                switch (evaluation) {
                    case 0 : {
                        helper.setImageResource(R.id.mark_mood_imageView, R.drawable.awful_emo);
                        helper.setText(R.id.mark_mood_textView, "非常差");
                        break;
                    }
                    case 1 : {
                        helper.setImageResource(R.id.mark_mood_imageView, R.drawable.bad_emo);
                        helper.setText(R.id.mark_mood_textView, "差");
                        break;
                    }
                    case 2 : {
                        helper.setImageResource(R.id.mark_mood_imageView, R.drawable.soso_emo);
                        helper.setText(R.id.mark_mood_textView, "一般");
                        break;
                    }
                    case 3 : {
                        helper.setImageResource(R.id.mark_mood_imageView, R.drawable.good_emo);
                        helper.setText(R.id.mark_mood_textView, "好");
                        break;
                    }
                    case 4 : {
                        helper.setImageResource(R.id.mark_mood_imageView, R.drawable.awesome_emo);
                        helper.setText(R.id.mark_mood_textView, "非常好");
                        break;
                    }
                    default:
                        break;
                }
                break;
            case 5:
                helper.setText(R.id.mark_title_textView, "教练评估");
                break;
            case 4:
                // A null self description shows a hint asking for morning pulse, HRV and similar
                // notes without special characters.
                if (item.getEvaluationSelfBean().getDescription() == null) {
                    helper.setText(R.id.mark_content_textView, "可以填写晨脉、HRV等信息，有助于教练科学指导（不要包含特殊字符）");
                }
                else {
                    helper.setText(R.id.mark_content_textView, item.getEvaluationSelfBean().getDescription());
                }

                break;
            case 6 :
                // Without a coach description, the cell says the coach has not rated yet.
                if (item.getEvaluationBean().getDescription() == null) {
                    helper.setText(R.id.mark_content_textView, "教练还未评价");
                }
                else {
                    helper.setText(R.id.mark_content_textView, item.getEvaluationBean().getDescription());
                }
                break;
            case 2:
                // A null info_list skips the whole chart bind, so the description and chart keep
                // their earlier state.
                if (item.getPlanRankData().getInfo_list() != null) {
                    helper.setText(R.id.mark_bar_description_textView, item.getPlanRankData().getInfo_list().getTop_msg());

                    // Styling runs only when this holder's chart differs from the stored one, so
                    // repeated binds of the same view skip it. After a switch, the field points at
                    // the new chart, which updateBarData then fills.
                    if (barChart != helper.getView(R.id.rankBarChart)) {

                        barChart = helper.getView(R.id.rankBarChart);
                        // These settings stay on the chart view across binds. Touch, scaling and
                        // the description are off, x labels are centred at the bottom through the
                        // custom formatter, both y axes are hidden, and the legend sits
                        // bottom-left in a row.
                        barChart.getDescription().setEnabled(false);

                        barChart.setScaleEnabled(false);
                        barChart.setClickable(false);
                        barChart.setTouchEnabled(false);

                        XAxis xl = barChart.getXAxis();
                        xl.setValueFormatter(new CustomRankBarXAisValueFormatter(barChart.getViewPortHandler()));
                        xl.setCenterAxisLabels(true);//X轴 数字是否居中
                        xl.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴 位置
                        xl.setDrawAxisLine(false);//设置坐标轴是否绘制
                        xl.setDrawGridLines(false);// 设置是否绘制网格线


                        YAxis yl = barChart.getAxisLeft();
                        yl.setEnabled(false);//设置是否显示坐标轴


                        YAxis yr = barChart.getAxisRight();
                        yr.setEnabled(false);

                        Legend l = barChart.getLegend();
                        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                    }

                    // A current heart rate of zero or less sizes the x axis for two groups,
                    // leaving heart rate out of view. Any positive rate shows all three groups.
                    if (item.getPlanRankData().getInfo_list().getCur_avg_heart_rate() <= 0) {
                        updateBarData(2, item);
                    }
                    else {
                        updateBarData(3, item);
                    }
                }
                break;
        }
    }
}
