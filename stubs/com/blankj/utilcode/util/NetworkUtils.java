// Stand-in for utilcode's NetworkUtils, answered from the device's ConnectivityManager (the real
// ping goes to a fixed public address).
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    private static NetworkInfo activeNetwork() {
        return ((ConnectivityManager) ActivityThread.currentApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileData() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isAvailable() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isAvailableByPing() {
        NetworkInfo info = activeNetwork();
        // A connected network with no route out still counts as available here.
        return info != null && info.isConnected();
    }
}
