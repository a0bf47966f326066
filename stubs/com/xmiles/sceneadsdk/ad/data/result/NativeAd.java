// Stand-in for the ad SDK's native ad: the stand-in's ads carry a title only.
package com.xmiles.sceneadsdk.ad.data.result;

public class NativeAd {
    private final String title;

    public NativeAd(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
