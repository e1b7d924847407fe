/*
 * Carries the account id, token, transaction id and date, client and product name for a
 * subscription update, each fixed when the object is built.
 */
package com.cyrarex.timer.api.requests;

public class UpdateUserSubscriptionRequest {
    private final int account_id;
    private final String token, transacction_id, client, transacction_date, product_name;

    /**
     * Stores the arguments as given without checking them, so null strings are kept.
     */
    public UpdateUserSubscriptionRequest(int accountID, String token, String transactionID, String client, String transaction_date, String product_name) {
        this.account_id = accountID;
        this.token = token;
        this.transacction_id = transactionID;
        this.client = client;
        this.transacction_date = transaction_date;
        this.product_name = product_name;
    }
}
