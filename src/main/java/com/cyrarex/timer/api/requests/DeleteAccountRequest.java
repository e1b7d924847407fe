/*
 * Names the account to delete by its id, sent together with the stored login's token.
 */
package com.cyrarex.timer.api.requests;

public class DeleteAccountRequest {
    private final int account_id;
    private final String token;

    public DeleteAccountRequest(int accountID, String token) {
        this.account_id = accountID;
        this.token = token;
    }
}
