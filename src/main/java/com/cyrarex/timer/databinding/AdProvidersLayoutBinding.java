/*
 * Wraps the ad_providers_layout tree, exposing its LinearLayout root and the single open_link text
 * view. Every inflate path goes through bind. bind checks that this one child exists and otherwise
 * throws with its resource name.
 */
package com.cyrarex.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarex.timer.R;

public final class AdProvidersLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView openLink;

  /**
   * The constructor is private, so instances come only from bind, after the view reference has
   * been found non-null.
   */
  private AdProvidersLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView openLink) {
    this.rootView = rootView;
    this.openLink = openLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdProvidersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdProvidersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false at inflate time. The manual addView below keeps the parent's
    // layout params while still honouring attachToParent.
    View root = inflater.inflate(R.layout.ad_providers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdProvidersLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.open_link;
      TextView openLink = ViewBindings.findChildViewById(rootView, id);
      if (openLink == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new AdProvidersLayoutBinding((LinearLayout) rootView, openLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
