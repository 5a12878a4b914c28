/*
 * Tests the home tab against the backend: its pulse and monthly cards, refreshing them, opening
 * their screens, and the banner carousel. A second session logged in over plain HTTP records
 * morning pulses as another device of the same runner would, so the app has to reload to see them.
 * The expected monthly figures depend on whether yesterday falls in the current month. The helpers
 * reach into the support library widgets: the swipe layout's listener through reflection, and the
 * banner's ViewPager page at the current scroll position.
 */
package com.calnedor.readygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.webkit.WebView;

import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home tab and a banner's web page; a phone-sized screen so both cards are in view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeJobsTest {

    /**
     * Runs before each test, restarting from the seed data so pulses recorded by one test do not
     * appear in another.
     */
    @Before
    public void seed() {
        Driver.startBackend();
        Driver.backend("reset");
    }

    @Test
    public void homeShowsBackendDataRefreshesAndOpensCards() {
        // Logged in over HTTP with the same account, so its pulses are the signed-in runner's.
        String other = session(Driver.RUNNER_PHONE, Driver.RUNNER_PASSWORD); // the runner's second device
        String yesterday = LocalDate.now().minusDays(1).toString();
        pulse(other, 58, yesterday + " 06:20:00");
        BottomNavActivity home = Driver.signIn();
        // seed runs of this runner: yesterday 5200 m / 1900 s / 320 kcal, today 6100 m / 2200 s / 380 kcal
        boolean both = LocalDate.now().getDayOfMonth() > 1;
        Driver.waitFor(() -> Driver.texts(home).contains("58BPM") && Driver.texts(home).contains(both ? "2次" : "1次"));
        List<String> t = Driver.texts(home);
        assertTrue(t.toString(), t.contains(yesterday));
        // The monthly card shows the current month as "yyyy-MM", the first 7 characters of the ISO
        // date.
        assertTrue(t.toString(), t.contains(LocalDate.now().toString().substring(0, 7)));
        assertTrue(t.toString(), t.contains(both ? "11.30公里" : "6.10公里"));
        assertTrue(t.toString(), t.contains(both ? "1小时8分钟" : "36分钟"));
        assertTrue(t.toString(), t.contains(both ? "700千卡" : "380千卡"));
        assertTrue(t.toString(), t.contains("最近一次跑步是" + LocalDate.now() + ",6.10公里"));
        // The banner's first child is its ViewPager; the two seed banners give 2 pages.
        ViewPager pages = (ViewPager) ((Banner) home.findViewById(R.id.home_banner)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        // The backend's log shows that the second banner's image was fetched, so the images load
        // from the server.
        assertTrue(((String) Driver.backend("log")).contains("GET /web/public_files/seed/banner2.png"));

        // pull to refresh, then the home broadcast, each reloads what the other device recorded
        pulse(other, 61, LocalDate.now() + " 06:10:00");
        SwipeRefreshLayout swipe = home.findViewById(R.id.home_SwipeRefreshLayout);
        // Sets the spinner and calls the listener, as the gesture would; the wait below also needs
        // the app to clear the spinner once it has loaded.
        pull(swipe);
        Driver.waitFor(() -> Driver.texts(home).contains("61BPM") && !swipe.isRefreshing());
        pulse(other, 63, LocalDate.now() + " 07:00:00");
        // The broadcast reloads the home data without a pull; the monthly count must stay the same
        // after it.
        home.sendBroadcast(new Intent(App.BROADCAST_HOME_PAGE));
        Driver.waitFor(() -> Driver.texts(home).contains("63BPM") && Driver.texts(home).contains(both ? "2次" : "1次"));

        // the cards open their screens
        RecyclerView list = home.findViewById(R.id.home_recyclerView);
        // Adapter position 1 is the pulse card and 2 the monthly card; both the whole card and its
        // button are checked.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertStarted(home, MeasurePulseActivity.class);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.home_measure_button).performClick();
        assertStarted(home, MeasurePulseActivity.class);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertStarted(home, RunHistoryActivity.class);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.home_all_btn).performClick();
        assertStarted(home, RunHistoryActivity.class);
    }

    @Test
    public void newRunnerSeesEmptyPulseAndEmptyMonth() {
        String phone = Driver.newAccount("secret1");
        String s = session(phone, "secret1");
        // Fills in the new account's profile over the API before it signs in through the app.
        Driver.http("POST", "web/api/invoke/" + s + "/dp_member.completeMember",
                "nick_name=new&sex=M&birthday=1990-01-01&body_height=170&body_weight=60");
        BottomNavActivity home = Driver.signIn(phone, "secret1");
        // A new account has no runs and no pulses, so the counts read zero and the pulse fields
        // read "--".
        Driver.waitFor(() -> Driver.texts(home).contains("0次"));
        List<String> t = Driver.texts(home);
        assertEquals("--", ((TextView) home.findViewById(R.id.home_measure_date_content)).getText().toString());
        assertEquals("--", ((TextView) home.findViewById(R.id.home_pulse_content)).getText().toString());
        // Uses the device's default time zone, as the app's month header does, so the two agree.
        assertTrue(t.toString(), t.contains(new java.text.SimpleDateFormat("yyyy年MM月").format(new java.util.Date())));
        assertTrue(t.toString(), t.contains("0.00公里") && t.contains("0分钟") && t.contains("0千卡"));
        assertTrue(t.toString(), t.contains("本月还没有跑步，快去跑步吧"));
    }

    @Test
    public void bannerTapOpensItsPageAndABannerWithoutPageStays() {
        BottomNavActivity home = Driver.signIn();
        ViewPager pages = (ViewPager) ((Banner) home.findViewById(R.id.home_banner)).getChildAt(0);
        Driver.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2 && pages.getChildCount() > 0);
        // Jumps without animation, so the page's left edge already matches the scroll position
        // after the settle.
        pages.setCurrentItem(1, false); // the second banner has no page
        Driver.settle(100);
        current(pages).performClick();
        // A tap on a banner with no page must start nothing.
        assertNull(Driver.nextStarted(home));
        pages.setCurrentItem(0, false);
        Driver.settle(100);
        current(pages).performClick();
        BannerWebActivity web = Driver.follow(home, BannerWebActivity.class);
        WebView view = web.findViewById(R.id.banner_webView);
        // The WebView shadow records the URL that was loaded, since no page is actually fetched.
        assertEquals("http://www.runclub.example/web/public_files/seed/banner1.html", shadowOf(view).getLastLoadedUrl());
    }

    // ---- helpers ----

    private static String session(String phone, String password) {
        // The login answer's field "a" is the session token that goes into API paths.
        return Driver.json(Driver.http("POST", "web/api/login", "u=" + phone + "&p=" + Driver.enc(password))).getString("a");
    }

    /**
     * The pulse is created with a GET and query parameters; the date is encoded because it
     * contains a space and colons.
     */
    private static void pulse(String session, int bpm, String date) {
        Driver.http("GET", "web/api/invoke/" + session + "/dp_morning_pulse.create?morning_pulse=" + bpm
                + "&measurement_date=" + Driver.enc(date), null);
    }

    /** What the pull gesture ends in: the layout's refresh listener. */
    private static void pull(SwipeRefreshLayout swipe) {
        try {
            // The listener is private, so reflection reads it; calling it directly skips the touch
            // gesture that Robolectric cannot act out.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            // Shows the spinner first, so the test can wait for the app to clear it when loading
            // ends.
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The page in view is the child whose left edge equals the pager's scroll offset; other pages
     * lie off to the sides.
     */
    private static android.view.View current(ViewPager pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            android.view.View v = pages.getChildAt(i);
            if (v.getLeft() == pages.getScrollX()) {
                return v;
            }
        }
        // Happens when no child is lined up yet, for instance before layout has run.
        throw new AssertionError("no page in view");
    }

    private static void assertStarted(BottomNavActivity home, Class<?> screen) {
        // Lets the click's posted work run before the queue is read.
        Driver.settle(50);
        // Reading the intent removes it from the queue, so each click in the test is checked on
        // its own.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }
}
