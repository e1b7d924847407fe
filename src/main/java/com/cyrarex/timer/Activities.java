/*
 * Routes the menu's taps to other screens. The three timer tiles each call openEditor, which
 * starts EditableActivity with an editMode extra. The fab shows or hides the settings and logout
 * buttons together. Settings opens UserProfileActivity, and logout clears the stored session data
 * before returning to login. Every listener reads binding, so it is assigned in onCreate before
 * any listener is set.
 */
package com.cyrarex.timer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrarex.timer.databinding.ActivitiesBinding;
import com.cyrarex.timer.storage.BannerPreferences;
import com.cyrarex.timer.storage.CyrarexPreferences;
import com.cyrarex.timer.utils.ActivityLauncher;

/**
 * The menu. Count-down, count-up and interval open the editor in their mode; fab shows or hides
 * the settings and logout buttons. The layout keeps the other items, which the binding needs,
 * with visibility gone.
 */
public class Activities extends AppCompatActivity {
    private ActivitiesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitiesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.countdown.setOnClickListener(v -> openEditor("down"));
        binding.countup.setOnClickListener(v -> openEditor("up"));
        binding.editable.setOnClickListener(v -> openEditor("interval"));

        // fab_settings and fab_logout start gone in the layout; each tap on fab flips both.
        binding.fab.setOnClickListener(v -> {
            // Only fabSettings is read, and both buttons always get the same value, so the two
            // stay in step even after many taps.
            int visibility = binding.fabSettings.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            binding.fabSettings.setVisibility(visibility);
            binding.fabLogout.setVisibility(visibility);
        });
        binding.fabSettings.setOnClickListener(v -> startActivity(new Intent(this, UserProfileActivity.class)));
        binding.fabLogout.setOnClickListener(v -> {
            // The auth, the user and the banner preference are cleared before the login screen
            // starts, so the session data is gone by the time login opens.
            CyrarexPreferences.setUserAuth(this, null);
            CyrarexPreferences.setUserInfo(this, null);
            BannerPreferences.setBannerPref(this, null);
            ActivityLauncher.startLoginActivityClearStack(this);
        });
    }

    /**
     * Interval starts on the rounds value; count-down and count-up edit a single duration.
     */
    private void openEditor(String editMode) {
        Intent intent = new Intent(this, EditableActivity.class);
        intent.putExtra("editMode", editMode);
        // Only interval mode gets the extra "mode" value; count-down and count-up start
        // EditableActivity with editMode alone.
        if (editMode.equals("interval")) {
            intent.putExtra("mode", "rounds");
        }
        startActivity(intent);
    }
}
