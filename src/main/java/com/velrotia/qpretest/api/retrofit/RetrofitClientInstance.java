package com.velrotia.qpretest.api.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. The server address is a setting: the system property
 * "qpretest.server", else this machine on port 8080; setServerAddress points it elsewhere.
 * Callbacks run on the main looper, as on a device.
 */
public class RetrofitClientInstance {
    private static String serverAddress = System.getProperty("qpretest.server", "http://127.0.0.1:8080/");
    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(serverAddress)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }

    /**
     * The server address without its trailing slash, for the picture URLs.
     */
    public static String getServerAddress() {
        return serverAddress.replaceAll("/+$", "");
    }

    public static synchronized void setServerAddress(String address) {
        serverAddress = address.endsWith("/") ? address : address + "/";
        retrofit = null;
    }
}
