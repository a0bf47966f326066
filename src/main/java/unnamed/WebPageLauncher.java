/*
 * Builds the JSON launch request that SceneAdSdk.launch takes for a web view and passes it as a
 * string.
 */
package unnamed;

import android.content.Context;

import com.quavafen.charge.R;
import com.xmiles.sceneadsdk.core.SceneAdSdk;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebPageLauncher {

    private WebPageLauncher() {
    }

    /**
     * Opens the ad SDK's web page for a path of the app's web host.
     */
    public static void open(Context context, String path, boolean withHead, String title) {
        try {
            // The URL is the web_host string resource with path appended directly, so the slash
            // between them must come from one side. A null title drops the key rather than
            // failing.
            JSONObject param = new JSONObject().put("htmlUrl", context.getString(R.string.web_host) + path)
                    .put("withHead", withHead).put("title", title);
            SceneAdSdk.launch(context, new JSONObject().put("type", "webview").put("param", param).toString());
        } catch (JSONException e) {
            // Keys are literals and values are strings or booleans, so put cannot fail here; the
            // checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
