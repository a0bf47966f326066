/*
 * TextView that stores its redpacket info as the view tag. setData(null) hides the view and clears
 * the tag, so isReady shows whether a redpacket is held.
 */
package com.quavafen.charge.module.wifiPage.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.quavafen.charge.module.wifiPage.wifisafe.model.bean.WiFiFloatRedpacketBean;

/**
 * A float redpacket slot: it keeps its redpacket as its tag and shows only while it holds one.
 */
public class WiFiFloatRedpacketView extends TextView {

    public WiFiFloatRedpacketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(WiFiFloatRedpacketBean.FloatRedpacketInfo info) {
        setTag(info);
        setVisibility(info == null ? View.GONE : View.VISIBLE);
    }

    public boolean isReady() {
        // Reads the tag that setData sets; any other setTag call would change this result.
        return getTag() != null;
    }
}
