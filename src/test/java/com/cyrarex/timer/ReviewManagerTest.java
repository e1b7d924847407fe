/*
 * Pins what ReviewManager.makeIfPossible returns, as the test names show: -1 for nothing, 0 for
 * the final interstitial, 1 for a rating prompt and 2 for the pro offer.
 */
package com.cyrarex.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReviewManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences loadTime = context.getSharedPreferences(CountDownActivity.LOAD_TIME, Context.MODE_PRIVATE);

    @Test
    public void ratingOnEveryThirdFinishWhileRequestValidProOnEveryFifthElseNothingWithin200s() {
        // Setting the last full-screen ad time to now keeps every call inside the 200 second
        // window, so no interstitial interferes.
        loadTime.edit().putLong("lastDateIntersticial", Calendar.getInstance().getTimeInMillis()).commit();
        ReviewManager review = new ReviewManager();
        // Calls 3, 6 and 9 give 1, and calls 5 and 10 give 2. requestValid is unset here and
        // counts as valid.
        for (int expected : new int[]{-1, -1, 1, -1, 2, 1, -1, -1, 1, 2}) {
            assertEquals(expected, review.makeIfPossible(context));
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("requestValid", false).commit();
        // The count goes on from 10. Call 12 would prompt a rating but gives -1, and call 15 gives
        // 2.
        for (int expected : new int[]{-1, -1, -1, -1, 2}) {
            assertEquals(expected, review.makeIfPossible(context));
        }
    }

    @Test
    public void finalInterstitialOnce200sHavePassedSinceTheLastFullScreenAdAndItStartsANewWindow() {
        long before = Calendar.getInstance().getTimeInMillis();
        // Exactly 200000 ms, that is 200 s, ago is enough for the interstitial.
        loadTime.edit().putLong("lastDateIntersticial", before - 200000).commit();
        assertEquals(0, new ReviewManager().makeIfPossible(context));
        // The shown interstitial stores the current time, so the next call falls inside a new
        // window and gives -1.
        assertTrue(loadTime.getLong("lastDateIntersticial", 0) >= before);
        assertEquals(-1, new ReviewManager().makeIfPossible(context));
    }
}
