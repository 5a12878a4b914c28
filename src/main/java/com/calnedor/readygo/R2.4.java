package com.calnedor.readygo;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Holds resource ids as compile-time constants. Each field is static final with a literal
 * initializer, so Java copies the value into every class that reads it. Such fields can also
 * appear where only constant expressions are allowed, such as annotation arguments and switch case
 * labels. A changed value therefore reaches callers only after they are recompiled as well. The
 * outer class and both nested classes are final and hold no instance state.
 */
public final class R2 {
    /**
     * Drawable ids. Every value in this group has the upper half 0x7f08. The lower half rises by
     * exactly one per field, in the order the names sort as strings. From u1f615 at 0x027b to
     * woman_ico at 0x02c2 that is 0x2c2 - 0x27b + 1 = 72 fields, one id each, with no gaps and no
     * repeats.
     */
    public static final class drawable {

        @DrawableRes
        public static final int u1f615 = 0x7f08027b;

        @DrawableRes
        public static final int u1f616 = 0x7f08027c;

        @DrawableRes
        public static final int u1f618 = 0x7f08027d;

        @DrawableRes
        public static final int u1f61a = 0x7f08027e;

        @DrawableRes
        public static final int u1f61c = 0x7f08027f;

        @DrawableRes
        public static final int u1f61d = 0x7f080280;

        @DrawableRes
        public static final int u1f61e = 0x7f080281;

        @DrawableRes
        public static final int u1f61f = 0x7f080282;

        @DrawableRes
        public static final int u1f621 = 0x7f080283;

        @DrawableRes
        public static final int u1f622 = 0x7f080284;

        @DrawableRes
        public static final int u1f623 = 0x7f080285;

        @DrawableRes
        public static final int u1f624 = 0x7f080286;

        @DrawableRes
        public static final int u1f628 = 0x7f080287;

        @DrawableRes
        public static final int u1f629 = 0x7f080288;

        @DrawableRes
        public static final int u1f62a = 0x7f080289;

        @DrawableRes
        public static final int u1f62b = 0x7f08028a;

        @DrawableRes
        public static final int u1f62c = 0x7f08028b;

        @DrawableRes
        public static final int u1f62d = 0x7f08028c;

        @DrawableRes
        public static final int u1f62e = 0x7f08028d;

        @DrawableRes
        public static final int u1f62f = 0x7f08028e;

        @DrawableRes
        public static final int u1f630 = 0x7f08028f;

        @DrawableRes
        public static final int u1f631 = 0x7f080290;

        @DrawableRes
        public static final int u1f632 = 0x7f080291;

        @DrawableRes
        public static final int u1f633 = 0x7f080292;

        @DrawableRes
        public static final int u1f634 = 0x7f080293;

        @DrawableRes
        public static final int u1f635 = 0x7f080294;

        @DrawableRes
        public static final int u1f636 = 0x7f080295;

        @DrawableRes
        public static final int u1f637 = 0x7f080296;

        @DrawableRes
        public static final int u1f648 = 0x7f080297;

        @DrawableRes
        public static final int u1f649 = 0x7f080298;

        @DrawableRes
        public static final int u1f64a = 0x7f080299;

        @DrawableRes
        public static final int u1f64f = 0x7f08029a;

        @DrawableRes
        public static final int u1f680 = 0x7f08029b;

        @DrawableRes
        public static final int u1f6ab = 0x7f08029c;

        @DrawableRes
        public static final int u1f6b2 = 0x7f08029d;

        @DrawableRes
        public static final int u1f6bf = 0x7f08029e;

        /**
         * Names sort character by character, not by numeric value. u23f0 follows u1f6bf because
         * '1' sorts before '2', and it takes the next id, 0x7f08029f after 0x7f08029e.
         */
        @DrawableRes
        public static final int u23f0 = 0x7f08029f;

        @DrawableRes
        public static final int u23f3 = 0x7f0802a0;

        /**
         * u2600 follows u23f3 for the same reason ('6' after '3') and takes 0x7f0802a1, one above
         * 0x7f0802a0.
         */
        @DrawableRes
        public static final int u2600 = 0x7f0802a1;

        @DrawableRes
        public static final int u2601 = 0x7f0802a2;

        @DrawableRes
        public static final int u2614 = 0x7f0802a3;

        @DrawableRes
        public static final int u2615 = 0x7f0802a4;

        @DrawableRes
        public static final int u261d = 0x7f0802a5;

        @DrawableRes
        public static final int u263a = 0x7f0802a6;

        @DrawableRes
        public static final int u26a1 = 0x7f0802a7;

        @DrawableRes
        public static final int u26bd = 0x7f0802a8;

        @DrawableRes
        public static final int u26c4 = 0x7f0802a9;

        @DrawableRes
        public static final int u26c5 = 0x7f0802aa;

        @DrawableRes
        public static final int u270a = 0x7f0802ab;

        @DrawableRes
        public static final int u270b = 0x7f0802ac;

        @DrawableRes
        public static final int u270c = 0x7f0802ad;

        @DrawableRes
        public static final int u270f = 0x7f0802ae;

        @DrawableRes
        public static final int u2744 = 0x7f0802af;

        @DrawableRes
        public static final int u2b50 = 0x7f0802b0;

        /**
         * The umeng_ entries come after u2b50 because 'm' sorts after '2'. They continue the same
         * run without a gap, from 0x7f0802b1 through 0x7f0802be.
         */
        @DrawableRes
        public static final int umeng_socialize_back_icon = 0x7f0802b1;

        @DrawableRes
        public static final int umeng_socialize_btn_bg = 0x7f0802b2;

        @DrawableRes
        public static final int umeng_socialize_copy = 0x7f0802b3;

        @DrawableRes
        public static final int umeng_socialize_copyurl = 0x7f0802b4;

        @DrawableRes
        public static final int umeng_socialize_delete = 0x7f0802b5;

        @DrawableRes
        public static final int umeng_socialize_edit_bg = 0x7f0802b6;

        @DrawableRes
        public static final int umeng_socialize_fav = 0x7f0802b7;

        @DrawableRes
        public static final int umeng_socialize_menu_default = 0x7f0802b8;

        @DrawableRes
        public static final int umeng_socialize_more = 0x7f0802b9;

        @DrawableRes
        public static final int umeng_socialize_share_music = 0x7f0802ba;

        @DrawableRes
        public static final int umeng_socialize_share_video = 0x7f0802bb;

        @DrawableRes
        public static final int umeng_socialize_share_web = 0x7f0802bc;

        @DrawableRes
        public static final int umeng_socialize_wechat = 0x7f0802bd;

        @DrawableRes
        public static final int umeng_socialize_wxcircle = 0x7f0802be;

        @DrawableRes
        public static final int unfinished_ico = 0x7f0802bf;

        @DrawableRes
        public static final int white_arrow_down = 0x7f0802c0;

        @DrawableRes
        public static final int white_radius = 0x7f0802c1;

        /**
         * Highest drawable id in this group. An id that the app's resource table does not hold
         * fails only at runtime, with Resources.NotFoundException from lookups such as
         * getDrawable, and not at compile time.
         */
        @DrawableRes
        public static final int woman_ico = 0x7f0802c2;
    }

    /**
     * Dimension ids. Every value has the upper half 0x7f07 and runs from 0x0000 to 0x00c6 without
     * gaps, 0xc6 + 1 = 199 fields in string order of their names. The upper half differs from the
     * drawable group's 0x7f08, so no id here can equal a drawable id above.
     */
    public static final class dimen {

        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f070000;

        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f070001;

        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f070002;

        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f070003;

        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f070004;

        @DimenRes
        public static final int abc_action_bar_elevation_material = 0x7f070005;

        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070006;

        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f070007;

        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f070008;

        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f070009;

        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f07000a;

        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000b;

        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000c;

        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000d;

        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f07000e;

        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f07000f;

        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f070010;

        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f070011;

        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f070012;

        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f070013;

        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f070014;

        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f070015;

        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f070016;

        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f070017;

        @DimenRes
        public static final int abc_control_corner_material = 0x7f070018;

        @DimenRes
        public static final int abc_control_inset_material = 0x7f070019;

        @DimenRes
        public static final int abc_control_padding_material = 0x7f07001a;

        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f07001b;

        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f07001c;

        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f07001d;

        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f07001e;

        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f07001f;

        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f070020;

        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f070021;

        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f070022;

        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f070023;

        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f070024;

        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f070025;

        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f070026;

        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f070027;

        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f070028;

        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f070029;

        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f07002a;

        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f07002b;

        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f07002c;

        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f07002d;

        @DimenRes
        public static final int abc_floating_window_z = 0x7f07002e;

        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f07002f;

        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f070030;

        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f070031;

        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f070032;

        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f070033;

        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f070034;

        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f070035;

        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f070036;

        @DimenRes
        public static final int abc_switch_padding = 0x7f070037;

        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f070038;

        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f070039;

        @DimenRes
        public static final int abc_text_size_button_material = 0x7f07003a;

        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f07003b;

        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f07003c;

        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f07003d;

        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f07003e;

        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f07003f;

        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f070040;

        @DimenRes
        public static final int abc_text_size_large_material = 0x7f070041;

        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f070042;

        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f070043;

        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f070044;

        @DimenRes
        public static final int abc_text_size_small_material = 0x7f070045;

        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f070046;

        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f070047;

        @DimenRes
        public static final int abc_text_size_title_material = 0x7f070048;

        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f070049;

        /**
         * activity_ sorts after every abc_ name because 'b' comes before 'c' at the second letter.
         * So activity_horizontal_margin takes 0x4a, right after
         * abc_text_size_title_material_toolbar at 0x49.
         */
        @DimenRes
        public static final int activity_horizontal_margin = 0x7f07004a;

        @DimenRes
        public static final int activity_vertical_margin = 0x7f07004b;

        @DimenRes
        public static final int alphabet_size = 0x7f07004c;

        @DimenRes
        public static final int appbar_padding_top = 0x7f07004d;

        @DimenRes
        public static final int cardview_compat_inset_shadow = 0x7f07004e;

        @DimenRes
        public static final int cardview_default_elevation = 0x7f07004f;

        @DimenRes
        public static final int cardview_default_radius = 0x7f070050;

        @DimenRes
        public static final int circular_progress_border = 0x7f070051;

        @DimenRes
        public static final int def_height = 0x7f070052;

        @DimenRes
        public static final int design_appbar_elevation = 0x7f070053;

        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f070054;

        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f070055;

        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f070056;

        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f070057;

        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f070058;

        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f070059;

        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f07005a;

        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f07005b;

        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f07005c;

        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f07005d;

        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f07005e;

        @DimenRes
        public static final int design_fab_border_width = 0x7f07005f;

        @DimenRes
        public static final int design_fab_elevation = 0x7f070060;

        @DimenRes
        public static final int design_fab_image_size = 0x7f070061;

        @DimenRes
        public static final int design_fab_size_mini = 0x7f070062;

        @DimenRes
        public static final int design_fab_size_normal = 0x7f070063;

        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f070064;

        @DimenRes
        public static final int design_navigation_elevation = 0x7f070065;

        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f070066;

        @DimenRes
        public static final int design_navigation_icon_size = 0x7f070067;

        @DimenRes
        public static final int design_navigation_max_width = 0x7f070068;

        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f070069;

        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f07006a;

        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f07006b;

        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f07006c;

        @DimenRes
        public static final int design_snackbar_elevation = 0x7f07006d;

        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f07006e;

        @DimenRes
        public static final int design_snackbar_max_width = 0x7f07006f;

        @DimenRes
        public static final int design_snackbar_min_width = 0x7f070070;

        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f070071;

        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f070072;

        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f070073;

        @DimenRes
        public static final int design_snackbar_text_size = 0x7f070074;

        @DimenRes
        public static final int design_tab_max_width = 0x7f070075;

        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f070076;

        @DimenRes
        public static final int design_tab_text_size = 0x7f070077;

        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f070078;

        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f070079;

        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f07007a;

        /**
         * String order again: dp_10 (0x7b) comes before dp_4 (0x7c) and dp_40 (0x7d) because '1'
         * sorts before '4'. The digits in a name play no part in its id.
         */
        @DimenRes
        public static final int dp_10 = 0x7f07007b;

        @DimenRes
        public static final int dp_4 = 0x7f07007c;

        @DimenRes
        public static final int dp_40 = 0x7f07007d;

        @DimenRes
        public static final int dp_72 = 0x7f07007e;

        @DimenRes
        public static final int fab_margin = 0x7f07007f;

        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f070080;

        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f070081;

        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f070082;

        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f070083;

        @DimenRes
        public static final int hint_alpha_material_light = 0x7f070084;

        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f070085;

        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f070086;

        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070087;

        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070088;

        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f070089;

        @DimenRes
        public static final int md_action_corner_radius = 0x7f07008a;

        @DimenRes
        public static final int md_bg_corner_radius = 0x7f07008b;

        @DimenRes
        public static final int md_button_frame_vertical_padding = 0x7f07008c;

        @DimenRes
        public static final int md_button_height = 0x7f07008d;

        @DimenRes
        public static final int md_button_inset_horizontal = 0x7f07008e;

        @DimenRes
        public static final int md_button_inset_vertical = 0x7f07008f;

        @DimenRes
        public static final int md_button_min_width = 0x7f070090;

        @DimenRes
        public static final int md_button_padding_frame_side = 0x7f070091;

        @DimenRes
        public static final int md_button_padding_horizontal = 0x7f070092;

        @DimenRes
        public static final int md_button_padding_horizontal_internalexternal = 0x7f070093;

        @DimenRes
        public static final int md_button_padding_vertical = 0x7f070094;

        @DimenRes
        public static final int md_button_textpadding_horizontal = 0x7f070095;

        @DimenRes
        public static final int md_button_textsize = 0x7f070096;

        @DimenRes
        public static final int md_content_padding_bottom = 0x7f070097;

        @DimenRes
        public static final int md_content_padding_top = 0x7f070098;

        @DimenRes
        public static final int md_content_textsize = 0x7f070099;

        @DimenRes
        public static final int md_dialog_frame_margin = 0x7f07009a;

        @DimenRes
        public static final int md_dialog_horizontal_margin = 0x7f07009b;

        @DimenRes
        public static final int md_dialog_max_width = 0x7f07009c;

        @DimenRes
        public static final int md_dialog_vertical_margin = 0x7f07009d;

        @DimenRes
        public static final int md_divider_height = 0x7f07009e;

        @DimenRes
        public static final int md_icon_margin = 0x7f07009f;

        @DimenRes
        public static final int md_icon_max_size = 0x7f0700a0;

        @DimenRes
        public static final int md_listitem_control_margin = 0x7f0700a1;

        @DimenRes
        public static final int md_listitem_height = 0x7f0700a2;

        @DimenRes
        public static final int md_listitem_margin_left = 0x7f0700a3;

        @DimenRes
        public static final int md_listitem_textsize = 0x7f0700a4;

        @DimenRes
        public static final int md_listitem_vertical_margin = 0x7f0700a5;

        @DimenRes
        public static final int md_listitem_vertical_margin_choice = 0x7f0700a6;

        @DimenRes
        public static final int md_neutral_button_margin = 0x7f0700a7;

        @DimenRes
        public static final int md_notitle_vertical_padding = 0x7f0700a8;

        @DimenRes
        public static final int md_notitle_vertical_padding_more = 0x7f0700a9;

        @DimenRes
        public static final int md_simplelistitem_padding_top = 0x7f0700aa;

        @DimenRes
        public static final int md_title_frame_margin_bottom = 0x7f0700ab;

        @DimenRes
        public static final int md_title_frame_margin_bottom_less = 0x7f0700ac;

        @DimenRes
        public static final int md_title_textsize = 0x7f0700ad;

        @DimenRes
        public static final int notification_action_icon_size = 0x7f0700ae;

        @DimenRes
        public static final int notification_action_text_size = 0x7f0700af;

        @DimenRes
        public static final int notification_big_circle_margin = 0x7f0700b0;

        @DimenRes
        public static final int notification_content_margin_start = 0x7f0700b1;

        @DimenRes
        public static final int notification_large_icon_height = 0x7f0700b2;

        @DimenRes
        public static final int notification_large_icon_width = 0x7f0700b3;

        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f0700b4;

        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f0700b5;

        @DimenRes
        public static final int notification_right_icon_size = 0x7f0700b6;

        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f0700b7;

        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f0700b8;

        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f0700b9;

        @DimenRes
        public static final int notification_subtext_size = 0x7f0700ba;

        @DimenRes
        public static final int notification_top_pad = 0x7f0700bb;

        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f0700bc;

        @DimenRes
        public static final int rc_conversation_item_data_size = 0x7f0700bd;

        @DimenRes
        public static final int rc_conversation_item_name_size = 0x7f0700be;

        @DimenRes
        public static final int rc_conversation_item_time_size = 0x7f0700bf;

        @DimenRes
        public static final int rc_extension_board_height = 0x7f0700c0;

        @DimenRes
        public static final int rc_popup_dialog_distance_to_edge = 0x7f0700c1;

        /**
         * The same rule places sp_12, sp_14 and sp_16 at 0xc2, 0xc3 and 0xc4. They sit directly
         * after the rc_ entries because 's' sorts after 'r'.
         */
        @DimenRes
        public static final int sp_12 = 0x7f0700c2;

        @DimenRes
        public static final int sp_14 = 0x7f0700c3;

        @DimenRes
        public static final int sp_16 = 0x7f0700c4;

        @DimenRes
        public static final int umeng_socialize_pad_window_height = 0x7f0700c5;

        /**
         * Highest dimen id in this group, 0x7f0700c6. A read through getDimension or a similar
         * method with an id the resource table does not hold throws Resources.NotFoundException at
         * runtime.
         */
        @DimenRes
        public static final int umeng_socialize_pad_window_width = 0x7f0700c6;
    }
}
