/*
 * Binds ReviewEnvoyWiFiSafeFragment's annotated view fields to views found under a source view, in
 * ButterKnife's generated form. It routes clicks on seven views to the fragment's onViewClicked.
 * The constructor looks up each id with findRequiredView, which throws when an id is absent, so
 * the layout must contain all of them. Each clickable view is kept in its own field so that unbind
 * can remove its listener. unbind then clears every reference and permits only one call.
 */
package com.quavafen.charge.module.reviewPage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.charge.R;

public class ReviewEnvoyWiFiSafeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings have been cleared.
   */
  private ReviewEnvoyWiFiSafeFragment target;

  /**
   * This field and the six below hold the clickable views only so that unbind can detach their
   * listeners.
   */
  private View signalPlusView;

  private View safeView;

  private View speedView;

  private View wechatCleanView;

  private View freeView;

  private View switchLineView;

  private View testSpeedView;

  @UiThread
  public ReviewEnvoyWiFiSafeFragment_ViewBinding(final ReviewEnvoyWiFiSafeFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_signal_plus, "field 'img_signal_plus' and method 'onViewClicked'");
    target.img_signal_plus = Utils.castView(view, R.id.img_signal_plus, "field 'img_signal_plus'", ImageView.class);
    signalPlusView = view;
    // ButterKnife's debouncing listener ignores a click that follows too closely after another,
    // and the listener captures target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_safe, "field 'img_safe' and method 'onViewClicked'");
    target.img_safe = Utils.castView(view, R.id.img_safe, "field 'img_safe'", ImageView.class);
    safeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_speed, "field 'img_speed' and method 'onViewClicked'");
    target.img_speed = Utils.castView(view, R.id.img_speed, "field 'img_speed'", ImageView.class);
    speedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat_clean, "field 'imgWechatClean' and method 'onViewClicked'");
    target.imgWechatClean = Utils.castView(view, R.id.img_wechat_clean, "field 'imgWechatClean'", ImageView.class);
    wechatCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_free, "field 'img_free' and method 'onViewClicked'");
    target.img_free = Utils.castView(view, R.id.img_free, "field 'img_free'", ImageView.class);
    freeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_switch_line, "field 'rl_switch_line' and method 'onViewClicked'");
    target.rl_switch_line = Utils.castView(view, R.id.rl_switch_line, "field 'rl_switch_line'", RelativeLayout.class);
    switchLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name view is bound as a field only; it gets no click listener.
    target.tvWiFiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWiFiName'", TextView.class);
    // img_test_speed has no field in the fragment, so only its click listener is set, and the
    // error message names only the method.
    view = Utils.findRequiredView(source, R.id.img_test_speed, "method 'onViewClicked'");
    testSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewEnvoyWiFiSafeFragment target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment holding no views after unbind.
    target.img_signal_plus = null;
    target.img_safe = null;
    target.img_speed = null;
    target.imgWechatClean = null;
    target.img_free = null;
    target.rl_switch_line = null;
    target.tvWiFiName = null;

    // Removing each listener drops the anonymous class that references the fragment; the view
    // fields are then nulled too.
    signalPlusView.setOnClickListener(null);
    signalPlusView = null;
    safeView.setOnClickListener(null);
    safeView = null;
    speedView.setOnClickListener(null);
    speedView = null;
    wechatCleanView.setOnClickListener(null);
    wechatCleanView = null;
    freeView.setOnClickListener(null);
    freeView = null;
    switchLineView.setOnClickListener(null);
    switchLineView = null;
    testSpeedView.setOnClickListener(null);
    testSpeedView = null;
  }
}
