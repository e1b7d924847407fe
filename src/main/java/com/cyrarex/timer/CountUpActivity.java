/*
 * Counts elapsed time up to a target taken from the intent, on the shared timer screen of
 * CyrarexTimerBaseActivity. The base class calls tick with the milliseconds counted since play.
 * tick returns either the lead-in seconds or the counted minutes and seconds, and it plays the
 * beeps. When the target is reached, tick returns "0" in the last slot, and the base class stops
 * ticking.
 */
package com.cyrarex.timer;

import android.content.Intent;
import android.os.Bundle;

import com.cyrarex.timer.activities.base.CyrarexTimerBaseActivity;

/**
 * Counts up from 00:00 to the "countUpTime" extra (seconds) after the 10 s lead-in of
 * CountDownActivity, with its beeps.
 */
public class CountUpActivity extends CyrarexTimerBaseActivity {

    private int countUpTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Kept in milliseconds, so an extra of 90 becomes 90000. A missing key reads as 0.
        if (extras != null) countUpTime = extras.getInt("countUpTime") * 1000;
        // With no target, the editor reopens in count-up mode in place of this screen.
        if (countUpTime == 0) {
            startActivity(new Intent(this, EditableActivity.class).putExtra("editMode", "up"));
            finish();
        }
        showIdle();
    }

    @Override
    protected void showIdle() {
        roundsView.setText("vP");
        minutesView.setText("00");
        doubleDot.setText(":");
        secondsView.setText("00");
    }

    /**
     * The lead-in shows 10 down to 1 with a short beep on each of the last three, the long beep
     * starts the count and the final beep ends it.
     */
    @Override
    protected String[] tick(long previous, long count) {
        if (count < iniTime) {
            // count values from 0 to 999 show 10, and values from 9000 to 9999 show 1.
            long shown = 10 - count / 1000;
            // The short beep plays only when a tick crosses into a new whole second whose shown
            // value is 3, 2 or 1.
            if (count / 1000 > previous / 1000 && shown <= 3) playSound(shortPulse);
            return new String[]{"", "", "", twoDigits(shown), "1"};
        }
        long counted = count - iniTime;
        // The count is clamped, so the display stops exactly at the target. The "0" returned below
        // then ends the ticks, so the final beep plays once.
        if (counted >= countUpTime) {
            playSound(finalPulse);
            counted = countUpTime;
        } else if (previous < iniTime) {
            playSound(longPulse);
        }
        long seconds = counted / 1000;
        // The colon blinks, showing for the first 400 ms of each second.
        return new String[]{"vP", twoDigits(seconds / 60 % 100), counted % 1000 < 400 ? ":" : "",
                twoDigits(seconds % 60), counted < countUpTime ? "1" : "0"};
    }
}
