// Stand-in for the ad SDK's network callback.
package com.xmiles.sceneadsdk.net;

public interface ResponseCallback<T> {
    void onSuccess(T t);

    void onFail(String msg);
}
