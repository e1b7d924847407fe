// Stand-in for Google sign-in, which is not rebuilt here: nothing answers the sign-in intent, and
// there is no session to sign out of.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.STAND_IN_SIGN_IN";

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    /**
     * Returns nothing here, unlike the SDK's Task<Void>.
     */
    public void signOut() {
    }
}
