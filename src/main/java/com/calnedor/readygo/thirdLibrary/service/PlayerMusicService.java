package com.calnedor.readygo.thirdLibrary.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started for the length of a run to keep the process alive while the screen is off. The usual
 * trick loops a silent audio clip; the app ships no such clip, so this service only stays started
 * and plays nothing.
 */
public class PlayerMusicService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
