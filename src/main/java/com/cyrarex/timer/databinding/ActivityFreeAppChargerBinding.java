/*
 * Binds a layout whose RelativeLayout root holds a background image, an icon image and a
 * ProgressBar. inflate creates the views and calls bind, which finds the three children by id in
 * order and builds the binding, or throws naming the first id it could not find.
 */
package com.cyrarex.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarex.timer.R;

public final class ActivityFreeAppChargerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView loginBackground;

  @NonNull
  public final AppCompatImageView loginIcon;

  @NonNull
  public final ProgressBar simpleProgressBar;

  /**
   * Private; bind is the only caller and has already checked each view for null.
   */
  private ActivityFreeAppChargerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView loginBackground, @NonNull AppCompatImageView loginIcon,
      @NonNull ProgressBar simpleProgressBar) {
    this.rootView = rootView;
    this.loginBackground = loginBackground;
    this.loginIcon = loginIcon;
    this.simpleProgressBar = simpleProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeAppChargerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeAppChargerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_free_app_charger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeAppChargerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and jumps to the throw below.
    missingId: {
      id = R.id.login_background;
      AppCompatImageView loginBackground = ViewBindings.findChildViewById(rootView, id);
      if (loginBackground == null) {
        break missingId;
      }

      id = R.id.login_icon;
      AppCompatImageView loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = R.id.simpleProgressBar;
      ProgressBar simpleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      return new ActivityFreeAppChargerBinding((RelativeLayout) rootView, loginBackground,
          loginIcon, simpleProgressBar);
    }
    // Example: if only simpleProgressBar is missing, both image lookups succeed, id ends as
    // R.id.simpleProgressBar, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
