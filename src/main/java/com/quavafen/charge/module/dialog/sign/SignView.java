/*
 * TextView that shows the signed-day count from a SignInBean; each bindData call replaces the
 * whole text.
 */
package com.quavafen.charge.module.dialog.sign;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the days signed.
 */
public class SignView extends TextView {

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindData(SignInBean bean, String enter) {
        setText("已连续签到" + bean.getSignCount() + "天");
    }
}
