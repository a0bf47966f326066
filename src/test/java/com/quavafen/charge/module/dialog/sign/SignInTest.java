/*
 * Robolectric tests of the sign-in dialog, its result dialog and SignInPresenter, run against
 * StandInServer. That class's static fields (remainCount, nextSignWaitMillis, jumpType, jumpUrl,
 * online, closeVisible) steer each response. Before every test the server state and the bus's
 * sticky events are reset. The test then subscribes itself to EventBus, so SignInResultCloseEvent
 * and RedPacketEvent posts land in events in arrival order. Helpers build the dialogs from intents
 * shaped like an automatic popup, idle the main looper after clicks, and read tracked events back
 * from the Statistics log tag.
 */
package com.quavafen.charge.module.dialog.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavafen.charge.MainActivity;
import com.quavafen.charge.R;
import com.quavafen.stepaward.business.event.DialogPriorityEvent;
import com.quavafen.stepaward.business.event.SignInResultCloseEvent;
import com.xmiles.sceneadsdk.net.ResponseCallback;
import com.xmiles.sceneadsdk.net.StandInServer;
import com.xmiles.standin.ToolPageActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept in posting order; tests index into it, so events.get(0) is the first event received
     * since setUp.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        // Static fields are not reset between tests in one JVM, so StandInServer is reset
        // explicitly before each one.
        StandInServer.reset();
        // Sticky events persist on the default bus across tests. Clearing them keeps a
        // DialogPriorityEvent left by an earlier test from meeting or breaking the priority
        // assertions.
        EventBus.getDefault().removeAllStickyEvents();
        // Pairs with unregister in tearDown; otherwise the default bus would keep delivering to
        // earlier test instances.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(SignInResultCloseEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(RedPacketEvent event) {
        events.add(event);
    }

    static void idle() {
        // Runs every task due now on the paused main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks, then runs what the click posted (ButterKnife's debounce takes the next click only after that). */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /** Waits for the countdown's timer thread to bring a text. */
    private static void awaitText(TextView view, String text) throws InterruptedException {
        // Polls up to 40 times at 100 ms, about four seconds. Each pass idles so the timer's posts
        // to the main thread are applied; the final assert then reports the last text seen.
        for (int i = 0; i < 40 && !text.equals(view.getText().toString()); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(text, view.getText().toString());
    }

    private ActivityController<SignInDialogActivity> openSignDialog(boolean fromWiFiDetect) {
        // Every test that passes true here expects a wifi_detect_sign_in log line for the sign it
        // makes.
        Intent intent = new Intent(app, SignInDialogActivity.class).putExtra("enter", "自动弹出")
                .putExtra("isFromWiFiDetect", fromWiFiDetect);
        ActivityController<SignInDialogActivity> controller = Robolectric.buildActivity(SignInDialogActivity.class, intent).setup();
        // Lets work posted during start run before tests read the views.
        idle();
        return controller;
    }

    private SignInResultDialogActivity openResult(int multiple, int jumpType, String jumpUrl) {
        // Always ten coins and a WiFi-detection origin; callers vary multiple, jumpType and
        // jumpUrl.
        Intent intent = new Intent(app, SignInResultDialogActivity.class).putExtra("enter", "自动弹出")
                .putExtra("rewardCoin", 10).putExtra("multiple", multiple).putExtra("jumpType", jumpType)
                .putExtra("jumpUrl", jumpUrl).putExtra("isFromWiFiDetect", true);
        SignInResultDialogActivity result = Robolectric.buildActivity(SignInResultDialogActivity.class, intent).setup().get();
        idle();
        return result;
    }

    private static String statistics() {
        StringBuilder logs = new StringBuilder();
        // Joins every Statistics message with newlines so tests can search the whole history with
        // contains.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Statistics")) {
            logs.append(item.msg).append('\n');
        }
        return logs.toString();
    }

    @Test
    public void entranceOpensSignDialogThroughItsRoute() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.iv_sign_in_entrance));
        // getNextStartedActivity removes the oldest recorded start, so this is the first intent
        // the click fired.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SignInDialogActivity.class.getName(), started.getComponent().getClassName());
        // The dialog is rebuilt from that same intent to check which extras the entrance route
        // supplies.
        SignInDialogActivity dialog = Robolectric.buildActivity(SignInDialogActivity.class, started).setup().get();
        assertEquals("自动弹出", dialog.enterSource);
        assertFalse(dialog.fromWiFiDetect);
    }

    @Test
    public void dialogShowsStatusAndRefreshesOnRedPacket() {
        SignInDialogActivity dialog = openSignDialog(false).get();
        // Starting state from StandInServer: a ten-coin normal sign and three sign-ins left today.
        assertEquals("普通签到(10金豆)", dialog.mTvNormalSignBtn.getText().toString());
        assertEquals("今天剩余:3次", dialog.tvTodayRemain.getText().toString());
        assertEquals(View.VISIBLE, dialog.mRlDoubleBtn.getVisibility());
        assertEquals(View.GONE, dialog.ivDialogClose.getVisibility());
        // One child in the ad slot shows that an ad view is attached when the dialog opens.
        assertEquals(1, dialog.mFlAdLayout.getChildCount());
        assertTrue(statistics().contains("\"sign_in_state\":\"签到弹窗展示\""));
        // Back must not dismiss the dialog while the close button is hidden.
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
        // A null info must leave the status text unchanged.
        dialog.bindSignInfo(null);
        assertEquals("今天剩余:3次", dialog.tvTodayRemain.getText().toString());

        // Once no sign-ins remain, a RedPacketEvent must make the dialog reload into its done
        // state: both sign buttons gone and the more button shown.
        StandInServer.remainCount = 0;
        EventBus.getDefault().post(new RedPacketEvent());
        idle();
        assertEquals("明天再来", dialog.tvTodayRemain.getText().toString());
        assertEquals(View.GONE, dialog.mTvNormalSignBtn.getVisibility());
        assertEquals(View.GONE, dialog.mRlDoubleBtn.getVisibility());
        assertEquals(View.VISIBLE, dialog.tvMoreBtn.getVisibility());
    }

    @Test
    public void countdownShowsTheWaitInTwoFormatsThenBringsTheButtonsBack() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Pinning the zone keeps the formatted countdown independent of the machine's default
        // zone; the finally block restores it for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            // Two hours plus two seconds, 7,202,000 ms. After the first tick the hours format
            // reads 02:00:01, and in the meantime the double row is hidden and the more button is
            // shown.
            StandInServer.nextSignWaitMillis = 2 * 60 * 60 * 1000 + 2000;
            ActivityController<SignInDialogActivity> hours = openSignDialog(false);
            assertEquals(View.GONE, hours.get().mRlDoubleBtn.getVisibility());
            assertEquals(View.VISIBLE, hours.get().tvMoreBtn.getVisibility());
            awaitText(hours.get().tvTodayRemain, "下次签到倒计时 02:00:01");
            hours.pause().stop().destroy();

            // One hour plus one second reads 01:00:00 after a tick, so a wait of exactly one hour
            // still uses the hours format.
            StandInServer.nextSignWaitMillis = 60 * 60 * 1000 + 1000;
            ActivityController<SignInDialogActivity> hour = openSignDialog(false);
            awaitText(hour.get().tvTodayRemain, "下次签到倒计时 01:00:00");
            hour.pause().stop().destroy();

            // Two seconds uses minutes and seconds, 00:01. When the wait runs out, the status text
            // and both sign buttons return and the more button hides.
            StandInServer.nextSignWaitMillis = 2000;
            ActivityController<SignInDialogActivity> seconds = openSignDialog(false);
            awaitText(seconds.get().tvTodayRemain, "下次签到倒计时 00:01");
            awaitText(seconds.get().tvTodayRemain, "今天剩余:3次");
            assertEquals(View.VISIBLE, seconds.get().mRlDoubleBtn.getVisibility());
            assertEquals(View.VISIBLE, seconds.get().mTvNormalSignBtn.getVisibility());
            assertEquals(View.GONE, seconds.get().tvMoreBtn.getVisibility());
            seconds.pause().stop().destroy();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void normalSignOpensResultWithItsJumpAndCloses() {
        // StandInServer returns this jump for the sign, and the normal sign must pass both values
        // on to the result dialog unchanged.
        StandInServer.jumpType = 1;
        StandInServer.jumpUrl = "/main/Dialog/SignInDialog";
        SignInDialogActivity dialog = openSignDialog(true).get();
        click(dialog.mTvNormalSignBtn);
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(SignInResultDialogActivity.class.getName(), result.getComponent().getClassName());
        // A normal sign hands the result dialog a multiple of 2 and the ten-coin reward.
        assertEquals(2, result.getIntExtra("multiple", 0));
        assertEquals(10, result.getIntExtra("rewardCoin", 0));
        assertEquals("自动弹出", result.getStringExtra("enter"));
        assertEquals(1, result.getIntExtra("jumpType", 0));
        assertEquals("/main/Dialog/SignInDialog", result.getStringExtra("jumpUrl"));
        assertTrue(result.getBooleanExtra("isFromWiFiDetect", false));
        // The dialog finishes after opening the result and, unlike the advanced path, leaves no
        // sticky DialogPriorityEvent.
        assertTrue(dialog.isFinishing());
        assertNull(EventBus.getDefault().getStickyEvent(DialogPriorityEvent.class));
        assertTrue(statistics().contains("wifi_detect_sign_in {\"sign_in_state\":\"普通签到\"}"));
    }

    @Test
    public void failedSignsShowTheCloseButton() {
        SignInDialogActivity dialog = openSignDialog(false).get();
        // Set after opening, so the buttons are still offered while the sign request now fails.
        StandInServer.remainCount = 0;
        click(dialog.mTvNormalSignBtn);
        assertEquals("签到失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, dialog.ivDialogClose.getVisibility());
        assertFalse(dialog.isFinishing());

        dialog = openSignDialog(false).get();
        // remainCount is still 0, so the advanced path fails as well once the latest dialog's
        // first content child is clicked.
        click(dialog.mTvAdvanceSignBtn);
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        click(content.getChildAt(0));
        assertEquals(View.VISIBLE, dialog.ivDialogClose.getVisibility());
        assertFalse(dialog.isFinishing());

        // When offline, the status cannot load, and the close button must still be offered.
        StandInServer.online = false;
        assertEquals(View.VISIBLE, openSignDialog(false).get().ivDialogClose.getVisibility());
        StandInServer.online = true;
        // closeVisible makes the status response ask for the close button from the start.
        StandInServer.closeVisible = true;
        assertEquals(View.VISIBLE, openSignDialog(false).get().ivDialogClose.getVisibility());
    }

    @Test
    public void advancedSignPlaysRewardAdThenSigns() {
        SignInDialogActivity dialog = openSignDialog(true).get();
        click(dialog.mTvAdvanceSignBtn);
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        click(content.getChildAt(0));
        // The count started at three, so one successful advanced sign leaves two.
        assertEquals(2, StandInServer.remainCount);
        // The RedPacketEvent must be the first event received after the advanced sign.
        assertTrue(events.get(0) instanceof RedPacketEvent);
        assertTrue(dialog.isFinishing());
        // A successful advanced sign leaves a sticky DialogPriorityEvent with priority 50.
        assertEquals(50, EventBus.getDefault().getStickyEvent(DialogPriorityEvent.class).priority);
        assertTrue(statistics().contains("wifi_detect_sign_in {\"sign_in_state\":\"高级签到\"}"));
    }

    @Test
    public void resultDoublesTheRewardOnce() {
        // Signs once with multiple 2 through the presenter before the result opens; the callbacks
        // are empty because only the sign's effects matter here.
        new SignInPresenter(app).signIn(2, new ResponseCallback<SignInResultBean>() {
            @Override
            public void onSuccess(SignInResultBean bean) {
            }

            @Override
            public void onFail(String msg) {
            }
        });
        SignInResultDialogActivity result = openResult(2, 0, null);
        assertEquals("10", result.tvRewardCoin.getText().toString());
        SharedPreferences preferences = app.getSharedPreferences("step_award", 0);
        // The reward, multiple and entrance must be cached in the step_award preferences under
        // these keys.
        assertEquals(10, preferences.getInt("sign_in_reward_cache", 0));
        assertEquals(2, preferences.getInt("sign_in_multiple_cache", 0));
        assertEquals("自动弹出", preferences.getString("sign_in_enter_cache", null));
        assertNotNull(result.ivLight.getAnimation());
        assertEquals(View.VISIBLE, result.mRlDoubleBtn.getVisibility());
        assertEquals("x2", result.tvMultiple.getText().toString());

        // Doubling once turns 10 into 20 and swaps the double row for the more button.
        click(result.mTvSignDoubleBtn);
        assertEquals("20", result.tvRewardCoin.getText().toString());
        assertEquals(View.GONE, result.mRlDoubleBtn.getVisibility());
        assertEquals(View.VISIBLE, result.tvMoreBtn.getVisibility());

        // A second double request fails: a toast appears and the double row is shown again.
        click(result.mTvSignDoubleBtn);
        assertEquals("翻倍失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, result.mRlDoubleBtn.getVisibility());
    }

    @Test
    public void closingResultJumpsOnceADayThenPostsItsCloseEvent() {
        // jumpType 2 with a JSON body that names a tool; multiple 1 keeps the double row hidden.
        SignInResultDialogActivity result = openResult(1, 2, "{\"type\":\"wheel\"}");
        assertEquals(View.GONE, result.mRlDoubleBtn.getVisibility());
        // The first give-up of the day starts the jump, here ToolPageActivity with tool wheel, and
        // posts a deferred close event that keeps the WiFi-detection flag.
        click(result.tvGiveUp);
        Intent jump = shadowOf(app).getNextStartedActivity();
        assertEquals(ToolPageActivity.class.getName(), jump.getComponent().getClassName());
        assertEquals("wheel", jump.getStringExtra("tool"));
        SignInResultCloseEvent event = (SignInResultCloseEvent) events.get(0);
        assertTrue(event.isDeferred());
        assertTrue(event.isFromWiFiDetect());
        assertTrue(result.isFinishing());
        assertEquals(50, EventBus.getDefault().getStickyEvent(DialogPriorityEvent.class).priority);

        // A second close on the same day starts nothing, and its close event is not deferred.
        click(openResult(1, 2, "{\"type\":\"wheel\"}").tvGiveUp);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(((SignInResultCloseEvent) events.get(1)).isDeferred());

        // The once-a-day record lives in step_award, so clearing it lets the next close jump
        // again.
        app.getSharedPreferences("step_award", 0).edit().clear().commit();
        // jumpType 0 treats the URL as a route; its query enter=jump must arrive as the dialog's
        // enter extra.
        click(openResult(1, 0, "/main/Dialog/SignInDialog?enter=jump").tvGiveUp);
        Intent routed = shadowOf(app).getNextStartedActivity();
        assertEquals(SignInDialogActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals("jump", routed.getStringExtra("enter"));
    }
}
