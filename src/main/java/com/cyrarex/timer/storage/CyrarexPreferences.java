/*
 * Persists the logged-in state as two JSON strings in one private preferences file: the User under
 * userInfo and the UserAuth under userAuth. Login and sign-up set both, and logout sets both to
 * null. A launcher that finds a stored login goes straight to the menu.
 */
package com.cyrarex.timer.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrarex.timer.model.user.User;
import com.cyrarex.timer.model.user.UserAuth;
import com.google.gson.Gson;

/**
 * The user info and the stored login, kept as JSON. Setting null removes the value, and a missing
 * value reads as null.
 */
public class CyrarexPreferences {
    private static final String PREFS = "com.cyrarex.timer.UserFile";
    private static final String USER_INFO = "userInfo";
    private static final String USER_AUTH = "userAuth";

    public static User getUserInfo(Context context) {
        return read(context, USER_INFO, User.class);
    }

    public static void setUserInfo(Context context, User user) {
        write(context, USER_INFO, user);
    }

    public static UserAuth getUserAuth(Context context) {
        return read(context, USER_AUTH, UserAuth.class);
    }

    public static void setUserAuth(Context context, UserAuth auth) {
        write(context, USER_AUTH, auth);
    }

    /**
     * Builds a new object on each call. Changing a returned User therefore changes nothing stored
     * until it is written back.
     */
    private static <T> T read(Context context, String key, Class<T> type) {
        return new Gson().fromJson(prefs(context).getString(key, null), type);
    }

    /**
     * apply updates the in-memory values at once and writes them to disk later, so a read right
     * after this sees the new value.
     */
    private static void write(Context context, String key, Object value) {
        // putString with null removes the key.
        prefs(context).edit().putString(key, value == null ? null : new Gson().toJson(value)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
