/*
 * Sends the app's first screen on by whether an auth is stored. With an auth it opens the menu;
 * without one it opens login with a cleared stack.
 */
package com.cyrarex.timer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrarex.timer.databinding.ActivityLauncherBinding;
import com.cyrarex.timer.storage.CyrarexPreferences;
import com.cyrarex.timer.utils.ActivityLauncher;

/**
 * The first screen. A stored login goes straight on to the menu, anything else to the login
 * screen. The launcher then finishes, so back never returns to it.
 */
public class LauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLauncherBinding binding = ActivityLauncherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Only the presence of the stored auth is checked here; it is not sent to the server.
        if (CyrarexPreferences.getUserAuth(this) != null) {
            startActivity(new Intent(this, Activities.class));
        } else {
            ActivityLauncher.startLoginActivityClearStack(this);
        }
        // finish is called on both paths, so the launcher never stays in the back stack.
        finish();
    }
}
