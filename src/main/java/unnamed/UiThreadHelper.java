/*
 * Queues runnables on the main thread through one shared Handler bound to the main Looper, so
 * background code can hand UI work over. Delayed posts run no sooner than the given number of
 * milliseconds.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadHelper {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UiThreadHelper() {
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }
}
