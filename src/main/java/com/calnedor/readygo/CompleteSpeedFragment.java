/*
 * Shows the pace analysis of one finished run held in mRunData, which a caller must set, along
 * with isLocalRunData, before the view is created. onCreateView first decides whether the run
 * followed a plan. initRunData then fills the text labels and, through setupChartView, draws a
 * bucketed pace line chart whose buckets getColorFromMatchSpeed sorts into the shared count
 * fields. setupTruePieChart slices the raw speed samples into 60-sample pie slices and builds two
 * slice lists that the compare button swaps between. For planned runs, setupPlanPieChart draws the
 * planned sections from the run's own info list or, failing that, from a Retrofit request; a
 * session-timeout reply to that request triggers a refresh and a retry through
 * getNewSessionSuccess. The zone thresholds and counters are shared fields, so initRunData must
 * run before either pie chart is built.
 */
package com.calnedor.readygo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.calnedor.readygo.entity.HeartZoneData;
import com.calnedor.readygo.entity.PlanSectionData;
import com.calnedor.readygo.entity.RunData;
import com.calnedor.readygo.preferences.LoginPreferences;
import com.calnedor.readygo.thirdLibrary.MyCustomXAxisValueFormatter;
import com.calnedor.readygo.thirdLibrary.MyCustomYAxisValueFormatter;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class CompleteSpeedFragment extends Fragment implements App.UpdateSessionCallBack{

    /**
     * True only when the six plan duration fields of the run sum above zero; it decides whether
     * the plan pie is drawn and whether the compare button stays visible.
     */
    private boolean isPlanRun;
    /**
     * Pace thresholds read by getColorFromMatchSpeed, in the same units as the 1000/speed pace it
     * receives; walking is fixed at 720 and the others come from heart-rate zone data.
     */
    private int slowRun, midSlowRun, midRun, fastRun, veryFastRun, rest, walking;
    /**
     * Number of pace buckets that fell into each category; initRunData zeroes them, and every
     * getColorFromMatchSpeed call increments one of them, including the calls made later by
     * setupTruePieChart.
     */
    private int slowRunCount, midSlowRunCount, midRunCount, fastRunCount, restCount, walkingCount;
    /**
     * Chooses where initRunData reads the zone thresholds: true reads the heart-rate zone JSON
     * stored in login preferences, false reads the zone fields carried by mRunData itself.
     */
    public boolean isLocalRunData;

    @BindView(R.id.compare_speed_button)
    Button compareSpeedButton;
    @BindView(R.id.speedPlanChart)
    PieChart speedPlanChart;
    @BindView(R.id.speedTrueChart)
    PieChart speedTrueChart;
    @BindView(R.id.speedLineChart)
    LineChart speedLineChart;
    @BindView(R.id.complete_speed_hide_textView)
    TextView completeSpeedHideTextView;
    @BindView(R.id.complete_avgMatchSpeed_textView)
    TextView completeAvgMatchSpeedTextView;
    @BindView(R.id.complete_fastest_sessionMatchSpeed_textView)
    TextView completeFastestSessionMatchSpeedTextView;
    @BindView(R.id.complete_speed_fastRun_textView)
    TextView completeSpeedFastRunTextView;
    @BindView(R.id.complete_speed_midSlowRun_textView)
    TextView completeSpeedMidSlowRunTextView;
    @BindView(R.id.complete_speed_midRun_textView)
    TextView completeSpeedMidRunTextView;
    @BindView(R.id.complete_speed_slowRun_textView)
    TextView completeSpeedSlowRunTextView;
    @BindView(R.id.complete_speed_walk_textView)
    TextView completeSpeedWalkTextView;
    @BindView(R.id.complete_speed_rest_textView)
    TextView completeSpeedRestTextView;
    @BindView(R.id.complete_speed_plan_linearLayout)
    LinearLayout completeSpeedPlanLinearLayout;
    /**
     * Kept so onDestroyView can release the views bound in onCreateView.
     */
    Unbinder unbinder;

    /**
     * Slices covering the whole moving time, one per 60-sample bucket plus a trailing remainder
     * slice; the true chart shows these at start and again whenever the plan chart is hidden.
     */
    List allPerCircleList;
    /**
     * Colors for allPerCircleList, index for index.
     */
    List allPerCircleColorList;
    /**
     * Slices measured against the planned duration: only buckets whose cumulative sample count
     * stays within the plan, plus one closing slice; shown on the true chart while the plan chart
     * is visible.
     */
    List planPerCircleList;
    /**
     * Colors for planPerCircleList, index for index.
     */
    List planPerCircleColorList;

    /**
     * Run being displayed; when it or its distance is null, onCreateView reports an analytics
     * error and leaves the layout with its default content.
     */
    public RunData mRunData;

    public CompleteSpeedFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_complete_speed, container, false);
        // Binding must happen before any view field below is touched.
        unbinder = ButterKnife.bind(this, view);
        if (mRunData != null && mRunData.getDistance() != null) {
            double distance = Double.parseDouble(mRunData.getDistance());
            // The hint text is shown for an out_in_door value of 2, or for runs shorter than 1000
            // in distance units that also recorded a positive maximum heart rate.
            if (mRunData.getOut_in_door() == 2 || (distance < 1000.0 && mRunData.getMax_heart_rate() > 0)) {
                completeSpeedHideTextView.setVisibility(View.VISIBLE);
            }
            // When slow_run_plan is null the other plan fields are never parsed and isPlanRun
            // keeps its prior value, false on a new fragment.
            if (mRunData.getSlow_run_plan() != null) {
                // Once slow_run_plan is present, every one of the six plan fields must parse as a
                // number; a null or non-numeric field throws here.
                if ((Float.parseFloat(mRunData.getSlow_run_plan()) + Float.parseFloat(mRunData.getMid_slow_run_plan())
                        + Float.parseFloat(mRunData.getMid_run_plan()) + Float.parseFloat(mRunData.getFast_run_plan())
                        + Float.parseFloat(mRunData.getWalking_plan()) + Float.parseFloat(mRunData.getRest_plan())) > 0) {
                    isPlanRun = true;
                } else {
                    isPlanRun = false;
                }
            }

            // initRunData must come before the pie charts because it sets the zone thresholds and
            // resets the counters that their pace classification uses.
            initRunData();
            if (isPlanRun) {
                setupTruePieChart();
                setupPlanPieChart();
            } else {
                setupTruePieChart();
                // INVISIBLE rather than GONE keeps the button's space in the layout, so the rest
                // of the screen does not shift for unplanned runs.
                compareSpeedButton.setVisibility(View.INVISIBLE);
            }
        } else {
            // The error report carries the user id; the inflated layout is still returned so the
            // fragment shows with its defaults.
            MobclickAgent.reportError(getContext(), App.gUserID + "->SpeedFragment的mRunData为空");
        }
        return view;
    }

    private void initRunData() {
        // The average pace is parsed as a float and truncated to whole seconds before formatting,
        // so 305.8 displays as 5'5".
        completeAvgMatchSpeedTextView.setText(getTimeString((int) Float.parseFloat(mRunData.getAvg_match_speed())));
        // 9999 marks "no section seen yet"; since a smaller pace means a faster section, the loop
        // keeps the minimum.
        double maxMatch = 9999;
        for (RunData.DpRunSectionEntriesBean item : mRunData.getDp_run_section_entries()) {
            float tempMatch = Float.parseFloat(item.getMatch_speed());
            if (maxMatch >= tempMatch) {
                maxMatch = tempMatch;
            }
        }
        // An empty section list leaves the sentinel in place and the label falls back to a zero
        // pace; a section whose pace is exactly 9999 is treated the same way.
        if (maxMatch != 9999) {
            completeFastestSessionMatchSpeedTextView.setText(getTimeString((int) maxMatch));
        } else {
            completeFastestSessionMatchSpeedTextView.setText("0'0\"");
        }
        // A zero average pace hides the true pie and skips the threshold setup, the percentage
        // labels and the line chart, so the thresholds keep whatever values they held before.
        if (Float.parseFloat(mRunData.getAvg_match_speed()) == 0) {
            speedTrueChart.setVisibility(View.INVISIBLE);
        } else {
            // 心率区间
            if (isLocalRunData) {
                // When no zone JSON is stored, none of the thresholds are assigned and they stay
                // at 0 on a new fragment.
                String planSectionStr = App.gLoginPreferences.getString(LoginPreferences.KEY_HEART_RATE_ZONE, null);
                if (planSectionStr != null) {
                    HeartZoneData heartZoneData = JSON.parseObject(planSectionStr, HeartZoneData.class);
                    slowRun = heartZoneData.getReturns().getSlow_speed();
                    midSlowRun = heartZoneData.getReturns().getMid_slow_speed();
                    midRun = heartZoneData.getReturns().getMid_speed();
                    fastRun = heartZoneData.getReturns().getFast_speed();
                    veryFastRun = heartZoneData.getReturns().getFastest_speed();
                    // The walking threshold is the same constant whichever source supplies the
                    // other thresholds.
                    walking = 720;
                }
            } else {
                slowRun = mRunData.getHeart_rate_zoneslow_speed();
                midSlowRun = mRunData.getHeart_rate_zonemid_slow_speed();
                midRun = mRunData.getHeart_rate_zonemid_speed();
                fastRun = mRunData.getHeart_rate_zonefast_speed();
                veryFastRun = mRunData.getHeart_rate_zonefastest_speed();
                walking = 720;
            }
            // Counters are zeroed right before setupChartView so each line-chart bucket is counted
            // exactly once in the percentages below.
            restCount = 0;
            walkingCount = 0;
            slowRunCount = 0;
            midSlowRunCount = 0;
            midRunCount = 0;
            fastRunCount = 0;

            // setupChartView fills the counters as a side effect of classifying each bucket, so it
            // must run before the totals are taken.
            setupChartView();

            // total is a float, so every share below uses floating-point division before being
            // truncated to an int.
            float total = fastRunCount + midRunCount + midSlowRunCount + slowRunCount + walkingCount + restCount;
            // With no classified buckets the percentage labels keep their layout text.
            if (total != 0) {
                completeSpeedFastRunTextView.setText(String.format("无氧爆发%d%%", (int) (fastRunCount / total * 100)));
                completeSpeedMidSlowRunTextView.setText(String.format("有氧效率%d%%", (int) (midSlowRunCount / total * 100)));
                completeSpeedMidRunTextView.setText(String.format("无氧耐力%d%%", (int) (midRunCount / total * 100)));
                completeSpeedSlowRunTextView.setText(String.format("有氧燃脂%d%%", (int) (slowRunCount / total * 100)));
                completeSpeedWalkTextView.setText(String.format("健步走%d%%", (int) (walkingCount / total * 100)));
                completeSpeedRestTextView.setText(String.format("休息%d%%", (int) (restCount / total * 100)));
                // Truncating each share can leave the six percentages summing below 100; the
                // shortfall goes to the first non-zero category in the order midRun, midSlowRun,
                // slowRun, walking, rest, recomputed as 100 minus the other five. For example, one
                // bucket each of fast, mid and midSlow gives 33 apiece, and the midRun label
                // becomes 100 − 33 − 33 = 34. When only fastRunCount is non-zero, no branch runs.
                if (midRunCount != 0) {
                    int tempMidRun = 100 - (int) (fastRunCount / total * 100) - (int) (midSlowRunCount / total * 100)
                            -(int) (slowRunCount / total * 100) - (int) (walkingCount / total * 100) - (int) (restCount / total * 100);
                    completeSpeedMidRunTextView.setText(String.format("无氧耐力%d%%", tempMidRun));
                } else if (midSlowRunCount != 0) {
                    int tempMidSlowRun = 100 - (int) (fastRunCount / total * 100) - (int) (midRunCount / total * 100)
                            -(int) (slowRunCount / total * 100) - (int) (walkingCount / total * 100) - (int) (restCount / total * 100);
                    completeSpeedMidSlowRunTextView.setText(String.format("有氧效率%d%%", tempMidSlowRun));
                } else if (slowRunCount != 0) {
                    int tempSlowRun = 100 - (int) (fastRunCount / total * 100) - (int) (midRunCount / total * 100)
                            -(int) (midSlowRunCount / total * 100) - (int) (walkingCount / total * 100) - (int) (restCount / total * 100);
                    completeSpeedSlowRunTextView.setText(String.format("有氧燃脂%d%%", tempSlowRun));
                } else if (walkingCount != 0) {
                    int tempWalking = 100 - (int) (fastRunCount / total * 100) - (int) (midRunCount / total * 100)
                            -(int) (midSlowRunCount / total * 100) - (int) (slowRunCount / total * 100) - (int) (restCount / total * 100);
                    completeSpeedWalkTextView.setText(String.format("健步走%d%%", tempWalking));
                } else if (restCount != 0) {
                    int tempRest = 100 - (int) (fastRunCount / total * 100) - (int) (midRunCount / total * 100)
                            -(int) (midSlowRunCount / total * 100) - (int) (slowRunCount / total * 100) - (int) (walkingCount / total * 100);
                    completeSpeedRestTextView.setText(String.format("休息%d%%", tempRest));
                }
            }
        }
    }

    /**
     * Draws the pace line chart from the first speed-entry block. Samples are averaged in buckets
     * sized to the moving time, each bucket's pace is classified, and the counters advance as a
     * side effect.
     */
    private void setupChartView() {
        speedLineChart.getDescription().setEnabled(false);

        speedLineChart.getXAxis().setDrawGridLines(false);
        speedLineChart.getAxisRight().setEnabled(false);

        speedLineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // Touch and scaling are turned off, so the chart is display-only.
        speedLineChart.setTouchEnabled(false);
        speedLineChart.setScaleEnabled(false);

        XAxis xAxis = speedLineChart.getXAxis();
        MyCustomXAxisValueFormatter xAxisFormatter = new MyCustomXAxisValueFormatter(speedLineChart.getViewPortHandler());
        xAxis.setValueFormatter(xAxisFormatter);

        YAxis yAxis = speedLineChart.getAxisLeft();
        MyCustomYAxisValueFormatter yAxisFormatter = new MyCustomYAxisValueFormatter(speedLineChart.getViewPortHandler());
        yAxis.setValueFormatter(yAxisFormatter);

        // max_speed and min_speed must parse as numbers; the axis top gets one unit of headroom
        // above max_speed so the highest point is not clipped.
        float amax = Float.parseFloat(mRunData.getMax_speed());
        float amin = Float.parseFloat(mRunData.getMin_speed());
        speedLineChart.getAxisLeft().setAxisMaximum(amax + 1);
        speedLineChart.getAxisLeft().setAxisMinimum(amin);

        Legend l = speedLineChart.getLegend();
        l.setEnabled(false);

        speedLineChart.resetTracking();

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();

        ArrayList<Integer> lineColors = new ArrayList<>();

        // Only element 0 of dp_speed_entries is used. A null block or null data list is reported
        // to analytics and leaves the chart without data and the counters at zero.
        if (mRunData.getDp_speed_entries() != null && mRunData.getDp_speed_entries().size() != 0) {
            RunData.DpSpeedEntriesBean speedBean = mRunData.getDp_speed_entries().get(0);
            if (speedBean == null) {
                MobclickAgent.reportError(getContext(), App.gUserID + "->speedBean为空");
            } else {
                if (speedBean.getData() == null) {
                    MobclickAgent.reportError(getContext(), App.gUserID + "->speedBean.getData()为空");
                } else {
                    int count = speedBean.getData().size();
                    // Bucket size is the moving minutes divided by 12, rounded to nearest. A
                    // moving time of 3600 gives 60 minutes and max 5, and 103 samples then give
                    // segment = 20 + 1 = 21 buckets.
                    float minutes = mRunData.getMoving_time() / 60;
                    int max = (int) (minutes / 12 + 0.5);
                    // Moving times under 6 minutes round max down to 0; forcing it to 1 prevents a
                    // division by zero in count / max below.
                    if (max == 0) {
                        max = 1;
                    }
                    // Ceiling division: one extra bucket holds any leftover samples.
                    int segment = count / max + (count % max == 0 ? 0 : 1);

                    double totalAvg = 0.0;
                    double maxSpeed = 0.0;
                    for (int i = 0; i < segment; i++) {
                        int start = i * max;
                        int end;
                        // The last bucket takes what is left, which is between 1 and max and so
                        // always below max + 1, leaving the modulo without effect. With 103
                        // samples and max 5, bucket 20 starts at 100 and holds 3.
                        if (i == segment-1) {
                            end = (count - i * max) % (max + 1);
                        } else {
                            end = max;
                        }
                        // subList is a view over the run's samples. Each element is expected to be
                        // a Map whose "Speed" value's toString parses as a double; elements that
                        // are not Maps are skipped in the sums but still counted in the size.
                        List<Map> subList = speedBean.getData().subList(start, start + end);
                        if (subList == null || subList.size() == 0)
                            continue;

                        double speedSum = 0.0;
                        for (int j = 0; j < subList.size(); j++) {
                            Object item = subList.get(j);
                            if (item instanceof Map) {
                                Map itemMap = (Map) item;
                                double num = Double.parseDouble(itemMap.get("Speed").toString());
                                speedSum += num;
                            }
                        }

                        // Population standard deviation: the squared deviations are divided by n,
                        // not n − 1.
                        double avg = speedSum / subList.size();
                        double standardSum = 0.0;
                        for (int j = 0; j < subList.size(); j++) {
                            Object item = subList.get(j);
                            if (item instanceof Map) {
                                Map itemMap = (Map) item;
                                double num = Double.parseDouble(itemMap.get("Speed").toString());
                                standardSum = standardSum + (avg - num) * (avg - num);
                            }
                        }
                        double standardDev = Math.sqrt(standardSum / subList.size());

                        // drop outliers beyond three standard deviations
                        List tempSubList = new ArrayList();
                        // Outliers are removed from a copy, so the run's own sample list is never
                        // modified.
                        tempSubList.addAll(subList);
                        // Walking backwards removes by index from a copy whose order matches
                        // subList, so each removal leaves the indices still to be visited
                        // unchanged. When all samples are equal the deviation is 0, and the strict
                        // greater-than test removes nothing.
                        for (int j = subList.size()-1; j >= 0; j--) {
                            Object item = subList.get(j);
                            if (item instanceof Map) {
                                Map itemMap = (Map) item;
                                double num = Double.parseDouble(itemMap.get("Speed").toString());
                                if (Math.abs(avg - num) > 3 * standardDev) {
                                    tempSubList.remove(j);
                                }
                            }
                        }

                        double filteredSpeedSum = 0.0;
                        double tempMaxSpeed = 0.0;
                        for (int j = 0; j < tempSubList.size(); j++) {
                            Object item = tempSubList.get(j);
                            if (item instanceof Map) {
                                Map itemMap = (Map) item;
                                double num = Double.parseDouble(itemMap.get("Speed").toString());
                                if (tempMaxSpeed < num) {
                                    tempMaxSpeed = num;
                                }
                                filteredSpeedSum += num;
                            }
                        }
                        if (maxSpeed < tempMaxSpeed) {
                            maxSpeed = tempMaxSpeed;
                        }
                        // At least one sample always lies within one standard deviation of the
                        // mean, so the filtered list is never empty and this average has a
                        // positive count.
                        double trueAvg = filteredSpeedSum / tempSubList.size();
                        totalAvg += trueAvg;

                        // Pace is 1000 divided by the filtered average, rounded; an average of 4
                        // gives 250. A zero average leaves pace 0, which with positive thresholds
                        // falls through to the fast-run branch.
                        int matchSpeed = 0;
                        if (trueAvg != 0) {
                            matchSpeed = (int)(1000.0 / trueAvg + 0.5);
                        }
                        int color = getColorFromMatchSpeed(matchSpeed);
                        lineColors.add(color);
                        // x is the sample index where the bucket starts, so points are spaced max
                        // apart; y is the filtered average plus 0.5.
                        yVals.add(new Entry(i * max, (float) (trueAvg + 0.5)));
                    }
                    // A single data set carries one color per entry, in bucket order, so each
                    // stretch of the line takes its bucket's zone color.
                    if (yVals.size() != 0) {
                        LineDataSet d = new LineDataSet(yVals, "");
                        d.setLineWidth(1f);
                        d.setDrawCircles(false);
                        d.setDrawValues(false);
                        d.setColors(lineColors);
                        dataSets.add(d);
                        LineData data = new LineData(dataSets);
                        speedLineChart.setData(data);
                        speedLineChart.invalidate();
                    }
                }
            }
        }
    }

    /**
     * Converts seconds to a minutes'seconds" string without zero padding. Whole hours are dropped
     * by the modulo, so 3725 shows as 2'5". Under a minute only the bare seconds are returned, so
     * 45 gives "45" with no marks, while 305 gives 5'5".
     */
    private String getTimeString(int seconds) {
        int min, sec;
        min = (seconds % 3600) / 60;
        String str_minute = String.format("%d", min);
        sec = seconds % 60;
        String str_second = String.format("%d", sec);
        String format_time;
        if (Integer.parseInt(str_minute) == 0) {
            format_time = String.format("%s", str_second);
        } else {
            format_time = String.format("%s'%s\"", str_minute, str_second);
        }
        return format_time;
    }

    private void setupTruePieChart() {
        Legend l = speedTrueChart.getLegend();
        l.setEnabled(false);

        speedTrueChart.setDrawEntryLabels(false);
        speedTrueChart.setDrawHoleEnabled(true);
        speedTrueChart.setHoleColor(Color.TRANSPARENT);
        speedTrueChart.setHoleRadius(75f);
        speedTrueChart.setRotationEnabled(false);
        speedTrueChart.setHighlightPerTapEnabled(false);
        speedTrueChart.getDescription().setEnabled(false);
        speedTrueChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // All four lists are recreated on each call, so the compare button only ever swaps between
        // this run's slices.
        allPerCircleList = new ArrayList();
        allPerCircleColorList = new ArrayList();
        planPerCircleList = new ArrayList();
        planPerCircleColorList = new ArrayList();

        // Sum of the six plan fields, treated as minutes (times 60) when compared with sample
        // counts below; it stays 0 when the run carries no plan fields.
        float planTotalTime = 0.0f;
        if (mRunData.getSlow_run_plan() != null) {
            planTotalTime = Float.parseFloat(mRunData.getSlow_run_plan()) + Float.parseFloat(mRunData.getMid_slow_run_plan())
                    + Float.parseFloat(mRunData.getMid_run_plan()) + Float.parseFloat(mRunData.getFast_run_plan())
                    + Float.parseFloat(mRunData.getWalking_plan()) + Float.parseFloat(mRunData.getRest_plan());
        }

        if (mRunData.getDp_speed_entries() != null && mRunData.getDp_speed_entries().size() != 0) {
            RunData.DpSpeedEntriesBean speedBean = mRunData.getDp_speed_entries().get(0);
            if (speedBean == null) {
                MobclickAgent.reportError(getContext(), App.gUserID + "->speedBean为空");
            } else {
                if (speedBean.getData() == null) {
                    MobclickAgent.reportError(getContext(), App.gUserID + "->speedBean.getData()为空");
                } else {
                    int count = speedBean.getData().size();
                    // Unlike the line chart, pie buckets have a fixed size of 60 samples.
                    int max = 60;
                    int segment = count / max + (count % max == 0 ? 0 : 1);

                    double totalAvg = 0.0;
                    double maxSpeed = 0.0;
                    int color;
                    int totalArrayCount = 0;
                    int lastColor = 0;
                    for (int i = 0; i < segment; i++) {
                        int start = i * max;
                        int end;
                        if (i == segment-1) {
                            // As in setupChartView, the remainder here is at most max, so the
                            // modulo does not change it.
                            end = (count - i * max) % (max + 1);
                        } else {
                            end = max;
                        }
                        List subList = speedBean.getData().subList(start, start + end);
                        if (subList == null || subList.size() == 0) {
                            continue;
                        }

                        double speedSum = 0.0;
                        for (int j = 0; j < subList.size(); j++) {
                            Object item = subList.get(j);
                            if (item instanceof Map) {
                                Map itemMap = (Map) item;
                                double num = Double.parseDouble(itemMap.get("Speed").toString());
                                speedSum += num;
                            }
                        }

                        double avg = speedSum / subList.size();
                        double standardSum = 0.0;
                        for (int j = 0; j < subList.size(); j++) {
                            Object item = subList.get(j);
                            if (item instanceof Map) {
                                Map itemMap = (Map) item;
                                double num = Double.parseDouble(itemMap.get("Speed").toString());
                                standardSum = standardSum + (avg - num) * (avg - num);
                            }
                        }
                        double standardDev = Math.sqrt(standardSum / subList.size());

                        // drop outliers beyond three standard deviations
                        List tempSubList = new ArrayList();
                        tempSubList.addAll(subList);

                        for (int j = subList.size()-1; j >= 0; j--) {
                            Object item = subList.get(j);
                            if (item instanceof Map) {
                                Map itemMap = (Map) item;
                                double num = Double.parseDouble(itemMap.get("Speed").toString());
                                if (Math.abs(avg - num) > 3 * standardDev) {
                                    tempSubList.remove(j);
                                }
                            }
                        }

                        double filteredSpeedSum = 0.0;
                        double tempMaxSpeed = 0.0;
                        for (Object item : tempSubList) {
                            if (item instanceof Map) {
                                Map itemMap = (Map) item;
                                double num = Double.parseDouble(itemMap.get("Speed").toString());
                                if (tempMaxSpeed < num) {
                                    tempMaxSpeed = num;
                                }
                                filteredSpeedSum += num;
                            }
                        }
                        if (maxSpeed < tempMaxSpeed) {
                            maxSpeed = tempMaxSpeed;
                        }

                        double trueAvg = filteredSpeedSum / tempSubList.size();
                        totalAvg += trueAvg;

                        int matchSpeed = 0;
                        if (trueAvg != 0) {
                            matchSpeed = (int)(1000.0 / trueAvg + 0.5);
                        }
                        // This classification increments the shared counters again. The percentage
                        // labels were already written in initRunData and are not refreshed. If
                        // initRunData skipped the zone setup, every threshold is still 0 and every
                        // bucket lands in the first branch.
                        color = getColorFromMatchSpeed(matchSpeed);

                        // The color of the final bucket is reused for the trailing remainder
                        // slices after the loop.
                        lastColor = color;
                        // Each slice is the bucket's share of the moving time; the float cast
                        // keeps the integer sizes from truncating to 0.
                        allPerCircleList.add(new PieEntry((float) subList.size() / mRunData.getMoving_time()));
                        allPerCircleColorList.add(color);

                        totalArrayCount += subList.size();
                        // A bucket enters the plan list only while cumulative samples stay within
                        // the planned seconds. With buckets of 60, 60 and 30 and a 2-minute plan,
                        // the first two add 0.5 each (60 / 120), and the third is skipped because
                        // 150 exceeds 120.
                        if (totalArrayCount <= planTotalTime * 60) {
                            planPerCircleList.add(new PieEntry(subList.size() / (planTotalTime * 60)));
                            planPerCircleColorList.add(color);
                        }
                    }
                    // When the moving time exceeds the sample count, the uncovered time becomes
                    // one more slice in the last bucket's color. With 150 samples over 180, that
                    // slice is 30 / 180.
                    if (mRunData.getMoving_time() - count >= 0) {
                        allPerCircleList.add(new PieEntry((float) (mRunData.getMoving_time() - count) / mRunData.getMoving_time()));
                        allPerCircleColorList.add(lastColor);
                    }
                    // A plan longer than the moving time gets a light-gray slice for its
                    // unfinished part. Otherwise the same uncovered time is measured against the
                    // plan length; in the example above it is 30 / 120 = 0.25.
                    if (planTotalTime * 60 > mRunData.getMoving_time()) {
                        planPerCircleList.add(new PieEntry((planTotalTime * 60 - mRunData.getMoving_time()) / (planTotalTime * 60)));
                        planPerCircleColorList.add(Color.LTGRAY);
                    } else if (mRunData.getMoving_time() - count >= 0) {
                        planPerCircleList.add(new PieEntry((mRunData.getMoving_time() - count) / (planTotalTime * 60)));
                        planPerCircleColorList.add(lastColor);
                    }
                    // The true chart starts with the full-run slices; the plan-bounded list is
                    // shown only through the compare button.
                    PieDataSet dataSet = new PieDataSet(allPerCircleList, " ");
                    dataSet.setColors(allPerCircleColorList);
                    dataSet.setDrawValues(false);
                    PieData data = new PieData(dataSet);
                    data.setValueFormatter(new PercentFormatter());
                    speedTrueChart.setData(data);
                    speedTrueChart.highlightValues(null);
                    speedTrueChart.invalidate();
                }
            }
        }
    }

    /**
     * Maps a pace to a color and increments one category counter. A larger pace number means
     * slower running, and each threshold is the lower bound of the next slower category, so the
     * cascade expects walking > slowRun > midSlowRun > midRun > fastRun. With walking 720, slowRun
     * 420 and midSlowRun 360, a pace of 400 counts as slowRun and 800 as rest.
     */
    private int getColorFromMatchSpeed(int matchSpeed) {
        int color;
        if (matchSpeed >= walking) {
            ++restCount;
            color = Color.parseColor("#32be9e");
        } else if (matchSpeed >= slowRun) {
            ++walkingCount;
            color = Color.parseColor("#4a90e2");
        } else if (matchSpeed >= midSlowRun) {
            ++slowRunCount;
            color = Color.parseColor("#7ed320");
        } else if (matchSpeed >= midRun) {
            ++midSlowRunCount;
            color = Color.parseColor("#f8c71c");
        } else if (matchSpeed >= fastRun) {
            ++midRunCount;
            color = Color.parseColor("#f59223");
        } else {
            ++fastRunCount;
            color = Color.parseColor("#e83d52");
        }
        return color;
    }

    private void setupPlanPieChart() {
        if (isPlanRun) {
            // The sections embedded in the run are preferred; the network request is used only
            // when the list is absent or empty.
            if (mRunData.getInfo_list() != null && mRunData.getInfo_list().size() > 0) {
                float totalDuration = 0.0f;
                ArrayList<PieEntry> entries = new ArrayList<>();
                ArrayList<Integer> colors = new ArrayList<>();
                // 计算总时间
                for (PlanSectionData.InfoListBean item : mRunData.getInfo_list()) {
                    totalDuration += item.getDuration();
                }
                // A zero total duration adds no strips and no pie data, but the styling below is
                // still applied.
                if (totalDuration != 0) {
                    for (PlanSectionData.InfoListBean item : mRunData.getInfo_list()) {
                        double durationShare = (double) item.getDuration() / totalDuration;
                        // Each strip gets the display width times its duration share, rounded: a
                        // 1080-wide display and a 0.25 share give 270.5, which becomes 270.
                        int totalWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
                        double stripWidth = (totalWidth * durationShare + 0.5);
                        TextView tempTextView = new TextView(getContext());
                        tempTextView.setText(item.getDuration() + "");
                        tempTextView.setTextColor(Color.WHITE);
                        tempTextView.setGravity(Gravity.CENTER);
                        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams((int) stripWidth, ViewGroup.LayoutParams.MATCH_PARENT);

                        // 训练类型:类型,OR 中速跑,RO 快速跑,RT 休息,GE 中速慢跑,GR 慢速跑,VW 休闲走
                        switch (item.getTraining_type()) {
                            case "GR":
                                tempTextView.setBackgroundColor(getResources().getColor(R.color.slowRun));
                                colors.add(Color.parseColor("#7ed320"));
                                break;
                            case "GE":
                                tempTextView.setBackgroundColor(getResources().getColor(R.color.midSlowRun));
                                colors.add(Color.parseColor("#f8c71c"));
                                break;
                            case "OR":
                                tempTextView.setBackgroundColor(getResources().getColor(R.color.midRun));
                                colors.add(Color.parseColor("#f59223"));
                                break;
                            case "RO":
                                tempTextView.setBackgroundColor(getResources().getColor(R.color.fastRun));
                                colors.add(Color.parseColor("#e83d52"));
                                break;
                            case "VW":
                                tempTextView.setBackgroundColor(getResources().getColor(R.color.walk));
                                colors.add(Color.parseColor("#4a90e2"));
                                break;
                            case "RT":
                                tempTextView.setBackgroundColor(getResources().getColor(R.color.rest));
                                colors.add(Color.parseColor("#32be9e"));
                                break;
                        }
                        // An unrecognized training type leaves the strip with its default
                        // background and adds no pie color; a null type throws in the string
                        // switch.
                        completeSpeedPlanLinearLayout.addView(tempTextView, p);
                        float sliceShare = item.getDuration() / totalDuration;
                        entries.add(new PieEntry(sliceShare));
                    }
                    // One extra color is appended after all section colors.
                    colors.add(getResources().getColor(R.color.duopaoGray));
                    PieDataSet dataSet = new PieDataSet(entries, " ");
                    dataSet.setColors(colors);
                    dataSet.setDrawValues(false);
                    PieData data = new PieData(dataSet);
                    data.setValueFormatter(new PercentFormatter());
                    speedPlanChart.setData(data);
                }
            } else {
                // The request fills the plan chart later, asynchronously; the styling and
                // invalidate below run now on an empty chart.
                getPlanSectionAPI();
            }

            Legend l = speedPlanChart.getLegend();
            l.setEnabled(false);

            speedPlanChart.setDrawEntryLabels(false);
            speedPlanChart.setDrawHoleEnabled(true);
            speedPlanChart.setHoleColor(Color.TRANSPARENT);
            speedPlanChart.setHoleRadius(80f);
            speedPlanChart.setRotationEnabled(false);
            speedPlanChart.setHighlightPerTapEnabled(false);
            speedPlanChart.getDescription().setEnabled(false);
            speedPlanChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

            speedPlanChart.highlightValues(null);
            speedPlanChart.invalidate();
        }
    }

    @OnClick(R.id.compare_speed_button)
    public void onCompareSpeedButtonClicked() {
        // Toggles between two states using the plan chart's visibility. When the plan chart is
        // visible, it and its strip are hidden and the true chart returns to full-run slices.
        // Otherwise both are shown and the true chart switches to plan-bounded slices. The lists
        // must already have been built by setupTruePieChart.
        if (speedPlanChart.getVisibility() == View.VISIBLE) {
            speedPlanChart.setVisibility(View.INVISIBLE);
            completeSpeedPlanLinearLayout.setVisibility(View.INVISIBLE);
            // Clearing the chart first drops the old data set before the new one is attached.
            speedTrueChart.clear();
            PieDataSet dataSet = new PieDataSet(allPerCircleList, " ");
            dataSet.setColors(allPerCircleColorList);
            dataSet.setDrawValues(false);
            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            speedTrueChart.setData(data);
        } else {
            speedPlanChart.setVisibility(View.VISIBLE);
            completeSpeedPlanLinearLayout.setVisibility(View.VISIBLE);
            speedTrueChart.clear();
            PieDataSet dataSet = new PieDataSet(planPerCircleList, " ");
            dataSet.setColors(planPerCircleColorList);
            dataSet.setDrawValues(false);
            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            speedTrueChart.setData(data);
        }
    }

    /**
     * Retrofit endpoint for a schedule's section description: the session token goes into the path
     * and the schedule id into the id query parameter.
     */
    public interface getPlanSectionIntf {
        @GET("web/api/invoke/{session}/dp_plan.get_schedule_desc")
        Call<ResponseBody> getPlanSecionGet(@Path("session") String session, @Query("id") String scheduleID);
    }

    private void getPlanSectionAPI() {
        // Without a schedule id there is nothing to request, so an error toast is shown and the
        // failure is reported with the user id.
        if (mRunData.getSchedule() == null || mRunData.getSchedule().getId() == null) {
            Toast.makeText(getContext(), "请求出错", Toast.LENGTH_SHORT).show();
            MobclickAgent.reportError(getContext(), App.gUserID + "->SpeedFragment计划ID为空");
            return;
        }
        // No converter is added, so the reply arrives as a raw ResponseBody and is parsed by hand
        // with fastjson below.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://www.sportapp.example/").build();
        getPlanSectionIntf getPlanSecion = retrofit.create(getPlanSectionIntf.class);
        Call<ResponseBody> call = getPlanSecion.getPlanSecionGet(App.gSessionA, mRunData.getSchedule().getId());
        // On Android, Retrofit delivers enqueue callbacks on the main thread, which lets
        // onResponse touch views directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // 用户已离开页面，视图已解绑
                if (!isAdded()) {
                    // The response can arrive after the view is gone; returning here avoids
                    // touching unbound views.
                    return;
                }
                // Retrofit leaves body() null for unsuccessful HTTP responses, which are reported
                // only with a toast.
                if (response.body() == null) {
                    Toast.makeText(getContext(), "请求出错", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // A response body can be read only once, so the string is kept for every check
                    // below.
                    String tempResponse = response.body().string();
                    if (tempResponse.indexOf("server.error.session_timeout") >= 0) {
                        // On session timeout the session is refreshed, passing this method's name
                        // so getNewSessionSuccess can repeat the request.
                        App.UpdateSessionAPI("getPlanSectionAPI", CompleteSpeedFragment.this);
                    } else {
                        // A "#message" marker in the reply is treated as a server error and sent
                        // to analytics together with the raw text.
                        if (tempResponse.indexOf("#message") >= 0){
                            Toast.makeText(getContext(), "请求出错", Toast.LENGTH_SHORT).show();
                            MobclickAgent.reportError(getContext(), App.gUserID + "->dp_plan.get_schedule_desc->" + tempResponse);
                        } else {
                            PlanSectionData planSectionData = JSON.parseObject(tempResponse, PlanSectionData.class);
                            float totalDuration = 0.0f;
                            // 计算总时间
                            for (PlanSectionData.InfoListBean item : planSectionData.getInfo_list()) {
                                totalDuration += item.getDuration();
                            }
                            ArrayList<PieEntry> entries = new ArrayList<>();
                            ArrayList<Integer> colors = new ArrayList<>();
                            if (totalDuration != 0) {
                                for (PlanSectionData.InfoListBean item : planSectionData.getInfo_list()) {
                                    double durationShare = (double) item.getDuration() / totalDuration;
                                    // Unlike the local path, strip widths here come from the strip
                                    // layout's own measured width rather than the display width.
                                    int totalWidth = completeSpeedPlanLinearLayout.getWidth();
                                    double stripWidth = (totalWidth * durationShare + 0.5);
                                    TextView tempTextView = new TextView(getContext());
                                    tempTextView.setText(item.getDuration() + "");
                                    tempTextView.setTextColor(Color.WHITE);
                                    tempTextView.setGravity(Gravity.CENTER);
                                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams((int) stripWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                                    // 训练类型:类型,OR 中速跑,RO 快速跑,RT 休息,GE 中速慢跑,GR 慢速跑,VW 休闲走
                                    switch (item.getTraining_type()) {
                                        case "GR":
                                            tempTextView.setBackgroundColor(getResources().getColor(R.color.slowRun));
                                            colors.add(Color.parseColor("#7ed320"));
                                            break;
                                        case "GE":
                                            tempTextView.setBackgroundColor(getResources().getColor(R.color.midSlowRun));
                                            colors.add(Color.parseColor("#f8c71c"));
                                            break;
                                        case "OR":
                                            tempTextView.setBackgroundColor(getResources().getColor(R.color.midRun));
                                            colors.add(Color.parseColor("#f59223"));
                                            break;
                                        case "RO":
                                            tempTextView.setBackgroundColor(getResources().getColor(R.color.fastRun));
                                            colors.add(Color.parseColor("#e83d52"));
                                            break;
                                        case "VW":
                                            tempTextView.setBackgroundColor(getResources().getColor(R.color.walk));
                                            colors.add(Color.parseColor("#4a90e2"));
                                            break;
                                        case "RT":
                                            tempTextView.setBackgroundColor(getResources().getColor(R.color.rest));
                                            colors.add(Color.parseColor("#32be9e"));
                                            break;
                                    }
                                    completeSpeedPlanLinearLayout.addView(tempTextView, p);
                                    float sliceShare = item.getDuration() / totalDuration;
                                    entries.add(new PieEntry(sliceShare));
                                }
                                colors.add(getResources().getColor(R.color.duopaoGray));
                                PieDataSet dataSet = new PieDataSet(entries, " ");
                                dataSet.setColors(colors);
                                dataSet.setDrawValues(false);
                                PieData data = new PieData(dataSet);
                                data.setValueFormatter(new PercentFormatter());
                                speedPlanChart.setData(data);
                            }
                        }
                    }
                } catch (IOException e) {
                    // A failure while reading the body is only printed; the plan chart stays
                    // empty.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures are only printed; nothing is shown to the user.
                System.out.println(t.getMessage());
            }
        });
    }

    @Override
    public void getNewSessionSuccess(String methodName) {
        // Any refreshed-session callback whose method name contains "getPlanSectionAPI" repeats
        // the plan request with the new session.
        if (methodName.indexOf("getPlanSectionAPI") >= 0) {
            getPlanSectionAPI();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are cleared, which is why the network callback
        // checks isAdded before using them.
        unbinder.unbind();
    }
}
