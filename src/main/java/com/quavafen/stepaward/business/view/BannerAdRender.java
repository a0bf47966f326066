/*
 * Renders a native ad as a single title text inside the container that was passed in.
 */
package com.quavafen.stepaward.business.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xmiles.sceneadsdk.ad.data.result.NativeAd;
import com.xmiles.sceneadsdk.ad.view.style.AdRender;

/**
 * Puts a banner ad into the page's ad container.
 */
public class BannerAdRender implements AdRender {

    private final Context context;
    private final ViewGroup container;

    public BannerAdRender(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    @Override
    public void render(NativeAd ad) {
        TextView title = new TextView(context);
        title.setText(ad.getTitle());
        // The container is emptied first, so repeated renders leave exactly one title instead of
        // stacking them.
        container.removeAllViews();
        container.addView(title);
    }
}
