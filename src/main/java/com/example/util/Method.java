package com.example.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Per-screen helpers: the network state and the signed-in user, read from the app's preferences.
 * The user's id and e-mail are empty while nobody has signed in.
 */
public class Method {
    private final Activity activity;

    public Method(Activity activity) {
        this.activity = activity;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public String getUserId() {
        return preferences().getString("user_id", "");
    }

    public String getUserEmail() {
        return preferences().getString("user_email", "");
    }

    private SharedPreferences preferences() {
        return activity.getSharedPreferences(MyApplication.getInstance().prefName, Context.MODE_PRIVATE);
    }
}
