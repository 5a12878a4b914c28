/*
 * Puts itself in the foreground with an ongoing, low-importance notification on every start, and
 * the notification opens RunHomeActivity when tapped. Destroying the service takes the
 * notification away. The service is only started, never bound.
 */
package com.calnedor.readygo.thirdLibrary.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.calnedor.readygo.R;
import com.calnedor.readygo.RunHomeActivity;

/**
 * Runs in the foreground while a run is in progress, with a notification that leads back to the
 * run screen, so that the system keeps the process and its location updates alive.
 */
public class DaemonService extends Service {

    /**
     * The same ID on every start, so repeated starts update one notification instead of adding
     * more.
     */
    private static final int NOTIFICATION_ID = 1001;
    /**
     * The builder and the channel created in onStartCommand use this one ID.
     */
    private static final String CHANNEL_ID = "running";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Notification channels exist only from Android 8.0; creating an existing channel again
        // with the same values does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Low importance shows the notification without sound.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "跑步", NotificationManager.IMPORTANCE_LOW));
        }
        Intent runIntent = new Intent(this, RunHomeActivity.class);
        // NEW_TASK is needed to start an activity from a service context; SINGLE_TOP reuses
        // RunHomeActivity when it is already on top.
        runIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is only passed where the platform defines it; on older levels the flags
        // are 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, runIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("预备跑")
                .setContentText("正在进行跑步")
                .setContentIntent(pendingIntent)
                .setOngoing(true);
        // Foreground state with this notification makes the process far less likely to be killed
        // while the run goes on.
        startForeground(NOTIFICATION_ID, builder.build());
        // If the system kills the service it recreates it and calls this again, possibly with a
        // null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // true also removes the notification.
        stopForeground(true);
        super.onDestroy();
    }
}
