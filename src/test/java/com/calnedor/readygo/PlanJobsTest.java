/*
 * Drives the training-plan detail screen under Robolectric against a test backend that is started
 * and reset before each test. The screen is entered either from the home tab's training-run button
 * or from a camp row's plan button. Each test signs in, clicks through, then polls with
 * Driver.waitFor until the title and the list's data settle before it checks header texts, day
 * rows, started intents and dialogs. Some checks edit backend tables mid-test (removing a schedule
 * or a plan, moving a plan's end date) and then reload, to see how the screen treats data that
 * vanished or ended. The helpers scroll the RecyclerView before finding views, because the header
 * and day rows exist only while laid out.
 */
package com.calnedor.readygo;

import static com.calnedor.readygo.CampJobsTest.data;
import static com.calnedor.readygo.CampJobsTest.frame;
import static com.calnedor.readygo.CampJobsTest.positive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calnedor.readygo.entity.PlanDetailData;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A training plan, from the home tab's training-run button or a camp's plan button. */
@RunWith(RobolectricTestRunner.class)
public class PlanJobsTest {

    /**
     * Starting the backend and then resetting it gives every test the same seed data, so a
     * schedule removed or an end date moved by one test does not reach the next.
     */
    @Before
    public void reset() {
        Driver.startBackend();
        Driver.backend("reset");
    }

    @Test
    public void myPlanShowsProgressWeeksAndDaysAndSwitches() {
        BottomNavActivity home = Driver.signIn();
        home.findViewById(R.id.training_run_btn).performClick();
        TrainingPlanDetailActivity plan = Driver.follow(home, TrainingPlanDetailActivity.class);
        RecyclerView rv = plan.findViewById(R.id.trainingPlanDetail_RecyclerView);
        // Eleven items are the four week entries plus the seven days of the open current week.
        // Waiting on both the title and that count keeps the header checks below from reading a
        // half-loaded list.
        Driver.waitFor(() -> "10公里4周(王教练)".equals(plan.getTitle().toString()) && data(rv).size() == 11);
        frame();

        // The plan is expected to begin on the Monday of last week and to last 28 days, so its end
        // is start plus 27. substring(5) drops the year and its dash from an ISO date, so
        // yyyy-MM-dd becomes MM-dd.
        LocalDate start = LocalDate.now().with(DayOfWeek.MONDAY).minusDays(7);
        assertEquals(start.toString().substring(5) + "至" + start.plusDays(27).toString().substring(5),
                text(plan, R.id.trainingDuration_textView));
        assertEquals("11.30", text(plan, R.id.training_km_textView));
        assertEquals("2", text(plan, R.id.training_times_textView));
        assertEquals("01:08", text(plan, R.id.training_time_textView));
        assertEquals(7.14f, ((DonutProgress) plan.findViewById(R.id.pulse_DonutProgress)).getProgress(), 0.01f);
        // Week entries and day entries share one mixed list, so only InfoListBean items are
        // counted here.
        int weeks = 0;
        for (Object o : data(rv)) {
            if (o instanceof PlanDetailData.InfoListBean) {
                weeks++;
            }
        }
        assertEquals("4 weeks, the current one open with its 7 days", 4, weeks);

        // today's run is done: its row shows the times and opens the run
        View today = dayRow(rv, LocalDate.now().toString());
        assertEquals("00:10-00:47", ((TextView) today.findViewById(R.id.planDetailSetting_textView)).getText().toString());
        today.performClick();
        // The row of a finished day opens the uploaded run. getBooleanExtra is given a default of
        // true, so a missing local flag fails the check just as a true one would.
        Intent run = Driver.nextStarted(plan);
        assertEquals(RunCompleteActivity.class.getName(), run.getComponent().getClassName());
        assertNotNull(run.getStringExtra("run_history_id_key"));
        assertFalse(run.getBooleanExtra("is_local_run_data_key", true));
        // getNextStartedActivity takes an intent off Robolectric's queue of started activities,
        // which clears it before the next click starts another.
        org.robolectric.Shadows.shadowOf(plan).getNextStartedActivity();

        // a day still to do opens its sections
        PlanDetailData.InfoListBean.SchedulesBean todo = null;
        for (Object o : data(rv)) {
            if (o instanceof PlanDetailData.InfoListBean.SchedulesBean
                    && ((PlanDetailData.InfoListBean.SchedulesBean) o).getRun_data() == null) {
                todo = (PlanDetailData.InfoListBean.SchedulesBean) o;
            }
        }
        View todoRow = dayRow(rv, todo.getPlan_date());
        assertEquals("已设置", ((TextView) todoRow.findViewById(R.id.planDetailSetting_textView)).getText().toString());
        todoRow.performClick();
        Intent section = Driver.nextStarted(plan);
        assertEquals(TrainingPlanSectionActivity.class.getName(), section.getComponent().getClassName());
        // The section screen gets the schedule's id in its intent. This is the same id that is
        // later removed from the schedules table.
        assertEquals(todo.getId(), section.getStringExtra("scheduleID_key"));

        // ▼ chooses the runner's own plan
        menuButtons(plan).get(0).performClick();
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(List.of("5公里2周", "10公里4周(王教练)"), CampJobsTest.strings(d.getItems()));
        // Picking index 0 switches to the runner's own plan. That plan has no runs yet, so the
        // header drops to 0 runs and 0.00 km.
        d.setSelectedIndex(0);
        positive(d);
        Driver.waitFor(() -> "5公里2周".equals(plan.getTitle().toString()) && "0".equals(text(plan, R.id.training_times_textView)));
        assertEquals("0.00", text(plan, R.id.training_km_textView));

        // the day to do, opened again after the coach removed it: start hands on the sections the cache showed
        TrainingPlanSectionActivity day = Robolectric.buildActivity(TrainingPlanSectionActivity.class, section).setup().get();
        Driver.waitFor(() -> !Driver.text(day, R.id.session_total_minutes_textView).isEmpty());
        Driver.<Map<String, Object>>table("schedules").remove(todo.getId());
        // A second activity built from the same intent after the delete gets a failed request,
        // shown by the toast. Its start button still hands on a schedule that holds info_list and
        // no #message text.
        TrainingPlanSectionActivity again = Robolectric.buildActivity(TrainingPlanSectionActivity.class, section).setup().get();
        Driver.waitFor(() -> "请求出错".equals(Driver.toast()));
        Driver.click(again, R.id.session_startRun_button);
        String schedule = Driver.nextStarted(again).getStringExtra("schedule_data_key");
        assertTrue(schedule, schedule.contains("info_list") && !schedule.contains("#message"));
    }

    @Test
    public void aPullAfterTheFailedPlanListLoadsIt() {
        BottomNavActivity home = Driver.signIn();
        // The plan-list method is set to fail before the screen opens, so the first load gets no
        // plans and only the manual refresh below can fill the list.
        Driver.failNext("dp_plan.myPlan");
        home.findViewById(R.id.training_run_btn).performClick();
        TrainingPlanDetailActivity plan = Driver.follow(home, TrainingPlanDetailActivity.class);
        Driver.settle(300);
        SwipeRefreshLayout swipe = plan.findViewById(R.id.trainingPlanDetail_swipeRefreshLayout);
        // Turning the spinner on and calling onRefresh directly stands in for a pull gesture. The
        // last check proves the reload turns the spinner off again.
        swipe.setRefreshing(true);
        plan.onRefresh();
        RecyclerView rv = plan.findViewById(R.id.trainingPlanDetail_RecyclerView);
        Driver.waitFor(() -> "10公里4周(王教练)".equals(plan.getTitle().toString()) && data(rv).size() == 11);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void campPlanButtonOpensThePlanWithoutRefreshAndAsksForEndedOnes() {
        BottomNavActivity home = Driver.signIn();
        CampJobsTest.campTab(home);
        RecyclerView camps = home.findViewById(R.id.myTraining_camp_recyclerView);
        CampJobsTest.waitRows(camps, 1);
        camps.getChildAt(0).findViewById(R.id.camp_cell_trainingPlan_imageButton).performClick();
        TrainingPlanDetailActivity plan = Driver.follow(home, TrainingPlanDetailActivity.class);
        RecyclerView rv = plan.findViewById(R.id.trainingPlanDetail_RecyclerView);
        Driver.waitFor(() -> data(rv).size() == 11);
        // In camp mode the title comes from the camp's plan, not the one shown from the home tab,
        // though the item count and the 11.30 km are the same.
        assertEquals("10公里训练计划", plan.getTitle().toString());
        assertEquals("11.30", text(plan, R.id.training_km_textView));
        assertTrue("no ▼ and no 刷新 in camp mode", menuButtons(plan).isEmpty());

        // the plan has ended: the camp shows it and asks before opening
        coachPlan().put("end_date", LocalDate.now().minusDays(1).toString());
        CampJobsTest.campTab(home).mMyTrainingCampFragment.onRefresh();
        Driver.waitFor(() -> Driver.texts(home).contains("训练计划(已结束)"));
        camps.getChildAt(0).findViewById(R.id.camp_cell_trainingPlan_imageButton).performClick();
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("该计划已结束", d.getTitleView().getText().toString());
        // Before the dialog is confirmed nothing has started; only positive(d) leads on to the
        // plan screen.
        assertNull(Driver.nextStarted(home));
        positive(d);
        assertEquals(TrainingPlanDetailActivity.class.getName(), Driver.nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void campWithoutPlanOrWithARemovedPlan() {
        BottomNavActivity home = Driver.signIn();
        CampJobsTest.campTab(home);
        RecyclerView camps = home.findViewById(R.id.myTraining_camp_recyclerView);
        CampJobsTest.waitRows(camps, 1);

        // the coach removes the plan: the plan screen says so and closes
        Driver.<Map<String, Object>>table("plans").remove(coachPlan().get("id"));
        camps.getChildAt(0).findViewById(R.id.camp_cell_trainingPlan_imageButton).performClick();
        TrainingPlanDetailActivity plan = Driver.follow(home, TrainingPlanDetailActivity.class);
        // The wait needs a MaterialDialog that is showing; a dialog of another type, or one
        // already dismissed, does not end it.
        Driver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("没有找到这个训练计划", d.getTitleView().getText().toString());
        positive(d);
        assertTrue(plan.isFinishing());

        // an ended camp without a plan
        org.robolectric.Shadows.shadowOf(home).clickMenuItem(R.id.camp_history);
        Driver.waitFor(() -> Driver.texts(home).contains("冬季五公里入门营"));
        RecyclerView history = CampJobsTest.fragment(home, TrainingCampFragment.class)
                .getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.myTraining_camp_recyclerView);
        // This ended camp has no plan, so its plan button only shows a toast and starts no
        // activity.
        history.getChildAt(0).findViewById(R.id.camp_cell_trainingPlan_imageButton).performClick();
        assertEquals("教练暂未给您制定训练计划", Driver.toast());
        assertNull(Driver.nextStarted(home));
    }

    // ---- helpers ----

    private static String text(TrainingPlanDetailActivity a, int id) {
        // the header is a view of the list
        RecyclerView rv = a.findViewById(R.id.trainingPlanDetail_RecyclerView);
        // Scrolling to the top and drawing a frame keeps the header laid out. Once it has scrolled
        // off, findViewById on the list could not reach it.
        rv.scrollToPosition(0);
        frame();
        return ((TextView) rv.findViewById(id)).getText().toString();
    }

    /** Scrolls the plan list to the day's row and returns it. */
    private static View dayRow(RecyclerView rv, String date) {
        List<?> items = data(rv);
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            if (o instanceof PlanDetailData.InfoListBean.SchedulesBean
                    && date.equals(((PlanDetailData.InfoListBean.SchedulesBean) o).getPlan_date())) {
                // Adapter positions run one ahead of the data list because the header takes
                // position 0. The day at data index 3 sits at adapter position 4.
                int pos = i + 1;
                rv.scrollToPosition(pos);
                frame();
                // After the scroll and a frame, the holder for that position is laid out, so
                // findViewHolderForAdapterPosition finds it.
                return rv.findViewHolderForAdapterPosition(pos).itemView;
            }
        }
        // A date that is not in the list fails the test, and the message names the date.
        throw new AssertionError("no day " + date);
    }

    /** The action bar's visible menu buttons. */
    private static List<View> menuButtons(TrainingPlanDetailActivity a) {
        // A frame first, so the action bar's menu is inflated and laid out before the walk.
        frame();
        List<View> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Walks the view tree depth-first and keeps each action-menu item view that is shown. Hidden
     * items are left out, which is how camp mode yields an empty list.
     */
    private static void collect(View v, List<View> out) {
        if (v instanceof ActionMenuItemView && v.isShown()) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The seed runner's plan in the current camp, on the backend. */
    private static Map<String, Object> coachPlan() {
        // Finds the seed plan by its owner and template fields. The tests put end_date into this
        // map and read its id for removal.
        Map<String, Map<String, Object>> plans = Driver.table("plans");
        for (Map<String, Object> p : plans.values()) {
            if ("a0000000000000000000000000000001".equals(p.get("owner")) && "coach10k".equals(p.get("template"))) {
                return p;
            }
        }
        throw new AssertionError("no camp plan");
    }
}
