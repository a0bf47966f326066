/*
 * Robolectric tests of the review WiFi page on tab 4, reusing WiFiMainFragmentTest's helpers for
 * clicking, idling, simulating a connection and reading the last tool start. Each test builds a
 * fresh MainActivity, opens that tab and clears the recorded starts, so later checks see only what
 * the page starts. The tests cover the SSID label and location prompt, and a tile swap that
 * depends on an installed package and on the SDK level read at click time. They also cover the
 * rule that tools need a connected WiFi network.
 */
package com.quavafen.charge.module.reviewPage.fragment;

import static com.quavafen.charge.module.wifiPage.wifisafe.fragment.WiFiMainFragmentTest.click;
import static com.quavafen.charge.module.wifiPage.wifisafe.fragment.WiFiMainFragmentTest.connect;
import static com.quavafen.charge.module.wifiPage.wifisafe.fragment.WiFiMainFragmentTest.idle;
import static com.quavafen.charge.module.wifiPage.wifisafe.fragment.WiFiMainFragmentTest.startedTool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.quavafen.charge.MainActivity;
import com.quavafen.charge.R;
import com.quavafen.charge.module.wifiPage.reviewPage.activity.ReviewWiFiLineSwitchActivity;
import com.quavafen.charge.module.wifiPage.wifisafe.activity.SignalPlusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ReviewEnvoyWiFiSafeFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ReviewEnvoyWiFiSafeFragment openReviewPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.ll_tabs);
        // The idle(2) helper lets the tab switch settle before the page is read.
        click(tabs.getChildAt(4));
        idle(2);
        // Starts from building the activity and switching tabs are dropped, so tests see only
        // their own.
        shadowOf(app).clearNextStartedActivities();
        // Index 1 holds the review page because tab 0's page was created first.
        return (ReviewEnvoyWiFiSafeFragment) main.getFragmentManager().getFragments().get(1);
    }

    @Test
    public void pageShowsTheSsidAndAsksForLocationWhenVisibleFirst() {
        ReviewEnvoyWiFiSafeFragment page = openReviewPage();
        // Without location permission, the first visible showing toasts the request and the label
        // keeps its connect prompt.
        assertEquals("请授予定位权限，并开启定位以使用功能", ShadowToast.getTextOfLatestToast());
        assertEquals("请连接WiFi", page.tvWiFiName.getText().toString());
        // A quoted SSID, as the system reports it; after idle(0) the page must show it without
        // quotes.
        connect(app, ConnectivityManager.TYPE_WIFI, "\"Home\"");
        idle(0);
        assertEquals("Home", page.tvWiFiName.getText().toString());
    }

    @Test
    public void wechatCleanIconHidesAndSpeedTakesItsPlaceByWeChat() {
        ReviewEnvoyWiFiSafeFragment page = openReviewPage();
        // Without the package, the clean icon is hidden, the speed tile has no drawable, and the
        // tile opens phone_boost.
        assertEquals(View.GONE, page.imgWechatClean.getVisibility());
        assertNull(page.img_speed.getDrawable());
        click(page.img_speed);
        assertEquals("phone_boost null", startedTool(app));

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Once this package is installed, a freshly opened page gives the speed tile a drawable
        // and routes it to wechat_clean.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        page = openReviewPage();
        // Android 11 and above keep WeChat's files from other apps.
        assertEquals(View.GONE, page.imgWechatClean.getVisibility());
        assertNotNull(page.img_speed.getDrawable());
        click(page.img_speed);
        assertEquals("wechat_clean null", startedTool(app));

        // Android 10 still lets WeChat clean show its own icon: the speed tile keeps its tool.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is changed only around the click, which shows the tile picks its tool when
        // clicked, not when the page is built; the finally block restores it for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            click(page.img_speed);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals("phone_boost null", startedTool(app));
    }

    @Test
    public void toolsNeedWiFiThenOpenWithTheSsid() {
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        // With the WiFi radio off, the signal tile only toasts and starts nothing.
        ReviewEnvoyWiFiSafeFragment page = openReviewPage();
        click(page.img_signal_plus);
        assertEquals("请先连接WiFi", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        // The radio is on, but no WiFi network is connected.
        click(openReviewPage().img_safe);
        assertNull(shadowOf(app).getNextStartedActivity());
        connect(app, ConnectivityManager.TYPE_WIFI, "\"Home\"");
        // The page is reopened after connecting so it reads the new SSID.
        page = openReviewPage();
        click(page.img_signal_plus);
        Intent signalPlus = shadowOf(app).getNextStartedActivity();
        assertEquals(SignalPlusActivity.class.getName(), signalPlus.getComponent().getClassName());
        assertEquals("Home", signalPlus.getStringExtra("wifiName"));
        click(page.img_safe);
        // Tool starts read as key then argument, here the SSID Home.
        assertEquals("safety_check Home", startedTool(app));
        click(page.getView().findViewById(R.id.img_test_speed));
        assertEquals("speed_test null", startedTool(app));
        click(page.img_free);
        // The argument is JSON text whose slashes are escaped as \/, hence the doubled backslash
        // in the Java literal.
        assertTrue(startedTool(app).contains("huyi_frontend_service\\/common?funid=118&appid=1"));

        click(page.rl_switch_line);
        Intent lineSwitch = shadowOf(app).getNextStartedActivity();
        assertEquals(ReviewWiFiLineSwitchActivity.class.getName(), lineSwitch.getComponent().getClassName());
        // The line-switch activity finishes right after setup, and the start it leaves is the
        // system WiFi settings action checked below.
        assertTrue(Robolectric.buildActivity(ReviewWiFiLineSwitchActivity.class, lineSwitch).setup().get().isFinishing());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, startedTool(app));
    }
}
