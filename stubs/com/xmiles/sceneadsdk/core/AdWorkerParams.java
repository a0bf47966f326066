// Stand-in for the ad SDK's AdWorkerParams: where a banner goes and who renders it.
package com.xmiles.sceneadsdk.core;

import android.content.Context;
import android.view.ViewGroup;

import com.xmiles.sceneadsdk.ad.data.result.NativeAd;
import com.xmiles.sceneadsdk.ad.view.style.AdRender;

public class AdWorkerParams {
    private ViewGroup bannerContainer;
    private RenderFactory renderFactory;

    public interface RenderFactory {
        AdRender getCusStyleRender(int type, Context context, ViewGroup parentLayout, NativeAd ad);
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public RenderFactory getCusStyleRenderFactory() {
        return renderFactory;
    }

    public void setCusStyleRenderFactory(RenderFactory renderFactory) {
        this.renderFactory = renderFactory;
    }
}
