// Stand-in for ARouter (the real one finds its routes by scanning dex files or through its Gradle
// plugin, neither of which exists here). Routes are the @Route paths of the activities that the
// manifest declares; fields are filled by the checked-in X$$ARouter$$Autowired classes.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.ISyringe;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Postcard build(Uri uri) {
        Postcard postcard = new Postcard(uri.getPath());
        for (String key : uri.getQueryParameterNames()) {
            postcard.withString(key, uri.getQueryParameter(key));
        }
        return postcard;
    }

    public void inject(Object target) {
        try {
            ((ISyringe) Class.forName(target.getClass().getName() + "$$ARouter$$Autowired")
                    .getDeclaredConstructor().newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            // No @Autowired fields in this class.
        }
    }

    /**
     * Null for every service class, where ARouter returns the provider registered for it.
     */
    public <T> T navigation(Class<? extends T> service) {
        return null;
    }

    /**
     * A missing route is only logged, where ARouter would call its degrade service or the
     * navigation callback's onLost.
     */
    public Object navigate(Postcard postcard) {
        try {
            ActivityInfo[] activities = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : activities) {
                Class<?> page = Class.forName(info.name);
                Route route = page.getAnnotation(Route.class);
                if (route != null && route.path().equals(postcard.getPath())) {
                    application.startActivity(new Intent(application, page).putExtras(postcard.getExtras())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return null;
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            Log.w("ARouter", e);
        }
        Log.w("ARouter", "No route for " + postcard.getPath());
        return null;
    }
}
