/*
 * Lets the user set a round count plus work and rest times for an interval timer, or a single time
 * for a count-down or count-up timer, then opens the matching timer screen. Three NumberPickers
 * have their own text hidden and drive separate two-digit TextViews. setMode chooses which value
 * is being edited, and the picker listeners send changes through setSettings into limitRounds,
 * workSeconds or restSeconds. onCreate reads the start values and editMode from the intent extras,
 * and the OK button checks them and forwards them as extras. The screen also sizes digits from the
 * physical screen width, stays in immersive fullscreen, shows a one-time tutorial image and
 * switches between a network banner ad and a local image.
 */
package com.cyrarex.timer;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.cyrarex.timer.utils.Utils;

import java.lang.reflect.Field;
import java.util.Objects;

public class EditableActivity extends AppCompatActivity {

    /**
     * Name of the private SharedPreferences file that holds the flag for whether the interval
     * tutorial image has been shown.
     */
    public static final String LOAD_TIME = "com.cyrarex.timer.LoadTimeFile";
    private TextView secondsView;
    private TextView minutesView;
    private TextView roundsView;
    private NumberPicker npSeconds;
    private NumberPicker npMinutes;
    private NumberPicker npRounds;
    private AdView mAdView;
    private TextView doubleDot;
    private TextView doubleDotB;
    private CountDownTimer imageExplainCountDown;

    /**
     * Values being edited, all as whole seconds except rounds. They start at zero when the intent
     * supplies none, and the OK check rejects zero work time or, in interval mode, zero rounds.
     */
    private int limitRounds = 0;
    private int workSeconds = 0;
    private int restSeconds = 0;
    /**
     * Which value the pickers edit: "rounds", "h1" (workSeconds) or "h2" (restSeconds).
     * setSettings switches on it, so it must be set before the pickers fire.
     */
    private String mode = "rounds";
    /**
     * Which timer screen OK launches: "interval", "down" or "up". It is taken from the "editMode"
     * extra.
     */
    private String editMode = "interval";
    private TextView roundButton;
    private TextView h1Button;
    private TextView h2Button;
    private InterstitialAd mInterstitialAd;
    private ImageView skipIntersticial;
    private ImageView customAddView;

    /**
     * Reapplies the immersive flags whenever focus returns, because dialogs and system bars can
     * clear them.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hideSystemUI();
    }

    /**
     * Back sends the user to the home screen instead of closing this activity, so the task stays
     * where it is.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }

    /**
     * Switches the edited value, shows the matching digit views, enables only the matching pickers
     * and highlights the active button. It then loads the stored seconds into the minute and
     * second pickers and texts.
     */
    public void setMode(String newMode) {
        // Stays 0 in "rounds" mode, so the minute and second pickers and texts reset to 00 there.
        int timeToLoad = 0;
        mode = newMode;

        switch (newMode) {
            case "rounds":
                minutesView.setVisibility(View.INVISIBLE);
                secondsView.setVisibility(View.INVISIBLE);
                roundsView.setVisibility(View.VISIBLE);
                doubleDot.setVisibility(View.INVISIBLE);
                doubleDotB.setVisibility(View.INVISIBLE);

                npRounds.setEnabled(true);
                npRounds.setValue(limitRounds);
                npMinutes.setEnabled(false);
                npSeconds.setEnabled(false);

                // NumberPicker.setTextSize only exists from API 29. The tiny size keeps the
                // wheel's own digits from showing over the custom TextViews.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    npRounds.setTextSize(0.01f);
                    npMinutes.setTextSize(0.01f);
                    npSeconds.setTextSize(0.01f);
                }

                roundButton.setTextColor(getResources().getColor(R.color.blue));
                h1Button.setTextColor(getResources().getColor(R.color.red_off));
                h2Button.setTextColor(getResources().getColor(R.color.red_off));

                // The char plus String concatenation pads to two digits, so 7 shows as "07".
                // Values up to 99 need no padding.
                String roundsVal = Integer.toString(limitRounds);
                if (roundsVal.length() == 1) {
                    roundsVal = '0' + roundsVal;
                }
                this.roundsView.setText(roundsVal);

                break;

            case "h1":
                timeToLoad = workSeconds;
                minutesView.setVisibility(View.VISIBLE);
                secondsView.setVisibility(View.VISIBLE);
                roundsView.setVisibility(View.INVISIBLE);
                doubleDot.setVisibility(View.VISIBLE);
                doubleDotB.setVisibility(View.INVISIBLE);

                npRounds.setEnabled(false);
                npMinutes.setEnabled(true);
                npSeconds.setEnabled(true);

                roundButton.setTextColor(getResources().getColor(R.color.blue_off));
                h1Button.setTextColor(getResources().getColor(R.color.red));
                h2Button.setTextColor(getResources().getColor(R.color.red_off));

                break;
            case "h2":
                timeToLoad = restSeconds;
                minutesView.setVisibility(View.VISIBLE);
                secondsView.setVisibility(View.VISIBLE);
                roundsView.setVisibility(View.INVISIBLE);
                doubleDotB.setVisibility(View.INVISIBLE);
                doubleDot.setVisibility(View.VISIBLE);

                npRounds.setEnabled(false);
                npMinutes.setEnabled(true);
                npSeconds.setEnabled(true);

                roundButton.setTextColor(getResources().getColor(R.color.blue_off));
                h1Button.setTextColor(getResources().getColor(R.color.red_off));
                h2Button.setTextColor(getResources().getColor(R.color.red));

                break;
            default:
                break;
        }

        // Splits the seconds back into picker positions. For example, 125 gives 125 % 60 = 5
        // seconds and 125 / 60 = 2 minutes, shown as "02" and "05".
        int secondsValue = timeToLoad % 60;
        npSeconds.setValue(secondsValue);
        String secondsVal = Integer.toString(secondsValue);
        if (secondsVal.length() == 1) {
            secondsVal = '0' + secondsVal;
        }
        this.secondsView.setText(secondsVal);

        int minutesValue = timeToLoad / 60;
        npMinutes.setValue(minutesValue);
        String minutesVal = Integer.toString(minutesValue);
        if (minutesVal.length() == 1) {
            minutesVal = '0' + minutesVal;
        }
        this.minutesView.setText(minutesVal);
    }

    /**
     * Stores a value from a picker listener into the field the current mode selects. Minute and
     * second changes arrive as combined seconds, and mode must match the pickers the user is
     * turning.
     */
    public void setSettings(int value) {
        switch (mode) {
            case "rounds":
                limitRounds = value;
                break;
            case "h1":
                workSeconds = value;
                break;

            case "h2":
                restSeconds = value;
                break;

            default:
                break;
        }
    }

    /**
     * Logs a "pro_click" analytics event and opens a store page through an ACTION_VIEW intent. The
     * event is logged before the launch, so it is recorded even when no app can handle the intent
     * and the exception is ignored.
     */
    private void launchMarket() {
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
     * Builds a title-less dialog with No and Ok buttons. Ok opens the store page and both buttons
     * close the dialog. Back cancels it, but a touch outside does not.
     */
    private void showProDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.become_pro_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        Button buttonNo = dialog.findViewById(R.id.btnNo);
        Button buttonOk = dialog.findViewById(R.id.btnOk);
        buttonNo.setOnClickListener(v -> dialog.dismiss());
        buttonOk.setOnClickListener(view -> {
            launchMarket();
            dialog.dismiss();
        });
        // Sizes the window to 95% of the screen in each direction, so a 1080×2340 screen gives
        // 1026×2223.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double width = dm.widthPixels;
        double height = dm.heightPixels;
        Objects.requireNonNull(dialog.getWindow()).setLayout((int) (width * .95), (int) (height * .95));

        dialog.getWindow().setBackgroundDrawableResource(R.drawable.com_facebook_auth_dialog_background);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view lookups below depend on this layout being set first. Every later method uses
        // these fields.
        setContentView(R.layout.editable_activity);


        this.npSeconds = findViewById(R.id.npSeconds);
        this.npMinutes = findViewById(R.id.npMinutes);
        this.npRounds = findViewById(R.id.npRounds);
        this.secondsView = findViewById(R.id.secondsText);
        this.minutesView = findViewById(R.id.minutesText);
        this.roundsView = findViewById(R.id.roundsText);
        this.doubleDot = findViewById(R.id.doubleDot);
        this.doubleDotB = findViewById(R.id.doubleDotB);
        this.roundButton = findViewById(R.id.roundButton);
        this.h1Button = findViewById(R.id.h1Button);
        this.h2Button = findViewById(R.id.h2Button);
        this.mAdView = findViewById(R.id.adView);
        this.customAddView = findViewById(R.id.add_custom_image);
        FrameLayout becomeProButton = findViewById(R.id.coachButton);

        // The slide animation plays unless the caller put any value under "no_transition".
        Bundle extras = getIntent().getExtras();
        if (extras == null || extras.get("no_transition") == null) {
            overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
        }
        // On API 28 and up the content is kept out of the display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        }

        hideSystemUI();
        becomeProButton.setOnClickListener(v -> showProDialog(this));
        final ImageButton menuButton = this.findViewById(R.id.menu_button);
        menuButton.setOnClickListener((v -> openMenu()));
        View playImage = this.findViewById(R.id.playImage);
        playImage.setVisibility(View.INVISIBLE);

        this.roundButton.setOnClickListener(b -> setMode("rounds"));
        this.h1Button.setOnClickListener(b -> setMode("h1"));
        this.h2Button.setOnClickListener(b -> setMode("h2"));

        // A long-click listener that returns true consumes the long press. Combined with the 1 ms
        // update interval below, this controls how the picker reacts to holding.
        this.npSeconds.setOnLongClickListener(v -> true);
        // Ranges cap times at 99 minutes 59 seconds (5999 s) and rounds at 99, which keeps every
        // display at two digits.
        this.npSeconds.setMinValue(0);
        this.npSeconds.setMaxValue(59);
        this.npSeconds.setWrapSelectorWheel(true);

        this.npMinutes.setOnLongClickListener(v -> true);
        this.npMinutes.setMinValue(0);
        this.npMinutes.setMaxValue(99);
        this.npMinutes.setWrapSelectorWheel(true);

        this.npRounds.setOnLongClickListener(v -> true);
        this.npRounds.setMinValue(0);
        this.npRounds.setMaxValue(99);
        this.npRounds.setWrapSelectorWheel(true);

        int color = this.getResources().getColor(R.color.black);
        this.npRounds.setOnLongPressUpdateInterval(1);
        this.npMinutes.setOnLongPressUpdateInterval(1);
        this.npSeconds.setOnLongPressUpdateInterval(1);
        // Empty click listeners make the pickers clickable while doing nothing on tap.
        this.npRounds.setOnClickListener((v) -> {

        });
        this.npMinutes.setOnClickListener((v) -> {

        });
        this.npSeconds.setOnClickListener((v) -> {

        });
        // Reaches into NumberPicker's private selector paint by reflection to color the wheel
        // text. If the field is missing or blocked, the exception is ignored and the child is
        // still hidden. Hiding each child (the inner EditText) means only the custom digit
        // TextViews show the value.
        for (int i = 0; i < this.npSeconds.getChildCount(); i++) {
            View child = this.npSeconds.getChildAt(i);
            try {
                Field selectorWheelPaintField = this.npSeconds.getClass()
                        .getDeclaredField("mSelectorWheelPaint");
                selectorWheelPaintField.setAccessible(true);
                ((Paint) Objects.requireNonNull(selectorWheelPaintField.get(this.npSeconds))).setColor(color);
                ((EditText) child).setTextColor(color);
            } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            }
            child.setVisibility(View.INVISIBLE);
            this.npSeconds.invalidate();
        }

        // Same paint and hiding step as for the seconds picker, applied to the minutes picker.
        for (int i = 0; i < this.npMinutes.getChildCount(); i++) {
            View child = this.npMinutes.getChildAt(i);
            try {
                Field selectorWheelPaintField = this.npMinutes.getClass()
                        .getDeclaredField("mSelectorWheelPaint");
                selectorWheelPaintField.setAccessible(true);
                ((Paint) Objects.requireNonNull(selectorWheelPaintField.get(this.npMinutes))).setColor(color);
                ((EditText) child).setTextColor(color);
            } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            }

            child.setVisibility(View.INVISIBLE);
            this.npMinutes.invalidate();
        }

        // Same paint and hiding step again, for the rounds picker.
        for (int i = 0; i < this.npRounds.getChildCount(); i++) {
            View child = this.npRounds.getChildAt(i);
            try {
                Field selectorWheelPaintField = this.npRounds.getClass()
                        .getDeclaredField("mSelectorWheelPaint");
                selectorWheelPaintField.setAccessible(true);
                ((Paint) Objects.requireNonNull(selectorWheelPaintField.get(this.npRounds))).setColor(color);
                ((EditText) child).setTextColor(color);
            } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            }

            child.setVisibility(View.INVISIBLE);
            this.npRounds.invalidate();
        }

        // Combines the picker's minutes with the new seconds. For example, minutes 2 and seconds 5
        // give setSettings(125), which stores into workSeconds or restSeconds depending on mode.
        this.npSeconds.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setSettings(npMinutes.getValue() * 60 + newVal);
            String secondsVal = Integer.toString(newVal);
            if (secondsVal.length() == 1) {
                secondsVal = '0' + secondsVal;
            }
            this.secondsView.setText(secondsVal);
        });

        // Mirrors the seconds listener: new minutes × 60 plus the current seconds, so 3 minutes
        // with 10 seconds stores 190.
        this.npMinutes.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setSettings((newVal * 60) + npSeconds.getValue());
            String minutesVal = Integer.toString(newVal);
            if (minutesVal.length() == 1) {
                minutesVal = '0' + minutesVal;
            }
            this.minutesView.setText(minutesVal);
        });
        // Rounds bypass setSettings and write limitRounds directly, whatever the current mode is.
        this.npRounds.setOnValueChangedListener((picker, oldVal, newVal) -> {
            this.limitRounds = newVal;

            String roundsValue = Integer.toString(newVal);
            if (roundsValue.length() == 1) {
                roundsValue = '0' + roundsValue;
            }
            this.roundsView.setText(roundsValue);
        });

        // With no extras at all, the screen opens editing work time. With extras but no
        // "editMode", setMode is never called and the views keep their layout state.
        if (extras != null) {
            if (extras.get("editMode") != null) {
                editMode = extras.getString("editMode");
                switch (editMode) {
                    case "interval":
                        // The interval editor needs workTime, restTime, limitRounds and mode
                        // extras. getInt returns 0 for a missing key.
                        workSeconds = extras.getInt("workTime");
                        restSeconds = extras.getInt("restTime");
                        limitRounds = extras.getInt("limitRounds");
                        mode = extras.getString("mode");
                        setMode(mode);
                        // The flag is written before the tutorial image appears, so the image is
                        // shown on the first interval edit only.
                        SharedPreferences editSPF = getSharedPreferences(LOAD_TIME, Context.MODE_PRIVATE);
                        boolean isNotFirstTimeInterval = editSPF.getBoolean("isNotFirstTimeInterval", false);
                        if (!isNotFirstTimeInterval) {
                            SharedPreferences.Editor editor = editSPF.edit();
                            editor.putBoolean("isNotFirstTimeInterval", true);
                            editor.apply();

                            ImageView edit_explain = findViewById(R.id.edit_explain);
                            edit_explain.setVisibility(View.VISIBLE);
                            ImageButton skipButton = findViewById(R.id.skipExplainButton);
                            skipButton.setVisibility(View.VISIBLE);

                            // Interval and tick length are both 8 s, so this acts as a single
                            // 8-second delay before the image is hidden and the ad banner is set
                            // up.
                            imageExplainCountDown = new CountDownTimer(8000, 8000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    ImageView edit_explain = findViewById(R.id.edit_explain);
                                    edit_explain.setVisibility(View.INVISIBLE);
                                    ImageButton skipButton = findViewById(R.id.skipExplainButton);
                                    skipButton.setVisibility(View.INVISIBLE);
                                    setupAdBanner();
                                }
                            };
                            // Skip runs the finish step at once, then cancels the timer so the
                            // step does not run again after 8 s.
                            skipButton.setOnClickListener(v -> {
                                imageExplainCountDown.onFinish();
                                imageExplainCountDown.cancel();
                            });
                            imageExplainCountDown.start();
                        } else {
                            setupAdBanner();
                        }
                        break;

                    // Count-down and count-up edit only one time, stored in workSeconds through
                    // mode "h1". The mode buttons are disabled and hidden so the mode cannot
                    // change.
                    case "down":
                        setMode("h1");
                        this.roundButton.setEnabled(false);
                        this.h1Button.setEnabled(false);
                        this.h2Button.setEnabled(false);
                        h2Button.setVisibility(View.INVISIBLE);
                        h1Button.setVisibility(View.INVISIBLE);
                        roundButton.setVisibility(View.INVISIBLE);
                        // Replaces the rounds text with a fixed marker for this editor.
                        this.roundsView.setText("dn");
                        setupAdBanner();
                        break;

                    case "up":
                        setMode("h1");
                        this.roundButton.setEnabled(false);
                        this.h1Button.setEnabled(false);
                        this.h2Button.setEnabled(false);
                        h2Button.setVisibility(View.INVISIBLE);
                        h1Button.setVisibility(View.INVISIBLE);
                        roundButton.setVisibility(View.INVISIBLE);
                        this.roundsView.setText("vP");
                        setupAdBanner();
                        break;

                    // Any other editMode shows the rounds view. editMode keeps that unrecognised
                    // value, so the OK check fails.
                    default:
                        setMode("rounds");
                        break;
                }

            }
        } else {
            setMode("h1");
        }

        TextView okBtn = this.findViewById(R.id.okButton);
        // Up and down only need a work time above zero. Interval also needs at least one round,
        // and rest may be zero. Any other editMode is rejected.
        okBtn.setOnClickListener(v -> {
            boolean validInput = editMode.equals("up") || editMode.equals("down")
                    ? workSeconds > 0
                    : editMode.equals("interval") && workSeconds > 0 && limitRounds > 0;

            if (validInput) {
                Intent i = null;
                switch (editMode) {
                    // The extra keys here must match what the interval screen reads.
                    // "showEditMenu" is set only for this target.
                    case "interval":
                        i = new Intent(this, IntervalActivity.class);
                        i.putExtra("limitRounds", limitRounds);
                        i.putExtra("workTime", workSeconds);
                        i.putExtra("restTime", restSeconds);
                        i.putExtra("showEditMenu", true);
                        break;

                    case "down":
                        i = new Intent(this, CountDownActivity.class);
                        i.putExtra("countDownTime", workSeconds);
                        break;

                    case "up":
                        i = new Intent(this, CountUpActivity.class);
                        i.putExtra("countUpTime", workSeconds);
                        break;

                    default:
                        break;
                }
                startActivity(i);
                // Finishing removes this editor from the back stack after it hands off to the
                // timer screen.
                finish();
            } else {

                // Invalid input shows a blocking alert whose OK button only closes it, leaving all
                // values unchanged.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);

                builder.setTitle(getResources().getString(R.string.unvalid_entry));
                builder.setMessage(getResources().getString(R.string.common_alert));

                builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {

                });
                builder.show();
            }
        });

        // Fonts and divider colors are applied after the pickers' children are hidden.
        setFontDimensions();

        setNumberPickerDividerColour(npRounds);
        setNumberPickerDividerColour(npMinutes);
        setNumberPickerDividerColour(npSeconds);

        // Shows the local image when offline, otherwise requests a network ad.
        if (!Utils.hasConnectivity(this)) {
            this.setupCustomBanner();
        } else {
            this.setupAdBanner();
        }
    }

    /**
     * Requests a banner ad when connected and falls back to the local image when not. The listener
     * swaps which view is visible and clickable, so only one of the two is active at a time.
     */
    private void setupAdBanner() {
        if (!Utils.hasConnectivity(this)) {
            setupCustomBanner();
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                    // Requests a fresh ad when a clicked-through ad is closed.
                    setupAdBanner();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    mAdView.setVisibility(View.INVISIBLE);
                    mAdView.setClickable(false);
                    customAddView.setClickable(false);
                    customAddView.setVisibility(View.INVISIBLE);
                    setupCustomBanner();
                }

                @Override
                public void onAdLoaded() {
                    customAddView.setClickable(false);
                    customAddView.setVisibility(View.INVISIBLE);
                    mAdView.setVisibility(View.VISIBLE);
                    mAdView.setClickable(true);
                }

                @Override
                public void onAdOpened() {
                }
            });
            mAdView.loadAd(adRequest);
        }
    }

    /**
     * Shows the local image and disables the ad view. It is used offline and after an ad fails to
     * load.
     */
    private void setupCustomBanner() {
        customAddView.setVisibility(View.VISIBLE);
        customAddView.setClickable(true);
        mAdView.setVisibility(View.INVISIBLE);
        mAdView.setClickable(false);
    }

    /**
     * Pauses and resumes the banner with the activity lifecycle. The null check covers a view that
     * was never found.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the tutorial timer keeps its finish step from touching views or loading an ad
        // after the activity is gone.
        if (imageExplainCountDown != null) {
            imageExplainCountDown.cancel();
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Sizes text from the screen's physical width in inches, so digits take the same share of the
     * width on any density. The "fake" TextViews get the same font and size as the real digit
     * views.
     */
    private void setFontDimensions() {
        TextView okButton = findViewById(R.id.okButton);
        TextView coachButton = findViewById(R.id.coachButtonText1);
        TextView coachButtonText2 = findViewById(R.id.coachButtonText2);

        Typeface font = ResourcesCompat.getFont(this.getApplicationContext(), R.font.digitalitalic);
        h1Button.setTypeface(font);
        h2Button.setTypeface(font);
        roundButton.setTypeface(font);

        TextView fakeRounds = findViewById(R.id.fakeRounds);
        TextView fakeMinutes = findViewById(R.id.fakeMinutes);
        TextView fakeSeconds = findViewById(R.id.fakeSeconds);
        TextView fakeDD = findViewById(R.id.fakeDoubleDot);
        TextView fakeDDB = findViewById(R.id.fakeDoubleDotB);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Width in pixels divided by horizontal dpi gives inches. For example, 1080 px at 400 dpi
        // is 2.7 in, giving digits of about 0.495 in, mode buttons of 0.108 in and OK text of
        // 0.135 in.
        float widthInches = (float) ((double) width / (double) metrics.xdpi);
        float digitSize = widthInches / 5.45f;
        float buttonSize = widthInches / 25f;


        roundButton.setTextSize(TypedValue.COMPLEX_UNIT_IN, buttonSize);
        h1Button.setTextSize(TypedValue.COMPLEX_UNIT_IN, buttonSize);
        h2Button.setTextSize(TypedValue.COMPLEX_UNIT_IN, buttonSize);
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_IN, widthInches / 20f);
        coachButton.setTextSize(TypedValue.COMPLEX_UNIT_IN, buttonSize);
        coachButtonText2.setTextSize(TypedValue.COMPLEX_UNIT_IN, widthInches / 40f);
        fakeDD.setTextSize(TypedValue.COMPLEX_UNIT_IN, digitSize);
        fakeDDB.setTextSize(TypedValue.COMPLEX_UNIT_IN, digitSize);
        doubleDot.setTextSize(TypedValue.COMPLEX_UNIT_IN, digitSize);
        doubleDotB.setTextSize(TypedValue.COMPLEX_UNIT_IN, digitSize);
        roundsView.setTextSize(TypedValue.COMPLEX_UNIT_IN, digitSize);
        fakeRounds.setTextSize(TypedValue.COMPLEX_UNIT_IN, digitSize);
        minutesView.setTextSize(TypedValue.COMPLEX_UNIT_IN, digitSize);
        fakeMinutes.setTextSize(TypedValue.COMPLEX_UNIT_IN, digitSize);
        secondsView.setTextSize(TypedValue.COMPLEX_UNIT_IN, digitSize);
        fakeSeconds.setTextSize(TypedValue.COMPLEX_UNIT_IN, digitSize);

        roundsView.setTypeface(font);
        minutesView.setTypeface(font);
        secondsView.setTypeface(font);
        doubleDot.setTypeface(font);
        doubleDotB.setTypeface(font);

        fakeRounds.setTypeface(font);
        fakeMinutes.setTypeface(font);
        fakeSeconds.setTypeface(font);
        fakeDD.setTypeface(font);
        fakeDDB.setTypeface(font);
    }

    private void hideSystemUI() {
        // Enables regular immersive mode.
        // Set the content to appear under the system bars so that the
        // content doesn't resize when the system bars hide and show.
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide navigation bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // Hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
        );
    }

    /**
     * Opens the activity list and finishes this editor, dropping any unsaved values.
     */
    public void openMenu() {
        final Intent i = new Intent(this, Activities.class);
        startActivity(i);
        finish();
    }


    /**
     * Replaces NumberPicker's private divider drawable by reflection with a drawable in
     * R.color.none, then redraws. The same assignment repeats once per child, so a picker with no
     * children is left as is. Reflection failures are ignored.
     */
    private void setNumberPickerDividerColour(NumberPicker number_picker) {
        final int count = number_picker.getChildCount();
        for (int i = 0; i < count; i++) {
            try {
                Field dividerField = number_picker.getClass().getDeclaredField("mSelectionDivider");
                dividerField.setAccessible(true);
                ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.none));
                dividerField.set(number_picker, colorDrawable);
                number_picker.invalidate();
            } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            }
        }
    }
}
