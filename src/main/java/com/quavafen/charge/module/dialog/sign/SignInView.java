/*
 * Receives SignInPresenter's results for status, close visibility and doubling, plus four
 * lifecycle callbacks.
 */
package com.quavafen.charge.module.dialog.sign;

/**
 * The callbacks of SignInPresenter that both sign-in dialogs take.
 */
public interface SignInView {

    void bindSignInfo(SignInBean signInBean);

    void onSignFailed();

    void setCloseVisible(boolean visible);

    void onRewardFinished();

    void onDoubleFailed();

    void onStarted();

    void onPrepared();

    void onResumed();

    void onPaused();
}
