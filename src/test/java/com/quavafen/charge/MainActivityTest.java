package com.quavafen.charge;

import static org.junit.Assert.assertEquals;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Class<?>[] pages = {WiFiMainFragment.class, WiFiSafeCleanFragment.class, DrinkWrapperFragment.class,
                FakeWeatherFragment.class, ReviewEnvoyWiFiSafeFragment.class};
        ViewGroup tabs = activity.findViewById(R.id.ll_tabs);
        new File("target/screens").mkdirs();
        for (int i = 0; i < pages.length; i++) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            for (Fragment page : activity.getFragmentManager().getFragments()) {
                assertEquals(page.getClass().getSimpleName(), page.getClass() == pages[i], page.getView().isShown());
            }
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screens/tab-" + (i + 1) + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
