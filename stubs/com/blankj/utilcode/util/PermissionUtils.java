// Stand-in for utilcode's PermissionUtils: no system prompt, a request answers from the
// permissions that the app holds.
package com.blankj.utilcode.util;

import android.Manifest;
import android.app.ActivityThread;
import android.content.pm.PackageManager;

public final class PermissionUtils {
    private final String[] permissions;
    private SimpleCallback callback;

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    private PermissionUtils(String... permissions) {
        this.permissions = permissions;
    }

    public static boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if ("android.permission-group.LOCATION".equals(permission)) {
                if (!isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    return false;
                }
            } else if (ActivityThread.currentApplication().checkSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        // Answers synchronously, so onGranted or onDenied runs before request returns; utilcode
        // answers only after its prompt activity.
        if (isGranted(permissions)) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}
