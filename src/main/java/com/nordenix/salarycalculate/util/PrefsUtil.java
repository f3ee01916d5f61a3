/*
 * Reads and writes strings in the app's default SharedPreferences, fetched through MyApplication
 * on each call. putPreference uses apply, so the write reaches disk asynchronously.
 */
package com.nordenix.salarycalculate.util;

import android.preference.PreferenceManager;

import com.nordenix.salarycalculate.base.MyApplication;

public class PrefsUtil {

    public static String getPreference(String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance())
                .getString(key, defaultValue);
    }

    public static void putPreference(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance())
                .edit().putString(key, value).apply();
    }
}
