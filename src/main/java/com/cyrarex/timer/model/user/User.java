/*
 * Filled from a LoginResponse or GetUserInfoResponse body and kept as JSON by CyrarexPreferences.
 * getAccount_id supplies the account_id that the account requests send.
 */
package com.cyrarex.timer.model.user;

/**
 * The account as the server sends it. A mail field is null while that login is not linked.
 */
public class User {
    private int account_id;
    private String mail, google_mail, facebook_mail, apple_mail;

    public int getAccount_id() {
        return account_id;
    }

    public String getMail() {
        return mail;
    }

    public String getGoogle_mail() {
        return google_mail;
    }

    public String getFacebook_mail() {
        return facebook_mail;
    }

    public String getApple_mail() {
        return apple_mail;
    }
}
