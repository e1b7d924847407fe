/*
 * Nests the fetched User inside content, as LoginResponse does, so reading it takes
 * getContent().getUser(). It has no setters, so its fields are set only when the body is parsed.
 */
package com.cyrarex.timer.api.responses;

import com.cyrarex.timer.model.user.User;

public class GetUserInfoResponse {
    private int error_code;
    private Content content;

    public int getError_code() {
        return error_code;
    }

    public Content getContent() {
        return content;
    }

    public static class Content {
        private User user;

        public User getUser() {
            return user;
        }
    }
}
