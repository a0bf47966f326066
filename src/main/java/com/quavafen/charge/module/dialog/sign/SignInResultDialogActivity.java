/*
 * Shows the reward earned by a sign-in and offers to double it. initView caches the reward,
 * multiple and source in preferences, asks for sign info, sets the coin ticker and loads a banner;
 * when multiple exceeds 1 it also loads a reward ad whose load reveals the double button. Watching
 * that ad to its end hides the button and requests the double reward; onRewardFinished then shows
 * the multiplied coins, and onDoubleFailed brings the button back. Give up and more post a
 * SignInResultCloseEvent, jumping to jumpUrl first if allowed, and every finish posts a sticky
 * DialogPriorityEvent(50).
 */
package com.quavafen.charge.module.dialog.sign;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.charge.R;
import com.quavafen.stepaward.business.activity.BaseSimpleActivity;
import com.quavafen.stepaward.business.event.DialogPriorityEvent;
import com.quavafen.stepaward.business.event.SignInResultCloseEvent;
import com.quavafen.stepaward.business.utils.PreferenceUtils;
import com.xmiles.sceneadsdk.ad.listener.AdListenerAdapter;
import com.xmiles.sceneadsdk.core.AdWorker;
import com.xmiles.sceneadsdk.core.AdWorkerParams;
import com.xmiles.sceneadsdk.core.SceneAdSdk;
import com.xmiles.sceneadsdk.log.LogUtils;
import com.xmiles.sceneadsdk.view.ticker.TickerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.BasePresenter;
import unnamed.ToastHelper;

/**
 * <p>
 * 签到结果页面，显示奖励金币；可二次翻倍奖励
 */
@Route(path = "/main/Dialog/SignInResultDialog")
public class SignInResultDialogActivity extends BaseSimpleActivity implements SignInView {

    @BindView(R.id.tv_reward_coin)
    TickerView tvRewardCoin;
    @BindView(R.id.tv_multiple)
    TextView tvMultiple;
    @BindView(R.id.sign_view)
    SignView signView;
    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.tv_double_btn)
    TextView mTvSignDoubleBtn;
    @BindView(R.id.tv_give_up)
    TextView tvGiveUp;
    @BindView(R.id.tv_more_btn)
    TextView tvMoreBtn;
    @BindView(R.id.fl_sign_award_ad_layout)
    FrameLayout mFlAdLayout;
    @BindView(R.id.rl_sign_award_double_btn)
    RelativeLayout mRlDoubleBtn;

    // 透传参数
    @Autowired
    String enterSource;
    /**
     * The base coins from the "rewardCoin" extra. The ticker shows this, or multiple times it
     * after doubling.
     */
    @Autowired
    int rewardCoin;
    /**
     * From the "multiple" extra. A value of 1 or less skips the reward ad, so the double button
     * never shows.
     */
    @Autowired
    int multiple;
    /**
     * A value of 2 opens jumpUrl through SceneAdSdk; any other value routes it as a URI through
     * ARouter.
     */
    @Autowired
    int jumpType;
    @Autowired
    String jumpUrl;
    @Autowired
    boolean fromWiFiDetect;

    /**
     * Kept in a field so onDestroy can cancel the endless rotation.
     */
    RotateAnimation lightRotateAnimation;
    private AdWorker extraAdWorker;
    private AdWorker spareAdWorker;
    private boolean rewardFlag;
    private boolean adPending;
    private AdWorker rewardAdWorker;
    private AdWorker bannerAdWorker;


    @Override
    protected BasePresenter providePresenter() {
        return createPresenter();
    }

    protected SignInPresenter createPresenter() {
        return new SignInPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override

    protected void initView() {
        EventBus.getDefault().register(this);
        // Stores the reward, multiple and source under three fixed preference keys before anything
        // else runs.
        cacheSignResult(rewardCoin, multiple, enterSource);
        ((SignInPresenter) presenter).requestSignInfo();
        tvRewardCoin.setText(rewardCoin + "");
        loadBannerAd();
        // The double offer exists only when doubling would change the amount.
        if (multiple > 1) {
            loadRewardAd();
        }
        // Spins about the view's centre, one turn every 3000 ms, repeating without end.
        lightRotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        lightRotateAnimation.setDuration(3000);
        lightRotateAnimation.setRepeatCount(Animation.INFINITE);
        lightRotateAnimation.setRepeatMode(Animation.RESTART);
        ivLight.startAnimation(lightRotateAnimation);
    }

    @Subscribe
    public void onRedPacketEvent(RedPacketEvent redPacketEvent) {
        if (presenter != null) {
            ((SignInPresenter) presenter).requestSignInfo();
        }
    }

    @Subscribe(priority = 50, sticky = true)
    public void handleSignDialog(DialogPriorityEvent event) {
        LogUtils.loge("sign", "DialogPriorityEvent");
        // 优先级高于当前弹窗的事件在此截断，不再向后分发
        if (event.priority > 50) {
            EventBus.getDefault().cancelEventDelivery(event);
            return;
        }
    }

    @Override
    protected boolean isDialogStyle() {
        return true;
    }

    private void startTipAnimation() {
        // Called from setDoubleButtonVisible(true), and cleared again when the button hides.
        Animation tipAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_sign_btn_tip_scale);
        if (tipAnim != null) {
            tipAnim.setInterpolator(new LinearInterpolator());
            mTvSignDoubleBtn.startAnimation(tipAnim);
        }
    }


    protected void loadBannerAd() {
        if (bannerAdWorker != null) {
            return;
        }

        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(mFlAdLayout);

        bannerAdWorker = new AdWorker(this, "653", adWorkerParams, new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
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

    protected void loadRewardAd() {
        // Called only from initView, so one reward worker exists per activity.
        rewardAdWorker = new AdWorker(this, "652", null, new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                setDoubleButtonVisible(true);
            }

            @Override
            public void onRewardFinish() {
                // Hides the button before the request so it cannot be pressed again while the
                // request runs.
                setDoubleButtonVisible(false);
                if (presenter != null) {
                    ((SignInPresenter) presenter).requestDoubleReward();
                }
            }

            @Override
            public void onAdFailed(String errorCode) {
                // A failed load only shows a toast; the button keeps whatever visibility it had.
                ToastHelper.show(getApplicationContext(), "奖励还没准备好,请稍后再试");
            }
        });
        rewardAdWorker.load();
    }

    @OnClick({R.id.tv_double_btn, R.id.tv_give_up, R.id.tv_more_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_double_btn:
                // Does nothing when no reward ad was loaded, as happens when multiple is 1 or
                // less.
                if (rewardAdWorker != null) {
                    rewardAdWorker.show();
                }
                break;
            case R.id.tv_give_up:
            // Give up and more share one path: dispatch the result, then close.
            case R.id.tv_more_btn:
                dispatchSignResult();
                finish();
                break;
            default:
                break;
        }
    }

    private void dispatchSignResult() {
        SignInPresenter signInPresenter = new SignInPresenter(this);
        // Jumps only when the presenter allows it and jumpUrl is non-empty. recordJump runs first,
        // and the close event's first flag tells listeners whether a jump happened.
        if (signInPresenter.shouldJump() && !TextUtils.isEmpty(jumpUrl)) {
            signInPresenter.recordJump();
            jumpToTarget();
            EventBus.getDefault().post(new SignInResultCloseEvent(true, fromWiFiDetect));
        } else {
            EventBus.getDefault().post(new SignInResultCloseEvent(false, fromWiFiDetect));
        }
    }

    private void jumpToTarget() {
        if (TextUtils.isEmpty(jumpUrl)) {
            return;
        }
        // Type 2 hands the raw URL string to SceneAdSdk; every other type parses it as a Uri and
        // routes it through ARouter.
        if (jumpType == 2) {
            SceneAdSdk.launch(this, jumpUrl);
        } else {
            ARouter.getInstance().build(Uri.parse(jumpUrl)).navigation();
        }
    }

    protected void setDoubleButtonVisible(boolean show) {
        if (show) {
            mRlDoubleBtn.setVisibility(View.VISIBLE);
            // With multiple 3 this shows "x3".
            tvMultiple.setText("x" + multiple);
            startTipAnimation();
            tvGiveUp.setVisibility(View.VISIBLE);
        } else {
            // Stops the tip scale animation before hiding the row.
            mTvSignDoubleBtn.clearAnimation();
            mRlDoubleBtn.setVisibility(View.GONE);
            tvGiveUp.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty, so the back key does not close this dialog; only the give up and more buttons
     * do.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    public void finish() {
        // Posts on every finish, unlike the sign-in dialog, which skips the post after a normal
        // sign-in.
        super.finish();
        EventBus.getDefault().postSticky(new DialogPriorityEvent(50));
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
        if (lightRotateAnimation != null) {
            lightRotateAnimation.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static, so it touches only preferences and takes the values as arguments.
     */
    private static void cacheSignResult(int rewardCoin, int multiple, String enterSource) {
        PreferenceUtils.putInt("sign_in_reward_cache", rewardCoin);
        PreferenceUtils.putInt("sign_in_multiple_cache", multiple);
        PreferenceUtils.putString("sign_in_enter_cache", enterSource);
    }

    @Override
    public void setCloseVisible(boolean visible) {
    }

    @Override
    public void onRewardFinished() {

        // Shows the doubled total; with rewardCoin 20 and multiple 3 the ticker shows 60.
        tvRewardCoin.setText((multiple * rewardCoin) + "");
        setDoubleButtonVisible(false);
        // After doubling, the more button is the way to close.
        tvMoreBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDoubleFailed() {
        // Shows the button again so the user can retry after the failure toast.
        setDoubleButtonVisible(true);
        ToastHelper.show(getApplicationContext(), "翻倍失败，请稍后再试");
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onSignFailed() {

    }

    @Override
    public void bindSignInfo(SignInBean signInBean) {
        // A null bean leaves SignView as it was.
        if (signInBean != null) {
            signView.bindData(signInBean, enterSource);
        }
    }
}
