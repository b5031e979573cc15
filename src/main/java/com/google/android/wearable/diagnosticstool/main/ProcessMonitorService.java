/*
 * Runs a foreground service whose notification carries the failed-process message. It posts the
 * service in the foreground on a high-importance silent channel, then clears the app's files and
 * cache directories. The same cleanup runs again when the service is destroyed or its task is
 * removed. Clients bind to it through one fixed binder, and its monitor Optional is reset to empty
 * on create and on destroy.
 */
package com.google.android.wearable.diagnosticstool.main;

import com.google.android.wearable.diagnosticstool.R;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;

import unnamed.FileUtils;
import unnamed.NotificationAction;
import unnamed.NotificationBuilder;
import unnamed.NotificationExtension;
import unnamed.ProcessMonitorBinder;

public class ProcessMonitorService extends Service {
    /**
     * One binder per service instance, returned to every client from onBind.
     */
    private final IBinder binder = new ProcessMonitorBinder(this);
    Notification foregroundNotification;
    public Optional monitor;

    /**
     * Deletes the contents of the internal files and cache directories. It is called after
     * startForeground in onCreate, in onDestroy and in onTaskRemoved.
     */
    final void deleteTempFiles() {
        FileUtils.deleteContents(this.getFilesDir());
        FileUtils.deleteContents(this.getCacheDir());
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.monitor = Optional.empty();
        // A null channel sound makes the channel silent despite its high importance.
        NotificationChannel channel = new NotificationChannel("ForegroundServiceChannel", "Foreground Service Channel", NotificationManager.IMPORTANCE_HIGH);

        channel.setLightColor(Color.BLUE);
        channel.setSound(null, null);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        NotificationManager manager = this.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);

        NotificationBuilder builder = new NotificationBuilder(this);
        CharSequence title = this.getString(R.string.failed_process_message);
        // Titles longer than 5120 characters are cut to their first 5120. Example: a
        // 6000-character string keeps characters 0 to 5119. A null title passes through unchanged.
        CharSequence cleaned = title != null && title.length() > 5120 ? title.subSequence(0, 5120) : title;
        builder.contentTitle = cleaned;
        Notification notification = builder.notification;

        notification.icon = R.drawable.error_square_24px;
        // -17 equals ~16, so this clears the auto-cancel bit, and the setAutoCancel call below
        // receives false.
        notification.flags &= -17;
        new ArrayList();
        Bundle bundle = new Bundle();
        Context context = builder.context;
        String channelId = builder.channelId;
        Notification.Builder notificationBuilder = new Notification.Builder(context, channelId);

        // Copies each field of the compat builder's Notification into the platform builder,
        // turning flag bits back into the matching boolean setters.
        notificationBuilder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, null).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0).setAutoCancel((notification.flags & 16) != 0).setDefaults(notification.defaults).setContentTitle(builder.contentTitle).setContentText(null).setContentInfo(null).setContentIntent(null).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & 128) != 0).setNumber(0).setProgress(0, 0, false);

        Icon largeIcon = null;
        notificationBuilder.setLargeIcon(largeIcon);
        notificationBuilder.setSubText(null).setUsesChronometer(false).setPriority(0);
        List transformers = builder.actions;
        if (transformers.size() > 0) {
            NotificationAction action = (NotificationAction) transformers.get(0);
            throw null;
        }

        // Builder extras are merged into the local bundle only when present.
        Bundle extras = builder.extras;
        if (extras != null) {
            bundle.putAll(extras);
        }

        {
            notificationBuilder.setShowWhen(true);
            notificationBuilder.setLocalOnly(false);
            notificationBuilder.setGroup(null);
            notificationBuilder.setSortKey(null);
            notificationBuilder.setGroupSummary(false);
            notificationBuilder.setCategory(null);
            notificationBuilder.setColor(0);
            // 0 is VISIBILITY_PRIVATE for the notification itself, while the channel was given
            // public lockscreen visibility.
            notificationBuilder.setVisibility(0);
            notificationBuilder.setPublicVersion(null);
            notificationBuilder.setSound(notification.sound, notification.audioAttributes);
            List people = builder.people;
            if (!people.isEmpty()) {
                for (String person : (List<String>) people) {
                    notificationBuilder.addPerson(person);
                }
            }

            List actions = builder.invisibleActions;
            if (actions.size() > 0) {
                // Reuses the car extensions bundle already in the builder's extras, or starts a
                // new one if none exists.
                Bundle existingExtras = builder.getExtras().getBundle("android.car.EXTENSIONS");
                if (existingExtras == null) {
                    existingExtras = new Bundle();
                }

                Bundle extrasCopy = new Bundle(existingExtras);
                Bundle mainExtras = new Bundle();

                {
                    if (actions.size() > 0) {
                        Integer.toString(0);
                        NotificationAction notificationAction = (NotificationAction) actions.get(0);
                        new Bundle();
                        throw null;
                    }
                }

                existingExtras.putBundle("invisible_actions", mainExtras);
                extrasCopy.putBundle("invisible_actions", mainExtras);
                builder.getExtras().putBundle("android.car.EXTENSIONS", existingExtras);
                bundle.putBundle("android.car.EXTENSIONS", extrasCopy);
            }

            notificationBuilder.setExtras(builder.extras);
            notificationBuilder.setRemoteInputHistory((CharSequence[]) null);
            notificationBuilder.setBadgeIconType(0);
            notificationBuilder.setSettingsText(null);
            notificationBuilder.setShortcutId(null);
            notificationBuilder.setTimeoutAfter(0L);
            notificationBuilder.setGroupAlertBehavior(0);

            {
                // With a channel id, sound, defaults, lights and vibration are cleared on the
                // notification, since the channel carries these settings.
                if (!TextUtils.isEmpty(channelId)) {
                    notificationBuilder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
                }

                List contextualActions = builder.persons;
                if (contextualActions.size() > 0) {
                    NotificationExtension ext = (NotificationExtension) contextualActions.get(0);
                    throw null;
                }

                notificationBuilder.setAllowSystemGeneratedContextualActions(true);
                notificationBuilder.setBubbleMetadata(null);

                Notification builtNotification = notificationBuilder.build();
                this.foregroundNotification = builtNotification;
                // Puts the service in the foreground with notification id 10. The temp files are
                // deleted only after that.
                this.startForeground(10, builtNotification);
                this.deleteTempFiles();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.deleteTempFiles();
        this.monitor = Optional.empty();
        // Passing true removes the foreground notification as well.
        this.stopForeground(true);
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        this.deleteTempFiles();
        // Stopping here leads to onDestroy, which deletes the temp files a second time.
        this.stopSelf();
    }
}
