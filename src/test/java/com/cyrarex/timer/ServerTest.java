/*
 * Base class for tests that need the API. It starts an ApiServer before each test and stops it
 * after, and it offers waitUntil for awaiting answers and signUp for preparing an account.
 */
package com.cyrarex.timer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.cyrarex.apiserver.ApiServer;
import com.cyrarex.timer.api.APIServiceManager;
import com.cyrarex.timer.api.requests.CreateAccountRequest;
import com.cyrarex.timer.api.responses.LoginResponse;
import com.cyrarex.timer.storage.CyrarexPreferences;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Runs the stand-in API server on the port of api_base_url during each test.
 */
public abstract class ServerTest {
    protected final Context context = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @Before
    public void startServer() throws IOException {
        // The port comes from api_base_url, so the app's own requests reach this server unchanged.
        server = ApiServer.start(Uri.parse(context.getString(R.string.api_base_url)).getPort());
    }

    @After
    public void stopServer() {
        // The server is stopped after every test so the next test can bind the same port.
        server.stop();
    }

    /**
     * Answers arrive on the main looper, so it is run until the condition holds.
     */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 500 rounds of 10 ms, about five seconds. idle runs the callbacks the
        // answers posted, and the final assert fails the test on timeout.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Creates an account on the server and stores its login, as the create-account screen does.
     */
    protected LoginResponse.Content signUp(String mail) throws IOException {
        // execute runs the call on the test thread. The mail must be new, because a refusal leaves
        // content null and fails at content.getAuth().
        LoginResponse.Content content = APIServiceManager.getInstance(context)
                .createAccount(new CreateAccountRequest("Ann", mail, "abc123", "en")).execute().body().getContent();
        CyrarexPreferences.setUserAuth(context, content.getAuth());
        CyrarexPreferences.setUserInfo(context, content.getUser());
        return content;
    }
}
