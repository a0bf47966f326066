/*
 * Starts the WiFi-related destinations: system WiFi settings, SignalPlusActivity with the current
 * SSID, and two tools hosted by ToolPageActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.quavafen.charge.module.wifiPage.wifisafe.activity.SignalPlusActivity;
import com.xmiles.standin.ToolPageActivity;

public final class WiFiPageNavigator {

    private WiFiPageNavigator() {
    }

    public static void openWiFiSwitch(Context context) {
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public static void openSignalPlus(Context context, String wifiName) {
        // The SSID travels in the "wifiName" extra, which ReviewEnvoyWiFiSafeFragmentTest reads
        // back from the started intent.
        context.startActivity(new Intent(context, SignalPlusActivity.class).putExtra("wifiName", wifiName));
    }

    public static void openSpeedTest(Context context) {
        ToolPageActivity.open(context, "speed_test", null);
    }

    public static void openSafetyDetect(Context context, String wifiName) {
        // The SSID is the tool's argument; with SSID Home, the review test sees this start as
        // "safety_check Home".
        ToolPageActivity.open(context, ToolPageActivity.SAFETY_CHECK, wifiName);
    }
}
