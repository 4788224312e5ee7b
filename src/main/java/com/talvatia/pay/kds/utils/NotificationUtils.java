/*
 * Registers the app's high-importance notification group and channel on Android 8.0 and later. The
 * channel has lights, vibration, do-not-disturb bypass, public lockscreen visibility and a bundled
 * sound. The method then builds a non-clearable notification on that channel, and it sets the
 * setNotification flag at the end of every call.
 */
package com.talvatia.pay.kds.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.translate.I18nUtils;

public class NotificationUtils {

    /**
     * 通知渠道
     */
    public static final String CHANNEL_ID = "1";

    /**
     * 通知提示组的ID
     */
    public static final String GROUP_ID = "group_1";
    /**
     * 通知提示分组
     */
    public static final String NOTIFICATION_GROUP = "group_1";



    private static boolean setNotification = false;


    /**
     * 设置默认的通知渠道
     */
    public static void setNotificationChanl(Context context) {
        // Channels and groups exist only from API 26; on older versions only the flag is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.getActiveNotifications();
            notificationManager.getNotificationChannelGroups();
            notificationManager.getNotificationChannels();

            String appName = context.getString(R.string.app_name);

            // Created first, so that setGroup on the channel below points at an existing group.
            NotificationChannelGroup group1 = new NotificationChannelGroup(GROUP_ID, appName);
            notificationManager.createNotificationChannelGroup(group1);

            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            String mName = I18nUtils.getString(R.string.jiao_yi_tong_zhi);
            // Name and description come from localized strings; creating a channel again with the
            // same id updates these on the existing channel.
            String description = appName + I18nUtils.getString(R.string.tong_zhi);
            // IMPORTANCE_HIGH lets notifications on this channel make sound and show as heads-up.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, mName, importance);
            channel.setGroup(GROUP_ID);
            channel.setDescription(description);
            // Configure the notification channel.
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setBypassDnd(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setShowBadge(true);
            // The pattern alternates off and on durations in milliseconds, starting with a 100 ms
            // wait.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});


            Uri soundUri;
            try {
                // Builds an android.resource URI to the raw dingdong sound; if this fails, the
                // channel gets a null sound.
                String path = "android.resource://" + context.getPackageName() + "/" + R.raw.dingdong;
                soundUri = Uri.parse(path);
            }catch (Exception e){
                e.printStackTrace();
                soundUri = null;
            }
            AudioAttributes audioAttributes;
            audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
            channel.setSound(soundUri, audioAttributes);

            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            notificationManager.createNotificationChannel(channel);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
            // The title is the app name followed by the localized running text.
            String title = context.getResources().getString(R.string.app_name) + I18nUtils.getString(R.string.zheng_zai_yun_xing);
            builder.setContentTitle(title)
                    .setSmallIcon(R.mipmap.ic_launcher_kds)
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            Notification notification = builder.build();
            // Assigning flags replaces any flags set by build(); FLAG_NO_CLEAR keeps the
            // notification from being removed by clear-all.
            notification.flags = Notification.FLAG_NO_CLEAR;
        }
        setNotification = true;
    }
}
