// Stand-in for the ad SDK's listener adapter: the callbacks that the AdWorker stand-in reports.
package com.xmiles.sceneadsdk.ad.listener;

public class AdListenerAdapter {
    public void onAdLoaded() {
    }

    public void onAdFailed(String errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onRewardFinish() {
    }
}
