/*
 * Robolectric tests of MainActivity: the five tabs and their pages, the drink and weather wrappers
 * with their nested modules and page_view tracking, and the logout handler. Tabs are driven by
 * clicking the children of ll_tabs. The paused main looper is then idled, so posted work runs
 * before visibility is checked. Native graphics mode lets the decor view draw real pixels into
 * each saved screenshot. A recreation step checks that saved pages come back without duplicates
 * and that the selected tab keeps its state.
 */
package com.quavafen.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.quavafen.charge.module.fragment.DrinkWrapperFragment;
import com.quavafen.charge.module.fragment.FakeWeatherFragment;
import com.quavafen.charge.module.reviewPage.fragment.ReviewEnvoyWiFiSafeFragment;
import com.quavafen.charge.module.wifiPage.wifisafe.fragment.WiFiMainFragment;
import com.quavafen.charge.module.wifiPage.wifisafe.fragment.WiFiSafeCleanFragment;
import com.xmiles.sceneadsdk.core.SceneAdSdk;
import com.xmiles.xmoss.XmossSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: each tab shows its page. Also writes target/screens/tab-N.png, the README's start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsPage() throws IOException {
        // setup runs create, start, resume and visible, so the tab bar is laid out before the
        // first click.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Entry i is the page expected for tab i, so this order must match the children of
        // ll_tabs.
        Class<?>[] pages = {WiFiMainFragment.class, WiFiSafeCleanFragment.class, DrinkWrapperFragment.class,
                FakeWeatherFragment.class, ReviewEnvoyWiFiSafeFragment.class};
        ViewGroup tabs = activity.findViewById(R.id.ll_tabs);
        // The result of mkdirs is ignored; if the folder cannot be made, the FileOutputStream
        // below fails instead.
        new File("target/screens").mkdirs();
        for (int i = 0; i < pages.length; i++) {
            tabs.getChildAt(i).performClick();
            // Advances the main looper two seconds so delayed posts from the tab switch run before
            // the checks.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            for (Fragment page : activity.getFragmentManager().getFragments()) {
                // Exactly the page for the clicked tab must be shown and every other page hidden;
                // the class's simple name labels a failure.
                assertEquals(page.getClass().getSimpleName(), page.getClass() == pages[i], page.getView().isShown());
            }
            View root = activity.getWindow().getDecorView();
            // The decor view must already be laid out; a zero width or height would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Files are numbered from 1, so tab 0 writes tab-1.png and tab 4 writes tab-5.png.
            try (FileOutputStream out = new FileOutputStream("target/screens/tab-" + (i + 1) + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        // A rotation brings back the saved pages: one of each, the selected one alone shown.
        activity = controller.recreate().get();
        tabs = activity.findViewById(R.id.ll_tabs);
        // Exactly five top-level fragments means the restored pages were reused, not joined by
        // newly added copies.
        assertEquals(pages.length, activity.getFragmentManager().getFragments().size());
        // Tab 4 was the last one clicked before recreation, so its selected state must survive.
        assertTrue(tabs.getChildAt(4).isSelected());
        for (Fragment page : activity.getFragmentManager().getFragments()) {
            // At most one child per page shows that restoring did not stack a second nested
            // module.
            assertTrue(page.getChildFragmentManager().getFragments().size() <= 1);
        }
        // Clicks the already selected tab 4, then tab 0. There is no looper idling here, so both
        // view visibility and the user-visible hint must change at once on click.
        for (int i : new int[]{4, 0}) {
            tabs.getChildAt(i).performClick();
            for (Fragment page : activity.getFragmentManager().getFragments()) {
                assertEquals(page.getClass().getSimpleName(), page.getClass() == pages[i], page.getView().isShown());
                assertEquals(page.getClass() == pages[i], page.getUserVisibleHint());
            }
        }
    }

    @Test
    public void drinkAndWeatherTabsHostTheirModulesAndTrackTheirViews() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup tabs = controller.get().findViewById(R.id.ll_tabs);
        String[] tags = {"drinkFragment", "weatherFragment"};
        for (int i = 0; i < tags.length; i++) {
            // Tabs 2 and 3 hold the drink and weather wrappers.
            tabs.getChildAt(2 + i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // A fresh activity first creates only tab 0's page, so the wrapper opened by the i-th
            // click sits at index 1 + i.
            Fragment wrapper = controller.get().getFragmentManager().getFragments().get(1 + i);
            Fragment module = wrapper.getChildFragmentManager().findFragmentByTag(tags[i]);
            // The module's view must sit directly inside the wrapper's fl_fragment container.
            assertEquals(R.id.fl_fragment, ((View) module.getView().getParent()).getId());
            assertTrue(module.getUserVisibleHint());
            // Hiding the wrapper must pass the false hint down to its child module.
            wrapper.setUserVisibleHint(false);
            assertFalse(module.getUserVisibleHint());
        }
        // Cleared so that only the lines from the pause and resume below are counted.
        ShadowLog.clear();
        controller.pause().resume();
        String tracked = ShadowLog.getLogsForTag("Statistics").toString();
        // Splitting on the page_view prefix gives one more piece than there are matches, so
        // exactly two page views must be tracked on resume.
        assertEquals(tracked, 2, tracked.split("page_view \\{\"page_name\":").length - 1);
    }

    @Test
    public void logoutRunsTheHandlerRegisteredAtStart() {
        // No activity is built in this test, so the logout handler must already be registered when
        // the application starts.
        SceneAdSdk.logout();
        assertFalse(XmossSdk.isOutsideEnabled());
        assertEquals("已完成注销", ShadowToast.getTextOfLatestToast());
        // get(0) requires the handler's line to be the first one logged under logouttag.
        assertEquals("用户注销回调, 关闭来电秀外广", ShadowLog.getLogsForTag("logouttag").get(0).msg);
    }
}
