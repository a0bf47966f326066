// Stand-in for Lottie's repeat constants.
package com.airbnb.lottie;

public final class LottieDrawable {
    public static final int RESTART = 1;
    public static final int INFINITE = -1;

    private LottieDrawable() {
    }
}
