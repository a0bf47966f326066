/*
 * Map-based front to StatisticsHelper, reached through a singleton accessor.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

public final class StatisticsManager {

    private static final StatisticsManager INSTANCE = new StatisticsManager();

    private StatisticsManager() {
    }

    public static StatisticsManager getInstance(Context context) {
        // The context is ignored: every caller shares the one instance built when the class loads.
        return INSTANCE;
    }

    public void track(String event, Map<String, Object> properties) {
        // Properties are copied into a JSONObject so the log line shows them as JSON text.
        StatisticsHelper.track(event, new JSONObject(properties));
    }
}
