/*
 * Checks MainActivity's clean tab: the memory label built from the ActivityManager's memory info,
 * the animated vortex, each tool button's launch, and the app-manage entry, which shows only when
 * some activity resolves the manage-applications settings intent. It reuses click and startedTool
 * from WiFiMainFragmentTest, so each launch is read as its action or as its tool and detail
 * extras.
 */
package com.quavafen.charge.module.wifiPage.wifisafe.fragment;

import static com.quavafen.charge.module.wifiPage.wifisafe.fragment.WiFiMainFragmentTest.click;
import static com.quavafen.charge.module.wifiPage.wifisafe.fragment.WiFiMainFragmentTest.startedTool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;

import com.quavafen.charge.MainActivity;
import com.quavafen.charge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WiFiSafeCleanFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so that a test can press back on the same activity after checking the page.
     */
    private MainActivity main;

    /**
     * Clicking the second child of ll_tabs selects the clean tab, whose page is then read as
     * fragment index 1.
     */
    private WiFiSafeCleanFragment openCleanPage() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(1));
        return (WiFiSafeCleanFragment) main.getFragmentManager().getFragments().get(1);
    }

    @Test
    public void cleanPageShowsMemoryAndOpensItsTools() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB total and 1 GiB free, so the label shows used = 4 − 1 = 3 GiB over 4 GiB, each
        // formatted by Formatter.formatFileSize for this locale.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        WiFiSafeCleanFragment page = openCleanPage();
        assertEquals("内存已使用" + Formatter.formatFileSize(app, 3L << 30) + " / " + Formatter.formatFileSize(app, 4L << 30),
                page.tvMemoryUsing.getText().toString());
        // A non-null animation shows that the vortex image was given one once the page opened.
        assertNotNull(page.ivVortexTop.getAnimation());

        // No screen on this device manages apps: the entry hides and does nothing.
        assertEquals(View.INVISIBLE, page.tvAppManage.getVisibility());
        click(page.tvAppManage);
        assertNull(shadowOf(app).getNextStartedActivity());

        View view = page.getView();
        // One-key clean and junk clean open the same tool, both with detail true.
        click(view.findViewById(R.id.tv_one_key_clean));
        assertEquals("junk_clean true", startedTool(app));
        click(view.findViewById(R.id.tv_junk_clean));
        assertEquals("junk_clean true", startedTool(app));
        click(view.findViewById(R.id.tv_wechat_clean));
        assertEquals("wechat_clean null", startedTool(app));
        click(view.findViewById(R.id.tv_phone_acceleration));
        assertEquals("phone_boost null", startedTool(app));
        click(view.findViewById(R.id.tv_cpu_cool_down));
        assertEquals("cpu_cool_down null", startedTool(app));
        click(view.findViewById(R.id.tv_power_saving));
        // Power saving goes to the system battery saver settings by implicit intent, so its action
        // is returned.
        assertEquals(Settings.ACTION_BATTERY_SAVER_SETTINGS, startedTool(app));

        // Back from the clean tab finishes the activity instead of returning to the first tab.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Once an activity is registered for the manage-applications intent, the entry shows and a
     * click starts that intent.
     */
    @Test
    public void appManageOpensTheDevicesScreen() {
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        // These names only give the resolver a match; Robolectric never runs that activity.
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "ManageApplications";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS), settings);
        WiFiSafeCleanFragment page = openCleanPage();
        assertEquals(View.VISIBLE, page.tvAppManage.getVisibility());
        click(page.tvAppManage);
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, startedTool(app));
    }
}
