/*
 * Acts as the application object: at start-up it prepares the networking library and OneSignal
 * push messaging, and it offers shared helpers for connectivity checks, short toasts and the two
 * API address prefixes. Activities reach these helpers by casting the application context, which
 * works only when the app is declared to use this class.
 */
package com.torvidor.tssportslive;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.onesignal.OneSignal;

public class CommonMethods extends Application {

    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    @Override
    public void onCreate() {
        super.onCreate();
        AndroidNetworking.initialize(getApplicationContext());
        // Verbose OneSignal logging in Logcat
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);
    }
    /**
     * Tries Wi-Fi, then mobile data, then the active network, and returns true as soon as one of
     * them reports connected; false means all three were absent or down.
     */
    public boolean isOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info != null) {
            if (info.isConnected()) {
                return true;
            }
        }

        info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (info != null && info.isConnected()) {
            return true;
        }

        info = connectivity.getActiveNetworkInfo();

        return info != null && info.isConnected();
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * The address ends in an equals sign, so callers append a category id to it.
     */
    public String getSubcategoryurl() {
        return "https://tvapi.example/live/api.php?get_channels_by_cat_id=";
    }

    public String getcategoryurl() {
        return "https://tvapi.example/live/api.php?get_category";

    }

}
