/*
 * Checks whether the package named by WECHAT_PACKAGE is installed, using a package-manager lookup
 * that throws when the package is absent. isWechatCleanAvailable also requires an Android version
 * below R, while useWechatCleanAsSpeedUp needs only the installed package.
 */
package com.quavafen.charge.module.reviewPage.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class WeChatCleanUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WeChatCleanUtils() {
    }

    /**
     * @return true when WeChat is installed and this Android version still lets an app read its
     * files (below Android 11)
     */
    public static boolean isWechatCleanAvailable(Context context) {
        return isWechatInstalled(context) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
    }

    public static boolean useWechatCleanAsSpeedUp(Context context) {
        return isWechatInstalled(context);
    }

    private static boolean isWechatInstalled(Context context) {
        try {
            // Flags 0 requests no extra package data; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
