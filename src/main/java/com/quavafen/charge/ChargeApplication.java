/*
 * Application entry point that stores itself as a static context, starts the router, and gives the
 * ad SDK its pre-logout handler.
 */
package com.quavafen.charge;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.charge.module.logout.BeforeLogoutHandler;
import com.xmiles.sceneadsdk.core.SceneAdSdk;

/**
 * Starts the router, registers the logout hook with the ad SDK, and keeps the application context
 * for the helpers that take none.
 */
public class ChargeApplication extends Application {

    /**
     * Null until onCreate runs; AppHelper and PreferenceUtils reach it through getContext.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        ARouter.init(this);
        SceneAdSdk.setBeforeLogoutHint(new BeforeLogoutHandler());
    }
}
