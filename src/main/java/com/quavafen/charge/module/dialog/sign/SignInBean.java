/*
 * Holds the sign-in status parsed from a JSON object; it is read once in the constructor and does
 * not change afterwards. Missing keys fall back to the opt defaults, so an empty object yields
 * zero counts, zero wait and showCommonSign false.
 */
package com.quavafen.charge.module.dialog.sign;

import org.json.JSONObject;

/**
 * The user's sign-in status.
 */
public class SignInBean {

    private final int signCount;
    private final int signRemainCount;
    private final long nextSignTimeMillis;
    private final boolean showCommonSign;
    private final int commonSignInCoin;

    /**
     * The JSON object is only read here and is not kept.
     */
    public SignInBean(JSONObject json) {
        signCount = json.optInt("signCount");
        signRemainCount = json.optInt("signRemainCount");
        nextSignTimeMillis = json.optLong("nextSignTimeMillis");
        showCommonSign = json.optBoolean("showCommonSign");
        commonSignInCoin = json.optInt("commonSignInCoin");
    }

    /** Days signed so far. */
    public int getSignCount() {
        return signCount;
    }

    public int getSignRemainCount() {
        return signRemainCount;
    }

    /** Wait before the next sign-in, 0 when one may be taken now. */
    public long getNextSignTimeMillis() {
        return nextSignTimeMillis;
    }

    public boolean isShowCommonSign() {
        return showCommonSign;
    }

    public int getCommonSignInCoin() {
        return commonSignInCoin;
    }
}
