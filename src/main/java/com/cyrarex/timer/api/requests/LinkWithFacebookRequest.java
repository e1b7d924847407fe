/*
 * Links a Facebook login to the account named by account_id and token. The constructor takes the
 * Facebook values first and accountID second to last, unlike the field order, so check the
 * argument order when calling it.
 */
package com.cyrarex.timer.api.requests;

public class LinkWithFacebookRequest {
    private final int account_id;
    private final String facebook_id, access_token, facebook_mail, name, token, language;

    public LinkWithFacebookRequest(String facebookID, String accessToken, String facebookMail, String name, String token, int accountID, String language) {
        this.facebook_id = facebookID;
        this.access_token = accessToken;
        this.facebook_mail = facebookMail;
        this.name = name;
        this.token = token;
        this.account_id = accountID;
        this.language = language;
    }
}
