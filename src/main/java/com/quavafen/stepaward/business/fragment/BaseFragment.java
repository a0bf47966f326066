/*
 * Gates lazyLoad on two flags. The subclass must call markViewCreated, and when lazy loading is
 * on, the visibility hint must also be true. After that, loaded stays true, so lazyLoad runs at
 * most once per instance. markViewCreated and setUserVisibleHint both retry the check, so either
 * order works.
 */
package com.quavafen.stepaward.business.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

/**
 * Runs lazyLoad() once: as soon as the view is created, or, with lazy loading enabled, when the
 * page is first visible.
 */
public abstract class BaseFragment extends Fragment {

    private boolean viewCreated;
    private boolean loaded;

    /**
     * Subclasses must call this; nothing else sets viewCreated, so without the call lazyLoad never
     * runs.
     */
    protected void markViewCreated() {
        viewCreated = true;
        tryLazyLoad();
    }

    /**
     * Called once the layout is inflated, to set up the page before onViewCreated.
     */
    protected void onViewInflated() {
        start();
    }

    public void lazyLoad() {
    }

    public boolean isLazyLoadEnabled() {
        return true;
    }

    public void start() {
    }

    public void initData() {
    }

    /**
     * @return true when the page consumed the back press
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // For example, a hint set to true before the view exists does nothing, and the later
        // markViewCreated then loads. With isLazyLoadEnabled false, markViewCreated alone loads.
        if (viewCreated && !loaded && (!isLazyLoadEnabled() || getUserVisibleHint())) {
            // Set before lazyLoad runs, so a hint change made from inside lazyLoad cannot load a
            // second time.
            loaded = true;
            lazyLoad();
        }
    }
}
