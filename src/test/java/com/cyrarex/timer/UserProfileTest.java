/*
 * Drives UserProfileActivity against the local API server that ServerTest's startServer and
 * stopServer control, with accounts made by signUp. Server calls finish off the main thread, so
 * each outcome is awaited with waitUntil. That outcome is a profile reload started from the
 * server's user info, the login screen after a logout, or a dialog. Linking Google or Facebook is
 * finished by handing an account back as the result of the sign-in screen that the tapped row
 * started.
 */
package com.cyrarex.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cyrarex.timer.api.APIServiceManager;
import com.cyrarex.timer.api.requests.LoginRequest;
import com.cyrarex.timer.model.user.User;
import com.cyrarex.timer.storage.CyrarexPreferences;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class UserProfileTest extends ServerTest {

    private UserProfileActivity open() {
        return Robolectric.buildActivity(UserProfileActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String latestMessage() {
        // The latest dialog must have a standard message view, or this throws a
        // NullPointerException.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * A link ends in a reload of the profile from the user info the server sends.
     */
    private UserProfileActivity reloaded(UserProfileActivity activity) throws InterruptedException {
        // The reload is started once the server answers on another thread, so the test polls for
        // it before taking it off the queue.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent reload = shadowOf(activity).getNextStartedActivity();
        // The new profile is built from the reload intent itself, so it shows what the server
        // returned.
        assertEquals(UserProfileActivity.class.getName(), reload.getComponent().getClassName());
        return Robolectric.buildActivity(UserProfileActivity.class, reload).setup().get();
    }

    private void assertLoggedOut(Activity activity) throws InterruptedException {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // A logout opens the login screen and clears both the stored auth and the user info.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(CyrarexPreferences.getUserAuth(context));
        assertNull(CyrarexPreferences.getUserInfo(context));
    }

    @Test
    public void showsTheLinkedMailAndOpensTheLinks() throws Exception {
        signUp("ann@example.com");
        UserProfileActivity activity = open();
        assertEquals("ann@example.com", text(activity, R.id.user_profile_mail));

        activity.findViewById(R.id.privacy_policy_button).performClick();
        assertEquals(context.getString(R.string.privacy_policy_link), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.terms_of_use_button).performClick();
        assertEquals(context.getString(R.string.terms_of_use_link), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void linksAMailAfterItsChecks() throws Exception {
        int id = signUp("ann@example.com").getUser().getAccount_id();
        // An account signed up with another login has no mail yet.
        CyrarexPreferences.setUserInfo(context, new Gson().fromJson("{\"account_id\":" + id + "}", User.class));
        UserProfileActivity activity = open();
        activity.findViewById(R.id.user_profile_mail).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Each row gives the mail, password, repeat and expected message; the checks cover a
        // malformed mail, a repeat that does not match, and abcdef, which is refused where abc123
        // passes.
        String[][] refused = {
                {"not a mail", "abc123", "abc123", context.getString(R.string.invalid_mail_entry)},
                {"bob@example.com", "abc123", "abc124", context.getString(R.string.create_account_passwords_do_not_match)},
                {"bob@example.com", "abcdef", "abcdef", context.getString(R.string.create_account_password_not_valid)}};
        for (String[] entry : refused) {
            // A refused entry leaves the same dialog open, so it is filled again in place.
            fill(dialog, entry[0], entry[1], entry[2]);
            assertEquals(entry[3], latestMessage());
        }
        // A valid entry sends add_password, and the reload shows the new mail.
        fill(dialog, "bob@example.com", "abc123", "abc123");
        assertEquals("bob@example.com", text(reloaded(activity), R.id.user_profile_mail));
    }

    private static void fill(Dialog dialog, String mail, String pass, String repeat) {
        ((EditText) dialog.findViewById(R.id.mail_enter_profile)).setText(mail);
        ((EditText) dialog.findViewById(R.id.pass_enter_profile)).setText(pass);
        ((EditText) dialog.findViewById(R.id.repeat_pass_enter_profile)).setText(repeat);
        dialog.findViewById(R.id.dialogButtonOK).performClick();
    }

    /**
     * The person signing in gives the account in the sign-in screen's result.
     */
    private static void signIn(Activity activity, Intent account) {
        // getNextStartedActivity takes the sign-in intent the row started, and the account comes
        // back as its RESULT_OK data.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, account);
    }

    private static Intent googleAccount() {
        return new Intent().putExtra("id", "g-1").putExtra("id_token", "google-token").putExtra("email", "ann@gmail.example");
    }

    @Test
    public void linksGoogle() throws Exception {
        signUp("ann@example.com");
        UserProfileActivity activity = open();
        activity.findViewById(R.id.google_layout).performClick();
        signIn(activity, googleAccount());
        assertEquals("ann@gmail.example", text(reloaded(activity), R.id.google_account));
    }

    @Test
    public void linksFacebook() throws Exception {
        signUp("ann@example.com");
        UserProfileActivity activity = open();
        activity.findViewById(R.id.facebook_layout).performClick();
        signIn(activity, new Intent().putExtra("id", "f-1")
                .putExtra("token", "fb-token").putExtra("email", "ann@fb.example").putExtra("name", "Ann"));
        assertEquals("ann@fb.example", text(reloaded(activity), R.id.facebook_account));
    }

    @Test
    public void tappedLinkRowsTurnGreyThenClearOnTheMainThread() throws Exception {
        signUp("ann@example.com");
        UserProfileActivity activity = open();
        View google = activity.findViewById(R.id.google_layout);
        View facebook = activity.findViewById(R.id.facebook_layout);
        google.performClick();
        facebook.performClick();
        // Sleeping moves no Robolectric task: the paused main looper runs posted work only when
        // idled, so the rows stay grey until the idle below.
        Thread.sleep(4500);
        assertEquals(Color.GRAY, ((ColorDrawable) google.getBackground()).getColor());
        assertEquals(Color.GRAY, ((ColorDrawable) facebook.getBackground()).getColor());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) google.getBackground()).getColor());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) facebook.getBackground()).getColor());
    }

    @Test
    public void facebookWithTheMailRefusedShowsThePermissionError() throws Exception {
        signUp("ann@example.com");
        UserProfileActivity activity = open();
        activity.findViewById(R.id.facebook_layout).performClick();
        ArrayList<String> denied = new ArrayList<>();
        denied.add("email");
        // denied_permissions listing email stands for a Facebook login that refused the mail.
        signIn(activity, new Intent().putExtra("id", "f-1").putExtra("token", "fb-token").putStringArrayListExtra("denied_permissions", denied));
        assertEquals(context.getString(R.string.error_permission_facebook), latestMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After OK, every dialog closes and no reload is started.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void deletesTheAccount() throws Exception {
        signUp("ann@example.com");
        UserProfileActivity activity = open();
        activity.findViewById(R.id.delete_account_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertLoggedOut(activity);
        assertEquals(1, APIServiceManager.getInstance(context)
                .login(new LoginRequest("ann@example.com", "abc123", "en")).execute().body().getError_code());
    }

    @Test
    public void aRevokedTokenSendsTheUserToLogin() throws Exception {
        signUp("ann@example.com");
        // A login elsewhere gives the account a new token.
        APIServiceManager.getInstance(context).login(new LoginRequest("ann@example.com", "abc123", "en")).execute();
        UserProfileActivity activity = open();
        activity.findViewById(R.id.google_layout).performClick();
        signIn(activity, googleAccount());
        assertLoggedOut(activity);
    }

    @Test
    public void aFailedCallOffersRetry() throws Exception {
        signUp("ann@example.com");
        stopServer();
        UserProfileActivity activity = open();
        activity.findViewById(R.id.delete_account_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The null check stops the poll from throwing while the latest dialog has no message view.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && latestMessage().equals(context.getString(R.string.connection_error_message)));
        // A failed call moves nowhere and leaves the error dialog open.
        assertNull(shadowOf(activity).peekNextStartedActivity());

        startServer();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertLoggedOut(activity);
    }
}
