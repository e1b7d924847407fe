/*
 * Exposes typed references to each view that clock_layout declares with an id. These include the
 * minutes, seconds and rounds text views with their separators and fake-prefixed counterparts,
 * header and footer rows, play and menu controls, a progress bar, and several ad containers
 * including a Google Mobile Ads AdView. Both inflate paths end in bind, which resolves the
 * children one by one in a fixed order and returns only when all are present. The background field
 * is not looked up at all: it is the root CoordinatorLayout itself, so background and getRoot()
 * return the same object.
 */
package com.cyrarex.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.cyrarex.timer.R;

/**
 * Fields are public and final, so callers reach views directly. Each is non-null because the only
 * constructor is private and is called from bind after every lookup succeeds.
 */
public final class ClockLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adFrameView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final FrameLayout adImageLayout;

  /**
   * Comes from the Google Mobile Ads library. This class only holds the reference and does not
   * load an ad into it.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView addCustomImage;

  /**
   * Same instance as rootView. It is set by casting the root in bind rather than by an id lookup,
   * so it can never be the id reported as missing.
   */
  @NonNull
  public final CoordinatorLayout background;

  @NonNull
  public final ImageView customIntersticial;

  @NonNull
  public final TextView doubleDot;

  @NonNull
  public final TextView doubleDotB;

  @NonNull
  public final ImageView editExplain;

  @NonNull
  public final TextView fakeDoubleDot;

  @NonNull
  public final TextView fakeDoubleDotB;

  @NonNull
  public final TextView fakeMinutes;

  @NonNull
  public final TextView fakeRounds;

  @NonNull
  public final TextView fakeSeconds;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout loadingAd;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView minutesText;

  @NonNull
  public final FrameLayout playPause;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView roundsText;

  @NonNull
  public final TextView secondsText;

  @NonNull
  public final ImageButton skipCustomIntersticial;

  @NonNull
  public final ImageButton skipExplainButton;

  @NonNull
  public final ImageButton xbutton;

  /**
   * Takes thirty views in field order. The argument order in bind must match exactly: many
   * parameters share a type, so a swap would still compile and bind the wrong view.
   */
  private ClockLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adFrameView, @NonNull ImageView adImage,
      @NonNull FrameLayout adImageLayout, @NonNull AdView adView,
      @NonNull ImageView addCustomImage, @NonNull CoordinatorLayout background,
      @NonNull ImageView customIntersticial, @NonNull TextView doubleDot,
      @NonNull TextView doubleDotB, @NonNull ImageView editExplain,
      @NonNull TextView fakeDoubleDot, @NonNull TextView fakeDoubleDotB,
      @NonNull TextView fakeMinutes, @NonNull TextView fakeRounds, @NonNull TextView fakeSeconds,
      @NonNull LinearLayout footer, @NonNull LinearLayout header, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout loadingAd, @NonNull ImageView logoImageView,
      @NonNull ImageButton menuButton, @NonNull TextView minutesText, @NonNull FrameLayout playPause,
      @NonNull ProgressBar progressBar, @NonNull TextView roundsText,
      @NonNull TextView secondsText, @NonNull ImageButton skipCustomIntersticial,
      @NonNull ImageButton skipExplainButton, @NonNull ImageButton xbutton) {
    this.rootView = rootView;
    this.adFrameView = adFrameView;
    this.adImage = adImage;
    this.adImageLayout = adImageLayout;
    this.adView = adView;
    this.addCustomImage = addCustomImage;
    this.background = background;
    this.customIntersticial = customIntersticial;
    this.doubleDot = doubleDot;
    this.doubleDotB = doubleDotB;
    this.editExplain = editExplain;
    this.fakeDoubleDot = fakeDoubleDot;
    this.fakeDoubleDotB = fakeDoubleDotB;
    this.fakeMinutes = fakeMinutes;
    this.fakeRounds = fakeRounds;
    this.fakeSeconds = fakeSeconds;
    this.footer = footer;
    this.header = header;
    this.linearLayout = linearLayout;
    this.loadingAd = loadingAd;
    this.logoImageView = logoImageView;
    this.menuButton = menuButton;
    this.minutesText = minutesText;
    this.playPause = playPause;
    this.progressBar = progressBar;
    this.roundsText = roundsText;
    this.secondsText = secondsText;
    this.skipCustomIntersticial = skipCustomIntersticial;
    this.skipExplainButton = skipExplainButton;
    this.xbutton = xbutton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout params. addView attaches it when
    // requested, and a null parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.clock_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id the error reports when several are missing:
      // ad_frame_view is checked first and xbutton last.
      id = R.id.ad_frame_view;
      FrameLayout adFrameView = ViewBindings.findChildViewById(rootView, id);
      if (adFrameView == null) {
        break missingId;
      }

      id = R.id.adImage;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.adImageLayout;
      FrameLayout adImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (adImageLayout == null) {
        break missingId;
      }

      id = R.id.adView;
      // findChildViewById returns whatever view carries this id, and the assignment casts it. A
      // view here that is not an AdView fails with ClassCastException rather than the missing-view
      // error.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.add_custom_image;
      ImageView addCustomImage = ViewBindings.findChildViewById(rootView, id);
      if (addCustomImage == null) {
        break missingId;
      }

      // No lookup is done: the root is the background. This cast throws ClassCastException, before
      // any later lookup runs, if the root is not a CoordinatorLayout.
      CoordinatorLayout background = (CoordinatorLayout) rootView;

      id = R.id.custom_intersticial;
      ImageView customIntersticial = ViewBindings.findChildViewById(rootView, id);
      if (customIntersticial == null) {
        break missingId;
      }

      id = R.id.doubleDot;
      TextView doubleDot = ViewBindings.findChildViewById(rootView, id);
      if (doubleDot == null) {
        break missingId;
      }

      id = R.id.doubleDotB;
      TextView doubleDotB = ViewBindings.findChildViewById(rootView, id);
      if (doubleDotB == null) {
        break missingId;
      }

      id = R.id.edit_explain;
      ImageView editExplain = ViewBindings.findChildViewById(rootView, id);
      if (editExplain == null) {
        break missingId;
      }

      id = R.id.fakeDoubleDot;
      TextView fakeDoubleDot = ViewBindings.findChildViewById(rootView, id);
      if (fakeDoubleDot == null) {
        break missingId;
      }

      id = R.id.fakeDoubleDotB;
      TextView fakeDoubleDotB = ViewBindings.findChildViewById(rootView, id);
      if (fakeDoubleDotB == null) {
        break missingId;
      }

      id = R.id.fakeMinutes;
      TextView fakeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (fakeMinutes == null) {
        break missingId;
      }

      id = R.id.fakeRounds;
      TextView fakeRounds = ViewBindings.findChildViewById(rootView, id);
      if (fakeRounds == null) {
        break missingId;
      }

      id = R.id.fakeSeconds;
      TextView fakeSeconds = ViewBindings.findChildViewById(rootView, id);
      if (fakeSeconds == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // The field named linearLayout is a child found by its own id, not the root.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loading_ad;
      RelativeLayout loadingAd = ViewBindings.findChildViewById(rootView, id);
      if (loadingAd == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.minutesText;
      TextView minutesText = ViewBindings.findChildViewById(rootView, id);
      if (minutesText == null) {
        break missingId;
      }

      id = R.id.playPause;
      FrameLayout playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.roundsText;
      TextView roundsText = ViewBindings.findChildViewById(rootView, id);
      if (roundsText == null) {
        break missingId;
      }

      id = R.id.secondsText;
      TextView secondsText = ViewBindings.findChildViewById(rootView, id);
      if (secondsText == null) {
        break missingId;
      }

      id = R.id.skip_custom_intersticial;
      ImageButton skipCustomIntersticial = ViewBindings.findChildViewById(rootView, id);
      if (skipCustomIntersticial == null) {
        break missingId;
      }

      id = R.id.skipExplainButton;
      ImageButton skipExplainButton = ViewBindings.findChildViewById(rootView, id);
      if (skipExplainButton == null) {
        break missingId;
      }

      id = R.id.xbutton;
      ImageButton xbutton = ViewBindings.findChildViewById(rootView, id);
      if (xbutton == null) {
        break missingId;
      }

      // Reaching this line means all 28 id lookups succeeded. The arguments mirror the
      // constructor's parameter order, and background is passed alongside the root it duplicates.
      return new ClockLayoutBinding((CoordinatorLayout) rootView, adFrameView, adImage,
          adImageLayout, adView, addCustomImage, background, customIntersticial, doubleDot,
          doubleDotB, editExplain, fakeDoubleDot, fakeDoubleDotB, fakeMinutes, fakeRounds,
          fakeSeconds, footer, header, linearLayout, loadingAd, logoImageView, menuButton,
          minutesText, playPause, progressBar, roundsText, secondsText, skipCustomIntersticial,
          skipExplainButton, xbutton);
    }
    // For example, if footer is the first absent view, id is R.id.footer and the message ends in
    // id/footer. This holds even if views checked after it are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
