/*
 * Shows a dialog with one button that loads and plays a reward ad. When the reward completes, it
 * signs in through SignInPresenter and, on success, posts RedPacketEvent. Every outcome goes
 * through finish, which dismisses the dialog and reports STATUS_SUCCESS or STATUS_FAILED to the
 * caller's Callback.
 */
package com.quavafen.charge.module.dialog.sign;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import com.xmiles.sceneadsdk.ad.listener.AdListenerAdapter;
import com.xmiles.sceneadsdk.core.AdWorker;
import com.xmiles.sceneadsdk.net.ResponseCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * The advanced sign-in: its button plays a reward ad, then signs in with the given type.
 */
public class AdvanceRedPacketDialog {

    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 0;

    public interface Callback {
        void onResult(int status);
    }

    private final Activity activity;
    private final Dialog dialog;
    /**
     * Kept in a field because the listener's onAdLoaded must call show on the worker built around
     * it; each button press replaces it with a new worker.
     */
    private AdWorker adWorker;

    public AdvanceRedPacketDialog(Activity activity, boolean fromWiFiDetect) {
        this.activity = activity;
        this.dialog = new Dialog(activity);
    }

    public void show(int signType, String adPosition, Callback callback) {
        Button button = new Button(activity);
        button.setText("看视频领红包");
        button.setOnClickListener(v -> playRewardAd(signType, adPosition, callback));
        dialog.setContentView(button);
        dialog.show();
    }

    private void playRewardAd(int signType, String adPosition, Callback callback) {
        // Only three events are handled: the ad shows as soon as it loads, a load failure reports
        // STATUS_FAILED, and the sign-in starts only after the reward finishes.
        adWorker = new AdWorker(activity, adPosition, null, new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                adWorker.show();
            }

            @Override
            public void onAdFailed(String errorCode) {
                finish(callback, STATUS_FAILED);
            }

            @Override
            public void onRewardFinish() {
                signIn(signType, callback);
            }
        });
        adWorker.load();
    }

    private void signIn(int signType, Callback callback) {
        // Uses the presenter's one-argument constructor; signIn reports through the callback given
        // here, not through a SignInView.
        new SignInPresenter(activity).signIn(signType, new ResponseCallback<SignInResultBean>() {
            @Override
            public void onSuccess(SignInResultBean signInResultBean) {
                // Only a successful sign-in posts this event, and it is posted before the dialog
                // closes and the caller is told.
                EventBus.getDefault().post(new RedPacketEvent());
                finish(callback, STATUS_SUCCESS);
            }

            @Override
            public void onFail(String msg) {
                finish(callback, STATUS_FAILED);
            }
        });
    }

    private void finish(Callback callback, int status) {
        dialog.dismiss();
        callback.onResult(status);
    }
}
