/*
 * Wraps the activity_launcher layout, a RelativeLayout root with two image views, and gives typed
 * access to them. Both inflate overloads end in bind. bind can also wrap a view tree that already
 * exists. It looks up each required child by id and throws if one is absent, so a returned
 * instance has every field set.
 */
package com.cyrarex.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarex.timer.R;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView loginBackground;

  @NonNull
  public final AppCompatImageView loginIcon;

  private ActivityLauncherBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView loginBackground, @NonNull AppCompatImageView loginIcon) {
    this.rootView = rootView;
    this.loginBackground = loginBackground;
    this.loginIcon = loginIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and then added by hand, so the parent still
    // supplies layout params. attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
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

      // This cast throws ClassCastException if bind is given anything other than the
      // RelativeLayout root, for example one of its children.
      return new ActivityLauncherBinding((RelativeLayout) rootView, loginBackground, loginIcon);
    }
    // id still holds the lookup that failed. getResourceName turns it into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
