/*
 * The base for the screens that talk to the server, and for the timer screens through
 * CyrarexTimerBaseActivity. It provides the immersive flags and an OK-only error dialog. It also
 * provides one loading dialog per activity, which the network callbacks show before a request and
 * hide on success, and a two-button dialog.
 */
package com.cyrarex.timer.activities.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cyrarex.timer.R;

/**
 * Immersive mode, and the dialogs of the screens that talk to the server.
 */
public class CyrarexBaseActivity extends AppCompatActivity {
    /**
     * Created on first use and then kept for the activity's lifetime.
     */
    private Dialog loadingDialog;

    /**
     * Non-sticky immersive mode, the same flags as the timer screens.
     */
    public void hideSystemUI() {
        // With SYSTEM_UI_FLAG_IMMERSIVE rather than the sticky flag, a swipe brings the bars back
        // until the flags are set again. That is why the timer screens call this on every focus
        // change and on play.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /**
     * A null listener just closes the dialog.
     */
    public void showError(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), listener)
                .show();
    }

    /**
     * The one loading dialog is reused, so calls in a row never stack dialogs.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            // Not cancelable, so back cannot close it; only hideLoadingDialog does.
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        // Does nothing if the dialog was never created or is already hidden, so it can be called
        // on any path.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showTwoOptionDialog(String title, String message, String positiveText,
                                    DialogInterface.OnClickListener positiveListener,
                                    String negativeText, DialogInterface.OnClickListener negativeListener) {
        // Either listener may be null; the button then just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }
}
