/*
 * Drives the camp screens under Robolectric against the local backend and checks what they show.
 * Tests reach the camp tab through the bottom navigation, or open a camp's detail screen from the
 * first row of that tab. They then wait on the main looper until the expected rows arrive. Backend
 * state is changed directly through `Driver.table`, or over `Driver.http`, before the screens read
 * it. The helpers in the lower half use a short looper step (`frame`) to let adapters bind. Any
 * check on rows reads the `BaseQuickAdapter` data or the row views that are currently attached.
 */
package com.calnedor.readygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My and history camps, the camp detail feed, rankings and students. */
@RunWith(RobolectricTestRunner.class)
public class CampJobsTest {

    /**
     * Ids the tests share with the backend's seed data; `CAMP` is both the camp the rows open and
     * the template `addCamps` copies.
     */
    static final String COACH = "c0ac0000000000000000000000000001";
    static final String CAMP = "cc000000000000000000000000000001";

    /**
     * Each test first starts the backend and sends it `reset`, so extra camps, runs or a removed
     * camp from one test are meant not to reach the next.
     */
    @Before
    public void reset() {
        Driver.startBackend();
        Driver.backend("reset");
    }

    /**
     * With 25 extra camps plus the seed current camp there are 26 rows. The first page stops at
     * 20, and load-more adds the remaining 6. The ended camp must not appear in this list.
     */
    @Test
    public void myCampsShowPlanStateCoachBadgeAndPage() {
        addCamps(25);
        BottomNavActivity home = Driver.signIn();
        MyTrainingCampFragment my = campTab(home).mMyTrainingCampFragment;
        RecyclerView rv = home.findViewById(R.id.myTraining_camp_recyclerView);
        waitRows(rv, 20);
        assertEquals(20, data(rv).size());
        List<String> t = Driver.texts(home);
        assertTrue(t.contains("十公里进阶训练营"));
        assertTrue(t.contains("训练计划"));
        assertTrue(t.contains("王教练"));
        assertTrue(t.contains("价格：199元"));
        assertFalse(t.contains("冬季五公里入门营"));
        View badge = rv.getChildAt(0).findViewById(R.id.badgeTextView);
        assertFalse(badge.isShown());

        // load-more brings the second page, also when the first try's connection drops
        Driver.failNext("dp_course.myCourse2");
        // Scrolling to the last bound row triggers load-more. The test expects the list to reach
        // 26 even though `failNext` makes the first page-2 attempt fail.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitRows(rv, 26);
        assertEquals(26, data(rv).size());

        // the coach writes; a refresh shows the unread count on the camp's coach button
        Message m = Message.obtain(COACH, Conversation.ConversationType.PRIVATE, TextMessage.obtain("明早七点集合"));
        // `receiveMessage` must report the coach's message as accepted; otherwise there is no
        // unread count for the refresh to show.
        assertTrue(RongIMClient.getInstance().receiveMessage(m));
        rv.scrollToPosition(0);
        my.onRefresh();
        Driver.waitFor(() -> {
            frame();
            View b = rv.getChildAt(0).findViewById(R.id.badgeTextView);
            return b.isShown() && "1".equals(((TextView) b).getText().toString());
        });
        // A refresh reloads from page 1, so the 26 rows drop back to 20.
        assertEquals(20, data(rv).size());
    }

    /**
     * The options menu switches the list between current camps and ended camps and back. Each list
     * must hide the other list's camp.
     */
    @Test
    public void campMenuSwitchesToEndedCamps() {
        BottomNavActivity home = Driver.signIn();
        campTab(home);
        Driver.waitFor(() -> Driver.texts(home).contains("十公里进阶训练营"));
        shadowOf(home).clickMenuItem(R.id.camp_history);
        Driver.waitFor(() -> Driver.texts(home).contains("冬季五公里入门营"));
        assertFalse(Driver.texts(home).contains("十公里进阶训练营"));
        shadowOf(home).clickMenuItem(R.id.camp_my);
        // One frame is enough for the switch back; no wait loop is used here.
        frame();
        assertTrue(Driver.texts(home).contains("十公里进阶训练营"));
        assertFalse(Driver.texts(home).contains("冬季五公里入门营"));
    }

    /**
     * The runner account logs in over HTTP, and the session is the `a` field of the reply. It then
     * adds 25 runs dated 10 to 34 days back, so the camp feed has more than one page: 20 on page 1
     * and 32 in total.
     */
    @Test
    public void campDetailShowsCoachAndPagesTheFeedOnce() {
        String session = Driver.json(Driver.http("POST", "web/api/login", "u=13900000012&p=runner123")).getString("a");
        for (int i = 0; i < 25; i++) {
            String start = LocalDate.now().minusDays(10 + i) + " 07:00:00";
            Driver.http("POST", "web/api/invoke/" + session + "/dp_run_data.create",
                    "{\"start_time\":\"" + start + "\",\"distance\":\"3000\",\"moving_time\":900}");
        }
        CampDetailActivity detail = openCamp();
        Driver.waitFor(() -> "王教练".equals(((TextView) detail.findViewById(R.id.campDetail_coach_nickName_textView)).getText().toString()));
        RecyclerView rv = detail.findViewById(R.id.campDynamic_recyclerView);
        waitRows(rv, 20);
        // Feed requests are counted once page 1 is in. Only the page-2 traffic after this point is
        // measured.
        int before = feedRequests();
        List<String> t = Driver.texts(detail);
        assertTrue(t.contains("大伟"));
        assertTrue(t.contains("10.50公里"));

        Driver.failNext("dp_run_data.list_run_data_course");
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitRows(rv, 32);
        Driver.settle(300);
        assertEquals(32, data(rv).size());
        // The count must grow by exactly one, so repeated load-more triggers must not fetch page 2
        // twice.
        assertEquals("one request for page 2 after the dropped one", 1, feedRequests() - before);

        // pull to refresh goes back to page 1
        CampDynamicFragment feed = (CampDynamicFragment) fragment(detail, CampDynamicFragment.class);
        feed.onRefresh();
        Driver.waitFor(() -> data(rv).size() == 20);

        // turned, the screen shows one feed of the same camp
        CampDetailActivity turned = Robolectric.buildActivity(CampDetailActivity.class, detail.getIntent()).setup().recreate().get();
        waitRows(turned.findViewById(R.id.campDynamic_recyclerView), 20);
        assertEquals(1, turned.getSupportFragmentManager().getFragments().size());

        // the coach closes the camp: a refresh says so and stops turning
        Driver.<Map<String, Object>>table("courses").remove(CAMP);
        SwipeRefreshLayout swipe = detail.findViewById(R.id.campDynamic_SwipeRefreshLayout);
        swipe.setRefreshing(true);
        feed.onRefresh();
        Driver.waitFor(() -> !swipe.isRefreshing());
        assertEquals("请求出错", Driver.toast());
    }

    /**
     * A three-day range is picked on the calendar. The left button is set to item 1 (by distance)
     * and the right button to item 1 (groups). Tapping a group row opens that group's members.
     */
    @Test
    public void rankingsByDateRangeDistanceAndTeam() {
        CampDetailActivity detail = openCamp();
        tab(detail, 1);
        RecyclerView rv = detail.findViewById(R.id.campRanking_recyclerView);
        waitRows(rv, 4);

        // the range: three days ago to today, picked in the calendar
        detail.findViewById(R.id.campRanking_date_button).performClick();
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        MaterialCalendarView cal = d.getCustomView().findViewById(R.id.campRanking_calendarView);
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DATE, -3);
        cal.setDateSelected(CalendarDay.from(from), true);
        cal.setDateSelected(CalendarDay.today(), true);
        positive(d);
        // The label is built from two ISO dates joined by 至, with ▼ appended.
        assertEquals(LocalDate.now().minusDays(3) + "至" + LocalDate.now() + "▼",
                ((TextView) detail.findViewById(R.id.campRanking_date_button)).getText().toString());

        choose(detail, R.id.campRanking_left_button, 1);
        assertEquals("按跑量 ▼", ((TextView) detail.findViewById(R.id.campRanking_left_button)).getText().toString());
        // `names` reads only bound rows that contain the nickname view. That is why three names
        // are checked while the adapter holds four items.
        waitNames(rv, R.id.camp_cell_rank_nickName_textView, List.of("小林", "阿强", "大伟"));
        assertEquals(4, data(rv).size());
        assertEquals("11.30公里", rowText(rv, 0, R.id.camp_cell_rank_percent_textView));

        choose(detail, R.id.campRanking_right_button, 1);
        waitNames(rv, R.id.camp_cell_rank_nickName_textView, List.of("羚羊组(2人)", "猎豹组(2人)"));
        rv.getChildAt(0).performClick();
        GroupStudentsActivity group = Driver.follow(detail, GroupStudentsActivity.class);
        assertEquals("羚羊组(2人)", group.getTitle().toString());
        RecyclerView members = group.findViewById(R.id.group_students_recylerView);
        waitNames(members, R.id.camp_cell_rank_nickName_textView, List.of("阿强", "大伟"));
    }

    /**
     * Confirming the calendar with one date, or the choice dialog with no item, must only show a
     * toast. The range label keeps its old text and the dialog stays open.
     */
    @Test
    public void rankingChoicesNeedTwoDatesAndAnItem() {
        CampDetailActivity detail = openCamp();
        tab(detail, 1);
        waitRows(detail.findViewById(R.id.campRanking_recyclerView), 4);
        String range = ((TextView) detail.findViewById(R.id.campRanking_date_button)).getText().toString();

        detail.findViewById(R.id.campRanking_date_button).performClick();
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((MaterialCalendarView) d.getCustomView().findViewById(R.id.campRanking_calendarView))
                .setDateSelected(CalendarDay.today(), true);
        positive(d);
        assertEquals("请选择起始和截止日期", Driver.toast());
        assertEquals(range, ((TextView) detail.findViewById(R.id.campRanking_date_button)).getText().toString());

        detail.findViewById(R.id.campRanking_left_button).performClick();
        d = (MaterialDialog) ShadowDialog.getLatestDialog();
        d.setSelectedIndex(-1);
        positive(d);
        assertEquals("请选择一项", Driver.toast());
        assertTrue(d.isShowing());
    }

    /**
     * The group dialog lists `全部分组` first, so index 2 picks the second group, 羚羊组. The list
     * narrows to that group's two students, and the button label changes to match.
     */
    @Test
    public void studentsWithGroupFilter() {
        CampDetailActivity detail = openCamp();
        tab(detail, 2);
        RecyclerView rv = detail.findViewById(R.id.campStudents_recyclerView);
        waitRows(rv, 4);
        frame();
        assertEquals(List.of("小林", "阿强", "大伟", "晓雯"), names(rv, R.id.camp_student_percent_nickName_textView));
        assertEquals(List.of("猎豹组", "羚羊组", "羚羊组", "猎豹组"), names(rv, R.id.camp_student_percent_name_textView));

        detail.findViewById(R.id.campStudents_button).performClick();
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(List.of("全部分组", "猎豹组", "羚羊组"), strings(d.getItems()));
        d.setSelectedIndex(2);
        positive(d);
        frame();
        assertEquals(List.of("阿强", "大伟"), names(rv, R.id.camp_student_percent_nickName_textView));
        assertEquals("羚羊组 ▼", ((TextView) detail.findViewById(R.id.campStudents_button)).getText().toString());
    }

    // ---- helpers ----

    static TrainingCampFragment campTab(BottomNavActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_trainingCamp);
        // One frame lets the fragment transaction from the tab switch run before the fragment
        // manager is searched.
        frame();
        return (TrainingCampFragment) fragment(home, TrainingCampFragment.class);
    }

    /** Signs in, opens the camp tab and taps the current camp's row. */
    static CampDetailActivity openCamp() {
        BottomNavActivity home = Driver.signIn();
        campTab(home);
        RecyclerView rv = home.findViewById(R.id.myTraining_camp_recyclerView);
        waitRows(rv, 1);
        rv.getChildAt(0).performClick();
        return Driver.follow(home, CampDetailActivity.class);
    }

    static void tab(CampDetailActivity detail, int index) {
        ((TabLayout) detail.findViewById(R.id.campTabLayout)).getTabAt(index).select();
        frame();
    }

    /**
     * Returns the first fragment of the given type, in fragment-manager order. It fails the test
     * if there is none.
     */
    static Fragment fragment(android.support.v4.app.FragmentActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void frame() {
        // Advances the main looper by 50 ms of simulated time, running the posted work that falls
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static List<?> data(RecyclerView rv) {
        // Every list under test uses a `BaseQuickAdapter`; any other adapter would throw
        // `ClassCastException` here.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    static void waitRows(RecyclerView rv, int n) {
        // The data can arrive before layout binds any row view. Both conditions are required so
        // that later `getChildAt(0)` calls find a row.
        Driver.waitFor(() -> {
            frame();
            return data(rv).size() >= n && rv.getChildCount() > 0;
        });
    }

    /**
     * If the wait gives up with an `AssertionError`, the equality assert runs again, so the
     * failure shows the expected and actual lists.
     */
    static void waitNames(RecyclerView rv, int id, List<String> expected) {
        try {
            Driver.waitFor(() -> names(rv, id).equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, names(rv, id));
        }
    }

    static String rowText(RecyclerView rv, int row, int id) {
        // `row` is an index among the attached child views, not an adapter position.
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The texts of one view id in the rows on screen, top to bottom. */
    static List<String> names(RecyclerView rv, int id) {
        frame();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i).findViewById(id);
            if (v != null) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /**
     * Turns the dialog's items into `String`s so that `List.equals` compares their text rather
     * than the `CharSequence` objects.
     */
    static List<String> strings(List<CharSequence> items) {
        List<String> out = new ArrayList<>();
        for (CharSequence c : items) {
            out.add(c.toString());
        }
        return out;
    }

    static void positive(MaterialDialog d) {
        d.getActionButton(DialogAction.POSITIVE).performClick();
        // Idling the looper lets the dialog's callback run before the caller checks labels or
        // toasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a choice dialog by its button and confirms item `index`. */
    static void choose(Activity a, int button, int index) {
        a.findViewById(button).performClick();
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        d.setSelectedIndex(index);
        positive(d);
    }

    private static int feedRequests() {
        int n = 0;
        // Splits the backend's request log into lines and counts the lines that name the camp-feed
        // method.
        for (String line : ((String) Driver.backend("log")).split("\n")) {
            if (line.contains("dp_run_data.list_run_data_course")) {
                n++;
            }
        }
        return n;
    }

    /** More current camps on the backend (as the coach would open them), each with the seed runners enrolled. */
    @SuppressWarnings("unchecked")
    private static void addCamps(int n) {
        // Adds `n` copies of the seed camp. For example, `i = 0` gives the id `cc1` followed by 29
        // zeros, which is 32 characters like `CAMP`. Each copy gets its own name and copies of the
        // seed enrolments.
        Map<String, Map<String, Object>> courses = Driver.table("courses");
        List<Map<String, Object>> enrolments = Driver.table("enrolments");
        try {
            Map<String, Object> seed = courses.get(CAMP);
            // The seed enrolments are collected first, so the loop below adds to `enrolments`
            // without iterating that same list at the same time.
            List<Map<String, Object>> seedEnrolments = new ArrayList<>();
            for (Map<String, Object> e : enrolments) {
                if (CAMP.equals(e.get("course_id"))) {
                    seedEnrolments.add(e);
                }
            }
            for (int i = 0; i < n; i++) {
                String id = String.format("cc1%029d", i);
                // Each copy is built from the class of the seed map, so the backend tables keep
                // receiving their own map type.
                Map<String, Object> c = seed.getClass().getConstructor().newInstance();
                c.putAll(seed);
                c.put("id", id);
                c.put("name", "加练营" + i);
                courses.put(id, c);
                for (Map<String, Object> e : seedEnrolments) {
                    Map<String, Object> copy = e.getClass().getConstructor().newInstance();
                    copy.putAll(e);
                    copy.put("course_id", id);
                    enrolments.add(copy);
                }
            }
        } catch (Exception e) {
            // Reflection failures are wrapped so that the calling test fails at this point.
            throw new RuntimeException(e);
        }
    }
}
