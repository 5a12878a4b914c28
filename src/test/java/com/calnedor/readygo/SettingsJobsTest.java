/*
 * Checks the settings screen of a signed-in runner: stored run preferences, confirm dialogs on
 * some switches, rows that stay correct after recycling, clearing the cache, the system-permission
 * row and the version row. The static row helpers bind and lay out a RecyclerView row by position,
 * so its views exist before a test reads or clicks them; SessionJobsTest uses them as well. The
 * dialog helpers act on the most recent dialog and then idle the main looper, so click handlers
 * and preference writes have run before the asserts. The running flag is cleared before and after
 * each test because some tests set it.
 */
package com.calnedor.readygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calnedor.readygo.preferences.LoginPreferences;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen, opened from the personal-centre tab of a signed-in runner. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Set by openSettings and kept so a test can return to the home tabs after finishing the
     * settings screen.
     */
    private BottomNavActivity home;

    @Before
    public void setUp() {
        Driver.startBackend();
        Driver.backend("reset");
        App.isRunningStatus = false;
    }

    @After
    public void tearDown() {
        App.isRunningStatus = false;
    }

    /** Signs in and opens 我的 → 设置. */
    private SettingsActivity openSettings() {
        home = Driver.signIn();
        Driver.click(home, R.id.navigation_personalCenter);
        clickRow(home.findViewById(R.id.personal_center_recyclerView), 5);
        return Driver.follow(home, SettingsActivity.class);
    }

    /** The row's view at this list position (after the list's headers), scrolled into the window. */
    static View row(View list, int index) {
        RecyclerView rv = (RecyclerView) list;
        // Positions given by tests count from the first data row, so the adapter's header count is
        // added; with one header, index 3 becomes adapter position 4.
        int position = index + ((BaseQuickAdapter) rv.getAdapter()).getHeaderLayoutCount();
        // Scrolling alone only requests a layout; measuring and laying out at the current size
        // makes the list bind the row now, otherwise findViewHolderForAdapterPosition returns null
        // for a row that was off screen.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        // Throws a NullPointerException if the row still has no holder, for example at a position
        // past the end of the list.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickRow(View list, int position) {
        row(list, position).performClick();
        // Runs the work the click posts, such as opening a dialog or starting a screen, before the
        // test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View settingsRow(SettingsActivity s, int position) {
        return row(s.findViewById(R.id.settings_recyclerView), position);
    }

    private static String content(SettingsActivity s, int position) {
        return ((TextView) settingsRow(s, position).findViewById(R.id.personalCenterCell_content)).getText().toString();
    }

    /** Turns the picker dialog's wheel to this index and confirms. */
    private static void pick(int index) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the positive button click below reaches the app; setValue itself does not notify
        // the picker's change listener.
        Driver.find(d.getWindow().getDecorView(), NumberPicker.class).setValue(index);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm(DialogAction action) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((MaterialDialog) d).getActionButton(action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int pref(String key) {
        // Missing keys read as 0, the off value for the switches checked here.
        return App.gLoginPreferences.getInt(key, 0);
    }

    private static void toggle(SettingsActivity s, int position) {
        settingsRow(s, position).findViewById(R.id.personalCenter_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void runPreferencesAreStoredAndTheRunScreenFollowsThem() {
        SettingsActivity s = openSettings();
        // Before any choice the voice-distance row reads off.
        assertEquals("关闭", content(s, 3));

        clickRow(s.findViewById(R.id.settings_recyclerView), 3);
        // Wheel index 2 stores 2 and the row shows 2 km; index 0 is the off setting, as the cancel
        // test shows.
        pick(2);
        assertEquals(2, pref(LoginPreferences.KEY_SPEAKER_DISTANCE_ALERT));
        assertEquals("2公里", content(s, 3));

        // Rows 4 and 6 ask for confirmation before the switch is stored, while row 5 stores
        // straight away.
        toggle(s, 4);
        confirm(DialogAction.POSITIVE);
        assertEquals(1, pref(LoginPreferences.KEY_PLAN_RUN_SPEED_ALERT));
        toggle(s, 5);
        assertEquals(1, pref(LoginPreferences.KEY_PLAN_RUN_HEART_ALERT));
        toggle(s, 6);
        confirm(DialogAction.POSITIVE);
        assertEquals(1, pref(LoginPreferences.KEY_AUTO_PAUSE_ALERT));

        clickRow(s.findViewById(R.id.settings_recyclerView), 7);
        pick(2);
        assertEquals(2, pref(LoginPreferences.KEY_SPEED_TYPE));
        assertEquals("平均配速", content(s, 7));

        SeekBar volume = settingsRow(s, 8).findViewById(R.id.personalCenter_seekBar);
        // setProgress alone stores nothing; calling the stop-tracking callback acts as the finger
        // lifting, which writes 60 as 0.6 of full volume.
        volume.setProgress(60);
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        assertEquals(0.6f, App.gLoginPreferences.getFloat(LoginPreferences.KEY_SPEAKER_VOLUME, 1f), 0.001f);
        assertEquals("60%", content(s, 8));

        // the choices stay on a fresh settings screen, and the run screen shows the chosen pace
        s.finish();
        Driver.click(home, R.id.navigation_personalCenter);
        clickRow(home.findViewById(R.id.personal_center_recyclerView), 5);
        SettingsActivity again = Driver.follow(home, SettingsActivity.class);
        assertEquals("2公里", content(again, 3));
        // Reading row 6's switch on a fresh screen shows the confirmed auto-pause choice was
        // saved, not just drawn.
        assertTrue(((Switch) settingsRow(again, 6).findViewById(R.id.personalCenter_switch)).isChecked());
        Driver.click(home, R.id.navigation_home);
        Driver.click(home, R.id.free_run_btn);
        RunHomeActivity run = Driver.follow(home, RunHomeActivity.class);
        // Speed type 2 gives the average-pace label on the run screen.
        assertEquals("平均配速(/km)", ((TextView) run.findViewById(R.id.speed_type_textView)).getText().toString());
    }

    @Test
    public void confirmSwitchesStayOffWhenCancelled() {
        SettingsActivity s = openSettings();
        toggle(s, 4);
        confirm(DialogAction.NEGATIVE);
        assertEquals(0, pref(LoginPreferences.KEY_PLAN_RUN_SPEED_ALERT));
        assertFalse(((Switch) settingsRow(s, 4).findViewById(R.id.personalCenter_switch)).isChecked());
        toggle(s, 6);
        confirm(DialogAction.NEGATIVE);
        assertEquals(0, pref(LoginPreferences.KEY_AUTO_PAUSE_ALERT));
        // backing out of the dialog turns the switch off as well
        toggle(s, 4);
        // Cancelling the dialog, rather than pressing a button, must also leave the switch
        // unchecked.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((Switch) settingsRow(s, 4).findViewById(R.id.personalCenter_switch)).isChecked());
        // a voice distance of 0 turns the reminder off again
        App.gLoginPreferences.put(LoginPreferences.KEY_SPEAKER_DISTANCE_ALERT, 3);
        clickRow(s.findViewById(R.id.settings_recyclerView), 3);
        pick(0);
        assertEquals("关闭", content(s, 3));
    }

    @Test
    @Config(qualifiers = "h360dp") // a phone short enough that scrolling reuses the rows
    public void scrolledRowsShowOnlyTheirOwnControlsAndAskNothing() {
        SettingsActivity s = openSettings();
        // If rebinding a recycled row fired the switch listener, a dialog would appear or this
        // value would change; the asserts at the end check that neither happened.
        App.gLoginPreferences.put(LoginPreferences.KEY_PLAN_RUN_SPEED_ALERT, 1);
        Dialog before = ShadowDialog.getLatestDialog();
        RecyclerView list = s.findViewById(R.id.settings_recyclerView);
        for (int i = 0; i < 40; i++) {
            // Forty steps of 40 px, twenty down and twenty back, move far enough on a 360 dp
            // screen for rows to leave and be reused.
            list.scrollBy(0, i < 20 ? 40 : -40); // a finger scroll to the end and back
        }
        // Positions 4 to 6 show a switch, 8 a seek bar, and 3, 7 and 8 the content text; every
        // other checked row must show none of these.
        for (int position : new int[] {11, 10, 8, 7, 6, 5, 4, 3, 1}) {
            View row = settingsRow(s, position);
            assertEquals(position + "", position >= 4 && position <= 6, row.findViewById(R.id.personalCenter_switch).isShown());
            assertEquals(position + "", position == 8, row.findViewById(R.id.personalCenter_seekBar).isShown());
            assertEquals(position + "", position == 3 || position >= 7 && position <= 8, row.findViewById(R.id.personalCenterCell_content).isShown());
        }
        // The latest dialog is the same as before scrolling, so scrolling opened no dialog.
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals(1, pref(LoginPreferences.KEY_PLAN_RUN_SPEED_ALERT));
    }

    @Test
    public void clearCacheRemovesTheDeviceListAndTheAppFolder() throws Exception {
        SettingsActivity s = openSettings();
        // A stored device list and a file under the app's ReadyGo folder give the clear something
        // to remove.
        App.gLoginPreferences.put(LoginPreferences.KEY_DEVICE_WHITE_LIST, "[\"AA:BB:CC:DD:EE:FF\"]");
        File folder = new File(Environment.getExternalStorageDirectory(), "ReadyGo/sub");
        folder.mkdirs();
        new FileOutputStream(new File(folder, "key_unupload_rundata.txt")).close();

        clickRow(s.findViewById(R.id.settings_recyclerView), 10);
        confirm(DialogAction.POSITIVE);
        assertEquals("已经清除缓存", Driver.toast());
        assertNull(App.gLoginPreferences.getString(LoginPreferences.KEY_DEVICE_WHITE_LIST, null));
        // The whole ReadyGo folder goes, not just its files.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "ReadyGo").exists());
    }

    @Test
    public void clearCacheIsRefusedDuringARunOrWhenCancelled() throws Exception {
        SettingsActivity s = openSettings();
        App.gLoginPreferences.put(LoginPreferences.KEY_DEVICE_WHITE_LIST, "[\"AA:BB:CC:DD:EE:FF\"]");
        Dialog before = ShadowDialog.getLatestDialog();
        App.isRunningStatus = true;
        // During a run the row only shows a toast; no confirmation dialog is opened.
        clickRow(s.findViewById(R.id.settings_recyclerView), 10);
        assertEquals("请先结束当前跑步再清除", Driver.toast());
        assertEquals(before, ShadowDialog.getLatestDialog());

        App.isRunningStatus = false;
        clickRow(s.findViewById(R.id.settings_recyclerView), 10);
        // Declining keeps both the device list and the folder.
        confirm(DialogAction.NEGATIVE);
        assertEquals("[\"AA:BB:CC:DD:EE:FF\"]", App.gLoginPreferences.getString(LoginPreferences.KEY_DEVICE_WHITE_LIST, null));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ReadyGo").exists());
    }

    @Test
    public void systemPermissionRowOpensTheAppsSettingsPage() {
        SettingsActivity s = openSettings();
        clickRow(s.findViewById(R.id.settings_recyclerView), 11);
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals("package:com.calnedor.readygo", next.getDataString());
    }

    @Test
    public void versionRowOffersNoUpdate() {
        SettingsActivity s = openSettings();
        assertEquals("v1.0", content(s, 12));
        clickRow(s.findViewById(R.id.settings_recyclerView), 12);
        // Gives the version check time to answer before the toast is read.
        Driver.settle(200);
        assertEquals("你已经是最新版了", Driver.toast());
        assertEquals("v1.0", content(s, 12));
    }
}
