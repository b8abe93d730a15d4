package com.belratra.apps.utils;

import android.content.Context;

public class PreferencesUtil {
    /**
     * Keeps value under "index" in the app's preferences.
     */
    public static void saveIndex(Context context, String value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString("index", value).apply();
    }
}
