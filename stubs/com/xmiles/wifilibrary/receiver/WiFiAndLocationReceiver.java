// Stand-in for the WiFi library's receiver: reports WiFi state, location provider and
// connectivity broadcasts to the page that registered it.
package com.xmiles.wifilibrary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

public class WiFiAndLocationReceiver extends BroadcastReceiver {
    private static final List<WiFiAndLocationReceiver> RECEIVERS = new ArrayList<>();
    private final Context context;
    private final Listener listener;

    public interface Listener {
        void onWifiStateChanged(boolean isWifiEnabled);

        void onLocationStateChanged(boolean isLocationEnabled);

        void onNetworkChanged();
    }

    private WiFiAndLocationReceiver(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static void register(Context context, Listener listener) {
        WiFiAndLocationReceiver receiver = new WiFiAndLocationReceiver(context, listener);
        IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, filter);
        RECEIVERS.add(receiver);
    }

    /** Unregisters every receiver that was registered with this context. */
    public static void unregister(Context context) {
        for (int i = RECEIVERS.size() - 1; i >= 0; i--) {
            if (RECEIVERS.get(i).context == context) {
                context.unregisterReceiver(RECEIVERS.remove(i));
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case WifiManager.WIFI_STATE_CHANGED_ACTION:
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                if (state == WifiManager.WIFI_STATE_ENABLED || state == WifiManager.WIFI_STATE_DISABLED) {
                    listener.onWifiStateChanged(state == WifiManager.WIFI_STATE_ENABLED);
                }
                break;
            case LocationManager.PROVIDERS_CHANGED_ACTION:
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                listener.onLocationStateChanged(locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
                break;
            default:
                listener.onNetworkChanged();
                break;
        }
    }
}
