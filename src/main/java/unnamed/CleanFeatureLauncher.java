/*
 * Static entry points that start cleanup screens. The app-management and power-saving entries go
 * straight to system settings by intent action. The others hand a fixed tool key, plus an optional
 * string argument, to ToolPageActivity.open.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.xmiles.standin.ToolPageActivity;

public final class CleanFeatureLauncher {

    private CleanFeatureLauncher() {
    }

    /**
     * If no activity handles this action, startActivity throws ActivityNotFoundException;
     * AppManageChecker.shouldHide reports that case beforehand.
     */
    public static void openAppManage(Context context) {
        context.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
    }

    public static void openPowerSaving(Context context) {
        context.startActivity(new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS));
    }

    public static void openJunkClean(Context context, boolean flag) {
        // The flag travels as the text "true" or "false", since open takes a string argument.
        ToolPageActivity.open(context, "junk_clean", String.valueOf(flag));
    }

    public static void openWechatClean(Context context) {
        ToolPageActivity.open(context, "wechat_clean", null);
    }

    public static void openPhoneAcceleration(Context context) {
        ToolPageActivity.open(context, "phone_boost", null);
    }

    public static void openCpuCoolDown(Context context) {
        ToolPageActivity.open(context, "cpu_cool_down", null);
    }
}
