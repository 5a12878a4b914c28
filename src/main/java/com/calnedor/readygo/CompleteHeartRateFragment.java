/*
 * Shows the heart-rate results of a finished run: a per-sample line chart, a ring of actual
 * effort, an optional planned ring with a section bar, and the share of time spent in each zone.
 * onCreateView checks the injected mRunData and decides from the six plan-minute strings whether
 * the run followed a plan. It then calls initRunData, which loads the zone thresholds and draws
 * the line chart, and only after that the pie-chart setups. getColorFromHeartRate is the shared
 * classifier: it maps a rate to a zone colour and bumps that zone's counter, so the thresholds
 * must be set and the counters reset before any chart is built. Plan sections come either from
 * mRunData or from a Retrofit call that is retried through App's session-renewal callback when the
 * session has expired.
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
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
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

/**
 * Implements App.UpdateSessionCallBack so that App can call getNewSessionSuccess after it renews
 * an expired session, which lets the plan-section request be sent again.
 */
public class CompleteHeartRateFragment extends Fragment implements App.UpdateSessionCallBack {

    /**
     * ButterKnife fills these view fields in onCreateView, and unbinder.unbind() in onDestroyView
     * releases them. They are usable only between those two calls, which is why the network
     * callback checks isAdded before it touches any view.
     */
    @BindView(R.id.heartRateLineChart)
    LineChart heartRateLineChart;
    @BindView(R.id.heartRatePlanChart)
    PieChart heartRatePlanChart;
    @BindView(R.id.heartRateTrueChart)
    PieChart heartRateTrueChart;
    @BindView(R.id.complete_heartRate_plan_linearLayout)
    LinearLayout completeHeartRatePlanLinearLayout;
    @BindView(R.id.complete_avgHeartRate_textView)
    TextView completeAvgHeartRateTextView;
    @BindView(R.id.complete_highest_sessionHeartRate_textView)
    TextView completeHighestSessionHeartRateTextView;
    @BindView(R.id.complete_heartRate_fastRun_textView)
    TextView completeHeartRateFastRunTextView;
    @BindView(R.id.complete_heartRate_midSlowRun_textView)
    TextView completeHeartRateMidSlowRunTextView;
    @BindView(R.id.complete_heartRate_slowRun_textView)
    TextView completeHeartRateSlowRunTextView;
    @BindView(R.id.complete_heartRate_midRun_textView)
    TextView completeHeartRateMidRunTextView;
    @BindView(R.id.complete_heartRate_rest_textView)
    TextView completeHeartRateRestTextView;
    @BindView(R.id.complete_heartRate_walk_textView)
    TextView completeHeartRateWalkTextView;
    @BindView(R.id.compare_heartRate_button)
    Button compareHeartRateButton;
    Unbinder unbinder;
    /**
     * Inclusive upper bounds of the heart-rate zones, checked in rising order by
     * getColorFromHeartRate. initRunData fills them, and walking is derived from slowRun rather
     * than loaded. They stay 0 in a new fragment if no source supplies them.
     */
    private int veryFastRun;
    private int fastRun;
    private int midRun;
    private int midSlowRun;
    private int slowRun;
    private int walking;
    private int rest;

    /**
     * Must be assigned by the caller before the view is created. onCreateView returns the bare
     * layout when this field or its distance is null.
     */
    public RunData mRunData;
    /**
     * Set only when the slow-run plan string is present; otherwise it keeps its previous value,
     * which is false in a new fragment.
     */
    private boolean isPlanRun;
    /**
     * When true, the zone thresholds come from the JSON stored in login preferences; when false,
     * they come from the zone fields of mRunData itself.
     */
    public boolean isLocalRunData;
    /**
     * Sample counts per zone, incremented as a side effect of getColorFromHeartRate. initRunData
     * resets them before the line chart is built and turns them into the percentage labels.
     */
    private int fastRunCount;
    private int midRunCount;
    private int midSlowRunCount;
    private int slowRunCount;
    private int walkingCount;
    private int restCount;
    /**
     * Ring slices with parallel colour lists, matched by index. allPerCircle* holds slices as
     * shares of moving time, and planPerCircle* holds them as shares of planned time.
     * setupTruePieChart rebuilds them, and the compare button reuses them.
     */
    List allPerCircleList;
    List planPerCircleList;
    List allPerCircleColorList;
    List planPerCircleColorList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_complete_heart_rate, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A missing distance is treated the same as missing run data. The error is reported and no
        // view is filled.
        if (mRunData == null || mRunData.getDistance() == null) {
            MobclickAgent.reportError(getContext(), App.gUserID + "->" + "HeartRateFragment的mRunData为空");
            return view;
        }

        // When the slow-run plan string is present, the other five plan strings must also be
        // parseable numbers, because each goes straight into Float.parseFloat. If all six are "0",
        // the sum is 0 and the run counts as unplanned.
        if (mRunData.getSlow_run_plan() != null) {
            float planSum = Float.parseFloat(mRunData.getSlow_run_plan()) + Float.parseFloat(mRunData.getMid_slow_run_plan()) + Float.parseFloat(mRunData.getMid_run_plan()) + Float.parseFloat(mRunData.getFast_run_plan()) + Float.parseFloat(mRunData.getWalking_plan()) + Float.parseFloat(mRunData.getRest_plan());
            if (planSum > 0) {
                isPlanRun = true;
            } else {
                isPlanRun = false;
            }
        }
        // Must run before either pie setup, because it sets the zone thresholds that
        // setupTruePieChart's colouring reads.
        initRunData();
        if (isPlanRun) {
            setupTruePieChart();
            setupPlanPieChart();
        } else {
            // An unplanned run has no planned ring to compare against, so only the actual ring is
            // built and the compare button is hidden.
            setupTruePieChart();
            compareHeartRateButton.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    private void initRunData() {
        completeAvgHeartRateTextView.setText(mRunData.getAvg_heart_rate() + "");
        completeHighestSessionHeartRateTextView.setText(mRunData.getMax_heart_rate() + "");
        // A maximum of 0 is taken to mean there is no heart-rate data. The ring is hidden, and no
        // thresholds, line chart or zone labels are set.
        if (mRunData.getMax_heart_rate() == 0) {
            heartRateTrueChart.setVisibility(View.INVISIBLE);
            return;
        }
        if (isLocalRunData) {
            String heartZoneData = App.gLoginPreferences.getString(LoginPreferences.KEY_HEART_RATE_ZONE, null);
            // If no zones have been stored, the thresholds keep their previous values (0 in a new
            // fragment), so every non-zero rate falls into the top zone.
            if (heartZoneData != null) {
                HeartZoneData hrData = JSON.parseObject(heartZoneData, HeartZoneData.class);

                slowRun = hrData.getReturns().getSlow_heart_rate();
                midSlowRun = hrData.getReturns().getMid_slow_heart_rate();
                midRun = hrData.getReturns().getMid_heart_rate();
                fastRun = hrData.getReturns().getFast_heart_rate();
                veryFastRun = hrData.getReturns().getFastest_heart_rate();
                // Equals slowRun × 5/6, truncated. For slowRun 120: 120 / 0.6 = 200, and 200 × 0.5
                // = 100.
                walking = (int) (slowRun / 0.6 * 0.5);
            }
        } else {
            slowRun = mRunData.getHeart_rate_zoneslow_heart_rate();
            midSlowRun = mRunData.getHeart_rate_zonemid_slow_heart_rate();
            midRun = mRunData.getHeart_rate_zonemid_heart_rate();
            fastRun = mRunData.getHeart_rate_zonefast_heart_rate();
            veryFastRun = mRunData.getHeart_rate_zonefast_heart_rate();
            walking = (int) (slowRun / 0.6 * 0.5);
        }
        // The counters are reset here because setupChartView classifies every sample and
        // increments them.
        restCount = 0;
        walkingCount = 0;
        slowRunCount = 0;
        midSlowRunCount = 0;
        midRunCount = 0;
        fastRunCount = 0;
        setupChartView();
        // The total is a float so that each share is a fractional division; the int cast then
        // truncates it. With three zones of one sample each, every share reads 33.
        float totalCount = fastRunCount + midRunCount + midSlowRunCount + slowRunCount + walkingCount + restCount;
        if (totalCount != 0) {
            completeHeartRateFastRunTextView.setText(String.format("无氧爆发%d%%", (int) ((fastRunCount / totalCount) * 100)));
            completeHeartRateMidSlowRunTextView.setText(String.format("有氧效率%d%%", (int) ((midSlowRunCount / totalCount) * 100)));
            completeHeartRateMidRunTextView.setText(String.format("无氧耐力%d%%", (int) ((midRunCount / totalCount) * 100)));
            completeHeartRateSlowRunTextView.setText(String.format("有氧燃脂%d%%", (int) ((slowRunCount / totalCount) * 100)));
            completeHeartRateWalkTextView.setText(String.format("健步走%d%%", (int) ((walkingCount / totalCount) * 100)));
            completeHeartRateRestTextView.setText(String.format("休息%d%%", (int) ((restCount / totalCount) * 100)));
            // The first non-empty zone takes the rounding remainder so the shares add up to 100%
            if (midRunCount != 0) {
                // Example: fast, mid and mid-slow counts of 1 each truncate to 33 apiece. midRun
                // is non-zero, so it shows 100 − 33 − 33 − 0 − 0 − 0 = 34. The fast zone is never
                // chosen to take the remainder.
                int remainder = 100 - (int) ((fastRunCount / totalCount) * 100) - (int) ((midSlowRunCount / totalCount) * 100) - (int) ((slowRunCount / totalCount) * 100) - (int) ((walkingCount / totalCount) * 100) - (int) ((restCount / totalCount) * 100);
                completeHeartRateMidRunTextView.setText(String.format("无氧耐力%d%%", remainder));
            } else if (midSlowRunCount != 0) {
                int remainder = 100 - (int) ((fastRunCount / totalCount) * 100) - (int) ((midRunCount / totalCount) * 100) - (int) ((slowRunCount / totalCount) * 100) - (int) ((walkingCount / totalCount) * 100) - (int) ((restCount / totalCount) * 100);
                completeHeartRateMidSlowRunTextView.setText(String.format("有氧效率%d%%", remainder));
            } else if (slowRunCount != 0) {
                int remainder = 100 - (int) ((fastRunCount / totalCount) * 100) - (int) ((midRunCount / totalCount) * 100) - (int) ((midSlowRunCount / totalCount) * 100) - (int) ((walkingCount / totalCount) * 100) - (int) ((restCount / totalCount) * 100);
                completeHeartRateSlowRunTextView.setText(String.format("有氧燃脂%d%%", remainder));
            } else if (walkingCount != 0) {
                int remainder = 100 - (int) ((fastRunCount / totalCount) * 100) - (int) ((midRunCount / totalCount) * 100) - (int) ((midSlowRunCount / totalCount) * 100) - (int) ((slowRunCount / totalCount) * 100) - (int) ((restCount / totalCount) * 100);
                completeHeartRateWalkTextView.setText(String.format("健步走%d%%", remainder));
            } else if (restCount != 0) {
                int remainder = 100 - (int) ((fastRunCount / totalCount) * 100) - (int) ((midRunCount / totalCount) * 100) - (int) ((midSlowRunCount / totalCount) * 100) - (int) ((slowRunCount / totalCount) * 100) - (int) ((walkingCount / totalCount) * 100);
                completeHeartRateRestTextView.setText(String.format("休息%d%%", remainder));
            }
        }
    }

    private void setupChartView() {
        // Fixed style: no description, legend, right axis, x grid lines, touch or scaling. The
        // chart is a static picture of the run.
        heartRateLineChart.getDescription().setEnabled(false);
        heartRateLineChart.getXAxis().setDrawGridLines(false);
        heartRateLineChart.getAxisRight().setEnabled(false);
        heartRateLineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        heartRateLineChart.setTouchEnabled(false);
        heartRateLineChart.setScaleEnabled(false);
        XAxis xAxis = heartRateLineChart.getXAxis();
        xAxis.setValueFormatter(new MyCustomXAxisValueFormatter(heartRateLineChart.getViewPortHandler()));
        // Pads the y range by 20 around the run's extremes. A run from 90 to 180 gets an axis from
        // 70 to 200.
        heartRateLineChart.getAxisLeft().setAxisMaximum(mRunData.getMax_heart_rate() + 20);
        heartRateLineChart.getAxisLeft().setAxisMinimum(mRunData.getMin_heart_rate() - 20);
        heartRateLineChart.getLegend().setEnabled(false);
        heartRateLineChart.resetTracking();
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        ArrayList<Integer> lineColors = new ArrayList<Integer>();
        RunData.DpHeartRateEntriesBean heartRateBean;
        // Only the first element of dp_heart_rate_entries is drawn. If the list is null or empty,
        // the chart is left without data.
        if (mRunData.getDp_heart_rate_entries() == null || mRunData.getDp_heart_rate_entries().size() == 0) {
            return;
        } else {
            heartRateBean = this.mRunData.getDp_heart_rate_entries().get(0);
            if (heartRateBean == null) {
                MobclickAgent.reportError(getContext(), App.gUserID + "->" + "heartRateBean为空");
                return;
            }
            if (heartRateBean.getData() == null) {
                MobclickAgent.reportError(getContext(), App.gUserID + "->" + "heartRateBean.getData()为空");
                return;
            }
            // The x value is the sample index i. Elements that are not Maps are skipped but still
            // use up an index, which leaves a gap on the line. Each Map needs a "Rate" entry whose
            // text parses as an int.
            for (int i = 0; i < heartRateBean.getData().size(); i++) {
                Object temp = heartRateBean.getData().get(i);
                if (temp instanceof Map) {
                    Map tempMap = (Map) temp;
                    int tmpRate = Integer.parseInt(tempMap.get("Rate").toString());
                    // Classifying here also increments the zone counter. This loop is where the
                    // counts read by initRunData come from.
                    int tmpColor = getColorFromHeartRate(tmpRate);

                    yVals.add(new Entry(i, tmpRate));
                    lineColors.add(tmpColor);
                }
            }
        }
        LineDataSet d = new LineDataSet(yVals, "");
        d.setLineWidth(1.0f);
        d.setDrawCircles(false);
        d.setDrawValues(false);
        // Gives each entry its own colour so that the line segments follow the zone colours point
        // by point.
        d.setColors(lineColors);
        dataSets.add(d);
        LineData data = new LineData(dataSets);
        heartRateLineChart.setData(data);
        heartRateLineChart.invalidate();
    }

    /**
     * Keeps only the minutes within the hour and the seconds, without zero padding. For example,
     * 3725 gives "2'5\"" and 45 gives "45". Hours are dropped.
     */
    private String getTimeString(int fulltime_sec) {
        String str_minute = String.format("%d", fulltime_sec % (60 * 60) / 60);
        String str_second = String.format("%d", fulltime_sec % 60);
        String format_time;
        if (Integer.parseInt(str_minute) == 0) {
            format_time = String.format("%s", str_second);
        } else {
            format_time = String.format("%s'%s\"", str_minute, str_second);
        }
        return format_time;
    }

    /**
     * Builds the actual-effort ring by splitting the samples into 60-sample chunks, each coloured
     * by its rounded average rate. The same pass fills the plan-scaled lists that the compare
     * button can show instead.
     */
    private void setupTruePieChart() {
        Legend l = heartRateTrueChart.getLegend();
        l.setEnabled(false);

        // entry label styling
        heartRateTrueChart.setDrawEntryLabels(false);

        heartRateTrueChart.setDrawHoleEnabled(true);
        heartRateTrueChart.setHoleColor(Color.TRANSPARENT);
        heartRateTrueChart.setHoleRadius(75f);
        heartRateTrueChart.setRotationEnabled(false);
        heartRateTrueChart.setHighlightPerTapEnabled(false);
        heartRateTrueChart.getDescription().setEnabled(false);
        heartRateTrueChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        // The lists are recreated on every call so that they hold only this run's slices, even if
        // this method returns before adding any.
        allPerCircleList = new ArrayList<PieEntry>();
        allPerCircleColorList = new ArrayList<Integer>();
        planPerCircleList = new ArrayList<PieEntry>();
        planPerCircleColorList = new ArrayList<Integer>();
        float totalPlanTime = 0.0f;//总计划时间，单位是分钟，一个点代表1秒钟，1分钟为60秒
        // With no plan strings, totalPlanTime stays 0 and no chunk fits within the plan.
        if (mRunData.getSlow_run_plan() != null) {
            totalPlanTime = Float.parseFloat(mRunData.getSlow_run_plan()) + Float.parseFloat(mRunData.getMid_slow_run_plan()) + Float.parseFloat(mRunData.getMid_run_plan()) + Float.parseFloat(mRunData.getFast_run_plan()) + Float.parseFloat(mRunData.getWalking_plan()) + Float.parseFloat(mRunData.getRest_plan());
        }

        RunData.DpHeartRateEntriesBean heartRateBean;
        // With no samples, the ring gets no data and all four lists stay empty.
        if (mRunData.getDp_heart_rate_entries() == null || mRunData.getDp_heart_rate_entries().size() == 0) {
            return;
        } else {
            heartRateBean = this.mRunData.getDp_heart_rate_entries().get(0);
            if (heartRateBean == null) {
                MobclickAgent.reportError(getContext(), App.gUserID + "->" + "heartRateBean为空");
            } else if (heartRateBean.getData() == null) {
                MobclickAgent.reportError(getContext(), App.gUserID + "->" + "heartRateBean.getData()为空");
            } else {
                int total_heart_record_size = heartRateBean.getData().size();
                int devide_size = 60;
                // Rounds the chunk count up. For example, 150 samples give 150 / 60 = 2, plus 1
                // for the remainder, so 3 chunks.
                int total_devide_sum = total_heart_record_size / devide_size + (total_heart_record_size % devide_size == 0 ? 0 : 1);
                int tmp_total_sum_item = 0;
                int tempColor = 0;
                for (int i = 0; i < total_devide_sum; i++) {
                    // The last chunk takes whatever is left. For 150 samples that is (150 − 120) %
                    // 61 = 30. For 120 samples it is (120 − 60) % 61 = 60, because taking the
                    // modulo by 61 leaves a full chunk unchanged.
                    int slice_size = i == total_devide_sum - 1 ? (total_heart_record_size - i * devide_size) % (devide_size + 1) : devide_size;
                    List tempList = heartRateBean.getData().subList(i * devide_size, i * devide_size + slice_size);
                    if (tempList == null || tempList.size() == 0) {
                        continue;
                    }
                    double tempSum = 0;
                    Iterator it = tempList.iterator();
                    while (it.hasNext()) {
                        Object temp = it.next();
                        if (temp instanceof Map) {
                            Map tempMap = (Map) temp;
                            int tmpRate = Integer.parseInt(tempMap.get("Rate").toString());
                            tempSum += tmpRate;
                        }
                    }
                    // Adding 0.5 before the int cast rounds the average to the nearest integer, so
                    // 142.6 becomes 143.
                    double tempAvg = (tempSum / tempList.size()) + 0.5;
                    // Each call adds one more count per chunk on top of the per-sample counts from
                    // setupChartView. The percentage labels were already written before this
                    // method runs, so they are unaffected.
                    tempColor = getColorFromHeartRate((int) tempAvg);
                    // A chunk's share of moving time. A 60-sample chunk in a run with 600 seconds
                    // of moving time gives 0.1.
                    allPerCircleList.add(new PieEntry(tempList.size() / (float) mRunData.getMoving_time()));//原始数据的每一份，占总的百分比
                    allPerCircleColorList.add(tempColor);
                    tmp_total_sum_item += tempList.size();
                    // Only chunks whose running total stays within the planned seconds go into the
                    // plan ring. With a 2-minute plan (120 s) and chunks of 60, 60 and 30, the
                    // totals are 60, 120 and 150, so the third chunk is left out. Each kept chunk
                    // is scaled by the plan, so 60 / 120 = 0.5.
                    if (tmp_total_sum_item <= totalPlanTime * 60) {
                        planPerCircleList.add(new PieEntry(tempList.size() / (60 * totalPlanTime)));//按照计划总时间，压缩成百分比
                        planPerCircleColorList.add(tempColor);
                    }
                }
                // Moving time that has no samples becomes a final slice in the last chunk's
                // colour. That colour is 0 if no chunk was made.
                if (mRunData.getMoving_time() - total_heart_record_size >= 0) {
                    allPerCircleList.add(new PieEntry((mRunData.getMoving_time() - total_heart_record_size) / (float) mRunData.getMoving_time()));//原始数据的每一份，占总的百分比
                    allPerCircleColorList.add(tempColor);
                }
                // If the plan is longer than the run, the unfinished plan time is a grey slice. A
                // 30-minute plan (1800 s) against 1500 s of moving gives 300 / 1800 ≈ 0.167.
                // Otherwise the unsampled gap is added, scaled by the plan.
                if (totalPlanTime * 60 > mRunData.getMoving_time()) {
                    planPerCircleList.add(new PieEntry(((60 * totalPlanTime) - mRunData.getMoving_time()) / (60 * totalPlanTime)));//按照计划总时间，压缩成百分比
                    planPerCircleColorList.add(Color.LTGRAY);
                } else if (mRunData.getMoving_time() - total_heart_record_size >= 0) {
                    planPerCircleList.add(new PieEntry((mRunData.getMoving_time() - total_heart_record_size) / (60 * totalPlanTime)));//按照计划总时间，压缩成百分比
                    planPerCircleColorList.add(tempColor);

                }

                // The ring shows the whole-run slices first; onCompareHeartRateButtonClicked swaps
                // between these and the plan-scaled lists.
                PieDataSet dataSet = new PieDataSet(allPerCircleList, " ");
                dataSet.setColors(allPerCircleColorList);
                dataSet.setDrawValues(false);

                PieData data = new PieData(dataSet);
                data.setValueFormatter(new PercentFormatter());

                heartRateTrueChart.setData(data);
                // undo all highlights
                heartRateTrueChart.highlightValues(null);
                heartRateTrueChart.invalidate();
            }

        }
    }

    /**
     * Maps a rate to a zone colour and increments that zone's counter. The thresholds are
     * inclusive upper bounds checked in rising order. With walking 100 and slowRun 120, a rate of
     * 100 counts as rest and 110 counts as walking. Anything above fastRun counts as the fast
     * zone.
     */
    private int getColorFromHeartRate(int tmpRate) {
        int tmpColor = Color.LTGRAY;
        // A rate of 0 is treated as no reading. It is drawn grey and added to no counter, so it
        // does not affect the percentages.
        if (tmpRate == 0) {
            return tmpColor;
        }
        if (tmpRate <= walking) {//恢复
            tmpColor = Color.parseColor("#32be9e");
            restCount++;
        } else if (tmpRate <= slowRun) {//健步走
            tmpColor = Color.parseColor("#4a90e2");
            walkingCount++;
        } else if (tmpRate <= midSlowRun) {//有氧燃脂
            tmpColor = Color.parseColor("#7ed320");
            slowRunCount++;
        } else if (tmpRate <= midRun) {//有氧效率
            tmpColor = Color.parseColor("#f8c71c");
            midSlowRunCount++;
        } else if (tmpRate <= fastRun) {//无氧耐力
            tmpColor = Color.parseColor("#f59223");
            midRunCount++;
        } else {//无氧爆发
            tmpColor = Color.parseColor("#e83d52");
            fastRunCount++;
        }
        return tmpColor;
    }

    /**
     * Draws the planned sections both as a ring and as a row of coloured labels whose widths are
     * proportional to the section durations. The sections come from mRunData or, if it has none,
     * from the server.
     */
    private void setupPlanPieChart() {
        if (!isPlanRun) {
            return;
        }
        // Without local sections, the request is asynchronous. The styling below still runs
        // straight away, and the ring receives data only when the response arrives.
        if (mRunData.getInfo_list() == null || mRunData.getInfo_list().size() <= 0) {
            getPlanSectionAPI();
        } else {
            LinearLayout.LayoutParams p;
            float sum_m = 0;
            // If every duration is 0, neither the bar nor the ring gets any data, which also
            // avoids dividing by zero.
            for (PlanSectionData.InfoListBean temp : mRunData.getInfo_list()) {
                sum_m += temp.getDuration();
            }
            ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
            ArrayList<Integer> colors = new ArrayList<Integer>();
            if (sum_m != 0) {
                for (PlanSectionData.InfoListBean temp : mRunData.getInfo_list()) {
                    double tempWidth = ((double) temp.getDuration() / sum_m);
                    // Each label's width is its share of the display width, rounded. On a
                    // 1080-pixel display, durations of 10 and 20 give widths of 360 and 720.
                    tempWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth() * tempWidth + 0.5;

                    TextView tempTextView = new TextView(getContext());
                    tempTextView.setText(temp.getDuration() + "");
                    tempTextView.setTextColor(Color.WHITE);
                    tempTextView.setGravity(Gravity.CENTER);
                    p = new LinearLayout.LayoutParams((int) tempWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                    // Each training-type code gets the same colour the classifier uses for the
                    // matching zone, so the planned and actual rings can be compared by colour.
                    switch (temp.getTraining_type()) {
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
                    this.completeHeartRatePlanLinearLayout.addView(tempTextView, p);
                    float sliceShare = temp.getDuration() / sum_m;
                    entries.add(new PieEntry(sliceShare));
                }
                // A grey colour is appended after the section colours, so the colour list ends
                // with one more entry than the sections.
                colors.add(getResources().getColor(R.color.duopaoGray));
                PieDataSet dataSet = new PieDataSet(entries, " ");
                dataSet.setColors(colors);
                dataSet.setDrawValues(false);

                PieData data = new PieData(dataSet);
                data.setValueFormatter(new PercentFormatter());

                heartRatePlanChart.setData(data);
            }
        }

        Legend l = heartRatePlanChart.getLegend();
        l.setEnabled(false);

        // entry label styling
        heartRatePlanChart.setDrawEntryLabels(false);


        heartRatePlanChart.setDrawHoleEnabled(true);
        heartRatePlanChart.setHoleColor(Color.TRANSPARENT);
        heartRatePlanChart.setHoleRadius(80);
        heartRatePlanChart.setRotationEnabled(false);
        heartRatePlanChart.setHighlightPerTapEnabled(false);
        heartRatePlanChart.getDescription().setEnabled(false);
        heartRatePlanChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);


        // undo all highlights
        heartRatePlanChart.highlightValues(null);
        heartRatePlanChart.invalidate();
    }

    @OnClick(R.id.compare_heartRate_button)
    public void onCompareHeartRateButtonClicked() {
        // Toggles the view. When the plan is visible, the plan is hidden and the ring shows the
        // whole-run slices. Otherwise the plan is shown and the ring switches to the plan-scaled
        // slices built by setupTruePieChart.
        if (heartRatePlanChart.getVisibility() == View.VISIBLE) {
            heartRatePlanChart.setVisibility(View.INVISIBLE);
            completeHeartRatePlanLinearLayout.setVisibility(View.INVISIBLE);
            // The ring is cleared before new data is set so that the old slices are not drawn
            // again.
            heartRateTrueChart.clear();
            PieDataSet dataSet = new PieDataSet(allPerCircleList, " ");
            dataSet.setColors(allPerCircleColorList);
            dataSet.setDrawValues(false);

            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());

            heartRateTrueChart.setData(data);
        } else {
            heartRatePlanChart.setVisibility(View.VISIBLE);
            completeHeartRatePlanLinearLayout.setVisibility(View.VISIBLE);
            heartRateTrueChart.clear();
            PieDataSet dataSet = new PieDataSet(planPerCircleList, " ");
            dataSet.setColors(planPerCircleColorList);
            dataSet.setDrawValues(false);

            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());

            heartRateTrueChart.setData(data);
        }
    }

    private void getPlanSectionAPI() {
        // The request needs the schedule id. Without it, the user sees an error toast and the
        // request is not sent.
        if (mRunData.getSchedule() == null || mRunData.getSchedule().getId() == null) {
            Toast.makeText(getContext(), "请求出错", Toast.LENGTH_SHORT).show();
            MobclickAgent.reportError(getContext(), App.gUserID + "->" + "HeartRateFragment计划ID为空");
            return;
        }
        // No converter factory is added, so the body arrives as a raw ResponseBody and is parsed
        // below with fastjson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.running-app.example/")
                .build();
        getPlanSectionIntf getPlanSecion = retrofit.create(getPlanSectionIntf.class);
        // The current session token goes into the URL path and the schedule id is sent as the
        // query parameter id.
        Call<ResponseBody> call = getPlanSecion.getPlanSecionGet(App.gSessionA, mRunData.getSchedule().getId());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // 用户已离开页面，视图已解绑
                if (!isAdded()) {
                    return;
                }
                // Retrofit leaves body() null for unsuccessful HTTP responses, so this check
                // covers server errors as well.
                if (response.body() == null) {
                    Toast.makeText(getContext(), "请求出错", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // The body can be read only once, so all later checks work on this string.
                    String response_str = response.body().string();
                    // Errors are recognised by searching the text. For a session timeout, App
                    // renews the session and then calls getNewSessionSuccess with this method's
                    // name, which sends the request again.
                    if (response_str.indexOf("server.error.session_timeout") >= 0) {
                        //Session过期，请重新获取
                        App.UpdateSessionAPI("getPlanSectionAPI", CompleteHeartRateFragment.this);
                    } else if (response_str.indexOf("#message") >= 0) {
                        Toast.makeText(getContext(), "请求出错", Toast.LENGTH_SHORT).show();
                        MobclickAgent.reportError(getContext(), App.gUserID + "->" + "dp_plan.get_schedule_desc->" + response_str);
                        return;
                    } else {
                        LinearLayout.LayoutParams p;
                        PlanSectionData planSectionData = JSON.parseObject(response_str, PlanSectionData.class);
                        float sum_m = 0;
                        for (PlanSectionData.InfoListBean temp : planSectionData.getInfo_list()) {
                            sum_m += temp.getDuration();
                        }
                        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
                        ArrayList<Integer> colors = new ArrayList<Integer>();
                        if (sum_m != 0) {
                            for (PlanSectionData.InfoListBean temp : planSectionData.getInfo_list()) {

                                double tempWidth = ((double) temp.getDuration() / sum_m);
                                // Unlike the local path, the widths here are shares of the plan
                                // bar's current width rather than the display width.
                                tempWidth = completeHeartRatePlanLinearLayout.getWidth() * tempWidth + 0.5;

                                TextView tempTextView = new TextView(getContext());
                                tempTextView.setText(temp.getDuration() + "");
                                tempTextView.setTextColor(Color.WHITE);
                                tempTextView.setGravity(Gravity.CENTER);
                                p = new LinearLayout.LayoutParams((int) tempWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                                switch (temp.getTraining_type()) {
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
                                completeHeartRatePlanLinearLayout.addView(tempTextView, p);
                                float sliceShare = temp.getDuration() / sum_m;
                                entries.add(new PieEntry(sliceShare));
                            }
                            colors.add(getResources().getColor(R.color.duopaoGray));
                            PieDataSet dataSet = new PieDataSet(entries, " ");
                            dataSet.setColors(colors);
                            dataSet.setDrawValues(false);

                            PieData data = new PieData(dataSet);
                            data.setValueFormatter(new PercentFormatter());

                            heartRatePlanChart.setData(data);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure is only printed. The user sees no message and the request is
                // not retried.
                System.out.println(t.getMessage());
            }
        });
    }

    @Override
    public void getNewSessionSuccess(String callMethodName) {
        // Matches the method name passed to App.UpdateSessionAPI. Only the plan-section request is
        // retried from here.
        if (callMethodName.indexOf("getPlanSectionAPI") >= 0) {
            getPlanSectionAPI();
        }
    }

    /**
     * Retrofit interface for the plan description call. The session token forms part of the path,
     * and the schedule id is the query parameter id.
     */
    public interface getPlanSectionIntf {
        @GET("web/api/invoke/{session}/dp_plan.get_schedule_desc")
        Call<ResponseBody> getPlanSecionGet(@Path("session") String sessionID, @Query("id") String scheduleID);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. A response that arrives after this point is dropped
        // by the isAdded check in onResponse.
        unbinder.unbind();
    }
}
