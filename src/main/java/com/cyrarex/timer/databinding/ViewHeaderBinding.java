/*
 * Gives typed access to the header layout's two icons and its title. inflate creates the layout
 * and hands it to bind, which looks up each required child by id and throws at once if one is
 * absent. The forgot-password screen sets header_title to its title and closes when
 * header_lefticon is clicked.
 */
package com.cyrarex.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarex.timer.R;

/**
 * Holds the views of R.layout.view_header, the title bar that other layouts include.
 */
public final class ViewHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView headerLefticon;

  @NonNull
  public final AppCompatImageView headerRighticon;

  @NonNull
  public final AppCompatTextView headerTitle;

  private ViewHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView headerLefticon, @NonNull AppCompatImageView headerRighticon,
      @NonNull AppCompatTextView headerTitle) {
    this.rootView = rootView;
    this.headerLefticon = headerLefticon;
    this.headerRighticon = headerRighticon;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself. The binding's root is therefore the
    // header layout, not the parent.
    View root = inflater.inflate(R.layout.view_header, parent, false);
    // attachToParent true needs a non-null parent. The one-argument inflate passes null together
    // with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id on the
    // first view that was not found.
    missingId: {
      id = R.id.header_lefticon;
      AppCompatImageView headerLefticon = ViewBindings.findChildViewById(rootView, id);
      if (headerLefticon == null) {
        break missingId;
      }

      id = R.id.header_righticon;
      AppCompatImageView headerRighticon = ViewBindings.findChildViewById(rootView, id);
      if (headerRighticon == null) {
        break missingId;
      }

      id = R.id.header_title;
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewHeaderBinding((RelativeLayout) rootView, headerLefticon, headerRighticon,
          headerTitle);
    }
    // getResourceName gives a string of the form package:id/name. For example, with
    // header_righticon absent the message ends in id/header_righticon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
