/*
 * Binds the clean fragment's views and click handlers: four fragment fields are filled by id, and
 * seven views get click listeners that all forward to onViewClicked. The seven clickable ids match
 * the fragment's @OnClick list. A missing or wrongly typed id throws during construction. unbind
 * clears the fields, removes the listeners and marks the binding as used, so a second call throws.
 */
package com.quavafen.charge.module.wifiPage.wifisafe.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.charge.R;
import com.quavafen.charge.module.wifiPage.customview.CleanWaveView;

public class WiFiSafeCleanFragment_ViewBinding implements Unbinder {

    /**
     * Set to null in unbind, which is how a repeated unbind call is detected.
     */
    private WiFiSafeCleanFragment target;

    /**
     * These are kept only so unbind can remove their listeners. Of the seven, only tvAppManage is
     * also stored in a fragment field.
     */
    private View tvAppManageView;
    private View oneKeyCleanView;
    private View phoneAccelerationView;
    private View junkCleanView;
    private View wechatCleanView;
    private View cpuCoolDownView;
    private View powerSavingView;

    @UiThread
    public WiFiSafeCleanFragment_ViewBinding(final WiFiSafeCleanFragment target, View source) {
        this.target = target;

        target.ivVortexTop = Utils.findRequiredViewAsType(source, R.id.iv_top_vortex, "field 'ivVortexTop'", ImageView.class);
        target.waveView = Utils.findRequiredViewAsType(source, R.id.view_wave, "field 'waveView'", CleanWaveView.class);
        target.tvMemoryUsing = Utils.findRequiredViewAsType(source, R.id.tv_memory_using, "field 'tvMemoryUsing'", TextView.class);
        // The app-manage text is both a bound field and a click target, so it is found once, cast
        // to TextView for the field and kept as a plain View for listener removal.
        View tvAppManageView = Utils.findRequiredView(source, R.id.tv_app_manage, "field 'tvAppManage' and method 'onViewClicked'");
        target.tvAppManage = Utils.castView(tvAppManageView, R.id.tv_app_manage, "field 'tvAppManage'", TextView.class);
        // The local variable has the same name as the field, so this. is needed for the store to
        // reach the field.
        this.tvAppManageView = tvAppManageView;
        tvAppManageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The remaining six views are bound for clicks only. The fragment tells them apart in
        // onViewClicked by view id.
        View oneKeyCleanView = Utils.findRequiredView(source, R.id.tv_one_key_clean, "method 'onViewClicked'");
        this.oneKeyCleanView = oneKeyCleanView;
        oneKeyCleanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View phoneAccelerationView = Utils.findRequiredView(source, R.id.tv_phone_acceleration, "method 'onViewClicked'");
        this.phoneAccelerationView = phoneAccelerationView;
        phoneAccelerationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View junkCleanView = Utils.findRequiredView(source, R.id.tv_junk_clean, "method 'onViewClicked'");
        this.junkCleanView = junkCleanView;
        junkCleanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View wechatCleanView = Utils.findRequiredView(source, R.id.tv_wechat_clean, "method 'onViewClicked'");
        this.wechatCleanView = wechatCleanView;
        wechatCleanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View cpuCoolDownView = Utils.findRequiredView(source, R.id.tv_cpu_cool_down, "method 'onViewClicked'");
        this.cpuCoolDownView = cpuCoolDownView;
        cpuCoolDownView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View powerSavingView = Utils.findRequiredView(source, R.id.tv_power_saving, "method 'onViewClicked'");
        this.powerSavingView = powerSavingView;
        powerSavingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WiFiSafeCleanFragment target = this.target;
        // A second call to unbind fails here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the released views be collected even if the fragment itself
        // stays alive.
        target.ivVortexTop = null;
        target.waveView = null;
        target.tvMemoryUsing = null;
        target.tvAppManage = null;
        // The listeners capture target, so they are removed to break the link from each view back
        // to the fragment.
        tvAppManageView.setOnClickListener(null);
        tvAppManageView = null;
        oneKeyCleanView.setOnClickListener(null);
        oneKeyCleanView = null;
        phoneAccelerationView.setOnClickListener(null);
        phoneAccelerationView = null;
        junkCleanView.setOnClickListener(null);
        junkCleanView = null;
        wechatCleanView.setOnClickListener(null);
        wechatCleanView = null;
        cpuCoolDownView.setOnClickListener(null);
        cpuCoolDownView = null;
        powerSavingView.setOnClickListener(null);
        powerSavingView = null;
    }
}
