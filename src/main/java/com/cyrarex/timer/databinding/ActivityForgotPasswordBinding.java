/*
 * Binds the forgot-password layout: a LinearLayout root with an email field, its header text, a
 * GreenBottomButton and an included header. bind finds the four children by id in turn, wraps the
 * header view in its own ViewHeaderBinding, and builds the instance. The first missing id ends the
 * lookups with an exception naming it.
 */
package com.cyrarex.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarex.timer.R;
import com.cyrarex.timer.ui.GreenBottomButton;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GreenBottomButton forgotPasswordBottomButton;

  @NonNull
  public final AppCompatEditText forgotPasswordEmail;

  @NonNull
  public final AppCompatTextView forgotPasswordEmailHeader;

  /**
   * A nested binding over the included header view; this is the type that
   * CyrarexHeaderBaseActivity.initHeader takes to set up the title and icons.
   */
  @NonNull
  public final ViewHeaderBinding viewHeader;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull GreenBottomButton forgotPasswordBottomButton,
      @NonNull AppCompatEditText forgotPasswordEmail,
      @NonNull AppCompatTextView forgotPasswordEmailHeader, @NonNull ViewHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.forgotPasswordBottomButton = forgotPasswordBottomButton;
    this.forgotPasswordEmail = forgotPasswordEmail;
    this.forgotPasswordEmailHeader = forgotPasswordEmailHeader;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout params; addView below attaches when asked, and a true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.forgot_password_bottom_button;
      GreenBottomButton forgotPasswordBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordBottomButton == null) {
        break missingId;
      }

      id = R.id.forgot_password_email;
      AppCompatEditText forgotPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordEmail == null) {
        break missingId;
      }

      id = R.id.forgot_password_email_header;
      AppCompatTextView forgotPasswordEmailHeader = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordEmailHeader == null) {
        break missingId;
      }

      id = R.id.view_header;
      // Looked up as a plain View because the header is bound separately below.
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      // The header root is handed to ViewHeaderBinding.bind; any exception from there leaves this
      // method directly rather than through the break.
      ViewHeaderBinding binding_viewHeader = ViewHeaderBinding.bind(viewHeader);

      return new ActivityForgotPasswordBinding((LinearLayout) rootView, forgotPasswordBottomButton,
          forgotPasswordEmail, forgotPasswordEmailHeader, binding_viewHeader);
    }
    // id is the last id tried. For example, if forgot_password_email_header is missing, the first
    // two lookups pass and this line names that third id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
