// Stand-in for the Facebook SDK, which is not rebuilt here: the token string and the person's
// id, name and email, as the login result intent gave them.
package com.facebook;

public class AccessToken {
    private final String token;
    final String userId, name, email;

    AccessToken(String token, String userId, String name, String email) {
        this.token = token;
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public String getToken() {
        return token;
    }
}
