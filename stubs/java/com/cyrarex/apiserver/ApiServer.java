// Stand-in for the app's API server, not the real thing: it keeps accounts and tokens in memory
// and sends no mail. It serves the POST calls of the API contract at the root of localhost:port.
package com.cyrarex.apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ApiServer {
    private static final Set<String> PATHS = Set.of("/login", "/create_account", "/forgot_password", "/get_user_info",
            "/add_password", "/link_with_google", "/link_with_facebook", "/delete_account");
    private final Gson gson = new Gson();
    private final Map<Integer, Account> accounts = new HashMap<>();
    private final HttpServer server;
    private int nextAccountId = 1;

    private static class Account {
        int id;
        String name, mail, password, token, googleId, googleMail, facebookId, facebookMail;
    }

    private static class Request {
        Integer account_id;
        String name, mail, password, token, google_id, id_token, google_mail, facebook_id, access_token, facebook_mail;
    }

    private static class User {
        int account_id;
        String name, mail, google_mail, facebook_mail, apple_mail;
    }

    private static class Auth {
        String token;
    }

    private static class Content {
        User user;
        Auth auth;
    }

    private static class Answer {
        int error_code;
        String message;
        Content content;
    }

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        for (String path : PATHS) {
            server.createContext(path, this::handle);
        }
        server.start();
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        byte[] body = new byte[0];
        if (!PATHS.contains(path) || !"POST".equals(exchange.getRequestMethod())) {
            status = 404;
        } else {
            try {
                Request r = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Request.class);
                if (r == null) throw new JsonParseException("empty body");
                body = gson.toJson(answer(path.substring(1), r)).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            } catch (JsonParseException e) {
                status = 400;
            }
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Answer answer(String path, Request r) {
        if (path.equals("create_account") || path.equals("login") || path.equals("forgot_password")) {
            if (r.mail == null || (r.password == null && !path.equals("forgot_password"))) throw new JsonParseException("mail or password missing");
            Account account = byMail(r.mail);
            if (path.equals("create_account")) {
                if (account != null) return answer(1, "An account with this mail already exists.", null);
                account = new Account();
                account.id = nextAccountId++;
                account.name = r.name;
                account.mail = r.mail;
                account.password = r.password;
                accounts.put(account.id, account);
            } else if (account == null) {
                return answer(1, "No account uses this mail.", null);
            } else if (path.equals("forgot_password")) {
                return answer(0, "A mail to reset your password was sent to " + r.mail + ".", null);
            } else if (!r.password.equals(account.password)) {
                return answer(1, "The password is wrong.", null);
            }
            account.token = UUID.randomUUID().toString();
            Content content = new Content();
            content.user = user(account);
            content.auth = new Auth();
            content.auth.token = account.token;
            return answer(0, "", content);
        }
        Account account = r.account_id == null ? null : accounts.get(r.account_id);
        if (account == null || r.token == null || !r.token.equals(account.token)) {
            return answer(9, "The session has expired. Please log in again.", null);
        }
        switch (path) {
            case "get_user_info":
                Content content = new Content();
                content.user = user(account);
                return answer(0, "", content);
            case "add_password":
                if (r.mail == null || r.password == null) throw new JsonParseException("mail or password missing");
                Account other = byMail(r.mail);
                if (other != null && other != account) return answer(1, "Another account already uses this mail.", null);
                account.mail = r.mail;
                account.password = r.password;
                return answer(0, "", null);
            case "link_with_google":
                if (r.id_token == null || r.id_token.isEmpty()) return answer(1, "The Google sign-in could not be checked.", null);
                account.googleId = r.google_id;
                account.googleMail = r.google_mail;
                return answer(0, "", null);
            case "link_with_facebook":
                if (r.access_token == null || r.access_token.isEmpty()) return answer(1, "The Facebook login could not be checked.", null);
                account.facebookId = r.facebook_id;
                account.facebookMail = r.facebook_mail;
                return answer(0, "", null);
            default:
                accounts.remove(account.id);
                return answer(0, "", null);
        }
    }

    private Account byMail(String mail) {
        for (Account account : accounts.values()) {
            if (mail.equals(account.mail)) return account;
        }
        return null;
    }

    private static User user(Account account) {
        User user = new User();
        user.account_id = account.id;
        user.name = account.name;
        user.mail = account.mail;
        user.google_mail = account.googleMail;
        user.facebook_mail = account.facebookMail;
        return user;
    }

    private static Answer answer(int errorCode, String message, Content content) {
        Answer answer = new Answer();
        answer.error_code = errorCode;
        answer.message = message;
        answer.content = content;
        return answer;
    }
}
