/*
 * Parses one sign-in reply. The award coin and multiple default to 0 when absent. jumpModule is
 * built only when the reply holds a jumpModule object and stays null otherwise, so callers must
 * null-check getJumpModule before reading jumpType and jumpUrl.
 */
package com.quavafen.charge.module.dialog.sign;

import org.json.JSONObject;

/**
 * The reward of one sign-in, with the page to jump to afterwards when the server names one.
 */
public class SignInResultBean {

    private final int signInAwardCoin;
    private final int signInMultiple;
    private final JumpModule jumpModule;

    public SignInResultBean(JSONObject json) {
        signInAwardCoin = json.optInt("awardCoin");
        signInMultiple = json.optInt("multiple");
        JSONObject jump = json.optJSONObject("jumpModule");
        // When the module is present but has no jumpType, the type defaults to 0.
        jumpModule = jump == null ? null : new JumpModule(jump.optInt("jumpType"), jump.optString("jumpUrl"));
    }

    public int getSignInAwardCoin() {
        return signInAwardCoin;
    }

    public int getSignInMultiple() {
        return signInMultiple;
    }

    public JumpModule getJumpModule() {
        return jumpModule;
    }

    /**
     * Only the constructor above builds it, and its values do not change afterwards.
     */
    public static class JumpModule {
        private final int jumpType;
        private final String jumpUrl;

        JumpModule(int jumpType, String jumpUrl) {
            this.jumpType = jumpType;
            this.jumpUrl = jumpUrl;
        }

        /** 2 opens the URL through the ad SDK, any other type routes it. */
        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
