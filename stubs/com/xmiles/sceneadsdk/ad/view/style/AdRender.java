// Stand-in for the ad SDK's AdRender: puts a loaded ad on screen.
package com.xmiles.sceneadsdk.ad.view.style;

import com.xmiles.sceneadsdk.ad.data.result.NativeAd;

public interface AdRender {
    void render(NativeAd ad);
}
