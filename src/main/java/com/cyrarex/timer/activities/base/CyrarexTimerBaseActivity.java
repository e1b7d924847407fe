/*
 * Drives the count-up and interval timers. Play records lastDateTime and starts a TickTask. The
 * task adds the real time elapsed to cronoCount and calls the subclass's tick. getInfoFromTask
 * shows the result and, while the result's slot 4 is "1", starts the next task, so ticks run back
 * to back. Pause cancels the running task and keeps cronoCount; reset returns to the idle display;
 * the menu button cancels and leaves. isStarted and isPaused together decide what the play area
 * and the reset buttons do.
 */
package com.cyrarex.timer.activities.base;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.cyrarex.timer.Activities;
import com.cyrarex.timer.R;

/**
 * The count-up and interval timers: CountDownActivity's layout, 10 s lead-in, pause, resume,
 * reset, menu and back, without ads. Each tick runs tick() in an AsyncTask and shows its result.
 */
public abstract class CyrarexTimerBaseActivity extends CyrarexBaseActivity {

    /**
     * The lead-in length in milliseconds, which both subclasses' tick methods compare against.
     */
    protected final long iniTime = 10000;
    /**
     * This flag stays true while paused and turns false at the end of a run or on reset.
     */
    protected boolean isStarted = false;
    private boolean isPaused = false;
    /**
     * Ms counted since play, lead-in included. lastDateTime is the SystemClock time of the last
     * tick, start or resume, so a pause is not counted.
     */
    private long cronoCount = 0;
    private long lastDateTime = 0;

    protected TextView roundsView;
    protected TextView minutesView;
    protected TextView secondsView;
    protected TextView doubleDot;

    protected MediaPlayer shortPulse;
    protected MediaPlayer longPulse;
    protected MediaPlayer finalPulse;

    /**
     * This is the latest task, the only one cancel reaches.
     */
    private TickTask updateTime;

    /**
     * The display before play and after reset.
     */
    protected abstract void showIdle();

    /**
     * Plays the beeps due between previous and count (ms since play) and returns the display:
     * 0 rounds, 1 minutes, 2 colon, 3 seconds, 4 "1" to tick again or "0" at the end.
     */
    protected abstract String[] tick(long previous, long count);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared layout carries views these timers do not use, which are hidden just below.
        setContentView(R.layout.simple_work_layout);

        roundsView = findViewById(R.id.roundsText);
        minutesView = findViewById(R.id.minutesText);
        secondsView = findViewById(R.id.secondsText);
        doubleDot = findViewById(R.id.doubleDot);
        findViewById(R.id.doubleDotB).setVisibility(View.INVISIBLE);
        findViewById(R.id.coachButton).setVisibility(View.GONE);
        findViewById(R.id.adView).setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On Android P and later, the window is kept out of any display cutout.
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        }
        setFontDimensions();
        hideSystemUI();

        // Each player is created once here and restarted by playSound for every beep.
        shortPulse = MediaPlayer.create(this, R.raw.bip1);
        longPulse = MediaPlayer.create(this, R.raw.bip2);
        finalPulse = MediaPlayer.create(this, R.raw.bip3);

        findViewById(R.id.menu_button).setOnClickListener(view -> openMenu());

        findViewById(R.id.playPause).setOnClickListener(v -> {
            hideSystemUI();
            if (isStarted && !isPaused) {
                isPaused = true;
                // A cancelled AsyncTask does not run onPostExecute, so no further tick is chained
                // while paused.
                updateTime.cancel(true);
                showControls(true, true);
                // The colon stays steady during the pause, or blank if paused in the lead-in.
                doubleDot.setText(cronoCount < iniTime ? "" : ":");
            } else {
                // Play starts from zero; resume goes on from the count at the pause.
                if (!isStarted) cronoCount = 0;
                isStarted = true;
                isPaused = false;
                showControls(false, false);
                // Resetting the time here leaves the paused span out of the count when the next
                // tick adds the elapsed time.
                lastDateTime = SystemClock.elapsedRealtime();
                callAsynchronousTask();
            }
        });

        View.OnClickListener reset = view -> {
            // Reset works only while paused; a running timer must be paused first. cronoCount is
            // not cleared here; the next play clears it, since isStarted is then false.
            if (isStarted && isPaused) {
                isStarted = false;
                isPaused = false;
                showControls(true, false);
                showIdle();
            }
        };
        findViewById(R.id.resetButton).setOnClickListener(reset);
        findViewById(R.id.resetExtensionButton).setOnClickListener(reset);
        // The start state is play shown and reset hidden and disabled.
        showControls(true, false);
    }

    /**
     * play shows or hides the play image. reset shows the reset button and enables both reset
     * buttons.
     */
    private void showControls(boolean play, boolean reset) {
        findViewById(R.id.playImage).setVisibility(play ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.resetButton).setVisibility(reset ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.resetButton).setEnabled(reset);
        findViewById(R.id.resetExtensionButton).setEnabled(reset);
    }

    protected void getInfoFromTask(String[] result) {
        roundsView.setText(result[0]);
        minutesView.setText(result[1]);
        doubleDot.setText(result[2]);
        secondsView.setText(result[3]);
        // "1" starts the next tick at once, with no fixed delay; each tick measures the real time
        // that passed since the last one.
        if (result[4].equals("1")) {
            callAsynchronousTask();
        } else {
            // At the end, isStarted is false, so the next play starts again from zero.
            isStarted = false;
            showControls(true, false);
        }
    }

    private void callAsynchronousTask() {
        updateTime = new TickTask();
        updateTime.execute();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hideSystemUI();
    }

    @Override
    public void onBackPressed() {
        Intent main = new Intent(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_HOME);
        startActivity(main);
    }

    public void openMenu() {
        // Cancelling stops the tick chain, so no result reaches this screen after it finishes.
        if (updateTime != null) updateTime.cancel(true);
        startActivity(new Intent(this, Activities.class));
        finish();
    }

    protected void playSound(MediaPlayer sound) {
        sound.start();
    }

    /**
     * The digits' font and size, in inches from the screen width, and the play area's margins,
     * as in CountDownActivity.
     */
    private void setFontDimensions() {
        Typeface face = ResourcesCompat.getFont(getApplicationContext(), R.font.digitalitalic);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The text height in inches grows with the screen width in inches.
        float size = metrics.widthPixels / metrics.xdpi / 5.45F;
        for (int id : new int[]{R.id.roundsText, R.id.minutesText, R.id.secondsText, R.id.doubleDot,
                R.id.doubleDotB, R.id.fakeRounds, R.id.fakeMinutes, R.id.fakeSeconds,
                R.id.fakeDoubleDot, R.id.fakeDoubleDotB}) {
            TextView view = findViewById(id);
            view.setTextSize(TypedValue.COMPLEX_UNIT_IN, size);
            view.setTypeface(face);
        }
        // The play area is inset by a tenth of the screen width on the left, top and right: 108 px
        // on a screen 1080 px wide.
        int separation = (int) (0.1 * metrics.widthPixels);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(separation, separation, separation, 0);
        findViewById(R.id.playPause).setLayoutParams(params);
    }

    protected static String twoDigits(long value) {
        // A single digit gets a leading zero: 7 gives "07", and 123 stays "123".
        return value < 10 ? "0" + value : Long.toString(value);
    }

    /**
     * One tick: adds the time since lastDateTime to cronoCount.
     */
    private class TickTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... voids) {
            // The count before this tick is kept, so tick can see which seconds and phases the
            // step crossed.
            long previous = cronoCount;
            long now = SystemClock.elapsedRealtime();
            cronoCount += now - lastDateTime;
            lastDateTime = now;
            // tick runs on the background thread, so the beeps start there; the display is updated
            // on the main thread in onPostExecute.
            return tick(previous, cronoCount);
        }

        @Override
        protected void onPostExecute(String[] result) {
            super.onPostExecute(result);
            getInfoFromTask(result);
        }
    }
}
