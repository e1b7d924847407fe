/*
 * Drives the account screens through Robolectric against the ApiServer that ServerTest starts, so
 * each answer comes from a real HTTP round trip. Screens are chained by hand: opened waits for an
 * activity to start the next screen and checks its class, and the test builds that screen from the
 * returned intent. Client-side checks are asserted straight after a click, while server answers
 * are awaited with waitUntil on the latest dialog's message.
 */
package com.cyrarex.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrarex.timer.storage.BannerPreferences;
import com.cyrarex.timer.storage.CyrarexPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launcher, login, create-account and forgot-password screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends ServerTest {

    @Test
    public void newUserSignsUpLogsOutLogsInAndARestartGoesToTheMenu() throws Exception {
        // The launcher finishes at once and, with no stored login, hands over to the login screen.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened(launcher, LoginActivity.class)).setup().get();

        login.findViewById(R.id.login_create_account_button).performClick();
        CreateAccountActivity create = Robolectric.buildActivity(CreateAccountActivity.class, opened(login, CreateAccountActivity.class)).setup().get();
        // A valid sign-up stores the user and opens the menu.
        createAccount(create, "ann@example.com", "abc123", "abc123", true);
        Activities menu = Robolectric.buildActivity(Activities.class, opened(create, Activities.class)).setup().get();
        assertEquals("ann@example.com", CyrarexPreferences.getUserInfo(context).getMail());

        // The banner is stored first so the null check after logout shows that logout clears it.
        // Without this, that check would pass on an empty file.
        BannerPreferences.setBannerPref(context, "banner");
        // Logout is reached through the fab, which shows fab_logout.
        menu.findViewById(R.id.fab).performClick();
        menu.findViewById(R.id.fab_logout).performClick();
        assertNull(CyrarexPreferences.getUserAuth(context));
        assertNull(CyrarexPreferences.getUserInfo(context));
        assertNull(context.getSharedPreferences("com.cyrarex.timer.BannerFile", Context.MODE_PRIVATE).getString("banner", null));
        login = Robolectric.buildActivity(LoginActivity.class, opened(menu, LoginActivity.class)).setup().get();

        // Logging in again with the same mail and password must reach the menu and store a new
        // token.
        login(login, "ann@example.com", "abc123");
        opened(login, Activities.class);
        assertNotNull(CyrarexPreferences.getUserAuth(context).getToken());

        // A fresh launcher with the stored login goes straight to the menu and skips the login
        // screen.
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        opened(launcher, Activities.class);
    }

    @Test
    public void loginChecksTheMailThenThePasswordAndShowsARefusal() throws Exception {
        signUp("bob@example.com");
        // signUp stored a login. Clearing it lets the null check below prove that a refused login
        // stores nothing.
        CyrarexPreferences.setUserAuth(context, null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // The mail and password checks run before any call, so their messages are read at once
        // without waiting.
        login(login, "bob@", "abc123");
        assertEquals(login.getString(R.string.invalid_mail_entry), message());
        login(login, "bob@example.com", "");
        assertEquals(login.getString(R.string.login_password_missing), message());
        // Only a well-formed attempt reaches the server, whose refusal text is shown.
        login(login, "bob@example.com", "wrong1");
        waitUntil(() -> "The password is wrong.".equals(message()));
        assertNull(CyrarexPreferences.getUserAuth(context));
        // A refused login opens no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void createAccountChecksInOrderAndCallsNothingUntilAllPass() throws Exception {
        CreateAccountActivity create = Robolectric.buildActivity(CreateAccountActivity.class).setup().get();

        // Each call fixes only the earliest failing check, which shows the order: mail, then
        // matching passwords, then the password rule, then the terms. For the password rule, "abc"
        // is refused and "abc1" passes.
        createAccount(create, "ann@", "abc", "abd", false);
        assertEquals(create.getString(R.string.invalid_mail_entry), message());
        createAccount(create, "ann@example.com", "abc", "abd", false);
        assertEquals(create.getString(R.string.create_account_passwords_do_not_match), message());
        createAccount(create, "ann@example.com", "abc", "abc", false);
        assertEquals(create.getString(R.string.create_account_password_not_valid), message());
        createAccount(create, "ann@example.com", "abc1", "abc1", false);
        assertEquals(create.getString(R.string.create_account_terms_not_accepted), message());

        // The server still has no account with this mail, so it takes it now.
        assertNotNull(signUp("ann@example.com").getAuth());
        // Every local check now passes, so the call reaches the server and gets the duplicate-mail
        // refusal.
        createAccount(create, "ann@example.com", "abc1", "abc1", true);
        waitUntil(() -> "An account with this mail already exists.".equals(message()));
        assertNull(shadowOf(create).getNextStartedActivity());

        // The login link closes this screen rather than opening another.
        create.findViewById(R.id.create_account_login).performClick();
        assertTrue(create.isFinishing());
    }

    @Test
    public void forgotPasswordAnswersKnownAndUnknownMailsAndItsBackIconCloses() throws Exception {
        signUp("cy@example.com");
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // The title comes from the shared header layout that ViewHeaderBinding binds.
        assertEquals(forgot.getString(R.string.forgot_password_title), ((TextView) forgot.findViewById(R.id.header_title)).getText().toString());

        ((EditText) forgot.findViewById(R.id.forgot_password_email)).setText("cy@example.com");
        forgot.findViewById(R.id.forgot_password_bottom_button).performClick();
        // A known mail gets a confirmation that names it, and an unknown one gets a refusal.
        waitUntil(() -> "A mail to reset your password was sent to cy@example.com.".equals(message()));
        ((EditText) forgot.findViewById(R.id.forgot_password_email)).setText("nobody@example.com");
        forgot.findViewById(R.id.forgot_password_bottom_button).performClick();
        waitUntil(() -> "No account uses this mail.".equals(message()));

        // The header's left icon acts as back.
        forgot.findViewById(R.id.header_lefticon).performClick();
        assertTrue(forgot.isFinishing());
    }

    /**
     * Waits for the activity to start the next screen, checks its class and returns its intent.
     */
    private static Intent opened(Activity activity, Class<?> screen) throws InterruptedException {
        // peek leaves the intent queued so the following get can take it. Taking it means a later
        // call sees only newer screens.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The intent must be explicit, since its component is read.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void login(LoginActivity login, String mail, String password) {
        ((EditText) login.findViewById(R.id.login_username)).setText(mail);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_bottom_button).performClick();
    }

    /**
     * The name is always "Ann", and only the checked fields vary.
     */
    private static void createAccount(CreateAccountActivity create, String mail, String pass, String pass2, boolean terms) {
        ((EditText) create.findViewById(R.id.create_account_name)).setText("Ann");
        ((EditText) create.findViewById(R.id.create_account_email)).setText(mail);
        ((EditText) create.findViewById(R.id.create_account_password)).setText(pass);
        ((EditText) create.findViewById(R.id.create_account_confirm_password)).setText(pass2);
        ((CheckBox) create.findViewById(R.id.create_account_terms_and_conditions_checkbox)).setChecked(terms);
        create.findViewById(R.id.create_account_bottom_button).performClick();
    }

    /**
     * The message of the latest dialog, or null when it has none (the loading dialog).
     */
    private static String message() {
        // While a call is in flight, this returns null, so waitUntil keeps polling.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
