package com.velrotia.qpretest.classes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, the file "Data" that the screens also open by name.
 */
public class SharedPref {
    private static SharedPref instance;
    private final SharedPreferences sh;

    private SharedPref(Context context) {
        sh = context.getSharedPreferences("Data", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPref getInstance(Context context) {
        if (instance == null)
            instance = new SharedPref(context.getApplicationContext());
        return instance;
    }

    public SharedPreferences getSh() {
        return sh;
    }
}
