/*
 * Decides whether the app management entry should be hidden by asking the package manager if any
 * activity resolves the manage-applications settings action.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public final class AppManageChecker {

    private AppManageChecker() {
    }

    /**
     * @return true when no activity on the device opens the app management screen
     */
    public static boolean shouldHide(Context context) {
        return context.getPackageManager()
                .resolveActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS), 0) == null;
    }
}
