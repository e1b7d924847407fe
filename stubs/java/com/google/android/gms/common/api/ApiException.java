// Stand-in for Google Play services, which is not rebuilt here: thrown when sign-in gives no account.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
