/*
 * Binds the account-creation layout: a RelativeLayout root holding name, email, password and
 * confirm-password fields with their header texts, a terms checkbox, a logo image, a login text
 * and a GreenBottomButton. The static inflate methods build the tree and pass its root to bind,
 * which finds the twelve children by id one after another and only then builds the binding. A
 * missing child ends the lookups at that view and raises an exception naming it, so no instance
 * exists with an unset field.
 */
package com.cyrarex.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarex.timer.R;
import com.cyrarex.timer.ui.GreenBottomButton;

public final class ActivityCreateAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GreenBottomButton createAccountBottomButton;

  @NonNull
  public final AppCompatEditText createAccountConfirmPassword;

  @NonNull
  public final AppCompatTextView createAccountConfirmPasswordHeader;

  @NonNull
  public final AppCompatEditText createAccountEmail;

  @NonNull
  public final AppCompatTextView createAccountEmailHeader;

  @NonNull
  public final AppCompatTextView createAccountLogin;

  @NonNull
  public final AppCompatEditText createAccountName;

  @NonNull
  public final AppCompatTextView createAccountNameHeader;

  @NonNull
  public final AppCompatEditText createAccountPassword;

  @NonNull
  public final AppCompatTextView createAccountPasswordHeader;

  @NonNull
  public final AppCompatCheckBox createAccountTermsAndConditionsCheckbox;

  @NonNull
  public final ImageView velLogoIcon;

  /**
   * Only bind calls this, after each view was found, so no field is null.
   */
  private ActivityCreateAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull GreenBottomButton createAccountBottomButton,
      @NonNull AppCompatEditText createAccountConfirmPassword,
      @NonNull AppCompatTextView createAccountConfirmPasswordHeader,
      @NonNull AppCompatEditText createAccountEmail,
      @NonNull AppCompatTextView createAccountEmailHeader,
      @NonNull AppCompatTextView createAccountLogin, @NonNull AppCompatEditText createAccountName,
      @NonNull AppCompatTextView createAccountNameHeader,
      @NonNull AppCompatEditText createAccountPassword,
      @NonNull AppCompatTextView createAccountPasswordHeader,
      @NonNull AppCompatCheckBox createAccountTermsAndConditionsCheckbox,
      @NonNull ImageView velLogoIcon) {
    this.rootView = rootView;
    this.createAccountBottomButton = createAccountBottomButton;
    this.createAccountConfirmPassword = createAccountConfirmPassword;
    this.createAccountConfirmPasswordHeader = createAccountConfirmPasswordHeader;
    this.createAccountEmail = createAccountEmail;
    this.createAccountEmailHeader = createAccountEmailHeader;
    this.createAccountLogin = createAccountLogin;
    this.createAccountName = createAccountName;
    this.createAccountNameHeader = createAccountNameHeader;
    this.createAccountPassword = createAccountPassword;
    this.createAccountPasswordHeader = createAccountPasswordHeader;
    this.createAccountTermsAndConditionsCheckbox = createAccountTermsAndConditionsCheckbox;
    this.velLogoIcon = velLogoIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here: parent only supplies layout params, and the explicit
    // addView below does the attaching. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; after a break it names the view that was not found.
    int id;
    // Every break below leaves this block at once, so later lookups never run and the constructor
    // is skipped.
    missingId: {
      id = R.id.create_account_bottom_button;
      // Returns null when no view below rootView carries this id, which triggers the break.
      GreenBottomButton createAccountBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountBottomButton == null) {
        break missingId;
      }

      id = R.id.create_account_confirm_password;
      // The order only decides which missing view gets reported: the first absent one in this
      // sequence wins.
      AppCompatEditText createAccountConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (createAccountConfirmPassword == null) {
        break missingId;
      }

      id = R.id.create_account_confirm_password_header;
      AppCompatTextView createAccountConfirmPasswordHeader = ViewBindings.findChildViewById(rootView, id);
      if (createAccountConfirmPasswordHeader == null) {
        break missingId;
      }

      id = R.id.create_account_email;
      AppCompatEditText createAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (createAccountEmail == null) {
        break missingId;
      }

      id = R.id.create_account_email_header;
      AppCompatTextView createAccountEmailHeader = ViewBindings.findChildViewById(rootView, id);
      if (createAccountEmailHeader == null) {
        break missingId;
      }

      id = R.id.create_account_login;
      AppCompatTextView createAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (createAccountLogin == null) {
        break missingId;
      }

      id = R.id.create_account_name;
      AppCompatEditText createAccountName = ViewBindings.findChildViewById(rootView, id);
      if (createAccountName == null) {
        break missingId;
      }

      id = R.id.create_account_name_header;
      AppCompatTextView createAccountNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (createAccountNameHeader == null) {
        break missingId;
      }

      id = R.id.create_account_password;
      AppCompatEditText createAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (createAccountPassword == null) {
        break missingId;
      }

      id = R.id.create_account_password_header;
      AppCompatTextView createAccountPasswordHeader = ViewBindings.findChildViewById(rootView, id);
      if (createAccountPasswordHeader == null) {
        break missingId;
      }

      id = R.id.create_account_terms_and_conditions_checkbox;
      AppCompatCheckBox createAccountTermsAndConditionsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (createAccountTermsAndConditionsCheckbox == null) {
        break missingId;
      }

      id = R.id.vel_logo_icon;
      ImageView velLogoIcon = ViewBindings.findChildViewById(rootView, id);
      if (velLogoIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a different root type throws
      // ClassCastException here, after all twelve lookups have passed.
      return new ActivityCreateAccountBinding((RelativeLayout) rootView, createAccountBottomButton,
          createAccountConfirmPassword, createAccountConfirmPasswordHeader, createAccountEmail,
          createAccountEmailHeader, createAccountLogin, createAccountName, createAccountNameHeader,
          createAccountPassword, createAccountPasswordHeader, createAccountTermsAndConditionsCheckbox,
          velLogoIcon);
    }
    // Worked case: if create_account_email is absent, the button, the confirm password field and
    // its header are found, id is set to R.id.create_account_email, the fourth check breaks, and
    // this line turns that id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so callers never see a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
