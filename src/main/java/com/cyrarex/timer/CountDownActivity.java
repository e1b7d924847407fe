/*
 * Runs a countdown timer screen: a fixed ten-second lead-in, then the user's preset duration,
 * shown as minutes and seconds with beeps at set moments. Each tick is one TickTask run that adds
 * the wall-clock time since lastDateTime to cronoCount, builds the display strings off the main
 * thread, and hands them to getInfoFromTask, which either starts the next tick or, when time is
 * up, calls finishLoop. The play/pause button drives the isStarted and isPaused flags, and
 * lockByAd makes that button and the menu ignore taps while an ad, the rating dialog or the pro
 * dialog is pending. When online, ads come from Google interstitials and banners, with custom
 * images as the offline or failure fallback. A shared-preferences timestamp limits the opening
 * interstitial to once per 200 seconds.
 */
package com.cyrarex.timer;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cyrarex.timer.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class CountDownActivity extends AppCompatActivity implements RatingDialog.NoticeDialogListener{

    /**
     * Name of the private preferences file that stores the time the opening interstitial was last
     * set up, under the key "lastDateIntersticial".
     */
    public static final String LOAD_TIME = "com.cyrarex.timer.LoadTimeFile";

    private ImageView customAddView;
    private ImageView skipIntersticial;
    private ImageView customIntersticialView;
    private FrameLayout coachButton;



    private boolean ad_ready = false;

    /**
     * Length in milliseconds of the lead-in before the preset countdown; TickTask treats
     * cronoCount below this as lead-in and adds it to countDownTime to find the end of the run.
     */
    private final long iniTime = 10000;
    /**
     * Preset duration: it arrives in seconds through the intent and holds milliseconds after
     * onCreate, e.g. 90 becomes 90000.
     */
    private  int countDownTime = 0;
    /**
     * isStarted is true from the first play press until the run ends or is reset; isPaused only
     * matters while isStarted is true.
     */
    private boolean isStarted = false;
    private boolean isPaused = false;
    /**
     * While true, play/pause presses and menu taps are ignored.
     */
    private boolean lockByAd = false;

    private TextView roundsView;
    private TextView secondsView;
    private TextView minutesView;
    private TextView doubleDot;
    private TextView doubleDotB;
    private AdView mAdView;
    private RelativeLayout loading_ad;

    //It is going to be the timer
    private long lastDateTime = 0;
    /**
     * cronoCount is the running time in milliseconds since play was first pressed, lead-in
     * included, and lastDateTime is the wall-clock time of the last tick. Resuming resets
     * lastDateTime to now, so time spent paused is never added.
     */
    private long cronoCount = 0;

    private MediaPlayer shortPulse;
    private MediaPlayer longPulse;
    private MediaPlayer finalPulse;

    /**
     * The tick task in flight. It is replaced on every tick, so cancelling it stops the whole
     * chain.
     */
    private TickTask updateTime;


    private ReviewManager review;
    private DialogFragment reviewFragment;

    // Add InterstitialAd
    private InterstitialAd mInterstitialAd;



    /**
     * Applies one tick's six strings to the views by position, in the order TickTask adds them. It
     * then queues the next tick when the flag at index 5 is "1", or ends the run. Each tick starts
     * the next as soon as its results land, so ticks run back to back with no fixed interval.
     */
    private void getInfoFromTask(ArrayList<Object> result){

        roundsView.setText((String) result.get(0));
        doubleDotB.setText((String)result.get(1));
        minutesView.setText((String) result.get(2));
        doubleDot.setText((String) result.get(3));
        secondsView.setText((String) result.get(4));

        boolean doAsync = ((String)result.get(5)).equals("1");


        if(doAsync){
            callAsynchronousTask();
        }
        else{
            //the work is finish
            this.finishLoop();
        }

    }


    /**
     * Shows the play icon again and clears isStarted, so the next press starts a fresh run. The
     * value from ReviewManager picks the follow-up: 0 shows the preloaded final interstitial after
     * 2 s, 1 adds the rating dialog after 2.5 s, and 2 shows the pro dialog after 2.5 s. Any other
     * value does nothing more. Each of the three cases sets lockByAd so taps during the delay are
     * ignored.
     */
    private void finishLoop(){



        findViewById(R.id.playImage).setVisibility(View.VISIBLE);
        isStarted = false;


        // Created on the first finished run and kept for the life of the activity.
        if(review == null)
            this.review = new ReviewManager();
        int reviewChoice = review.makeIfPossible(this);

        if(reviewChoice == 0){
            this.lockByAd = true;


            // Used only for its onFinish after 2 s. lockByAd stays set until the 2 s spinner in
            // showFinalIntersticial ends, about 4 s in all.
            new CountDownTimer(2000,1000){
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    showFinalIntersticial();
                }
            }.start();
        } else if(reviewChoice == 1){
            this.lockByAd = true;

            // The same RatingDialog instance is reused on later runs.
            if(reviewFragment == null) reviewFragment = new RatingDialog();

            Handler handler = new Handler();

            handler.postDelayed(() -> {
                // Allowing state loss, the dialog is added even while the app is in the
                // background, and shows when the timer comes back.
                getSupportFragmentManager().beginTransaction().add(reviewFragment, "Review").commitAllowingStateLoss();
                lockByAd = false;
            }, 2500);

        } else if(reviewChoice == 2){

            lockByAd = true;

            Handler handler = new Handler();

            handler.postDelayed(() -> {
                showProDialog(CountDownActivity.this);
                lockByAd = false;
            }, 2500);
        }
    }


    /**
     * cancel(true) keeps an AsyncTask's onPostExecute from running, so getInfoFromTask never sees
     * the cancelled tick and no next tick is queued.
     */
    private void cancelAsynchronousTask(){
        if(updateTime != null){
            updateTime.cancel(true);
        }
    }

    /**
     * Returns to the not-started state, so the next play press takes the fresh-start branch and
     * sets cronoCount to 0. The display shows "dn" and 00:00, not the preset time.
     */
    private void resetCrono(){

        isStarted = false;
        isPaused = false;
        findViewById(R.id.resetButton).setEnabled(false);
        findViewById(R.id.resetExtensionButton).setEnabled(false);
        findViewById(R.id.resetButton).setVisibility(View.INVISIBLE);
        roundsView.setText("dn");
        roundsView.setTextColor(getResources().getColor(R.color.blue));
        minutesView.setText("00");
        secondsView.setText("00");
        doubleDotB.setText("");
        doubleDot.setText(":");

    }

    /**
     * A new TickTask is made for every tick because an AsyncTask instance can be executed only
     * once.
     */
    private void callAsynchronousTask() {

        updateTime = new TickTask();
        updateTime.execute();

    }

    /**
     * Immersive flags are cleared when the user reveals the system bars, so they are set again
     * whenever the window regains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hideSystemUI();
    }


    /**
     * Goes to the home screen instead of the default back action, so this activity is not finished
     * by the back key.
     */
    @Override
    public void onBackPressed() {
        Intent main = new Intent(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_HOME);
        startActivity(main);

    }

    /**
     * The "pro_click" event is logged before the store intent starts, so it is recorded even when
     * no app can open the link; in that case the exception is caught and nothing else happens.
     */
    private void  launchMarket(){
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.cyrarex.timerPro");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {

            AppEventsLogger logger = AppEventsLogger.newLogger(this);
            logger.logEvent("pro_click");


            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * Builds a titleless dialog sized to 95% of the screen's width and height. A touch outside
     * does not close it, but the back key does; OK opens the store page and then dismisses.
     */
    private void showProDialog(final Context context){


        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.become_pro_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        Button buttonNo = dialog.findViewById(R.id.btnNo);
        Button buttonOk = dialog.findViewById(R.id.btnOk);

        buttonNo.setOnClickListener(view -> dialog.dismiss());

        buttonOk.setOnClickListener(view -> {
            launchMarket();
            dialog.dismiss();
        });


        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        double width = metrics.widthPixels;
        double height = metrics.heightPixels;
        Objects.requireNonNull(dialog.getWindow()).setLayout((int) (width * .95), (int) (height * .95));

        //Background of the dialog and sizes
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.com_facebook_auth_dialog_background);


        dialog.show();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_work_layout);


        roundsView = findViewById(R.id.roundsText);
        secondsView = findViewById(R.id.secondsText);
        minutesView = findViewById(R.id.minutesText);
        doubleDot = findViewById(R.id.doubleDot);
        doubleDotB = findViewById(R.id.doubleDotB);
        mAdView = findViewById(R.id.adView);
        loading_ad = findViewById(R.id.loading_ad);
        customAddView = findViewById(R.id.add_custom_image);
        skipIntersticial = findViewById(R.id.skip_custom_intersticial);
        customIntersticialView = findViewById(R.id.custom_intersticial);

        // On Android 9 and later, sets the window's cutout mode so content is not laid out into a
        // display cutout.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        }

        // Also looks up the digit views again and sizes them, so it must run after setContentView.
        this.setFontDimensions();

        //Set listener of the menuButton
        findViewById(R.id.menu_button).setOnClickListener(view -> {
            if(!lockByAd)openMenu();
        });

        coachButton = findViewById(R.id.coachButton);

        // Holds lockByAd for 250 ms while the pro dialog opens, so a quick second tap does not
        // reach play/pause or the menu.
        coachButton.setOnClickListener(v -> {

            lockByAd = true;

            showProDialog(CountDownActivity.this);


            Handler handler = new Handler();

            handler.postDelayed(() -> lockByAd = false, 250);

        });

        // One player per beep: short for the last three lead-in seconds, long when the countdown
        // proper begins, final when time runs out.
        shortPulse = MediaPlayer.create(this, R.raw.bip1);
        longPulse = MediaPlayer.create(this, R.raw.bip2);
        finalPulse = MediaPlayer.create(this, R.raw.bip3);

        // Three branches: not started starts a run, started and running pauses, started and paused
        // resumes. All are skipped while lockByAd is set.
        findViewById(R.id.playPause).setOnClickListener(v -> {

            hideSystemUI();

            if(!lockByAd) {

                if (isStarted) {

                    // Resume: lastDateTime is set to now before the tick starts, otherwise the
                    // first tick would add the whole paused span to cronoCount.
                    if (isPaused) {
                        isPaused = false;

                        findViewById(R.id.playImage).setVisibility(View.INVISIBLE);
                        findViewById(R.id.resetButton).setEnabled(false);
                        findViewById(R.id.resetExtensionButton).setEnabled(false);
                        findViewById(R.id.resetButton).setVisibility(View.INVISIBLE);

                        lastDateTime = Calendar.getInstance().getTimeInMillis();
                        callAsynchronousTask();

                        coachButton.setVisibility(View.INVISIBLE);
                        coachButton.setEnabled(false);

                    } else {
                        // Pause: the colon is blanked during the lead-in because that phase shows
                        // only seconds; the tick chain is then stopped.
                        isPaused = true;

                        findViewById(R.id.playImage).setVisibility(View.VISIBLE);
                        findViewById(R.id.resetButton).setEnabled(true);
                        findViewById(R.id.resetExtensionButton).setEnabled(true);
                        findViewById(R.id.resetButton).setVisibility(View.VISIBLE);
                        if(cronoCount < iniTime){
                            doubleDot.setText("");
                        } else {
                            doubleDot.setText(":");
                        }
                        cancelAsynchronousTask();
                        coachButton.setVisibility(View.VISIBLE);
                        coachButton.setEnabled(true);
                    }
                } else {

                    // Fresh start: the final interstitial starts loading now, so it has the whole
                    // run to load before finishLoop wants it.
                    setupFinalIntersticial();

                    findViewById(R.id.playImage).setVisibility(View.INVISIBLE);
                    findViewById(R.id.resetButton).setEnabled(false);
                    findViewById(R.id.resetExtensionButton).setEnabled(false);
                    findViewById(R.id.resetButton).setVisibility(View.INVISIBLE);

                    isStarted = true;
                    cronoCount = 0;

                    lastDateTime = Calendar.getInstance().getTimeInMillis();
                    callAsynchronousTask();

                    coachButton.setVisibility(View.INVISIBLE);
                    coachButton.setEnabled(false);
                }
            }
        });

        //Reset the count
        findViewById(R.id.resetButton).setOnClickListener(view -> {
            // Both reset buttons act only while a run is started and paused.
            if(isStarted && isPaused){
                resetCrono();
            }
        });

        findViewById(R.id.resetExtensionButton).setOnClickListener(view -> {
            if(isStarted && isPaused){
                resetCrono();
            }
        });


        //Make not visible the navigation bars
        hideSystemUI();
        findViewById(R.id.playImage).setVisibility(View.VISIBLE);
        roundsView.setText("dn");
        // TickTask always sends an empty string for this view, and it stays hidden.
        doubleDotB.setVisibility(View.INVISIBLE);
        doubleDot.setText(":");
        findViewById(R.id.resetButton).setEnabled(false);
        findViewById(R.id.resetButton).setVisibility(View.INVISIBLE);

        //Get the arguments passed from the previous intent
        Bundle extras = getIntent().getExtras();

        if(extras != null){

            //Get the time preset by user
            if(extras.get("countDownTime") != null){
                // Seconds from the caller become milliseconds, e.g. 45 becomes 45000.
                countDownTime = extras.getInt("countDownTime");
                countDownTime *= 1000;
            }
        }

        // Zero means no preset arrived, so the user is sent to the editor in countdown mode. The
        // return keeps the rest of setup from running on a finishing activity.
        if(countDownTime == 0){
            Intent intent = new Intent(CountDownActivity.this, EditableActivity.class);

            intent.putExtra("mode", "countdown");

            intent.putExtra("customRoundSentence", "dn");
            intent.putExtra("editMode", "down");

            startActivity(intent);
            finish();
            return;
        } else {
            doubleDot.setText(":");
        }




        //Set the minutes and seconds of the preset time
        long secondsEllapsed = countDownTime/1000;

        // Example: 125 s gives minutes 2 and seconds 5, shown as "02:05". Minutes wrap at 100, so
        // 6000 s shows "00:00".
        int minutes = (int) (secondsEllapsed / 60) % 100;
        int seconds = (int) secondsEllapsed % 60;


        String minutesString = Integer.toString(minutes);
        if(minutesString.length()==1) {
            minutesString = "0" + minutesString;
        }
        String secondsString = Integer.toString(seconds);
        if(secondsString.length()==1) {
            secondsString = "0" + secondsString;
        }


        minutesView.setText(minutesString);
        secondsView.setText(secondsString);

        // The stored time defaults to 0 when absent, so the first launch always passes the check
        // below.
        SharedPreferences sharedPreferences = getSharedPreferences(LOAD_TIME,Context.MODE_PRIVATE);

        //LAst time i saw a ad lets check
        long lastTime = sharedPreferences.getLong("lastDateIntersticial",0);

        Date currentTime = Calendar.getInstance().getTime();

        long currentDate = currentTime.getTime();

        // 200000 ms is 200 s. The timestamp is saved before knowing whether an ad will load, so
        // the offline custom interstitial also counts as a showing.
        if(currentDate - lastTime >= 200000){

            SharedPreferences.Editor timeEditor = sharedPreferences.edit();
            timeEditor.putLong("lastDateIntersticial",currentDate);
            timeEditor.apply();

            if(Utils.hasConnectivity(this)) {
                this.setupIntersticial();
                this.setupAdBanner();
            }
            else{
                this.showCustomIntersticial();
                this.setupCustomBanner();
            }
        }
        else{
            if(Utils.hasConnectivity(this)) {
                this.setupAdBanner();
            }
            else {

                this.setupCustomBanner();
            }
        }



    }

    /**
     * Shows a blocking overlay for up to 5 s while the interstitial loads. Load success, load
     * failure or the timer's end all run onFinish, which hides the overlay, shows the ad if one
     * loaded and clears lockByAd. A failure also shows the custom interstitial.
     */
    private void setupIntersticial(){

        lockByAd = true;

        this.loading_ad.setVisibility(View.VISIBLE);
        this.loading_ad.setClickable(true);

        CountDownTimer spinerLoader = new CountDownTimer(5000,5000){

            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                loading_ad.setVisibility(View.INVISIBLE);
                loading_ad.setClickable(false);
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(CountDownActivity.this);
                }
                lockByAd = false;
            }
        };
        spinerLoader.start();


        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Cleared before loading so a timeout does not show an ad left from an earlier load.
        mInterstitialAd = null;

        InterstitialAd.load(this, getString(R.string.id_intersticial_ok), adRequest1
                , new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // onFinish is called directly, then the timer is cancelled so it does not
                        // run onFinish a second time. A load that arrives after the 5 s timeout
                        // still runs onFinish and shows the ad at that point.
                        spinerLoader.onFinish();
                        spinerLoader.cancel();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                        spinerLoader.onFinish();
                        spinerLoader.cancel();
                        showCustomIntersticial();
                    }
                });

    }

    /**
     * Only loads and stores the ad; nothing is shown here. Any ad still held from before is
     * dropped first.
     */
    private void setupFinalIntersticial(){
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mInterstitialAd = null;

        InterstitialAd.load(this, getString(R.string.id_intersticial_ejercicios), adRequest2
                , new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.

                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;

                    }
                });
    }

    /**
     * Shows a 2 s spinner and then, when online, the final interstitial if it has loaded by then;
     * otherwise nothing is shown. When offline it shows the custom interstitial instead. lockByAd
     * is cleared when the spinner ends.
     */
    private void showFinalIntersticial(){

        lockByAd = true;

        this.loading_ad.setVisibility(View.VISIBLE);
        this.loading_ad.setClickable(true);

        CountDownTimer spinerLoader = new CountDownTimer(2000,2000){

            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                loading_ad.setVisibility(View.INVISIBLE);
                loading_ad.setClickable(false);
                if(Utils.hasConnectivity(CountDownActivity.this)) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(CountDownActivity.this);
                    }
                }
                else{
                    showCustomIntersticial();
                }
                lockByAd = false;
            }
        };
        spinerLoader.start();
    }

    /**
     * Listeners are rebound on each call. The image opens a store page in a browser, and both
     * views stay until the skip button hides them and makes them unclickable.
     */
    private void showCustomIntersticial(){


        this.customIntersticialView.setOnClickListener(view -> {
            Uri uri = Uri.parse("http://store.sportshop.example/TIMER");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));

        });
        skipIntersticial.setOnClickListener(view -> {

            skipIntersticial.setVisibility(View.INVISIBLE);
            customIntersticialView.setVisibility(View.INVISIBLE);

            customIntersticialView.setClickable(false);
            skipIntersticial.setClickable(false);

        });

        this.customIntersticialView.setVisibility(View.VISIBLE);
        this.customIntersticialView.setClickable(true);
        this.skipIntersticial.setVisibility(View.VISIBLE);
        this.skipIntersticial.setClickable(true);
    }



    /**
     * Shows the custom banner image in place of the AdView; a tap opens the same store page as the
     * custom interstitial.
     */
    private void setupCustomBanner(){

        this.customAddView.setOnClickListener(view -> {
            Uri uri = Uri.parse("http://store.sportshop.example/TIMER");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));

        });


        this.customAddView.setVisibility(View.VISIBLE);
        this.customAddView.setClickable(true);
        this.mAdView.setVisibility(View.INVISIBLE);
        this.mAdView.setClickable(false);
    }


    /**
     * Starts a banner load; the listener swaps to the AdView when it loads and falls back to the
     * custom banner when it fails.
     */
    private void setupAdBanner(){

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.

                customAddView.setClickable(false);
                customAddView.setVisibility(View.INVISIBLE);
                mAdView.setVisibility(View.VISIBLE);
                mAdView.setClickable(true);

            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                // Code to be executed when an ad request fails.

                mAdView.setVisibility(View.INVISIBLE);
                mAdView.setClickable(false);


                // The custom image is hidden here, but setupCustomBanner shows it again right
                // away, so the net result is the custom banner.
                customAddView.setClickable(false);
                customAddView.setVisibility(View.INVISIBLE);

                setupCustomBanner();

            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.


            }

            // Once an opened ad closes, a fresh banner is requested when online, else the custom
            // banner is shown.
            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.

                if(Utils.hasConnectivity(CountDownActivity.this))
                    setupAdBanner();
                else
                    setupCustomBanner();
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user has clicked on an ad.
            }
        });
        mAdView.loadAd(adRequest);

    }


    /**
     * Forwards the activity's pause to the AdView.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if(mAdView != null){
            mAdView.pause();
        }
    }

    /**
     * Forwards the activity's resume to the AdView.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if(mAdView != null){
            mAdView.resume();
        }

    }

    /**
     * The tick loop is stopped before the players it plays are released.
     */
    @Override
    protected void onDestroy() {
        cancelAsynchronousTask();
        // MediaPlayer.create returns null when a player can't be made.
        if(shortPulse != null) shortPulse.release();
        if(longPulse != null) longPulse.release();
        if(finalPulse != null) finalPulse.release();
        if(mAdView != null){
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The tick chain is stopped before leaving, so no tick updates this screen after finish.
     */
    public void openMenu(){

        cancelAsynchronousTask();

        startActivity(new Intent(CountDownActivity.this,Activities.class));

        finish();

    }

    /**
     * Rating dialog callbacks required by the listener interface; neither button needs any action
     * on this screen.
     */
    @Override
    public void onDialogPositiveClick(DialogFragment dialog){
        //nothing to do here
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog){
        //nothing to do here

    }


    /**
     * Called from doInBackground, so playback starts on the AsyncTask's worker thread.
     */
    private void playSound(MediaPlayer sound){
        sound.start();
    }

    /**
     * Plain immersive mode, not sticky: a swipe reveals the bars and clears these flags. That is
     * why it is called again on focus change and on every play/pause press.
     */
    private void hideSystemUI() {
        // Enables regular immersive mode.
        View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility(
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide the nav bar and status bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }


    /**
     * Sizes text in inches from the screen's physical width, so digits fill the same share of the
     * width on any density. Each live view and its "fake" counterpart get the same size and
     * typeface.
     */
    private void setFontDimensions(){

        TextView coachButtonText1 = findViewById(R.id.coachButtonText1);
        TextView coachButtonText2 = findViewById(R.id.coachButtonText2);

        Typeface face = ResourcesCompat.getFont(getApplicationContext(), R.font.digitalitalic);

        TextView roundsFakeView,minutesFakeView,secondsFakeView,doubleDotFake, doubleDotBfake;

        roundsFakeView = findViewById(R.id.fakeRounds);
        minutesFakeView = findViewById(R.id.fakeMinutes);
        secondsFakeView = findViewById(R.id.fakeSeconds);
        doubleDotFake = findViewById(R.id.fakeDoubleDot);
        doubleDotBfake = findViewById(R.id.fakeDoubleDotB);


        roundsView = findViewById(R.id.roundsText);
        minutesView = findViewById(R.id.minutesText);
        secondsView = findViewById(R.id.secondsText);
        doubleDot = findViewById(R.id.doubleDot);
        doubleDotB = findViewById(R.id.doubleDotB);

        View imageContainer = findViewById(R.id.playPause);

        //Get the width of the screen
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Example: 1080 px at an xdpi of 420 gives about 2.57 in, so digits are about 0.47 in
        // tall, coach text 0.10 in and small coach text 0.06 in.
        float widthInches = (float) ((double) width / metrics.xdpi);
        float digitSize = widthInches / 5.45F; // the bigger the number, the more smaller
        float coachTextSize = widthInches / 25F;
        float coachSmallTextSize = widthInches / 40F;

        // Margins of 10% of the width on the left, top and right of the play/pause area, e.g. 108
        // px on a 1080 px screen; the bottom margin is 0.
        int separation = (int) (0.1 * width);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        marginLayoutParams.setMargins(separation, separation, separation, 0);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(marginLayoutParams);
        imageContainer.setLayoutParams(layoutParams);

        coachButtonText1.setTextSize(TypedValue.COMPLEX_UNIT_IN, coachTextSize);
        coachButtonText2.setTextSize(TypedValue.COMPLEX_UNIT_IN, coachSmallTextSize);

        doubleDotFake.setTextSize(TypedValue.COMPLEX_UNIT_IN, digitSize);
        doubleDotBfake.setTextSize(TypedValue.COMPLEX_UNIT_IN, digitSize);
        doubleDot.setTextSize(TypedValue.COMPLEX_UNIT_IN, digitSize);
        doubleDotB.setTextSize(TypedValue.COMPLEX_UNIT_IN, digitSize);

        roundsView.setTextSize(TypedValue.COMPLEX_UNIT_IN, digitSize);
        roundsFakeView.setTextSize(TypedValue.COMPLEX_UNIT_IN, digitSize);
        minutesView.setTextSize(TypedValue.COMPLEX_UNIT_IN, digitSize);
        minutesFakeView.setTextSize(TypedValue.COMPLEX_UNIT_IN, digitSize);
        secondsView.setTextSize(TypedValue.COMPLEX_UNIT_IN, digitSize);
        secondsFakeView.setTextSize(TypedValue.COMPLEX_UNIT_IN, digitSize);

        roundsView.setTypeface(face);
        minutesView.setTypeface(face);
        secondsView.setTypeface(face);
        doubleDot.setTypeface(face);
        doubleDotB.setTypeface(face);

        roundsFakeView.setTypeface(face);
        minutesFakeView.setTypeface(face);
        secondsFakeView.setTypeface(face);
        doubleDotFake.setTypeface(face);
        doubleDotBfake.setTypeface(face);


    }


    /**
     * One tick of the timer: doInBackground advances cronoCount and builds six strings, and
     * onPostExecute hands them to getInfoFromTask on the main thread. It reads and writes the
     * activity's cronoCount and lastDateTime fields.
     */
    private class TickTask extends AsyncTask <Long, Void, ArrayList<Object>>{



        @Override
        protected ArrayList<Object> doInBackground(Long... longs) {

            // Taken before the elapsed time is added, so comparing it with the new whole-second
            // count shows whether this tick crossed a second boundary.
            int previousSeconds = (int) (cronoCount/1000);

            Calendar currentDate = Calendar.getInstance();
            long dateTime = currentDate.getTimeInMillis();
            // Wall-clock milliseconds since the previous tick, or since play or resume set
            // lastDateTime.
            long timeDiff = dateTime - lastDateTime;
            cronoCount += timeDiff;
            lastDateTime = dateTime;


            String roundsString;
            String minutesString;
            String secondsString;
            String dotString;
            String dotString2;
            String isDoAsync;

            long timeEllapsedMillis = cronoCount;


            int seconds, minutes;

            int millis;

            ArrayList<Object> result = new ArrayList<>();

            int diference = (int) (cronoCount/1000);


            // Lead-in: shows only seconds, counting 10 down to 1.
            if(cronoCount < iniTime){

                roundsString = "";
                dotString = "";
                dotString2 = "";
                isDoAsync = "1";


                // Example: cronoCount 7400 gives 7 whole seconds, so 3 is shown as "03"; 9999
                // shows "01".
                seconds =  10 - ((int) (cronoCount/1000)%60);

                secondsString = Integer.toString(seconds);
                if(secondsString.length()==1) secondsString = "0" + secondsString;
                minutesString = "";




                //Play sound for the last three seconds
                if (diference > previousSeconds && seconds > 0) {
                    // Beeps at 3, 2 and 1, only on the tick where the whole-second count rose. For
                    // example, going from 6900 to 7050 ms moves from 6 to 7 and shows 3, so it
                    // beeps.
                    if (seconds <= 3) {
                        playSound(shortPulse);
                    }
                }

            }
            else if(cronoCount < countDownTime + iniTime ){
                // Countdown proper, which runs until cronoCount reaches countDownTime plus the
                // lead-in.
                isDoAsync = "1";
                roundsString = "dn";
                dotString2 = "";
                dotString = ":";


                //Signal the start of the countdown
                if(diference == 10 && previousSeconds == diference - 1){
                    // The long beep fires only on the tick whose whole seconds go from 9 to 10; a
                    // tick that jumps more than one second skips it.
                    playSound(longPulse);
                }

                // The extra 1000 makes the truncated seconds round up. With countDownTime 60000
                // and cronoCount 10500, this gives 60500, shown as "01:00"; at 69999 it gives
                // 1001, shown as "00:01".
                timeEllapsedMillis = countDownTime - cronoCount + iniTime + 1000;


                long secondsEllapsed =  timeEllapsedMillis/1000;

                minutes = (int) (secondsEllapsed / 60) % 100;
                seconds = (int) secondsEllapsed % 60;
                millis = (int) (timeEllapsedMillis % 1000);


                minutesString = Integer.toString(minutes);
                if(minutesString.length()==1) minutesString = "0" + minutesString;

                secondsString = Integer.toString(seconds);
                if(secondsString.length()==1) secondsString = "0" + secondsString;



                // Blinks the colon: it is blank for the first 600 ms of each 1000 ms of remaining
                // time. For example, 45300 hides it and 45800 shows it.
                if(millis < 600){dotString ="";}


            }
            else{
                //The cronometer is finished
                isDoAsync = "0";

                // Time is up: shows 00:00, plays the final beep and sets the flag that ends the
                // tick chain.
                roundsString = "dn";
                dotString2 = "";
                dotString = ":";
                minutesString = "00";
                secondsString = "00";

                playSound(finalPulse);
            }

            // The order here must match the indices read in getInfoFromTask: label, second colon,
            // minutes, colon, seconds, continue flag.
            result.add(roundsString);

            result.add(dotString2);

            result.add(minutesString);
            result.add(dotString);


            result.add(secondsString);
            result.add(isDoAsync);

            return result;
        }

        /**
         * Runs on the main thread, so the views can be updated from here; it does not run for a
         * cancelled task.
         */
        @Override
        protected void onPostExecute(ArrayList<Object> result){
            super.onPostExecute(result);

            getInfoFromTask(result);

        }

    }


}
