package com.calnedor.readygo;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): launches the manifest's launcher under Robolectric with the backend
 * replacement running, and prints what the top screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Driver.startBackend();
        BottomNavActivity home = Driver.launch();
        Activity top = home;
        if (Driver.nextStarted(home) != null) {
            top = Driver.follow(home, LoginActivity.class);
        }
        Driver.settle(1000);
        assertNotNull(top);
        System.out.println("Screen: " + top.getClass().getSimpleName());
        for (String text : Driver.texts(top)) {
            System.out.println("  " + text);
        }
    }
}
