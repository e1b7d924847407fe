/*
 * Carries the sign-up values. ServerTest builds one with a name, a mail, a password and a
 * two-letter language such as "en".
 */
package com.cyrarex.timer.api.requests;

public class CreateAccountRequest {
    private final String name, mail, password, language;

    public CreateAccountRequest(String name, String mail, String password, String language) {
        this.name = name;
        this.mail = mail;
        this.password = password;
        this.language = language;
    }
}
