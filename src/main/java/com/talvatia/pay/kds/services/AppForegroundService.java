/*
 * Runs as a started, unbound service that puts itself in the foreground with one ongoing
 * notification on each start command. It takes that notification down when it is destroyed.
 */
package com.talvatia.pay.kds.services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.utils.NotificationUtils;
import com.talvatia.pay.translate.I18nUtils;

/**
 * Keeps the app in the foreground after login with a standing "running" notification
 * (started and stopped by MyApplication.startNotification / stopNotification).
 */
public class AppForegroundService extends Service {
    /**
     * A fixed id means a repeated start command replaces the same notification rather than adding
     * a second one.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The zheng_zai_yun_xing string is appended straight after the app name, with no
        // separator.
        String title = getString(R.string.app_name) + I18nUtils.getString(R.string.zheng_zai_yun_xing);
        Notification notification = new NotificationCompat.Builder(this, NotificationUtils.CHANNEL_ID)
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_launcher_kds)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .build();
        // This flag stops a clear-all from removing the notification, on top of setOngoing.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        startForeground(NOTIFICATION_ID, notification);
        // START_STICKY lets the system recreate the service after killing it. The intent may then
        // be null, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Passing true removes the notification as the service leaves the foreground.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
