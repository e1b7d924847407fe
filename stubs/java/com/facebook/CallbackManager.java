// Stand-in for the Facebook SDK, which is not rebuilt here: turns the login result intent (extras
// "id", "token", "email", "name", optional "denied_permissions") into the registered callback's call.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.HashSet;

public class CallbackManager {
    private FacebookCallback<LoginResult> loginCallback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    private CallbackManager() {
    }

    public void setLoginCallback(FacebookCallback<LoginResult> loginCallback) {
        this.loginCallback = loginCallback;
    }

    /**
     * Returns nothing here, unlike the SDK's onActivityResult, which returns whether it handled
     * the request code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LoginManager.REQUEST_CODE) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            loginCallback.onCancel();
        } else if (resultCode == Activity.RESULT_OK && data != null
                && data.hasExtra("id") && data.hasExtra("token")) {
            AccessToken token = new AccessToken(data.getStringExtra("token"), data.getStringExtra("id"),
                    data.getStringExtra("name"), data.getStringExtra("email"));
            ArrayList<String> denied = data.getStringArrayListExtra("denied_permissions");
            loginCallback.onSuccess(new LoginResult(token, denied == null ? new HashSet<>() : new HashSet<>(denied)));
        } else {
            loginCallback.onError(new FacebookException("Facebook login gave no account"));
        }
    }
}
