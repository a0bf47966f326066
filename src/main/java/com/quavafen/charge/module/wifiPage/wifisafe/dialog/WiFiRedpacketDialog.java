/*
 * Activity that shows the coinId extra as plain text; getIntExtra falls back to 0 when the intent
 * carries no coinId.
 */
package com.quavafen.charge.module.wifiPage.wifisafe.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Opens a float redpacket, given as coinId.
 */
public class WiFiRedpacketDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("红包 " + getIntent().getIntExtra("coinId", 0));
        setContentView(view);
    }
}
