/*
 * Hosts five page fragments in one container and switches between them from a tab bar whose
 * children match the pages array by index. showPage is the only path for switching: it hides the
 * old page, shows or adds the new one, updates tab selection and visibility hints, and records
 * current. onSaveInstanceState stores current, and onCreate restores it after a recreation.
 */
package com.quavafen.charge;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quavafen.charge.module.fragment.DrinkWrapperFragment;
import com.quavafen.charge.module.fragment.FakeWeatherFragment;
import com.quavafen.charge.module.reviewPage.fragment.ReviewEnvoyWiFiSafeFragment;
import com.quavafen.charge.module.wifiPage.wifisafe.fragment.WiFiMainFragment;
import com.quavafen.charge.module.wifiPage.wifisafe.fragment.WiFiSafeCleanFragment;
import com.quavafen.stepaward.business.fragment.BaseFragment;

/**
 * Launcher: one tab per page. A tab switch shows the chosen page, hides the last one, and hands
 * them their visibility hints as a pager would.
 */
public class MainActivity extends Activity {

    /**
     * Index i matches tab child i and the fragment tag "page" + i; onCreate replaces these fresh
     * instances with any restored fragments that carry those tags.
     */
    private final BaseFragment[] pages = {new WiFiMainFragment(), new WiFiSafeCleanFragment(),
            new DrinkWrapperFragment(), new FakeWeatherFragment(), new ReviewEnvoyWiFiSafeFragment()};
    private ViewGroup tabs;
    /**
     * -1 means no page is shown yet, so the first showPage hides nothing; onBackPressed relies on
     * onCreate having already called showPage.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = findViewById(R.id.ll_tabs);
        for (int i = 0; i < pages.length; i++) {
            final int index = i;
            tabs.getChildAt(i).setOnClickListener(v -> showPage(index));
            // After a recreation the FragmentManager brings back the pages it saved: use those.
            Fragment saved = getFragmentManager().findFragmentByTag("page" + i);
            if (saved != null) {
                pages[i] = (BaseFragment) saved;
            }
        }
        // On recreation this reopens the saved index. current starts at -1 again in the new
        // instance, so that index is never skipped as already shown.
        showPage(savedInstanceState == null ? 0 : savedInstanceState.getInt("page"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("page", current);
    }

    public void showPage(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(pages[current]);
            // The hint is cleared together with the hide, so BaseFragment sees the page as not
            // visible.
            pages[current].setUserVisibleHint(false);
            tabs.getChildAt(current).setSelected(false);
        }
        Fragment page = pages[index];
        // Set before the add, so a page that lazy-loads on first visibility already sees itself as
        // visible when its view is created.
        page.setUserVisibleHint(true);
        if (page.isAdded()) {
            transaction.show(page);
        } else {
            transaction.add(R.id.fl_page_container, page, "page" + index);
        }
        // commitNow applies the transaction at once, so isAdded is already true for this page at
        // the next switch and it is shown rather than added twice.
        transaction.commitNow();
        tabs.getChildAt(index).setSelected(true);
        current = index;
    }

    @Override
    public void onBackPressed() {
        // The shown page gets the back press first; the activity handles it only when the page
        // returns false.
        if (!pages[current].onBackPressed()) {
            super.onBackPressed();
        }
    }
}
