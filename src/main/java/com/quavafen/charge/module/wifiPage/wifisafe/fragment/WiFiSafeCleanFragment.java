/*
 * A fragment that shows memory usage and a set of cleanup entry points, with a rotating vortex
 * image and a wave view as decoration. onCreateView inflates the layout, binds views with
 * ButterKnife, fills the memory text, hides the app-manage entry when AppManageChecker says so,
 * and starts the animations. The taps bound through @OnClick arrive at onViewClicked, which hands
 * each one to a CleanFeatureLauncher method chosen by view id.
 */
package com.quavafen.charge.module.wifiPage.wifisafe.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavafen.charge.R;
import com.quavafen.charge.module.reviewPage.utils.MemoryUtils;
import com.quavafen.charge.module.wifiPage.customview.CleanWaveView;
import com.quavafen.stepaward.business.fragment.BaseFragment;

import java.util.Locale;

import unnamed.AppManageChecker;
import unnamed.CleanFeatureLauncher;

public class WiFiSafeCleanFragment extends BaseFragment {

    @BindView(R.id.iv_top_vortex)
    ImageView ivVortexTop;

    @BindView(R.id.view_wave)
    CleanWaveView waveView;

    @BindView(R.id.tv_memory_using)
    TextView tvMemoryUsing;

    @BindView(R.id.tv_app_manage)
    TextView tvAppManage;


    /**
     * Taken from the inflater in onCreateView and used for the AppManageChecker checks. The other
     * calls in this class use getContext() instead.
     */
    private Context context;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.context = inflater.getContext();
        rootView = inflater.inflate(R.layout.fragment_wifi_safe_clean, container, false);
        // Binding has to happen before updateMemoryInfo and startAnimations, because both read
        // fields that ButterKnife fills in.
        ButterKnife.bind(this, rootView);
        updateMemoryInfo();
        startAnimations();
        return rootView;
    }

    private void updateMemoryInfo() {
        if (tvMemoryUsing != null) {
            String used = MemoryUtils.getMemorySize(getContext(), MemoryUtils.TYPE_USED);
            String total = MemoryUtils.getMemorySize(getContext(), MemoryUtils.TYPE_TOTAL);
            // Locale.CHINA is fixed, so the layout of the text does not follow the device locale.
            // The used size fills the first %s and the total size the second, each as the string
            // MemoryUtils returns.
            tvMemoryUsing.setText(String.format(Locale.CHINA, "内存已使用%s / %s", used, total));
        }

        if (AppManageChecker.shouldHide(context)) {
            // INVISIBLE hides the entry but keeps its space in the layout, so the entries around
            // it do not shift.
            tvAppManage.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public boolean onBackPressed() {
        // Always returns false, whatever the fragment's state.
        return false;
    }

    @Override
    public void initData() {}

    @OnClick({
            R.id.tv_app_manage,
            R.id.tv_one_key_clean,
            R.id.tv_wechat_clean,
            R.id.tv_junk_clean,
            R.id.tv_phone_acceleration,
            R.id.tv_power_saving,
            R.id.tv_cpu_cool_down
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_app_manage:
                // Repeats the hide check, so that a tap never opens app management while the entry
                // is meant to be hidden.
                if (AppManageChecker.shouldHide(context)) {
                    return;
                }
                CleanFeatureLauncher.openAppManage(getContext());
                break;
            // One-key clean and junk clean fall through to the same call, both passing true.
            case R.id.tv_one_key_clean:
            case R.id.tv_junk_clean:
                CleanFeatureLauncher.openJunkClean(getContext(), true);
                break;
            case R.id.tv_wechat_clean:
                CleanFeatureLauncher.openWechatClean(getContext());
                break;
            case R.id.tv_phone_acceleration:
                CleanFeatureLauncher.openPhoneAcceleration(getContext());
                break;
            case R.id.tv_power_saving:
                CleanFeatureLauncher.openPowerSaving(getContext());
                break;
            case R.id.tv_cpu_cool_down:
                CleanFeatureLauncher.openCpuCoolDown(getContext());
                break;
            default:
                break;
        }
    }

    private void startAnimations() {
        if (ivVortexTop != null) {
            // The pivot is the centre of the image, at half its own width and height.
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // One full turn takes 5000 ms, and the linear interpolator keeps the speed at 72
            // degrees per second. RESTART with INFINITE loops from 0 degrees with no end.
            rotateAnimation.setDuration(5000);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatMode(Animation.RESTART);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            ivVortexTop.startAnimation(rotateAnimation);
        }

        // Passes 10000 to the wave view's setDuration, independent of the vortex rotation.
        waveView.setDuration(10000);
    }
}
