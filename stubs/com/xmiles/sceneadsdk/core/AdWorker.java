// Stand-in for the ad SDK's AdWorker (no ad network here). load() reports onAdLoaded through the
// main looper; show() renders a plain banner into the container, or plays a reward at once.
package com.xmiles.sceneadsdk.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xmiles.sceneadsdk.ad.data.result.NativeAd;
import com.xmiles.sceneadsdk.ad.listener.AdListenerAdapter;

public class AdWorker {
    private final Activity activity;
    private final AdWorkerParams params;
    private AdListenerAdapter listener;

    public AdWorker(Activity activity, String position, AdWorkerParams params) {
        this(activity, position, params, null);
    }

    public AdWorker(Activity activity, String position, AdWorkerParams params, AdListenerAdapter listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void setAdListener(AdListenerAdapter listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void show() {
        ViewGroup container = params == null ? null : params.getBannerContainer();
        if (container == null) {
            if (listener != null) {
                listener.onRewardFinish();
                listener.onAdClosed();
            }
            return;
        }
        NativeAd ad = new NativeAd("广告");
        if (params.getCusStyleRenderFactory() != null) {
            params.getCusStyleRenderFactory().getCusStyleRender(0, activity, container, ad).render(ad);
        } else {
            TextView view = new TextView(activity);
            view.setText(ad.getTitle());
            container.removeAllViews();
            container.addView(view);
        }
    }

    public void destroy() {
        listener = null;
    }
}
