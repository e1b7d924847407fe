// Stand-in for the Facebook SDK, which is not rebuilt here: the error a failed login reports.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
