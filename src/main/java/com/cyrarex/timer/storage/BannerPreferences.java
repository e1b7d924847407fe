/*
 * Keeps one banner string in its own preferences file, apart from the user data. Logout clears it,
 * which AccountScreensTest checks by reading this file name.
 */
package com.cyrarex.timer.storage;

import android.content.Context;

public class BannerPreferences {
    private static final String PREFS = "com.cyrarex.timer.BannerFile";

    /**
     * null removes the stored banner.
     */
    public static void setBannerPref(Context context, String banner) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("banner", banner).apply();
    }
}
