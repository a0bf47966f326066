// Stand-in for Lottie's animation view (no renderer here): a plain image view that keeps the
// animation it was given.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    private String animation;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(String assetName) {
        animation = assetName;
    }

    public void setImageAssetsFolder(String folder) {
    }

    public void setRepeatMode(int mode) {
    }

    public void setRepeatCount(int count) {
    }

    /**
     * Only sets the content description, where Lottie starts playing the animation.
     */
    public void playAnimation() {
        setContentDescription(animation);
    }
}
