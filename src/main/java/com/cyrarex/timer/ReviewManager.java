/*
 * Counts finished count-downs in the default shared preferences and chooses what to show after
 * each one. The counter is stored on every call, before any checks. The rating and pro choices
 * depend only on the count. The interstitial choice depends on the time saved in
 * CountDownActivity.LOAD_TIME under "lastDateIntersticial".
 */
package com.cyrarex.timer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Calendar;

/**
 * Picks what follows a finished count-down: 1 the rating dialog on every third finish while
 * "requestValid" is true, else 2 the pro dialog on every fifth, else 0 the final interstitial once
 * 200 s have passed since the last full-screen ad, else -1 nothing.
 */
public class ReviewManager {

    public int makeIfPossible(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The count is stored before it is checked, so every call counts, including those that
        // return -1.
        int finished = prefs.getInt("finishedCountDowns", 0) + 1;
        prefs.edit().putInt("finishedCountDowns", finished).apply();

        // Rating is checked first, so 15 returns 1 while requestValid is true and 2 once it is
        // false.
        if (finished % 3 == 0 && prefs.getBoolean("requestValid", true)) return 1;
        if (finished % 5 == 0) return 2;

        SharedPreferences loadTime = context.getSharedPreferences(CountDownActivity.LOAD_TIME, Context.MODE_PRIVATE);
        long now = Calendar.getInstance().getTimeInMillis();
        // A missing time reads as 0, so the first call that gets this far always picks the
        // interstitial.
        if (now - loadTime.getLong("lastDateIntersticial", 0) >= 200000) {
            // Stored when the ad is picked, as CountDownActivity.onCreate does, so that the
            // full-screen ad shows at most once per 200 s whether or not it loads.
            loadTime.edit().putLong("lastDateIntersticial", now).apply();
            return 0;
        }
        return -1;
    }
}
