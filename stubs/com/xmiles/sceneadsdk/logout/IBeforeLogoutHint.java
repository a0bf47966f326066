// Stand-in for the ad SDK's hook that runs before its logout.
package com.xmiles.sceneadsdk.logout;

public interface IBeforeLogoutHint {
    void run();
}
