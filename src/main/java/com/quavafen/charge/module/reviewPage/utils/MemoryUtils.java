/*
 * Reads the device's memory through ActivityManager and formats the total or used amount as size
 * text.
 */
package com.quavafen.charge.module.reviewPage.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;

public final class MemoryUtils {

    public static final int TYPE_TOTAL = 2;
    public static final int TYPE_USED = 4;

    private MemoryUtils() {
    }

    /**
     * @param type TYPE_TOTAL or TYPE_USED
     * @return the device's memory of that type as a size text
     */
    public static String getMemorySize(Context context, int type) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // Any type other than TYPE_TOTAL, not only TYPE_USED, gives used memory as total minus
        // available. For example, 4 GB total with 1.5 GB available gives 2.5 GB.
        long bytes = type == TYPE_TOTAL ? info.totalMem : info.totalMem - info.availMem;
        return Formatter.formatFileSize(context, bytes);
    }
}
