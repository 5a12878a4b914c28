/*
 * Drives a free run from a signed-in home screen with simulated GPS fixes and checks the shown
 * time, distance and pace against the app's GPS and pace rules. setUp restarts and resets the
 * backend and the run simulator before each test, so no fix position, accuracy or session carries
 * over from an earlier test.
 */
package com.calnedor.readygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calnedor.readygo.preferences.LoginPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The GPS and pace rules the runs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RunRulesTest {

    @Before
    public void setUp() throws Exception {
        Driver.startBackend();
        Driver.backend("reset");
        // RunKit holds the accuracy and latitude that the later steps change, so it is reset along
        // with the backend.
        RunKit.reset();
    }

    /** Poor signal: start asks and starts without the countdown; fixes worse than 163 m are dropped; jumps of 8 m or more count as average speed × time; current pace. */
    @Test
    public void gpsSignalFixFilterJumpsAndCurrentPace() {
        BottomNavActivity home = Driver.signIn();
        // Speed type 1 selects the current-pace label checked two lines below.
        App.gLoginPreferences.put(LoginPreferences.KEY_SPEED_TYPE, 1);
        RunHomeActivity run = RunKit.openFreeRun(home);
        assertEquals("即时配速(/km)", Driver.text(run, R.id.speed_type_textView));
        // An accuracy of 200 m is worse than the 163 m limit, so the start button warns of a weak
        // signal and the next 20 s add no distance.
        RunKit.accuracy = 200;
        RunKit.run(run, 2, 4.0);
        Driver.click(run, R.id.start_button);
        MaterialDialog poor = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前GPS信号微弱，可能无法记录运动轨迹，是否继续?", poor.getTitleView().getText().toString());
        RunKit.lastReal = System.currentTimeMillis();
        poor.getActionButton(DialogAction.POSITIVE).performClick();
        RunKit.idle();
        assertEquals(View.INVISIBLE, run.findViewById(R.id.three_seconds_textView).getVisibility());
        assertEquals(View.VISIBLE, run.findViewById(R.id.pause_button).getVisibility());

        RunKit.run(run, 20, 4.0);
        assertEquals("00:00:20", Driver.text(run, R.id.home_chronometer));
        assertEquals("0.00", Driver.text(run, R.id.run_distance_textView));

        RunKit.accuracy = 163;
        RunKit.run(run, 30, 4.0);
        double before = Double.parseDouble(Driver.text(run, R.id.run_distance_textView));
        // 30 s at 4 m/s is 120 m, so the display should read about 0.12 km.
        assertTrue("distance " + before, before > 0.10 && before < 0.13);
        // 4 m/s is 1000 / 4 = 250 s per km, shown as 4 minutes 10 seconds.
        assertEquals("4'10\"", Driver.text(run, R.id.run_matchSpeed_textView));
        // a 60 m jump within one second adds 4 m (4 m/s × 1 s), not 60
        RunKit.lat += 60 / 111320.0;
        RunKit.run(run, 1, 4.0);
        double after = Double.parseDouble(Driver.text(run, R.id.run_distance_textView));
        // A margin of 15 m allows the 4 m step but not the 60 m jump.
        assertTrue(before + " -> " + after, after - before < 0.015);
    }
}
