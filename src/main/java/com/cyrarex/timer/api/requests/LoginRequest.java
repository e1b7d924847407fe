/*
 * Carries the mail and password of a login, with the language used for the answer's message.
 */
package com.cyrarex.timer.api.requests;

public class LoginRequest {
    private final String mail, password, language;

    public LoginRequest(String mail, String password, String language) {
        this.mail = mail;
        this.password = password;
        this.language = language;
    }
}
