/*
 * Has no setters, so error_code and message are set only when the body is parsed. The
 * forgot-password screen shows the message for both known and unknown mails.
 */
package com.cyrarex.timer.api.responses;

public class ForgotPasswordResponse {
    private int error_code;
    private String message;

    public int getError_code() {
        return error_code;
    }

    public String getMessage() {
        return message;
    }
}
