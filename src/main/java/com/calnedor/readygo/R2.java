/*
 * Holds the package's resource ids as plain int constants in eight nested holders: string,
 * integer, id, drawable, dimen, attr, color and bool. Nothing here runs code. A caller reads a
 * field and passes it to a platform lookup such as Resources.getString, getInteger,
 * getDimensionPixelSize, getColor or getBoolean, a drawable getter, a theme attribute query or
 * findViewById, and that lookup resolves the number against the packaged table. The holders share
 * no mutable state and can be read in any order. The support annotation on each field only lets
 * lint warn when an id from one holder is passed where another resource type is expected; the
 * compiled value is the same without it.
 */
package com.calnedor.readygo;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.DimenRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Resource ids for this package as compile-time constants, one nested class per resource type.
 * Each field is a static final int with a literal value, so it can appear in annotation arguments
 * and switch case labels. javac also copies the value into every class that reads it, so a caller
 * compiled against an older value keeps that value until it is recompiled. The outer class and the
 * nested classes are final and hold no instance state.
 *
 * Every value follows the Android id layout 0xPPTTEEEE: a package byte, a type byte and an entry
 * index. The resource compiler assigns type bytes per build, so the type bytes seen below are not
 * fixed mappings. The numbers must match the ids in the packaged resource table exactly. A
 * mismatched value either names a different resource or makes the lookup throw
 * Resources.NotFoundException if the slot is empty. Within each nested class the values rise with
 * the ASCII order of the field names, so adding a name by hand means renumbering every later entry
 * of that type. No two fields in one class share a value: a duplicate would make two names denote
 * one resource, and a switch using both as case labels would not compile.
 */
public final class R2 {
  /**
   * String ids carry type byte 0x10 and run from entry 0x118 at the first field to 0x1d0 at the
   * last; 0x1d0 - 0x118 + 1 = 185, which equals the number of fields declared, so the run steps by
   * one with no hole. A string id becomes text only through a lookup such as Context.getString or
   * TextView.setText(int). Handing it to String.valueOf or to + concatenation yields the decimal
   * number instead, for example 2131755288 for the first field, not the message.
   */
  public static final class string {
    /**
     * Worked split of this value: 0x7f100118 is package 0x7f, type 0x10 and entry 0x0118, which is
     * 280. The 280 is a slot index in the string table, not a length or a message code, so
     * comparing two string ids numerically only tells which name sorts first.
     */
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

    /**
     * The rc_notification_ names follow the rc_notice_ names because the two spellings first
     * differ at 'c' (0x63) versus 'f' (0x66). So rc_notification_new_msg takes 0x121, one past
     * rc_notice_tick at 0x120.
     */
    @StringRes
    public static final int rc_notification_new_msg=0x7f100121;

    /**
     * This name sorts after rc_notification_new_msg because 'm' (0x6d) comes before 'p' (0x70) at
     * the first differing character, which gives it 0x122. A name inserted between the two, such
     * as one starting rc_notification_new_n, would push this field and the strings after it up by
     * one.
     */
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

    /**
     * A name that extends another by a suffix sorts right after it. rc_permission_microphone is
     * 0x128 and rc_permission_microphone_and_camera is 0x129, because the shorter string is a
     * prefix of the longer one.
     */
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

    /**
     * The color holder has a field with this same name, 2131099794 (0x7F060092). At runtime the
     * two cannot clash, because their type bytes, 0x10 and 0x06, differ. In source, on-demand
     * static imports of both holders make the bare name ambiguous, so qualify it as
     * R2.string.rc_picsel_toolbar.
     */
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

    /**
     * The rc_plugins_ entries come after the rc_plugin_ entries because at the first differing
     * character '_' (0x5f) is lower than 's' (0x73). rc_plugin_location_sharing ends that group at
     * 0x13a, and this field starts the next one at 0x13b.
     */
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

    /**
     * rc_saturday_format (0x14f) comes before rc_save_picture (0x150): the names share rc_sa and
     * then differ at 't' (0x74) versus 'v' (0x76). The weekday format names therefore do not sit
     * together; they are spread from 0x14f to 0x16c by spelling, so no arithmetic on one of them
     * reaches another.
     */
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

    /**
     * The name is matched exactly as spelled, character for character. Its slot 0x15f follows
     * rc_src_file_not_found (0x15e) because, after rc_s, 'r' (0x72) sorts below 'u' (0x75).
     */
    @StringRes
    public static final int rc_sunsay_format=0x7f10015f;

    @StringRes
    public static final int rc_thuresday_format=0x7f100160;

    @StringRes
    public static final int rc_tuesday_format=0x7f100161;

    @StringRes
    public static final int rc_user_recalled_message=0x7f100162;

    /**
     * The color holder also declares this name, as 2131099813 (0x7F0600A5). Choose the holder that
     * matches the getter: getString for this id, getColor for the other.
     */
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

    /**
     * rc_yes (0x16e) sorts before rc_yesterday_format (0x16f) because it is a prefix of it.
     * rc_year_format (0x16d) comes before both, since after rc_ye the letter 'a' is below 's'.
     */
    @StringRes
    public static final int rc_yes=0x7f10016e;

    @StringRes
    public static final int rc_yesterday_format=0x7f10016f;

    @StringRes
    public static final int rc_you_are_sharing_location=0x7f100170;

    @StringRes
    public static final int rc_you_recalled_a_message=0x7f100171;

    /**
     * This is the first name after the rc_ group. "re" follows "rc" because 'e' (0x65) is above
     * 'c' (0x63), so this entry takes 0x172, one past rc_you_recalled_a_message at 0x171.
     */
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

    /**
     * setting (0x177) comes before settingPassword_hint_name (0x178) because it is that name's
     * prefix. Within the settingPassword_ pair, hint (0x178) comes before text (0x179).
     */
    @StringRes
    public static final int setting=0x7f100177;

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

    /**
     * The integer holder has status_bar_notification_info_maxnum with its own id, 0x7f0a0010. The
     * two names share a prefix but name separate resources of separate types, read with getString
     * and getInteger respectively.
     */
    @StringRes
    public static final int status_bar_notification_info_overflow=0x7f10017d;

    /**
     * Capital letters inside a name sort by their ASCII code, which is below every lowercase
     * letter. strNetwork names precede strNotification names because at the fifth character 'e' is
     * below 'o'. The strToast and strUpgrade names follow, since 'T' (0x54) and 'U' (0x55) are
     * above 'N' (0x4e). Within strNetworkTips, Cancel, Confirm, Message and Title run from 0x17e
     * to 0x181.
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

    /**
     * strNotificationDownloading (0x188) comes after strNotificationDownloadError (0x186) and
     * strNotificationDownloadSucc (0x187). After Download the next characters are 'E' (0x45), 'S'
     * (0x53) and 'i' (0x69), so the capitals sort first.
     */
    @StringRes
    public static final int strNotificationDownloading=0x7f100188;

    @StringRes
    public static final int strNotificationHaveNewVersion=0x7f100189;

    @StringRes
    public static final int strToastCheckUpgradeError=0x7f10018a;

    /**
     * strToastCheckingUpgrade (0x18b) follows strToastCheckUpgradeError (0x18a). After
     * strToastCheck the next characters are 'U' (0x55) and 'i' (0x69), and the capital is lower.
     */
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
     * The telephoneNumber_ names (0x196, 0x197) come before telephone_text_name (0x198) because
     * 'N' (0x4e) is below '_' (0x5f). A name spelled telephone_number_ would instead sort between
     * telephoneNumber_text_name and telephone_text_name and take 0x198, shifting
     * telephone_text_name and everything after it by one.
     */
    @StringRes
    public static final int telephoneNumber_hint_name=0x7f100196;

    @StringRes
    public static final int telephoneNumber_text_name=0x7f100197;

    @StringRes
    public static final int telephone_text_name=0x7f100198;

    @StringRes
    public static final int times_name=0x7f100199;

    /**
     * This field (0x19a) follows times_name (0x199): both start with ti, and then 'm' (0x6d) is
     * below 't' (0x74). The title_ names continue through title_notifications at 0x19e.
     */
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

    /**
     * The doubled underscore is part of the name. The field sorts after title_notifications
     * (0x19e) because at the second letter 'r' (0x72) is above 'i' (0x69), and it takes 0x19f.
     */
    @StringRes
    public static final int tray__authority=0x7f10019f;

    /**
     * This field opens a block of 46 names with one shared prefix, from 0x1a0 to 0x1cd (0x1cd -
     * 0x1a0 + 1 = 46). Inside the block, digits and underscores sort below lowercase letters, so a
     * key name sorts ahead of a longer name that continues with a letter after the same stem.
     */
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

    /**
     * 'p' (0x70) is above 'm' (0x6d), so uploadImage_text_name (0x1ce) follows the block that ends
     * at 0x1cd. verificationCode_text_name comes next at 0x1cf.
     */
    @StringRes
    public static final int uploadImage_text_name=0x7f1001ce;

    @StringRes
    public static final int verificationCode_text_name=0x7f1001cf;

    /**
     * This is the last string entry, 0x1d0 (464). A new name sorting after it would take
     * 0x7f1001d1; a name sorting anywhere earlier would move this field, and every field between
     * the two, up by one.
     */
    @StringRes
    public static final int weChat_btn_name=0x7f1001d0;
  }

  /**
   * Integer ids carry type byte 0x0a and run from entry 0 to 0x10 in single steps, 17 fields. The
   * number a caller wants comes from Resources.getInteger(id); the id itself is a large positive
   * int. Passing getInteger's result straight to TextView.setText(int) would make it be treated as
   * a string id, so convert it with String.valueOf before display.
   */
  public static final class integer {
    /**
     * Entry 0 of this holder. 0x7f0a0000 equals 2130706432 + 10 × 65536 = 2131361792: the package
     * byte in the top eight bits plus the type byte shifted left by 16.
     */
    @IntegerRes
    public static final int abc_config_activityDefaultDur=0x7f0a0000;

    @IntegerRes
    public static final int abc_config_activityShortDur=0x7f0a0001;

    @IntegerRes
    public static final int app_bar_elevation_anim_duration=0x7f0a0002;

    @IntegerRes
    public static final int bottom_sheet_slide_duration=0x7f0a0003;

    /**
     * The id 0x7f0a0004 is a slot number. An alpha for a View or a Paint has to come from
     * getInteger, because the id itself lies far outside the 0–255 range that Paint.setAlpha
     * accepts.
     */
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

    /**
     * The id's entry is 12 (0x0c); the quality number itself is whatever getInteger returns.
     * rc_image_quality sorts before rc_image_size (0x0d) because 'q' is below 's'.
     */
    @IntegerRes
    public static final int rc_image_quality=0x7f0a000c;

    @IntegerRes
    public static final int rc_image_size=0x7f0a000d;

    @IntegerRes
    public static final int rc_message_recall_interval=0x7f0a000e;

    /**
     * show_password_duration (0x0f) and hide_password_duration (0x06) form a pair by name but sit
     * nine slots apart, because spelling alone decides position.
     */
    @IntegerRes
    public static final int show_password_duration=0x7f0a000f;

    /**
     * This is the last integer entry. 0x10 is 16, so the ids cover entries 0 through 16, which is
     * 17 fields with no gap.
     */
    @IntegerRes
    public static final int status_bar_notification_info_maxnum=0x7f0a0010;
  }

  /**
   * View ids share the prefix 0x7f09 and run from entry 0x0000
   * (BaseQuickAdapter_databinding_support) to 0x0185 (md_title), 390 entries, then from 0x02b4
   * (screen) to 0x0395 (writeDataToDBBtn), 226 entries. There
   * is one constant per name for the whole package. Every layout that declares the same id name,
   * such as back or btn_ok, therefore resolves to the same number. If one view tree holds two
   * views with the same id, which one findViewById returns depends on traversal order.
   */
  public static final class id {
    /**
     * Names that start with a capital take the first entries, 0x00 to 0x0c, because 'A'–'Z'
     * (0x41–0x5a) sort below 'a' (0x61). The first lowercase name, account, follows at 0x0d. In
     * decimal this first id is 2131296256, and the four BaseQuickAdapter_ names fill entries 0 to
     * 3.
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

    /**
     * TOS_btn (0x0c) is the last name that starts with a capital; account at 0x0d is the first
     * lowercase one. Under ASCII order, a lowercase name cannot land among the capitalised ones.
     */
    @IdRes
    public static final int TOS_btn=0x7f09000c;

    @IdRes
    public static final int account=0x7f09000d;

    /**
     * action0 (0x0e) comes before action_bar (0x0f) because the digit '0' (0x30) is below '_'
     * (0x5f). Digits sort before underscores, and underscores sort before lowercase letters.
     */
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

    /**
     * actions (0x21) comes after the action_ names, which end with action_text at 0x20, because
     * '_' (0x5f) is below 's' (0x73).
     */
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

    /**
     * findViewById returns null when the current view tree holds no view with id 0x7f090028. A
     * caller that uses the result directly then throws NullPointerException.
     */
    @IdRes
    public static final int back=0x7f090028;

    /**
     * The attr holder has a field with the same name, 2130968639 (0x7F04003F). The view id here,
     * 0x7f090029, differs in both type byte and entry, so neither can stand in for the other; name
     * the holder explicitly when both are in scope.
     */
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

    /**
     * Case still matters after the underscore. campDynamic_SwipeRefreshLayout (0x49) sorts ahead
     * of campDynamic_recyclerView (0x4a) because 'S' (0x53) is below 'r' (0x72). The same rule
     * orders the campRanking_ and campStudents_ names that follow.
     */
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
    /**
     * From here on the declarations put spaces around =. Java ignores the spacing, and the values
     * keep the one-step sequence: campRanking_right_button is 0x50, and this field is 0x51.
     */
    @IdRes
    public static final int campStudents_SwipeRefreshLayout = 0x7f090051;
    @IdRes
    public static final int campStudents_button = 0x7f090052;
    @IdRes
    public static final int campStudents_recyclerView = 0x7f090053;
    /**
     * campTabLayout (0x54) follows the campStudents_ names and comes before the camp_ names. 'T'
     * (0x54) sorts above 'S' (0x53) but below '_' (0x5f).
     */
    @IdRes
    public static final int campTabLayout = 0x7f090054;
    /**
     * camp_cell_ImageView (0x55) comes first among the camp_cell_ names because its capital 'I'
     * sorts below the lowercase letters that start the others.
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
    /**
     * This is a view id, 0x7f090073, not Gravity.CENTER (17). Passing it to setGravity would set
     * unrelated flag bits. The same applies to bottom, top, left, start, center_horizontal and
     * center_vertical in this holder.
     */
    @IdRes
    public static final int center = 0x7f090073;
    /**
     * center_crop, center_inside and fit_center through fit_xy are ints in this holder.
     * ImageView.setScaleType takes an ImageView.ScaleType enum, so passing any of them there does
     * not compile.
     */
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
    /**
     * compare_heartRate_button (0x81) comes before compare_speed_button (0x82) because 'h' is
     * below 's'. The complete names follow them, since "compa" is below "compl", and
     * completeRunFrameLayout and completeRunTabLayout (0x83, 0x84) lead that group because 'R'
     * (0x52) is below '_'.
     */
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
    /**
     * The heart-rate labels run fastRun, midRun, midSlowRun, plan_linearLayout, rest, slowRun and
     * walk (0x8b to 0x91). The complete_speed_ labels start at 0x99, but
     * complete_speed_hide_textView takes 0x9a, so the offset from a heart-rate field to its speed
     * partner is 0x0e for fastRun and 0x0f from midRun on. An index computed for one set cannot be
     * reused for the other.
     */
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
    /**
     * complete_map (0x93) comes before complete_map_hide_textView (0x94) because it is that name's
     * prefix. The complete_map_ names after it are ordered by their next letters h, s, s, t and t,
     * with section before session because 'c' is below 's'.
     */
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
    /**
     * constraintLayout (0xa3) comes before constraintLayout2 through constraintLayout8 (0xa4 to
     * 0xaa). With one-digit suffixes ASCII order matches numeric order; that stops holding once a
     * two-digit suffix appears, as the imageView names show.
     */
    @IdRes
    public static final int constraintLayout = 0x7f0900a3;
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
    /**
     * fastRun_button (0xcd) comes before fastRun_edit (0xce) because 'b' is below 'e'. The
     * slowRun_ and veryFastRun_ pairs repeat this button-then-edit order, and each pair sits
     * wherever its own spelling places it.
     */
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
    /**
     * Weekday ids are spread by spelling: friday is 0xdb, sunday 0x2f9, thursday 0x358, tuesday
     * 0x370 and wednesday 0x38f. Code that maps a day to its view has to list these constants one
     * by one; the gaps between them are irregular, so adding an offset to one does not reach
     * another.
     */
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
    /**
     * heartRateLineChart (0xe3), heartRatePlanChart (0xe4), heartRateTabItem (0xe5) and
     * heartRateTrueChart (0xe6) are ordered by the capital after heartRate, with Tab before True
     * since 'a' is below 'r'. heart_connect_button (0xe7) follows because 'R' (0x52) is below '_'
     * (0x5f).
     */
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
    /**
     * The names from historyContent_textView (0xe8) to historyTraining_camp_swipeRefreshLayout
     * (0xef) all come before history_session_title (0xf0), because a capital right after "history"
     * sorts below '_'.
     */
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
    /**
     * home (0xf1), homeAsUp (0xf2) and home_SwipeRefreshLayout (0xf3): the bare name comes first,
     * then 'A' (0x41) before '_' (0x5f). Within home_, the capital S comes before the lowercase
     * names that start at 0xf4.
     */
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
     * This field opens a run of 38 names with one shared prefix, from 0x103 to 0x128. Its
     * _bottom_bar ending sorts before the _bottombar_ names that follow (0x104 to 0x109) because
     * '_' (0x5f) is below 'b' (0x62).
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
     * Number suffixes are compared as characters, not as numbers. imageView1 is 0x12e, imageView10
     * to imageView17 take 0x12f to 0x136, and imageView2 only comes next at 0x137. Adding
     * imageView18 would take 0x137 and push imageView2 through imageView9, and every later id in
     * this run, up by one.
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
    /**
     * imageView9 (0x13e) closes the imageView group. image_layout (0x13f) follows because, after
     * "image", 'V' (0x56) sorts below '_' (0x5f).
     */
    @IdRes
    public static final int imageView9 = 0x7f09013e;
    @IdRes
    public static final int image_layout = 0x7f09013f;
    /**
     * inDoor_imageView (0x140) comes before inOutDoor_switch (0x141) because 'D' (0x44) is below
     * 'O' (0x4f). index_total (0x142) comes after both because its third letter, 'd', is
     * lowercase.
     */
    @IdRes
    public static final int inDoor_imageView = 0x7f090140;
    @IdRes
    public static final int inOutDoor_switch = 0x7f090141;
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
    /**
     * A view id can also serve as a key for View.setTag(int, Object) and getTag(int). setTag
     * throws IllegalArgumentException for a key whose top byte is below 2, and 0x7f passes that
     * check. A key used this way does not need a view that carries the id.
     */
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
    /**
     * load_more_load_end_view (0x15e) and load_more_load_fail_view (0x15f) sort before
     * load_more_loading_view (0x160). After load_more_load the next characters are '_' (0x5f) and
     * 'i' (0x69).
     */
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
    /**
     * Despite the name, this is view id 0x7f090173, which is 2131296627.
     * ViewGroup.LayoutParams.MATCH_PARENT is -1 and WRAP_CONTENT is -2, so passing this constant
     * as a width or height asks for an exact size of 2131296627 pixels.
     */
    @IdRes
    public static final int match_parent = 0x7f090173;
    @IdRes
    public static final int matrix = 0x7f090174;
    @IdRes
    public static final int max_heartRate_textView = 0x7f090175;
    @IdRes
    public static final int mcv_pager = 0x7f090176;
    /**
     * The letters after Default order this trio: Negative, Neutral and Positive take 0x177 to
     * 0x179, with Neg before Neu because 'g' is below 'u'.
     */
    @IdRes
    public static final int md_buttonDefaultNegative = 0x7f090177;
    @IdRes
    public static final int md_buttonDefaultNeutral = 0x7f090178;
    @IdRes
    public static final int md_buttonDefaultPositive = 0x7f090179;
    @IdRes
    public static final int md_content = 0x7f09017a;
    /**
     * md_content (0x17a) comes before md_contentListViewFrame, md_contentRecyclerView and
     * md_contentScrollView (0x17b to 0x17d) because it is their prefix; L, R and S then order the
     * three.
     */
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
    /**
     * md_root (0x184) sorts before md_title because 'r' (0x72) is below 't' (0x74).
     */
    @IdRes
    public static final int md_root = 0x7f090184;
    /**
     * md_title ends the first run of this holder at 0x7f090185. Under the pattern above, a new
     * name that sorts after md_title would take 0x7f090186. A new name that sorts before it would
     * shift md_title and every field between the two.
     */
    @IdRes
    public static final int md_title = 0x7f090185;

    /**
     * screen takes 0x2b4, which is 0x12f (303) slots past md_title's 0x185 rather than one. The
     * one-step pattern that links neighbouring fields elsewhere does not connect these two, so
     * this value has to be checked against the table on its own. From here the values step by one
     * again up to 0x395.
     */
    @IdRes
    public static final int screen = 0x7f0902b4;

    @IdRes
    public static final int scroll = 0x7f0902b5;

    /**
     * scroll (0x2b5) comes first because it is a prefix of the rest. scrollIndicatorDown,
     * scrollIndicatorUp and scrollView follow at 0x2b6 to 0x2b8, because their capitals sort below
     * the lowercase 'a' of scrollable (0x2b9).
     */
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
     * session_LinearLayout (0x2c8) comes first among the session_ names because 'L' (0x4c) is
     * below the lowercase first letters of the others: d, i, k, s, s, t, t and w.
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

    /**
     * showCustom, showHome and showTitle take 0x2d6 to 0x2d8 in the order C, H, T. shortcut
     * (0x2d5) comes before them because after "sho" the letter 'r' is below 'w'.
     */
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

    /**
     * smallLabel (0x2dd), small_btn (0x2de) and smallicon (0x2df) show the three kinds of
     * character in order: 'L' (0x4c) below '_' (0x5f) below 'i' (0x69).
     */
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

    /**
     * speedLineChart through speedTrueChart (0x2e6 to 0x2e9) follow the same order as the
     * heartRate chart ids (0xe3 to 0xe6). The two groups are 0x203 apart, so a speed chart id is
     * the matching heartRate id plus 0x203 only while no name sorting between them changes.
     */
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

    /**
     * src_atop, src_in and src_over are view ids here, not PorterDuff.Mode values. PorterDuff.Mode
     * is an enum, so these ints cannot be passed where a mode is expected.
     */
    @IdRes
    public static final int square = 0x7f0902ee;

    @IdRes
    public static final int src_atop = 0x7f0902ef;

    @IdRes
    public static final int src_in = 0x7f0902f0;

    @IdRes
    public static final int src_over = 0x7f0902f1;

    /**
     * start (0x2f2) is a view id. Gravity.START is 0x00800003, and the two numbers are unrelated.
     */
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

    /**
     * text (0x300) and text2 (0x301) come before textSpacerNoButtons (0x302) and textSpacerNoTitle
     * (0x303), because '2' (0x32) is below 'S' (0x53), which is below the 'V' (0x56) of textView
     * (0x304).
     */
    @IdRes
    public static final int text = 0x7f090300;

    @IdRes
    public static final int text2 = 0x7f090301;

    @IdRes
    public static final int textSpacerNoButtons = 0x7f090302;

    @IdRes
    public static final int textSpacerNoTitle = 0x7f090303;

    /**
     * textView (0x304) heads a group of 80 names ending with textView9 at 0x353 (0x353 - 0x304 + 1
     * = 80). The suffixes sort as text, so textView10 through textView19 (0x305 to 0x30e) come
     * before textView2.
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
     * textView2 sits at 0x30f, right after textView19 (0x30e) and before textView20 (0x310). A new
     * textView1 would sort between textView and textView10 and shift textView10 and every later id
     * up by one.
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

    /**
     * textView9 (0x353) is the last of the group, after textView80 (0x352), because '9' is above
     * '8' at the first differing character.
     */
    @IdRes
    public static final int textView9 = 0x7f090353;

    /**
     * text_input_password_toggle (0x354) follows the textView names because '_' (0x5f) is above
     * 'V' (0x56). It comes before textinput_counter (0x355) because '_' is below 'i'.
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

    /**
     * title (0x35a) comes before titleDividerNoCustom (0x35b) and titleView (0x35c) because it is
     * their prefix. title_template (0x35d) follows them because '_' is above the capitals D and V.
     */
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

    /**
     * top (0x360), topPanel (0x361) and then this field at 0x362. The color holder also declares
     * top_bar, as 2131099834 (0x7F0600BA), a separate resource of another type.
     */
    @IdRes
    public static final int top_bar = 0x7f090362;

    @IdRes
    public static final int total_section_frameLayout = 0x7f090363;

    @IdRes
    public static final int total_section_tabLayout = 0x7f090364;

    @IdRes
    public static final int touch_outside = 0x7f090365;

    /**
     * trainingDuration_textView (0x366) and the trainingPlanDetail_ names (0x367, 0x368) come
     * before training_camp_framenLayout (0x369), because the capitals D and P sort below '_'.
     */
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

    /**
     * vertical (0x386) and horizontal (0x102) are view ids. LinearLayout.VERTICAL is 1 and
     * HORIZONTAL is 0, so neither constant here selects an orientation.
     */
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

    /**
     * visible (0x38b) is a view id, while View.VISIBLE is 0. Passing this constant to
     * setVisibility does not request the visible state.
     */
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

    /**
     * wrap_content is id 0x7f090394 and is unrelated to ViewGroup.LayoutParams.WRAP_CONTENT, which
     * is -2.
     */
    @IdRes
    public static final int wrap_content = 0x7f090394;

    /**
     * This is the last id, 0x395 (917). It follows wrap_content (0x394) because after "wr" the
     * letter 'i' (0x69) is above 'a' (0x61). A name sorting after it would take 0x7f090396.
     */
    @IdRes
    public static final int writeDataToDBBtn = 0x7f090395;
  }

  /**
   * All drawable IDs share type byte 0x08. Their entries rise by exactly one per field, in name
   * order, from 0x0006 to 0x0053, which gives 78 fields, and again from u1f615 on. A field placed
   * out of that order, or a gap inside a run, means its value no longer lines up with the resource
   * table.
   */
  public static final class drawable {

    /**
     * First drawable, at entry 6: 0x7f080006 is 2131230726 in decimal.
     * ImageView.setImageResource(id) and ContextCompat.getDrawable(context, id) take the id and
     * load the image; the int itself carries no size or color.
     */
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 0x7f080007;

    @DrawableRes
    public static final int abc_btn_borderless_material = 0x7f080008;

    @DrawableRes
    public static final int abc_btn_check_material = 0x7f080009;

    /**
     * Number suffixes in these names are zero-padded, so character order and numeric order agree:
     * _000 (0x0a) comes before _015 (0x0b), and later _00001 comes before _00012 (0x11, 0x12).
     */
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

    /**
     * The star icons run black_16dp, black_36dp and black_48dp (0x25 to 0x27), then
     * half_black_16dp to half_black_48dp (0x28 to 0x2a). 'b' sorts below 'h', and the two-digit
     * sizes compare digit by digit.
     */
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

    /**
     * Each _dark and _light pair sits side by side with _dark first, because 'd' (0x64) is below
     * 'l' (0x6c); here the pair takes 0x2c and 0x2d.
     */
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

    /**
     * abc_ratingbar_indicator_material (0x3b), abc_ratingbar_material (0x3c) and
     * abc_ratingbar_small_material (0x3d) are ordered by 'i', 'm' and 's' after the shared
     * abc_ratingbar_.
     */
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

    /**
     * abc_seekbar_thumb_material, abc_seekbar_tick_mark_material and abc_seekbar_track_material
     * take 0x43 to 0x45. After the shared 't' their second letters are 'h', 'i' and 'r'.
     */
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

    /**
     * abc_tab_indicator_material (0x4a) comes before abc_tab_indicator_mtrl_alpha (0x4b) because
     * after the shared 'm' the letter 'a' is below 't'.
     */
    @DrawableRes
    public static final int abc_tab_indicator_material = 0x7f08004a;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

    @DrawableRes
    public static final int abc_text_cursor_material = 0x7f08004c;

    /**
     * The six handle drawables run left, middle, right, with dark before light in each pair, at
     * entries 0x4d to 0x52.
     */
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

    /**
     * abc_textfield_activated_mtrl_alpha (0x53) follows the abc_text_select_handle_ names because
     * after abc_text the character 'f' (0x66) is above '_' (0x5f). It is the highest value before
     * the jump to 0x27b.
     */
    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080053;

    /**
     * From u1f615 at 0x027b to woman_ico at 0x02c2 that is 0x2c2 - 0x27b + 1 = 72 fields, one id
     * each, with no gaps and no repeats.
     */
        @DrawableRes
        public static final int u1f615 = 0x7f08027b;

        /**
         * These names are compared as text, digits and letters alike. u1f615, u1f616 and u1f618
         * take 0x27b to 0x27d, and u1f61a takes 0x27e because '8' (0x38) is below 'a' (0x61).
         */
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
         * u23f0 (0x29f) follows u1f6bf (0x29e) because after 'u' the next characters are '2' and
         * '1', and '1' (0x31) is below '2' (0x32). Name length plays no part.
         */
        @DrawableRes
        public static final int u23f0 = 0x7f08029f;

        @DrawableRes
        public static final int u23f3 = 0x7f0802a0;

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

        /**
         * u2b50 (0x2b0) comes after u2744 (0x2af) because 'b' (0x62) is above '7' (0x37). It comes
         * before the names starting "um" at 0x2b1 because '2' is below 'm'.
         */
        @DrawableRes
        public static final int u2b50 = 0x7f0802b0;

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

        /**
         * The color holder declares a field with this same name, as 2131099839 (0x7F0600BF); this
         * drawable is 0x7f0802b6. Name the holder explicitly whenever both are imported
         * statically, because the bare name is then ambiguous.
         */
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

        /**
         * unfinished_ico (0x2bf) follows the "um" names because at the second letter 'n' (0x6e) is
         * above 'm' (0x6d).
         */
        @DrawableRes
        public static final int unfinished_ico = 0x7f0802bf;

        @DrawableRes
        public static final int white_arrow_down = 0x7f0802c0;

        @DrawableRes
        public static final int white_radius = 0x7f0802c1;

        /**
         * This is the last drawable, 0x2c2 (706). white_arrow_down (0x2c0) and white_radius
         * (0x2c1) come before it because after 'w' the letter 'h' is below 'o'. A name sorting
         * after woman_ico would take 0x7f0802c3.
         */
        @DrawableRes
        public static final int woman_ico = 0x7f0802c2;
  }

  /**
   * Dimension ids carry type byte 0x07 and step by one from entry 0 to 0xc6, 199 fields in all.
   * The value is read with Resources.getDimension, which returns float pixels;
   * getDimensionPixelOffset, which truncates; or getDimensionPixelSize, which rounds and keeps a
   * nonzero size at one pixel or more. The id is not the size: dp_10 here is 0x7f07007b, entry
   * 123.
   */
  public static final class dimen {

        /**
         * Entry 0 of this holder. 0x7f070000 is 2131165184 in decimal, which is 2130706432 + 7 ×
         * 65536.
         */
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

        /**
         * The abc_action_button_ names (0x0e to 0x10) follow the abc_action_bar_ names because,
         * comparing "bar" with "button", 'u' (0x75) is above 'a' (0x61).
         */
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

        /**
         * major comes before minor because 'a' is below 'i'. The rule holds in both the fixed
         * height and the fixed width pairs, which fill 0x1b to 0x1e.
         */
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

        /**
         * The body and display sizes use single digits, so body_1 (0x38) and body_2 (0x39), and
         * display_1 to display_4 (0x3c to 0x3f), follow numeric order. button (0x3a) and caption
         * (0x3b) fall between them by their letters.
         */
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
         * activity_horizontal_margin (0x4a) and activity_vertical_margin (0x4b) follow the abc_
         * names because after 'a' the letter 'c' (0x63) is above 'b'.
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
         * Entry 123 (0x7b). The suffixes compare as text, so dp_10 comes before dp_4 (0x7c), dp_40
         * (0x7d) and dp_72 (0x7e). The id does not encode the size; only getDimension and its
         * related methods return it.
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

        /**
         * highlight_alpha_material_colored, _dark and _light take 0x80 to 0x82 in the order c, d,
         * l.
         */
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

        /**
         * The md_ dimensions run from 0x8a to 0xad, which is 0xad - 0x8a + 1 = 36 fields in one
         * unbroken run.
         */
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

        /**
         * md_button_padding_horizontal (0x92) comes before
         * md_button_padding_horizontal_internalexternal (0x93) because it is that name's prefix.
         * md_button_padding_vertical (0x94) follows because 'v' is above 'h'.
         */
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

        /**
         * The rc_ dimensions (0xbd to 0xc1) follow the notification_ names because 'r' is above
         * 'n'.
         */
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
         * sp_12, sp_14 and sp_16 take 0xc2 to 0xc4. Their suffixes have equal length, so text
         * order and numeric order agree.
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
         * This is the last dimension, entry 0xc6 (198). The _height field (0xc5) comes before this
         * _width field because 'h' is below 'w'. A name sorting after it would take 0x7f0700c7.
         */
        @DimenRes
        public static final int umeng_socialize_pad_window_width = 0x7f0700c6;
  }

    /**
     * Attribute ids, with type byte 0x04 here: 2130968576 is 0x7F040000. The 342 entries run
     * without gaps from 2130968576 to 2130968917, so each value is 2130968576 plus its entry
     * index.
     */
  public static final class attr {
        /**
         * Although declared first, this field is entry 6 (2130968582 - 2130968576); the six RC
         * names declared further down hold entries 0 to 5. An attr id names an attribute, not its
         * value. Theme.resolveAttribute(id, typedValue, true) fills a TypedValue and returns false
         * when the theme does not define the attribute.
         */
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
        /**
         * actionViewClass (0x26) comes before activityChooserViewStyle (0x27) because, comparing
         * "actio" with "activ", 'o' (0x6f) is below 'v' (0x76).
         */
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
        /**
         * arcProgressStyle is entry 0x2e (2130968622 - 2130968576 = 46), and arc_angle is 0x2f,
         * because 'P' (0x50) sorts below '_' (0x5f).
         */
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
        /**
         * arc_max is 2130968627, entry 0x33 (51), and arc_progress declared next takes 0x34.
         * Within the arc_ names the order runs angle, bottom_text, bottom_text_size,
         * finished_color, max, progress.
         */
        @AttrRes
        public static final int arc_max = 2130968627;
        /**
         * This is the highest of the first run: 2130968628 - 2130968576 = 52 = 0x34, giving
         * 0x7F040034.
         */
        @AttrRes
        public static final int arc_progress = 2130968628;
        /**
         * Entry 0 of the attr holder, 2130968576 (0x7F040000), even though it is declared after
         * arc_progress. The declared position has no effect on the value, and the capitals R and C
         * sort below every lowercase name. The space before = is ignored by Java.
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
        /**
         * RCStyle is entry 5 (2130968581). The RC names before it are ordered by the letters after
         * RC: Corner, Def, Ma, Mi, Sh, St. The next entry, 6, is actionBarDivider, declared at the
         * top of this class.
         */
        @AttrRes
        public static final int RCStyle  = 2130968581;
        //默认圆环进度的大小
        @AttrRes
        public final static int arc_stroke_width = 2130968629;
        /**
         * Worked example: 2130968629 is 0x7F040035, so the field above this one is entry 0x0035,
         * and arc_suffix_text is 0x7F040036.
         */
        @AttrRes
        public final static int arc_suffix_text = 2130968630;
        /**
         * arc_suffix_text (0x36) comes first because it is a prefix, then arc_suffix_text_padding
         * (0x37), then arc_suffix_text_size (0x38), since 'p' is below 's'.
         */
        @AttrRes
        public final static int arc_suffix_text_padding = 2130968631;
        @AttrRes
        public final static int arc_suffix_text_size = 2130968632;
        /**
         * arc_text_color is 2130968633, entry 0x39. With arc_text_size at 0x3a and
         * arc_unfinished_color at 0x3b, the arc_ group ends.
         */
        @AttrRes
        public final static int arc_text_color = 2130968633;
        //默认中心显示文字的大小
        @AttrRes
        public final static int arc_text_size = 2130968634;
        //默认圆环进度的背景颜色
        @AttrRes
        public final static int arc_unfinished_color = 2130968635;

        /**
         * arrowHeadLength is 2130968636 - 2130968576 = 60 = 0x3c. It follows arc_unfinished_color
         * because at the third letter 'r' is above 'c'.
         */
        @AttrRes
        public final static int arrowHeadLength = 2130968636;
        @AttrRes
        public final static int arrowShaftLength = 2130968637;
        @AttrRes
        public final static int autoCompleteTextViewStyle = 2130968638;
        /**
         * The id holder also has background, at 0x7f090029; this attr is 2130968639, entry 0x3f.
         * backgroundSplit, backgroundStacked, backgroundTint and backgroundTintMode follow at 0x40
         * to 0x43.
         */
        @AttrRes
        public final static int background = 2130968639;
        @AttrRes
        public final static int backgroundSplit = 2130968640;
        @AttrRes
        public final static int backgroundStacked = 2130968641;
        @AttrRes
        public final static int backgroundTint = 2130968642;
        @AttrRes
        public final static int backgroundTintMode = 2130968643;
        @AttrRes
        public final static int barLength = 2130968644;
        @AttrRes
        public final static int behavior_autoHide = 2130968645;
        @AttrRes
        public final static int behavior_hideable = 2130968646;
        @AttrRes
        public final static int behavior_overlapTop = 2130968647;
        @AttrRes
        public final static int behavior_peekHeight = 2130968648;
        @AttrRes
        public final static int behavior_skipCollapsed = 2130968649;
        //宽度
        @AttrRes
        public final static int borderWidth = 2130968650;
        /**
         * borderWidth (entry 0x4a) comes before borderlessButtonStyle (0x4b) because 'W' (0x57)
         * sorts below 'l' (0x6c).
         */
        @AttrRes
        public final static int borderlessButtonStyle = 2130968651;
        @AttrRes
        public final static int bottomSheetDialogTheme = 2130968652;
        @AttrRes
        public final static int bottomSheetStyle = 2130968653;

        /**
         * The bsb_ attributes span 2130968654 to 2130968685, entries 0x4e to 0x6d, 32 fields in
         * one unbroken run. bsb_always_show_bubble comes before bsb_always_show_bubble_delay
         * because it is that name's prefix.
         */
        @AttrRes
        public final static int bsb_always_show_bubble = 2130968654;
        @AttrRes
        public final static int bsb_always_show_bubble_delay = 2130968655;
        @AttrRes
        public final static int bsb_anim_duration = 2130968656;
        @AttrRes
        public final static int bsb_auto_adjust_section_mark = 2130968657;
        @AttrRes
        public final static int bsb_bubble_color = 2130968658;
        @AttrRes
        public final static int bsb_bubble_text_color = 2130968659;
        @AttrRes
        public final static int bsb_bubble_text_size = 2130968660;
        @AttrRes
        public final static int bsb_hide_bubble = 2130968661;
        @AttrRes
        public final static int bsb_is_float_type = 2130968662;
        @AttrRes
        public final static int bsb_max = 2130968663;
        @AttrRes
        public final static int bsb_min = 2130968664;
        @AttrRes
        public final static int bsb_progress = 2130968665;
        @AttrRes
        public final static int bsb_second_track_color = 2130968666;
        @AttrRes
        public final static int bsb_second_track_size = 2130968667;
        @AttrRes
        public final static int bsb_section_count = 2130968668;
        @AttrRes
        public final static int bsb_section_text_color = 2130968669;
        @AttrRes
        public final static int bsb_section_text_interval = 2130968670;
        @AttrRes
        public final static int bsb_section_text_position = 2130968671;
        @AttrRes
        public final static int bsb_section_text_size = 2130968672;
        @AttrRes
        public final static int bsb_seek_by_section = 2130968673;
        @AttrRes
        public final static int bsb_show_progress_in_float = 2130968674;
        @AttrRes
        public final static int bsb_show_section_mark = 2130968675;
        @AttrRes
        public final static int bsb_show_section_text = 2130968676;
        @AttrRes
        public final static int bsb_show_thumb_text = 2130968677;
        @AttrRes
        public final static int bsb_thumb_color = 2130968678;
        @AttrRes
        public final static int bsb_thumb_radius = 2130968679;
        @AttrRes
        public final static int bsb_thumb_radius_on_dragging = 2130968680;
        @AttrRes
        public final static int bsb_thumb_text_color = 2130968681;
        @AttrRes
        public final static int bsb_thumb_text_size = 2130968682;
        @AttrRes
        public final static int bsb_touch_to_seek = 2130968683;
        @AttrRes
        public final static int bsb_track_color = 2130968684;
        @AttrRes
        public final static int bsb_track_size = 2130968685;

        /**
         * buttonBarButtonStyle through buttonBarStyle (0x6e to 0x72) are ordered by the letter
         * after buttonBar: B, N, N, P, S, with Negative before Neutral because 'g' is below 'u'.
         */
        @AttrRes
        public final static int buttonBarButtonStyle = 2130968686;
        @AttrRes
        public final static int buttonBarNegativeButtonStyle = 2130968687;
        @AttrRes
        public final static int buttonBarNeutralButtonStyle = 2130968688;
        @AttrRes
        public final static int buttonBarPositiveButtonStyle = 2130968689;
        @AttrRes
        public final static int buttonBarStyle = 2130968690;
        @AttrRes
        public final static int buttonGravity = 2130968691;
        @AttrRes
        public final static int buttonPanelSideLayout = 2130968692;
        @AttrRes
        public final static int buttonStyle = 2130968693;
        @AttrRes
        public final static int buttonStyleSmall = 2130968694;
        @AttrRes
        public final static int buttonTint = 2130968695;
        @AttrRes
        public final static int buttonTintMode = 2130968696;
        /**
         * canLeftSwipe is entry 0x79 and canRightSwipe 0x7a. A flag set through these attributes
         * is read from a TypedArray, for example with getBoolean(index, default), not from the id.
         */
        @AttrRes
        public final static int canLeftSwipe = 2130968697;
        @AttrRes
        public final static int canRightSwipe = 2130968698;
        @AttrRes
        public final static int cardBackgroundColor = 2130968699;
        @AttrRes
        public final static int cardCornerRadius = 2130968700;
        @AttrRes
        public final static int cardElevation = 2130968701;
        @AttrRes
        public final static int cardMaxElevation = 2130968702;
        @AttrRes
        public final static int cardPreventCornerOverlap = 2130968703;
        @AttrRes
        public final static int cardUseCompatPadding = 2130968704;
        @AttrRes
        public final static int checkboxStyle = 2130968705;
        @AttrRes
        public final static int checkedTextViewStyle = 2130968706;
        /**
         * circleProgressStyle (2130968707, entry 0x83) comes before the circle_ attributes at 0x84
         * to 0x8b because 'P' is below '_'.
         */
        @AttrRes
        public final static int circleProgressStyle = 2130968707;
        @AttrRes
        public final static int circle_finished_color = 2130968708;
        @AttrRes
        public final static int circle_max = 2130968709;
        @AttrRes
        public final static int circle_prefix_text = 2130968710;
        @AttrRes
        public final static int circle_progress = 2130968711;
        @AttrRes
        public final static int circle_suffix_text = 2130968712;
        @AttrRes
        public final static int circle_text_color = 2130968713;
        @AttrRes
        public final static int circle_text_size = 2130968714;
        @AttrRes
        public final static int circle_unfinished_color = 2130968715;
        @AttrRes
        public final static int civ_border_color = 2130968716;
        @AttrRes
        public final static int civ_border_overlay = 2130968717;
        @AttrRes
        public final static int civ_border_width = 2130968718;
        @AttrRes
        public final static int civ_fill_color = 2130968719;
        @AttrRes
        public final static int closeIcon = 2130968720;
        @AttrRes
        public final static int closeItemLayout = 2130968721;
        @AttrRes
        public final static int collapseContentDescription = 2130968722;
        @AttrRes
        public final static int collapseIcon = 2130968723;
        @AttrRes
        public final static int collapsedTitleGravity = 2130968724;
        @AttrRes
        public final static int collapsedTitleTextAppearance = 2130968725;
        /**
         * This attr field named color is entry 0x96 (2130968726). Code that also uses the color
         * holder should write R2.attr.color and R2.color.x explicitly so each name clearly refers
         * to one holder.
         */
        @AttrRes
        public final static int color = 2130968726;
        /**
         * colorAccent here is attribute entry 0x97. The color holder's colorAccent is 2131099693,
         * entry 0x2d of type 0x06. Resolving this attribute through a theme can give a different
         * color from reading that color resource, because a theme may set the attribute to another
         * value.
         */
        @AttrRes
        public final static int colorAccent = 2130968727;
        @AttrRes
        public final static int colorBackgroundFloating = 2130968728;
        @AttrRes
        public final static int colorButtonNormal = 2130968729;
        @AttrRes
        public final static int colorControlActivated = 2130968730;
        @AttrRes
        public final static int colorControlHighlight = 2130968731;
        @AttrRes
        public final static int colorControlNormal = 2130968732;
        @AttrRes
        public final static int colorPrimary = 2130968733;
        @AttrRes
        public final static int colorPrimaryDark = 2130968734;
        @AttrRes
        public final static int colorSwitchThumbNormal = 2130968735;
        @AttrRes
        public final static int commitIcon = 2130968736;
        @AttrRes
        public final static int constraintSet = 2130968737;
        @AttrRes
        public final static int contentInsetEnd = 2130968738;
        @AttrRes
        public final static int contentInsetEndWithActions = 2130968739;
        @AttrRes
        public final static int contentInsetLeft = 2130968740;
        @AttrRes
        public final static int contentInsetRight = 2130968741;
        @AttrRes
        public final static int contentInsetStart = 2130968742;
        @AttrRes
        public final static int contentInsetStartWithNavigation = 2130968743;
        @AttrRes
        public final static int contentPadding = 2130968744;
        @AttrRes
        public final static int contentPaddingBottom = 2130968745;
        @AttrRes
        public final static int contentPaddingLeft = 2130968746;
        @AttrRes
        public final static int contentPaddingRight = 2130968747;
        @AttrRes
        public final static int contentPaddingTop = 2130968748;
        @AttrRes
        public final static int contentScrim = 2130968749;
        @AttrRes
        public final static int contentView = 2130968750;
        @AttrRes
        public final static int controlBackground = 2130968751;
        @AttrRes
        public final static int counterEnabled = 2130968752;
        @AttrRes
        public final static int counterMaxLength = 2130968753;
        @AttrRes
        public final static int counterOverflowTextAppearance = 2130968754;
        @AttrRes
        public final static int counterTextAppearance = 2130968755;
        @AttrRes
        public final static int cropBorderColor = 2130968756;
        @AttrRes
        public final static int cropBorderWidth = 2130968757;
        @AttrRes
        public final static int cropFocusHeight = 2130968758;
        @AttrRes
        public final static int cropFocusWidth = 2130968759;
        @AttrRes
        public final static int cropMaskColor = 2130968760;
        @AttrRes
        public final static int cropStyle = 2130968761;
        @AttrRes
        public final static int customNavigationLayout = 2130968762;
        /**
         * dddividerColor (0xbb), ddmaskColor (0xbc), the ddmenu names (0xbd to 0xc1), the ddtext
         * names (0xc2, 0xc3) and ddunderlineColor (0xc4) are ordered by the letters after dd: d,
         * ma, me, t, u.
         */
        @AttrRes
        public final static int dddividerColor = 2130968763;
        @AttrRes
        public final static int ddmaskColor = 2130968764;
        @AttrRes
        public final static int ddmenuBackgroundColor = 2130968765;
        @AttrRes
        public final static int ddmenuMenuHeightPercent = 2130968766;
        @AttrRes
        public final static int ddmenuSelectedIcon = 2130968767;
        @AttrRes
        public final static int ddmenuTextSize = 2130968768;
        @AttrRes
        public final static int ddmenuUnselectedIcon = 2130968769;
        @AttrRes
        public final static int ddtextSelectedColor = 2130968770;
        @AttrRes
        public final static int ddtextUnselectedColor = 2130968771;
        @AttrRes
        public final static int ddunderlineColor = 2130968772;
        @AttrRes
        public final static int defaultQueryHint = 2130968773;
        @AttrRes
        public final static int delay_time = 2130968774;
        @AttrRes
        public final static int dialogPreferredPadding = 2130968775;
        @AttrRes
        public final static int dialogTheme = 2130968776;
        @AttrRes
        public final static int displayOptions = 2130968777;
        /**
         * divider (0xca) comes before dividerHorizontal, dividerPadding and dividerVertical (0xcb
         * to 0xcd) because it is their prefix; H, P and V order the rest.
         */
        @AttrRes
        public final static int divider = 2130968778;
        @AttrRes
        public final static int dividerHorizontal = 2130968779;
        @AttrRes
        public final static int dividerPadding = 2130968780;
        @AttrRes
        public final static int dividerVertical = 2130968781;
        /**
         * donutProgressStyle (2130968782, entry 0xce) comes before donut_background_color (0xcf)
         * because 'P' is below '_'. The donut_ names then run to donut_unfinished_stroke_width at
         * 2130968800, entry 0xe0.
         */
        @AttrRes
        public final static int donutProgressStyle = 2130968782;
        @AttrRes
        public final static int donut_background_color = 2130968783;
        //顶部角度
        @AttrRes
        public final static int donut_circle_starting_degree = 2130968784;
        //完成区域的颜色
        @AttrRes
        public final static int donut_finished_color = 2130968785;
        //完成区域的宽度
        @AttrRes
        public final static int donut_finished_stroke_width = 2130968786;
        //中心文字的下部文字
        @AttrRes
        public final static int donut_inner_bottom_text = 2130968787;
        //中心文件的下部文字颜色
        @AttrRes
        public final static int donut_inner_bottom_text_color = 2130968788;
        //中心文件的下部文字大小
        @AttrRes
        public final static int donut_inner_bottom_text_size = 2130968789;
        //中心区域显示的背景图
        @AttrRes
        public final static int donut_inner_drawable = 2130968790;
        //最大展示数
        @AttrRes
        public final static int donut_max = 2130968791;
        /**
         * donut_prefix_text is 2130968792, entry 0xd8. It sits between donut_max (0xd7) and
         * donut_progress (0xd9), because 'm' is below 'p' and, comparing "pre" with "pro", 'e' is
         * below 'o'.
         */
        @AttrRes
        public final static int donut_prefix_text = 2130968792;
        //显示的具体进度
        @AttrRes
        public final static int donut_progress = 2130968793;
        //设置是否显示默认的显示进度
        @AttrRes
        public final static int donut_show_text = 2130968794;
        /**
         * donut_suffix_text (0xdb) and donut_text (0xdc) follow donut_show_text (0xda). After
         * donut_s the letter 'h' comes before 'u', and 't' follows 's'.
         */
        @AttrRes
        public final static int donut_suffix_text = 2130968795;
        @AttrRes
        public final static int donut_text = 2130968796;
        //显示的具体进度文字的颜色
        @AttrRes
        public final static int donut_text_color = 2130968797;
        //显示的具体进度文字的大小
        @AttrRes
        public final static int donut_text_size = 2130968798;
        //未完成的颜色
        @AttrRes
        public final static int donut_unfinished_color = 2130968799;
        //未完成的宽度
        @AttrRes
        public final static int donut_unfinished_stroke_width = 2130968800;

        /**
         * drawableSize is entry 0xe1 (2130968801 - 2130968576 = 225). It follows the donut_ names
         * because at the second letter 'r' (0x72) is above 'o' (0x6f). drawerArrowStyle (0xe2)
         * follows it because after "draw" the letter 'a' is below 'e'.
         */
        @AttrRes
        public final static int drawableSize = 2130968801;
        @AttrRes
        public final static int drawerArrowStyle = 2130968802;
        @AttrRes
        public final static int dropDownListViewStyle = 2130968803;
        @AttrRes
        public final static int dropdownListPreferredItemHeight = 2130968804;
        @AttrRes
        public final static int editTextBackground = 2130968805;
        @AttrRes
        public final static int editTextColor = 2130968806;
        @AttrRes
        public final static int editTextStyle = 2130968807;
        /**
         * elevation is entry 0xe8 (2130968808). editTextBackground, editTextColor and
         * editTextStyle before it hold 0xe5 to 0xe7.
         */
        @AttrRes
        public final static int elevation = 2130968808;
        @AttrRes
        public final static int errorEnabled = 2130968809;
        @AttrRes
        public final static int errorTextAppearance = 2130968810;
        @AttrRes
        public final static int expandActivityOverflowButtonDrawable = 2130968811;
        @AttrRes
        public final static int expanded = 2130968812;
        /**
         * expanded (0xec) comes before expandedTitleGravity (0xed) and the expandedTitleMargin
         * names. expandedTitleMargin (0xee) is ahead of its Bottom, End, Start and Top variants
         * (0xef to 0xf2) because it is their prefix.
         */
        @AttrRes
        public final static int expandedTitleGravity = 2130968813;
        @AttrRes
        public final static int expandedTitleMargin = 2130968814;
        @AttrRes
        public final static int expandedTitleMarginBottom = 2130968815;
        @AttrRes
        public final static int expandedTitleMarginEnd = 2130968816;
        @AttrRes
        public final static int expandedTitleMarginStart = 2130968817;
        @AttrRes
        public final static int expandedTitleMarginTop = 2130968818;
        @AttrRes
        public final static int expandedTitleTextAppearance = 2130968819;
        @AttrRes
        public final static int fabSize = 2130968820;
        @AttrRes
        public final static int foregroundInsidePadding = 2130968821;
        @AttrRes
        public final static int fraction = 2130968822;
        @AttrRes
        public final static int gapBetweenBars = 2130968823;
        @AttrRes
        public final static int goIcon = 2130968824;
        @AttrRes
        public final static int headerLayout = 2130968825;
        /**
         * height is entry 0xfa (2130968826 - 2130968576 = 250). As an attribute id it only
         * identifies the attribute; the pixel height a view receives comes from the value read out
         * of a TypedArray, not from this number.
         */
        @AttrRes
        public final static int height = 2130968826;
        @AttrRes
        public final static int hideOnContentScroll = 2130968827;
        @AttrRes
        public final static int hintAnimationEnabled = 2130968828;
        @AttrRes
        public final static int hintEnabled = 2130968829;
        @AttrRes
        public final static int hintTextAppearance = 2130968830;
        @AttrRes
        public final static int homeAsUpIndicator = 2130968831;
        @AttrRes
        public final static int homeLayout = 2130968832;
        /**
         * Attr entry 0x101 (257). The id holder has icon at 0x7f090129, so R2.attr.icon and
         * R2.id.icon are distinct numbers with distinct type bytes.
         */
        @AttrRes
        public final static int icon = 2130968833;
        @AttrRes
        public final static int iconifiedByDefault = 2130968834;
        @AttrRes
        public final static int imageButtonStyle = 2130968835;
        @AttrRes
        public final static int image_scale_type = 2130968836;
        @AttrRes
        public final static int indeterminateProgressStyle = 2130968837;
        @AttrRes
        public final static int indicator_drawable_selected = 2130968838;
        @AttrRes
        public final static int indicator_drawable_unselected = 2130968839;
        @AttrRes
        public final static int indicator_height = 2130968840;
        @AttrRes
        public final static int indicator_margin = 2130968841;
        @AttrRes
        public final static int indicator_width = 2130968842;
        @AttrRes
        public final static int initialActivityCount = 2130968843;
        @AttrRes
        public final static int insetForeground = 2130968844;
        /**
         * isLightTheme (0x10d) comes before is_auto_play (0x10e) because 'L' (0x4c) is below '_'
         * (0x5f).
         */
        @AttrRes
        public final static int isLightTheme = 2130968845;
        @AttrRes
        public final static int is_auto_play = 2130968846;
        @AttrRes
        public final static int itemBackground = 2130968847;
        @AttrRes
        public final static int itemIconTint = 2130968848;
        @AttrRes
        public final static int itemPadding = 2130968849;
        @AttrRes
        public final static int itemTextAppearance = 2130968850;
        @AttrRes
        public final static int itemTextColor = 2130968851;
        @AttrRes
        public final static int keylines = 2130968852;
        /**
         * layout (entry 0x115) comes first, then layoutManager (0x116), then layout_anchor
         * (0x117): the bare name first, then the capital M, which is below the underscore of the
         * layout_ names.
         */
        @AttrRes
        public final static int layout = 2130968853;
        @AttrRes
        public final static int layoutManager = 2130968854;
        @AttrRes
        public final static int layout_anchor = 2130968855;
        @AttrRes
        public final static int layout_anchorGravity = 2130968856;
        @AttrRes
        public final static int layout_behavior = 2130968857;
        @AttrRes
        public final static int layout_collapseMode = 2130968858;
        @AttrRes
        public final static int layout_collapseParallaxMultiplier = 2130968859;
        /**
         * The layout_constraint attributes run from 2130968860 to 2130968893, entries 0x11c to
         * 0x13d, 34 fields. Their side names fall in the order Baseline, Bottom, Dimension, End,
         * Guide, Height, Horizontal, Left, Right, Start, Top, Vertical, Width.
         */
        @AttrRes
        public final static int layout_constraintBaseline_creator = 2130968860;
        @AttrRes
        public final static int layout_constraintBaseline_toBaselineOf = 2130968861;
        @AttrRes
        public final static int layout_constraintBottom_creator = 2130968862;
        @AttrRes
        public final static int layout_constraintBottom_toBottomOf = 2130968863;
        @AttrRes
        public final static int layout_constraintBottom_toTopOf = 2130968864;
        @AttrRes
        public final static int layout_constraintDimensionRatio = 2130968865;
        @AttrRes
        public final static int layout_constraintEnd_toEndOf = 2130968866;
        @AttrRes
        public final static int layout_constraintEnd_toStartOf = 2130968867;
        @AttrRes
        public final static int layout_constraintGuide_begin = 2130968868;
        @AttrRes
        public final static int layout_constraintGuide_end = 2130968869;
        @AttrRes
        public final static int layout_constraintGuide_percent = 2130968870;
        /**
         * Height_default, Height_max and Height_min are ordered d, ma, mi and take entries 0x127
         * to 0x129.
         */
        @AttrRes
        public final static int layout_constraintHeight_default = 2130968871;
        @AttrRes
        public final static int layout_constraintHeight_max = 2130968872;
        @AttrRes
        public final static int layout_constraintHeight_min = 2130968873;
        @AttrRes
        public final static int layout_constraintHorizontal_bias = 2130968874;
        @AttrRes
        public final static int layout_constraintHorizontal_chainStyle = 2130968875;
        @AttrRes
        public final static int layout_constraintHorizontal_weight = 2130968876;
        @AttrRes
        public final static int layout_constraintLeft_creator = 2130968877;
        @AttrRes
        public final static int layout_constraintLeft_toLeftOf = 2130968878;
        @AttrRes
        public final static int layout_constraintLeft_toRightOf = 2130968879;
        @AttrRes
        public final static int layout_constraintRight_creator = 2130968880;
        @AttrRes
        public final static int layout_constraintRight_toLeftOf = 2130968881;
        @AttrRes
        public final static int layout_constraintRight_toRightOf = 2130968882;
        @AttrRes
        public final static int layout_constraintStart_toEndOf = 2130968883;
        @AttrRes
        public final static int layout_constraintStart_toStartOf = 2130968884;
        @AttrRes
        public final static int layout_constraintTop_creator = 2130968885;
        @AttrRes
        public final static int layout_constraintTop_toBottomOf = 2130968886;
        @AttrRes
        public final static int layout_constraintTop_toTopOf = 2130968887;
        @AttrRes
        public final static int layout_constraintVertical_bias = 2130968888;
        @AttrRes
        public final static int layout_constraintVertical_chainStyle = 2130968889;
        @AttrRes
        public final static int layout_constraintVertical_weight = 2130968890;
        @AttrRes
        public final static int layout_constraintWidth_default = 2130968891;
        @AttrRes
        public final static int layout_constraintWidth_max = 2130968892;
        @AttrRes
        public final static int layout_constraintWidth_min = 2130968893;
        /**
         * layout_dodgeInsetEdges (0x13e) follows the constraint names because 'd' (0x64) is above
         * 'c' (0x63).
         */
        @AttrRes
        public final static int layout_dodgeInsetEdges = 2130968894;
        @AttrRes
        public final static int layout_editor_absoluteX = 2130968895;
        @AttrRes
        public final static int layout_editor_absoluteY = 2130968896;
        /**
         * The layout_goneMargin names Bottom, End, Left, Right, Start and Top take entries 0x141
         * to 0x146 in that order.
         */
        @AttrRes
        public final static int layout_goneMarginBottom = 2130968897;
        @AttrRes
        public final static int layout_goneMarginEnd = 2130968898;
        @AttrRes
        public final static int layout_goneMarginLeft = 2130968899;
        @AttrRes
        public final static int layout_goneMarginRight = 2130968900;
        @AttrRes
        public final static int layout_goneMarginStart = 2130968901;
        @AttrRes
        public final static int layout_goneMarginTop = 2130968902;
        @AttrRes
        public final static int layout_insetEdge = 2130968903;
        @AttrRes
        public final static int layout_keyline = 2130968904;
        @AttrRes
        public final static int layout_optimizationLevel = 2130968905;
        @AttrRes
        public final static int layout_scrollFlags = 2130968906;
        @AttrRes
        public final static int layout_scrollInterpolator = 2130968907;
        /**
         * leftMenuView is entry 0x14c (2130968908 - 2130968576 = 332). It follows
         * layout_scrollInterpolator because after 'l' the letter 'e' (0x65) is above 'a'.
         */
        @AttrRes
        public final static int leftMenuView = 2130968908;
        @AttrRes
        public final static int listChoiceBackgroundIndicator = 2130968909;
        @AttrRes
        public final static int listDividerAlertDialog = 2130968910;
        @AttrRes
        public final static int listItemLayout = 2130968911;
        @AttrRes
        public final static int listLayout = 2130968912;
        @AttrRes
        public final static int listMenuViewStyle = 2130968913;
        @AttrRes
        public final static int listPopupWindowStyle = 2130968914;
        /**
         * listPreferredItemHeight (0x153) comes first because it is the shortest name, then
         * ...Large (0x154) and ...Small (0x155), since L is below S.
         */
        @AttrRes
        public final static int listPreferredItemHeight = 2130968915;
        @AttrRes
        public final static int listPreferredItemHeightLarge = 2130968916;
        /**
         * Last entry: 2130968917 is 0x7F040155. This class therefore spans entries 0x0000 to
         * 0x0155, which is 342 consecutive ids with no gap and matches one field per id.
         */
        @AttrRes
        public final static int listPreferredItemHeightSmall = 2130968917;
  }

    /**
     * Color ids, with type byte 0x06: 2131099648 is 0x7F060000. The 207 entries are contiguous and
     * ascend in declaration order up to 2131099854. A value here names a color resource, not an
     * ARGB color. It must go through a resource lookup such as Resources.getColor before it is
     * used for drawing; passed straight to a method expecting a color int, it would be taken as an
     * arbitrary color.
     */
  public static final class color {
        /**
         * Entry 0 of the color holder: 2131099648 = 2130706432 + 6 × 65536. These fields are
         * written in decimal, while the string, integer, id, drawable and dimen holders use hex.
         * Both forms compile to the same int, so 0x7f060000 would be an equal spelling.
         */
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
        /**
         * abc_search_url_text (0x0c) comes before its _normal, _pressed and _selected variants
         * (0x0d to 0x0f) because it is their prefix. If such a resource is a color state list,
         * getColorStateList returns every state, while getColor yields a single color.
         */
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
        /**
         * black is entry 0x1f (2131099679 = 0x7F06001F). Read as an ARGB value, that number would
         * mean alpha 0x7f, about half opaque, with red 0x06, green 0x00 and blue 0x1f, not
         * Color.BLACK (0xFF000000).
         */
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
        /**
         * colorAccent is entry 0x2d here; the attr holder's colorAccent is 2130968727
         * (0x7F040097). getColor takes this one, while the attr one goes through a theme lookup.
         * colorPrimary (0x2e) and colorPrimaryDark (0x2f) pair the same way with attr entries 0x9d
         * and 0x9e.
         */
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
        /**
         * fastRun is entry 0x47. midRun (0x6d), midSlowRun (0x6e), rest (0xaa), slowRun (0xb1) and
         * walk (0xcd) sit where their spelling places them, so code that picks among them has to
         * name each constant rather than step from one value to another.
         */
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
        /**
         * material_grey_50 (0x5f) sits between material_grey_300 (0x5e) and material_grey_600
         * (0x60). The suffixes compare as text, and '5' is above '3' but below '6'.
         */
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
        /**
         * The string holder has a field with this name at 0x7f100132; this color is 2131099794,
         * entry 0x92.
         */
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
        /**
         * The string holder also has this name, at 0x7f100147; as a color it is 2131099807, entry
         * 0x9f.
         */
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
        /**
         * The string holder also has this name, at 0x7f100163; the color id is 2131099813, entry
         * 0xa5. The names match but the holders differ, so choose the holder that matches the
         * getter.
         */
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
        /**
         * top_bar is color entry 0xba (2131099834); the id holder's top_bar is 0x7f090362.
         */
        @ColorRes
        public static final int top_bar = 2131099834;
        /**
         * transparent is 2131099835, entry 0xbb. Color.TRANSPARENT is 0 and this id is nonzero, so
         * fully clear drawing needs getColor on this id, or Color.TRANSPARENT itself.
         */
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
        /**
         * un_press_color (0xcc) follows the fields just before it because at the second letter 'n'
         * (0x6e) is above 'm' (0x6d).
         */
        @ColorRes
        public static final int un_press_color = 2131099852;
        @ColorRes
        public static final int walk = 2131099853;
        /**
         * This is the last color entry: 2131099854 - 2131099648 = 206 = 0xCE, giving 0x7F0600CE.
         */
        @ColorRes
        public static final int white = 2131099854;
  }

    /**
     * Bool ids, with type byte 0x05: 2131034112 is 0x7F050000. The 15 entries run without gaps to
     * 2131034126 (entry 14). The flag itself lives in the bool resource and may differ by device
     * configuration, so it is read at runtime through Resources.getBoolean. The id is never the
     * flag: every id here is nonzero, and testing it directly would always look true.
     */
  public static final class bool {
        /**
         * Entry 0 of the bool holder: 2131034112 = 2130706432 + 5 × 65536.
         */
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
        /**
         * md_is_tablet is entry 5 (2131034117 - 2131034112). It sits between the abc_ names and
         * the rc_ names because 'm' falls between 'a' and 'r'.
         */
        @BoolRes
        public static final int md_is_tablet = 2131034117;
        /**
         * rc_enable_mentioned_message, rc_enable_message_recall and rc_enable_sync_read_status
         * take entries 6 to 8. "men" comes before "mes" because 'n' is below 's', and 'm' comes
         * before 's'.
         */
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
        /**
         * rc_read_receipt is entry 12. The rc_read_receipt_status fields in the string and color
         * holders are different resources with their own ids.
         */
        @BoolRes
        public static final int rc_read_receipt = 2131034124;
        @BoolRes
        public static final int rc_stop_custom_service_when_quit = 2131034125;
        /**
         * This is the last bool, entry 14 (0x0E). A new name sorting after rc_typing_status would
         * take 2131034127.
         */
        @BoolRes
        public static final int rc_typing_status = 2131034126;
  }
}
