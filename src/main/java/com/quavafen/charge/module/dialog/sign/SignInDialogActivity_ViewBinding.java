/*
 * ButterKnife binding for SignInDialogActivity. The constructor looks up each required view in
 * source and casts it into the target's field. The close, normal-sign, advance-sign and more
 * buttons also get a debouncing listener that forwards to the single onViewClicked. Those four
 * views are kept so that unbind can detach their listeners; unbind also nulls every bound field
 * and may run only once. A missing id or a wrong view type makes the lookup throw, and the message
 * names the field.
 */
package com.quavafen.charge.module.dialog.sign;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.charge.R;

/**
 * Wires the sign dialog's ButterKnife fields and click handlers to its window's views.
 */
public class SignInDialogActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private SignInDialogActivity target;

  private View closeView;

  private View normalSignView;

  private View advanceSignView;

  private View moreView;

  @UiThread
  public SignInDialogActivity_ViewBinding(final SignInDialogActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same View both fills the field and receives the
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_dialog_close_btn, "field 'ivDialogClose' and method 'onViewClicked'");
    target.ivDialogClose = Utils.castView(view, R.id.iv_dialog_close_btn, "field 'ivDialogClose'", ImageView.class);
    closeView = view;
    // The debouncing listener ignores a click that arrives right after another handled one, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normal_sign, "field 'mTvNormalSignBtn' and method 'onViewClicked'");
    target.mTvNormalSignBtn = Utils.castView(view, R.id.tv_normal_sign, "field 'mTvNormalSignBtn'", TextView.class);
    normalSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advance_sign_btn, "field 'mTvAdvanceSignBtn' and method 'onViewClicked'");
    target.mTvAdvanceSignBtn = Utils.castView(view, R.id.tv_advance_sign_btn, "field 'mTvAdvanceSignBtn'", TextView.class);
    advanceSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and unbind only has to null
    // their fields.
    target.mTvAdvanceSignTip = Utils.findRequiredViewAsType(source, R.id.tv_advance_sign_tip, "field 'mTvAdvanceSignTip'", TextView.class);
    target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", SignView.class);
    target.mFlAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_sign_award_ad_layout, "field 'mFlAdLayout'", FrameLayout.class);
    target.tvTodayRemain = Utils.findRequiredViewAsType(source, R.id.tv_today_remain, "field 'tvTodayRemain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_btn, "field 'tvMoreBtn' and method 'onViewClicked'");
    target.tvMoreBtn = Utils.castView(view, R.id.tv_more_btn, "field 'tvMoreBtn'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlDoubleBtn = Utils.findRequiredViewAsType(source, R.id.rl_sign_award_double_btn, "field 'mRlDoubleBtn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInDialogActivity target = this.target;
    // Clearing target first makes a second unbind fail here, before it touches any field or view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDialogClose = null;
    target.mTvNormalSignBtn = null;
    target.mTvAdvanceSignBtn = null;
    target.mTvAdvanceSignTip = null;
    target.signView = null;
    target.mFlAdLayout = null;
    target.tvTodayRemain = null;
    target.tvMoreBtn = null;
    target.mRlDoubleBtn = null;

    // The listeners capture target, so removing them stops these views from keeping the activity
    // reachable after unbind.
    closeView.setOnClickListener(null);
    closeView = null;
    normalSignView.setOnClickListener(null);
    normalSignView = null;
    advanceSignView.setOnClickListener(null);
    advanceSignView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
