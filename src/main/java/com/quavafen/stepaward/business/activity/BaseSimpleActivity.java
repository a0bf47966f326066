/*
 * Template activity whose onCreate runs window setup, layout, ButterKnife binding, router extra
 * injection, presenter creation and finally initView, always in that order.
 */
package com.quavafen.stepaward.business.activity;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.BasePresenter;

/**
 * Sets up the content view, its bindings, the routed extras and the presenter, then hands over to
 * initView().
 */
public abstract class BaseSimpleActivity extends Activity {

    protected BasePresenter presenter;

    protected abstract BasePresenter providePresenter();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected boolean isDialogStyle() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isDialogStyle()) {
            // A dialog closes only through its own buttons.
            setFinishOnTouchOutside(false);
        }
        setContentView(getLayoutId());
        // Binding must follow setContentView so the views exist. initView runs last, so bound
        // views, injected extras and the presenter are all ready when it starts.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        presenter = providePresenter();
        initView();
    }
}
