/*
 * Shows a finished run: its distance, moving time and calories as text, and its route drawn on an
 * AMap map, with a tab that switches child fragments for totals and sections. onCreateView binds
 * the views, fills the text from mRunData and loads pace and heart-rate bands from login
 * preferences. If isLocalRunData is set it then calls fillLocations; otherwise refreshData calls
 * it later. fillLocations turns each list of GPS points into its own gradient polyline, coloured
 * by heart rate or by pace, and adds start, end and per-kilometre markers. Tapping the map
 * enlarges it, and the resume button restores the saved height; the eye button dims or restores
 * the map.
 */
package com.calnedor.readygo;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.calnedor.readygo.entity.HeartZoneData;
import com.calnedor.readygo.entity.LonLatEntriesData;
import com.calnedor.readygo.entity.RunData;
import com.calnedor.readygo.preferences.LoginPreferences;
import com.umeng.analytics.MobclickAgent;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CompleteMapFragment extends Fragment implements AMap.OnMapClickListener{
    /**
     * When true, onCreateView draws the route at once; when false, fillLocations runs only through
     * refreshData.
     */
    public boolean isLocalRunData;
    /**
     * Must be set before the view is created; the same object is handed to each child fragment
     * when setTabSelection creates it.
     */
    public RunData mRunData;
    @BindView(R.id.complete_map)
    MapView completeMap;
    @BindView(R.id.complete_calorie_textView)
    TextView completeCalorieTextView;
    @BindView(R.id.complete_distance_textView)
    TextView completeDistanceTextView;
    @BindView(R.id.total_section_frameLayout)
    FrameLayout totalSectionFrameLayout;
    @BindView(R.id.complete_duration_textView)
    TextView completeDurationTextView;
    @BindView(R.id.total_section_tabLayout)
    TabLayout totalSectionTabLayout;
    @BindView(R.id.resumeMapButton)
    ImageButton resumeMapButton;
    @BindView(R.id.eye_button)
    ImageButton eyeButton;
    @BindView(R.id.complete_map_hide_textView)
    TextView completeMapHideTextView;
    private AMap aMap;
    private FragmentManager fragmentManager;
    private CompleteMapTotalFragment mCompleteMapTotalFragment;
    private CompleteMapSectionFragment mCompleteMapSectionFragment;
    private PolylineOptions mPolyoptions;
    private Polyline mpolyline;
    Unbinder unbinder;

    /**
     * Gradient colours for the polyline, one for each point added to it. Each drawn entry starts a
     * new list, so every line keeps its own colours.
     */
    private List speedColors = new ArrayList<Integer>();

    private boolean isMapFullScreen = false;

    /**
     * Height of the map before it went full screen, saved by onMapClick and put back by
     * resumeMapButtonClicked.
     */
    private int mapHeight;
    /**
     * Pace band limits from the stored heart-rate zone JSON, read by getColorFromMatchSpeed. They
     * stay 0 when no zones are stored, so every pace of 0 or more falls in the first band.
     */
    private int slowRun;
    private int midSlowRun;
    private int midRun;
    private int fastRun;
    private int veryFastRun;

    /**
     * Heart-rate band limits, read by getColorFromHeartRate as upper bounds for each band.
     */
    private int slowRunForHeart;
    private int midSlowRunForHeart;
    private int midRunForHeart;
    private int fastRunForHeart;
    private int veryFastRunForHeart;

    /**
     * Derived from slowRunForHeart in onCreateView; walking is a fixed pace limit set there.
     */
    private int walkingForHeart;
    private int walking;
    private int rest;
    private int restForHeart;

    /**
     * Large translucent overlay added by fillLocations; eyeButtonClicked changes its fill.
     */
    private Circle circle;
    private boolean isEyeClosed=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_complete_map, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (mRunData != null) {
            double distance = Double.parseDouble(mRunData.getDistance());
            // Metres are shown as kilometres with two decimals, so 5234 becomes "5.23".
            completeDistanceTextView.setText(String.format("%.2f",distance/1000));
            completeDurationTextView.setText(getTimeString(mRunData.getMoving_time()));
            completeCalorieTextView.setText(mRunData.getCalorie() + "");
            // && binds tighter than ||, so the summary shows when out_in_door is 2, or when the
            // run is under 1000 and has a heart rate. For example, a distance of 800 with a max
            // heart rate of 150 shows it.
            if(mRunData.getOut_in_door()==2||distance<1000&&mRunData.getMax_heart_rate()>0){
                completeMapHideTextView.setVisibility(View.VISIBLE);
                completeMapHideTextView.setText(String.format("运动%s,消耗%d千卡",getTimeString(mRunData.getMoving_time()),mRunData.getCalorie()));
            }
        }

        fragmentManager = getFragmentManager();
        // Shows the totals tab first; the listener below switches tabs by position.
        setTabSelection(0);

        totalSectionTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabSelection(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 自定义配速区间
        String planSectionStr = App.gLoginPreferences.getString(LoginPreferences.KEY_HEART_RATE_ZONE, null);
        // Without stored zones, every band limit keeps its default of 0.
        if (planSectionStr != null) {
            HeartZoneData heartZoneData = JSON.parseObject(planSectionStr, HeartZoneData.class);

            slowRunForHeart = heartZoneData.getReturns().getSlow_heart_rate();
            midSlowRunForHeart = heartZoneData.getReturns().getMid_slow_heart_rate();
            midRunForHeart = heartZoneData.getReturns().getMid_heart_rate();
            fastRunForHeart = heartZoneData.getReturns().getFast_heart_rate();
            veryFastRunForHeart = heartZoneData.getReturns().getFastest_heart_rate();
            // The walking heart limit is slowRunForHeart / 0.6 * 0.5, truncated; for 120 that is
            // 200 * 0.5 = 100.
            walkingForHeart = (int) (slowRunForHeart / 0.6 * 0.5);

            slowRun = heartZoneData.getReturns().getSlow_speed();
            midSlowRun = heartZoneData.getReturns().getMid_slow_speed();
            midRun = heartZoneData.getReturns().getMid_speed();
            fastRun = heartZoneData.getReturns().getFast_speed();
            veryFastRun = heartZoneData.getReturns().getFastest_speed();
            walking = 720;
        }

        // MapView needs its lifecycle calls forwarded, starting here; onResume, onPause and
        // onDestroyView forward the rest.
        completeMap.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = completeMap.getMap();
        }
        aMap.setOnMapClickListener(this);

        // 设置是否显示缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                //修改缩放级别为15级的默认大小
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
            }
        });

        if (isLocalRunData) {
            // Needs aMap, which is set just above, because fillLocations draws on it.
            fillLocations();
        }

        return view;
    }

    @Override
    public void onMapClick(LatLng point) {
        // A second tap while already full screen does nothing until the resume button resets the
        // flag.
        if (!isMapFullScreen) {
            isMapFullScreen = true;
            ViewGroup.LayoutParams params = completeMap.getLayoutParams();
            mapHeight = params.height;

            WindowManager manager = getActivity().getWindowManager();
            DisplayMetrics outMetrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(outMetrics);

            // The map fills the screen height less 40 pixels; the old height is kept in mapHeight
            // first.
            params.height = outMetrics.heightPixels - 40;
            completeMap.setLayoutParams(params);

            resumeMapButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates fresh options for one line; fillLocations calls this once per point list so that
     * lines do not share points.
     */
    private void initPolyline() {
        mPolyoptions = new PolylineOptions();
        mPolyoptions.width(10f);
        mPolyoptions.color(Color.RED);
    }

    private void redrawline() {

        // Sets one colour per point, since fillLocations adds a colour each time it adds a point.
        mPolyoptions.colorValues(speedColors);
        mPolyoptions.useGradient(true);

        // With fewer than two points no line is drawn; the colours stay on the options.
        if (mPolyoptions.getPoints().size() < 2) {
            return;
        }
        // fillLocations clears mpolyline for each list, so each list reaches the addPolyline
        // branch and gets its own line.
        if (mpolyline != null) {
            mpolyline.setPoints(mPolyoptions.getPoints());

        } else {

            mpolyline = aMap.addPolyline(mPolyoptions);

        }
    }

    private void fillLocations() {

        // Removes earlier lines and markers, so calling this again redraws and does not stack.
        aMap.clear();
        LatLng circleCenter = new LatLng(22.60561,113.8383);
       // A circle with a radius of 100000000 metres covers the whole visible map as a dim overlay.
       circle= aMap.addCircle(new CircleOptions().center(circleCenter).radius(100000000)
               .fillColor(Color.argb(30,0,0,0)));

        boolean isMoveCamera = false;
        // Running distance since the last kilometre marker; it carries over from one point list to
        // the next.
        float sectionDistance = 0;
        // Holds up to six recent speeds, used to estimate distance across long jumps.
        List recentSpeedsList = new ArrayList<>();
        int KMnumber = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (int j = 0; j < mRunData.getDp_lon_lat_entries().size(); j++) {
            final LonLatEntriesData item = mRunData.getDp_lon_lat_entries().get(j);
            // Lists with fewer than two points are skipped whole, so they get no line and no start
            // or end marker.
            if (item.getData().size() >= 2) {
                mpolyline = null;
                initPolyline();
                speedColors = new ArrayList<Integer>();
                for (int i = 0; i < item.getData().size(); i++) {
                    LonLatEntriesData.DataBean bean = item.getData().get(i);

                    LatLng ll = new LatLng(bean.getLatitude(), bean.getLongitude());
                    // The first point of each list has no earlier point to measure from, so it is
                    // not added to the line; it can still get a marker.
                    if (i != 0) {
                        int speedColor = 0;

                        LonLatEntriesData.DataBean oldBean = item.getData().get(i - 1);
                        LatLng oldLL = new LatLng(oldBean.getLatitude(), oldBean.getLongitude());
                        float distance = AMapUtils.calculateLineDistance(ll, oldLL);
                        // Steps between 0 and 8 are added to the line, with their colour, and to
                        // the kilometre count. A step of exactly 0 adds none of these.
                        if (distance < 8 && distance > 0) {
                            mPolyoptions.add(ll);

                            sectionDistance += distance;
                            if (mRunData.getMax_heart_rate() > 0 && bean.getHeartRate() > 0) {
                                //使用心率颜色
                                speedColor = getColorFromHeartRate(bean.getHeartRate());
                            } else {
                                //使用配速颜色
                                int matchSpeed = 0;

                                if (bean.getSpeed() != 0) {
                                    // Turns speed into a pace by 1000 / speed rounded to the
                                    // nearest integer; a speed of 2.5 gives 400. A speed of 0
                                    // leaves pace 0.
                                    matchSpeed = (int) (1000 / bean.getSpeed() + 0.5);
                                }
                                speedColor = getColorFromMatchSpeed(matchSpeed);
                            }
                            speedColors.add(speedColor);

                        } else if (distance >= 8) {
                            Log.v("tag","错误的距离"+distance);

                            double speedChange=Math.abs(Math.abs(oldBean.getSpeed())-Math.abs(bean.getSpeed()));

                            long nowTime=sdf.parse(bean.getTimestamp(),new ParsePosition(0)).getTime();
                            long oldTime=sdf.parse(oldBean.getTimestamp(),new ParsePosition(0)).getTime();

                            // Elapsed seconds between the two fixes, both parsed with the
                            // yyyy-MM-dd HH:mm:ss pattern.
                            double sec=(nowTime-oldTime)/1000.0f;
                            double speed = 0;
                            //最后几次速度

                            if (speedChange < 1) {
                                // Drops the oldest sample once there are more than five, so the
                                // list peaks at six.
                                if (recentSpeedsList.size() > 5) {
                                    recentSpeedsList.remove(0);
                                }
                                recentSpeedsList.add(bean.getSpeed());
                            }
                            double speedSum=0;
                            if (recentSpeedsList.size() > 0) {

                                for (Object obj : recentSpeedsList) {
                                    if (obj instanceof Double) {
                                        double speedNumber= (Double) obj;
                                     speedSum+=speedNumber;
                                    }
                                }
                                 // Sums only Double entries but divides by the full list size.
                                 speed= speedSum / recentSpeedsList.size();
                            }
                      // Estimated metres are average speed times elapsed seconds; 3.0 over 10
                      // seconds adds 30.
                      sectionDistance += speed*sec;
                            int matchSpeed = 0;

                            if (speed != 0) {
                                matchSpeed = (int) (1000 / bean.getSpeed() + 0.5);
                            }
                           speedColor = getColorFromMatchSpeed(matchSpeed);

                        }
                    }

                    //每一公里的标注
                    if (sectionDistance > 1000) {
                        // Crossing 1000 numbers the next marker and resets the count to 0, so any
                        // metres past 1000 are dropped.
                        KMnumber++;
                        sectionDistance = 0;
                        try {
                            TextView textView = new TextView(getContext());
                            textView.setText(KMnumber + "");
                            textView.setTextSize(7.0f);
                            textView.setGravity(Gravity.CENTER);
                            textView.setTextColor(Color.WHITE);
                            textView.setBackgroundResource(R.drawable.green_background_ico);
                            MarkerOptions markerOption = new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromView(textView))
                                    .position(ll);
                            aMap.addMarker(markerOption);
                        } catch (Exception e) {
                            // A failed marker is reported to analytics with the user id, and
                            // drawing goes on.
                            MobclickAgent.reportError(getContext(), App.gUserID + "->每公里报错->" + e.toString());
                        }

                    }



                    // Only the first point of the first list gets the start marker.
                    if (j == 0 && i == 0) {
                        try {
                            TextView textView = new TextView(getContext());
                            textView.setText("起");
                            textView.setTextSize(7.0f);
                            textView.setGravity(Gravity.CENTER);
                            textView.setTextColor(Color.WHITE);
                            textView.setBackgroundResource(R.drawable.green_background_ico);
                            MarkerOptions markerOption = new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromView(textView))
                                    .position(ll);
                            aMap.addMarker(markerOption);
                        } catch (Exception e) {
                            MobclickAgent.reportError(getContext(), App.gUserID + "->起点报错->" + e.toString());
                        }
                    }

                    // Only the last point of the last list gets the end marker.
                    if (j == mRunData.getDp_lon_lat_entries().size() - 1 && i == item.getData().size() - 1) {
                        try {
                            TextView textView = new TextView(getContext());
                            textView.setText("终");
                            textView.setTextSize(7.0f);
                            textView.setGravity(Gravity.CENTER);
                            textView.setTextColor(Color.WHITE);
                            textView.setBackgroundResource(R.drawable.red_background_ico);
                            MarkerOptions markerOption = new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromView(textView))
                                    .position(ll);
                            aMap.addMarker(markerOption);
                        } catch (Exception e) {
                            MobclickAgent.reportError(getContext(), App.gUserID + "->终点报错->" + e.toString());
                        }

                    }

                    // Centres the camera once, on the first point handled.
                    if (!isMoveCamera) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLng(ll));
                        isMoveCamera = true;
                    }
                }
                // Draws this list's line with its own points and colours before the next list
                // starts.
                redrawline();
            }
        }
    }

    /**
     * 根据配速计算颜色
     */
    private int getColorFromMatchSpeed(int matchSpeed) {
        int speedColor;
        // Larger pace means slower, so the bands are checked from slowest to fastest; 400 against
        // walking 720 moves on to the slowRun test.
        if (matchSpeed >= walking) {
            speedColor = Color.parseColor("#32be9e");
        } else if (matchSpeed >= slowRun) {
            speedColor = Color.parseColor("#4a90e2");
        } else if (matchSpeed >= midSlowRun) {
            speedColor = Color.parseColor("#7ed320");
        } else if (matchSpeed >= midRun) {
            speedColor = Color.parseColor("#f8c71c");
        } else if (matchSpeed >= fastRun) {
            speedColor = Color.parseColor("#f59223");
        } else {
            speedColor = Color.parseColor("#e83d52");
        }

        return speedColor;
    }

    /**
     * 根据心率值得到颜色
     */
    private int getColorFromHeartRate(int heartRate) {
        int speedColor = Color.LTGRAY;
        // A heart rate of 0 keeps light grey; otherwise the bands are checked from lowest to
        // highest, each limit inclusive.
        if (heartRate != 0) {
            if (heartRate <= walkingForHeart) {
                speedColor = Color.parseColor("#32be9e");
            } else if (heartRate <= slowRunForHeart) {
                speedColor = Color.parseColor("#4a90e2");
            } else if (heartRate <= midSlowRunForHeart) {
                speedColor = Color.parseColor("#7ed320");
            } else if (heartRate <= midRunForHeart) {
                speedColor = Color.parseColor("#f8c71c");
            } else if (heartRate <= fastRunForHeart) {
                speedColor = Color.parseColor("#f59223");
            } else {
                speedColor = Color.parseColor("#e83d52");
            }
        }
        return speedColor;
    }

    public void refreshLocalData() {
        //延时200毫秒进行刷新
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (mRunData != null) {
                    double distance = Double.parseDouble(mRunData.getDistance());
                    // Same test as in onCreateView, applied once mRunData has been filled in.
                    if(mRunData.getOut_in_door()==2||distance<1000&&mRunData.getMax_heart_rate()>0){
                        completeMapHideTextView.setVisibility(View.VISIBLE);
                        completeMapHideTextView.setText(String.format("运动%s,消耗%d千卡",getTimeString(mRunData.getMoving_time()),mRunData.getCalorie()));
                    }
                }
            }
        }, 200);
    }

    public void refreshData() {

        if (mRunData != null) {
            double distance = Double.parseDouble(mRunData.getDistance());
            if(mRunData.getOut_in_door()==2||distance<1000&&mRunData.getMax_heart_rate()>0){
                completeMapHideTextView.setVisibility(View.VISIBLE);
                completeMapHideTextView.setText(String.format("运动%s,消耗%d千卡",getTimeString(mRunData.getMoving_time()),mRunData.getCalorie()));
            }
        }

        if (mCompleteMapTotalFragment != null) {
            // Runs only after the totals tab exists, which onCreateView ensures; it then redraws
            // the route from the current mRunData.
            mCompleteMapTotalFragment.refreshData();
            fillLocations();
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds and leaves out leading zero units: 3725 gives
     * 1时2分5秒, 65 gives 1分5秒, and 5 gives 5秒.
     */
    private String getTimeString(int time) {
        String str_hour = String.format("%d", time / 3600);
        String str_minute = String.format("%d", (time % 3600) / 60);
        String str_second = String.format("%d", time % 60);

        String format_time;
        if (Integer.parseInt(str_hour) == 0) {
            if (Integer.parseInt(str_minute) == 0) {
                format_time = String.format("%s秒", str_second);
            } else {
                format_time = String.format("%s分%s秒", str_minute, str_second);
            }
        } else {
            format_time = String.format("%s时%s分%s秒", str_hour, str_minute, str_second);
        }
        return format_time;
    }

    @Override
    public void onResume() {
        super.onResume();
        completeMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        completeMap.onPause();
    }

    //使用黄油刀之后重写此方法
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 地图随视图一起销毁
        completeMap.onDestroy();
        unbinder.unbind();
    }

    /**
     * Hides both child fragments, then adds the chosen one the first time or shows it later, so
     * one tab shows at a time. Positions other than 0 and 1 leave both hidden.
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (mCompleteMapTotalFragment == null) {
                    mCompleteMapTotalFragment = new CompleteMapTotalFragment();
                    mCompleteMapTotalFragment.mRunData = mRunData;
                    transaction.add(R.id.total_section_frameLayout, mCompleteMapTotalFragment);
                } else {
                    transaction.show(mCompleteMapTotalFragment);
                }
                break;
            case 1:
                if (mCompleteMapSectionFragment == null) {
                    mCompleteMapSectionFragment = new CompleteMapSectionFragment();
                    mCompleteMapSectionFragment.mRunData = mRunData;
                    transaction.add(R.id.total_section_frameLayout, mCompleteMapSectionFragment);
                } else {
                    transaction.show(mCompleteMapSectionFragment);
                }
                break;
        }
        transaction.commit();
    }

    //隐藏Fragment,针对每一个选项卡切换的时候都要进行隐藏切换
    private void hideFragments(FragmentTransaction transaction) {
        if (mCompleteMapTotalFragment != null) {
            transaction.hide(mCompleteMapTotalFragment);
        }
        if (mCompleteMapSectionFragment != null) {
            transaction.hide(mCompleteMapSectionFragment);
        }
    }

    @OnClick(R.id.resumeMapButton)
    public void resumeMapButtonClicked() {
        // Clears the flag so the next map tap can enlarge the map again.
        isMapFullScreen = false;
        ViewGroup.LayoutParams params = completeMap.getLayoutParams();
        params.height = mapHeight;
        completeMap.setLayoutParams(params);
        resumeMapButton.setVisibility(View.INVISIBLE);
    }
    @OnClick(R.id.eye_button)
    public void eyeButtonClicked()
    {
       // Toggles between a dimmed map with labels hidden and the normal view; the circle is null
       // before fillLocations has run.
       if(isEyeClosed)
       {
           isEyeClosed=false;
           if(circle!=null)
           {
               circle.setFillColor(Color.argb(30,0,0,0));
           }
        aMap.showMapText(true);
           eyeButton.setImageResource(R.drawable.opened_eye);
       }else
       {
           aMap.showMapText(false);
           isEyeClosed=true;
           if(circle!=null){
           // Closed eye sets an opaque grey fill, which hides the map under the route.
           circle.setFillColor(Color.rgb(192, 192, 192));}
           eyeButton.setImageResource(R.drawable.closed_eye);
       }
    }
}
