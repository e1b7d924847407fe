/*
 * Is the body shared by login and account creation. ServerTest.signUp reads content straight from
 * createAccount and stores its auth and user with CyrarexPreferences. A refused sign-up there
 * therefore fails on the null content.
 */
package com.cyrarex.timer.api.responses;

import com.cyrarex.timer.model.user.User;
import com.cyrarex.timer.model.user.UserAuth;

/**
 * The answer to a login or an account creation. content is null when error_code is not 0.
 */
public class LoginResponse {
    private int error_code;
    private String message;
    private Content content;

    public int getError_code() {
        return error_code;
    }

    public String getMessage() {
        return message;
    }

    public Content getContent() {
        return content;
    }

    public static class Content {
        private User user;
        private UserAuth auth;

        public User getUser() {
            return user;
        }

        public UserAuth getAuth() {
            return auth;
        }
    }
}
