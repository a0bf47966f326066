/*
 * Drives a WiFi tool page that shows the current network name and tiles for signal boost, safety
 * detection, speed test, phone acceleration, WeChat cleaning, a web page and line switching. WiFi
 * radio state is read in lazyLoad and onResume, and it is kept current by WiFiAndLocationReceiver
 * callbacks; the receiver is registered in lazyLoad and unregistered in onDestroy. The SSID is
 * refreshed in setupViews, one second after each resume, and on WiFi or network changes.
 * onViewClicked gates the WiFi tiles on wifiEnabled and, for two of them, on currentSsid. Location
 * permission is requested from onViewCreated only when a visible hint was already stored.
 */
package com.quavafen.charge.module.reviewPage.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.quavafen.charge.R;
import com.quavafen.charge.module.reviewPage.utils.WeChatCleanUtils;
import com.quavafen.charge.module.wifiPage.reviewPage.activity.ReviewWiFiLineSwitchActivity;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.xmiles.wifilibrary.receiver.WiFiAndLocationReceiver;

import unnamed.CleanFeatureLauncher;
import unnamed.UiThreadHelper;
import unnamed.WebPageLauncher;
import unnamed.WiFiPageNavigator;
import unnamed.WiFiUtils;

public class ReviewEnvoyWiFiSafeFragment extends BaseFragment implements WiFiAndLocationReceiver.Listener {

    @BindView(R.id.img_signal_plus)
    ImageView img_signal_plus;
    @BindView(R.id.img_safe)
    ImageView img_safe;
    @BindView(R.id.img_speed)
    ImageView img_speed;
    @BindView(R.id.img_wechat_clean)
    ImageView imgWechatClean;
    @BindView(R.id.img_free)
    ImageView img_free;
    @BindView(R.id.rl_switch_line)
    RelativeLayout rl_switch_line;
    @BindView(R.id.tv_wifi_name)
    TextView tvWiFiName;

    /**
     * Taken from the inflater in onCreateView and reused for the clicks, receiver registration and
     * unregistration; it is null before onCreateView.
     */
    private Context context;

    /**
     * Tracks whether the WiFi radio is on, not whether a network is connected; the signal, safety
     * and speed test clicks are gated on it, the signal and safety clicks also on currentSsid.
     */
    private boolean wifiEnabled;
    private boolean locationEnabled;
    /**
     * The last hint passed to setUserVisibleHint; only onViewCreated reads it, so a hint that
     * arrives after the view exists does not trigger the permission request.
     */
    private boolean userVisible;

    /**
     * Null whenever WiFi is not connected, which blocks the signal and safety tiles.
     */
    private String currentSsid;     // WiFi名称

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Context has to be set before setupViews, because updateWechatCleanIcon passes it to
        // WeChatCleanUtils.
        context = inflater.getContext();
        View view = inflater.inflate(R.layout.fragment_wifi_safe_review_main_envoy, container, false);
        // Binding has to precede setupViews, which writes to tvWiFiName, imgWechatClean and
        // img_speed.
        ButterKnife.bind(this, view);
        markViewCreated();
        setupViews();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (userVisible) {
            requestLocationPermission();
        }
    }

    @Override
    public void lazyLoad() {
        // The radio state is read once before registering, so the click gates are correct before
        // the first receiver callback.
        updateWifiState();
        WiFiAndLocationReceiver.register(context, this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    /**
     * 申请位置权限
     */
    private void requestLocationPermission() {
        // If fine location is already granted, only the provider state is read; otherwise the
        // location permission group is requested by its string name.
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionUtils.permission("android.permission-group.LOCATION")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // On grant the toast asks the user to turn on location, then the
                            // provider state is read.
                            Toast.makeText(getContext(), "请打开定位功能以便获取WiFi信息", Toast.LENGTH_SHORT).show();
                            updateLocationState();
                        }

                        @Override
                        public void onDenied() {
                            Toast.makeText(getContext(), "请授予定位权限，并开启定位以使用功能", Toast.LENGTH_SHORT).show();

                        }
                    })
                    .request();
        } else {
            updateLocationState();
        }
    }

    /**
     * 更新位置信息开关状态
     */
    private void updateLocationState() {
        // This checks the network location provider only, not GPS.
        locationEnabled = WiFiUtils.getLocationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void setupViews() {
        updateWifiName();
        tvWiFiName.setSelected(true);
        updateWechatCleanIcon();
    }

    /**
     * 更新微信清理icon
     */
    private void updateWechatCleanIcon() {
        // When WeChat clean is unavailable the tile is hidden; if useWechatCleanAsSpeedUp also
        // holds, the speed tile shows the WeChat clean icon. The img_speed click checks the same
        // pair, so the action matches the icon.
        if (!WeChatCleanUtils.isWechatCleanAvailable(context)) {
            imgWechatClean.setVisibility(View.GONE);
            if (WeChatCleanUtils.useWechatCleanAsSpeedUp(context)) {
                img_speed.setImageResource(R.drawable.review_wechat_clean);
            }
        }
    }

    @OnClick({R.id.img_signal_plus, R.id.img_speed, R.id.img_wechat_clean,R.id.img_safe,
            R.id.img_free, R.id.rl_switch_line, R.id.img_test_speed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_free:
                WebPageLauncher.open(context, "huyi_frontend_service/common?funid=118&appid=1", true, "");
                break;
            case R.id.img_signal_plus:
                // Both conditions are needed: for example, with the radio on but no network
                // joined, currentSsid is null and the toast is shown.
                if (!wifiEnabled || currentSsid == null) {
                    Toast.makeText(getContext(), "请先连接WiFi", Toast.LENGTH_SHORT).show();
                    return;
                }
                WiFiPageNavigator.openSignalPlus(context, currentSsid);
                break;
            case R.id.img_safe:
                if (!wifiEnabled || currentSsid == null) {
                    Toast.makeText(getContext(), "请先连接WiFi", Toast.LENGTH_SHORT).show();
                    return;
                }
                WiFiPageNavigator.openSafetyDetect(context, currentSsid);
                break;
            case R.id.img_speed:
                if (!WeChatCleanUtils.isWechatCleanAvailable(context) && WeChatCleanUtils.useWechatCleanAsSpeedUp(context)) {
                    CleanFeatureLauncher.openWechatClean(context);
                } else {
                    CleanFeatureLauncher.openPhoneAcceleration(getContext());
                }
                break;
            case R.id.img_wechat_clean:
                CleanFeatureLauncher.openWechatClean(context);
                break;
            case R.id.rl_switch_line:
                startActivity(new Intent(getContext(), ReviewWiFiLineSwitchActivity.class));
                break;
            case R.id.img_test_speed:
                // The speed test needs only the radio to be on, not a known SSID.
                if (!wifiEnabled) {
                    Toast.makeText(getContext(), "请先连接WiFi", Toast.LENGTH_SHORT).show();
                    return;
                }
                WiFiPageNavigator.openSpeedTest(context);
                break;
            case R.id.tv_location_open_btn:
                WiFiUtils.openLocationSettings(getContext());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The radio state is refreshed at once; the name refresh runs through UiThreadHelper 1000
        // ms later.
        updateWifiState();
        UiThreadHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateWifiName();
            }
        }, 1000);
    }

    /**
     * 更新WiFi名称
     */
    private void updateWifiName() {
        // If the name is unchanged the view is left alone; when currentSsid is null this check
        // falls through to the connectivity test.
        if (currentSsid != null && currentSsid.equals(WiFiUtils.getWifiName(context))) return;
        // Connectivity decides the branch: if not connected, the SSID is cleared and the
        // placeholder text "请连接WiFi" is shown.
        if (NetworkUtils.isWifiConnected()) {
            currentSsid = WiFiUtils.getWifiName(context);
            tvWiFiName.setText(currentSsid);
        } else {
            currentSsid = null;
            tvWiFiName.setText("请连接WiFi");
        }
    }

    /**
     * 更新WiFi开关状态
     */
    private void updateWifiState() {
        // This is only whether the radio is enabled; it does not mean a network is joined.
        wifiEnabled = WiFiUtils.getWifiManager().isWifiEnabled();
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public void onWifiStateChanged(boolean isWifiEnabled) {
        // The pushed value replaces the one polled in lazyLoad or onResume, and the name is
        // re-read because connectivity may have changed with it.
        this.wifiEnabled = isWifiEnabled;
        updateWifiName();
    }

    @Override
    public void onLocationStateChanged(boolean isLocationEnabled) {
        this.locationEnabled = isLocationEnabled;
    }

    @Override
    public void onNetworkChanged() {
        updateWifiName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters with the same context passed at registration; this happens in onDestroy, so
        // the receiver stays registered while only the view is torn down.
        WiFiAndLocationReceiver.unregister(context);
    }
}
