/*
 * Has the same shape as the Facebook link request, but carries a Google id token instead of an
 * access token and has no name. accountID again comes second to last in the constructor.
 */
package com.cyrarex.timer.api.requests;

public class LinkWithGoogleRequest {
    private final int account_id;
    private final String google_id, id_token, google_mail, token, language;

    public LinkWithGoogleRequest(String googleID, String idToken, String googleMail, String token, int accountID, String language) {
        this.google_id = googleID;
        this.id_token = idToken;
        this.google_mail = googleMail;
        this.token = token;
        this.account_id = accountID;
        this.language = language;
    }
}
