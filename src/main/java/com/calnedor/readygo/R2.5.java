package com.calnedor.readygo;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Resource ids held as compile-time constants, one nested class per resource type. Each field is a
 * static final int with a literal value, so it can appear in annotation arguments and switch case
 * labels. The compiler also copies the value into every class that reads it, so changing a value
 * here has no effect on already compiled callers until they are rebuilt. Every value follows the
 * Android id layout 0xPPTTEEEE: a package byte, a type byte and an entry index. An id is only
 * meaningful while it equals the id the app's compiled resource table holds for the same name. A
 * stale value resolves to whatever resource sits at that slot, or fails lookup with
 * Resources.NotFoundException if the slot is empty. The resource compiler assigns type bytes per
 * build, so the type bytes seen below are not fixed mappings. No two fields in one class share a
 * value. A duplicate would make two names denote one resource, and a switch using both as case
 * labels would not compile.
 */
public final class R2 {

    /**
     * Attribute ids, with type byte 0x03 here: 2130968576 is 0x7F030000. The 53 entries run
     * without gaps from 2130968576 to 2130968628, so each value is 2130968576 plus its entry
     * index.
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 2130968582;
        @AttrRes
        public static final int actionBarItemBackground = 2130968583;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968584;
        @AttrRes
        public static final int actionBarSize = 2130968585;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968586;
        @AttrRes
        public static final int actionBarStyle = 2130968587;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968588;
        @AttrRes
        public static final int actionBarTabStyle = 2130968589;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968590;
        @AttrRes
        public static final int actionBarTheme = 2130968591;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968592;
        @AttrRes
        public static final int actionButtonStyle = 2130968593;
        @AttrRes
        public static final int actionDropDownStyle = 2130968594;
        @AttrRes
        public static final int actionLayout = 2130968595;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968596;
        @AttrRes
        public static final int actionMenuTextColor = 2130968597;
        @AttrRes
        public static final int actionModeBackground = 2130968598;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968599;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968600;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968601;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968602;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968603;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968604;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968605;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968606;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968607;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968608;
        @AttrRes
        public static final int actionModeStyle = 2130968609;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968610;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968611;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968612;
        @AttrRes
        public static final int actionProviderClass = 2130968613;
        @AttrRes
        public static final int actionViewClass = 2130968614;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968615;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968616;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968617;
        @AttrRes
        public static final int alertDialogStyle = 2130968618;
        @AttrRes
        public static final int alertDialogTheme = 2130968619;
        @AttrRes
        public static final int allowStacking = 2130968620;
        @AttrRes
        public static final int alpha = 2130968621;
        @AttrRes
        public static final int arcProgressStyle = 2130968622;
        @AttrRes
        public static final int arc_angle = 2130968623;
        @AttrRes
        public static final int arc_bottom_text = 2130968624;
        @AttrRes
        public static final int arc_bottom_text_size = 2130968625;
        @AttrRes
        public static final int arc_finished_color = 2130968626;
        @AttrRes
        public static final int arc_max = 2130968627;
        /**
         * This is the highest attribute id: 2130968628 - 2130968576 = 52 = 0x34, giving
         * 0x7F030034.
         */
        @AttrRes
        public static final int arc_progress = 2130968628;
        /**
         * These six hold the lowest attribute values, 2130968576 to 2130968581 (entries 0 to 5),
         * even though they are declared last. Declaration order never affects the values, so a new
         * entry's value must come from the resource table, not from its position in this list.
         */
        @AttrRes
        public static final int RCCornerRadius  = 2130968576;
        @AttrRes
        public static final int RCDefDrawable  = 2130968577;
        @AttrRes
        public static final int RCMask  = 2130968578;
        @AttrRes
        public static final int RCMinShortSideSize  = 2130968579;
        @AttrRes
        public static final int RCShape  = 2130968580;
        @AttrRes
        public static final int RCStyle  = 2130968581;
    }

    /**
     * Color ids, with type byte 0x05: 2131099648 is 0x7F050000. The 207 entries are contiguous and
     * ascend in declaration order up to 2131099854. A value here names a color resource, not an
     * ARGB color. It must go through a resource lookup such as Resources.getColor before it is
     * used for drawing; passed straight to a method expecting a color int, it would be taken as an
     * arbitrary color.
     */
    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099649;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099650;
        @ColorRes
        public static final int abc_btn_colored_text_material = 2131099651;
        @ColorRes
        public static final int abc_color_highlight_material = 2131099652;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099653;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099654;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099655;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099656;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099657;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099658;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131099659;
        @ColorRes
        public static final int abc_search_url_text = 2131099660;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131099661;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099662;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131099663;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099664;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099665;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099666;
        @ColorRes
        public static final int abc_tint_default = 2131099667;
        @ColorRes
        public static final int abc_tint_edittext = 2131099668;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099669;
        @ColorRes
        public static final int abc_tint_spinner = 2131099670;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2131099671;
        @ColorRes
        public static final int abc_tint_switch_track = 2131099672;
        @ColorRes
        public static final int accent_material_dark = 2131099673;
        @ColorRes
        public static final int accent_material_light = 2131099674;
        @ColorRes
        public static final int background_floating_material_dark = 2131099675;
        @ColorRes
        public static final int background_floating_material_light = 2131099676;
        @ColorRes
        public static final int background_material_dark = 2131099677;
        @ColorRes
        public static final int background_material_light = 2131099678;
        @ColorRes
        public static final int black = 2131099679;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099680;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099681;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099682;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099683;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131099684;
        @ColorRes
        public static final int bright_foreground_material_light = 2131099685;
        @ColorRes
        public static final int button_material_dark = 2131099686;
        @ColorRes
        public static final int button_material_light = 2131099687;
        @ColorRes
        public static final int cardview_dark_background = 2131099688;
        @ColorRes
        public static final int cardview_light_background = 2131099689;
        @ColorRes
        public static final int cardview_shadow_end_color = 2131099690;
        @ColorRes
        public static final int cardview_shadow_start_color = 2131099691;
        @ColorRes
        public static final int check_bg = 2131099692;
        @ColorRes
        public static final int colorAccent = 2131099693;
        @ColorRes
        public static final int colorPrimary = 2131099694;
        @ColorRes
        public static final int colorPrimaryDark = 2131099695;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 2131099696;
        @ColorRes
        public static final int design_error = 2131099697;
        @ColorRes
        public static final int design_fab_shadow_end_color = 2131099698;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131099699;
        @ColorRes
        public static final int design_fab_shadow_start_color = 2131099700;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131099701;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131099702;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131099703;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131099704;
        @ColorRes
        public static final int design_snackbar_background_color = 2131099705;
        @ColorRes
        public static final int design_textinput_error_color_dark = 2131099706;
        @ColorRes
        public static final int design_textinput_error_color_light = 2131099707;
        @ColorRes
        public static final int design_tint_password_toggle = 2131099708;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099709;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099710;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131099711;
        @ColorRes
        public static final int dim_foreground_material_light = 2131099712;
        @ColorRes
        public static final int drop_down_selected = 2131099713;
        @ColorRes
        public static final int drop_down_unselected = 2131099714;
        @ColorRes
        public static final int duopaoBlack = 2131099715;
        @ColorRes
        public static final int duopaoGray = 2131099716;
        @ColorRes
        public static final int duopaoLightGray = 2131099717;
        @ColorRes
        public static final int duopaoRed = 2131099718;
        @ColorRes
        public static final int fastRun = 2131099719;
        @ColorRes
        public static final int foreground_material_dark = 2131099720;
        @ColorRes
        public static final int foreground_material_light = 2131099721;
        @ColorRes
        public static final int gray = 2131099722;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131099723;
        @ColorRes
        public static final int highlighted_text_material_light = 2131099724;
        @ColorRes
        public static final int hwpush_bgcolor = 2131099725;
        @ColorRes
        public static final int hwpush_black = 2131099726;
        @ColorRes
        public static final int hwpush_black_color = 2131099727;
        @ColorRes
        public static final int hwpush_bt_txt_nor = 2131099728;
        @ColorRes
        public static final int hwpush_select_color = 2131099729;
        @ColorRes
        public static final int hwpush_text_color_history_url = 2131099730;
        @ColorRes
        public static final int hwpush_text_color_snapshot_title = 2131099731;
        @ColorRes
        public static final int hwpush_white = 2131099732;
        @ColorRes
        public static final int kprogresshud_default_color = 2131099733;
        @ColorRes
        public static final int kprogresshud_grey_color = 2131099734;
        @ColorRes
        public static final int mask_color = 2131099735;
        @ColorRes
        public static final int material_blue_grey_800 = 2131099736;
        @ColorRes
        public static final int material_blue_grey_900 = 2131099737;
        @ColorRes
        public static final int material_blue_grey_950 = 2131099738;
        @ColorRes
        public static final int material_deep_teal_200 = 2131099739;
        @ColorRes
        public static final int material_deep_teal_500 = 2131099740;
        @ColorRes
        public static final int material_grey_100 = 2131099741;
        @ColorRes
        public static final int material_grey_300 = 2131099742;
        @ColorRes
        public static final int material_grey_50 = 2131099743;
        @ColorRes
        public static final int material_grey_600 = 2131099744;
        @ColorRes
        public static final int material_grey_800 = 2131099745;
        @ColorRes
        public static final int material_grey_850 = 2131099746;
        @ColorRes
        public static final int material_grey_900 = 2131099747;
        @ColorRes
        public static final int mcv_text_date_dark = 2131099748;
        @ColorRes
        public static final int mcv_text_date_light = 2131099749;
        @ColorRes
        public static final int md_btn_selected = 2131099750;
        @ColorRes
        public static final int md_btn_selected_dark = 2131099751;
        @ColorRes
        public static final int md_divider_black = 2131099752;
        @ColorRes
        public static final int md_divider_white = 2131099753;
        @ColorRes
        public static final int md_edittext_error = 2131099754;
        @ColorRes
        public static final int md_material_blue_600 = 2131099755;
        @ColorRes
        public static final int md_material_blue_800 = 2131099756;
        @ColorRes
        public static final int midRun = 2131099757;
        @ColorRes
        public static final int midSlowRun = 2131099758;
        @ColorRes
        public static final int notification_action_color_filter = 2131099759;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099760;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099761;
        @ColorRes
        public static final int primary_dark_material_dark = 2131099762;
        @ColorRes
        public static final int primary_dark_material_light = 2131099763;
        @ColorRes
        public static final int primary_material_dark = 2131099764;
        @ColorRes
        public static final int primary_material_light = 2131099765;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131099766;
        @ColorRes
        public static final int primary_text_default_material_light = 2131099767;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131099768;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131099769;
        @ColorRes
        public static final int rc_ad_file_list_no_select_file_text_state = 2131099770;
        @ColorRes
        public static final int rc_ad_file_list_select_file_text_state = 2131099771;
        @ColorRes
        public static final int rc_conversation_list_divider_color = 2131099772;
        @ColorRes
        public static final int rc_conversation_top_bg = 2131099773;
        @ColorRes
        public static final int rc_divider_color = 2131099774;
        @ColorRes
        public static final int rc_divider_line = 2131099775;
        @ColorRes
        public static final int rc_draft_color = 2131099776;
        @ColorRes
        public static final int rc_emoji_grid_item_bg = 2131099777;
        @ColorRes
        public static final int rc_extension_normal = 2131099778;
        @ColorRes
        public static final int rc_input_bg = 2131099779;
        @ColorRes
        public static final int rc_input_gap_color = 2131099780;
        @ColorRes
        public static final int rc_location_text = 2131099781;
        @ColorRes
        public static final int rc_main_theme = 2131099782;
        @ColorRes
        public static final int rc_mentioned_color = 2131099783;
        @ColorRes
        public static final int rc_message_user_name = 2131099784;
        @ColorRes
        public static final int rc_normal_bg = 2131099785;
        @ColorRes
        public static final int rc_notice_normal = 2131099786;
        @ColorRes
        public static final int rc_notice_text = 2131099787;
        @ColorRes
        public static final int rc_notice_warning = 2131099788;
        @ColorRes
        public static final int rc_notification_bg = 2131099789;
        @ColorRes
        public static final int rc_picprev_toolbar_transparent = 2131099790;
        @ColorRes
        public static final int rc_picsel_catalog_shadow = 2131099791;
        @ColorRes
        public static final int rc_picsel_grid_mask = 2131099792;
        @ColorRes
        public static final int rc_picsel_grid_mask_pressed = 2131099793;
        @ColorRes
        public static final int rc_picsel_toolbar = 2131099794;
        @ColorRes
        public static final int rc_picsel_toolbar_send_disable = 2131099795;
        @ColorRes
        public static final int rc_picsel_toolbar_send_normal = 2131099796;
        @ColorRes
        public static final int rc_picsel_toolbar_send_pressed = 2131099797;
        @ColorRes
        public static final int rc_picsel_toolbar_send_text_disable = 2131099798;
        @ColorRes
        public static final int rc_picsel_toolbar_send_text_normal = 2131099799;
        @ColorRes
        public static final int rc_picsel_toolbar_transparent = 2131099800;
        @ColorRes
        public static final int rc_plugins_bg = 2131099801;
        @ColorRes
        public static final int rc_popup_dialog_list_divider_color = 2131099802;
        @ColorRes
        public static final int rc_popup_dialog_prompt_cancel_color = 2131099803;
        @ColorRes
        public static final int rc_popup_dialog_prompt_clear_color = 2131099804;
        @ColorRes
        public static final int rc_popup_dialog_prompt_ok_color = 2131099805;
        @ColorRes
        public static final int rc_popup_dialog_text_color = 2131099806;
        @ColorRes
        public static final int rc_read_receipt_status = 2131099807;
        @ColorRes
        public static final int rc_text_color_primary = 2131099808;
        @ColorRes
        public static final int rc_text_color_primary_inverse = 2131099809;
        @ColorRes
        public static final int rc_text_color_secondary = 2131099810;
        @ColorRes
        public static final int rc_text_color_tertiary = 2131099811;
        @ColorRes
        public static final int rc_text_voice = 2131099812;
        @ColorRes
        public static final int rc_voice_cancel = 2131099813;
        @ColorRes
        public static final int rc_voice_color = 2131099814;
        @ColorRes
        public static final int rc_voice_color_left = 2131099815;
        @ColorRes
        public static final int rc_voice_color_right = 2131099816;
        @ColorRes
        public static final int rc_web_progress_bar = 2131099817;
        @ColorRes
        public static final int rest = 2131099818;
        @ColorRes
        public static final int ripple_material_dark = 2131099819;
        @ColorRes
        public static final int ripple_material_light = 2131099820;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099821;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131099822;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099823;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131099824;
        @ColorRes
        public static final int slowRun = 2131099825;
        @ColorRes
        public static final int status_bar = 2131099826;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099827;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099828;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131099829;
        @ColorRes
        public static final int switch_thumb_material_light = 2131099830;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099831;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099832;
        @ColorRes
        public static final int theme_body = 2131099833;
        @ColorRes
        public static final int top_bar = 2131099834;
        @ColorRes
        public static final int transparent = 2131099835;
        @ColorRes
        public static final int umeng_socialize_color_group = 2131099836;
        @ColorRes
        public static final int umeng_socialize_comments_bg = 2131099837;
        @ColorRes
        public static final int umeng_socialize_divider = 2131099838;
        @ColorRes
        public static final int umeng_socialize_edit_bg = 2131099839;
        @ColorRes
        public static final int umeng_socialize_grid_divider_line = 2131099840;
        @ColorRes
        public static final int umeng_socialize_list_item_bgcolor = 2131099841;
        @ColorRes
        public static final int umeng_socialize_list_item_textcolor = 2131099842;
        @ColorRes
        public static final int umeng_socialize_shareactivity = 2131099843;
        @ColorRes
        public static final int umeng_socialize_shareactivitydefault = 2131099844;
        @ColorRes
        public static final int umeng_socialize_text_friends_list = 2131099845;
        @ColorRes
        public static final int umeng_socialize_text_share_content = 2131099846;
        @ColorRes
        public static final int umeng_socialize_text_time = 2131099847;
        @ColorRes
        public static final int umeng_socialize_text_title = 2131099848;
        @ColorRes
        public static final int umeng_socialize_text_ucenter = 2131099849;
        @ColorRes
        public static final int umeng_socialize_ucenter_bg = 2131099850;
        @ColorRes
        public static final int umeng_socialize_web_bg = 2131099851;
        @ColorRes
        public static final int un_press_color = 2131099852;
        @ColorRes
        public static final int walk = 2131099853;
        /**
         * This is the last color entry: 2131099854 - 2131099648 = 206 = 0xCE, giving 0x7F0500CE.
         */
        @ColorRes
        public static final int white = 2131099854;
    }

    /**
     * Bool ids, with type byte 0x04: 2131034112 is 0x7F040000. The 15 entries run without gaps to
     * 2131034126 (entry 14). The flag itself lives in the bool resource and may differ by device
     * configuration, so it is read at runtime through Resources.getBoolean. The id is never the
     * flag: every id here is nonzero, and testing it directly would always look true.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034112;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034113;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034114;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034115;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034116;
        @BoolRes
        public static final int md_is_tablet = 2131034117;
        @BoolRes
        public static final int rc_enable_mentioned_message = 2131034118;
        @BoolRes
        public static final int rc_enable_message_recall = 2131034119;
        @BoolRes
        public static final int rc_enable_sync_read_status = 2131034120;
        @BoolRes
        public static final int rc_extension_history = 2131034121;
        @BoolRes
        public static final int rc_is_show_warning_notification = 2131034122;
        @BoolRes
        public static final int rc_play_audio_continuous = 2131034123;
        @BoolRes
        public static final int rc_read_receipt = 2131034124;
        @BoolRes
        public static final int rc_stop_custom_service_when_quit = 2131034125;
        @BoolRes
        public static final int rc_typing_status = 2131034126;
    }
}
