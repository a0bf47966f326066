// Stand-in for the ad SDK's TickerView: plain text, no rolling digits.
package com.xmiles.sceneadsdk.view.ticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TickerView extends TextView {
    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
