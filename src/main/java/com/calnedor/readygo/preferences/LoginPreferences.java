/*
 * Defines the string keys under which login credentials, session and user data, cached and
 * unuploaded running data, local free-plan progress and voice-alert settings are stored, and opens
 * a Tray preference store for them. The class holds no values itself. Callers construct it with a
 * Context, then read and write through the inherited TrayPreferences methods, using these
 * constants as keys. Because the store's module name is the application package name, instances
 * created anywhere in the same app address the same store.
 */
package com.calnedor.readygo.preferences;

import android.content.Context;

import net.grandcentrix.tray.TrayPreferences;

public class LoginPreferences extends TrayPreferences {
    public static String KEY_TELEPHONE = "key_telephone";
    public static String KEY_PASSWORD = "key_password";
    public static String KEY_SESSION = "key_session";
    public static String KEY_USERID = "key_userID";
    public static String KEY_HEART_RATE_ZONE = "key_heart_rate_zone";
    public static String KEY_USER_INFO = "key_user_info";
    public static String KEY_UNUPLOAD_RUNDATA = "key_unupload_rundata";
    public static String KEY_DEVICE_WHITE_LIST = "key_device_white_list";
    public static String KEY_RONGCLOUD_TOKEN = "key_rongCloud_token";
    /**
     * Storing any other number here falls outside the two login modes the comment lists.
     */
    public static String KEY_LOGIN_STATUS = "key_login_status";//0为密码登录，1为微信登录
    public static String KEY_OFFLINE_RUN_DATA = "key_offline_run_data";
    public static String KEY_WECHART_INFO = "key_wechart_info";

    /**
     * 启动跑步时传递的临时跑步数据
     */
    public static String KEY_TEMP_RUNDATA_FOR_INTENT = "key_temp_rundata_for_intent";
    /**
     * 跑步时数据缓存
     */
    public static String KEY_CACHE_RUNDATA = "key_cache_rundata";
    /**
     * 保存奔溃的一些跑步数据
     */
    public static String KEY_CRASH_RUN_DATA = "key_crash_run_data";
    // 保存本地自由计划的chunk数据，json字符串
    public static String KEY_LOCAL_SECTION_DATA = "key_local_section_data";
    // 保存本地自由计划数据
    public static String KEY_LOCAL_PLAN_DATA = "key_local_plan_data";
    // 保存自由计划以及创建计划时的用户ID
    public static String KEY_LOCAL_PLAN_AND_CREATOR_ID = "key_local_plan_and_creator_id";
    // 自由跑计划 总距离 % chunk_index % completed_time
    public static String KEY_LOCAL_PLAN_RUN_INDEX_AND_TIME = "key_local_plan_run_index_and_time";
    //    保存语音播报距离
    public static String KEY_SPEAKER_DISTANCE_ALERT = "key_speaker_distance_alert";
    public static String KEY_PLAN_RUN_SPEED_ALERT = "key_plan_run_speed_alert";
    public static String KEY_PLAN_RUN_HEART_ALERT = "key_plan_run_heart_alert";
    public static String KEY_AUTO_PAUSE_ALERT = "key_auto_pause_alert";
    //速度展示 0:配速，1：速度
    public static String KEY_SPEED_TYPE = "key_speed_type";
    public static String KEY_SPEAKER_VOLUME = "key_speaker_volume";

    public LoginPreferences(Context context) {
        // The module name comes from the package name and the version is fixed at 1. Tray compares
        // this version number when it decides whether to run its create or upgrade hooks.
        super(context, context.getPackageName(), 1);
    }
}
