/*
 * Shows the sign-in dialog. initView registers with EventBus, asks the presenter for sign info and
 * config, and loads a banner ad into mFlAdLayout; the presenter answers through bindSignInfo,
 * which fills SignView and picks one of three states: a once-per-second countdown to the next
 * sign-in, the remaining count, or "come back tomorrow". A normal sign-in success routes to the
 * result dialog with its coin, multiple and jump data and then closes, while the advanced button
 * hands off to AdvanceRedPacketDialog. Any failure sets signFailed, which keeps the close button
 * visible. finish posts a sticky DialogPriorityEvent(50) unless a normal sign-in succeeded, and
 * onDestroy cancels the countdown and unregisters.
 */
package com.quavafen.charge.module.dialog.sign;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.charge.R;
import com.quavafen.stepaward.business.activity.BaseSimpleActivity;
import com.quavafen.stepaward.business.event.DialogPriorityEvent;
import com.xmiles.sceneadsdk.ad.listener.AdListenerAdapter;
import com.xmiles.sceneadsdk.core.AdWorker;
import com.xmiles.sceneadsdk.core.AdWorkerParams;
import com.xmiles.sceneadsdk.log.LogUtils;
import com.xmiles.sceneadsdk.net.ResponseCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.BasePresenter;
import unnamed.StatisticsManager;
import unnamed.ToastHelper;
import unnamed.WiFiDetectTracker;

/**
 * <p>
 * 签到弹窗
 */
@Route(path = "/main/Dialog/SignInDialog")
public class SignInDialogActivity extends BaseSimpleActivity implements SignInView {

    @BindView(R.id.iv_dialog_close_btn)
    ImageView ivDialogClose;
    /**
     * Set by the generated injector from the "enter" extra and null when that extra is absent. It
     * is forwarded to the result dialog and added to every tracked event.
     */
    @Autowired
    String enterSource;
    /**
     * Set from the "isFromWiFiDetect" extra and false when it is absent. When true, sign-in clicks
     * are also reported to WiFiDetectTracker.
     */
    @Autowired
    boolean fromWiFiDetect;
    @BindView(R.id.tv_normal_sign)
    TextView mTvNormalSignBtn;
    @BindView(R.id.tv_advance_sign_btn)
    TextView mTvAdvanceSignBtn;
    @BindView(R.id.tv_advance_sign_tip)
    TextView mTvAdvanceSignTip;
    @BindView(R.id.sign_view)
    SignView signView;
    @BindView(R.id.fl_sign_award_ad_layout)
    FrameLayout mFlAdLayout;
    @BindView(R.id.tv_today_remain)
    TextView tvTodayRemain;
    @BindView(R.id.tv_more_btn)
    TextView tvMoreBtn;
    @BindView(R.id.rl_sign_award_double_btn)
    RelativeLayout mRlDoubleBtn;

    /**
     * Holds the last bean given to bindSignInfo, null included. trackEvent adds day counts only
     * while it is non-null.
     */
    private SignInBean signInBean;
    /**
     * Once true, setCloseVisible shows the close button whatever its argument is. Nothing in this
     * class sets it back to false.
     */
    private boolean signFailed;

    /**
     * Used for waits of one hour or more, and minuteFormat for shorter ones.
     */
    DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINESE);
    DateFormat minuteFormat = new SimpleDateFormat("mm:ss", Locale.CHINESE);

    {
        // The countdown is a duration, not a time of day.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        minuteFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Null whenever no countdown is running. The tick that ends the countdown sets it back to
     * null.
     */
    private Timer countdownTimer;
    /**
     * A reused Date whose epoch millis hold the remaining wait. Formatted in UTC, 3,725,000 ms
     * reads "01:02:05".
     */
    Date countdownDate = new Date();
    private boolean normalSigned = false;
    /**
     * Elapsed countdown time. It starts at 1000 because the first tick fires one second after
     * scheduling.
     */
    long countdownMillis = 1000;
    /**
     * The bean whose wait the countdown runs down.
     */
    private SignInBean countdownBean;
    private AdWorker interstitialAdWorker;
    private AdWorker bannerAdWorker;
    private boolean adLoaded;

    @Override
    protected BasePresenter providePresenter() {
        return createPresenter();
    }

    protected SignInPresenter createPresenter() {
        return new SignInPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initView() {
        // Registers before the presenter requests, so a pending sticky DialogPriorityEvent and
        // later RedPacketEvents reach this activity; onDestroy unregisters.
        EventBus.getDefault().register(this);
        ((SignInPresenter) presenter).requestSignInfo();
        ((SignInPresenter) presenter).requestSignConfig();
        // Needs mFlAdLayout already bound, because the worker uses it as the banner container.
        loadBannerAd();
    }

    /**
     * Sticky, so a DialogPriorityEvent posted before registration is delivered on register. At
     * priority 50 this runs ahead of lower-priority subscribers: an event with priority 60 is
     * cancelled here and never reaches them, while one with priority 50 passes through.
     */
    @Subscribe(priority = 50, sticky = true)
    public void handleSignDialog(DialogPriorityEvent event) {
        LogUtils.loge("sign", "DialogPriorityEvent");
        // 优先级高于当前弹窗的事件在此截断，不再向后分发
        if (event.priority > 50) {
            EventBus.getDefault().cancelEventDelivery(event);
            return;
        }
    }

    @Subscribe
    public void onRedPacketEvent(RedPacketEvent redPacketEvent) {
        // Refreshes the sign info after a red packet event. The null check covers delivery when no
        // presenter is set.
        if (presenter != null) {
            ((SignInPresenter) presenter).requestSignInfo();
        }
    }

    @Override
    protected boolean isDialogStyle() {
        return true;
    }

    private void startTipAnimation() {
        Animation tipAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_sign_btn_tip_scale);
        if (tipAnim != null) {
            tipAnim.setInterpolator(new LinearInterpolator());
            mTvAdvanceSignBtn.startAnimation(tipAnim);
            mTvNormalSignBtn.startAnimation(tipAnim);
        }
    }

    private void loadInterstitialAd() {
        if (interstitialAdWorker != null) {
            return;
        }
        interstitialAdWorker = new AdWorker(this, "14", null, new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                adLoaded = true;
            }

            @Override
            public void onAdClosed() {
                SignInDialogActivity.this.finish();
            }
        });
        interstitialAdWorker.load();
    }

    /**
     * 加载广告并展示在弹窗的广告容器中
     */
    private void loadBannerAd() {
        // Guards against a second banner worker, so at most one is created per activity.
        if (bannerAdWorker != null) {
            return;
        }
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(mFlAdLayout);
        bannerAdWorker = new AdWorker(this, "653", adWorkerParams, new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                // Shows the banner only after loading finishes.
                if (bannerAdWorker != null) {
                    bannerAdWorker.show();
                }
            }

            @Override
            public void onAdClicked() {
            }
        });
        bannerAdWorker.load();
    }

    @OnClick({R.id.iv_dialog_close_btn, R.id.tv_normal_sign, R.id.tv_advance_sign_btn, R.id.tv_more_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_normal_sign:
                // Uses a separate presenter built from the application context, so the outcome
                // comes through this callback.
                new SignInPresenter(getApplicationContext()).signIn(2, new ResponseCallback<SignInResultBean>() {
                    @Override
                    public void onSuccess(SignInResultBean signInResultBean) {
                        Postcard postcard = ARouter.getInstance().build("/main/Dialog/SignInResultDialog")
                                .withInt("multiple", signInResultBean.getSignInMultiple())
                                .withString("enter", enterSource)
                                .withInt("rewardCoin", signInResultBean.getSignInAwardCoin());
                        // The jump type, URL and WiFi-detect flag are added only when the result
                        // has a jump module; without one, the result dialog keeps its field
                        // defaults.
                        if (signInResultBean.getJumpModule() != null) {
                            postcard.withInt("jumpType", signInResultBean.getJumpModule().getJumpType())
                                    .withString("jumpUrl", signInResultBean.getJumpModule().getJumpUrl())
                                    .withBoolean("isFromWiFiDetect", fromWiFiDetect);
                        }
                        postcard.navigation();
                        if (fromWiFiDetect) {
                            WiFiDetectTracker.trackSignIn("普通签到");
                        }
                        // Set before finish so that finish skips posting the sticky
                        // DialogPriorityEvent; the result dialog posts it when it closes.
                        normalSigned = true;
                        SignInDialogActivity.this.finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastHelper.show(getApplicationContext(), "签到失败，请稍后再试");
                        // Recording the failure keeps the close button shown even if a later
                        // setCloseVisible(false) arrives.
                        signFailed = true;
                        setCloseVisible(true);
                    }
                });
                // Tracked as soon as the request is sent, before its result is known.
                trackEvent("普通签到点击");
                break;
            case R.id.tv_advance_sign_btn:
                // The dialog reports a status to handleAdvanceSignResult, which either closes this
                // activity or marks the failure.
                new AdvanceRedPacketDialog(this, fromWiFiDetect)
                        .show(5, "651", (status) -> handleAdvanceSignResult(status));
                if (fromWiFiDetect) {
                    WiFiDetectTracker.trackSignIn("高级签到");
                }
                trackEvent("高级签到点击");
                break;
            case R.id.tv_more_btn:
                // Closes without a tracking event, unlike the close button.
                finish();
                break;
            case R.id.iv_dialog_close_btn:
                finish();
                trackEvent("关闭按钮点击");
                break;
            default:
                break;
        }
    }

    /**
     * Success closes this dialog. Any other status counts as a failure and reveals the close
     * button.
     */
    private void handleAdvanceSignResult(int status) {
        if (status == AdvanceRedPacketDialog.STATUS_SUCCESS) {
            finish();
            return;
        }
        signFailed = true;
        setCloseVisible(true);
    }

    @Override
    public void onDoubleFailed() {

    }

    @Override
    public void bindSignInfo(SignInBean signInBean) {
        // Stored before the null check, so a null bean also clears what trackEvent reports. The
        // "shown" event is tracked even for null.
        this.signInBean = signInBean;
        trackEvent("签到弹窗展示");
        if (signInBean == null) {
            return;
        }
        signView.bindData(signInBean, enterSource);

        // Shows the normal button with its coin count when the bean allows it. The wait and
        // no-remaining branches below can hide it again.
        if (signInBean.isShowCommonSign()) {
            mTvNormalSignBtn.setText(String.format("普通签到(%d金豆)", signInBean.getCommonSignInCoin()));
            mTvNormalSignBtn.setVisibility(View.VISIBLE);
        } else {
            mTvNormalSignBtn.setVisibility(View.GONE);
        }

        // A positive wait hides the sign buttons and counts down once per second. The buttons that
        // the bean allows return when the wait is used up.
        if (signInBean.getNextSignTimeMillis() > 0) {
            // Hides the double-sign row and shows the more button while waiting.
            mRlDoubleBtn.setVisibility(View.GONE);
            mTvNormalSignBtn.setVisibility(View.GONE);
            tvMoreBtn.setVisibility(View.VISIBLE);
            countdownMillis = 1000;
            countdownBean = signInBean;
            // Only a call without a running timer schedules one. Later calls reset countdownMillis
            // to 1000 and hand the running task their bean.
            if (countdownTimer == null) {
                countdownTimer = new Timer();
                countdownTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the timer's own thread; runOnUiThread moves the view
                        // updates and field reads onto the main thread.
                        runOnUiThread(() -> {
                            // For a 3000 ms wait, the first tick shows 00:02 and the second shows
                            // 00:01. On the third tick countdownMillis has reached 3000, which is
                            // at least 3000, so the countdown stops and the buttons are restored.
                            if (countdownMillis >= countdownBean.getNextSignTimeMillis()) {
                                // Cancelling and nulling the timer lets a later bindSignInfo with
                                // a positive wait schedule a fresh one.
                                countdownTimer.cancel();
                                countdownTimer = null;
                                tvTodayRemain.setText("今天剩余:" + countdownBean.getSignRemainCount() + "次");
                                // Buttons are restored from the remaining count: the double row,
                                // and the normal button if the bean allows it, appear when the
                                // count is above 0; otherwise only the more button shows.
                                mRlDoubleBtn.setVisibility(countdownBean.getSignRemainCount() > 0 ? View.VISIBLE : View.GONE);
                                mTvNormalSignBtn.setVisibility(countdownBean.isShowCommonSign()
                                        && countdownBean.getSignRemainCount() > 0 ? View.VISIBLE : View.GONE);
                                tvMoreBtn.setVisibility(countdownBean.getSignRemainCount() > 0 ? View.GONE : View.VISIBLE);
                            } else {
                                countdownDate.setTime(countdownBean.getNextSignTimeMillis() - countdownMillis);
                                // From one hour (3,600,000 ms) up the hour field is shown; below it
                                // only minutes and seconds.
                                if (countdownDate.getTime() >= 60 * 60 * 1000) {
                                    tvTodayRemain.setText("下次签到倒计时 " + timeFormat.format(countdownDate));
                                } else {
                                    tvTodayRemain.setText("下次签到倒计时 " + minuteFormat.format(countdownDate));
                                }
                                // Advances by one tick, matching the one-second schedule period.
                                countdownMillis += 1000;
                            }
                        });
                    }
                }, 1000, 1000);
            }
        } else if (signInBean.getSignRemainCount() > 0) {
            // No wait and sign-ins left: the double row shows with the count.
            mRlDoubleBtn.setVisibility(View.VISIBLE);
            tvTodayRemain.setText("今天剩余:" + signInBean.getSignRemainCount() + "次");
        } else {
            // No wait and none left: only the more button remains.
            tvTodayRemain.setText("明天再来");
            mRlDoubleBtn.setVisibility(View.GONE);
            mTvNormalSignBtn.setVisibility(View.GONE);
            tvMoreBtn.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onRewardFinished() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onSignFailed() {
        // The presenter's failure callback takes the same path as the other failures.
        signFailed = true;
        setCloseVisible(true);
    }

    @Override
    public void setCloseVisible(boolean visible) {
        // The fade from half to full opacity over 400 ms is attached whether the button is being
        // shown or hidden.
        AlphaAnimation animation = new AlphaAnimation(0.5f, 1.0f);
        animation.setDuration(400);
        ivDialogClose.setAnimation(animation);
        // Hidden only when visible is false and no failure has been recorded.
        ivDialogClose.setVisibility(signFailed || visible ? View.VISIBLE : View.GONE);
    }


    @Override
    public void finish() {
        super.finish();
        // After a successful normal sign-in the result dialog is open, and its own finish posts
        // the event instead.
        if (!normalSigned) {
            EventBus.getDefault().postSticky(new DialogPriorityEvent(50));
        }
    }

    @Override
    public void onResumed() {

    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its ticks do not keep posting UI updates after destruction.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends a "jbb_sign_in" event with the given state and enterSource. The total day count and
     * remaining times are added only when a bean has been bound.
     */
    private void trackEvent(String state) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sign_in_state", state);
        map.put("sign_in_enter", enterSource);
        if (signInBean != null) {
            map.put("total_day", signInBean.getSignCount());
            map.put("sign_in_times", signInBean.getSignRemainCount());
        }
        StatisticsManager.getInstance(getApplicationContext()).track("jbb_sign_in", map);
    }
}
