/*
 * Holds typed references to the views of the activities layout, so callers need no repeated
 * findViewById calls. inflate builds the view tree from that layout and hands its root to bind,
 * which looks up each required child by id in a fixed order and passes them all to the private
 * constructor. If any lookup comes back null, bind stops at that view and throws with its resource
 * name, so a returned instance always has every field set. The root view is also stored as the
 * anyClick field.
 */
package com.cyrarex.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyrarex.timer.R;

public final class ActivitiesBinding implements ViewBinding {
  /**
   * Same object as anyClick; getRoot returns it through this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so a listener set here sits on
   * the root container.
   */
  @NonNull
  public final ConstraintLayout anyClick;

  @NonNull
  public final WebView bannerGif;

  @NonNull
  public final TextView becomeProImage;

  @NonNull
  public final LinearLayout clock;

  @NonNull
  public final TextView clockAlias;

  @NonNull
  public final LinearLayout countdown;

  @NonNull
  public final TextView countdownAlias;

  @NonNull
  public final LinearLayout countup;

  @NonNull
  public final TextView countupAlias;

  @NonNull
  public final TextView crAlias;

  @NonNull
  public final LinearLayout crono;

  @NonNull
  public final TextView customAlias;

  @NonNull
  public final LinearLayout editable;

  @NonNull
  public final TextView editableAlias;

  @NonNull
  public final LinearLayout emom;

  @NonNull
  public final TextView emomAlias;

  /**
   * The four floating action buttons are held separately and bind requires each one, so removing
   * any of them from the layout makes bind throw.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabLogout;

  @NonNull
  public final FloatingActionButton fabSettings;

  @NonNull
  public final FloatingActionButton fabTutorial;

  @NonNull
  public final LinearLayout pCustom;

  @NonNull
  public final LinearLayout plusSection;

  @NonNull
  public final LinearLayout proLink;

  @NonNull
  public final LinearLayout sally;

  @NonNull
  public final TextView sallyAlias;

  @NonNull
  public final LinearLayout tabata;

  @NonNull
  public final TextView tabataAlias;

  /**
   * Private, so instances come only from bind, which has already ensured every argument is
   * non-null; the constructor only assigns fields.
   */
  private ActivitiesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout anyClick,
      @NonNull WebView bannerGif, @NonNull TextView becomeProImage, @NonNull LinearLayout clock,
      @NonNull TextView clockAlias, @NonNull LinearLayout countdown,
      @NonNull TextView countdownAlias, @NonNull LinearLayout countup,
      @NonNull TextView countupAlias, @NonNull TextView crAlias, @NonNull LinearLayout crono,
      @NonNull TextView customAlias, @NonNull LinearLayout editable,
      @NonNull TextView editableAlias, @NonNull LinearLayout emom, @NonNull TextView emomAlias,
      @NonNull FloatingActionButton fab, @NonNull FloatingActionButton fabLogout,
      @NonNull FloatingActionButton fabSettings, @NonNull FloatingActionButton fabTutorial,
      @NonNull LinearLayout pCustom, @NonNull LinearLayout plusSection,
      @NonNull LinearLayout proLink, @NonNull LinearLayout sally, @NonNull TextView sallyAlias,
      @NonNull LinearLayout tabata, @NonNull TextView tabataAlias) {
    this.rootView = rootView;
    this.anyClick = anyClick;
    this.bannerGif = bannerGif;
    this.becomeProImage = becomeProImage;
    this.clock = clock;
    this.clockAlias = clockAlias;
    this.countdown = countdown;
    this.countdownAlias = countdownAlias;
    this.countup = countup;
    this.countupAlias = countupAlias;
    this.crAlias = crAlias;
    this.crono = crono;
    this.customAlias = customAlias;
    this.editable = editable;
    this.editableAlias = editableAlias;
    this.emom = emom;
    this.emomAlias = emomAlias;
    this.fab = fab;
    this.fabLogout = fabLogout;
    this.fabSettings = fabSettings;
    this.fabTutorial = fabTutorial;
    this.pCustom = pCustom;
    this.plusSection = plusSection;
    this.proLink = proLink;
    this.sally = sally;
    this.sallyAlias = sallyAlias;
    this.tabata = tabata;
    this.tabataAlias = tabataAlias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top view of the bound tree, which is the same object as anyClick.
    return rootView;
  }

  @NonNull
  public static ActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater only uses parent to build layout params.
    // Attaching happens below with addView, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitiesBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the code below knows which view was
    // missing.
    int id;
    // Labeled block used as an early exit: each failed lookup breaks out of it, which skips the
    // constructor call and falls through to the throw.
    missingId: {
      // The cast throws ClassCastException if the given root is not a ConstraintLayout; no id
      // lookup is done for this field.
      ConstraintLayout anyClick = (ConstraintLayout) rootView;

      id = R.id.banner_gif;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has this id.
      WebView bannerGif = ViewBindings.findChildViewById(rootView, id);
      if (bannerGif == null) {
        break missingId;
      }

      id = R.id.become_pro_image;
      TextView becomeProImage = ViewBindings.findChildViewById(rootView, id);
      if (becomeProImage == null) {
        break missingId;
      }

      id = R.id.clock;
      LinearLayout clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.clock_alias;
      TextView clockAlias = ViewBindings.findChildViewById(rootView, id);
      if (clockAlias == null) {
        break missingId;
      }

      id = R.id.countdown;
      LinearLayout countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.countdown_alias;
      TextView countdownAlias = ViewBindings.findChildViewById(rootView, id);
      if (countdownAlias == null) {
        break missingId;
      }

      id = R.id.countup;
      LinearLayout countup = ViewBindings.findChildViewById(rootView, id);
      if (countup == null) {
        break missingId;
      }

      id = R.id.countup_alias;
      TextView countupAlias = ViewBindings.findChildViewById(rootView, id);
      if (countupAlias == null) {
        break missingId;
      }

      id = R.id.cr_alias;
      TextView crAlias = ViewBindings.findChildViewById(rootView, id);
      if (crAlias == null) {
        break missingId;
      }

      id = R.id.crono;
      LinearLayout crono = ViewBindings.findChildViewById(rootView, id);
      if (crono == null) {
        break missingId;
      }

      id = R.id.custom_alias;
      TextView customAlias = ViewBindings.findChildViewById(rootView, id);
      if (customAlias == null) {
        break missingId;
      }

      id = R.id.editable;
      LinearLayout editable = ViewBindings.findChildViewById(rootView, id);
      if (editable == null) {
        break missingId;
      }

      id = R.id.editable_alias;
      TextView editableAlias = ViewBindings.findChildViewById(rootView, id);
      if (editableAlias == null) {
        break missingId;
      }

      id = R.id.emom;
      LinearLayout emom = ViewBindings.findChildViewById(rootView, id);
      if (emom == null) {
        break missingId;
      }

      id = R.id.emom_alias;
      TextView emomAlias = ViewBindings.findChildViewById(rootView, id);
      if (emomAlias == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_logout;
      FloatingActionButton fabLogout = ViewBindings.findChildViewById(rootView, id);
      if (fabLogout == null) {
        break missingId;
      }

      id = R.id.fab_settings;
      FloatingActionButton fabSettings = ViewBindings.findChildViewById(rootView, id);
      if (fabSettings == null) {
        break missingId;
      }

      id = R.id.fab_tutorial;
      FloatingActionButton fabTutorial = ViewBindings.findChildViewById(rootView, id);
      if (fabTutorial == null) {
        break missingId;
      }

      id = R.id.p_custom;
      LinearLayout pCustom = ViewBindings.findChildViewById(rootView, id);
      if (pCustom == null) {
        break missingId;
      }

      id = R.id.plus_section;
      LinearLayout plusSection = ViewBindings.findChildViewById(rootView, id);
      if (plusSection == null) {
        break missingId;
      }

      id = R.id.pro_link;
      LinearLayout proLink = ViewBindings.findChildViewById(rootView, id);
      if (proLink == null) {
        break missingId;
      }

      id = R.id.sally;
      LinearLayout sally = ViewBindings.findChildViewById(rootView, id);
      if (sally == null) {
        break missingId;
      }

      id = R.id.sally_alias;
      TextView sallyAlias = ViewBindings.findChildViewById(rootView, id);
      if (sallyAlias == null) {
        break missingId;
      }

      id = R.id.tabata;
      LinearLayout tabata = ViewBindings.findChildViewById(rootView, id);
      if (tabata == null) {
        break missingId;
      }

      id = R.id.tabata_alias;
      TextView tabataAlias = ViewBindings.findChildViewById(rootView, id);
      if (tabataAlias == null) {
        break missingId;
      }

      // Reached only when all 26 id lookups succeed; the root is passed twice, as rootView and as
      // anyClick.
      return new ActivitiesBinding((ConstraintLayout) rootView, anyClick, bannerGif, becomeProImage,
          clock, clockAlias, countdown, countdownAlias, countup, countupAlias, crAlias, crono,
          customAlias, editable, editableAlias, emom, emomAlias, fab, fabLogout, fabSettings,
          fabTutorial, pCustom, plusSection, proLink, sally, sallyAlias, tabata, tabataAlias);
    }
    // id still holds the last id tried, which is the one that failed. For example, if clock is
    // missing, banner_gif and become_pro_image succeed, id becomes R.id.clock, the block breaks,
    // and getResourceName turns that int into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
