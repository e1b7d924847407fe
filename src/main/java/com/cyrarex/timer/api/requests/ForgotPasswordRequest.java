/*
 * Sends only the mail to reset and the language for the answer's message.
 */
package com.cyrarex.timer.api.requests;

public class ForgotPasswordRequest {
    private final String mail, language;

    public ForgotPasswordRequest(String mail, String language) {
        this.mail = mail;
        this.language = language;
    }
}
