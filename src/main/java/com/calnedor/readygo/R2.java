package com.calnedor.readygo;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Resource ids for this package as compile-time constants. Each field is a static final int with a
 * literal value, so it can appear in annotation arguments and switch case labels. javac also
 * copies the value into every class that reads it, so a caller compiled against an older value
 * keeps that value until it is recompiled. The numbers must therefore match the ids in the
 * packaged resource table exactly. A mismatched value either names a different resource or makes
 * the lookup throw Resources.NotFoundException. Within each nested class the values are
 * consecutive and follow the ASCII order of the field names, so adding a name by hand means
 * renumbering every later entry of that type.
 */
public final class R2 {
  /**
   * String ids all share the prefix 0x7f10, and the low 16 bits are the entry index. For example
   * rc_notice_data_is_loading = 0x7f100118 is entry 0x0118 (280), and weChat_btn_name = 0x7f1001d0
   * is entry 0x01d0 (464). That gives 0x1d0 - 0x118 + 1 = 185 consecutive entries here. The int is
   * only a key, and the text itself comes from Context.getString or Resources.getString.
   */
  public static final class string {
    @StringRes
    public static final int rc_notice_data_is_loading=0x7f100118;

    @StringRes
    public static final int rc_notice_disconnect=0x7f100119;

    @StringRes
    public static final int rc_notice_download_fail=0x7f10011a;

    @StringRes
    public static final int rc_notice_enter_chatroom=0x7f10011b;

    @StringRes
    public static final int rc_notice_input_conversation_error=0x7f10011c;

    @StringRes
    public static final int rc_notice_load_data_fail=0x7f10011d;

    @StringRes
    public static final int rc_notice_network_unavailable=0x7f10011e;

    @StringRes
    public static final int rc_notice_select_one_picture_at_last=0x7f10011f;

    @StringRes
    public static final int rc_notice_tick=0x7f100120;

    @StringRes
    public static final int rc_notification_new_msg=0x7f100121;

    @StringRes
    public static final int rc_notification_new_plural_msg=0x7f100122;

    @StringRes
    public static final int rc_notification_ticker_text=0x7f100123;

    @StringRes
    public static final int rc_other_is_sharing_location=0x7f100124;

    @StringRes
    public static final int rc_others_are_sharing_location=0x7f100125;

    @StringRes
    public static final int rc_permission_camera=0x7f100126;

    @StringRes
    public static final int rc_permission_grant_needed=0x7f100127;

    @StringRes
    public static final int rc_permission_microphone=0x7f100128;

    @StringRes
    public static final int rc_permission_microphone_and_camera=0x7f100129;

    @StringRes
    public static final int rc_picprev_origin=0x7f10012a;

    @StringRes
    public static final int rc_picprev_origin_size=0x7f10012b;

    @StringRes
    public static final int rc_picprev_select=0x7f10012c;

    @StringRes
    public static final int rc_picsel_catalog_allpic=0x7f10012d;

    @StringRes
    public static final int rc_picsel_catalog_number=0x7f10012e;

    @StringRes
    public static final int rc_picsel_pictype=0x7f10012f;

    @StringRes
    public static final int rc_picsel_selected_max=0x7f100130;

    @StringRes
    public static final int rc_picsel_take_picture=0x7f100131;

    @StringRes
    public static final int rc_picsel_toolbar=0x7f100132;

    @StringRes
    public static final int rc_picsel_toolbar_preview=0x7f100133;

    @StringRes
    public static final int rc_picsel_toolbar_preview_num=0x7f100134;

    @StringRes
    public static final int rc_picsel_toolbar_send=0x7f100135;

    @StringRes
    public static final int rc_picsel_toolbar_send_num=0x7f100136;

    @StringRes
    public static final int rc_plugin_image=0x7f100137;

    @StringRes
    public static final int rc_plugin_location=0x7f100138;

    @StringRes
    public static final int rc_plugin_location_message=0x7f100139;

    @StringRes
    public static final int rc_plugin_location_sharing=0x7f10013a;

    @StringRes
    public static final int rc_plugins_camera=0x7f10013b;

    @StringRes
    public static final int rc_plugins_files=0x7f10013c;

    @StringRes
    public static final int rc_plugins_image=0x7f10013d;

    @StringRes
    public static final int rc_plugins_location=0x7f10013e;

    @StringRes
    public static final int rc_plugins_voip=0x7f10013f;

    @StringRes
    public static final int rc_pub_service_info_account=0x7f100140;

    @StringRes
    public static final int rc_pub_service_info_description=0x7f100141;

    @StringRes
    public static final int rc_pub_service_info_enter=0x7f100142;

    @StringRes
    public static final int rc_pub_service_info_follow=0x7f100143;

    @StringRes
    public static final int rc_pub_service_info_unfollow=0x7f100144;

    @StringRes
    public static final int rc_quit_custom_service=0x7f100145;

    @StringRes
    public static final int rc_read_all=0x7f100146;

    @StringRes
    public static final int rc_read_receipt_status=0x7f100147;

    @StringRes
    public static final int rc_real_time_exit_notification=0x7f100148;

    @StringRes
    public static final int rc_real_time_join_notification=0x7f100149;

    @StringRes
    public static final int rc_real_time_location_sharing=0x7f10014a;

    @StringRes
    public static final int rc_real_time_location_summary=0x7f10014b;

    @StringRes
    public static final int rc_recall_failed=0x7f10014c;

    @StringRes
    public static final int rc_recalled_a_message=0x7f10014d;

    @StringRes
    public static final int rc_rejected_by_blacklist_prompt=0x7f10014e;

    @StringRes
    public static final int rc_saturday_format=0x7f10014f;

    @StringRes
    public static final int rc_save_picture=0x7f100150;

    @StringRes
    public static final int rc_save_picture_at=0x7f100151;

    @StringRes
    public static final int rc_search=0x7f100152;

    @StringRes
    public static final int rc_send_format=0x7f100153;

    @StringRes
    public static final int rc_setting_clear_msg_fail=0x7f100154;

    @StringRes
    public static final int rc_setting_clear_msg_name=0x7f100155;

    @StringRes
    public static final int rc_setting_clear_msg_prompt=0x7f100156;

    @StringRes
    public static final int rc_setting_clear_msg_success=0x7f100157;

    @StringRes
    public static final int rc_setting_conversation_notify=0x7f100158;

    @StringRes
    public static final int rc_setting_conversation_notify_fail=0x7f100159;

    @StringRes
    public static final int rc_setting_get_conversation_notify_fail=0x7f10015a;

    @StringRes
    public static final int rc_setting_name=0x7f10015b;

    @StringRes
    public static final int rc_setting_set_top=0x7f10015c;

    @StringRes
    public static final int rc_setting_set_top_fail=0x7f10015d;

    @StringRes
    public static final int rc_src_file_not_found=0x7f10015e;

    @StringRes
    public static final int rc_sunsay_format=0x7f10015f;

    @StringRes
    public static final int rc_thuresday_format=0x7f100160;

    @StringRes
    public static final int rc_tuesday_format=0x7f100161;

    @StringRes
    public static final int rc_user_recalled_message=0x7f100162;

    @StringRes
    public static final int rc_voice_cancel=0x7f100163;

    @StringRes
    public static final int rc_voice_dialog_cancel_send=0x7f100164;

    @StringRes
    public static final int rc_voice_dialog_swipe=0x7f100165;

    @StringRes
    public static final int rc_voice_dialog_time_short=0x7f100166;

    @StringRes
    public static final int rc_voice_failure=0x7f100167;

    @StringRes
    public static final int rc_voice_rec=0x7f100168;

    @StringRes
    public static final int rc_voice_short=0x7f100169;

    @StringRes
    public static final int rc_voip_cpu_error=0x7f10016a;

    @StringRes
    public static final int rc_waiting=0x7f10016b;

    @StringRes
    public static final int rc_wednesday_format=0x7f10016c;

    @StringRes
    public static final int rc_year_format=0x7f10016d;

    @StringRes
    public static final int rc_yes=0x7f10016e;

    @StringRes
    public static final int rc_yesterday_format=0x7f10016f;

    @StringRes
    public static final int rc_you_are_sharing_location=0x7f100170;

    @StringRes
    public static final int rc_you_recalled_a_message=0x7f100171;

    @StringRes
    public static final int register_btn_name=0x7f100172;

    @StringRes
    public static final int search_menu_title=0x7f100173;

    @StringRes
    public static final int section_format=0x7f100174;

    @StringRes
    public static final int select_complete=0x7f100175;

    @StringRes
    public static final int select_limit=0x7f100176;

    @StringRes
    public static final int setting=0x7f100177;

    /**
     * A name that is a prefix of another sorts first. So settingPassword_hint_name takes
     * 0x7f100178, right after setting at 0x7f100177.
     */
    @StringRes
    public static final int settingPassword_hint_name=0x7f100178;

    @StringRes
    public static final int settingPassword_text_name=0x7f100179;

    @StringRes
    public static final int show_camera=0x7f10017a;

    @StringRes
    public static final int show_contact=0x7f10017b;

    @StringRes
    public static final int show_contacts=0x7f10017c;

    @StringRes
    public static final int status_bar_notification_info_overflow=0x7f10017d;

    /**
     * The str... names follow status_bar_notification_info_overflow because their third character
     * 'r' (0x72) sorts after 'a' (0x61). Their uppercase letters come later in the name and do not
     * affect this position.
     */
    @StringRes
    public static final int strNetworkTipsCancelBtn=0x7f10017e;

    @StringRes
    public static final int strNetworkTipsConfirmBtn=0x7f10017f;

    @StringRes
    public static final int strNetworkTipsMessage=0x7f100180;

    @StringRes
    public static final int strNetworkTipsTitle=0x7f100181;

    @StringRes
    public static final int strNotificationClickToContinue=0x7f100182;

    @StringRes
    public static final int strNotificationClickToInstall=0x7f100183;

    @StringRes
    public static final int strNotificationClickToRetry=0x7f100184;

    @StringRes
    public static final int strNotificationClickToView=0x7f100185;

    @StringRes
    public static final int strNotificationDownloadError=0x7f100186;

    @StringRes
    public static final int strNotificationDownloadSucc=0x7f100187;

    @StringRes
    public static final int strNotificationDownloading=0x7f100188;

    @StringRes
    public static final int strNotificationHaveNewVersion=0x7f100189;

    @StringRes
    public static final int strToastCheckUpgradeError=0x7f10018a;

    @StringRes
    public static final int strToastCheckingUpgrade=0x7f10018b;

    @StringRes
    public static final int strToastYourAreTheLatestVersion=0x7f10018c;

    @StringRes
    public static final int strUpgradeDialogCancelBtn=0x7f10018d;

    @StringRes
    public static final int strUpgradeDialogContinueBtn=0x7f10018e;

    @StringRes
    public static final int strUpgradeDialogFeatureLabel=0x7f10018f;

    @StringRes
    public static final int strUpgradeDialogFileSizeLabel=0x7f100190;

    @StringRes
    public static final int strUpgradeDialogInstallBtn=0x7f100191;

    @StringRes
    public static final int strUpgradeDialogRetryBtn=0x7f100192;

    @StringRes
    public static final int strUpgradeDialogUpdateTimeLabel=0x7f100193;

    @StringRes
    public static final int strUpgradeDialogUpgradeBtn=0x7f100194;

    @StringRes
    public static final int strUpgradeDialogVersionLabel=0x7f100195;

    /**
     * telephoneNumber_hint_name and telephoneNumber_text_name (0x7f100196, 0x7f100197) come before
     * telephone_text_name (0x7f100198) because 'N' is 0x4E and '_' is 0x5F in ASCII.
     */
    @StringRes
    public static final int telephoneNumber_hint_name=0x7f100196;

    @StringRes
    public static final int telephoneNumber_text_name=0x7f100197;

    @StringRes
    public static final int telephone_text_name=0x7f100198;

    @StringRes
    public static final int times_name=0x7f100199;

    @StringRes
    public static final int title_activity_bottom_nav=0x7f10019a;

    @StringRes
    public static final int title_activity_complete_tab=0x7f10019b;

    @StringRes
    public static final int title_dashboard=0x7f10019c;

    @StringRes
    public static final int title_home=0x7f10019d;

    @StringRes
    public static final int title_notifications=0x7f10019e;

    @StringRes
    public static final int tray__authority=0x7f10019f;

    @StringRes
    public static final int umeng_example_home_btn_plus=0x7f1001a0;

    @StringRes
    public static final int umeng_socialize_cancel_btn_str=0x7f1001a1;

    @StringRes
    public static final int umeng_socialize_content_hint=0x7f1001a2;

    @StringRes
    public static final int umeng_socialize_female=0x7f1001a3;

    @StringRes
    public static final int umeng_socialize_mail=0x7f1001a4;

    @StringRes
    public static final int umeng_socialize_male=0x7f1001a5;

    @StringRes
    public static final int umeng_socialize_send_btn_str=0x7f1001a6;

    @StringRes
    public static final int umeng_socialize_share=0x7f1001a7;

    @StringRes
    public static final int umeng_socialize_sina=0x7f1001a8;

    @StringRes
    public static final int umeng_socialize_sms=0x7f1001a9;

    @StringRes
    public static final int umeng_socialize_text_add_custom_platform=0x7f1001aa;

    @StringRes
    public static final int umeng_socialize_text_alipay_key=0x7f1001ab;

    @StringRes
    public static final int umeng_socialize_text_dingding_key=0x7f1001ac;

    @StringRes
    public static final int umeng_socialize_text_douban_key=0x7f1001ad;

    @StringRes
    public static final int umeng_socialize_text_dropbox_key=0x7f1001ae;

    @StringRes
    public static final int umeng_socialize_text_evernote_key=0x7f1001af;

    @StringRes
    public static final int umeng_socialize_text_facebook_key=0x7f1001b0;

    @StringRes
    public static final int umeng_socialize_text_facebookmessager_key=0x7f1001b1;

    @StringRes
    public static final int umeng_socialize_text_flickr_key=0x7f1001b2;

    @StringRes
    public static final int umeng_socialize_text_foursquare_key=0x7f1001b3;

    @StringRes
    public static final int umeng_socialize_text_googleplus_key=0x7f1001b4;

    @StringRes
    public static final int umeng_socialize_text_instagram_key=0x7f1001b5;

    @StringRes
    public static final int umeng_socialize_text_kakao_key=0x7f1001b6;

    @StringRes
    public static final int umeng_socialize_text_laiwangdynamic_key=0x7f1001b7;

    @StringRes
    public static final int umeng_socialize_text_line_key=0x7f1001b8;

    @StringRes
    public static final int umeng_socialize_text_linkedin_key=0x7f1001b9;

    @StringRes
    public static final int umeng_socialize_text_more_key=0x7f1001ba;

    @StringRes
    public static final int umeng_socialize_text_pinterest_key=0x7f1001bb;

    @StringRes
    public static final int umeng_socialize_text_pocket_key=0x7f1001bc;

    @StringRes
    public static final int umeng_socialize_text_qq_key=0x7f1001bd;

    @StringRes
    public static final int umeng_socialize_text_qq_zone_key=0x7f1001be;

    @StringRes
    public static final int umeng_socialize_text_renren_key=0x7f1001bf;

    @StringRes
    public static final int umeng_socialize_text_sina_key=0x7f1001c0;

    @StringRes
    public static final int umeng_socialize_text_tencent_key=0x7f1001c1;

    @StringRes
    public static final int umeng_socialize_text_tumblr_key=0x7f1001c2;

    @StringRes
    public static final int umeng_socialize_text_twitter_key=0x7f1001c3;

    @StringRes
    public static final int umeng_socialize_text_vkontakte_key=0x7f1001c4;

    @StringRes
    public static final int umeng_socialize_text_waitting_share=0x7f1001c5;

    @StringRes
    public static final int umeng_socialize_text_weixin_circle_key=0x7f1001c6;

    @StringRes
    public static final int umeng_socialize_text_weixin_fav_key=0x7f1001c7;

    @StringRes
    public static final int umeng_socialize_text_weixin_key=0x7f1001c8;

    @StringRes
    public static final int umeng_socialize_text_wenxin_fav=0x7f1001c9;

    @StringRes
    public static final int umeng_socialize_text_whatsapp_key=0x7f1001ca;

    @StringRes
    public static final int umeng_socialize_text_ydnote_key=0x7f1001cb;

    @StringRes
    public static final int umeng_socialize_text_yixin_key=0x7f1001cc;

    @StringRes
    public static final int umeng_socialize_text_yixincircle_key=0x7f1001cd;

    @StringRes
    public static final int uploadImage_text_name=0x7f1001ce;

    @StringRes
    public static final int verificationCode_text_name=0x7f1001cf;

    @StringRes
    public static final int weChat_btn_name=0x7f1001d0;
  }

  /**
   * Integer ids share the prefix 0x7f0a and run from entry 0x0000 to 0x0010, 17 entries. Each
   * constant is the id of an integer resource, not the integer itself. rc_image_quality,
   * rc_message_recall_interval and the *_duration entries must be read through
   * Resources.getInteger(id). Used directly as a quality or a duration, rc_image_quality would
   * give 0x7f0a000c = 2131361804.
   */
  public static final class integer {
    @IntegerRes
    public static final int abc_config_activityDefaultDur=0x7f0a0000;

    @IntegerRes
    public static final int abc_config_activityShortDur=0x7f0a0001;

    @IntegerRes
    public static final int app_bar_elevation_anim_duration=0x7f0a0002;

    @IntegerRes
    public static final int bottom_sheet_slide_duration=0x7f0a0003;

    @IntegerRes
    public static final int cancel_button_image_alpha=0x7f0a0004;

    @IntegerRes
    public static final int design_snackbar_text_max_lines=0x7f0a0005;

    @IntegerRes
    public static final int hide_password_duration=0x7f0a0006;

    @IntegerRes
    public static final int rc_audio_encoding_bit_rate=0x7f0a0007;

    @IntegerRes
    public static final int rc_chatroom_first_pull_message_count=0x7f0a0008;

    @IntegerRes
    public static final int rc_custom_service_evaluation_interval=0x7f0a0009;

    @IntegerRes
    public static final int rc_extension_emoji_count_per_page=0x7f0a000a;

    @IntegerRes
    public static final int rc_extension_plugin_count_per_page=0x7f0a000b;

    @IntegerRes
    public static final int rc_image_quality=0x7f0a000c;

    @IntegerRes
    public static final int rc_image_size=0x7f0a000d;

    @IntegerRes
    public static final int rc_message_recall_interval=0x7f0a000e;

    @IntegerRes
    public static final int show_password_duration=0x7f0a000f;

    @IntegerRes
    public static final int status_bar_notification_info_maxnum=0x7f0a0010;
  }

  /**
   * View ids share the prefix 0x7f09 and run from entry 0x0000
   * (BaseQuickAdapter_databinding_support) to 0x0050 (campRanking_right_button), 81 entries. There
   * is one constant per name for the whole package. Every layout that declares the same id name,
   * such as back or btn_ok, therefore resolves to the same number. If one view tree holds two
   * views with the same id, which one findViewById returns depends on traversal order.
   */
  public static final class id {
    /**
     * Names starting with an uppercase letter sort first because 'A'-'Z' (0x41-0x5A) come before
     * 'a' (0x61). So BaseQuickAdapter_databinding_support through TOS_btn take entries
     * 0x0000-0x000c, ahead of account at 0x7f09000d.
     */
    @IdRes
    public static final int BaseQuickAdapter_databinding_support=0x7f090000;

    @IdRes
    public static final int BaseQuickAdapter_dragging_support=0x7f090001;

    @IdRes
    public static final int BaseQuickAdapter_swiping_support=0x7f090002;

    @IdRes
    public static final int BaseQuickAdapter_viewholder_support=0x7f090003;

    @IdRes
    public static final int C=0x7f090004;

    @IdRes
    public static final int CE=0x7f090005;

    @IdRes
    public static final int DBTextView=0x7f090006;

    @IdRes
    public static final int EC=0x7f090007;

    @IdRes
    public static final int GroupLayout=0x7f090008;

    @IdRes
    public static final int RegisterGroupLayout=0x7f090009;

    @IdRes
    public static final int SC=0x7f09000a;

    @IdRes
    public static final int SCE=0x7f09000b;

    @IdRes
    public static final int TOS_btn=0x7f09000c;

    @IdRes
    public static final int account=0x7f09000d;

    @IdRes
    public static final int action0=0x7f09000e;

    @IdRes
    public static final int action_bar=0x7f09000f;

    @IdRes
    public static final int action_bar_activity_content=0x7f090010;

    @IdRes
    public static final int action_bar_container=0x7f090011;

    @IdRes
    public static final int action_bar_root=0x7f090012;

    @IdRes
    public static final int action_bar_spinner=0x7f090013;

    @IdRes
    public static final int action_bar_subtitle=0x7f090014;

    @IdRes
    public static final int action_bar_title=0x7f090015;

    @IdRes
    public static final int action_container=0x7f090016;

    @IdRes
    public static final int action_context_bar=0x7f090017;

    @IdRes
    public static final int action_divider=0x7f090018;

    @IdRes
    public static final int action_image=0x7f090019;

    @IdRes
    public static final int action_menu_divider=0x7f09001a;

    @IdRes
    public static final int action_menu_presenter=0x7f09001b;

    @IdRes
    public static final int action_mode_bar=0x7f09001c;

    @IdRes
    public static final int action_mode_bar_stub=0x7f09001d;

    @IdRes
    public static final int action_mode_close_button=0x7f09001e;

    @IdRes
    public static final int action_settings=0x7f09001f;

    @IdRes
    public static final int action_text=0x7f090020;

    @IdRes
    public static final int actions=0x7f090021;

    @IdRes
    public static final int activity_chooser_view_content=0x7f090022;

    @IdRes
    public static final int add=0x7f090023;

    @IdRes
    public static final int alertTitle=0x7f090024;

    @IdRes
    public static final int all=0x7f090025;

    @IdRes
    public static final int always=0x7f090026;

    @IdRes
    public static final int auto=0x7f090027;

    @IdRes
    public static final int back=0x7f090028;

    @IdRes
    public static final int background=0x7f090029;

    @IdRes
    public static final int badgeTextView=0x7f09002a;

    @IdRes
    public static final int bannerContainer=0x7f09002b;

    @IdRes
    public static final int bannerTitle=0x7f09002c;

    @IdRes
    public static final int bannerViewPager=0x7f09002d;

    @IdRes
    public static final int banner_webView=0x7f09002e;

    @IdRes
    public static final int banner_web_progressBar=0x7f09002f;

    @IdRes
    public static final int basic=0x7f090030;

    @IdRes
    public static final int beginning=0x7f090031;

    @IdRes
    public static final int below_section_mark=0x7f090032;

    @IdRes
    public static final int bestRecord_content_cell=0x7f090033;

    @IdRes
    public static final int bestRecord_imageView_cell=0x7f090034;

    @IdRes
    public static final int bestRecord_recyclerView=0x7f090035;

    @IdRes
    public static final int bestRecord_title_cell=0x7f090036;

    @IdRes
    public static final int big_pic=0x7f090037;

    @IdRes
    public static final int bottom=0x7f090038;

    @IdRes
    public static final int bottom_bar=0x7f090039;

    @IdRes
    public static final int bottom_navigation=0x7f09003a;

    @IdRes
    public static final int bottom_sides=0x7f09003b;

    @IdRes
    public static final int btn_back=0x7f09003c;

    @IdRes
    public static final int btn_del=0x7f09003d;

    @IdRes
    public static final int btn_dir=0x7f09003e;

    @IdRes
    public static final int btn_ok=0x7f09003f;

    @IdRes
    public static final int btn_preview=0x7f090040;

    @IdRes
    public static final int buttonPanel=0x7f090041;

    @IdRes
    public static final int button_capture=0x7f090042;

    @IdRes
    public static final int camera=0x7f090043;

    @IdRes
    public static final int camera_mask=0x7f090044;

    @IdRes
    public static final int camera_preview=0x7f090045;

    @IdRes
    public static final int campDetailFrameLayout=0x7f090046;

    @IdRes
    public static final int campDetail_coach_ico_imageView=0x7f090047;

    @IdRes
    public static final int campDetail_coach_nickName_textView=0x7f090048;

    @IdRes
    public static final int campDynamic_SwipeRefreshLayout=0x7f090049;

    @IdRes
    public static final int campDynamic_recyclerView=0x7f09004a;

    @IdRes
    public static final int campRanking_SwipeRefreshLayout=0x7f09004b;

    @IdRes
    public static final int campRanking_calendarView=0x7f09004c;

    @IdRes
    public static final int campRanking_date_button=0x7f09004d;

    @IdRes
    public static final int campRanking_left_button=0x7f09004e;

    @IdRes
    public static final int campRanking_recyclerView=0x7f09004f;

    @IdRes
    public static final int campRanking_right_button=0x7f090050;
  }
}
