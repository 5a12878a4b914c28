package com.calnedor.readygo;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Every field is a static final int set from a literal, so it is a compile-time constant. That
 * lets it appear in annotation arguments and switch case labels, and javac copies the value into
 * each class that reads it. Callers compiled earlier keep the old number until they are rebuilt
 * too.
 */
public final class R2 {

  /**
   * All drawable IDs share type byte 0x08. Their entries rise by exactly one per field, in name
   * order, from 0x0006 to 0x0053, which gives 78 fields. A field placed out of that order, or a
   * gap in the sequence, means its value no longer lines up with the resource table.
   */
  public static final class drawable {

    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 0x7f080007;

    @DrawableRes
    public static final int abc_btn_borderless_material = 0x7f080008;

    @DrawableRes
    public static final int abc_btn_check_material = 0x7f080009;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;

    @DrawableRes
    public static final int abc_btn_colored_material = 0x7f08000c;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 0x7f08000d;

    @DrawableRes
    public static final int abc_btn_radio_material = 0x7f08000e;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 0x7f080013;

    @DrawableRes
    public static final int abc_cab_background_top_material = 0x7f080014;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;

    @DrawableRes
    public static final int abc_control_background_material = 0x7f080016;

    @DrawableRes
    public static final int abc_dialog_material_background = 0x7f080017;

    @DrawableRes
    public static final int abc_edit_text_material = 0x7f080018;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 0x7f080019;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;

    @DrawableRes
    public static final int abc_ic_clear_material = 0x7f08001b;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 0x7f08001d;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 0x7f080020;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;

    @DrawableRes
    public static final int abc_ic_search_api_material = 0x7f080024;

    @DrawableRes
    public static final int abc_ic_star_black_16dp = 0x7f080025;

    @DrawableRes
    public static final int abc_ic_star_black_36dp = 0x7f080026;

    @DrawableRes
    public static final int abc_ic_star_black_48dp = 0x7f080027;

    @DrawableRes
    public static final int abc_ic_star_half_black_16dp = 0x7f080028;

    @DrawableRes
    public static final int abc_ic_star_half_black_36dp = 0x7f080029;

    @DrawableRes
    public static final int abc_ic_star_half_black_48dp = 0x7f08002a;

    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 0x7f08002b;

    @DrawableRes
    public static final int abc_item_background_holo_dark = 0x7f08002c;

    @DrawableRes
    public static final int abc_item_background_holo_light = 0x7f08002d;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;

    @DrawableRes
    public static final int abc_list_focused_holo = 0x7f08002f;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 0x7f080030;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 0x7f080031;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 0x7f080032;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 0x7f080036;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 0x7f080037;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 0x7f080038;

    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 0x7f08003a;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 0x7f08003b;

    @DrawableRes
    public static final int abc_ratingbar_material = 0x7f08003c;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 0x7f08003d;

    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 0x7f080043;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 0x7f080044;

    @DrawableRes
    public static final int abc_seekbar_track_material = 0x7f080045;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;

    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 0x7f080047;

    @DrawableRes
    public static final int abc_switch_thumb_material = 0x7f080048;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

    @DrawableRes
    public static final int abc_tab_indicator_material = 0x7f08004a;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

    @DrawableRes
    public static final int abc_text_cursor_material = 0x7f08004c;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004d;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004e;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08004f;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080050;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080051;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080052;

    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080053;
  }

  public static final class id {

    /**
     * Worked example: 0x7f0902b4 has entry 0x02b4, which is 692. Entries then rise by one per
     * field to writeDataToDBBtn at 0x0395, which is 917. That is 226 consecutive fields, so
     * inserting or removing a name shifts every value after it.
     */
    @IdRes
    public static final int screen = 0x7f0902b4;

    @IdRes
    public static final int scroll = 0x7f0902b5;

    @IdRes
    public static final int scrollIndicatorDown = 0x7f0902b6;

    @IdRes
    public static final int scrollIndicatorUp = 0x7f0902b7;

    @IdRes
    public static final int scrollView = 0x7f0902b8;

    @IdRes
    public static final int scrollable = 0x7f0902b9;

    @IdRes
    public static final int search_badge = 0x7f0902ba;

    @IdRes
    public static final int search_bar = 0x7f0902bb;

    @IdRes
    public static final int search_button = 0x7f0902bc;

    @IdRes
    public static final int search_close_btn = 0x7f0902bd;

    @IdRes
    public static final int search_edit_frame = 0x7f0902be;

    @IdRes
    public static final int search_go_btn = 0x7f0902bf;

    @IdRes
    public static final int search_mag_icon = 0x7f0902c0;

    @IdRes
    public static final int search_plate = 0x7f0902c1;

    @IdRes
    public static final int search_src_text = 0x7f0902c2;

    @IdRes
    public static final int search_voice_btn = 0x7f0902c3;

    @IdRes
    public static final int select_check = 0x7f0902c4;

    @IdRes
    public static final int select_dialog_listview = 0x7f0902c5;

    @IdRes
    public static final int selected = 0x7f0902c6;

    @IdRes
    public static final int send = 0x7f0902c7;

    /**
     * Uppercase letters sort before lowercase ones. So session_LinearLayout (0x02c8) precedes
     * session_date_textView (0x02c9).
     */
    @IdRes
    public static final int session_LinearLayout = 0x7f0902c8;

    @IdRes
    public static final int session_date_textView = 0x7f0902c9;

    @IdRes
    public static final int session_icon_imageView = 0x7f0902ca;

    @IdRes
    public static final int session_km_textView = 0x7f0902cb;

    @IdRes
    public static final int session_speed_textView = 0x7f0902cc;

    @IdRes
    public static final int session_startRun_button = 0x7f0902cd;

    @IdRes
    public static final int session_time_textView = 0x7f0902ce;

    @IdRes
    public static final int session_total_minutes_textView = 0x7f0902cf;

    @IdRes
    public static final int session_week_textView = 0x7f0902d0;

    @IdRes
    public static final int settingPassword_edit = 0x7f0902d1;

    @IdRes
    public static final int settingPassword_text = 0x7f0902d2;

    @IdRes
    public static final int settings_recyclerView = 0x7f0902d3;

    @IdRes
    public static final int share_imageview = 0x7f0902d4;

    @IdRes
    public static final int shortcut = 0x7f0902d5;

    @IdRes
    public static final int showCustom = 0x7f0902d6;

    @IdRes
    public static final int showHome = 0x7f0902d7;

    @IdRes
    public static final int showTitle = 0x7f0902d8;

    @IdRes
    public static final int sides = 0x7f0902d9;

    @IdRes
    public static final int signal_button = 0x7f0902da;

    @IdRes
    public static final int slowRun_button = 0x7f0902db;

    @IdRes
    public static final int slowRun_edit = 0x7f0902dc;

    @IdRes
    public static final int smallLabel = 0x7f0902dd;

    @IdRes
    public static final int small_btn = 0x7f0902de;

    @IdRes
    public static final int smallicon = 0x7f0902df;

    @IdRes
    public static final int snackbar_action = 0x7f0902e0;

    @IdRes
    public static final int snackbar_text = 0x7f0902e1;

    @IdRes
    public static final int snap = 0x7f0902e2;

    @IdRes
    public static final int socialize_image_view = 0x7f0902e3;

    @IdRes
    public static final int socialize_text_view = 0x7f0902e4;

    @IdRes
    public static final int spacer = 0x7f0902e5;

    @IdRes
    public static final int speedLineChart = 0x7f0902e6;

    @IdRes
    public static final int speedPlanChart = 0x7f0902e7;

    @IdRes
    public static final int speedTabItem = 0x7f0902e8;

    @IdRes
    public static final int speedTrueChart = 0x7f0902e9;

    @IdRes
    public static final int speed_type_textView = 0x7f0902ea;

    @IdRes
    public static final int split_action_bar = 0x7f0902eb;

    @IdRes
    public static final int spread = 0x7f0902ec;

    @IdRes
    public static final int spread_inside = 0x7f0902ed;

    @IdRes
    public static final int square = 0x7f0902ee;

    @IdRes
    public static final int src_atop = 0x7f0902ef;

    @IdRes
    public static final int src_in = 0x7f0902f0;

    @IdRes
    public static final int src_over = 0x7f0902f1;

    @IdRes
    public static final int start = 0x7f0902f2;

    @IdRes
    public static final int start_button = 0x7f0902f3;

    @IdRes
    public static final int status_bar_latest_event_content = 0x7f0902f4;

    @IdRes
    public static final int stop_button = 0x7f0902f5;

    @IdRes
    public static final int students_tabItem = 0x7f0902f6;

    @IdRes
    public static final int submenuarrow = 0x7f0902f7;

    @IdRes
    public static final int submit_area = 0x7f0902f8;

    @IdRes
    public static final int sunday = 0x7f0902f9;

    @IdRes
    public static final int systemMarkTabItem = 0x7f0902fa;

    @IdRes
    public static final int tabMode = 0x7f0902fb;

    @IdRes
    public static final int telephoneNumber_text = 0x7f0902fc;

    @IdRes
    public static final int telephone_edit = 0x7f0902fd;

    @IdRes
    public static final int telephone_number_edit = 0x7f0902fe;

    @IdRes
    public static final int telephone_text = 0x7f0902ff;

    @IdRes
    public static final int text = 0x7f090300;

    @IdRes
    public static final int text2 = 0x7f090301;

    @IdRes
    public static final int textSpacerNoButtons = 0x7f090302;

    @IdRes
    public static final int textSpacerNoTitle = 0x7f090303;

    /**
     * A name that is a prefix of another sorts first. textView takes 0x0304 and textView10 follows
     * at 0x0305, ahead of any other textViewN.
     */
    @IdRes
    public static final int textView = 0x7f090304;

    @IdRes
    public static final int textView10 = 0x7f090305;

    @IdRes
    public static final int textView11 = 0x7f090306;

    @IdRes
    public static final int textView12 = 0x7f090307;

    @IdRes
    public static final int textView13 = 0x7f090308;

    @IdRes
    public static final int textView14 = 0x7f090309;

    @IdRes
    public static final int textView15 = 0x7f09030a;

    @IdRes
    public static final int textView16 = 0x7f09030b;

    @IdRes
    public static final int textView17 = 0x7f09030c;

    @IdRes
    public static final int textView18 = 0x7f09030d;

    @IdRes
    public static final int textView19 = 0x7f09030e;

    /**
     * Names are ordered by character code, not by number. textView19 comes before textView2
     * because '1' sorts before '2', so textView2 gets entry 0x030f, right after textView19 at
     * 0x030e.
     */
    @IdRes
    public static final int textView2 = 0x7f09030f;

    @IdRes
    public static final int textView20 = 0x7f090310;

    @IdRes
    public static final int textView21 = 0x7f090311;

    @IdRes
    public static final int textView22 = 0x7f090312;

    @IdRes
    public static final int textView23 = 0x7f090313;

    @IdRes
    public static final int textView24 = 0x7f090314;

    @IdRes
    public static final int textView25 = 0x7f090315;

    @IdRes
    public static final int textView26 = 0x7f090316;

    @IdRes
    public static final int textView27 = 0x7f090317;

    @IdRes
    public static final int textView28 = 0x7f090318;

    @IdRes
    public static final int textView29 = 0x7f090319;

    @IdRes
    public static final int textView3 = 0x7f09031a;

    @IdRes
    public static final int textView30 = 0x7f09031b;

    @IdRes
    public static final int textView31 = 0x7f09031c;

    @IdRes
    public static final int textView32 = 0x7f09031d;

    @IdRes
    public static final int textView33 = 0x7f09031e;

    @IdRes
    public static final int textView34 = 0x7f09031f;

    @IdRes
    public static final int textView35 = 0x7f090320;

    @IdRes
    public static final int textView36 = 0x7f090321;

    @IdRes
    public static final int textView37 = 0x7f090322;

    @IdRes
    public static final int textView38 = 0x7f090323;

    @IdRes
    public static final int textView39 = 0x7f090324;

    @IdRes
    public static final int textView4 = 0x7f090325;

    @IdRes
    public static final int textView40 = 0x7f090326;

    @IdRes
    public static final int textView41 = 0x7f090327;

    @IdRes
    public static final int textView42 = 0x7f090328;

    @IdRes
    public static final int textView43 = 0x7f090329;

    @IdRes
    public static final int textView44 = 0x7f09032a;

    @IdRes
    public static final int textView45 = 0x7f09032b;

    @IdRes
    public static final int textView46 = 0x7f09032c;

    @IdRes
    public static final int textView47 = 0x7f09032d;

    @IdRes
    public static final int textView48 = 0x7f09032e;

    @IdRes
    public static final int textView49 = 0x7f09032f;

    @IdRes
    public static final int textView5 = 0x7f090330;

    @IdRes
    public static final int textView50 = 0x7f090331;

    @IdRes
    public static final int textView51 = 0x7f090332;

    @IdRes
    public static final int textView52 = 0x7f090333;

    @IdRes
    public static final int textView53 = 0x7f090334;

    @IdRes
    public static final int textView54 = 0x7f090335;

    @IdRes
    public static final int textView55 = 0x7f090336;

    @IdRes
    public static final int textView56 = 0x7f090337;

    @IdRes
    public static final int textView57 = 0x7f090338;

    @IdRes
    public static final int textView58 = 0x7f090339;

    @IdRes
    public static final int textView59 = 0x7f09033a;

    @IdRes
    public static final int textView6 = 0x7f09033b;

    @IdRes
    public static final int textView60 = 0x7f09033c;

    @IdRes
    public static final int textView61 = 0x7f09033d;

    @IdRes
    public static final int textView62 = 0x7f09033e;

    @IdRes
    public static final int textView63 = 0x7f09033f;

    @IdRes
    public static final int textView64 = 0x7f090340;

    @IdRes
    public static final int textView65 = 0x7f090341;

    @IdRes
    public static final int textView66 = 0x7f090342;

    @IdRes
    public static final int textView67 = 0x7f090343;

    @IdRes
    public static final int textView68 = 0x7f090344;

    @IdRes
    public static final int textView69 = 0x7f090345;

    @IdRes
    public static final int textView7 = 0x7f090346;

    @IdRes
    public static final int textView70 = 0x7f090347;

    @IdRes
    public static final int textView71 = 0x7f090348;

    @IdRes
    public static final int textView72 = 0x7f090349;

    @IdRes
    public static final int textView73 = 0x7f09034a;

    @IdRes
    public static final int textView74 = 0x7f09034b;

    @IdRes
    public static final int textView75 = 0x7f09034c;

    @IdRes
    public static final int textView76 = 0x7f09034d;

    @IdRes
    public static final int textView77 = 0x7f09034e;

    @IdRes
    public static final int textView78 = 0x7f09034f;

    @IdRes
    public static final int textView79 = 0x7f090350;

    @IdRes
    public static final int textView8 = 0x7f090351;

    @IdRes
    public static final int textView80 = 0x7f090352;

    @IdRes
    public static final int textView9 = 0x7f090353;

    /**
     * '_' (0x5F) sorts after uppercase 'V' (0x56) and before lowercase 'i' (0x69). That is why
     * text_input_password_toggle sits between textView9 and textinput_counter.
     */
    @IdRes
    public static final int text_input_password_toggle = 0x7f090354;

    @IdRes
    public static final int textinput_counter = 0x7f090355;

    @IdRes
    public static final int textinput_error = 0x7f090356;

    @IdRes
    public static final int three_seconds_textView = 0x7f090357;

    @IdRes
    public static final int thursday = 0x7f090358;

    @IdRes
    public static final int time = 0x7f090359;

    @IdRes
    public static final int title = 0x7f09035a;

    @IdRes
    public static final int titleDividerNoCustom = 0x7f09035b;

    @IdRes
    public static final int titleView = 0x7f09035c;

    @IdRes
    public static final int title_template = 0x7f09035d;

    @IdRes
    public static final int toolbar_bottom = 0x7f09035e;

    @IdRes
    public static final int toolbar_top = 0x7f09035f;

    @IdRes
    public static final int top = 0x7f090360;

    @IdRes
    public static final int topPanel = 0x7f090361;

    @IdRes
    public static final int top_bar = 0x7f090362;

    @IdRes
    public static final int total_section_frameLayout = 0x7f090363;

    @IdRes
    public static final int total_section_tabLayout = 0x7f090364;

    @IdRes
    public static final int touch_outside = 0x7f090365;

    @IdRes
    public static final int trainingDuration_textView = 0x7f090366;

    @IdRes
    public static final int trainingPlanDetail_RecyclerView = 0x7f090367;

    @IdRes
    public static final int trainingPlanDetail_swipeRefreshLayout = 0x7f090368;

    @IdRes
    public static final int training_camp_framenLayout = 0x7f090369;

    @IdRes
    public static final int training_km_textView = 0x7f09036a;

    @IdRes
    public static final int training_run_btn = 0x7f09036b;

    @IdRes
    public static final int training_time_textView = 0x7f09036c;

    @IdRes
    public static final int training_times_textView = 0x7f09036d;

    @IdRes
    public static final int transition_current_scene = 0x7f09036e;

    @IdRes
    public static final int transition_scene_layoutid_cache = 0x7f09036f;

    @IdRes
    public static final int tuesday = 0x7f090370;

    @IdRes
    public static final int tv_des = 0x7f090371;

    @IdRes
    public static final int tv_folder_name = 0x7f090372;

    @IdRes
    public static final int tv_image_count = 0x7f090373;

    @IdRes
    public static final int tv_line = 0x7f090374;

    @IdRes
    public static final int tv_prompt = 0x7f090375;

    @IdRes
    public static final int tv_title = 0x7f090376;

    @IdRes
    public static final int type_image = 0x7f090377;

    @IdRes
    public static final int type_text = 0x7f090378;

    @IdRes
    public static final int umeng_back = 0x7f090379;

    @IdRes
    public static final int umeng_share_btn = 0x7f09037a;

    @IdRes
    public static final int umeng_socialize_follow = 0x7f09037b;

    @IdRes
    public static final int umeng_socialize_follow_check = 0x7f09037c;

    @IdRes
    public static final int umeng_socialize_titlebar = 0x7f09037d;

    @IdRes
    public static final int umeng_title = 0x7f09037e;

    @IdRes
    public static final int unfollow = 0x7f09037f;

    @IdRes
    public static final int up = 0x7f090380;

    @IdRes
    public static final int updateHead_imgView = 0x7f090381;

    @IdRes
    public static final int updateHead_textView = 0x7f090382;

    @IdRes
    public static final int useLogo = 0x7f090383;

    @IdRes
    public static final int verificationCode_edit = 0x7f090384;

    @IdRes
    public static final int verificationCode_text = 0x7f090385;

    @IdRes
    public static final int vertical = 0x7f090386;

    @IdRes
    public static final int veryFastRun_button = 0x7f090387;

    @IdRes
    public static final int veryFastRun_edit = 0x7f090388;

    @IdRes
    public static final int view_offset_helper = 0x7f090389;

    @IdRes
    public static final int viewpager = 0x7f09038a;

    @IdRes
    public static final int visible = 0x7f09038b;

    @IdRes
    public static final int volume_animation = 0x7f09038c;

    @IdRes
    public static final int weChat_btn = 0x7f09038d;

    @IdRes
    public static final int webView = 0x7f09038e;

    @IdRes
    public static final int wednesday = 0x7f09038f;

    @IdRes
    public static final int week = 0x7f090390;

    @IdRes
    public static final int whole_layout = 0x7f090391;

    @IdRes
    public static final int withText = 0x7f090392;

    @IdRes
    public static final int wrap = 0x7f090393;

    @IdRes
    public static final int wrap_content = 0x7f090394;

    @IdRes
    public static final int writeDataToDBBtn = 0x7f090395;
  }
}
