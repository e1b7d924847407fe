/*
 * Binds the activity_login layout: a RelativeLayout root, a nested video background, a bottom
 * button, username and password fields with their headers, and several tappable text and image
 * views. Both inflate overloads funnel into bind. bind resolves every child in a fixed order and
 * either returns a fully populated binding or throws. The background is not a plain view but a
 * BkvideolayoutBinding built from the included view, so that layout's own required child must also
 * be present for bind to succeed.
 */
package com.cyrarex.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarex.timer.R;
import com.cyrarex.timer.ui.GreenBottomButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the included background layout. Its video view is reached as loginBackground.videoView,
   * and its root through loginBackground.getRoot().
   */
  @NonNull
  public final BkvideolayoutBinding loginBackground;

  @NonNull
  public final GreenBottomButton loginBottomButton;

  @NonNull
  public final AppCompatTextView loginCreateAccountButton;

  @NonNull
  public final AppCompatImageView loginFb;

  @NonNull
  public final AppCompatTextView loginForgotPasswordButton;

  @NonNull
  public final AppCompatImageView loginGo;

  @NonNull
  public final AppCompatEditText loginPassword;

  @NonNull
  public final AppCompatTextView loginPasswordHeader;

  @NonNull
  public final AppCompatEditText loginUsername;

  @NonNull
  public final AppCompatTextView loginUsernameHeader;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull BkvideolayoutBinding loginBackground,
      @NonNull GreenBottomButton loginBottomButton,
      @NonNull AppCompatTextView loginCreateAccountButton, @NonNull AppCompatImageView loginFb,
      @NonNull AppCompatTextView loginForgotPasswordButton, @NonNull AppCompatImageView loginGo,
      @NonNull AppCompatEditText loginPassword, @NonNull AppCompatTextView loginPasswordHeader,
      @NonNull AppCompatEditText loginUsername, @NonNull AppCompatTextView loginUsernameHeader) {
    this.rootView = rootView;
    this.loginBackground = loginBackground;
    this.loginBottomButton = loginBottomButton;
    this.loginCreateAccountButton = loginCreateAccountButton;
    this.loginFb = loginFb;
    this.loginForgotPasswordButton = loginForgotPasswordButton;
    this.loginGo = loginGo;
    this.loginPassword = loginPassword;
    this.loginPasswordHeader = loginPasswordHeader;
    this.loginUsername = loginUsername;
    this.loginUsernameHeader = loginUsernameHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against when
    // inflated this way.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach forced to false lets the parent supply layout params without adding
    // the view twice. addView then honours attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.login_background;
      View loginBackground = ViewBindings.findChildViewById(rootView, id);
      if (loginBackground == null) {
        break missingId;
      }
      // The included layout is bound before the remaining lookups. If its video view is missing,
      // the nested bind throws its own error here, even when later ids in this layout are also
      // absent.
      BkvideolayoutBinding binding_loginBackground = BkvideolayoutBinding.bind(loginBackground);

      // Lookups search below rootView. A view with the right id but the wrong class fails the
      // typed assignment with a ClassCastException rather than being reported as missing.
      id = R.id.login_bottom_button;
      GreenBottomButton loginBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomButton == null) {
        break missingId;
      }

      id = R.id.login_create_account_button;
      AppCompatTextView loginCreateAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (loginCreateAccountButton == null) {
        break missingId;
      }

      id = R.id.login_fb;
      AppCompatImageView loginFb = ViewBindings.findChildViewById(rootView, id);
      if (loginFb == null) {
        break missingId;
      }

      id = R.id.login_forgot_password_button;
      AppCompatTextView loginForgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.login_go;
      AppCompatImageView loginGo = ViewBindings.findChildViewById(rootView, id);
      if (loginGo == null) {
        break missingId;
      }

      id = R.id.login_password;
      AppCompatEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_password_header;
      AppCompatTextView loginPasswordHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordHeader == null) {
        break missingId;
      }

      id = R.id.login_username;
      AppCompatEditText loginUsername = ViewBindings.findChildViewById(rootView, id);
      if (loginUsername == null) {
        break missingId;
      }

      id = R.id.login_username_header;
      AppCompatTextView loginUsernameHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameHeader == null) {
        break missingId;
      }

      // All ten children were found. The cast still requires the layout root to be a
      // RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, binding_loginBackground,
          loginBottomButton, loginCreateAccountButton, loginFb, loginForgotPasswordButton, loginGo,
          loginPassword, loginPasswordHeader, loginUsername, loginUsernameHeader);
    }
    // For example, a missing login_go leaves id as R.id.login_go, so the message ends in
    // id/login_go.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
