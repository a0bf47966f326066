/*
 * Hosts a drink-counter child fragment inside the R.id.fl_fragment container of a shared layout.
 * The child is added at most once, when lazyLoad runs, and is reused if the child fragment manager
 * already holds it. The wrapper passes user-visibility hints to the child once the child exists.
 * It logs a page_view statistics event on each resume.
 */
package com.quavafen.charge.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.gmiles.drinkcounter.ui.DrinkFragment;
import unnamed.StatisticsHelper;
import com.quavafen.charge.R;
import com.quavafen.stepaward.business.fragment.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 喝水工具
 */
public class DrinkWrapperFragment extends BaseFragment {


    /**
     * Stays null until lazyLoad adds or finds the child, so visibility hints that arrive earlier
     * reach only this wrapper.
     */
    private DrinkFragment drinkFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain R.id.fl_fragment, because lazyLoad adds the child into
        // that container.
        View view = inflater.inflate(R.layout.fragment_sdk_web, container, false);
        markViewCreated();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void lazyLoad() {
        // After a recreation the child manager brings back the saved child: use that one.
        drinkFragment = (DrinkFragment) getChildFragmentManager().findFragmentByTag("drinkFragment");
        // A child found under the tag is kept as is, so a second DrinkFragment is not stacked
        // under the same tag.
        if (drinkFragment != null) {
            return;
        }
        drinkFragment = new DrinkFragment();
        // commitAllowingStateLoss lets the add go through even after state has been saved; in that
        // case the add can be missing when the fragment is restored.
        getChildFragmentManager().beginTransaction().add(R.id.fl_fragment, drinkFragment, "drinkFragment").commitAllowingStateLoss();

    }

    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Super runs first, then the hint is forwarded; before lazyLoad the field is null and the
        // child gets nothing.
        super.setUserVisibleHint(isVisibleToUser);

        if (drinkFragment != null) {
            drinkFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageView("原生喝水");
    }

    private void trackPageView(String pageName) {
        JSONObject data = new JSONObject();

        try {
            // A null page name is sent as an empty string; a JSONException is ignored, so the
            // event is still tracked with whatever the object holds.
            data.put("page_name", pageName == null ? "" : pageName);
        } catch (JSONException e) {
        }
        StatisticsHelper.track("page_view", data);
    }
}
