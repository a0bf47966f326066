/*
 * Reads and writes one private SharedPreferences file through ChargeApplication's context, so it
 * works only after that application's onCreate.
 */
package com.quavafen.stepaward.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavafen.charge.ChargeApplication;

public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    private static SharedPreferences preferences() {
        return ChargeApplication.getContext().getSharedPreferences("step_award", Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value) {
        // apply writes to disk asynchronously, but a read in the same process right afterwards
        // already sees the new value.
        preferences().edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // Returns null when the key was never written.
        return preferences().getString(key, null);
    }
}
