/*
 * ButterKnife binding for SignInResultDialogActivity. The constructor finds and casts each
 * required view into the target's fields. The double, give-up and more buttons also get a
 * debouncing listener that calls onViewClicked. unbind clears those fields and the three listeners
 * exactly once; a second call throws. A layout that lacks an id, or holds a different view type
 * for it, throws during construction with the field named in the message.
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
import com.xmiles.sceneadsdk.view.ticker.TickerView;

/**
 * Wires the result dialog's ButterKnife fields and click handlers to its window's views.
 */
public class SignInResultDialogActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the bound flag: it is set in the constructor and cleared first in unbind.
   */
  private SignInResultDialogActivity target;

  private View doubleView;

  private View giveUpView;

  private View moreView;

  @UiThread
  public SignInResultDialogActivity_ViewBinding(final SignInResultDialogActivity target, View source) {
    this.target = target;

    View view;
    // Cast to the ad SDK's TickerView, so the layout must use that class for this id.
    target.tvRewardCoin = Utils.findRequiredViewAsType(source, R.id.tv_reward_coin, "field 'tvRewardCoin'", TickerView.class);
    target.tvMultiple = Utils.findRequiredViewAsType(source, R.id.tv_multiple, "field 'tvMultiple'", TextView.class);
    target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", SignView.class);
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_double_btn, "field 'mTvSignDoubleBtn' and method 'onViewClicked'");
    target.mTvSignDoubleBtn = Utils.castView(view, R.id.tv_double_btn, "field 'mTvSignDoubleBtn'", TextView.class);
    doubleView = view;
    // The debounce drops a click that follows right after another, so a double tap on the double
    // button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_give_up, "field 'tvGiveUp' and method 'onViewClicked'");
    target.tvGiveUp = Utils.castView(view, R.id.tv_give_up, "field 'tvGiveUp'", TextView.class);
    giveUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_btn, "field 'tvMoreBtn' and method 'onViewClicked'");
    target.tvMoreBtn = Utils.castView(view, R.id.tv_more_btn, "field 'tvMoreBtn'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ad container and the double button's wrapper are bound without listeners.
    target.mFlAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_sign_award_ad_layout, "field 'mFlAdLayout'", FrameLayout.class);
    target.mRlDoubleBtn = Utils.findRequiredViewAsType(source, R.id.rl_sign_award_double_btn, "field 'mRlDoubleBtn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInResultDialogActivity target = this.target;
    // Fails on a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRewardCoin = null;
    target.tvMultiple = null;
    target.signView = null;
    target.ivLight = null;
    target.mTvSignDoubleBtn = null;
    target.tvGiveUp = null;
    target.tvMoreBtn = null;
    target.mFlAdLayout = null;
    target.mRlDoubleBtn = null;

    // Detaching the listeners drops their reference to target, so the views no longer keep the
    // activity reachable.
    doubleView.setOnClickListener(null);
    doubleView = null;
    giveUpView.setOnClickListener(null);
    giveUpView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
