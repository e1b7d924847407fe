/*
 * Static helpers for the connectivity check, the mail format check and the language sent with
 * requests.
 */
package com.cyrarex.timer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

import java.util.Locale;

public class Utils {

    public static boolean hasConnectivity(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network, and that reads as no
        // connectivity.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean isValidEmail(String mail) {
        return Patterns.EMAIL_ADDRESS.matcher(mail).matches();
    }

    /**
     * The device language as a two-letter code, such as "en", sent with the calls that answer in
     * a language.
     */
    public static String getAppLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
