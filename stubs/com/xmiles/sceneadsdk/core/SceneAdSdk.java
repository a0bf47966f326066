// Stand-in for the ad SDK's entry: its pages open the stand-in tool page with the request's type,
// and its logout runs the hint that the app registered.
package com.xmiles.sceneadsdk.core;

import android.content.Context;

import com.xmiles.sceneadsdk.logout.IBeforeLogoutHint;
import com.xmiles.standin.ToolPageActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class SceneAdSdk {
    private static IBeforeLogoutHint beforeLogoutHint;

    private SceneAdSdk() {
    }

    public static void launch(Context context, String json) {
        try {
            JSONObject request = new JSONObject(json);
            ToolPageActivity.open(context, request.getString("type"), request.optString("param"));
        } catch (JSONException e) {
            throw new IllegalArgumentException(json, e);
        }
    }

    public static void setBeforeLogoutHint(IBeforeLogoutHint hint) {
        beforeLogoutHint = hint;
    }

    public static void logout() {
        if (beforeLogoutHint != null) {
            beforeLogoutHint.run();
        }
    }
}
