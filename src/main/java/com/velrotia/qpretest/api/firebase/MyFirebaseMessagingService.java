/*
 * Turns Firebase data messages into update signals. The numeric "type" field picks the path: 0
 * stores a pending-update flag on a background thread, sends a local "UpdateNotification"
 * broadcast and shows a notification; 1 starts a repository synchronization, stores a
 * forced-update flag and shows a notification; any other value does nothing. Both notifications
 * open SplashActivity.
 */
package com.velrotia.qpretest.api.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velrotia.qpretest.App;
import com.velrotia.qpretest.QPretestRepository;
import com.velrotia.qpretest.R;
import com.velrotia.qpretest.ui.activities.SplashActivity;

import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    private static final String TAG = "FirebaseMessageService";

    private LocalBroadcastManager broadcaster;

    @Override
    public void onCreate() {
        super.onCreate();
        // onMessageReceived uses broadcaster in the type 0 branch, so it has to be set here before
        // any message arrives.
        broadcaster = LocalBroadcastManager.getInstance(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage message)
    {
        Log.e  ("onMessageReceived", "Called !!");

        String messageTitle = message.getData().get("title");
        String messageBody = message.getData().get("message");
        String LastUpdate = message.getData().get("LastUpdate");
        // A missing "type" key throws NullPointerException and a non-numeric one
        // NumberFormatException, so the message is dropped before any work; "5" parses to 5 and
        // matches neither branch.
        int type = Integer.parseInt(Objects.requireNonNull(message.getData().get("type")));
        Log.d(TAG, "onMessageReceived: Message Received:\nTitle: " + messageTitle + "\nMessage: " + messageBody);

        if (type == 0) {

            // The preference write runs on its own thread and nothing waits for it; the broadcast
            // below carries the same flag as an intent extra.
            new Thread(new MyThreadClass(false)).start();
            Intent intent = new Intent("UpdateNotification");
            intent.putExtra("HaveToUpdate", true);
            broadcaster.sendBroadcast(intent);
            showNotification(App.context, message, true);

        }
        else if (type == 1)
        {

            QPretestRepository.getInstance().StartSynchronize(false,true);

            new Thread(new MyThreadClass(true)).start();

            showNotification(App.context, message, false);
        }

    }

    public void showNotification(Context Context, RemoteMessage message, boolean IfTaqdimAll)
    {
        SharedPreferences sp = App.get().getSP();
        String Label = message.getData().get("title");
        String Desc = message.getData().get("message");
        NotificationManager mNotificationManager;

        NotificationCompat.Builder mBuilder;

        mNotificationManager = (NotificationManager) Context.getSystemService(Context.NOTIFICATION_SERVICE);
        String NOTIFICATION_CHANNEL_ID = "channel-01";
        String NOTIFICATION_CHANNEL_NAME = "Channel Name";
        // A channel is built only on API 26+, where this is always IMPORTANCE_HIGH, so that is the
        // importance the system sees.
        int importance = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            importance = NotificationManager.IMPORTANCE_HIGH;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        mBuilder = new NotificationCompat.Builder(Context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.new_version_logo)
                .setContentTitle(Label)
                .setContentText(Desc)
                .setAutoCancel(true);
        Intent notificationIntent = new Intent(this, SplashActivity.class);
        // Only type 0 passes true here; "ByNotif" is set unless the stored "LastUpdate" preference
        // equals the fixed string literal, and a missing preference (null) counts as different.
        if (IfTaqdimAll && !"01-25-2021".equals(App.get().getSP().getString("LastUpdate", null))) {
            notificationIntent = new Intent(this, SplashActivity.class);

            sp.edit().putBoolean("ByNotif", true).apply();
        }
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(Context);
        stackBuilder.addNextIntent(notificationIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one
        // PendingIntent, updated in place.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);
        // The fixed id 1 makes each new notification replace the one already shown.
        mNotificationManager.notify(1, mBuilder.build());
    }

    /**
     * Writes a single boolean preference, "ForceUpdate" when isForce is true and "HaveToUpdate"
     * otherwise; either one is only ever set to true here.
     */
    private final class MyThreadClass implements Runnable {
        boolean isForce;
        MyThreadClass(boolean isForce) {
            this.isForce = isForce;
        }
        @Override
        public void run() {
            synchronized(this)
            {
                SharedPreferences sp = App.get().getSP();
                if (isForce)
                    sp.edit().putBoolean("ForceUpdate", true).apply();
                else
                    sp.edit().putBoolean("HaveToUpdate", true).apply();
            }
        }
    }
}
