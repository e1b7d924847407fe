/*
 * Sends the user back to the login screen, as logout does, with no way back to the screens before
 * it.
 */
package com.cyrarex.timer.utils;

import android.app.Activity;
import android.content.Intent;

import com.cyrarex.timer.LoginActivity;

public class ActivityLauncher {

    /**
     * Opens the login screen in a new task, so back cannot return to a screen of the old session.
     */
    public static void startLoginActivityClearStack(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK, so both flags are needed to drop
        // the old screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
