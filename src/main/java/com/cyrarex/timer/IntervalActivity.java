/*
 * Runs a work-and-rest interval timer on the shared timer screen. phaseAt turns the milliseconds
 * counted since play into a phase number and the milliseconds left in that phase. tick compares
 * the phases at the previous and the current count to choose the beeps, and it builds the display
 * with a sixth slot, "work" or "rest". getInfoFromTask uses that slot to colour the rounds text
 * before the base class shows the rest.
 */
package com.cyrarex.timer;

import android.content.Intent;
import android.os.Bundle;

import com.cyrarex.timer.activities.base.CyrarexTimerBaseActivity;

/**
 * Runs "limitRounds" rounds, each "workTime" then "restTime" (seconds), after the 10 s lead-in of
 * CountDownActivity. The rounds text shows the round, green while working and red while resting.
 */
public class IntervalActivity extends CyrarexTimerBaseActivity {

    /**
     * The extras as given: a round count, and the work and rest times in seconds.
     */
    private int limitRounds = 0;
    private int workTime = 0;
    private int restTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            limitRounds = extras.getInt("limitRounds");
            workTime = extras.getInt("workTime");
            restTime = extras.getInt("restTime");
            // The digits open the editor only when the launching intent asks for it; without the
            // extra, a tap on the digits does nothing here.
            if (extras.getBoolean("showEditMenu")) {
                // A tap on the digits opens the editor with these values before a run, and
                // plays or pauses as the play area does during one.
                findViewById(R.id.digits).setOnClickListener(view -> {
                    // isStarted is the base class's flag, and it is still true while paused, so a
                    // tap during a paused run resumes it.
                    if (isStarted) {
                        findViewById(R.id.playPause).performClick();
                        return;
                    }
                    startActivity(new Intent(this, EditableActivity.class).putExtra("editMode", "interval")
                            .putExtra("mode", "rounds").putExtra("limitRounds", limitRounds)
                            .putExtra("workTime", workTime).putExtra("restTime", restTime));
                    // The screen finishes, so the editor takes its place; going back from the
                    // editor does not return here.
                    finish();
                });
            }
        }
        showIdle();
    }

    @Override
    protected void showIdle() {
        roundsView.setText("01");
        // Blue is shown only before play. From the first tick, getInfoFromTask sets green or red.
        roundsView.setTextColor(getResources().getColor(R.color.blue));
        // The idle display shows the work time, so a workTime of 95 shows 01:35.
        minutesView.setText(twoDigits(workTime / 60 % 100));
        doubleDot.setText(":");
        secondsView.setText(twoDigits(workTime % 60));
    }

    /**
     * Index 5 of the result is "rest" while resting (and at the end, after the last rest).
     */
    @Override
    protected void getInfoFromTask(String[] result) {
        // The colour is set before super, because super may start the next tick.
        roundsView.setTextColor(getResources().getColor(result[5].equals("rest") ? R.color.red : R.color.green));
        super.getInfoFromTask(result);
    }

    /**
     * Phase -1 is the lead-in, then 2 * round for work and 2 * round + 1 for rest (round from 0);
     * [1] is the ms left in the phase.
     */
    private long[] phaseAt(long count) {
        if (count < iniTime) return new long[]{-1, iniTime - count};
        long work = workTime * 1000L;
        // Example: work 20 and rest 10 give a period of 30000 ms. A count of 45000 is 35000 ms
        // after the lead-in, which is round 1 with 5000 ms into it. That is under 20000, so the
        // phase is 2 with 15000 ms left.
        long period = (workTime + restTime) * 1000L;
        long round = (count - iniTime) / period;
        long inRound = (count - iniTime) % period;
        if (inRound < work) return new long[]{2 * round, work - inRound};
        return new long[]{2 * round + 1, period - inRound};
    }

    /**
     * The long beep marks each phase's start after the lead-in, a short beep each of a phase's
     * last three seconds, and the final beep the end of the last round.
     */
    @Override
    protected String[] tick(long previous, long count) {
        // The run ends after the lead-in plus every full period. For 3 rounds of 20 and 10
        // seconds, that is 10000 + 90000 = 100000 ms.
        if (count >= iniTime + limitRounds * (workTime + restTime) * 1000L) {
            playSound(finalPulse);
            // The end display shows the last round number at 00:00. "0" stops the ticks, and
            // "rest" makes the text red.
            return new String[]{twoDigits(limitRounds), "00", ":", "00", "0", "rest"};
        }
        long[] phase = phaseAt(count);
        long[] before = phaseAt(previous);
        // Whole seconds left, rounded up: 2000 to 1001 ms show 2.
        long seconds = (phase[1] + 999) / 1000;
        // Any change of phase gets the long beep, including the change from the lead-in (-1) into
        // the first work phase (0).
        if (phase[0] != before[0]) {
            playSound(longPulse);
        } else if (seconds != (before[1] + 999) / 1000 && seconds <= 3) {
            playSound(shortPulse);
        }
        // The lead-in shows only the seconds, from 10 down to 1. The rounds and the colon stay
        // blank, and the empty sixth slot makes the text green.
        if (phase[0] < 0) return new String[]{"", "", "", twoDigits(seconds), "1", ""};
        // The colon blinks, showing for the first 400 ms of each second.
        return new String[]{twoDigits(phase[0] / 2 + 1), twoDigits(seconds / 60 % 100),
                phase[1] % 1000 >= 600 ? ":" : "", twoDigits(seconds % 60), "1",
                phase[0] % 2 == 1 ? "rest" : "work"};
    }
}
