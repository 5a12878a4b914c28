/*
 * Exercises the run result screen under Robolectric against a test backend reset before each test.
 * It covers a run still pending on the device, an uploaded run fetched and cached, the upload
 * itself, the coach notice and week poster after a training run, self rating, and comparison with
 * a plan. pendingRun builds runs in code, and openPending hands them over through a pending-runs
 * file keyed by user id and a temporary file the screen reads, with intent extras choosing local
 * or uploaded data. Tests then poll the backend's call log, its API and the files on the SD card
 * to see what the screen sent or saved. pendingRun writes the static planMinutes when it gets a
 * schedule, and comparePlan reads it, so comparePlan must follow a pendingRun for the same day.
 */
package com.calnedor.readygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.calnedor.readygo.preferences.LoginPreferences;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** A run's result screen, its upload, the coach's message, self rating, plan comparison. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp") // a tall screen, so that every row of the result lists is laid out
public class ResultJobsTest {

    /**
     * Used as a plan creator id, as the peer of the private chat and as a second account's key in
     * the pending file. RUNNER is the signed-in account, as the assertion on App.gUserID in
     * uploadBranches shows.
     */
    static final String COACH = "c0ac0000000000000000000000000001";
    static final String RUNNER = "a0000000000000000000000000000001";

    @Before
    public void setUp() {
        Driver.startBackend();
        Driver.backend("reset");
    }

    /**
     * Idling the main looper runs any posted work first. Clearing the two properties then keeps a
     * test that failed halfway from leaving an expired session or an openid setting for the next
     * test.
     */
    @After
    public void tearDown() {
        // lets ButterKnife's click debounce re-enable clicks for the next test
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.clearProperty("backend.session.ttl");
        System.clearProperty("wechat.openid");
    }

    // ---- the result screen ----

    @Test
    public void pendingRunShowsItsOwnTrackTotalsSplitsHeartPaceAndEvaluation() throws Exception {
        Driver.signIn();
        // pendingRun(null) carries no plan, so the screen shows only the run's own data.
        RunCompleteActivity a = openPending(pendingRun(null));

        List<String> texts = Driver.texts(a);
        // 2.10 is the 2100 m distance in km and 10分0秒 is the 600 s moving time. 150 and 170 come
        // from the summary's average and maximum fields; the samples alone go no higher than 169.
        assertTrue(texts.toString(), texts.contains("2.10"));
        assertTrue(texts.contains("10分0秒"));
        assertTrue(texts.toString(), texts.contains("150 BPM"));
        assertTrue(texts.contains("170 BPM"));
        // the track: start, two km markers, end, where the run began and ended
        List<Marker> markers = Driver.find(a.getWindow().getDecorView(), MapView.class).getMap().getMapScreenMarkers();
        assertEquals(4, markers.size());
        assertEquals(30.0, markers.get(0).getPosition().latitude, 1e-9);
        // The end marker sits on the last of the 600 points, index 599, which is 599 steps north
        // of 30.0, about 2097 m.
        assertEquals(30.0 + 599 * STEP, markers.get(3).getPosition().latitude, 1e-9);

        ((TabLayout) a.findViewById(R.id.total_section_tabLayout)).getTabAt(1).select();
        Driver.settle(100);
        assertTrue(Driver.texts(a).toString(), Driver.texts(a).contains("1公里"));
        assertTrue(Driver.texts(a).contains("2.10公里"));

        tab(a, 1);
        assertEquals("150", Driver.text(a, R.id.complete_avgHeartRate_textView));
        assertEquals("170", Driver.text(a, R.id.complete_highest_sessionHeartRate_textView));
        // The chart has one entry per heart-rate sample: 600 samples at one a second.
        assertEquals(600, ((Chart<?>) a.findViewById(R.id.heartRateLineChart)).getData().getEntryCount());
        tab(a, 2);
        // avg_match_speed is 285.71 s per km. 285 s is 4 minutes 45 seconds, and the fraction is
        // dropped from the text.
        assertEquals("4'45\"", Driver.text(a, R.id.complete_avgMatchSpeed_textView));
        assertNotNull(((Chart<?>) a.findViewById(R.id.speedLineChart)).getData());
        tab(a, 3);
        assertTrue(Driver.texts(a).toString(), Driver.texts(a).contains("自我评估"));

        // a run paused once, without heart rate before the pause: each part's line has its own colours
        JSONObject paused = pendingRun(null);
        JSONArray points = paused.getJSONArray("dp_lon_lat_entries").getJSONObject(0).getJSONArray("data");
        // The first 300 points get heart rate 0 and the rest get 170. The track is then split at
        // 300 into two entries, as a pause would leave it.
        for (int i = 0; i < 600; i++) points.getJSONObject(i).put("heartRate", i < 300 ? 0 : 170);
        paused.put("dp_lon_lat_entries", new JSONArray(List.of(obj("data", new JSONArray(points.subList(0, 300))),
                obj("data", new JSONArray(points.subList(300, 600))))));
        RunCompleteActivity p = openPending(paused);
        // The polylines are read by reflection from AMap's private mPolylines field, so the test
        // depends on that field name.
        Field field = AMap.class.getDeclaredField("mPolylines");
        field.setAccessible(true);
        List<?> lines = (List<?>) field.get(Driver.find(p.getWindow().getDecorView(), MapView.class).getMap());
        assertEquals(2, lines.size());
        // Different first-segment colours show that each part is coloured from its own samples,
        // one with no heart rate and one at 170.
        assertFalse(((Polyline) lines.get(0)).getSegmentColor(0) == ((Polyline) lines.get(1)).getSegmentColor(0));
    }

    @Test
    public void uploadedRunIsFetchedUnzippedShownAndCached() throws Exception {
        Driver.signIn();
        // upload goes through the screen's own upload action and returns the id the backend gave
        // the new run.
        String id = upload(pendingRun(null));

        RunCompleteActivity a = openUploaded(id);
        // Once the detail has arrived, the run-data cache file must hold this run's id.
        assertTrue(readFile(LoginPreferences.KEY_CACHE_RUNDATA).contains(id));
        assertTrue(Driver.texts(a).contains("2.10"));
        tab(a, 1);
        assertEquals(600, ((Chart<?>) a.findViewById(R.id.heartRateLineChart)).getData().getEntryCount());
        assertEquals(4, Driver.find(a.getWindow().getDecorView(), MapView.class).getMap().getMapScreenMarkers().size());

        // opened again, the detail comes from the cache, not from the file
        int downloads = count((String) Driver.backend("log"), "GET /web/public_files/");
        RunCompleteActivity again = openUploaded(id);
        tab(again, 1);
        assertEquals(600, ((Chart<?>) again.findViewById(R.id.heartRateLineChart)).getData().getEntryCount());
        assertEquals(downloads, count((String) Driver.backend("log"), "GET /web/public_files/"));

        // opened from a chat share that names no highest heart rate: no heart tab, the others keep their pages
        FileIOUtils.writeFileFromString(path(LoginPreferences.KEY_TEMP_RUNDATA_FOR_INTENT), obj("start_time", "2025-01-02", "type", 3, "id", id).toJSONString());
        Intent shared = new Intent(RuntimeEnvironment.getApplication(), RunCompleteActivity.class).putExtra("run_history_id_key", id)
                .putExtra("is_local_run_data_key", false).putExtra("run_data_key", true);
        RunCompleteActivity c = Robolectric.buildActivity(RunCompleteActivity.class, shared).setup().get();
        Driver.settle(1500);
        tab(c, 1);
        assertNotNull(c.findViewById(R.id.speedLineChart));
        tab(c, 2);
        assertTrue(Driver.texts(c).toString(), Driver.texts(c).contains("自我评估"));

        // a shared run deleted since: the server's error is shown and the spinner goes
        Robolectric.buildActivity(RunCompleteActivity.class, new Intent(shared).putExtra("run_history_id_key", "deleted")).setup();
        Dialog spinner = ShadowDialog.getLatestDialog();
        Driver.waitFor(() -> !spinner.isShowing());
        assertEquals("请求出错", Driver.toast());
    }

    // ---- upload ----

    @Test
    public void uploadingPendingRunCreatesItWithItsZippedDataAndRemovesIt() throws Exception {
        Driver.signIn();
        JSONObject run = pendingRun(null);
        RunCompleteActivity a = openPending(run);
        // another account's pending run on this device stays in the file
        JSONObject file = JSONObject.parseObject(readFile(LoginPreferences.KEY_UNUPLOAD_RUNDATA));
        file.put(COACH, new JSONArray(List.of(obj("start_time", "2025-01-02 06:00:00"))));
        FileIOUtils.writeFileFromString(path(LoginPreferences.KEY_UNUPLOAD_RUNDATA), file.toJSONString());
        // Menu item 1 is the upload action; the screen finishes once the run is on the server.
        shadowOf(a).clickMenuItem(1);
        Driver.waitFor(a::isFinishing);
        String id = idOf(run);

        JSONObject created = Driver.json(api("dp_run_data.view", "id=" + id));
        assertEquals(run.getString("start_time"), created.getString("start_time"));
        // pendingRun sets no type field, so the 1 read here is what the upload assigned.
        assertEquals(1, created.getIntValue("type"));
        // the uploaded file is a zip holding the SQLite file with the run's samples
        byte[] zip = download(created.getString("data_file"));
        // The three counts show that the speed samples, the heart samples and the single track
        // part all reached the file with their 600 samples each.
        JSONObject samples = JSONObject.parseObject(jsonInZippedDb(zip));
        assertEquals(600, samples.getJSONArray("SpeedEntries").size());
        assertEquals(600, samples.getJSONArray("HeartRateEntries").size());
        assertEquals(600, samples.getJSONArray("LonLatEntries").getJSONArray(0).size());
        // This account's pending list is empty after the upload, while the other account's single
        // run is left in the file.
        assertEquals("[]", pendingList().toJSONString());
        assertEquals(1, JSONObject.parseObject(readFile(LoginPreferences.KEY_UNUPLOAD_RUNDATA)).getJSONArray(COACH).size());
    }

    @Test
    public void uploadBranches() throws Exception {
        Driver.signIn();
        // an expired session: the upload says so and the run stays pending
        RunCompleteActivity a = openPending(pendingRun(null));
        // A session lifetime of 0 makes the backend refuse the upload's calls. The screen stays
        // open and the run stays in the pending list.
        System.setProperty("backend.session.ttl", "0");
        shadowOf(a).clickMenuItem(1);
        Driver.waitFor(() -> "请求出错".equals(Driver.toast()));
        assertFalse(a.isFinishing());
        assertEquals(1, pendingList().size());
        System.clearProperty("backend.session.ttl");
        // The property is cleared and the backend reset so that the next branch starts from
        // working sessions.
        Driver.backend("reset");

        // no user id at hand: the session is renewed and the upload goes on
        App.UpdateSessionAPIForce("test", new App.UpdateSessionCallBack() {
            public void getNewSessionSuccess(String name) {
            }
        });
        Driver.waitFor(() -> App.gUserID != null && App.gSessionA != null);
        RunCompleteActivity b = openPending(pendingRun(null));
        // Clearing both the in-memory id and the stored one leaves the screen without a user id.
        // After the upload the id is back as RUNNER, which shows it was fetched again.
        App.gUserID = null;
        App.gLoginPreferences.remove(LoginPreferences.KEY_USERID);
        shadowOf(b).clickMenuItem(1);
        Driver.waitFor(b::isFinishing);
        // Result code 1 is what the screen returns after a successful upload; upload() checks the
        // same.
        assertEquals(1, shadowOf(b).getResultCode());
        assertEquals(RUNNER, App.gUserID);
        assertEquals("[]", pendingList().toJSONString());
        List<String> sent = new ArrayList<>();
        // Collects the action of every broadcast sent so far; the home-page and plan-detail
        // actions must be among them.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            sent.add(i.getAction());
        }
        assertTrue(sent.contains(App.BROADCAST_HOME_PAGE));
        assertTrue(sent.contains(App.BROADCAST_TRAININGPLAN_DETAIL));

        // the session ends between the file and the run: 上传失败, and 上传 again sends the whole run
        JSONObject run = pendingRun(null);
        RunCompleteActivity c = openPending(run);
        String log = (String) Driver.backend("log");
        shadowOf(c).clickMenuItem(1);
        // Polls for up to 500 × 20 ms, about 10 s, until the log after the snapshot shows the file
        // upload request. Only then is the session cut, so the file reaches the server and the run
        // creation fails.
        for (int i = 0; i < 500 && !((String) Driver.backend("log")).substring(log.length()).contains("/web/api/upload/"); i++) {
            Thread.sleep(20); // the file's answer waits on the main looper
        }
        System.setProperty("backend.session.ttl", "0");
        Driver.waitFor(() -> "上传失败".equals(Driver.toast()));
        System.clearProperty("backend.session.ttl");
        // The dead session is kept so the wait can end once the renewal yields a different one.
        String dead = App.gSessionA;
        App.UpdateSessionAPIForce("test", name -> { });
        Driver.waitFor(() -> !dead.equals(App.gSessionA));
        shadowOf(c).clickMenuItem(1);
        Driver.waitFor(c::isFinishing);
        // The new run's data_file holds all 600 speed samples, so the retry sent the file again
        // along with the run.
        byte[] zip = download(Driver.json(api("dp_run_data.view", "id=" + idOf(run))).getString("data_file"));
        assertEquals(600, JSONObject.parseObject(jsonInZippedDb(zip)).getJSONArray("SpeedEntries").size());
    }

    // ---- the coach's message and the poster ----

    @Test
    public void trainingRunUploadTellsCoachAndSharesWeeksPoster() throws Exception {
        Driver.signIn();
        // The chat client must have a current user before the upload, so the notice to the coach
        // can be sent and read back below.
        Driver.waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null);
        // The last day of the current week, so finishing it completes the week and the poster
        // dialog is expected.
        JSONObject lastDay = schedule(true);
        JSONObject run = pendingRun(lastDay);
        RunCompleteActivity a = openPending(run);
        shadowOf(a).clickMenuItem(1);
        Driver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());

        String runId = Driver.json(api("dp_run_data.view", "id=" + idOf(run))).getString("id");
        Message sent = coachMessages().get(0);
        TextMessage text = (TextMessage) sent.getContent();
        // The notice starts with the system-message marker and names the 2.10 km. Its extra JSON
        // carries the id the server gave the run.
        assertTrue(text.getContent(), text.getContent().startsWith("【系统消息】小林已于"));
        assertTrue(text.getContent().contains("完成2.10公里跑步训练"));
        assertEquals(runId, JSONObject.parseObject(text.getExtra()).getString("id"));

        MaterialDialog poster = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The poster title uses the week number that schedule() parsed from weekNum.
        assertEquals("恭喜您已完成第" + lastDay.getIntValue("week") + "周训练", poster.getTitleView().getText().toString());
        // The openid property is set just before sharing; tearDown clears it.
        System.setProperty("wechat.openid", "wx-test");
        poster.getActionButton(DialogAction.POSITIVE).performClick();
        Driver.settle(100);
        Driver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("分享到", board.getTitle().toString());
        // Picks the first share target. After the success toast, 600 ms of main looper time lets
        // the screen finish.
        board.clickOnItem(0);
        Driver.waitFor(() -> "分享成功".equals(Driver.toast()));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertTrue(a.isFinishing());
    }

    @Test
    public void trainingRunNotLastDayGoesBackWithoutDialog() throws Exception {
        Driver.signIn();
        // schedule(false) gives the week's first day, which does not complete the week, so the
        // upload finishes the screen without a poster.
        RunCompleteActivity a = openPending(pendingRun(schedule(false)));
        shadowOf(a).clickMenuItem(1);
        Driver.waitFor(a::isFinishing);
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    // ---- self rating ----

    @Test
    public void rateUploadedPlanRunAndSeeScoreRankAndCoachComment() {
        Driver.signIn();
        // A seeded uploaded run that already has a coach comment, found by searching view replies.
        String id = seedRunWithCoachComment();
        RunCompleteActivity a = openUploaded(id);
        tab(a, 3);
        // The rank line arrives by a separate load, so the wait comes before the other text
        // checks.
        Driver.waitFor(() -> Driver.texts(a).toString().contains("人中排名第"));
        List<String> texts = Driver.texts(a);
        assertTrue(texts.toString(), texts.contains("90分"));
        assertTrue(texts.toString(), texts.contains("教练评估"));
        // On an uploaded run the mood row is at position 2 and the note row at 3. On a pending
        // run, in the next test, they are 0 and 1.
        RecyclerView rows = a.findViewById(R.id.complete_system_mark_recyclerView);

        clickRow(rows, 2);
        MaterialDialog mood = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Mood choice 3 is stored as evaluation 3 on the backend and reads as 好 on reopening.
        mood.setSelectedIndex(3);
        mood.getActionButton(DialogAction.POSITIVE).performClick();
        Driver.settle(100);
        Driver.waitFor(() -> selfRating(id) != null && selfRating(id).getIntValue("evaluation") == 3);
        input(rows, 3, "后半程有点累");
        Driver.waitFor(() -> "后半程有点累".equals(selfRating(id).getString("description")));

        // Reopening reads both the self rating and the coach comment back from the server.
        RunCompleteActivity again = openUploaded(id);
        tab(again, 3);
        Driver.waitFor(() -> Driver.texts(again).contains("后半程有点累"));
        assertTrue(Driver.texts(again).contains("好"));
        Driver.waitFor(() -> Driver.texts(again).contains("节奏很稳，继续保持"));
    }

    @Test
    public void ratePendingRunIntoPendingFileAndCommentChecks() {
        Driver.signIn();
        RunCompleteActivity a = openPending(pendingRun(null));
        // another account's pending run in the same file
        JSONObject file = JSONObject.parseObject(readFile(LoginPreferences.KEY_UNUPLOAD_RUNDATA));
        // A second account's pending run joins the same file; saving a rating must change only
        // this account's run.
        file.put(COACH, new JSONArray(List.of(pendingRun(null))));
        FileIOUtils.writeFileFromString(path(LoginPreferences.KEY_UNUPLOAD_RUNDATA), file.toJSONString());
        tab(a, 3);
        RecyclerView rows = a.findViewById(R.id.complete_system_mark_recyclerView);
        clickRow(rows, 0);
        MaterialDialog mood = (MaterialDialog) ShadowDialog.getLatestDialog();
        mood.setSelectedIndex(4);
        mood.getActionButton(DialogAction.POSITIVE).performClick();
        Driver.settle(100);
        // pendingHas waits until the app's background write has reached the file.
        Driver.waitFor(() -> pendingHas("dp_evaluation_self"));
        assertEquals(4, pendingList().getJSONObject(0).getJSONArray("dp_evaluation_self").getJSONObject(0).getIntValue("evaluation"));
        assertEquals(1, JSONObject.parseObject(readFile(LoginPreferences.KEY_UNUPLOAD_RUNDATA)).getJSONArray(COACH).size());

        // Empty, 201 and 200 characters probe the note's bounds. Empty and over 200 are refused
        // with a toast; exactly 200 is saved.
        input(rows, 1, "");
        assertEquals("请输入评估内容", Driver.toast());
        input(rows, 1, repeat("步", 201));
        assertEquals("备注不能超过200个字符", Driver.toast());
        input(rows, 1, repeat("步", 200));
        Driver.waitFor(() -> pendingHas(repeat("步", 200)));
        assertEquals(repeat("步", 200), pendingList().getJSONObject(0)
                .getJSONArray("dp_evaluation_self").getJSONObject(0).getString("description"));

        // Reopening from the saved pending run shows choice 4 as 非常好, together with the note.
        RunCompleteActivity again = openPending(pendingList().getJSONObject(0));
        tab(again, 3);
        assertTrue(Driver.texts(again).contains("非常好"));
        assertTrue(Driver.texts(again).contains(repeat("步", 200)));
    }

    @Test
    public void ratePendingRunMissingFromFileOrWithoutSdCard() {
        Driver.signIn();
        RunCompleteActivity a = openPending(pendingRun(null));
        tab(a, 3);
        RecyclerView rows = a.findViewById(R.id.complete_system_mark_recyclerView);
        // the pending file has no entry for this account: the spinner still goes away
        FileIOUtils.writeFileFromString(path(LoginPreferences.KEY_UNUPLOAD_RUNDATA), obj(COACH, new JSONArray()).toJSONString());
        clickRow(rows, 0);
        MaterialDialog mood = (MaterialDialog) ShadowDialog.getLatestDialog();
        mood.setSelectedIndex(4);
        mood.getActionButton(DialogAction.POSITIVE).performClick();
        Driver.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // no SD card: the rating says so, as the comment does
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        clickRow(rows, 0);
        mood = (MaterialDialog) ShadowDialog.getLatestDialog();
        mood.setSelectedIndex(3);
        mood.getActionButton(DialogAction.POSITIVE).performClick();
        Driver.waitFor(() -> "请您打开SD卡访问权限!!!".equals(Driver.toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- plan comparison ----

    @Test
    public void compareTrainingRunWithPlanOnHeartAndPaceTabs() throws Exception {
        Driver.signIn();
        // The week's first day. pendingRun(day) fills the per-type plan minutes and info_list from
        // its sections, and sets planMinutes.
        JSONObject day = schedule(false);
        RunCompleteActivity a = openPending(pendingRun(day));
        int sections = day.getJSONArray("sections").size();

        tab(a, 1);
        comparePlan(a, R.id.compare_heartRate_button, R.id.heartRatePlanChart, R.id.heartRateTrueChart,
                R.id.complete_heartRate_plan_linearLayout, sections);
        tab(a, 2);
        comparePlan(a, R.id.compare_speed_button, R.id.speedPlanChart, R.id.speedTrueChart,
                R.id.complete_speed_plan_linearLayout, sections);

        // without the section list the tabs ask the server for the plan; the user leaves before it answers
        JSONObject bare = pendingRun(day);
        // Without info_list the screen has no sections, so each of tabs 1 and 2 asks the server
        // for the schedule.
        bare.remove("info_list");
        RunCompleteActivity b = openPending(bare);
        String log = (String) Driver.backend("log");
        TabLayout tabs = (TabLayout) b.findViewById(R.id.completeRunTabLayout);
        tabs.getTabAt(1).select();
        tabs.getTabAt(2).select();
        // Running pending transactions first means every tab fragment is added before they are all
        // removed in one commitNow.
        FragmentManager fm = b.getSupportFragmentManager();
        fm.executePendingTransactions();
        FragmentTransaction leave = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) leave.remove(f);
        leave.commitNow();
        // Two get_schedule_desc calls after the snapshot, one per tab, prove both requests went
        // out. The settle lets their answers arrive with no fragment left to show them.
        Driver.waitFor(() -> count(((String) Driver.backend("log")).substring(log.length()), "dp_plan.get_schedule_desc") == 2);
        Driver.settle(500);
    }

    /**
     * Checks one comparison tab: the button is visible, the strip has one child per section, and
     * the actual ring starts at 0.1. Each click toggles the plan chart. When the chart is shown,
     * the ring is rescaled to 60 / (60 × planMinutes), that is 1 / planMinutes, so 30 planned
     * minutes would give about 0.0333. The second click must undo the first.
     */
    private static void comparePlan(Activity a, int button, int planChart, int trueChart, int strip, int sections) {
        assertEquals(View.VISIBLE, a.findViewById(button).getVisibility());
        LinearLayout bar = (LinearLayout) a.findViewById(strip);
        assertEquals(sections, bar.getChildCount());
        PieChart actual = (PieChart) a.findViewById(trueChart);
        // the actual ring on the moving-time scale: 10 minutes, a slice per minute of the 600 s
        assertEquals(0.1f, actual.getData().getDataSet().getEntryForIndex(0).getY(), 1e-4f);
        click(a.findViewById(button));
        boolean planShown = a.findViewById(planChart).getVisibility() == View.VISIBLE;
        float planScale = 60f / (60 * planMinutes);
        assertEquals(planShown ? planScale : 0.1f, actual.getData().getDataSet().getEntryForIndex(0).getY(), 1e-4f);
        click(a.findViewById(button));
        assertEquals(!planShown, a.findViewById(planChart).getVisibility() == View.VISIBLE);
        assertEquals(planShown ? 0.1f : planScale, actual.getData().getDataSet().getEntryForIndex(0).getY(), 1e-4f);
    }

    // ---- helpers ----

    private static final double STEP = 0.0000315; // 3.5 m of latitude
    /**
     * Total planned minutes of the last schedule given to pendingRun, summed over its six known
     * section types, and read by comparePlan.
     */
    private static int planMinutes;

    /** A finished run as RunHomeActivity leaves it: 2.1 km in 10 minutes, a sample a second. */
    private static JSONObject pendingRun(JSONObject schedule) {
        // f writes run and split times to the second; stamp writes track points in 12-hour hh form
        // with milliseconds.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat stamp = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss:SSS");
        // t0 lies 700 s back, so the run's end at t0 + 620 s is already past when the screen
        // opens.
        long t0 = System.currentTimeMillis() - 700_000;
        JSONArray speed = new JSONArray();
        JSONArray heart = new JSONArray();
        JSONArray points = new JSONArray();
        // Speed stays at 3.5 m/s and heart rate cycles from 130 to 169 through i % 40, so the
        // summary's 170 maximum does not come from these samples.
        for (int i = 0; i < 600; i++) {
            speed.add(obj("Speed", 3.5, "Time", i));
            heart.add(obj("Rate", 130 + i % 40, "Time", i));
            points.add(obj("latitude", 30.0 + i * STEP, "longitude", 120.0, "speed", 3.5, "heartRate", 130 + i % 40,
                    "altitude", 10.0, "horizontalAccuracy", 5.0, "timestamp", stamp.format(new Date(t0 + i * 1000L))));
        }
        // The first km took 286 s; the second split runs on to 2100 m and ends at 600 s.
        JSONArray splits = new JSONArray();
        splits.add(obj("start_time", f.format(new Date(t0)), "end_time", f.format(new Date(t0 + 286_000)),
                "kilometre", "1000.00", "match_speed", "286.00", "elevation", "0"));
        splits.add(obj("start_time", f.format(new Date(t0 + 286_000)), "end_time", f.format(new Date(t0 + 600_000)),
                "kilometre", "2100.00", "match_speed", "285.45", "elevation", "0"));
        // The summary matches the samples: 2100 m in 600 s of moving time gives avg_match_speed
        // 600 / 2.1 = 285.71 s per km, and 3.5 m/s × 3.6 = 12.60 km/h. end_time adds 20 s of
        // stopped time.
        JSONObject run = obj("start_time", f.format(new Date(t0)), "end_time", f.format(new Date(t0 + 620_000)),
                "distance", "2100.00", "moving_time", 600, "avg_match_speed", "285.71", "avg_speed", "12.60",
                "max_speed", "3.50", "min_speed", "3.50", "avg_heart_rate", 150, "max_heart_rate", 170, "min_heart_rate", 130,
                "calorie", 150, "step_number", 1700, "elevation_inc", "0.00", "elevation_dec", "0.00", "out_in_door", 1,
                "client_type", "Android_test", "score", "80", "owner", obj("id", RUNNER),
                "dp_run_section_entries", splits,
                "dp_speed_entries", new JSONArray(List.of(obj("data", speed, "slow_run", "100"))),
                "dp_heart_rate_entries", new JSONArray(List.of(obj("data", heart, "fast_run", "100"))),
                "dp_lon_lat_entries", new JSONArray(List.of(obj("data", points))));
        if (schedule != null) {
            // types and keys pair by index. The minutes of every section of types[k] are summed
            // into keys[k] with two decimals, so 25 minutes of GR become slow_run_plan "25.00".
            // Sections of any other type count nowhere.
            String[] types = {"GR", "GE", "OR", "RO", "VW", "RT"};
            String[] keys = {"slow_run_plan", "mid_slow_run_plan", "mid_run_plan", "fast_run_plan", "walking_plan", "rest_plan"};
            // planMinutes is reset here and holds the sum over all six types once the loop ends.
            planMinutes = 0;
            for (int k = 0; k < types.length; k++) {
                int m = 0;
                for (Object s : schedule.getJSONArray("sections")) {
                    if (types[k].equals(((JSONObject) s).getString("training_type"))) m += ((JSONObject) s).getIntValue("duration");
                }
                planMinutes += m;
                run.put(keys[k], String.format("%.2f", (double) m));
            }
            // The schedule id, the creator and info_list tie the run to the plan day. info_list is
            // what the comparison tabs read, and the compare test removes it to force a server
            // fetch.
            run.put("schedule", obj("id", schedule.getString("id")));
            run.put("planCreatorId", COACH);
            run.put("info_list", schedule.getJSONArray("sections"));
        }
        return run;
    }

    /** Hands a pending run to the result screen as RunHomeActivity.saveUnuploadRunData does. */
    private static RunCompleteActivity openPending(JSONObject run) {
        // The pending file is overwritten with only this account's entry, keyed by App.gUserID and
        // holding just this run.
        JSONObject pending = obj(App.gUserID, new JSONArray(List.of(run)));
        FileIOUtils.writeFileFromString(path(LoginPreferences.KEY_UNUPLOAD_RUNDATA), pending.toJSONString());
        FileIOUtils.writeFileFromString(path(LoginPreferences.KEY_TEMP_RUNDATA_FOR_INTENT), run.toJSONString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RunCompleteActivity.class);
        intent.putExtra("is_local_run_data_key", true);
        intent.putExtra("run_data_key", true);
        RunCompleteActivity a = Robolectric.buildActivity(RunCompleteActivity.class, intent).setup().get();
        Driver.settle(300);
        return a;
    }

    /** Opens an uploaded run as a history row does (RunHistoryAdapter) and waits for its detail. */
    private static RunCompleteActivity openUploaded(String id) {
        JSONObject row = null;
        // Page size 50 keeps the new run among the listed ones. If it is absent, row stays null
        // and the write below fails.
        for (Object o : Driver.json(api("dp_run_data.query", "owner=" + RUNNER + "&__PAGE_SIZE__=50")).getJSONArray("info_list")) {
            if (id.equals(((JSONObject) o).getString("id"))) row = (JSONObject) o;
        }
        FileIOUtils.writeFileFromString(path(LoginPreferences.KEY_TEMP_RUNDATA_FOR_INTENT), row.toJSONString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RunCompleteActivity.class);
        intent.putExtra("run_history_id_key", id);
        intent.putExtra("is_local_run_data_key", false);
        intent.putExtra("run_data_key", true);
        // The log snapshot lets the wait see only calls made after this launch, here the
        // dp_run_data.view fetch.
        String log = (String) Driver.backend("log");
        RunCompleteActivity a = Robolectric.buildActivity(RunCompleteActivity.class, intent).setup().get();
        Driver.waitFor(() -> ((String) Driver.backend("log")).length() > log.length()
                && ((String) Driver.backend("log")).substring(log.length()).contains("dp_run_data.view"));
        // The long settle gives the rest of the detail time to load after the view call.
        Driver.settle(1500);
        return a;
    }

    /** Uploads a pending run through the result screen's 上传; returns the new run's id. */
    private static String upload(JSONObject run) {
        RunCompleteActivity a = openPending(run);
        shadowOf(a).clickMenuItem(1);
        Driver.waitFor(a::isFinishing);
        assertEquals(1, shadowOf(a).getResultCode());
        return idOf(run);
    }

    /**
     * Matches on start_time among the runner's first 50 runs; start_time is kept only to the
     * second.
     */
    private static String idOf(JSONObject run) {
        for (Object o : Driver.json(api("dp_run_data.query", "owner=" + RUNNER + "&__PAGE_SIZE__=50")).getJSONArray("info_list")) {
            if (run.getString("start_time").equals(((JSONObject) o).getString("start_time"))) {
                return ((JSONObject) o).getString("id");
            }
        }
        throw new AssertionError("run not on the backend");
    }

    /** One of the runner's coach10k days of this week: its last day, or its first. */
    private static JSONObject schedule(boolean lastOfWeek) {
        String planId = null;
        // If more than one plan was made by COACH, the last one listed wins; planId stays null if
        // there is none.
        for (Object o : Driver.json(api("dp_plan.myPlan", "id=" + RUNNER)).getJSONArray("info_list")) {
            if (COACH.equals(((JSONObject) o).getJSONObject("creator").getString("id"))) planId = ((JSONObject) o).getString("id");
        }
        for (Object w : Driver.json(api("dp_plan.plan_desc", "id=" + planId)).getJSONArray("info_list")) {
            JSONObject week = (JSONObject) w;
            // Only the week flagged is_current is used, and day is its last or first schedule.
            // weekNum keeps only its digits, so a label holding 3 among other characters yields 3.
            if (week.getBooleanValue("is_current")) {
                JSONArray days = week.getJSONArray("schedules");
                JSONObject day = days.getJSONObject(lastOfWeek ? days.size() - 1 : 0);
                return obj("id", day.getString("id"), "plan", planId, "week", Integer.parseInt(week.getString("weekNum").replaceAll("\\D", "")),
                        "sections", Driver.json(api("dp_plan.get_schedule_desc", "id=" + day.getString("id"))).getJSONArray("info_list"));
            }
        }
        throw new AssertionError("no current week");
    }

    private static String seedRunWithCoachComment() {
        for (Object o : Driver.json(api("dp_run_data.query", "owner=" + RUNNER)).getJSONArray("info_list")) {
            String id = ((JSONObject) o).getString("id");
            // Makes one view call per run and searches the raw reply text for the comment phrase.
            if (api("dp_run_data.view", "id=" + id).contains("节奏很稳")) return id;
        }
        throw new AssertionError("no seed run with a coach comment");
    }

    private static JSONObject selfRating(String id) {
        JSONArray self = Driver.json(api("dp_run_data.view", "id=" + id)).getJSONArray("dp_evaluation_self");
        // Returns null both for a missing array and for an empty one, so waits can poll until a
        // rating is saved.
        return self == null || self.isEmpty() ? null : self.getJSONObject(0);
    }

    private static List<Message> coachMessages() {
        // The callback may come on another thread, so the list is passed back through an
        // AtomicReference. The error path stores an empty list so the wait ends either way.
        AtomicReference<List<Message>> out = new AtomicReference<>();
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, COACH, 10,
                new RongIMClient.ResultCallback<List<Message>>() {
                    public void onSuccess(List<Message> messages) {
                        out.set(messages);
                    }

                    public void onError(RongIMClient.ErrorCode e) {
                        out.set(new ArrayList<>());
                    }
                });
        Driver.waitFor(() -> out.get() != null);
        return out.get();
    }

    private static void clickRow(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        Driver.settle(100);
        // The scroll and settle first make sure the holder at that position exists.
        click(rows.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void input(RecyclerView rows, int position, String text) {
        clickRow(rows, position);
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The row opens an input dialog; its text is set and then confirmed as a user would.
        d.getInputEditText().setText(text);
        d.getActionButton(DialogAction.POSITIVE).performClick();
        Driver.settle(100);
        Driver.settle(200);
    }

    private static void click(View v) {
        v.performClick();
        Driver.settle(100);
    }

    private static void tab(Activity a, int index) {
        ((TabLayout) a.findViewById(R.id.completeRunTabLayout)).getTabAt(index).select();
        Driver.settle(200);
    }

    /** The pending file, once the app's worker thread has written the part into it. */
    private static boolean pendingHas(String part) {
        String s = readFile(LoginPreferences.KEY_UNUPLOAD_RUNDATA);
        // Returns false while the file is absent or lacks the part. A hit gets a 200 ms settle
        // before returning true.
        if (s == null || !s.contains(part)) return false;
        Driver.settle(200);
        return true;
    }

    private static JSONArray pendingList() {
        // This account's array, or null when the file has no key for it.
        return JSONObject.parseObject(readFile(LoginPreferences.KEY_UNUPLOAD_RUNDATA)).getJSONArray(App.gUserID);
    }

    private static String readFile(String key) {
        return FileIOUtils.readFile2String(path(key));
    }

    private static String path(String key) {
        // Files live under the first SD-card path, in ReadyGo, named by key with a .txt suffix.
        return SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/" + key + ".txt";
    }

    private static String api(String method, String query) {
        // Each call goes through the invoke path with the current App.gSessionA, so a renewed
        // session is used from the next call on.
        return Driver.http("GET", "web/api/invoke/" + App.gSessionA + "/" + method + "?" + query, null);
    }

    private static byte[] download(String file) throws Exception {
        // Reads the whole public file into memory.
        try (java.io.InputStream in = new java.net.URL("http://www.runclub.example/web/public_files/" + file).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The json column of the SQLite file inside an uploaded zip. */
    private static String jsonInZippedDb(byte[] zip) throws Exception {
        // Only the zip's first entry is read, and it must be tempRunData.db. It is copied to a
        // temp file because SQLite opens a database by path.
        File db = File.createTempFile("uploaded", ".db");
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            ZipEntry e = in.getNextEntry();
            assertEquals("tempRunData.db", e.getName());
            Files.write(db.toPath(), in.readAllBytes());
        }
        SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The first row must belong to RUNNER; its json column is what the tests parse for
        // samples.
        try (Cursor c = d.query("temp_run_data_table", new String[] {"id", "json"}, null, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(RUNNER, c.getString(0));
            return c.getString(1);
        } finally {
            d.close();
        }
    }

    private static int count(String s, String part) {
        // A limit of -1 keeps trailing empty parts, so parts minus one counts every match: "aXbX"
        // split on X gives ["a", "b", ""], which counts 2.
        return s.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    private static String repeat(String s, int n) {
        return s.repeat(n);
    }

    private static JSONObject obj(Object... kv) {
        // true makes the object keep insertion order. Arguments come as key, value pairs, so an
        // odd count would throw on kv[i + 1].
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }
}
