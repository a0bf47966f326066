/*
 * Static sink for every tracking call. StatisticsManager and WiFiDetectTracker both route through
 * it.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

/**
 * The one path that every tracked event goes out through. No analytics SDK is linked, so events
 * are written to the log under the tag "Statistics".
 */
public final class StatisticsHelper {

    private StatisticsHelper() {
    }

    public static void track(String event, JSONObject properties) {
        // The message is the event name, a space, then the JSON text of the properties, or "null"
        // when none are given; tests search for this exact form.
        Log.i("Statistics", event + " " + properties);
    }
}
