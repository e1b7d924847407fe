/*
 * Gives subclasses a shared header bar. initHeader stores the header binding and sets both the
 * activity title and the header text, then routes taps on the left and right icons to hooks that
 * subclasses can override; by default the left icon goes back.
 */
package com.cyrarex.timer.activities.base;

import android.view.View;

import com.cyrarex.timer.databinding.ViewHeaderBinding;

public class CyrarexHeaderBaseActivity extends CyrarexBaseActivity {
    ViewHeaderBinding headerBinding;

    public void onLeftIconClicked() {
        onBackPressed();
    }

    public void onRightIconClicked() {
    }

    public void initHeader(ViewHeaderBinding binding, String title) {
        headerBinding = binding;
        super.setTitle(title);
        headerBinding.headerTitle.setText(title);

        headerBinding.headerLefticon.setOnClickListener(v -> {
            if (headerBinding.headerLefticon.getVisibility() == View.VISIBLE) {
                onLeftIconClicked();
            }
        });

        headerBinding.headerRighticon.setOnClickListener(v -> {
            if (headerBinding.headerRighticon.getVisibility() == View.VISIBLE) {
                onRightIconClicked();
            }
        });
    }

    /**
     * initHeader must run first, or headerBinding is still null and this throws.
     */
    public void setTitle(String title) {
        super.setTitle(title);
        headerBinding.headerTitle.setText(title);
    }

}
