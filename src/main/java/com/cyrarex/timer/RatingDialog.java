/*
 * Builds the rating prompt from a custom layout, with three buttons: rate now, later and no
 * thanks. Each button first reports to the host activity through NoticeDialogListener, which
 * onAttach takes by casting the activity. Rate now and no thanks both store false under
 * "requestValid" in the default shared preferences, while later leaves that value as it is. Rate
 * now then logs a "rate_click" event and opens the app's store page through a market URI, and
 * shows a toast if no installed app can handle it.
 */
package com.cyrarex.timer;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.facebook.appevents.AppEventsLogger;

public class RatingDialog extends DialogFragment {
    /**
     * Set in onAttach and called by all three buttons, so the dialog has to be attached to a host
     * that implements NoticeDialogListener.
     */
    private NoticeDialogListener mListener;

    /**
     * Rate now maps to the positive callback, and both later and no thanks map to the negative
     * one, so the host cannot tell those two apart from the callback alone.
     */
    public interface NoticeDialogListener {
        void onDialogPositiveClick(DialogFragment dialog);
        void onDialogNegativeClick(DialogFragment dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View v = getActivity().getLayoutInflater().inflate(R.layout.rating_layout, null);
        builder.setView(v)
            // Add action buttons
            .setPositiveButton(getString(R.string.rate_now), (dialogInterface, id) -> {
                mListener.onDialogPositiveClick(RatingDialog.this);

                SharedPreferences default_prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
                SharedPreferences.Editor editor = default_prefs.edit();

                // Only this button and no thanks write this flag; apply() saves it asynchronously,
                // without blocking the click handler.
                editor.putBoolean("requestValid", false);
                editor.apply();

                RatingDialog.this.launchMarket();
            })
            .setNeutralButton(getString(R.string.later), (dialogInterface, id) -> {
                mListener.onDialogNegativeClick(RatingDialog.this);
                // Later only closes the dialog and changes no stored state.
                RatingDialog.this.getDialog().cancel();
            })
            .setNegativeButton(getString(R.string.no_thanks), (dialogInterface, id) -> {
                mListener.onDialogNegativeClick(RatingDialog.this);

                SharedPreferences default_prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
                SharedPreferences.Editor editor = default_prefs.edit();
                editor.putBoolean("requestValid", false);
                editor.apply();
                RatingDialog.this.getDialog().cancel();
            });
        return builder.create();
    }

    private void launchMarket() {
        // ACTION_VIEW on a market: URI is handled by whatever store app is installed; with none,
        // startActivity throws ActivityNotFoundException.
        Uri uri = Uri.parse("market://details?id=com.cyrarex.timer");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // The event is logged before the launch attempt, so a click is recorded even when the
            // toast is what the user finally sees.
            AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
            logger.logEvent("rate_click");

            startActivity(intent);
        }catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    // Override the Fragment.onAttach() method to instantiate the NoticeDialogListener

    public void onAttach(Activity activity) {
        super.onAttach(activity);
            // Verify that the host activity implements the callback interface
        try {
            // Instantiate the NoticeDialogListener so we can send events to the host
            mListener = (NoticeDialogListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString() + " must implement NoticeDialogListener");
        }
    }
}
