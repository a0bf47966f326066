/*
 * Shows a short toast through the application context that ChargeApplication stores, so callers
 * pass no context; it needs that application's onCreate to have run.
 */
package com.net.core;

import android.widget.Toast;

import com.quavafen.charge.ChargeApplication;

public final class AppHelper {

    private AppHelper() {
    }

    public static void showMessage(String msg) {
        Toast.makeText(ChargeApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
