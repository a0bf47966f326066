// Stand-in for the ad SDK's network request: there is no server here, so each request is answered
// by StandInServer, through the main looper as a network answer would come.
package com.xmiles.sceneadsdk.net;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class NetRequest {
    private NetRequest() {
    }

    public static void post(String path, JSONObject body, ResponseCallback<JSONObject> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject answer;
            try {
                answer = StandInServer.answer(path, body == null ? new JSONObject() : body);
            } catch (Exception e) {
                callback.onFail(e.getMessage());
                return;
            }
            callback.onSuccess(answer);
        });
    }
}
