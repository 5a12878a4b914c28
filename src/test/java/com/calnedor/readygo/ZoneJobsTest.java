/*
 * Robolectric tests that sign in the seed runner, open the training-zone screen from the personal
 * tab, and check how it derives zones, refuses bad edits, saves to the backend and measures a
 * pulse from the camera. Each test first cancels leftover requests and resets the backend, so
 * every run starts from the same stored data. openZones returns only once the default zones have
 * arrived, and storedZone reads the saved record back over plain HTTP. The camera tests advance
 * the main looper's clock in 40 ms steps and hand NV21 frames of rising and falling brightness
 * straight to the camera's preview callback.
 */
package com.calnedor.readygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Training zones, and the heart rate measured with the camera. */
@RunWith(RobolectricTestRunner.class)
public class ZoneJobsTest {

    /**
     * startBackend cancels the previous test's requests and re-enables the click debounce; reset
     * then puts the backend's tables back, so the zone record starts empty each time.
     */
    @Before
    public void reset() {
        Driver.startBackend();
        Driver.backend("reset");
    }

    /** 220 minus the seed runner's age (born 1992). */
    private static final int AGE_MAX = 220 - (Calendar.getInstance().get(Calendar.YEAR) - 1992);

    /**
     * Every expected zone list below builds on AGE_MAX, so callers must use this helper rather
     * than act before the default arrives; e.g. at age 30 the field reads 190.
     */
    private static TrainingIntervalActivity openZones() {
        BottomNavActivity home = Driver.signIn();
        TrainingIntervalActivity zones = HistoryJobsTest.openMine(home, "训练区间", TrainingIntervalActivity.class);
        // no zones stored yet: the screen uploads the default from the birthday and shows it
        Driver.waitFor(() -> String.valueOf(AGE_MAX).equals(field(zones, R.id.max_heartRate_textView)));
        return zones;
    }

    private static String field(TrainingIntervalActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Read from slowest to fastest, the same order as the percentages in zonesOf, so the two lists
     * compare element by element.
     */
    private static List<String> zoneFields(TrainingIntervalActivity a) {
        List<String> out = new ArrayList<>();
        for (int id : new int[] {R.id.slowRun_edit, R.id.midSlowRun_edit, R.id.midRun_edit, R.id.fastRun_edit, R.id.veryFastRun_edit}) {
            out.add(field(a, id));
        }
        return out;
    }

    /**
     * Each zone is pulse + (max - pulse) * p, rounded half up by adding 0.5 before truncating;
     * e.g. max 190, pulse 0 gives 114 133 152 171 181 (180.5 + 0.5 truncates to 181).
     */
    private static List<String> zonesOf(int max, int pulse) {
        List<String> out = new ArrayList<>();
        for (double p : new double[] {0.6, 0.7, 0.8, 0.9, 0.95}) {
            out.add(String.valueOf((int) ((max - pulse) * p + pulse + 0.5)));
        }
        return out;
    }

    /** Taps the action bar's 完成. */
    private static void done(TrainingIntervalActivity a) {
        HistoryJobsTest.layout();
        // find searches the whole window depth first and taps the first TextView reading 完成; the
        // 100 ms settle lets a toast or the save's answer come back before the caller checks.
        Driver.find(a.getWindow().getDecorView(), "完成").performClick();
        Driver.settle(100);
    }

    /** Opens a pace button's picker, turns the wheels to minutes:seconds and confirms. */
    private static void pickPace(TrainingIntervalActivity a, int button, int minutes, int seconds) {
        // The two wheels are taken in the order collectWheels finds them, the first as minutes and
        // the second as seconds; a refused value leaves the button text unchanged and shows a
        // toast.
        Driver.click(a, button);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(minutes);
        wheels.get(1).setValue(seconds);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Driver.settle(50);
    }

    private static void collectWheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectWheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * The session and user id are the ones the app stored in App during sign-in, so this must run
     * after signIn; the record sits under returns.
     */
    private static JSONObject storedZone() {
        String body = Driver.http("GET", "web/api/invoke/" + App.gSessionA
                + "/dp_heart_rate_zone.queryMyDataSingle?id=" + App.gUserID, null);
        return Driver.json(body).getJSONObject("returns");
    }

    /**
     * Walks the recompute rules in order: without a max heart rate a morning pulse changes
     * nothing, a typed max recomputes from it, and the switch makes zones use 220 minus age with
     * the morning pulse.
     */
    @Test
    public void editZonesAndSaveThemToTheBackend() {
        TrainingIntervalActivity zones = openZones();
        assertEquals(zonesOf(AGE_MAX, 0), zoneFields(zones));
        assertEquals("8分30秒/公里", field(zones, R.id.slowRun_button));

        // with the switch off and no max heart rate, a morning pulse leaves the zones as they are
        Driver.type(zones, R.id.max_heartRate_textView, "");
        Driver.type(zones, R.id.morningPulse_textView, "60");
        assertEquals(zonesOf(AGE_MAX, 0), zoneFields(zones));
        Driver.type(zones, R.id.morningPulse_textView, "");

        // a new max heart rate recomputes the zones from it
        Driver.type(zones, R.id.max_heartRate_textView, "190");
        assertEquals(zonesOf(190, 0), zoneFields(zones));
        // with the morning-pulse switch on, zones come from 220 - age and the morning pulse
        Driver.click(zones, R.id.moringPulse_switch);
        Driver.type(zones, R.id.morningPulse_textView, "60");
        assertEquals(zonesOf(AGE_MAX, 60), zoneFields(zones));

        // 9 minutes 5 seconds is stored as seconds per kilometre: 9 * 60 + 5 = 545, checked
        // against slow_speed below.
        pickPace(zones, R.id.slowRun_button, 9, 5);
        assertEquals("9分5秒/公里", field(zones, R.id.slowRun_button));

        // The screen finishes only after the save succeeds, so waiting for isFinishing means the
        // backend already holds the new record.
        done(zones);
        Driver.waitFor(zones::isFinishing);
        JSONObject saved = storedZone();
        assertEquals(190, saved.getIntValue("max_heart_rate"));
        assertEquals(60, saved.getIntValue("morning_pluse"));
        assertEquals("Y", saved.getString("is_count_pluse"));
        assertEquals(545, saved.getIntValue("slow_speed"));
        // The stored zones come from AGE_MAX and pulse 60, not from the typed 190, because the
        // switch is on.
        assertEquals(zonesOf(AGE_MAX, 60).get(0), saved.getString("slow_heart_rate"));
        assertEquals(zonesOf(AGE_MAX, 60).get(4), saved.getString("fastest_heart_rate"));
    }

    /**
     * Each done stops at the first failing check, shows it as a toast and keeps the screen open;
     * the fields are fixed one at a time so the next check is reached.
     */
    @Test
    public void checksRefuseOutOfRangeAndOutOfOrderValues() {
        TrainingIntervalActivity zones = openZones();
        // The record id before and after proves none of the refused attempts replaced the stored
        // zone.
        String before = storedZone().getString("id");

        // 130 lies below the 140 to 240 range the toast names.
        Driver.type(zones, R.id.max_heartRate_textView, "130");
        done(zones);
        assertEquals("最高心率请输入140-240之间的数", Driver.toast());

        Driver.type(zones, R.id.max_heartRate_textView, "190");
        Driver.type(zones, R.id.morningPulse_textView, "25");
        done(zones);
        assertEquals("晨脉请输入30-90之间的数", Driver.toast());
        Driver.type(zones, R.id.morningPulse_textView, "60");
        Driver.type(zones, R.id.slowRun_edit, "60");
        done(zones);
        assertEquals("最低慢跑心率不能小于60", Driver.toast());

        // without a morning pulse the lowest zone must be at least 30
        Driver.type(zones, R.id.morningPulse_textView, "");
        Driver.type(zones, R.id.max_heartRate_textView, "190");
        Driver.type(zones, R.id.slowRun_edit, "29");
        done(zones);
        assertEquals("最低慢跑心率不能小于30", Driver.toast());

        // zones must rise strictly up to the max heart rate (190: 114 133 152 171 181)
        Driver.type(zones, R.id.slowRun_edit, "133");
        done(zones);
        assertEquals("最低慢跑心率不能大于等于133", Driver.toast());
        Driver.type(zones, R.id.slowRun_edit, "114");
        Driver.type(zones, R.id.midRun_edit, "171");
        done(zones);
        assertEquals("最低中速跑心率不能大于等于171", Driver.toast());
        Driver.type(zones, R.id.midRun_edit, "152");
        Driver.type(zones, R.id.veryFastRun_edit, "190");
        done(zones);
        assertEquals("最高快跑心率不能大于等于190", Driver.toast());
        assertFalse(zones.isFinishing());
        assertEquals(before, storedZone().getString("id"));

        // paces: 8'30" 6'30" 5'30" 4'30" 3'30"
        pickPace(zones, R.id.slowRun_button, 12, 1);
        assertEquals("不能大于12分/公里", Driver.toast());
        pickPace(zones, R.id.slowRun_button, 6, 30);
        assertEquals("不能小于等于6分30秒/公里", Driver.toast());
        pickPace(zones, R.id.midRun_button, 6, 31);
        assertEquals("不能大于等于6分30秒/公里", Driver.toast());
        pickPace(zones, R.id.fastRun_button, 3, 30);
        assertEquals("不能小于等于3分30秒/公里", Driver.toast());
        pickPace(zones, R.id.veryFastRun_button, 0, 0);
        assertEquals("不能等于0秒", Driver.toast());
        assertEquals("8分30秒/公里", field(zones, R.id.slowRun_button));
        assertEquals("3分30秒/公里", field(zones, R.id.veryFastRun_button));
    }

    @Test
    public void zonesThatFailedToLoadAreNeitherEditedNorSaved() {
        BottomNavActivity home = Driver.signIn();
        // Only the first request whose URL holds this host fails, which is the zone load, so the
        // screen opens with no zone data and must refuse to save.
        Driver.failNext("api.runzone.example");
        TrainingIntervalActivity zones = HistoryJobsTest.openMine(home, "训练区间", TrainingIntervalActivity.class);
        Driver.settle(300);
        Driver.type(zones, R.id.max_heartRate_textView, "190");
        Driver.type(zones, R.id.slowRun_edit, "120");
        done(zones);
        assertEquals("heartZoneData为空", Driver.toast());
        assertFalse(zones.isFinishing());
    }

    /** An NV21 frame whose Y plane is `y` and whose chroma is neutral: its red average is 1.164 (y - 16). */
    private static byte[] frame(Camera.Size size, int y) {
        // NV21 holds a full-size luma plane followed by interleaved chroma at quarter size, hence
        // 3/2 bytes per pixel; e.g. 640x480 needs 460800 bytes. Chroma 128 is neutral, so y = 16
        // gives a red average of 0, a black frame.
        byte[] f = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(f, 0, size.width * size.height, (byte) y);
        java.util.Arrays.fill(f, size.width * size.height, f.length, (byte) 128);
        return f;
    }

    private static DetectHeartRateActivity openCamera(TrainingIntervalActivity zones) throws Exception {
        Driver.click(zones, R.id.scanHeartRate_button);
        DetectHeartRateActivity detect = Driver.follow(zones, DetectHeartRateActivity.class);
        SurfaceView preview = detect.findViewById(R.id.camera_preview);
        // surfaceCreated is delivered by hand to each callback registered on the preview's fake
        // holder, after which the test expects the camera to be previewing.
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(preview.getHolder());
        }
        return detect;
    }

    private static Camera camera(DetectHeartRateActivity detect) throws Exception {
        // The camera object is read from the activity's field because frames have to be pushed
        // into its preview callback.
        java.lang.reflect.Field f = DetectHeartRateActivity.class.getDeclaredField("mCamera");
        f.setAccessible(true);
        return (Camera) f.get(detect);
    }

    /** Feeds a frame about every 40 ms for `seconds`, the brightness rising and falling `bpm` times a minute. */
    private static void feed(Camera camera, double seconds, int bpm, int amplitude) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        long end = SystemClock.elapsedRealtime() + (long) (seconds * 1000);
        while (SystemClock.elapsedRealtime() < end) {
            // Idling the looper for 40 ms moves SystemClock forward, so t follows the fake clock
            // and the loop ends after the given seconds of simulated time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            double t = SystemClock.elapsedRealtime() / 1000.0;
            // Brightness swings around 150 by amplitude at bpm / 60 cycles a second; 72 bpm is 1.2
            // Hz, about 833 ms or 21 frames per beat, and amplitude 0 gives a steady 150.
            int y = 150 + (int) Math.round(amplitude * Math.sin(2 * Math.PI * bpm / 60.0 * t));
            shadowOf(camera).invokePreviewCallback(frame(size, y));
        }
    }

    @Test
    public void cameraFramesGiveThePulseOnTheScreen() throws Exception {
        DetectHeartRateActivity detect = openCamera(openZones());
        Camera camera = camera(detect);
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals("请用手指盖住摄像头和闪光灯", ((TextView) detect.findViewById(R.id.detect_heart_rate_textView)).getText());

        // 5 s is inside the 10 s measuring window, so only the progress text shows; another 6 s
        // passes it and the reading must lie within 6 of 72.
        feed(camera, 5, 72, 20);
        String text = ((TextView) detect.findViewById(R.id.detect_heart_rate_textView)).getText().toString();
        assertTrue(text, text.startsWith("正在测量…"));
        feed(camera, 6, 72, 20);
        text = ((TextView) detect.findViewById(R.id.detect_heart_rate_textView)).getText().toString();
        assertTrue(text, text.matches("心率：\\d+ 次/分"));
        int shown = Integer.parseInt(text.replaceAll("\\D", ""));
        assertTrue(text, Math.abs(shown - 72) <= 6);
    }

    @Test
    public void framesWithoutAPulseOrFromALiftedFingerGiveNoReading() throws Exception {
        DetectHeartRateActivity detect = openCamera(openZones());
        Camera camera = camera(detect);
        TextView shown = detect.findViewById(R.id.detect_heart_rate_textView);
        // a steady picture: no beats, so no pulse after the 10 s window
        feed(camera, 11, 72, 0);
        assertTrue(shown.getText().toString(), shown.getText().toString().startsWith("正在测量…"));
        // a lifted finger (a black frame) restarts the 10 s window
        feed(camera, 8, 72, 20);
        // A y of 16 makes the red average 0, the lifted-finger case; the 8 s fed after it then
        // shows as the window's count, and 3 s more completes the 10 s.
        shadowOf(camera).invokePreviewCallback(frame(camera.getParameters().getPreviewSize(), 16));
        feed(camera, 8, 72, 20);
        assertTrue(shown.getText().toString(), shown.getText().toString().startsWith("正在测量…8秒"));
        feed(camera, 3, 72, 20);
        assertTrue(shown.getText().toString(), shown.getText().toString().startsWith("心率："));
    }
}
