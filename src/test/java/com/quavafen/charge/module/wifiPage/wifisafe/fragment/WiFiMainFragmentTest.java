/*
 * Drives MainActivity's WiFi page under Robolectric. Each test changes the device's WiFi,
 * location, network or permission state through shadows, sends the matching system broadcast,
 * advances the main looper, and then checks the page's views or the next activity it started. The
 * static helpers idle, click, connect and startedTool are shared with WiFiSafeCleanFragmentTest.
 * Page events travel on the default EventBus, which is rebuilt before every test. Work posted to
 * the main looper runs only as a test advances its clock, so each assertion follows an idle call.
 */
package com.quavafen.charge.module.wifiPage.wifisafe.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.quavafen.charge.MainActivity;
import com.quavafen.charge.R;
import com.quavafen.charge.module.dialog.sign.SignInDialogActivity;
import com.quavafen.charge.module.wifiPage.wifisafe.activity.SignalPlusActivity;
import com.quavafen.stepaward.business.event.SignInResultCloseEvent;
import com.xmiles.standin.ToolPageActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WiFiMainFragmentTest {

    /**
     * JUnit builds this class anew for every test, so these services belong to that test's
     * application and start with fresh shadow state.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    private final LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    /** A fresh bus: pages that earlier tests in this sandbox left open answer no event here. */
    @Before
    public void newEventBus() {
        // Clearing the static field makes the next EventBus.getDefault() build a new bus, which
        // drops every subscriber registered in earlier tests.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /**
     * Runs every main-looper task that falls due within the given seconds of Robolectric's clock,
     * while no real time passes; 0 runs only what is already due.
     */
    public static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Idles after the click so that any work the click posted has run before the caller asserts.
     */
    public static void click(View view) {
        view.performClick();
        idle(0);
    }

    /** Connects the device to a network of the type, or to none. */
    public static void connect(Application app, int type, String ssid) {
        // A negative type clears the active network, so the device reports no connection; any
        // other value becomes a connected, available network of that ConnectivityManager type.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        // A null ssid leaves the WifiManager's connection info untouched, so an SSID set earlier
        // is still reported.
        if (ssid != null) {
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setSSID(ssid);
            shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        }
        // Shadow changes alone reach no receiver, so this broadcast tells listeners that
        // connectivity changed; callers then idle so the receivers run.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Pops the next started activity and labels it. An implicit intent gives its action; an
     * explicit one gives its "tool" and "detail" extras joined by a space, and a missing extra
     * prints as null, e.g. "speed_test null". Some activity must have been started: with none, the
     * intent is null and this throws.
     */
    public static String startedTool(Application app) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent.getComponent() == null ? intent.getAction()
                : intent.getStringExtra("tool") + " " + intent.getStringExtra("detail");
    }

    /**
     * Builds MainActivity through to resumed, then lets two seconds of posted work run before
     * reading the page. The WiFi page is taken to be fragment 0.
     */
    private WiFiMainFragment openWiFiPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2);
        return (WiFiMainFragment) main.getFragmentManager().getFragments().get(0);
    }

    /**
     * The shadow flips the enabled flag at once. The broadcast tells listeners the new state
     * through EXTRA_WIFI_STATE, and the idle lets them react.
     */
    private void setWifiState(boolean enabled) {
        wifiManager.setWifiEnabled(enabled);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE,
                enabled ? WifiManager.WIFI_STATE_ENABLED : WifiManager.WIFI_STATE_DISABLED));
        idle(2);
    }

    /**
     * Location is driven through the network provider alone, and each change is announced with
     * PROVIDERS_CHANGED_ACTION.
     */
    private void setLocationState(boolean enabled) {
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, enabled);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        idle(2);
    }

    /**
     * Walks the page through WiFi off, WiFi on, location off, the location prompt dismissed, and
     * WiFi off with its prompt dismissed, checking which of the no-WiFi, no-location and feature
     * layouts shows.
     */
    @Test
    public void pageFollowsWiFiAndLocationStates() {
        // Both states are set before the page opens and no broadcast is sent, so the page must
        // read them when it is created.
        wifiManager.setWifiEnabled(false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        WiFiMainFragment page = openWiFiPage();
        assertEquals(View.VISIBLE, page.mNoWiFiLayout.getVisibility());
        assertEquals(View.GONE, page.mFeatureLayout.getVisibility());

        // The open button must switch WiFi on itself; the test then sends the state broadcast,
        // because the shadow manager sends none.
        click(page.getView().findViewById(R.id.tv_wifi_open_btn));
        assertTrue(wifiManager.isWifiEnabled());
        setWifiState(true);
        assertEquals(View.GONE, page.mNoWiFiLayout.getVisibility());
        assertEquals(View.VISIBLE, page.mFeatureLayout.getVisibility());
        // Once WiFi is on, the ad container holds exactly one banner.
        assertEquals(1, page.mAdContainer.getChildCount());

        setLocationState(false);
        assertEquals(View.VISIBLE, page.mNoLocationLayout.getVisibility());
        assertEquals(View.GONE, page.mFeatureLayout.getVisibility());
        click(page.getView().findViewById(R.id.tv_location_open_btn));
        // The open button starts the system location settings by implicit intent, so startedTool
        // gives its action.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, startedTool(app));
        // Dismissing the prompt brings the features back even though location stays off.
        click(page.getView().findViewById(R.id.tv_location_not_open_btn));
        assertEquals(View.GONE, page.mNoLocationLayout.getVisibility());
        assertEquals(View.VISIBLE, page.mFeatureLayout.getVisibility());

        setWifiState(false);
        click(page.getView().findViewById(R.id.tv_wifi_not_open_btn));
        assertEquals(View.GONE, page.mNoWiFiLayout.getVisibility());
        // Unlike the location prompt, dismissing the WiFi prompt leaves the features hidden.
        assertEquals(View.GONE, page.mFeatureLayout.getVisibility());
    }

    /**
     * The name shows the SSID only while location is on and fine location is granted. Without the
     * permission it shows a fixed label, and with no network the name hides behind the no-link
     * tip.
     */
    @Test
    public void nameShowsTheSsidOnlyWithLocationAndPermission() {
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Android reports SSIDs wrapped in double quotes, and the page is expected to strip them
        // and show Home.
        connect(app, ConnectivityManager.TYPE_WIFI, "\"Home\"");
        WiFiMainFragment page = openWiFiPage();
        assertEquals("Home", page.tvWiFiName.getText().toString());
        assertEquals(View.GONE, page.mTopNoLinkTipLayout.getVisibility());

        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The same network is announced again so that the page reads its name anew after the
        // permission is revoked.
        connect(app, ConnectivityManager.TYPE_WIFI, "\"Home\"");
        idle(2);
        assertEquals("无线网络", page.tvWiFiName.getText().toString());

        // The null ssid keeps the old WifiInfo, so the hidden name shows that the page goes by the
        // missing active network.
        connect(app, -1, null);
        idle(2);
        assertEquals(View.GONE, page.tvWiFiName.getVisibility());
        assertEquals(View.VISIBLE, page.mTopNoLinkTipLayout.getVisibility());
        click(page.getView().findViewById(R.id.tv_switch_wifi_btn));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, startedTool(app));
    }

    /**
     * Waits for the delay text to reach the expected value, then returns the colour of its first
     * ForegroundColorSpan. The text is produced on another thread, so each turn sleeps real time
     * (at most 50 × 100 ms = 5 s) and idles the looper to run whatever that thread posted back.
     * Fails if the text never matches or carries no such span.
     */
    private static int delayColor(WiFiMainFragment page, String text) throws InterruptedException {
        for (int i = 0; i < 50 && !page.tvNetDelay.getText().toString().equals(text); i++) {
            Thread.sleep(100);
            idle(0);
        }
        assertEquals(text, page.tvNetDelay.getText().toString());
        Spanned delay = (Spanned) page.tvNetDelay.getText();
        return delay.getSpans(0, delay.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    /**
     * Before a signal boost, the measured 0 ms is shown as 50 ms in red; after SignalPlusActivity
     * has run, the same 0 ms is shown as measured, in green.
     */
    @Test
    public void delayIsRedPlus50UntilASignalBoostThenGreen() throws Exception {
        // A static field outlives a test in the same sandbox, so the boost flag is cleared before
        // the page opens.
        ReflectionHelpers.setStaticField(SignalPlusActivity.class, "signalEnhanced", false);
        WiFiMainFragment page = openWiFiPage();
        // The measuring thread reads Robolectric's clock, which stands still: 0 ms.
        assertEquals(0xFFFA2424, delayColor(page, "延迟50ms"));
        // Running the signal boost page to resumed is what marks the boost; the activity itself is
        // not kept.
        Robolectric.buildActivity(SignalPlusActivity.class).setup();
        // The page is told it is visible again before the delay is read anew.
        page.setUserVisibleHint(true);
        assertEquals(0xFF00BD73, delayColor(page, "延迟0ms"));
    }

    /**
     * With no network, speed test and safety check only toast. With mobile data, every tool opens
     * its page, and each explicit intent names its tool. The five tool entries also log a page
     * event under the Statistics tag.
     */
    @Test
    public void toolsOpenTheirPagesOrToastWithoutNetwork() {
        // The network is cleared before the page opens, so the page starts with no connection.
        connect(app, -1, null);
        WiFiMainFragment page = openWiFiPage();
        View view = page.getView();
        click(view.findViewById(R.id.ll_speed_test_btn));
        assertEquals("请先连接到网络", ShadowToast.getTextOfLatestToast());
        click(view.findViewById(R.id.rl_safety_detect));
        assertEquals("请先连接WiFi", ShadowToast.getTextOfLatestToast());
        // Neither click started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        // On mobile data the safety check opens too, passing the mobile label as its detail, as
        // does the signal boost page below.
        connect(app, ConnectivityManager.TYPE_MOBILE, null);
        click(view.findViewById(R.id.ll_signal_plus_btn));
        Intent signalPlus = shadowOf(app).getNextStartedActivity();
        assertEquals(SignalPlusActivity.class.getName(), signalPlus.getComponent().getClassName());
        assertEquals("移动网络", signalPlus.getStringExtra("wifiName"));
        click(view.findViewById(R.id.rl_safety_detect));
        assertEquals("safety_check 移动网络", startedTool(app));
        click(view.findViewById(R.id.ll_speed_test_btn));
        assertEquals("speed_test null", startedTool(app));
        click(view.findViewById(R.id.ll_phone_speed_up_btn));
        assertEquals("phone_boost null", startedTool(app));
        click(view.findViewById(R.id.rl_wechat_clean));
        assertEquals("wechat_clean null", startedTool(app));
        click(view.findViewById(R.id.iv_draw_phone));
        // The lottery image opens a webview whose JSON param holds an htmlUrl; JSONObject writes
        // each slash as \/, hence the escaped prefix.
        assertTrue(startedTool(app).startsWith("webview {\"htmlUrl\":\"http:\\/\\/localhost:8080\\/scenead_frontend_service"));
        click(view.findViewById(R.id.iv_big_turntable));
        assertEquals("wheel {\"sa_page_enter\":\"福利页\"}", startedTool(app));
        // ShadowLog keeps every message logged in this test, so the tag's whole history is
        // searched as one string.
        String tracked = ShadowLog.getLogsForTag("Statistics").toString();
        for (String title : new String[]{"信号加强", "安全检测", "网速测试", "手机加速", "微信专清"}) {
            assertTrue(title, tracked.contains("SA_page {\"page_title\":\"" + title + "\"}"));
        }
    }

    /**
     * Finishing a safety check from the WiFi page opens sign-in once, marked as coming from WiFi
     * detect, even after an older page has been torn down and the current page's view rebuilt. Red
     * packet close events then open nothing.
     */
    @Test
    public void safetyCheckClosingOpensSignInFromWiFiDetect() {
        // The app left with back and opened again: the gone page answers no event.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        left.get().onBackPressed();
        assertTrue(left.get().isFinishing());
        // Pausing, stopping and destroying through the controller runs the teardown callbacks that
        // follow a finish.
        left.pause().stop().destroy();
        WiFiMainFragment page = openWiFiPage();
        // Its view made anew: the page subscribes once again.
        page.getFragmentManager().beginTransaction().detach(page).commitNow();
        // commitNow applies each step at once, so the view is destroyed and rebuilt before the
        // tool page finishes.
        page.getFragmentManager().beginTransaction().attach(page).commitNow();
        Intent safety = new Intent(app, ToolPageActivity.class).putExtra("tool", ToolPageActivity.SAFETY_CHECK);
        // Finishing the safety check tool page straight after setup is what should lead the page
        // to open sign-in.
        Robolectric.buildActivity(ToolPageActivity.class, safety).setup().get().finish();
        Intent sign = shadowOf(app).getNextStartedActivity();
        assertEquals(SignInDialogActivity.class.getName(), sign.getComponent().getClassName());
        assertTrue(sign.getBooleanExtra("isFromWiFiDetect", false));
        // A second started activity would mean a duplicate subscriber had answered.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Float redpackets are off: the slots stay cleared, so a close event opens none.
        assertEquals(View.GONE, page.mRedpacketView1.getVisibility());
        // The event is posted with both values of its first flag; neither may show a red packet.
        EventBus.getDefault().post(new SignInResultCloseEvent(false, true));
        EventBus.getDefault().post(new SignInResultCloseEvent(true, true));
        // A direct onResume checks that a resume does not bring the slot back either.
        page.onResume();
        assertEquals(View.GONE, page.mRedpacketView1.getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
