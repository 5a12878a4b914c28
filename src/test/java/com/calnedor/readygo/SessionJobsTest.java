/*
 * Exercises log out, session renewal after the backend expires a session, and the database check
 * screen, all starting from a signed-in runner on a reset backend. The helpers reach screens by
 * clicking rows of the personal-centre and settings lists through SettingsJobsTest's row helpers.
 * Backend requests are counted from the backend's log, so a test can tell whether the app logged
 * in again. The session lifetime is changed through a system property, which tearDown restores
 * along with the running flag.
 */
package com.calnedor.readygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.calnedor.readygo.preferences.LoginPreferences;

import io.rong.imlib.RongIMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log out, session renewal and the database check screen. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    /**
     * The session lifetime property as found before the test, or null, so tearDown can put it back
     * after expireSessions changes it.
     */
    private String ttl;

    @Before
    public void setUp() {
        Driver.startBackend();
        Driver.backend("reset");
        // Some tests set the running flag; it is cleared both before and after, so a failing test
        // cannot leave it on for the next.
        App.isRunningStatus = false;
        ttl = System.getProperty("backend.session.ttl");
    }

    @After
    public void tearDown() {
        App.isRunningStatus = false;
        if (ttl == null) {
            System.clearProperty("backend.session.ttl");
        } else {
            System.setProperty("backend.session.ttl", ttl);
        }
    }

    private static SettingsActivity openSettings(BottomNavActivity home) {
        Driver.click(home, R.id.navigation_personalCenter);
        // Row 5 of the personal-centre list opens settings.
        SettingsJobsTest.clickRow(home.findViewById(R.id.personal_center_recyclerView), 5);
        return Driver.follow(home, SettingsActivity.class);
    }

    private static void clickLogOff(SettingsActivity s) {
        // Scrolls row 13 into view and lays it out, so the log-off button exists before it is
        // clicked.
        SettingsJobsTest.row(s.findViewById(R.id.settings_recyclerView), 13);
        Driver.click(s, R.id.logoff_button);
    }

    private static String stored(String key) {
        return App.gLoginPreferences.getString(key, null);
    }

    /** How many times the backend log shows this request. */
    private static int count(String request) {
        int n = 0;
        for (String line : ((String) Driver.backend("log")).split("\n")) {
            // The prefixes passed in end with a space, so "POST /web/api/login " does not also
            // count longer paths that begin the same way.
            if (line.startsWith(request)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void logOutClearsTheSessionAndAsksForALogIn() {
        BottomNavActivity home = Driver.signIn();
        // Waits until the chat client has a user, so the null check after log off shows that log
        // off cleared it.
        Driver.waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null);
        SettingsActivity s = openSettings(home);
        clickLogOff(s);

        for (String key : new String[]{LoginPreferences.KEY_TELEPHONE, LoginPreferences.KEY_PASSWORD,
                LoginPreferences.KEY_SESSION, LoginPreferences.KEY_USERID, LoginPreferences.KEY_USER_INFO,
                LoginPreferences.KEY_RONGCLOUD_TOKEN, LoginPreferences.KEY_HEART_RATE_ZONE}) {
            assertNull(key, stored(key));
        }
        assertEquals(0, App.gLoginPreferences.getInt(LoginPreferences.KEY_LOGIN_STATUS, 0));
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        Driver.follow(s, LoginActivity.class);

        // the next start of the app opens the login screen
        BottomNavActivity next = Driver.launch();
        Intent login = shadowOf(next).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void logOutIsRefusedDuringARun() {
        BottomNavActivity home = Driver.signIn();
        SettingsActivity s = openSettings(home);
        String session = stored(LoginPreferences.KEY_SESSION);
        App.isRunningStatus = true;
        clickLogOff(s);
        assertEquals("请先结束当前跑步", Driver.toast());
        // The refusal leaves the stored session untouched and starts no activity.
        assertEquals(session, stored(LoginPreferences.KEY_SESSION));
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    /** Lets the signed-in session expire on the backend. */
    private static void expireSessions() throws InterruptedException {
        // Sets the lifetime to 2 and sleeps 2.5 s, so the session from signIn is older than the
        // lifetime when the next request reaches the backend.
        System.setProperty("backend.session.ttl", "2");
        Thread.sleep(2500);
    }

    private static BestRecordActivity openBestRecord(BottomNavActivity home) {
        Driver.click(home, R.id.navigation_personalCenter);
        // Row 2 of the personal-centre list opens the best-record screen, whose first request
        // needs a valid session.
        SettingsJobsTest.clickRow(home.findViewById(R.id.personal_center_recyclerView), 2);
        return Driver.follow(home, BestRecordActivity.class);
    }

    private static String bestDistance(BestRecordActivity best) {
        return ((TextView) best.findViewById(R.id.historyTotalDistance_textView)).getText().toString();
    }

    @Test
    public void anExpiredSessionIsRenewedWithThePhoneAndPasswordAndTheRequestGoesThrough() throws Exception {
        BottomNavActivity home = Driver.signIn();
        String old = stored(LoginPreferences.KEY_SESSION);
        int logins = count("POST /web/api/login ");
        expireSessions();

        BestRecordActivity best = openBestRecord(home);
        // The distance text fills only once the request succeeds, which after expiry needs a
        // renewed session.
        Driver.waitFor(() -> bestDistance(best).length() > 0);
        assertTrue(count("POST /web/api/login ") > logins);
        // The renewed session replaces the old one in memory and in preferences, and the phone
        // login restores the same user id.
        assertNotEquals(old, App.gSessionA);
        assertEquals(App.gSessionA, stored(LoginPreferences.KEY_SESSION));
        assertEquals("a0000000000000000000000000000001", App.gUserID);
    }

    @Test
    public void renewalUsesTheStoredWeChatIdsAndTheRunScreenRenewsOnResume() throws Exception {
        BottomNavActivity home = Driver.signIn();
        // Asks the backend directly which user these WeChat ids belong to, so the id after renewal
        // can be compared with it.
        String weChatUser = Driver.json(Driver.http("GET", "web/api/loginServlet?openid=wx-o-9&unionid=wx-u-9", null))
                .getString("user_id");
        App.gLoginPreferences.put(LoginPreferences.KEY_WECHART_INFO, "{\"openid\":\"wx-o-9\",\"unionid\":\"wx-u-9\"}");
        int servlet = count("GET /web/api/loginServlet ");
        expireSessions();

        BestRecordActivity best = openBestRecord(home);
        Driver.waitFor(() -> bestDistance(best).length() > 0);
        assertTrue(count("GET /web/api/loginServlet ") > servlet);
        assertEquals(weChatUser, App.gUserID);
        best.finish();

        // without WeChat ids the run screen logs in again with the phone each time it resumes
        App.gLoginPreferences.remove(LoginPreferences.KEY_WECHART_INFO);
        int logins = count("POST /web/api/login ");
        Driver.click(home, R.id.navigation_home);
        Driver.click(home, R.id.free_run_btn);
        assertNotNull(Driver.follow(home, RunHomeActivity.class));
        Driver.waitFor(() -> count("POST /web/api/login ") > logins);
        // The phone login brings back the phone account's user id, replacing the WeChat user's id
        // set above.
        Driver.waitFor(() -> "a0000000000000000000000000000001".equals(App.gUserID));
        assertEquals(App.gSessionA, stored(LoginPreferences.KEY_SESSION));
    }

    @Test
    public void databaseCheckScreenShowsTheRowWrittenAndKeepsOnePerUser() throws Exception {
        Driver.signIn();
        // the system opens it as the app's second entry: exported, action MAIN, not in the launcher
        Context app = RuntimeEnvironment.getApplication();
        ActivityInfo entry = null;
        // Lists the package's MAIN activities with their matched filters; the one whose filter
        // lacks the launcher category is taken as the check screen.
        for (ResolveInfo r : app.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).setPackage(app.getPackageName()), PackageManager.GET_RESOLVED_FILTER)) {
            if (!r.filter.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                entry = r.activityInfo;
            }
        }
        assertTrue(entry.exported);
        // Robolectric builds the screen with a MAIN intent that names it directly, as the system
        // would start it.
        Activity main = Robolectric.buildActivity(Class.forName(entry.name).asSubclass(Activity.class),
                new Intent(Intent.ACTION_MAIN).setClassName(entry.packageName, entry.name)).setup().get();
        TextView shown = main.findViewById(R.id.DBTextView);
        Driver.click(main, R.id.readDataFromDBBtn);
        // Before any write the screen reports that the database holds no data.
        assertEquals("数据库中没有数据", shown.getText().toString());

        Driver.click(main, R.id.writeDataToDBBtn);
        assertEquals("写入成功", Driver.toast());
        // A second write must not add a row: the read below expects exactly one line for the
        // signed-in user, the user id followed by two spaces and a JSON record.
        Driver.click(main, R.id.writeDataToDBBtn);
        Driver.click(main, R.id.readDataFromDBBtn);
        String[] rows = shown.getText().toString().trim().split("\n");
        assertEquals(1, rows.length);
        assertTrue(rows[0], rows[0].startsWith("a0000000000000000000000000000001  {\"createdTime\":"));
    }
}
