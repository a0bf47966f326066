/*
 * Sends one fixed event through StatisticsHelper, with the given sign-in state as its single
 * property.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks the sign-ins that the WiFi detection led to.
 */
public final class WiFiDetectTracker {

    private WiFiDetectTracker() {
    }

    public static void trackSignIn(String state) {
        try {
            // State "x" gives the log message wifi_detect_sign_in {"sign_in_state":"x"}. A null
            // state drops the key and gives {}.
            StatisticsHelper.track("wifi_detect_sign_in", new JSONObject().put("sign_in_state", state));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
