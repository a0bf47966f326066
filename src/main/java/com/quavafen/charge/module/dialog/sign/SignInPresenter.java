/*
 * Calls the sign-in endpoints. Status, config and double results go to the SignInView given at
 * construction, while signIn reports to a callback passed with each call. shouldJump and
 * recordJump share one preference key that holds the last jump day as yyyyMMdd text, which allows
 * at most one jump per calendar day.
 */
package com.quavafen.charge.module.dialog.sign;

import android.content.Context;

import com.quavafen.stepaward.business.utils.PreferenceUtils;
import com.xmiles.sceneadsdk.net.NetRequest;
import com.xmiles.sceneadsdk.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.BasePresenter;

/**
 * Asks the server for the sign-in status, config, sign-ins and doubles, and keeps the one jump a
 * day that a result may take.
 */
public class SignInPresenter extends BasePresenter {

    /**
     * Holds the text from today(); it is absent until the first recordJump.
     */
    private static final String JUMP_DAY_KEY = "sign_in_jump_day";

    /**
     * Null when the one-argument constructor is used; signIn, shouldJump and recordJump do not
     * touch it.
     */
    private final SignInView view;

    public SignInPresenter(Context context, SignInView view) {
        super(context);
        this.view = view;
    }

    public SignInPresenter(Context context) {
        this(context, null);
    }

    public void requestSignInfo() {
        NetRequest.post("/sign/status", null, new ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                // The raw response is parsed into a SignInBean here, so the view gets typed
                // fields.
                view.bindSignInfo(new SignInBean(json));
            }

            @Override
            public void onFail(String msg) {
                view.onSignFailed();
            }
        });
    }

    public void requestSignConfig() {
        NetRequest.post("/sign/config", null, new ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                view.setCloseVisible(json.optBoolean("closeVisible"));
            }

            @Override
            public void onFail(String msg) {
                // A failed config request shows the close control instead of leaving it to the
                // server's value.
                view.setCloseVisible(true);
            }
        });
    }

    public void signIn(int signType, ResponseCallback<SignInResultBean> callback) {
        JSONObject body = new JSONObject();
        try {
            // The key is a constant and the value is an int, so put cannot fail here; the checked
            // exception is rethrown unchecked.
            body.put("signType", signType);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        NetRequest.post("/sign/in", body, new ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                // The reply is parsed into a SignInResultBean before it is passed on; a failure
                // message passes through unchanged.
                callback.onSuccess(new SignInResultBean(json));
            }

            @Override
            public void onFail(String msg) {
                callback.onFail(msg);
            }
        });
    }

    public void requestDoubleReward() {
        NetRequest.post("/sign/double", null, new ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                view.onRewardFinished();
            }

            @Override
            public void onFail(String msg) {
                view.onDoubleFailed();
            }
        });
    }

    /**
     * @return true while no jump was taken today
     */
    public boolean shouldJump() {
        // Any stored value other than today's text counts as no jump yet, including a key that was
        // never written (null). A stored value from yesterday returns true; one from today returns
        // false.
        return !today().equals(PreferenceUtils.getString(JUMP_DAY_KEY));
    }

    public void recordJump() {
        PreferenceUtils.putString(JUMP_DAY_KEY, today());
    }

    private static String today() {
        // A new formatter is made per call. The day boundary follows the device's default time
        // zone, so a zone change can move it.
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }
}
