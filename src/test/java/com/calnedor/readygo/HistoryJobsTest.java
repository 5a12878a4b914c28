/*
 * Tests the run-history screen, deleting runs from it, and the best-records screen, all reached
 * from the personal-centre tab of a signed-in home screen. Each test resets the backend, then sets
 * up data two ways: `upload` posts runs over HTTP as another device would, and `writePending`
 * writes the on-device file of unuploaded runs. The history list mixes section headers, pending
 * `RunData` rows and uploaded `InfoListBean` rows, so `rows` and `uploadedRows` read the adapter's
 * data directly. `row` and `headerText` locate views only after `layout` has let the list lay
 * itself out.
 */
package com.calnedor.readygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.calnedor.readygo.entity.RunData;
import com.calnedor.readygo.entity.RunHistoryData;
import com.calnedor.readygo.entity.RunHistorySection;
import com.calnedor.readygo.preferences.LoginPreferences;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Run history, deleting a run from it, best records. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobsTest {

    /**
     * Runs before each test, so every test starts from the seed data with no leftover requests or
     * debounce state.
     */
    @Before
    public void reset() {
        Driver.startBackend();
        // `startBackend` has to run first: `backend` looks up the server class in the system class
        // loader, which the start call loads.
        Driver.backend("reset");
    }

    /** Opens a row of the personal-centre tab (我的) and follows the screen it starts. */
    static <T extends Activity> T openMine(BottomNavActivity home, String row, Class<T> screen) {
        // The tab is clicked, then the clock is advanced, because the tab's content and list items
        // only exist after the looper and layout pass have run.
        home.findViewById(R.id.navigation_personalCenter).performClick();
        Driver.settle(300);
        layout();
        View v = Driver.find(home.getWindow().getDecorView(), row);
        // Climbs from the matched text view up to the list item itself, since the click listener
        // sits on the item view that is a direct child of the RecyclerView, not on the text inside
        // it.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        return Driver.follow(home, screen);
    }

    /** Lets the views be measured and laid out (frames come with the clock). */
    static void layout() {
        // Robolectric posts frames on the paused main looper, so advancing its clock by 100 ms
        // lets pending measure and layout passes run; without this, newly bound rows have no views
        // to find.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The history row (its swipe layout) that shows this title. */
    private static View row(RunHistoryActivity a, String title) {
        layout();
        // Only rows that are laid out can be found, so a row scrolled far off screen gives null
        // and fails the assertion below.
        View v = Driver.find(a.findViewById(R.id.runHistory_RecyclerView), title);
        assertNotNull("no row " + title, v);
        // Walks up to the ancestor with id `es`, the whole swipe row, so callers can reach both
        // its content view and its right-side menu.
        while (v.getId() != R.id.es) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String headerText(RunHistoryActivity a, int id) {
        RecyclerView rv = a.findViewById(R.id.runHistory_RecyclerView);
        // The totals header is the first item of the history RecyclerView, so its text views are
        // looked up under the list rather than the activity.
        return text(rv, id);
    }

    /** Uploads a run for the signed-in user as another device would. */
    private static String upload(String start, int metres, int seconds) {
        // `App.gSessionA` is the signed-in session, so the run belongs to the same runner the app
        // shows.
        JSONObject run = new JSONObject();
        run.put("start_time", start);
        run.put("distance", metres + ".00");
        run.put("moving_time", seconds);
        run.put("calorie", 100);
        // Pace in seconds per kilometre: 360 s over 1000 m gives "360.00", and 3150 s over 10500 m
        // gives "300.00".
        run.put("avg_match_speed", String.format("%.2f", seconds * 1000.0 / metres));
        return Driver.http("POST", "web/api/invoke/" + App.gSessionA + "/dp_run_data.create", run.toJSONString());
    }

    private static String pendingFile() {
        // The same path the app reads pending runs from: the first SD card path, a ReadyGo folder,
        // and the preference key as the file name.
        return SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/" + LoginPreferences.KEY_UNUPLOAD_RUNDATA + ".txt";
    }

    /** Keeps unuploaded runs the way RunHomeActivity.saveUnuploadRunData does. */
    private static void writePending(String... startsAndMetres) {
        JSONArray mine = new JSONArray();
        // Arguments come in pairs of start time and distance; an odd count throws at `i + 1`.
        for (int i = 0; i < startsAndMetres.length; i += 2) {
            RunData r = new RunData();
            r.setStart_time(startsAndMetres[i]);
            r.setDistance(startsAndMetres[i + 1]);
            RunData.OwnerBean owner = new RunData.OwnerBean();
            owner.setId(App.gUserID);
            r.setOwner(owner);
            mine.add(r);
        }
        JSONObject file = new JSONObject();
        // The file maps each user ID to that user's array of runs, which lets other accounts' runs
        // share it.
        file.put(App.gUserID, mine);
        FileIOUtils.writeFileFromString(pendingFile(), file.toJSONString());
    }

    private static List<RunHistorySection> rows(RunHistoryActivity a) {
        RecyclerView rv = a.findViewById(R.id.runHistory_RecyclerView);
        // Copies the adapter's list, so a waiting condition reads a snapshot rather than the live
        // list the app is changing.
        return new ArrayList<>(((com.calnedor.readygo.adapter.RunHistoryAdapter) rv.getAdapter()).getData());
    }

    private static int uploadedRows(RunHistoryActivity a) {
        int n = 0;
        for (RunHistorySection s : rows(a)) {
            // Headers and pending `RunData` rows carry other types in `t`, so only uploaded runs
            // are counted.
            n += s.t instanceof RunHistoryData.InfoListBean ? 1 : 0;
        }
        return n;
    }

    @Test
    public void j21_historyShowsTotalsPendingAndUploadedRunsPagesRefreshesAndOpensARun() {
        BottomNavActivity home = Driver.signIn();
        for (int i = 0; i < 20; i++) {
            upload(String.format("2024-03-%02d 07:00:00", i + 1), 1000, 360);
        }
        writePending("2025-01-02 06:00:00", "3210.00");
        RunHistoryActivity history = openMine(home, "跑步记录", RunHistoryActivity.class);
        // 2 seed runs (5.2 + 6.1 km, 1900 + 2200 s) and 20 of 1 km, 360 s
        Driver.waitFor(() -> "22".equals(headerText(history, R.id.historyTotalTimes_textView)));
        assertEquals("31.30", headerText(history, R.id.historyTotalDistance_textView));
        assertEquals("03:08", headerText(history, R.id.historyTotalTime_textView));
        // The first page holds 20 uploaded runs, fewer than the 22 on the backend, which leaves
        // page 2 for the load-more below.
        Driver.waitFor(() -> uploadedRows(history) == 20);
        List<RunHistorySection> rows = rows(history);
        // Order of the list: pending header, the pending run, uploaded header, then uploaded runs.
        assertEquals("未上传", rows.get(0).header);
        assertEquals("2025-01-02 06:00:00", ((RunData) rows.get(1).t).getStart_time());
        assertEquals("已上传", rows.get(2).header);
        assertNotNull(row(history, "3.21公里"));

        // a load-more that fails on the network is asked for again by the next one
        Driver.failNext("dp_run_data.query");
        // The load-more is called directly and fails; waiting until the swipe layout is enabled
        // again shows that the failed load has finished.
        history.onLoadMoreRequested();
        Driver.waitFor(() -> history.findViewById(R.id.runHistory_SwipeRefreshLayout).isEnabled());

        // scrolling to the end loads page 2
        RecyclerView rv = history.findViewById(R.id.runHistory_RecyclerView);
        // Scrolling to the last item makes the adapter request the next page again; the 2
        // remaining runs bring the count to 22.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout();
        Driver.waitFor(() -> uploadedRows(history) == 22);

        // pull to refresh reloads totals and page 1 with a run uploaded meanwhile
        upload("2099-02-01 07:00:00", 2000, 700);
        history.onRefresh();
        Driver.waitFor(() -> "23".equals(headerText(history, R.id.historyTotalTimes_textView)));
        // A refresh resets to page 1: 20 uploaded rows plus 2 headers and 1 pending row make 23.
        Driver.waitFor(() -> uploadedRows(history) == 20 && rows(history).size() == 23);
        // Index 3 is the first uploaded row, after the two headers and the pending run; the 2099
        // run is the newest, so it sorts first.
        RunHistoryData.InfoListBean newest = (RunHistoryData.InfoListBean) rows(history).get(3).t;
        assertEquals("2099-02-01 07:00:00", newest.getStart_time());

        // an uploaded row opens that run's result, a pending one its local result
        rv.scrollToPosition(0);
        row(history, "2.00公里").findViewById(R.id.runHistoryLayout).performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(RunCompleteActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(newest.getId(), open.getStringExtra("run_history_id_key"));
        assertFalse(open.getBooleanExtra("is_local_run_data_key", true));
        RunCompleteActivity result = Robolectric.buildActivity(RunCompleteActivity.class, open).setup().get();
        assertEquals("2099-02-01", result.getTitle().toString());
        row(history, "3.21公里").findViewById(R.id.runHistoryLayout).performClick();
        // A pending run is started for a result, unlike an uploaded one, so it is read from the
        // for-result queue.
        Intent local = shadowOf(history).getNextStartedActivityForResult().intent;
        assertTrue(local.getBooleanExtra("is_local_run_data_key", false));
        // The local run is handed over through a file rather than the intent, so the test reads
        // that file to check which run was passed.
        String handed = FileIOUtils.readFile2String(SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/"
                + LoginPreferences.KEY_TEMP_RUNDATA_FOR_INTENT + ".txt");
        assertTrue(handed, handed.contains("2025-01-02 06:00:00"));
    }

    @Test
    public void j21_historyWithABrokenPendingFileOrNoStorage() {
        BottomNavActivity home = Driver.signIn();
        // a pending file cut short: a toast, and the uploaded runs still load
        FileIOUtils.writeFileFromString(pendingFile(), "{\"" + App.gUserID + "\":[{\"start_time\":\"2025-01");
        RunHistoryActivity history = openMine(home, "跑步记录", RunHistoryActivity.class);
        Driver.waitFor(() -> uploadedRows(history) == 2);
        assertEquals("加载本地跑步数据失败", Driver.toast());

        // no storage: a toast, and the spinner goes
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // Built without an intent and with storage removed, so the screen's storage check fails on
        // creation.
        Robolectric.buildActivity(RunHistoryActivity.class).setup();
        Driver.settle(300);
        assertEquals("请您打开SD卡访问权限!!!", Driver.toast());
        // The loading dialog must be dismissed, not left spinning, after the storage failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void j22_deleteAPendingAndAnUploadedRunFromHistory() {
        BottomNavActivity home = Driver.signIn();
        writePending("2025-01-02 06:00:00", "3210.00", "2025-01-03 06:00:00", "4320.00");
        // another account's pending run on this device
        JSONObject other = JSONObject.parseObject(FileIOUtils.readFile2String(pendingFile())).fluentPut("other-user", JSONArray.parseArray("[{\"start_time\":\"2025-01-05 06:00:00\"}]"));
        FileIOUtils.writeFileFromString(pendingFile(), other.toJSONString());
        RunHistoryActivity history = openMine(home, "跑步记录", RunHistoryActivity.class);
        Driver.waitFor(() -> uploadedRows(history) == 2);
        Driver.waitFor(() -> "2".equals(headerText(history, R.id.historyTotalTimes_textView)));

        // the pending run: gone from the file and from the list
        row(history, "4.32公里").findViewById(R.id.right_menu).performClick();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除?", ask.getTitleView().getText().toString());
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        // 6 rows (two headers, two pending, two seed uploads) drop to 5.
        Driver.waitFor(() -> rows(history).size() == 5);
        JSONObject file = JSONObject.parseObject(FileIOUtils.readFile2String(pendingFile()));
        assertEquals(1, file.getJSONArray(App.gUserID).size());
        assertEquals("3210.00", file.getJSONArray(App.gUserID).getJSONObject(0).getString("distance"));
        assertEquals(1, file.getJSONArray("other-user").size());

        // the uploaded 6.1 km run: deleted on the backend, the row goes, the totals follow
        row(history, "6.10公里").findViewById(R.id.right_menu).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Driver.waitFor(() -> uploadedRows(history) == 1);
        // After the 6.1 km run is deleted, one seed run remains, so the totals read 1 run and 5.20
        // km.
        Driver.waitFor(() -> "1".equals(headerText(history, R.id.historyTotalTimes_textView)));
        assertEquals("5.20", headerText(history, R.id.historyTotalDistance_textView));
        // Queries the backend directly, to confirm the delete reached the server and not just the
        // list.
        String left = Driver.http("GET", "web/api/invoke/" + App.gSessionA + "/dp_run_data.query?owner=" + App.gUserID, null);
        assertEquals(1, Driver.json(left).getJSONArray("info_list").size());
    }

    @Test
    public void j23_bestRecordsComeFromTheRuns() {
        BottomNavActivity home = Driver.signIn();
        upload("2025-03-01 07:00:00", 10500, 3150);
        BestRecordActivity best = openMine(home, "最好成绩", BestRecordActivity.class);
        RecyclerView rv = best.findViewById(R.id.bestRecord_recyclerView);
        // seed: 5.2 km in 1900 s, 6.1 km in 2200 s; plus 10.5 km in 3150 s (300 s/km)
        Driver.waitFor(() -> "3".equals(text(rv, R.id.historyTotalTimes_textView)));
        assertEquals("21.80", text(rv, R.id.historyTotalDistance_textView));
        assertEquals("02:00", text(rv, R.id.historyTotalTime_textView));
        List<String> shown = new ArrayList<>();
        // Cells 1 to 7 follow the header at position 0; each is scrolled into view and laid out,
        // because the RecyclerView only binds the cells that are visible.
        for (int i = 1; i <= 7; i++) {
            rv.scrollToPosition(i);
            layout();
            View cell = rv.findViewHolderForLayoutPosition(i).itemView;
            shown.add(text(cell, R.id.bestRecord_title_cell) + "=" + text(cell, R.id.bestRecord_content_cell));
        }
        // From the 10.5 km run at 300 s/km: 5 km takes 1500 s (25 min) and 10 km takes 3000 s (50
        // min); no run is half-marathon length, so both marathon entries show "--".
        assertEquals("[最快配速=5分0秒/公里, 最长距离=10.50公里, 最长时间=52分30秒, 5公里最快时间=25分0秒,"
                + " 10公里最快时间=50分0秒, 半程马拉松最快时间=--, 全程马拉松最快时间=--]", shown.toString());
    }
}
