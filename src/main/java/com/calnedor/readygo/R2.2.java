package com.calnedor.readygo;

import android.support.annotation.IdRes;

// This file shows one part of the R2 class: the nested id holder, which lists resource
// identifier constants. The rest of the class is in other files. No members from other
// parts are used here.
public final class R2 {

  /**
   * Every field in this holder is public static final int with a literal initializer, so each one
   * is a compile-time constant. That lets the values appear as switch case labels and as
   * annotation attribute values. It also means javac copies the number itself into each class that
   * reads the field, so a caller keeps the old number until that caller is recompiled too.
   */
  public static final class id {
    @IdRes
    public static final int campStudents_SwipeRefreshLayout = 0x7f090051;
    @IdRes
    public static final int campStudents_button = 0x7f090052;
    @IdRes
    public static final int campStudents_recyclerView = 0x7f090053;
    /**
     * The order is by plain character code and is case-sensitive. 'S' (0x53) sorts before 'b'
     * (0x62), so campStudents_SwipeRefreshLayout gets 0x7f090051 ahead of campStudents_button at
     * 0x7f090052. 'T' (0x54) sorts before '_' (0x5F), so campTabLayout (0x7f090054) comes before
     * every camp_cell_ name, which start at 0x7f090055.
     */
    @IdRes
    public static final int campTabLayout = 0x7f090054;
    /**
     * Under the same rule, the camp_cell_ group ends at camp_cell_trainingPlan_imageButton
     * (0x7f090061). After it come the camp_status_, camp_student_ and camp_toolbar names, and then
     * cancel_action at 0x7f09006e.
     */
    @IdRes
    public static final int camp_cell_ImageView = 0x7f090055;
    @IdRes
    public static final int camp_cell_coachName_textView = 0x7f090056;
    @IdRes
    public static final int camp_cell_coach_imageButton = 0x7f090057;
    @IdRes
    public static final int camp_cell_price_textView = 0x7f090058;
    @IdRes
    public static final int camp_cell_rank_arrow_imageView = 0x7f090059;
    @IdRes
    public static final int camp_cell_rank_nickName_textView = 0x7f09005a;
    @IdRes
    public static final int camp_cell_rank_number_textView = 0x7f09005b;
    @IdRes
    public static final int camp_cell_rank_percent_textView = 0x7f09005c;
    @IdRes
    public static final int camp_cell_rank_progress_progressBar = 0x7f09005d;
    @IdRes
    public static final int camp_cell_rank_sex_imageView = 0x7f09005e;
    @IdRes
    public static final int camp_cell_startTime_textView = 0x7f09005f;
    @IdRes
    public static final int camp_cell_title_textView = 0x7f090060;
    @IdRes
    public static final int camp_cell_trainingPlan_imageButton = 0x7f090061;
    @IdRes
    public static final int camp_status_textView = 0x7f090062;
    @IdRes
    public static final int camp_student_distance_textView = 0x7f090063;
    @IdRes
    public static final int camp_student_duration_textView = 0x7f090064;
    @IdRes
    public static final int camp_student_ico_imageView = 0x7f090065;
    @IdRes
    public static final int camp_student_nickName_textView = 0x7f090066;
    @IdRes
    public static final int camp_student_percent_donutProgress = 0x7f090067;
    @IdRes
    public static final int camp_student_percent_ico_imageView = 0x7f090068;
    @IdRes
    public static final int camp_student_percent_name_textView = 0x7f090069;
    @IdRes
    public static final int camp_student_percent_nickName_textView = 0x7f09006a;
    @IdRes
    public static final int camp_student_percent_sex_imageView = 0x7f09006b;
    @IdRes
    public static final int camp_student_time_textView = 0x7f09006c;
    @IdRes
    public static final int camp_toolbar = 0x7f09006d;
    @IdRes
    public static final int cancel_action = 0x7f09006e;
    @IdRes
    public static final int catalog_listview = 0x7f09006f;
    @IdRes
    public static final int catalog_window = 0x7f090070;
    @IdRes
    public static final int cb_check = 0x7f090071;
    @IdRes
    public static final int cb_origin = 0x7f090072;
    @IdRes
    public static final int center = 0x7f090073;
    @IdRes
    public static final int center_crop = 0x7f090074;
    @IdRes
    public static final int center_horizontal = 0x7f090075;
    @IdRes
    public static final int center_inside = 0x7f090076;
    @IdRes
    public static final int center_vertical = 0x7f090077;
    @IdRes
    public static final int chains = 0x7f090078;
    @IdRes
    public static final int checkbox = 0x7f090079;
    @IdRes
    public static final int chronometer = 0x7f09007a;
    @IdRes
    public static final int circle = 0x7f09007b;
    @IdRes
    public static final int circleIndicator = 0x7f09007c;
    @IdRes
    public static final int circular = 0x7f09007d;
    @IdRes
    public static final int clip_horizontal = 0x7f09007e;
    @IdRes
    public static final int clip_vertical = 0x7f09007f;
    @IdRes
    public static final int collapseActionView = 0x7f090080;
    @IdRes
    public static final int compare_heartRate_button = 0x7f090081;
    @IdRes
    public static final int compare_speed_button = 0x7f090082;
    @IdRes
    public static final int completeRunFrameLayout = 0x7f090083;
    @IdRes
    public static final int completeRunTabLayout = 0x7f090084;
    @IdRes
    public static final int complete_avgHeartRate_textView = 0x7f090085;
    @IdRes
    public static final int complete_avgMatchSpeed_textView = 0x7f090086;
    @IdRes
    public static final int complete_calorie_textView = 0x7f090087;
    @IdRes
    public static final int complete_distance_textView = 0x7f090088;
    @IdRes
    public static final int complete_duration_textView = 0x7f090089;
    @IdRes
    public static final int complete_fastest_sessionMatchSpeed_textView = 0x7f09008a;
    @IdRes
    public static final int complete_heartRate_fastRun_textView = 0x7f09008b;
    @IdRes
    public static final int complete_heartRate_midRun_textView = 0x7f09008c;
    @IdRes
    public static final int complete_heartRate_midSlowRun_textView = 0x7f09008d;
    @IdRes
    public static final int complete_heartRate_plan_linearLayout = 0x7f09008e;
    @IdRes
    public static final int complete_heartRate_rest_textView = 0x7f09008f;
    @IdRes
    public static final int complete_heartRate_slowRun_textView = 0x7f090090;
    @IdRes
    public static final int complete_heartRate_walk_textView = 0x7f090091;
    @IdRes
    public static final int complete_highest_sessionHeartRate_textView = 0x7f090092;
    @IdRes
    public static final int complete_map = 0x7f090093;
    @IdRes
    public static final int complete_map_hide_textView = 0x7f090094;
    @IdRes
    public static final int complete_map_section_tabItem = 0x7f090095;
    @IdRes
    public static final int complete_map_session_recyclerView = 0x7f090096;
    @IdRes
    public static final int complete_map_total_recyclerView = 0x7f090097;
    @IdRes
    public static final int complete_map_total_tabItem = 0x7f090098;
    @IdRes
    public static final int complete_speed_fastRun_textView = 0x7f090099;
    @IdRes
    public static final int complete_speed_hide_textView = 0x7f09009a;
    @IdRes
    public static final int complete_speed_midRun_textView = 0x7f09009b;
    @IdRes
    public static final int complete_speed_midSlowRun_textView = 0x7f09009c;
    @IdRes
    public static final int complete_speed_plan_linearLayout = 0x7f09009d;
    @IdRes
    public static final int complete_speed_rest_textView = 0x7f09009e;
    @IdRes
    public static final int complete_speed_slowRun_textView = 0x7f09009f;
    @IdRes
    public static final int complete_speed_walk_textView = 0x7f0900a0;
    @IdRes
    public static final int complete_system_mark_recyclerView = 0x7f0900a1;
    @IdRes
    public static final int connect_status_textView = 0x7f0900a2;
    @IdRes
    public static final int constraintLayout = 0x7f0900a3;
    /**
     * Because constraintLayout2 through constraintLayout8 each end in a single digit, their text
     * order matches their numeric order. They take 0x7f0900a4 to 0x7f0900aa, directly after
     * constraintLayout at 0x7f0900a3.
     */
    @IdRes
    public static final int constraintLayout2 = 0x7f0900a4;
    @IdRes
    public static final int constraintLayout3 = 0x7f0900a5;
    @IdRes
    public static final int constraintLayout4 = 0x7f0900a6;
    @IdRes
    public static final int constraintLayout5 = 0x7f0900a7;
    @IdRes
    public static final int constraintLayout6 = 0x7f0900a8;
    @IdRes
    public static final int constraintLayout7 = 0x7f0900a9;
    @IdRes
    public static final int constraintLayout8 = 0x7f0900aa;
    @IdRes
    public static final int container = 0x7f0900ab;
    @IdRes
    public static final int content = 0x7f0900ac;
    @IdRes
    public static final int contentPanel = 0x7f0900ad;
    @IdRes
    public static final int conversation = 0x7f0900ae;
    @IdRes
    public static final int custom = 0x7f0900af;
    @IdRes
    public static final int customPanel = 0x7f0900b0;
    @IdRes
    public static final int cv_crop_image = 0x7f0900b1;
    @IdRes
    public static final int decor_content_parent = 0x7f0900b2;
    @IdRes
    public static final int decorated_disabled = 0x7f0900b3;
    @IdRes
    public static final int default_activity_button = 0x7f0900b4;
    @IdRes
    public static final int defaults = 0x7f0900b5;
    @IdRes
    public static final int description = 0x7f0900b6;
    @IdRes
    public static final int design_bottom_sheet = 0x7f0900b7;
    @IdRes
    public static final int design_menu_item_action_area = 0x7f0900b8;
    @IdRes
    public static final int design_menu_item_action_area_stub = 0x7f0900b9;
    @IdRes
    public static final int design_menu_item_text = 0x7f0900ba;
    @IdRes
    public static final int design_navigation_view = 0x7f0900bb;
    @IdRes
    public static final int details_label = 0x7f0900bc;
    @IdRes
    public static final int disableHome = 0x7f0900bd;
    @IdRes
    public static final int dynamic = 0x7f0900be;
    @IdRes
    public static final int dynamic_tabItem = 0x7f0900bf;
    @IdRes
    public static final int edit_query = 0x7f0900c0;
    @IdRes
    public static final int end = 0x7f0900c1;
    @IdRes
    public static final int end_padder = 0x7f0900c2;
    @IdRes
    public static final int enter = 0x7f0900c3;
    @IdRes
    public static final int enterAlways = 0x7f0900c4;
    @IdRes
    public static final int enterAlwaysCollapsed = 0x7f0900c5;
    @IdRes
    public static final int es = 0x7f0900c6;
    @IdRes
    public static final int evaluate_text = 0x7f0900c7;
    @IdRes
    public static final int exitUntilCollapsed = 0x7f0900c8;
    @IdRes
    public static final int expand_activities_button = 0x7f0900c9;
    @IdRes
    public static final int expanded_menu = 0x7f0900ca;
    @IdRes
    public static final int ext_main_bar = 0x7f0900cb;
    @IdRes
    public static final int eye_button = 0x7f0900cc;
    @IdRes
    public static final int fastRun_button = 0x7f0900cd;
    @IdRes
    public static final int fastRun_edit = 0x7f0900ce;
    @IdRes
    public static final int fill = 0x7f0900cf;
    @IdRes
    public static final int fill_horizontal = 0x7f0900d0;
    @IdRes
    public static final int fill_vertical = 0x7f0900d1;
    @IdRes
    public static final int fit_center = 0x7f0900d2;
    @IdRes
    public static final int fit_end = 0x7f0900d3;
    @IdRes
    public static final int fit_start = 0x7f0900d4;
    @IdRes
    public static final int fit_xy = 0x7f0900d5;
    @IdRes
    public static final int fixed = 0x7f0900d6;
    @IdRes
    public static final int follow = 0x7f0900d7;
    @IdRes
    public static final int footer_bar = 0x7f0900d8;
    @IdRes
    public static final int frameContent = 0x7f0900d9;
    @IdRes
    public static final int free_run_btn = 0x7f0900da;
    @IdRes
    public static final int friday = 0x7f0900db;
    @IdRes
    public static final int func = 0x7f0900dc;
    @IdRes
    public static final int getVerificationCode_btn = 0x7f0900dd;
    @IdRes
    public static final int gridlist = 0x7f0900de;
    @IdRes
    public static final int gridview = 0x7f0900df;
    @IdRes
    public static final int group_camp = 0x7f0900e0;
    @IdRes
    public static final int group_students_recylerView = 0x7f0900e1;
    @IdRes
    public static final int group_students_swipeRefreshLayout = 0x7f0900e2;
    @IdRes
    public static final int heartRateLineChart = 0x7f0900e3;
    @IdRes
    public static final int heartRatePlanChart = 0x7f0900e4;
    @IdRes
    public static final int heartRateTabItem = 0x7f0900e5;
    @IdRes
    public static final int heartRateTrueChart = 0x7f0900e6;
    @IdRes
    public static final int heart_connect_button = 0x7f0900e7;
    @IdRes
    public static final int historyContent_textView = 0x7f0900e8;
    @IdRes
    public static final int historyTitle_textView = 0x7f0900e9;
    @IdRes
    public static final int historyTotalCalories_textView = 0x7f0900ea;
    @IdRes
    public static final int historyTotalDistance_textView = 0x7f0900eb;
    @IdRes
    public static final int historyTotalTime_textView = 0x7f0900ec;
    @IdRes
    public static final int historyTotalTimes_textView = 0x7f0900ed;
    @IdRes
    public static final int historyTraining_camp_recyclerView = 0x7f0900ee;
    @IdRes
    public static final int historyTraining_camp_swipeRefreshLayout = 0x7f0900ef;
    @IdRes
    public static final int history_session_title = 0x7f0900f0;
    @IdRes
    public static final int home = 0x7f0900f1;
    @IdRes
    public static final int homeAsUp = 0x7f0900f2;
    @IdRes
    public static final int home_SwipeRefreshLayout = 0x7f0900f3;
    @IdRes
    public static final int home_all_btn = 0x7f0900f4;
    @IdRes
    public static final int home_banner = 0x7f0900f5;
    @IdRes
    public static final int home_chronometer = 0x7f0900f6;
    @IdRes
    public static final int home_date_textView = 0x7f0900f7;
    @IdRes
    public static final int home_measure_button = 0x7f0900f8;
    @IdRes
    public static final int home_measure_date_content = 0x7f0900f9;
    @IdRes
    public static final int home_pulse_content = 0x7f0900fa;
    @IdRes
    public static final int home_recyclerView = 0x7f0900fb;
    @IdRes
    public static final int home_runCalorie_content = 0x7f0900fc;
    @IdRes
    public static final int home_runDistance_content = 0x7f0900fd;
    @IdRes
    public static final int home_runDuration_content = 0x7f0900fe;
    @IdRes
    public static final int home_runTimes_content = 0x7f0900ff;
    @IdRes
    public static final int home_runTimes_textView = 0x7f090100;
    @IdRes
    public static final int home_times_imageView = 0x7f090101;
    @IdRes
    public static final int horizontal = 0x7f090102;
    /**
     * The hwpush_ names form one unbroken run from 0x7f090103 to 0x7f090128, which is 38 fields
     * (0x128 - 0x103 + 1 = 296 - 259 + 1). A name that is a prefix of another sorts first, so
     * hwpush_bt_delete (0x7f09010f) comes before hwpush_bt_delete_img (0x7f090110).
     */
    @IdRes
    public static final int hwpush_bottom_bar = 0x7f090103;
    @IdRes
    public static final int hwpush_bottombar_backward_layout = 0x7f090104;
    @IdRes
    public static final int hwpush_bottombar_collect_layout = 0x7f090105;
    @IdRes
    public static final int hwpush_bottombar_delete_layout = 0x7f090106;
    @IdRes
    public static final int hwpush_bottombar_forward_layout = 0x7f090107;
    @IdRes
    public static final int hwpush_bottombar_refresh_layout = 0x7f090108;
    @IdRes
    public static final int hwpush_bottombar_selectall_layout = 0x7f090109;
    @IdRes
    public static final int hwpush_bt_back_img = 0x7f09010a;
    @IdRes
    public static final int hwpush_bt_back_txt = 0x7f09010b;
    @IdRes
    public static final int hwpush_bt_collect_img = 0x7f09010c;
    @IdRes
    public static final int hwpush_bt_collect_tip_img = 0x7f09010d;
    @IdRes
    public static final int hwpush_bt_collect_txt = 0x7f09010e;
    @IdRes
    public static final int hwpush_bt_delete = 0x7f09010f;
    @IdRes
    public static final int hwpush_bt_delete_img = 0x7f090110;
    @IdRes
    public static final int hwpush_bt_delete_txt = 0x7f090111;
    @IdRes
    public static final int hwpush_bt_forward_img = 0x7f090112;
    @IdRes
    public static final int hwpush_bt_forward_txt = 0x7f090113;
    @IdRes
    public static final int hwpush_bt_refresh_img = 0x7f090114;
    @IdRes
    public static final int hwpush_bt_refresh_txt = 0x7f090115;
    @IdRes
    public static final int hwpush_bt_selectall_img = 0x7f090116;
    @IdRes
    public static final int hwpush_bt_selectall_txt = 0x7f090117;
    @IdRes
    public static final int hwpush_collect_tip_layout = 0x7f090118;
    @IdRes
    public static final int hwpush_collection_list = 0x7f090119;
    @IdRes
    public static final int hwpush_delCheck = 0x7f09011a;
    @IdRes
    public static final int hwpush_favicon = 0x7f09011b;
    @IdRes
    public static final int hwpush_msg_show_view = 0x7f09011c;
    @IdRes
    public static final int hwpush_msg_title = 0x7f09011d;
    @IdRes
    public static final int hwpush_no_collection_icon = 0x7f09011e;
    @IdRes
    public static final int hwpush_no_collection_text = 0x7f09011f;
    @IdRes
    public static final int hwpush_no_collection_view = 0x7f090120;
    @IdRes
    public static final int hwpush_progressbar = 0x7f090121;
    @IdRes
    public static final int hwpush_selfshowmsg_content = 0x7f090122;
    @IdRes
    public static final int hwpush_selfshowmsg_layout = 0x7f090123;
    @IdRes
    public static final int hwpush_selfshowmsg_title = 0x7f090124;
    @IdRes
    public static final int hwpush_title_bar_bottom_line = 0x7f090125;
    @IdRes
    public static final int hwpush_titlebar = 0x7f090126;
    @IdRes
    public static final int hwpush_txt_delitem = 0x7f090127;
    @IdRes
    public static final int hwpush_txt_delnum = 0x7f090128;
    @IdRes
    public static final int icon = 0x7f090129;
    @IdRes
    public static final int icon_group = 0x7f09012a;
    @IdRes
    public static final int ifRoom = 0x7f09012b;
    @IdRes
    public static final int image = 0x7f09012c;
    @IdRes
    public static final int imageView = 0x7f09012d;
    /**
     * The digits are compared as characters, not as numbers. imageView1 is 0x7f09012e, and
     * imageView10 through imageView17 follow it at 0x7f09012f to 0x7f090136, all before imageView2
     * at 0x7f090137. Code that works out one of these ids from a numeric suffix by adding to
     * imageView1 gets the wrong field past the first step. For example, imageView1 + 1 is
     * imageView10, not imageView2.
     */
    @IdRes
    public static final int imageView1 = 0x7f09012e;
    @IdRes
    public static final int imageView10 = 0x7f09012f;
    @IdRes
    public static final int imageView11 = 0x7f090130;
    @IdRes
    public static final int imageView12 = 0x7f090131;
    @IdRes
    public static final int imageView13 = 0x7f090132;
    @IdRes
    public static final int imageView14 = 0x7f090133;
    @IdRes
    public static final int imageView15 = 0x7f090134;
    @IdRes
    public static final int imageView16 = 0x7f090135;
    @IdRes
    public static final int imageView17 = 0x7f090136;
    /**
     * This field sits after imageView17 (0x7f090136) because '1' sorts before '2'. The
     * single-digit names from imageView2 to imageView9 then run from 0x7f090137 to 0x7f09013e.
     */
    @IdRes
    public static final int imageView2 = 0x7f090137;
    @IdRes
    public static final int imageView3 = 0x7f090138;
    @IdRes
    public static final int imageView4 = 0x7f090139;
    @IdRes
    public static final int imageView5 = 0x7f09013a;
    @IdRes
    public static final int imageView6 = 0x7f09013b;
    @IdRes
    public static final int imageView7 = 0x7f09013c;
    @IdRes
    public static final int imageView8 = 0x7f09013d;
    @IdRes
    public static final int imageView9 = 0x7f09013e;
    @IdRes
    public static final int image_layout = 0x7f09013f;
    @IdRes
    public static final int inDoor_imageView = 0x7f090140;
    @IdRes
    public static final int inOutDoor_switch = 0x7f090141;
    /**
     * index_total and indicatorInside differ first at their fourth character, 'e' (0x65) against
     * 'i' (0x69), so index_total takes the lower value 0x7f090142.
     */
    @IdRes
    public static final int index_total = 0x7f090142;
    @IdRes
    public static final int indicatorInside = 0x7f090143;
    @IdRes
    public static final int indoor_gif_imageView = 0x7f090144;
    @IdRes
    public static final int info = 0x7f090145;
    @IdRes
    public static final int introduction = 0x7f090146;
    @IdRes
    public static final int item_touch_helper_previous_elevation = 0x7f090147;
    @IdRes
    public static final int iv_complete = 0x7f090148;
    @IdRes
    public static final int iv_cover = 0x7f090149;
    @IdRes
    public static final int iv_folder_check = 0x7f09014a;
    @IdRes
    public static final int iv_no = 0x7f09014b;
    @IdRes
    public static final int iv_thumb = 0x7f09014c;
    @IdRes
    public static final int iv_yes = 0x7f09014d;
    @IdRes
    public static final int label = 0x7f09014e;
    @IdRes
    public static final int largeLabel = 0x7f09014f;
    @IdRes
    public static final int last_runData_content = 0x7f090150;
    @IdRes
    public static final int layout_head = 0x7f090151;
    @IdRes
    public static final int layout_praise = 0x7f090152;
    @IdRes
    public static final int layout_praise_area = 0x7f090153;
    @IdRes
    public static final int left = 0x7f090154;
    @IdRes
    public static final int letter = 0x7f090155;
    /**
     * line1 and line3 are adjacent values, 0x7f090156 and 0x7f090157. Code that steps from one to
     * the other by adding 1 reaches line3, not a line2.
     */
    @IdRes
    public static final int line1 = 0x7f090156;
    @IdRes
    public static final int line3 = 0x7f090157;
    @IdRes
    public static final int linear_buttons = 0x7f090158;
    @IdRes
    public static final int linear_icons = 0x7f090159;
    @IdRes
    public static final int listMode = 0x7f09015a;
    @IdRes
    public static final int listView = 0x7f09015b;
    @IdRes
    public static final int list_item = 0x7f09015c;
    @IdRes
    public static final int listview_layout = 0x7f09015d;
    @IdRes
    public static final int load_more_load_end_view = 0x7f09015e;
    @IdRes
    public static final int load_more_load_fail_view = 0x7f09015f;
    @IdRes
    public static final int load_more_loading_view = 0x7f090160;
    @IdRes
    public static final int loading_progress = 0x7f090161;
    @IdRes
    public static final int loading_text = 0x7f090162;
    @IdRes
    public static final int lock_screen_button = 0x7f090163;
    @IdRes
    public static final int login_btn = 0x7f090164;
    @IdRes
    public static final int login_text = 0x7f090165;
    @IdRes
    public static final int logoff_button = 0x7f090166;
    @IdRes
    public static final int mapTabItem = 0x7f090167;
    @IdRes
    public static final int margin = 0x7f090168;
    @IdRes
    public static final int mark_bar_description_textView = 0x7f090169;
    @IdRes
    public static final int mark_content_textView = 0x7f09016a;
    @IdRes
    public static final int mark_layout = 0x7f09016b;
    @IdRes
    public static final int mark_mood_imageView = 0x7f09016c;
    @IdRes
    public static final int mark_mood_textView = 0x7f09016d;
    @IdRes
    public static final int mark_score_textView = 0x7f09016e;
    @IdRes
    public static final int mark_title_textView = 0x7f09016f;
    @IdRes
    public static final int mask = 0x7f090170;
    @IdRes
    public static final int masked = 0x7f090171;
    @IdRes
    public static final int masker = 0x7f090172;
    @IdRes
    public static final int match_parent = 0x7f090173;
    @IdRes
    public static final int matrix = 0x7f090174;
    @IdRes
    public static final int max_heartRate_textView = 0x7f090175;
    @IdRes
    public static final int mcv_pager = 0x7f090176;
    /**
     * The md_ names run from 0x7f090177 to 0x7f090185 in character order. Uppercase letters sort
     * first inside a word, so md_buttonDefaultNegative, md_buttonDefaultNeutral and
     * md_buttonDefaultPositive sit together and are ordered by the letter after "Ne" or "Default".
     */
    @IdRes
    public static final int md_buttonDefaultNegative = 0x7f090177;
    @IdRes
    public static final int md_buttonDefaultNeutral = 0x7f090178;
    @IdRes
    public static final int md_buttonDefaultPositive = 0x7f090179;
    @IdRes
    public static final int md_content = 0x7f09017a;
    @IdRes
    public static final int md_contentListViewFrame = 0x7f09017b;
    @IdRes
    public static final int md_contentRecyclerView = 0x7f09017c;
    @IdRes
    public static final int md_contentScrollView = 0x7f09017d;
    @IdRes
    public static final int md_control = 0x7f09017e;
    @IdRes
    public static final int md_customViewFrame = 0x7f09017f;
    @IdRes
    public static final int md_icon = 0x7f090180;
    @IdRes
    public static final int md_label = 0x7f090181;
    @IdRes
    public static final int md_minMax = 0x7f090182;
    @IdRes
    public static final int md_promptCheckbox = 0x7f090183;
    @IdRes
    public static final int md_root = 0x7f090184;
    /**
     * md_title holds the highest value in this holder, 0x7f090185. Under the pattern above, a new
     * name that sorts after md_title would take 0x7f090186. A new name that sorts before it would
     * shift md_title and every field between the two.
     */
    @IdRes
    public static final int md_title = 0x7f090185;
  }
}
