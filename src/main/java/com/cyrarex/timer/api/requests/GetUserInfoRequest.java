/*
 * Identifies the account by its id and stored token when its user info is fetched again, for
 * example after a link call.
 */
package com.cyrarex.timer.api.requests;

public class GetUserInfoRequest {
    private final int account_id;
    private final String token, language;

    public GetUserInfoRequest(int accountID, String token, String language) {
        this.account_id = accountID;
        this.token = token;
        this.language = language;
    }
}
