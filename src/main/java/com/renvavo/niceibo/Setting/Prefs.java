/*
 * Keeps the private preference file in a static field; putString saves through apply, which
 * returns before the disk write finishes.
 */
package com.renvavo.niceibo.Setting;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preference file, opened once by {@link App}.
 */
public class Prefs {

    /**
     * Null until init runs, so putString before then throws.
     */
    private static SharedPreferences prefs;

    static void init(Context context) {
        prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
