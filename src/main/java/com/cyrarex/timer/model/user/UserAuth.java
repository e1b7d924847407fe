/*
 * Arrives in LoginResponse content and is kept as JSON by CyrarexPreferences.
 */
package com.cyrarex.timer.model.user;

/**
 * The stored login. Every call on the account sends its token.
 */
public class UserAuth {
    private String token;

    public String getToken() {
        return token;
    }
}
