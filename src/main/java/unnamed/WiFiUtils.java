/*
 * WiFi helpers that reach system services through ChargeApplication's context rather than the
 * caller's. They read the connected SSID, open location settings, and time a reachability probe.
 * The probe runs on a new thread, and its result goes to a DelayCallback on that same thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.provider.Settings;

import com.quavafen.charge.ChargeApplication;
import com.quavafen.charge.R;

import java.io.IOException;
import java.net.InetAddress;

public final class WiFiUtils {

    public interface DelayCallback {
        /**
         * isAlive tells whether the host answered within the timeout. time is the elapsed
         * milliseconds, name lookup included.
         */
        void onMeasured(boolean isAlive, int time);
    }

    private WiFiUtils() {
    }

    public static WifiManager getWifiManager() {
        return (WifiManager) ChargeApplication.getContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static LocationManager getLocationManager() {
        return (LocationManager) ChargeApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static void openLocationSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * @return the connected SSID without its quotes
     */
    public static String getWifiName(Context context) {
        String ssid = getWifiManager().getConnectionInfo().getSSID();
        // Android wraps a UTF-8 SSID in double quotes, so "Home" becomes Home. Every quote is
        // removed, not only the outer pair.
        return ssid.replace("\"", "");
    }

    /**
     * Times a reachability check of the delay host off the main thread.
     */
    public static void measureDelay(DelayCallback callback) {
        // The host name is read on the calling thread; only the lookup and the probe run on the
        // worker.
        String host = ChargeApplication.getContext().getString(R.string.delay_host);
        // The callback runs on this worker thread, not the main thread, so callers must move UI
        // work over themselves, for example with UiThreadHelper.post.
        new Thread(() -> {
            long start = SystemClock.elapsedRealtime();
            boolean alive;
            try {
                // The timeout is 3000 ms. An unknown host raises UnknownHostException, an
                // IOException, so it counts as not alive instead of escaping the thread.
                alive = InetAddress.getByName(host).isReachable(3000);
            } catch (IOException e) {
                alive = false;
            }
            // The elapsed time covers the name lookup plus the probe, so an unreachable host
            // reports about 3000 or more. The long difference is narrowed to int.
            callback.onMeasured(alive, (int) (SystemClock.elapsedRealtime() - start));
        }).start();
    }
}
