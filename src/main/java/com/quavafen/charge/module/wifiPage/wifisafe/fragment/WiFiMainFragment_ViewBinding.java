/*
 * Looks up the fragment's layout views by id, stores fourteen of them in the fragment's fields,
 * and attaches a click listener to eighteen views. Every one of those listeners forwards to the
 * fragment's single onViewClicked method, which receives the clicked view. The constructor must
 * run on the UI thread once the layout is inflated, and it fails at once if any listed id is
 * missing or has the wrong type. unbind reverses the work: it clears the fragment's fields,
 * removes every listener and drops the held views. It may be called only once per binding.
 */
package com.quavafen.charge.module.wifiPage.wifisafe.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.charge.R;
import com.quavafen.charge.module.wifiPage.customview.WiFiFloatRedpacketView;

/**
 * One instance serves one fragment's view hierarchy, and the binder keeps no state beyond the
 * fragment reference and the listener-holding views below.
 */
public class WiFiMainFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound; unbind sets this to null, so a null here means the bindings have
     * already been cleared.
     */
    private WiFiMainFragment target;

    /**
     * The eighteen views that carry click listeners are held here so unbind can detach them. Five
     * of them (the top tip, the WiFi name and the three red packet views) are also stored in
     * fragment fields. The others are kept only here.
     */
    private View topNoLinkTipView;
    private View wifiNameView;
    private View redpacketView1;
    private View redpacketView2;
    private View redpacketView3;
    private View speedTestBtn;
    private View signalPlusBtn;
    private View phoneSpeedUpBtn;
    private View safetyDetectView;
    private View wechatCleanView;
    private View locationOpenBtn;
    private View locationNotOpenBtn;
    private View wifiOpenBtn;
    private View wifiNotOpenBtn;
    private View switchWifiBtn;
    private View drawPhoneView;
    private View bigTurntableView;
    private View signInEntranceView;

    /**
     * The source view must contain every id used below. A missing id makes findRequiredView throw
     * IllegalStateException, with the quoted description naming the field or method that needed
     * it.
     */
    @UiThread
    public WiFiMainFragment_ViewBinding(final WiFiMainFragment target, View source) {
        this.target = target;

        // A scratch variable reused for each clickable view, because the listener setup needs the
        // plain View before and after the typed cast.
        View view;
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mAdContainer'", FrameLayout.class);
        target.mFeatureLayout = Utils.findRequiredViewAsType(source, R.id.ll_wifi_main_feature, "field 'mFeatureLayout'", LinearLayout.class);
        // The description mentions both the field and the method because this one view is injected
        // into a field and also used as a click target, so an error message can point at either.
        view = Utils.findRequiredView(source, R.id.ll_top_no_link_tip, "field 'mTopNoLinkTipLayout' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout and throws with the field name if
        // it is not. The same view is then kept in topNoLinkTipView so its listener can be removed
        // later.
        target.mTopNoLinkTipLayout = Utils.castView(view, R.id.ll_top_no_link_tip, "field 'mTopNoLinkTipLayout'", LinearLayout.class);
        topNoLinkTipView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before doClick runs. Since every
        // listener calls the same onViewClicked(v), the fragment has to tell the views apart by
        // v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mNoWiFiLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi_layout, "field 'mNoWiFiLayout'", LinearLayout.class);
        target.mNoLocationLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_location_layout, "field 'mNoLocationLayout'", LinearLayout.class);
        target.tvNetDelay = Utils.findRequiredViewAsType(source, R.id.tv_net_delay, "field 'tvNetDelay'", TextView.class);
        target.tvTrash = Utils.findRequiredViewAsType(source, R.id.tv_trash, "field 'tvTrash'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wifi_name, "field 'tvWiFiName' and method 'onViewClicked'");
        target.tvWiFiName = Utils.castView(view, R.id.tv_wifi_name, "field 'tvWiFiName'", TextView.class);
        wifiNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three animation views are bound without listeners. Taps for those features are
        // taken by the separate ll_*_btn containers bound further down.
        target.speedTestView = Utils.findRequiredViewAsType(source, R.id.view_speed_test, "field 'speedTestView'", LottieAnimationView.class);
        target.signalPlusView = Utils.findRequiredViewAsType(source, R.id.view_signal_plus, "field 'signalPlusView'", LottieAnimationView.class);
        target.phoneSpeedUpView = Utils.findRequiredViewAsType(source, R.id.view_phone_speed_up, "field 'phoneSpeedUpView'", LottieAnimationView.class);
        // The three red packet views follow the same find, cast, keep and listen pattern as the
        // top tip. They are typed as WiFiFloatRedpacketView, so a layout using another class for
        // these ids fails at the cast.
        view = Utils.findRequiredView(source, R.id.view_redpacket1, "field 'mRedpacketView1' and method 'onViewClicked'");
        target.mRedpacketView1 = Utils.castView(view, R.id.view_redpacket1, "field 'mRedpacketView1'", WiFiFloatRedpacketView.class);
        redpacketView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_redpacket2, "field 'mRedpacketView2' and method 'onViewClicked'");
        target.mRedpacketView2 = Utils.castView(view, R.id.view_redpacket2, "field 'mRedpacketView2'", WiFiFloatRedpacketView.class);
        redpacketView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_redpacket3, "field 'mRedpacketView3' and method 'onViewClicked'");
        target.mRedpacketView3 = Utils.castView(view, R.id.view_redpacket3, "field 'mRedpacketView3'", WiFiFloatRedpacketView.class);
        redpacketView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, views are bound only for clicks. Their descriptions name just the method,
        // and nothing is written into the fragment.
        view = Utils.findRequiredView(source, R.id.ll_speed_test_btn, "method 'onViewClicked'");
        speedTestBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_signal_plus_btn, "method 'onViewClicked'");
        signalPlusBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone_speed_up_btn, "method 'onViewClicked'");
        phoneSpeedUpBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_safety_detect, "method 'onViewClicked'");
        safetyDetectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wechat_clean, "method 'onViewClicked'");
        wechatCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location_open_btn, "method 'onViewClicked'");
        locationOpenBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location_not_open_btn, "method 'onViewClicked'");
        locationNotOpenBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wifi_open_btn, "method 'onViewClicked'");
        wifiOpenBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wifi_not_open_btn, "method 'onViewClicked'");
        wifiNotOpenBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_switch_wifi_btn, "method 'onViewClicked'");
        switchWifiBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_draw_phone, "method 'onViewClicked'");
        drawPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_big_turntable, "method 'onViewClicked'");
        bigTurntableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last of the eighteen listeners. Adding another clickable id means adding a
        // field, a block like this one and a matching detach step in unbind.
        view = Utils.findRequiredView(source, R.id.iv_sign_in_entrance, "method 'onViewClicked'");
        signInEntranceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Annotated CallSuper, so any subclass that overrides unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        WiFiMainFragment target = this.target;
        // A second call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views so that the guard above trips on any later call.
        // The local copy keeps the fragment available for the rest of this method.
        this.target = null;

        // Only the fourteen fields set in the constructor are cleared. Click-only views were never
        // stored on the fragment.
        target.mAdContainer = null;
        target.mFeatureLayout = null;
        target.mTopNoLinkTipLayout = null;
        target.mNoWiFiLayout = null;
        target.mNoLocationLayout = null;
        target.tvNetDelay = null;
        target.tvTrash = null;
        target.tvWiFiName = null;
        target.speedTestView = null;
        target.signalPlusView = null;
        target.phoneSpeedUpView = null;
        target.mRedpacketView1 = null;
        target.mRedpacketView2 = null;
        target.mRedpacketView3 = null;

        // Each anonymous listener captures the final target parameter. Removing the listeners
        // stops the views from keeping the fragment reachable after unbind.
        topNoLinkTipView.setOnClickListener(null);
        topNoLinkTipView = null;
        wifiNameView.setOnClickListener(null);
        wifiNameView = null;
        redpacketView1.setOnClickListener(null);
        redpacketView1 = null;
        redpacketView2.setOnClickListener(null);
        redpacketView2 = null;
        redpacketView3.setOnClickListener(null);
        redpacketView3 = null;
        speedTestBtn.setOnClickListener(null);
        speedTestBtn = null;
        signalPlusBtn.setOnClickListener(null);
        signalPlusBtn = null;
        phoneSpeedUpBtn.setOnClickListener(null);
        phoneSpeedUpBtn = null;
        safetyDetectView.setOnClickListener(null);
        safetyDetectView = null;
        wechatCleanView.setOnClickListener(null);
        wechatCleanView = null;
        locationOpenBtn.setOnClickListener(null);
        locationOpenBtn = null;
        locationNotOpenBtn.setOnClickListener(null);
        locationNotOpenBtn = null;
        wifiOpenBtn.setOnClickListener(null);
        wifiOpenBtn = null;
        wifiNotOpenBtn.setOnClickListener(null);
        wifiNotOpenBtn = null;
        switchWifiBtn.setOnClickListener(null);
        switchWifiBtn = null;
        drawPhoneView.setOnClickListener(null);
        drawPhoneView = null;
        bigTurntableView.setOnClickListener(null);
        bigTurntableView = null;
        signInEntranceView.setOnClickListener(null);
        signInEntranceView = null;
    }
}
