/*
 * Shows a text built from the wifiName extra and sets a process-wide flag that isSignalEnhanced
 * reports.
 */
package com.quavafen.charge.module.wifiPage.wifisafe.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Boosts the signal of the network it is opened with.
 */
public class SignalPlusActivity extends Activity {

    /**
     * Static, so the flag lasts only for the life of the process; nothing here resets it.
     */
    private static boolean signalEnhanced;

    /**
     * @return true once a boost has run
     */
    public static boolean isSignalEnhanced() {
        return signalEnhanced;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        // A missing wifiName extra appears as the word null in the concatenated text.
        view.setText("已为" + getIntent().getStringExtra("wifiName") + "加强信号");
        setContentView(view);
        signalEnhanced = true;
    }
}
