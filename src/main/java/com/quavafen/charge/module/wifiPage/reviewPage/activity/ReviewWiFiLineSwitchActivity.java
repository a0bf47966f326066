/*
 * Opens the WiFi switch through WiFiPageNavigator and finishes at once, so it shows no screen of
 * its own.
 */
package com.quavafen.charge.module.wifiPage.reviewPage.activity;

import android.app.Activity;
import android.os.Bundle;

import unnamed.WiFiPageNavigator;

/**
 * Switches the WiFi line in the system WiFi settings.
 */
public class ReviewWiFiLineSwitchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WiFiPageNavigator.openWiFiSwitch(this);
        finish();
    }
}
