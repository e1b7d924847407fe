/*
 * Holds an add-password call's values: the account id and token of the stored login, with the mail
 * and password to add. It has no getters, so its fields leave only through field-based
 * serialization, which uses these names as written.
 */
package com.cyrarex.timer.api.requests;

public class AddPasswordRequest {
    private final int account_id;
    private final String token, mail, password;

    public AddPasswordRequest(int accountID, String token, String mail, String password) {
        this.account_id = accountID;
        this.token = token;
        this.mail = mail;
        this.password = password;
    }
}
