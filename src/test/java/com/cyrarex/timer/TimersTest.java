/*
 * Drives the count-down, count-up and interval timers end to end under Robolectric. fromEditor
 * sets the editor's pickers and builds the activity that its OK button starts. After that, tick()
 * advances the clocks 50 ms, runs one queued AsyncTask job and records the display. setUp, run
 * before each test, diverts every AsyncTask job into background and gives every MediaPlayer a
 * counter in beeps. The tests then compare the recorded displays, the beep counts, and the dialogs
 * or screens that follow a run.
 */
package com.cyrarex.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The timers as the editor's OK opens them. Each tick of a timer is one AsyncTask run, held here
 * and run by tick(). CountDownActivity reads the time through Calendar, which Robolectric's clock
 * does not move, so its tests wait in real time; the other two read SystemClock.
 */
@RunWith(RobolectricTestRunner.class)
public class TimersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    /**
     * Holds the background part of each AsyncTask the timers start, oldest first; tick() removes
     * and runs one per call, so a timer advances only as fast as the test ticks it.
     */
    private final List<Runnable> background = new ArrayList<>();
    /** Each display the timer showed, in order, once: "10" to "01" for the lead-in, then "dn 00:03". */
    private final List<String> shown = new ArrayList<>();
    /** Beeps heard from the short, long and final players, in the order the timer creates them. */
    private final int[] beeps = new int[3];
    /**
     * Number of MediaPlayers created so far, used as the beeps index for the next one; JUnit makes
     * a new instance per test, so it starts at 0 in each.
     */
    private int players = 0;
    /** The timer that fromEditor built last. */
    private ActivityController<? extends Activity> built;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        for (int raw : new int[]{R.raw.bip1, R.raw.bip2, R.raw.bip3}) {
            // Registers each raw sound by its resource URI as a 50 ms clip that prepares at once,
            // so a beep started in one tick finishes, and is counted, within the next 50 ms idle.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.cyrarex.timer/" + raw),
                    new ShadowMediaPlayer.MediaInfo(50, 0));
        }
        // The completion listener bumps the slot for the player's creation order, so beeps counts
        // finished plays, not starts.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            int index = players++;
            player.setOnCompletionListener(p -> beeps[index]++);
        });
    }

    @Test
    public void countDownRunsLeadInDigitsAndBeepsAndItsThirdEndShowsTheRatingDialog() throws Exception {
        // Two finishes are already stored, so this run's end is the third.
        prefs.edit().putInt("finishedCountDowns", 2).commit();
        CountDownActivity timer = fromEditor(CountDownActivity.class, "down", 0, 3, 0);
        assertEquals("dn 00:03", display(timer));

        timer.findViewById(R.id.playPause).performClick();
        runUntilStopped(timer);
        // A tick landing exactly on the 10th second shows 00:04 for that tick (CountDownActivity).
        shown.remove("dn 00:04");
        assertEquals(withLeadIn("dn 00:03", "dn 00:02", "dn 00:01", "dn 00:00"), shown);

        // Sent home before the dialog's 2.5 s delay ends, the timer shows it on its return.
        built.pause().stop();
        idle(2500);
        built.start().resume();
        assertBeeps(3, 1, 1);
        assertTrue(((RatingDialog) timer.getSupportFragmentManager().findFragmentByTag("Review")).getDialog().isShowing());
    }

    @Test
    public void countDownPausesResumesWithoutThePauseResetsAndItsFifthEndShowsTheProDialog() throws Exception {
        prefs.edit().putInt("finishedCountDowns", 4).commit();
        CountDownActivity timer = fromEditor(CountDownActivity.class, "down", 0, 2, 0);
        View play = timer.findViewById(R.id.playPause);
        play.performClick();
        // A do-while ticks at least once and stops at the first full-time display after the
        // lead-in.
        do tick(timer); while (!display(timer).equals("dn 00:02"));

        play.performClick();
        // Real time, since the count-down reads Calendar; 1.5 s is most of the 2 s run, so a
        // counted pause would show in the next display.
        Thread.sleep(1500);
        tick(timer);
        assertEquals("dn 00:02", display(timer));
        play.performClick();
        tick(timer);
        // Still 00:02 after resuming, so the 1.5 s spent paused was not taken off the remaining
        // time.
        assertEquals("dn 00:02", display(timer));
        runUntilStopped(timer);
        idle(2500);
        Dialog pro = ShadowDialog.getLatestDialog();
        assertTrue(pro.isShowing() && pro.findViewById(R.id.btnOk) != null);

        pro.findViewById(R.id.btnNo).performClick();
        play.performClick();
        tick(timer);
        play.performClick();
        timer.findViewById(R.id.resetButton).performClick();
        // Reset shows 00:00 rather than the 2 s start, with play visible and reset hidden again.
        assertEquals("dn 00:00", display(timer));
        assertEquals(View.VISIBLE, timer.findViewById(R.id.playImage).getVisibility());
        assertEquals(View.INVISIBLE, timer.findViewById(R.id.resetButton).getVisibility());
    }

    @Test
    public void firstVisitOverlayClearsOnTheCustomInterstitialCoachOpensTheStoreAndAnOfflineEndShowsItAgain() throws Exception {
        // No finishedCountDowns is stored, so the overlay shows on this first visit with the
        // loading view hidden.
        CountDownActivity timer = fromEditor(CountDownActivity.class, "down", 0, 1, 0);
        View custom = timer.findViewById(R.id.custom_intersticial);
        View skip = timer.findViewById(R.id.skip_custom_intersticial);
        assertEquals(View.INVISIBLE, timer.findViewById(R.id.loading_ad).getVisibility());
        assertEquals(View.VISIBLE, custom.getVisibility());
        skip.performClick();
        assertEquals(View.INVISIBLE, custom.getVisibility());
        assertEquals(View.INVISIBLE, skip.getVisibility());

        timer.findViewById(R.id.coachButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.cyrarex.timerPro",
                shadowOf(timer).getNextStartedActivity().getDataString());

        // The first finish, offline and 200 s after the last full-screen ad: the final interstitial.
        idle(300);
        context.getSharedPreferences(CountDownActivity.LOAD_TIME, Context.MODE_PRIVATE).edit().putLong("lastDateIntersticial", 0).commit();
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        timer.findViewById(R.id.playPause).performClick();
        runUntilStopped(timer);
        idle(4500);
        assertEquals(View.VISIBLE, custom.getVisibility());
        assertEquals(View.VISIBLE, skip.getVisibility());
    }

    @Test
    public void ratingDialogRateNowLaterAndNoThanks() {
        // Built straight from an intent with countDownTime, skipping the editor, since rating()
        // shows the dialog itself.
        CountDownActivity timer = Robolectric.buildActivity(CountDownActivity.class,
                new Intent(context, CountDownActivity.class).putExtra("countDownTime", 3)).setup().get();
        rating(timer, DialogInterface.BUTTON_NEUTRAL);
        // getBoolean defaults to true, so this passes whether Later left requestValid true or
        // never wrote it.
        assertTrue(prefs.getBoolean("requestValid", true));
        rating(timer, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs.getBoolean("requestValid", true));
        // Restored to true so that the positive button's own effect can be seen.
        prefs.edit().putBoolean("requestValid", true).commit();
        rating(timer, DialogInterface.BUTTON_POSITIVE);
        assertFalse(prefs.getBoolean("requestValid", true));
        assertEquals("market://details?id=com.cyrarex.timer", shadowOf(timer).getNextStartedActivity().getDataString());
    }

    @Test
    public void countUpShowsZeroToItsTimeAndStopsPausesResumesResetsMenuBackAndNoTimeOpensTheEditor() {
        CountUpActivity timer = fromEditor(CountUpActivity.class, "up", 0, 2, 0);
        View play = timer.findViewById(R.id.playPause);
        play.performClick();
        runUntilStopped(timer);
        assertEquals(withLeadIn("vP 00:00", "vP 00:01", "vP 00:02"), shown);
        idle(100);
        assertBeeps(3, 1, 1);
        // Once stopped, the timer has queued no further tick.
        assertTrue(background.isEmpty());

        play.performClick();
        while (!display(timer).equals("vP 00:01")) tick(timer);
        play.performClick();
        // Five seconds of SystemClock pass while paused; the count-up reads SystemClock, so no
        // real sleep is needed.
        idle(5000);
        play.performClick();
        tick(timer);
        // Still 00:01 after resuming and one tick: the paused five seconds are not counted.
        assertEquals("vP 00:01", display(timer));
        play.performClick();
        timer.findViewById(R.id.resetButton).performClick();
        assertEquals("vP 00:00", display(timer));

        timer.onBackPressed();
        assertTrue(shadowOf(timer).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        timer.findViewById(R.id.menu_button).performClick();
        assertEquals(Activities.class.getName(), shadowOf(timer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(timer.isFinishing());

        // With no time in its intent, the count-up opens the editor in up mode and finishes at
        // once.
        CountUpActivity noTime = Robolectric.buildActivity(CountUpActivity.class).setup().get();
        assertEquals("up", shadowOf(noTime).getNextStartedActivity().getStringExtra("editMode"));
        assertTrue(noTime.isFinishing());
    }

    @Test
    public void intervalShowsEachRoundsWorkAndRestEndsAndItsDigitsOpenTheEditor() {
        IntervalActivity timer = fromEditor(IntervalActivity.class, "interval", 2, 2, 1);
        assertEquals("01 00:02", display(timer));
        timer.findViewById(R.id.playPause).performClick();
        runUntilStopped(timer);
        // Each round shows work at 00:02 and 00:01, then rest at 00:01; the run ends on a 00:00
        // rest.
        assertEquals(withLeadIn("01 00:02 work", "01 00:01 work", "01 00:01 rest",
                "02 00:02 work", "02 00:01 work", "02 00:01 rest", "02 00:00 rest"), shown);
        idle(100);
        assertBeeps(5, 4, 1);

        timer.findViewById(R.id.digits).performClick();
        Intent edit = shadowOf(timer).getNextStartedActivity();
        assertEquals(EditableActivity.class.getName(), edit.getComponent().getClassName());
        // Tapping the digits hands the current settings back to the editor as extras.
        assertEquals("interval rounds 2 2 1", edit.getStringExtra("editMode") + " " + edit.getStringExtra("mode") + " "
                + edit.getIntExtra("limitRounds", 0) + " " + edit.getIntExtra("workTime", 0) + " " + edit.getIntExtra("restTime", 0));
        assertTrue(timer.isFinishing());
    }

    @Test
    public void editorOkWithNoTimeShowsTheInvalidEntryAlertAndStartsNothing() {
        EditableActivity editor = Robolectric.buildActivity(EditableActivity.class,
                new Intent(context, EditableActivity.class).putExtra("editMode", "down")).setup().get();
        editor.findViewById(R.id.okButton).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(context.getString(R.string.unvalid_entry),
                ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
    }

    /** Sets the editor's pickers as a user does (rounds, then work on h1, rest on h2) and builds what OK starts. */
    private <T extends Activity> T fromEditor(Class<T> type, String editMode, int rounds, int work, int rest) {
        // Mode rounds is passed every time; rounds of 0 skips the rounds picker and h1, as the
        // count-down and count-up use it.
        EditableActivity editor = Robolectric.buildActivity(EditableActivity.class,
                new Intent(context, EditableActivity.class).putExtra("editMode", editMode).putExtra("mode", "rounds")).setup().get();
        if (rounds > 0) {
            pick(editor, R.id.npRounds, rounds);
            editor.findViewById(R.id.h1Button).performClick();
        }
        // npSeconds serves both work and rest, and the h1 or h2 button chosen before a pick
        // decides which value it sets, so rest is picked only after switching to h2.
        pick(editor, R.id.npSeconds, work);
        if (rest > 0) {
            editor.findViewById(R.id.h2Button).performClick();
            pick(editor, R.id.npSeconds, rest);
        }
        editor.findViewById(R.id.okButton).performClick();
        // getNextStartedActivity takes the intent off the queue, so the timer is built from
        // exactly what OK sent.
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> timer = Robolectric.buildActivity(type, next).setup();
        built = timer;
        return timer.get();
    }

    private static void pick(Activity editor, int id, int value) {
        NumberPicker picker = editor.findViewById(id);
        int old = picker.getValue();
        picker.setValue(value);
        // setValue does not call the change listener, so the listener is called here with the old
        // and new values, as a user's scroll would.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    private void rating(CountDownActivity timer, int button) {
        RatingDialog dialog = new RatingDialog();
        dialog.show(timer.getSupportFragmentManager(), "Review");
        // show() only commits a fragment transaction; idle(0) runs it so that getDialog() returns
        // the built dialog.
        idle(0);
        AlertDialog shownDialog = (AlertDialog) dialog.getDialog();
        shownDialog.getButton(button).performClick();
        idle(0);
        assertFalse(shownDialog.isShowing());
    }

    private static void idle(long ms) {
        // Advances the paused main looper, and with it SystemClock, by ms and runs every task due
        // by then; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Moves the clocks on by 50 ms (in real time too for the count-down) and runs one tick. */
    private void tick(Activity timer) {
        if (timer instanceof CountDownActivity) {
            try {
                // The 50 ms sleep matches the 50 ms the looper moves below, keeping the Calendar
                // and SystemClock clocks in step.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle(50);
        if (!background.isEmpty()) {
            background.remove(0).run();
            // Runs what the job posted back to the main thread, so the display read next reflects
            // it.
            idle(0);
        }
        String now = display(timer);
        // A value that holds over several ticks is listed once, but a value seen again after a
        // change is listed again.
        if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(now)) shown.add(now);
    }

    private void runUntilStopped(Activity timer) {
        // A visible play image marks a stopped timer; a timer that never stops keeps this looping.
        do tick(timer); while (timer.findViewById(R.id.playImage).getVisibility() != View.VISIBLE);
    }

    private static String display(Activity timer) {
        TextView rounds = timer.findViewById(R.id.roundsText);
        String seconds = ((TextView) timer.findViewById(R.id.secondsText)).getText().toString();
        // During the lead-in roundsText is empty and only the seconds show, for example 07.
        if (rounds.length() == 0) return seconds;
        int color = rounds.getCurrentTextColor();
        // A green rounds text adds work and a red one adds rest, as in 02 00:01 rest; any other
        // colour adds nothing, as in dn 00:03.
        return rounds.getText() + " " + ((TextView) timer.findViewById(R.id.minutesText)).getText() + ":" + seconds
                + (color == timer.getColor(R.color.green) ? " work" : color == timer.getColor(R.color.red) ? " rest" : "");
    }

    private static List<String> withLeadIn(String... rest) {
        List<String> all = new ArrayList<>(Arrays.asList("10", "09", "08", "07", "06", "05", "04", "03", "02", "01"));
        all.addAll(Arrays.asList(rest));
        return all;
    }

    private void assertBeeps(int shortBeeps, int longBeeps, int finalBeeps) {
        // Comparing as strings makes a failure print the expected and heard counts in full.
        assertEquals("short, long, final beeps", Arrays.toString(new int[]{shortBeeps, longBeeps, finalBeeps}), Arrays.toString(beeps));
    }
}
