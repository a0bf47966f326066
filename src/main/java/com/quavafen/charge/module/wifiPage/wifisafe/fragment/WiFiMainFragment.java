/*
 * Runs a WiFi home screen that shows feature shortcuts, a banner ad, the current network name and
 * delay, and up to three floating red packet slots. onCreateView binds the views, registers with
 * EventBus and starts loading the ad, and onViewCreated then fills the views. start creates the
 * presenter, reads the WiFi and location switches, registers for their broadcasts and asks the
 * presenter for data, which comes back through onWifiInfoLoaded or clearRedpackets. The
 * wifiEnabled and locationEnabled flags decide which of the no-WiFi, no-location and feature
 * layouts is visible, and the ad is only shown while the feature layout is visible. Sign-in close
 * events either open a red packet dialog at once or defer it to onResume through two pending
 * flags.
 */
package com.quavafen.charge.module.wifiPage.wifisafe.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.quavafen.charge.R;
import com.quavafen.charge.module.wifiPage.customview.WiFiFloatRedpacketView;
import com.quavafen.charge.module.wifiPage.wifisafe.activity.SignalPlusActivity;
import com.quavafen.charge.module.wifiPage.wifisafe.dialog.WiFiRedpacketDialog;
import com.quavafen.charge.module.wifiPage.wifisafe.model.bean.WiFiFloatRedpacketBean;
import com.quavafen.stepaward.business.event.SignInResultCloseEvent;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.quavafen.stepaward.business.view.BannerAdRender;
import com.xmiles.sceneadsdk.ad.data.result.NativeAd;
import com.xmiles.sceneadsdk.ad.listener.SimpleAdListener;
import com.xmiles.sceneadsdk.ad.view.style.AdRender;
import com.xmiles.sceneadsdk.core.AdWorker;
import com.xmiles.sceneadsdk.core.AdWorkerParams;
import com.xmiles.sceneadsdk.core.SceneAdSdk;
import com.xmiles.wifilibrary.receiver.WiFiAndLocationReceiver;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CleanFeatureLauncher;
import unnamed.FloatRedpacketAwardEvent;
import unnamed.IWiFiMainView;
import unnamed.StatisticsHelper;
import unnamed.ToastHelper;
import unnamed.UiThreadHelper;
import unnamed.WebPageLauncher;
import unnamed.WiFiDetectFinishedEvent;
import unnamed.WiFiMainPresenter;
import unnamed.WiFiPageNavigator;
import unnamed.WiFiUtils;

/**
 * Acts both as the presenter's view and as the listener for WiFi, location and network broadcasts.
 */
public class WiFiMainFragment extends BaseFragment implements IWiFiMainView, WiFiAndLocationReceiver.Listener {

    @BindView(R.id.view_signal_plus)
    LottieAnimationView signalPlusView;

    @BindView(R.id.view_speed_test)
    LottieAnimationView speedTestView;

    @BindView(R.id.view_phone_speed_up)
    LottieAnimationView phoneSpeedUpView;

    @BindView(R.id.tv_wifi_name)
    TextView tvWiFiName;

    @BindView(R.id.tv_net_delay)
    TextView tvNetDelay;

    @BindView(R.id.tv_trash)
    TextView tvTrash;

    @BindView(R.id.ll_no_location_layout)
    LinearLayout mNoLocationLayout;

    @BindView(R.id.ll_no_wifi_layout)
    LinearLayout mNoWiFiLayout;

    @BindView(R.id.ll_top_no_link_tip)
    LinearLayout mTopNoLinkTipLayout;

    @BindView(R.id.ll_wifi_main_feature)
    LinearLayout mFeatureLayout;

    @BindView(R.id.fl_ad_container)
    FrameLayout mAdContainer;

    /**
     * The three slots are fixed: bindRedpackets fills them in list order, and openPendingRedpacket
     * scans them in the same order.
     */
    @BindView(R.id.view_redpacket1)
    WiFiFloatRedpacketView mRedpacketView1;

    @BindView(R.id.view_redpacket2)
    WiFiFloatRedpacketView mRedpacketView2;

    @BindView(R.id.view_redpacket3)
    WiFiFloatRedpacketView mRedpacketView3;

    /**
     * Taken from the inflater in onCreateView, so it is null until the view is created; start, the
     * click handlers and the dialog intent all depend on it.
     */
    private Context context;
    private boolean viewCreated;
    private WiFiMainPresenter presenter;
    private boolean userVisible;
    /**
     * Seeded in start and then kept current by onWifiStateChanged. If initViews runs before start,
     * both flags are still false and both prompts show until a receiver callback calls
     * updateNetworkViews again.
     */
    private boolean wifiEnabled;
    private boolean locationEnabled;
    /**
     * Set by the ad listener so that updateNetworkViews can show an ad that finished loading while
     * the feature layout was hidden.
     */
    private boolean adLoaded;
    private AdWorker adWorker;
    /**
     * Set together by a deferred SignInResultCloseEvent, then read and cleared in onResume.
     */
    private boolean hasPendingRedpacket;
    private boolean pendingFromWiFiDetect;

    private String wifiName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.context = inflater.getContext();

        View view = inflater.inflate(R.layout.fragment_wifi_main, container, false);
        // Binding has to come before initAd, which hands the bound mAdContainer to the ad params.
        ButterKnife.bind(this, view);

        // Lets the @Subscribe handlers below receive detect-finished, award and sign-in close
        // events for as long as this view exists.
        EventBus.getDefault().register(this);

        onViewInflated();
        initAd();

        return view;
    }

    @Override
    public boolean isRedpacketEnabled() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewCreated = true;
        initViews();
    }

    private void initViews() {
        // Starts with a fixed 100 ms in red; updateDelayText replaces it when the first live
        // measurement arrives.
        String delayText = String.format(Locale.CHINA, "延迟<font color='#FA2424'><big>%d</big>ms</font>", 100);
        tvNetDelay.setText(Html.fromHtml(delayText));
        tvWiFiName.setSelected(true);
        updateNetworkViews();
        startAnimations();
    }

    private void initAd() {
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(mAdContainer);
        // The render factory ignores its context and parent arguments and returns a BannerAdRender
        // built on the fragment's context and mAdContainer.
        adWorkerParams.setCusStyleRenderFactory((type, context, parentLayout, ad) -> createAdStyle(type, context, parentLayout, ad));
        adWorker = new AdWorker(getActivity(), "1214", adWorkerParams);
        adWorker.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                // A load that finishes while the features are hidden is not shown here. The
                // adLoaded flag lets updateNetworkViews show it later, once WiFi and location are
                // both on.
                if (mFeatureLayout.getVisibility() == View.VISIBLE) {
                    adWorker.show();
                }
                adLoaded = true;
            }
        });
        adWorker.load();
    }

    private AdRender createAdStyle(int type, Context context, ViewGroup parentLayout, NativeAd ad) {
        return new BannerAdRender(this.context, mAdContainer);
    }

    @Override
    public void start() {
        // Each call to start creates a new presenter bound to this view.
        this.presenter = new WiFiMainPresenter(this, context);

        wifiEnabled = WiFiUtils.getWifiManager().isWifiEnabled();
        // Location counts as on only when the network provider is enabled, so a device with GPS
        // alone enabled shows the no-location prompt.
        locationEnabled = WiFiUtils.getLocationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // From here on, the receiver callbacks keep the flags and views current until onDestroy
        // unregisters it.
        WiFiAndLocationReceiver.register(context, this);

        presenter.loadData();
    }

    /**
     * Sends one SA_page statistics event whose page_title is the tapped feature's label. A
     * JSONException is only printed, so a tracking failure does not stop the navigation that
     * already ran.
     */
    private void trackPageClick(String pageName) {
        try {
            JSONObject data = new JSONObject();
            data.put("page_title", pageName);
            StatisticsHelper.track("SA_page", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_wifi_open_btn, R.id.tv_wifi_not_open_btn, R.id.tv_location_open_btn, R.id.tv_location_not_open_btn,
            R.id.view_redpacket1, R.id.view_redpacket2, R.id.view_redpacket3, R.id.ll_no_wifi_layout,
            R.id.tv_wifi_name, R.id.tv_switch_wifi_btn, R.id.ll_speed_test_btn, R.id.ll_phone_speed_up_btn, R.id.ll_signal_plus_btn,
            R.id.rl_wechat_clean, R.id.rl_safety_detect, R.id.iv_draw_phone, R.id.iv_sign_in_entrance, R.id.iv_big_turntable})
    public void onViewClicked(View view) {
        // The cases that check the network ping first. When the ping fails they return before
        // navigating and before tracking, so those taps are not recorded.
        switch (view.getId()) {
            case R.id.tv_wifi_open_btn:
                WiFiUtils.getWifiManager().setWifiEnabled(true);
                break;
            // Hides the WiFi prompt without turning WiFi on. Features show only if location is on,
            // and the next updateNetworkViews call brings the prompt back while wifiEnabled is
            // still false.
            case R.id.tv_wifi_not_open_btn:
                mNoWiFiLayout.setVisibility(View.GONE);
                mFeatureLayout.setVisibility(locationEnabled ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_location_open_btn:
                WiFiUtils.openLocationSettings(getContext());
                break;
            // Mirrors the WiFi case: location stays off, and the prompt returns on the next
            // updateNetworkViews call.
            case R.id.tv_location_not_open_btn:
                mNoLocationLayout.setVisibility(View.GONE);
                mFeatureLayout.setVisibility(wifiEnabled ? View.VISIBLE : View.GONE);
                break;
            case R.id.view_redpacket1: {
                openRedpacket(1, false);
                break;
            }
            case R.id.view_redpacket2: {
                openRedpacket(2, false);
                break;
            }
            case R.id.view_redpacket3: {
                openRedpacket(3, false);
                break;
            }
            case R.id.ll_top_no_link_tip:
                WiFiPageNavigator.openWiFiSwitch(context);
                break;
            case R.id.tv_switch_wifi_btn:
            case R.id.ll_no_wifi_layout:
            case R.id.tv_wifi_name:
                WiFiPageNavigator.openWiFiSwitch(context);
                trackPageClick("切换线路");
                break;
            case R.id.ll_speed_test_btn:
                // Reachability is tested by a ping rather than by link state, so a WiFi connection
                // with no internet access still gets the toast.
                if (!NetworkUtils.isAvailableByPing()) {
                    Toast.makeText(getContext(), "请先连接到网络", Toast.LENGTH_SHORT).show();
                    return;
                }
                WiFiPageNavigator.openSpeedTest(context);
                trackPageClick("网速测试");
                break;
            case R.id.ll_phone_speed_up_btn:
                CleanFeatureLauncher.openPhoneAcceleration(getContext());
                trackPageClick("手机加速");
                break;
            case R.id.ll_signal_plus_btn: {
                if (!NetworkUtils.isAvailableByPing()) {
                    Toast.makeText(getContext(), "请先连接到网络", Toast.LENGTH_SHORT).show();
                    return;
                }
                // On mobile data a fixed label is passed. Otherwise the value is whatever
                // refreshWifiName last stored, which is null if it has never run with WiFi
                // connected.
                String wifiName = NetworkUtils.isMobileData() ? "移动网络" : this.wifiName;
                WiFiPageNavigator.openSignalPlus(context, wifiName);
                trackPageClick("信号加强");
                break;
            }
            case R.id.rl_wechat_clean:
                CleanFeatureLauncher.openWechatClean(context);
                trackPageClick("微信专清");
                break;
            case R.id.rl_safety_detect: {
                if (!NetworkUtils.isAvailableByPing()) {
                    Toast.makeText(getContext(), "请先连接WiFi", Toast.LENGTH_SHORT).show();
                    return;
                }
                String wifiName = NetworkUtils.isMobileData() ? "移动网络" : this.wifiName;
                WiFiPageNavigator.openSafetyDetect(context, wifiName);
                trackPageClick("安全检测");
                break;
            }
            case R.id.iv_draw_phone: {
                WebPageLauncher.open(context, "scenead_frontend_service/common?funid=106&appid=1", true, "");
                break;
            }
            case R.id.iv_sign_in_entrance: {
                // Opens the same route with the same enter value as onEnterDetectFinished, but
                // without the isFromWiFiDetect flag.
                ARouter.getInstance().build("/main/Dialog/SignInDialog")
                        .withString("enter", "自动弹出")
                        .navigation();
                break;
            }
            case R.id.iv_big_turntable: {
                SceneAdSdk.launch(getContext(), "{\"type\": \"wheel\", \"param\": {\"sa_page_enter\": \"福利页\"}}");
                break;
            }
            default:
                break;
        }
    }

    @Subscribe
    public void onEnterDetectFinished(WiFiDetectFinishedEvent event) {
        // Opens the sign-in dialog with isFromWiFiDetect set, which is the only difference from
        // the sign-in entrance tap.
        ARouter.getInstance().build("/main/Dialog/SignInDialog")
                .withString("enter", "自动弹出")
                .withBoolean("isFromWiFiDetect", true)
                .navigation();
    }

    /**
     * 按位置(1-3)打开对应的悬浮红包
     */
    private void openRedpacket(int slot, boolean isFromWiFiDetect) {
        // The redpacket id sent to the dialog comes from the slot's tag. Any other slot, such as
        // the 0 from openPendingRedpacket, does nothing.
        switch (slot) {
            case 1: {
                // The tag is read before isReady is checked. The coin id reaches the dialog only
                // when the view reports ready; otherwise a toast is shown instead.
                WiFiFloatRedpacketBean.FloatRedpacketInfo data = (WiFiFloatRedpacketBean.FloatRedpacketInfo) mRedpacketView1.getTag();
                if (mRedpacketView1.isReady()) {
                    openRedpacketDialog(data.getCoinId(), isFromWiFiDetect);
                } else {
                    ToastHelper.show(context, "红包还没准备好呢");
                }
                break;
            }
            case 2: {
                WiFiFloatRedpacketBean.FloatRedpacketInfo data = (WiFiFloatRedpacketBean.FloatRedpacketInfo) mRedpacketView2.getTag();
                if (mRedpacketView2.isReady()) {
                    openRedpacketDialog(data.getCoinId(), isFromWiFiDetect);
                } else {
                    ToastHelper.show(context, "红包还没准备好呢");
                }
                break;
            }
            case 3: {
                WiFiFloatRedpacketBean.FloatRedpacketInfo data = (WiFiFloatRedpacketBean.FloatRedpacketInfo) mRedpacketView3.getTag();
                if (mRedpacketView3.isReady()) {
                    openRedpacketDialog(data.getCoinId(), isFromWiFiDetect);
                } else {
                    ToastHelper.show(context, "红包还没准备好呢");
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Starts WiFiRedpacketDialog as an activity and passes the coin id and origin flag under the
     * keys coinId and isFromWiFiDetect.
     */
    private void openRedpacketDialog(int coinId, boolean isFromWiFiDetect) {
        Intent intent = new Intent();
        intent.setClass(context, WiFiRedpacketDialog.class);
        intent.putExtra("coinId", coinId);
        intent.putExtra("isFromWiFiDetect", isFromWiFiDetect);
        startActivity(intent);
    }

    private void registerDelayCallback() {
        // Each call starts a fresh measurement. It runs on every onResume and each time the page
        // becomes visible to the user.
        WiFiUtils.measureDelay((isAlive, time) -> onDelayMeasured(isAlive, time));
    }

    private void onDelayMeasured(boolean isAlive, int time) {
        // A dead result leaves the previous delay text as it is.
        if (!isAlive) {
            return;
        }
        // The text update is posted to the UI thread before it touches tvNetDelay.
        UiThreadHelper.post(() -> updateDelayText(time));
    }

    private void updateDelayText(int time) {
        // With signal enhancement on, the measured time is shown in green. Otherwise time plus 50
        // is shown in red, so a 30 ms measurement reads 80 ms.
        String delayText = SignalPlusActivity.isSignalEnhanced() ? String.format(Locale.CHINA, "延迟<font color='#00BD73'><big>%d</big>ms</font>", time) :
                String.format(Locale.CHINA, "延迟<font color='#FA2424'><big>%d</big>ms</font>", (time + 50));
        tvNetDelay.setText(Html.fromHtml(delayText));
    }

    /**
     * The feature layout is visible only when both flags are true. WiFi off hides it whatever the
     * location state is, and WiFi on shows it only when location is also on.
     */
    private void updateNetworkViews() {
        mNoWiFiLayout.setVisibility(this.wifiEnabled ? View.GONE : View.VISIBLE);
        mNoLocationLayout.setVisibility(this.locationEnabled ? View.GONE : View.VISIBLE);

        if (!this.wifiEnabled) {
            mFeatureLayout.setVisibility(View.GONE);
        } else {
            mFeatureLayout.setVisibility(this.locationEnabled ? View.VISIBLE : View.GONE);
            // Only an ad that has already loaded is shown here. An ad still loading is handled by
            // its own listener.
            if (adWorker != null && adLoaded) {
                if (mFeatureLayout.getVisibility() == View.VISIBLE) {
                    adWorker.show();
                }
            }
        }

        // Every layout update also queues a name refresh to run 1.5 seconds later.
        scheduleWifiNameRefresh();
    }

    private void scheduleWifiNameRefresh() {
        // Calls are not merged, so several state changes in a row queue several refreshes. Each
        // refresh reads the current state when it runs.
        UiThreadHelper.postDelayed(() -> refreshWifiName(), 1500L);
    }

    private void refreshWifiName() {
        // The name shows only when WiFi is both on and connected. Otherwise the no-link tip
        // replaces it, and wifiName keeps its last value.
        if (wifiEnabled && NetworkUtils.isWifiConnected()) {
            tvWiFiName.setVisibility(View.VISIBLE);
            mTopNoLinkTipLayout.setVisibility(View.GONE);
            // Android exposes the SSID only when location is on and the permission is granted. In
            // every other case the generic label is stored instead.
            if (locationEnabled && PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                this.wifiName = WiFiUtils.getWifiName(context);
            } else {
                this.wifiName = "无线网络";
            }
            tvWiFiName.setText(wifiName);
        } else {
            tvWiFiName.setVisibility(View.GONE);
            mTopNoLinkTipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each of the three Lottie views loads its JSON and image folder from assets and loops without
     * end, restarting from the first frame on each cycle.
     */
    private void startAnimations() {
        speedTestView.setAnimation("anim/wifi_main/speed_test/data.json");
        speedTestView.setImageAssetsFolder("anim/wifi_main/speed_test/images");
        speedTestView.setRepeatMode(LottieDrawable.RESTART);
        speedTestView.setRepeatCount(LottieDrawable.INFINITE);
        speedTestView.playAnimation();

        signalPlusView.setAnimation("anim/wifi_main/signal_plus/data.json");
        signalPlusView.setImageAssetsFolder("anim/wifi_main/signal_plus/images");
        signalPlusView.setRepeatMode(LottieDrawable.RESTART);
        signalPlusView.setRepeatCount(LottieDrawable.INFINITE);
        signalPlusView.playAnimation();

        phoneSpeedUpView.setAnimation("anim/wifi_main/phone_speed_up/data.json");
        phoneSpeedUpView.setImageAssetsFolder("anim/wifi_main/phone_speed_up/images");
        phoneSpeedUpView.setRepeatMode(LottieDrawable.RESTART);
        phoneSpeedUpView.setRepeatCount(LottieDrawable.INFINITE);
        phoneSpeedUpView.playAnimation();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the visible case starts a delay measurement, so becoming hidden does not cancel a
        // measurement already in flight.
        this.userVisible = isVisibleToUser;

        if (userVisible) {
            registerDelayCallback();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            adWorker.destroy();
        }
        // The receiver registered in start is released here, in onDestroy rather than
        // onDestroyView.
        WiFiAndLocationReceiver.unregister(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered in onCreateView, so a view made anew registers again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume refreshes the delay and, after the usual 1.5 second wait, the network name.
        registerDelayCallback();
        scheduleWifiNameRefresh();

        // A red packet deferred by onSignInCloseEvent opens here with its saved flag. Both flags
        // are cleared afterward, so each deferral opens at most once.
        if (hasPendingRedpacket) {
            openPendingRedpacket(pendingFromWiFiDetect);
            hasPendingRedpacket = false;
            pendingFromWiFiDetect = false;
        }
    }

    @Override
    public void onWifiStateChanged(boolean enable) {
        // Each state callback stores the new value and then redraws all three layouts.
        this.wifiEnabled = enable;
        updateNetworkViews();
    }

    @Override
    public void onLocationStateChanged(boolean enable) {
        this.locationEnabled = enable;
        updateNetworkViews();
    }

    @Override
    public void onNetworkChanged() {
        // Network changes only refresh the name; the layouts stay as they are.
        scheduleWifiNameRefresh();
    }

    private void bindRedpackets(List<WiFiFloatRedpacketBean.FloatRedpacketInfo> infos) {
        // A null list is treated as empty. Slots fill in list order, slots past the list size get
        // null, and items beyond the third are ignored; for example, two items fill slots 1 and 2
        // and clear slot 3.
        int count = (infos != null) ? infos.size() : 0;
        if (0 == count) {
            mRedpacketView1.setData(null);
            mRedpacketView2.setData(null);
            mRedpacketView3.setData(null);
        } else if (1 == count) {
            mRedpacketView1.setData(infos.get(0));
            mRedpacketView2.setData(null);
            mRedpacketView3.setData(null);
        } else if (2 == count) {
            mRedpacketView1.setData(infos.get(0));
            mRedpacketView2.setData(infos.get(1));
            mRedpacketView3.setData(null);
        } else  {
            mRedpacketView1.setData(infos.get(0));
            mRedpacketView2.setData(infos.get(1));
            mRedpacketView3.setData(infos.get(2));
        }
    }

    @Override
    public void onWifiInfoLoaded(WiFiFloatRedpacketBean bean) {
        updateTreasure(bean.getWiFiTreasureCount(), bean.getTreasureCoin(), bean.getNextSignTimeMillis());
        // The slots are rebound from the bean's list, following the count rules in bindRedpackets.
        bindRedpackets(bean.getWiFiUserFloatCoinDtos());
    }

    @Override
    public void clearRedpackets() {
        // Has the same effect as bindRedpackets with an empty list.
        mRedpacketView1.setData(null);
        mRedpacketView2.setData(null);
        mRedpacketView3.setData(null);
    }

    @Subscribe
    public void onFloatRedpacketAward(FloatRedpacketAwardEvent event) {
        // After an award, the slots are rebuilt from a fresh presenter load.
        presenter.loadData();
    }

    @Subscribe
    public void onSignInCloseEvent(SignInResultCloseEvent event) {
        // A deferred close stores the request for onResume; otherwise the first filled slot opens
        // at once. Both paths mark the dialog as coming from WiFi detection.
        if (event.isDeferred()) {
            hasPendingRedpacket = true;
            pendingFromWiFiDetect = true;
        } else {
            openPendingRedpacket(true);
        }
    }

    private void openPendingRedpacket(boolean isFromWiFiDetect) {
        // The first slot with a tag is picked. If no slot has one, slot stays 0 and
        // openRedpacket ignores it.
        int slot = 0;
        if (null != mRedpacketView1.getTag()) {
            slot = 1;
        } else if (null != mRedpacketView2.getTag()) {
            slot = 2;
        } else if (null != mRedpacketView3.getTag()) {
            slot = 3;
        }
        openRedpacket(slot, isFromWiFiDetect);
    }

    private void updateTreasure(int openCount, int coin, long ms) {
    }
}
