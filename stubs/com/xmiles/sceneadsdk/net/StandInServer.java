// A small in-memory stand-in of the app's sign-in server. It keeps the user's sign state and
// applies the sign rules to it; runs and tests may set that state through its fields.
package com.xmiles.sceneadsdk.net;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class StandInServer {
    public static boolean online;
    /** Days signed so far. */
    public static int signCount;
    /** Sign-ins left today. */
    public static int remainCount;
    /** Wait before the next sign-in may be taken. */
    public static long nextSignWaitMillis;
    public static int commonSignCoin;
    public static int multiple;
    public static boolean closeVisible;
    /** The jump module handed out with a sign-in; none while jumpUrl is null. */
    public static int jumpType;
    public static String jumpUrl;
    private static boolean signedToday;
    private static int lastAward;
    private static boolean awardDoubled;

    static {
        reset();
    }

    private StandInServer() {
    }

    public static void reset() {
        online = true;
        signCount = 0;
        remainCount = 3;
        nextSignWaitMillis = 0;
        commonSignCoin = 10;
        multiple = 2;
        closeVisible = false;
        jumpType = 0;
        jumpUrl = null;
        signedToday = false;
        lastAward = 0;
        awardDoubled = true;
    }

    static JSONObject answer(String path, JSONObject body) throws IOException, JSONException {
        if (!online) {
            throw new IOException("server unreachable");
        }
        switch (path) {
            case "/sign/status":
                return new JSONObject().put("signCount", signCount).put("signRemainCount", remainCount)
                        .put("nextSignTimeMillis", nextSignWaitMillis).put("showCommonSign", remainCount > 0)
                        .put("commonSignInCoin", commonSignCoin);
            case "/sign/in":
                return signIn(body.getInt("signType"));
            case "/sign/double":
                if (awardDoubled) {
                    throw new IOException("no reward to double");
                }
                awardDoubled = true;
                return new JSONObject().put("awardCoin", lastAward * multiple);
            case "/sign/config":
                return new JSONObject().put("closeVisible", closeVisible);
            default:
                throw new IOException("unknown path " + path);
        }
    }

    private static JSONObject signIn(int signType) throws IOException, JSONException {
        if (remainCount <= 0 || nextSignWaitMillis > 0) {
            throw new IOException("no sign-in left");
        }
        remainCount--;
        if (!signedToday) {
            signedToday = true;
            signCount++;
        }
        // The advanced sign (type 5), taken after a reward ad, pays twice the common coin.
        lastAward = signType == 5 ? commonSignCoin * 2 : commonSignCoin;
        awardDoubled = false;
        JSONObject result = new JSONObject().put("awardCoin", lastAward).put("multiple", multiple);
        if (jumpUrl != null) {
            result.put("jumpModule", new JSONObject().put("jumpType", jumpType).put("jumpUrl", jumpUrl));
        }
        return result;
    }
}
