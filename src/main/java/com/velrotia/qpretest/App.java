/*
 * Application subclass that publishes itself and its context through static fields, turns on
 * Firebase messaging with a subscription to the "ALL" topic, and, when the stored
 * "LastVersionCode" is below 21 or missing (read as -1), deletes the local SQLite database files
 * and clears every preference.
 */
package com.velrotia.qpretest;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessaging;
import com.velrotia.qpretest.classes.NoSSLv3Factory;
import com.velrotia.qpretest.classes.SharedPref;

import java.io.File;

import javax.net.ssl.HttpsURLConnection;

public class App extends Application {
    /**
     * Both fields stay null until onCreate runs, so get() and getSP() only work after the
     * Application has been created.
     */
    public static Context context;
    public static App INSTANCE;

    private static final String KEY_FORCE_UPDATE = "force_update";

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        context = getApplicationContext();

        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        FirebaseMessaging.getInstance().subscribeToTopic("ALL");

        // Wipe the local database and preferences left by older app versions
        if (getSP().getInt("LastVersionCode", -1) < 21) {

            // SQLite's shared-memory and write-ahead-log side files are removed along with the
            // main file, so no old journal is left next to a fresh database.
            File shm = new File("/data/data/com.velrotia.qpretest/databases/QPreTestData-shm");
            File wal = new File("/data/data/com.velrotia.qpretest/databases/QPreTestData-wal");

            if (shm.exists())
                shm.delete();
            if (wal.exists())
                wal.delete();

            final File f = new File("/data/data/com.velrotia.qpretest/databases/QPreTestData");
            if (f.exists())
                f.delete();

            getSP().edit().clear().apply();
        }
    }

    public static App get() {
        return INSTANCE;
    }

    /**
     * A missing key reads as true, so a fresh install counts as force-update until setForceUpdate
     * writes a value.
     */
    public boolean isForceUpdate() {
        return getSP().getBoolean(KEY_FORCE_UPDATE, true);
    }

    public void setForceUpdate(boolean isForce) {
        SharedPreferences.Editor editor = getSP().edit();

        editor.putBoolean(KEY_FORCE_UPDATE, isForce);

        editor.apply();
    }

    public SharedPreferences getSP() {
        return SharedPref.getInstance(context).getSh();
    }

    static {
        // Runs once when the class loads, before onCreate; below API 20 every HttpsURLConnection
        // uses NoSSLv3Factory by default.
        if (Build.VERSION.SDK_INT < 20)
            HttpsURLConnection.setDefaultSSLSocketFactory(new NoSSLv3Factory());
    }
}
