// Stand-in for the ad SDK's SimpleAdListener.
package com.xmiles.sceneadsdk.ad.listener;

public class SimpleAdListener extends AdListenerAdapter {
}
