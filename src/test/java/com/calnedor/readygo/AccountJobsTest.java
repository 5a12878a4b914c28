/*
 * Drives the account screens under Robolectric against a backend started and reset through Driver.
 * Each test checks both which screen the app asks for next and what the backend and the stored
 * preferences hold afterwards. Screens are reached by following started intents. Robolectric does
 * not hand results between activities, so a child's result is passed to its parent with
 * receiveResult. The WeChat identity is supplied through the wechat.openid and wechat.unionid
 * system properties, which tearDown clears.
 */
package com.calnedor.readygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calnedor.readygo.preferences.LoginPreferences;
import com.lzy.imagepicker.ui.ImageGridActivity;

import io.rong.imlib.RongIMClient;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The account jobs: open signed in, login, WeChat, register, bind, profile, exit. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Each test starts from a reset backend, so accounts created in one test do not reach the
     * next.
     */
    @Before
    public void setUp() {
        Driver.startBackend();
        Driver.backend("reset");
    }

    @After
    public void tearDown() {
        // Clearing these keeps a WeChat identity set in one test out of the next one.
        System.clearProperty("wechat.openid");
        System.clearProperty("wechat.unionid");
    }

    // a sign-in stores the session; the next start restores it, loads profile and zones, connects the chat.
    @Test
    public void opensSignedIn() {
        BottomNavActivity first = Driver.signIn();
        String id = App.gUserID;
        // The zones are stored once the app's requests come back, so the test waits instead of
        // checking at once.
        Driver.waitFor(() -> App.gLoginPreferences.getString(LoginPreferences.KEY_HEART_RATE_ZONE, null) != null);
        // the backend had no zones for the runner (born 1992): the default one was uploaded
        JSONObject zone = Driver.json(invoke("dp_heart_rate_zone.queryMyDataSingle", "id=" + id)).getJSONObject("returns");
        // Expected default maximum: 220 minus age by calendar year; when the year is 32 after 1992
        // this is 188.
        int max = 220 - (Calendar.getInstance().get(Calendar.YEAR) - 1992);
        assertEquals(max, zone.getIntValue("max_heart_rate"));
        // Slow zone is 60 % of the maximum, rounded half up: 188 × 0.6 = 112.8, plus 0.5 gives
        // 113.
        assertEquals((int) (max * 0.6 + 0.5), zone.getIntValue("slow_heart_rate"));

        // the app is closed and opened again
        first.finish();
        // Emptying the in-memory session, the cached profile and the chat login means the next
        // start can only restore them from the stored session.
        App.gUserID = null;
        App.gSessionA = null;
        App.gLoginPreferences.remove(LoginPreferences.KEY_USER_INFO);
        RongIMClient.getInstance().logout();
        BottomNavActivity home = Driver.launch();
        // Nothing else is started, so the user stays on home instead of being sent to the login
        // screen.
        assertNull(Driver.nextStarted(home));
        assertEquals(id, App.gUserID);
        assertNotNull(App.gSessionA);
        // Waits for both the profile reload and the chat reconnect, since each finishes on its
        // own.
        Driver.waitFor(() -> App.gLoginPreferences.getString(LoginPreferences.KEY_USER_INFO, null) != null
                && id.equals(RongIMClient.getInstance().getCurrentUserId()));
        assertTrue(App.gLoginPreferences.getString(LoginPreferences.KEY_USER_INFO, null).contains("小林"));
        // The token handed out by the backend has the form "rong:" plus the user id.
        assertEquals("rong:" + id, App.gLoginPreferences.getString(LoginPreferences.KEY_RONGCLOUD_TOKEN, null));
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());
        assertTrue(home.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
        assertTrue(home.getSupportFragmentManager().getFragments().get(0).isVisible());
    }

    // phone and password log in and store the session; a complete profile goes home.
    @Test
    public void logsInWithPassword() {
        // The log is read before and after, so only the requests made during this test are
        // checked.
        String before = (String) Driver.backend("log");
        LoginActivity login = loginScreen();
        Intent next = logIn(login, Driver.RUNNER_PHONE, Driver.RUNNER_PASSWORD);
        // the home screen's and the log-in's requests, with the password and the session, go over TLS
        String requests = ((String) Driver.backend("log")).substring(before.length());
        assertTrue(requests.contains("POST /web/api/login -> 200 (https)"));
        // No request in this span went over plain HTTP.
        assertFalse(requests.contains("(http)"));
        assertEquals(BottomNavActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(BottomNavActivity.NEED_REFRESH_KEY, false));
        assertEquals(1, App.gLoginPreferences.getInt(LoginPreferences.KEY_LOGIN_STATUS, 0));
        assertEquals(Driver.RUNNER_PHONE, App.gLoginPreferences.getString(LoginPreferences.KEY_TELEPHONE, null));
        String session = App.gLoginPreferences.getString(LoginPreferences.KEY_SESSION, null);
        // The stored session is accepted by the backend for an authorized call.
        assertTrue(Driver.http("GET", "web/api/invoke/" + session + "/dp_member.get_user_info?id="
                + App.gUserID, null).contains("小林"));
    }

    // phone empty or not 11 digits, empty password, wrong password; incomplete profile → profile screen.
    @Test
    public void loginRefusesBadInputAndSendsIncompleteProfileToProfileScreen() {
        LoginActivity login = loginScreen();
        // An empty phone, a 10-digit phone and an empty password; each toast is read at once, with
        // no wait, because these checks run before any request.
        String[][] cases = {{"", "x", "请输入正确的手机号"}, {"1390000001", "runner123", "请输入正确的手机号"},
                {Driver.RUNNER_PHONE, "", "请输入密码"}};
        for (String[] c : cases) {
            Driver.type(login, R.id.telephone_edit, c[0]);
            Driver.type(login, R.id.password_edit, c[1]);
            Driver.click(login, R.id.login_btn);
            assertEquals(c[2], Driver.toast());
        }
        // The phone field still holds the runner's phone from the last case.
        Driver.type(login, R.id.password_edit, "wrong1");
        Driver.click(login, R.id.login_btn);
        // A wrong password needs a round trip, so this waits for the failure toast.
        Driver.waitFor(() -> "登陆失败".equals(Driver.toast()));
        assertNull(App.gLoginPreferences.getString(LoginPreferences.KEY_SESSION, null));

        // A new account has no profile yet, so login leads to the profile screen.
        Intent next = logIn(login, Driver.newAccount("secret1"), "secret1");
        assertEquals(PersonalInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, App.gLoginPreferences.getInt(LoginPreferences.KEY_LOGIN_STATUS, 0));
    }

    // WeChat sign-in; a bound account reaches home, an unbound one the bind-phone screen; no WeChat → message.
    @Test
    public void logsInWithWeChat() {
        LoginActivity login = loginScreen();
        // No openid has been set yet, and the button reports that WeChat is missing and opens
        // nothing.
        Driver.click(login, R.id.weChat_btn);
        assertEquals("您还没有安装微信", Driver.toast());
        assertNull(Driver.nextStarted(login));

        // Prepares a WeChat account already bound to a phone and with a complete profile.
        weChatMember("wx-bound", true);
        Intent next = weChat(login, "wx-bound");
        assertEquals(BottomNavActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, App.gLoginPreferences.getInt(LoginPreferences.KEY_LOGIN_STATUS, 0));
        assertTrue(App.gLoginPreferences.getString(LoginPreferences.KEY_WECHART_INFO, null).contains("wx-bound"));

        // An openid the backend has never seen leads to the register screen in bind mode, carrying
        // that openid.
        next = weChat(login, "wx-new");
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(RegisterActivity.BINDMODE_KEY, false));
        assertEquals("wx-new", next.getStringExtra(RegisterActivity.OPENID_KEY));
    }

    // register with the code from the backend's log; the screen says so and closes, and the account logs in.
    @Test
    public void registers() {
        LoginActivity login = loginScreen();
        Driver.click(login, R.id.register_btn);
        RegisterActivity register = Driver.follow(login, RegisterActivity.class);
        String phone = "13712345678";
        Driver.type(register, R.id.telephone_number_edit, phone);
        Driver.click(register, R.id.getVerificationCode_btn);
        Button codeButton = register.findViewById(R.id.getVerificationCode_btn);
        // "剩余5" and one digit matches 50 to 59 seconds left, so the countdown has started.
        Driver.waitFor(() -> codeButton.getText().toString().matches("剩余5\\d秒"));
        String code = Driver.verifyCode(phone);
        // a second press during the countdown asks for no new code
        Driver.click(register, R.id.getVerificationCode_btn);
        Driver.settle(300);
        assertEquals(code, Driver.verifyCode(phone));
        Driver.type(register, R.id.verificationCode_edit, code);
        Driver.type(register, R.id.settingPassword_edit, "newpass1");
        Driver.click(register, R.id.register_nextStep_btn);
        // The register screen closes itself after success.
        Driver.waitFor(register::isFinishing);
        assertEquals("注册成功", Driver.toast());
        Intent next = logIn(login, phone, "newpass1");
        assertEquals(PersonalInformationActivity.class.getName(), next.getComponent().getClassName());
    }

    // phone (code button and next), empty code, password 6 to 18; a wrong code is refused by the backend.
    @Test
    public void registerRefusesBadInput() {
        // Built with no intent, so the screen is in plain register mode.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Driver.type(register, R.id.telephone_number_edit, "1371234567");
        // The code button checks the phone before asking for a code.
        Driver.click(register, R.id.getVerificationCode_btn);
        assertEquals("请输入正确的手机号", Driver.toast());
        // A 10-digit phone, an empty code, a 5-character password and a 19-character password; the
        // length limit is 6 to 18.
        String[][] cases = {{"1371234567", "123456", "abcdef", "请输入正确的手机号"},
                {"13712345678", "", "abcdef", "请输入验证码"}, {"13712345678", "123456", "abcde", "请输入6-18位密码"},
                {"13712345678", "123456", "abcdefghij123456789", "请输入6-18位密码"}};
        for (String[] c : cases) {
            Driver.type(register, R.id.telephone_number_edit, c[0]);
            Driver.type(register, R.id.verificationCode_edit, c[1]);
            Driver.type(register, R.id.settingPassword_edit, c[2]);
            Driver.click(register, R.id.register_nextStep_btn);
            assertEquals(c[3], Driver.toast());
        }
        // Phone and code are left from the last case and are well formed, but code 123456 was
        // never issued, so the backend refuses it.
        Driver.type(register, R.id.settingPassword_edit, "abcdef");
        Driver.click(register, R.id.register_nextStep_btn);
        Driver.waitFor(() -> "请求出错".equals(Driver.toast()));
        // The login response has no "a" session, so no account was created.
        assertFalse(Driver.http("POST", "web/api/login", "u=13712345678&p=abcdef").contains("\"a\""));
    }

    // a first-time WeChat user binds a phone; the same user then logs in with it and completes the profile.
    @Test
    public void bindsPhoneToWeChatAccount() {
        LoginActivity login = loginScreen();
        // An unknown openid creates a new user, whose id is now in App.gUserID.
        RegisterActivity bind = start(weChat(login, "wx-first"), RegisterActivity.class);
        String weChatUser = App.gUserID;
        assertEquals("绑定手机", bind.getTitle().toString());
        // In bind mode back is refused with a message and the screen stays open.
        back(bind);
        assertEquals("请绑定手机", Driver.toast());
        assertFalse(bind.isFinishing());

        // a phone that already has an account, with a wrong code, is refused
        Driver.type(bind, R.id.telephone_number_edit, Driver.RUNNER_PHONE);
        Driver.type(bind, R.id.verificationCode_edit, "000000");
        Driver.type(bind, R.id.settingPassword_edit, "bindpw1");
        Driver.click(bind, R.id.register_nextStep_btn);
        // The refusal comes from the backend, so this waits for the toast.
        Driver.waitFor(() -> "绑定失败".equals(Driver.toast()));

        String phone = "13755556666";
        Driver.type(bind, R.id.telephone_number_edit, phone);
        Driver.click(bind, R.id.getVerificationCode_btn);
        // Waits for the code to reach the backend's log before reading it.
        Driver.waitFor(() -> Driver.verifyCode(phone) != null);
        Driver.type(bind, R.id.verificationCode_edit, Driver.verifyCode(phone));
        // The password bindpw1 typed earlier is still in its field and is used by this attempt.
        Driver.click(bind, R.id.register_nextStep_btn);
        Driver.waitFor(() -> Driver.nextStarted(bind) != null);
        assertEquals(PersonalInformationActivity.class.getName(), Driver.nextStarted(bind).getComponent().getClassName());
        JSONObject login2 = Driver.json(Driver.http("POST", "web/api/login", "u=" + phone + "&p=bindpw1"));
        // The phone login resolves to the same user the WeChat sign-in created, so the phone was
        // bound to that user.
        assertEquals(weChatUser, login2.getString("user_id"));
    }

    // the first sign-in completes the profile through the pickers and the image picker, then reaches home.
    @Test
    public void completesProfile() throws Exception {
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/me.png");
        picture.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Dated a minute ahead, so it is newer than any other picture on the shadow storage.
        picture.setLastModified(System.currentTimeMillis() + 60000);
        PersonalInformationActivity profile = profileScreen("secret1");
        // Back is refused until the profile is complete.
        back(profile);
        assertEquals("请先完善个人信息", Driver.toast());
        assertFalse(profile.isFinishing());

        // avatar: pick the picture, cropped, uploaded
        profile.findViewById(R.id.updateHead_imgView).performClick();
        Intent pickIntent = Driver.nextStarted(profile);
        ImageGridActivity grid = Driver.follow(profile, ImageGridActivity.class);
        GridView cells = (GridView) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        cells.performItemClick(null, 1, 1);
        assertTrue(grid.isFinishing());
        // Hands the picker's result to the profile screen, which crops and uploads the picture.
        shadowOf(profile).receiveResult(pickIntent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        // The upload is asynchronous; head_img is only set once its answer comes back.
        Driver.waitFor(() -> profile.mPersonalInfoData.getHead_img() != null);

        ((EditText) row(profile, 1).findViewById(R.id.personInfo_content_editText)).setText("阿跑");
        row(profile, 2).performClick();
        pick("女");
        row(profile, 3).performClick();
        // The birthday picker has three wheels: year, month and day.
        pick("1990", "05", "20");
        row(profile, 4).performClick();
        pick("175");
        row(profile, 5).performClick();
        pick("65");
        Driver.settle(100);
        // 65 / 1.75² ≈ 21.2, which the app classes as 正常.
        assertEquals("正常", profile.mPersonalInfoData.getBMI());
        done(profile);
        Driver.waitFor(() -> Driver.nextStarted(profile) != null);
        Intent next = Driver.nextStarted(profile);
        assertEquals(BottomNavActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(BottomNavActivity.NEED_REFRESH_KEY, false));
        assertEquals(1, App.gLoginPreferences.getInt(LoginPreferences.KEY_LOGIN_STATUS, 0));

        JSONObject info = Driver.json(invoke("dp_member.get_user_info", "id=" + App.gUserID));
        assertEquals("阿跑", info.getString("nick_name"));
        // The picked 女 is stored on the backend as "F".
        assertEquals("F", info.getString("sex"));
        assertEquals(175, info.getIntValue("body_height"));
        assertEquals("65", info.getString("body_weight"));
        assertTrue(info.getString("birthday").startsWith("1990"));
        // The uploaded avatar is served back with content.
        assertFalse(Driver.http("GET", "web/public_files/" + info.getString("head_img"), null).isEmpty());
        JSONObject zone = Driver.json(invoke("dp_heart_rate_zone.queryMyDataSingle", "id=" + App.gUserID)).getJSONObject("returns");
        // The zone was rebuilt for the new birth year 1990.
        assertEquals(220 - (Calendar.getInstance().get(Calendar.YEAR) - 1990), zone.getIntValue("max_heart_rate"));
    }

    // each missing field is named in turn, and a nickname over 50 characters is refused.
    @Test
    public void profileRefusesMissingFields() {
        PersonalInformationActivity profile = profileScreen("secret1");
        // Each press of 完成 reports only the first missing field, so the fields are filled one at a
        // time.
        done(profile);
        assertEquals("请输入昵称", Driver.toast());
        EditText nick = row(profile, 1).findViewById(R.id.personInfo_content_editText);
        // 51 characters, one over the 50-character limit.
        char[] longName = new char[51];
        Arrays.fill(longName, '跑');
        nick.setText(new String(longName));
        done(profile);
        assertEquals("昵称不能多于50个字符", Driver.toast());
        nick.setText("阿跑");
        done(profile);
        assertEquals("请选择性别", Driver.toast());
        // Row index and item to pick; null confirms the wheel unchanged. After the last step 完成 is
        // not pressed again, so nothing is started.
        String[][] steps = {{"2", "男"}, {"3", null}, {"4", null}, {"5", null}};
        String[] expected = {"请选择生日", "请选择身高", "请选择体重"};
        for (int i = 0; i < steps.length; i++) {
            row(profile, Integer.parseInt(steps[i][0])).performClick();
            pick(steps[i][1]);
            if (i < expected.length) {
                done(profile);
                assertEquals(expected[i], Driver.toast());
            }
        }
        assertEquals("M", profile.mPersonalInfoData.getSex());
        // Confirming untouched wheels stores their starting values, 170 and 60.
        assertEquals(170, profile.mPersonalInfoData.getBody_height());
        assertEquals("60", profile.mPersonalInfoData.getBody_weight());
        assertNull(Driver.nextStarted(profile));
    }

    // the personal-centre header shows the nickname saved in the profile screen.
    @Test
    public void editsProfileFromPersonalCentre() {
        BottomNavActivity home = Driver.signIn();
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.navigation_personalCenter);
        Driver.settle(300);
        PersonalCenterFragment centre = null;
        // The personal-centre fragment is found among those added by the tab switch.
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) {
                centre = (PersonalCenterFragment) f;
            }
        }
        TextView name = centre.getView().findViewById(R.id.updateHead_textView);
        assertEquals("小林", name.getText().toString());
        centre.getView().findViewById(R.id.updateHead_imgView).performClick();
        // The started intent is kept so the edit screen's result can be passed back to home.
        Intent editIntent = Driver.nextStarted(home);
        PersonalInformationActivity edit = Driver.follow(home, PersonalInformationActivity.class);
        // Waits until the edit screen has loaded the profile from the backend.
        Driver.waitFor(() -> "小林".equals(edit.mPersonalInfoData.getNick_name()));
        Driver.settle(200);
        ((EditText) row(edit, 1).findViewById(R.id.personInfo_content_editText)).setText("林跑跑");
        done(edit);
        Driver.waitFor(edit::isFinishing);
        // Passing the result back is what updates the header name.
        shadowOf(home).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Driver.settle(100);
        assertEquals("林跑跑", name.getText().toString());
        assertTrue(invoke("dp_member.get_user_info", "id=" + App.gUserID).contains("林跑跑"));
    }

    // two back presses within 2 s leave the app, from the home tab and from the login screen.
    @Test
    public void leavesWithDoubleBack() {
        BottomNavActivity home = Driver.signIn();
        back(home);
        assertEquals("再按一次退出", Driver.toast());
        assertFalse(home.isFinishing());
        // 2.1 s is past the 2 s window, so the next press counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        back(home);
        assertFalse(home.isFinishing());
        back(home);
        assertTrue(home.isFinishing());

        // Status 0 makes the next start go to the login screen.
        App.gLoginPreferences.put(LoginPreferences.KEY_LOGIN_STATUS, 0);
        ActivityController<BottomNavActivity> second = Driver.start();
        LoginActivity login = Driver.follow(second.get(), LoginActivity.class);
        back(login);
        assertNull(Driver.nextStarted(login));
        back(login);
        Intent exit = Driver.nextStarted(login);
        // The second press on the login screen asks home to exit through the TAG_EXIT extra.
        assertTrue(exit.getBooleanExtra(BottomNavActivity.TAG_EXIT, false));
        // Delivering that intent to the home screen finishes it.
        second.newIntent(exit);
        assertTrue(second.get().isFinishing());
    }

    // ---- helpers ----

    private static LoginActivity loginScreen() {
        // Follows the home screen to the login screen it opens.
        return Driver.follow(Driver.launch(), LoginActivity.class);
    }

    private static <T extends Activity> T start(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in on the login screen and returns the screen it asks for next. */
    private static Intent logIn(LoginActivity login, String phone, String password) {
        Driver.type(login, R.id.telephone_edit, phone);
        Driver.type(login, R.id.password_edit, password);
        Driver.click(login, R.id.login_btn);
        Driver.waitFor(() -> Driver.nextStarted(login) != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Signs in with WeChat (the sign-in service answers with this openid) and returns the next screen. */
    private static Intent weChat(LoginActivity login, String openid) {
        // The sign-in service answers with whatever these properties hold.
        System.setProperty("wechat.openid", openid);
        System.setProperty("wechat.unionid", "union-" + openid);
        Driver.click(login, R.id.weChat_btn);
        Driver.waitFor(() -> Driver.nextStarted(login) != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** A WeChat account made on another device: bound to a phone and with a complete profile. */
    private static void weChatMember(String openid, boolean bound) {
        JSONObject in = Driver.json(Driver.http("GET", "web/api/loginServlet?openid=" + openid + "&unionid=union-" + openid, null));
        // The phone is derived from the openid: |hash % 9000| is 0 to 8999, plus 1000 gives 1000
        // to 9999, so the number always has 11 digits.
        String phone = "1366666" + (1000 + Math.abs(openid.hashCode() % 9000));
        Driver.http("POST", "web/wechat/sendVerifyCode", "mobile_phone=" + phone);
        // Binds with the code read back from the backend's log.
        Driver.http("POST", "web/api/bindPhone2", "openid=" + openid + "&userId=" + in.getString("user_id")
                + "&phoneCode=" + Driver.verifyCode(phone) + "&mobile_phone=" + phone + "&password=wxpass1");
        // Completes the profile using the session "a" from the WeChat login.
        Driver.http("POST", "web/api/invoke/" + in.getString("a") + "/dp_member.completeMember",
                "{\"nick_name\":\"微信跑友\",\"sex\":\"M\",\"birthday\":\"1988-01-01\",\"body_height\":170,\"body_weight\":\"60\"}");
    }

    /** A new account's first sign-in: the login screen hands on to the profile screen. */
    private static PersonalInformationActivity profileScreen(String password) {
        LoginActivity login = loginScreen();
        Intent next = logIn(login, Driver.newAccount(password), password);
        PersonalInformationActivity profile = start(next, PersonalInformationActivity.class);
        Driver.settle(300);
        return profile;
    }

    /** A backend call with the signed-in session, as the app makes it. */
    private static String invoke(String method, String query) {
        // The path carries the session, then the method name, then the query string.
        return Driver.http("GET", "web/api/invoke/" + App.gSessionA + "/" + method + "?" + query, null);
    }

    /** The profile list's row at this adapter position (0 is the avatar header). */
    private static View row(PersonalInformationActivity profile, int position) {
        RecyclerView list = profile.findViewById(R.id.personalInfo_RecyclerView);
        // Without a measure and layout pass the list has created no view holders, and the lookup
        // below would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only rows within the 1920 px laid out have a holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Sets the open picker's wheels to the items shown (null keeps a wheel) and confirms. */
    private static void pick(String... shown) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        int wheel = 0;
        for (NumberPicker p : wheels(dialog.getWindow().getDecorView())) {
            if (wheel < shown.length && shown[wheel] != null) {
                // The wheel's value is the index of the shown label in its displayed values.
                p.setValue(Arrays.asList(p.getDisplayedValues()).indexOf(shown[wheel]));
            }
            // Counted even when skipped, so each label stays matched to its wheel.
            wheel++;
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirm before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static java.util.List<NumberPicker> wheels(View v) {
        java.util.List<NumberPicker> out = new java.util.ArrayList<>();
        // Collects wheels depth-first in child order, which is the order the labels passed to pick
        // are matched against.
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(wheels(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** Presses the action bar's 完成. */
    private static void done(Activity a) {
        // The 完成 action is found by its text.
        View button = Driver.find(a.getWindow().getDecorView(), "完成");
        assertNotNull("no 完成 in the action bar", button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
