/*
 * Hosts a WeatherFragment child inside the R.id.fl_fragment container of a shared layout, using
 * the same wrapper pattern as the drink page. lazyLoad reuses a child already registered under the
 * "weatherFragment" tag, or adds a new one. The wrapper forwards user-visibility hints to the
 * child only once the field is set, and it tracks a page_view event on every resume.
 */
package com.quavafen.charge.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.StatisticsHelper;
import com.quavafen.charge.R;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.quavafen.weather.WeatherFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class FakeWeatherFragment extends BaseFragment {


    /**
     * Stays null until lazyLoad adds or finds the child; hints that arrive earlier are not
     * forwarded to it.
     */
    private WeatherFragment weatherFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // R.layout.fragment_sdk_web must provide R.id.fl_fragment, the container that lazyLoad
        // targets.
        View view = inflater.inflate(R.layout.fragment_sdk_web, container, false);
        markViewCreated();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void lazyLoad() {
        // After a recreation the child manager brings back the saved child: use that one.
        weatherFragment = (WeatherFragment) getChildFragmentManager().findFragmentByTag("weatherFragment");
        // Returning here keeps a restored child from being duplicated by a second add under the
        // same tag.
        if (weatherFragment != null) {
            return;
        }
        weatherFragment = new WeatherFragment();
        // With commitAllowingStateLoss the transaction does not throw if state is already saved,
        // but that add may then be lost on restore.
        getChildFragmentManager().beginTransaction().add(R.id.fl_fragment, weatherFragment, "weatherFragment").commitAllowingStateLoss();

    }

    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Hints that arrive while weatherFragment is still null are not replayed to the child
        // later.
        super.setUserVisibleHint(isVisibleToUser);

        if (weatherFragment != null) {
            weatherFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page_name sent here is the same literal string the drink wrapper reports.
        trackPageView("原生喝水");
    }

    private void trackPageView(String pageName) {
        JSONObject data = new JSONObject();

        try {
            // A null name becomes an empty string; a JSONException is swallowed and the event is
            // sent anyway.
            data.put("page_name", pageName == null ? "" : pageName);
        } catch (JSONException e) {
        }
        StatisticsHelper.track("page_view", data);
    }
}
