/*
 * Shows the signed-in user's stored profile: their own mail plus the Google, Facebook and Apple
 * mails, and for a missing Google or Facebook link it turns that row into a sign-in button.
 * Sign-in results come back through onActivityResult, which sends Google results to
 * handleSignInResult and every other result to the Facebook callback manager; each provider path
 * then sends a link request to the backend. Any successful link response leads to GetUserInfo,
 * which either stores the fresh user and restarts this activity so the rows update, or clears the
 * stored session and opens login. Deleting the account clears the same stored data.
 * mGoogleSignInClient and fbCallbackManager are created in onCreate only when the matching mail is
 * absent.
 */
package com.cyrarex.timer;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.cyrarex.timer.activities.base.CyrarexBaseActivity;
import com.cyrarex.timer.api.APIServiceManager;
import com.cyrarex.timer.api.requests.AddPasswordRequest;
import com.cyrarex.timer.api.requests.DeleteAccountRequest;
import com.cyrarex.timer.api.requests.GetUserInfoRequest;
import com.cyrarex.timer.api.requests.LinkWithFacebookRequest;
import com.cyrarex.timer.api.requests.LinkWithGoogleRequest;
import com.cyrarex.timer.api.responses.DeleteAccountResponse;
import com.cyrarex.timer.api.responses.GetUserInfoResponse;
import com.cyrarex.timer.api.responses.LinkAccountResponse;
import com.cyrarex.timer.api.utils.CyrarexCallback;
import com.cyrarex.timer.model.user.User;
import com.cyrarex.timer.storage.BannerPreferences;
import com.cyrarex.timer.storage.CyrarexPreferences;
import com.cyrarex.timer.utils.ActivityLauncher;
import com.cyrarex.timer.utils.Utils;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class UserProfileActivity extends CyrarexBaseActivity implements View.OnTouchListener, Handler.Callback {
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Compared in onActivityResult; any other request code goes to fbCallbackManager.
     */
    private static final int RC_GOOGLE_SIGN_IN = 10001;
    private final boolean clicked = false;
    /**
     * Created only by startLinkingFacebook, which runs in onCreate when no Facebook mail is
     * stored.
     */
    private CallbackManager fbCallbackManager;

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, since returning from a sign-in screen or a browser can bring
        // the system bars back.
        super.hideSystemUI();
    }

    /**
     * Opens the home screen instead of finishing, so Back sends the app to the background and
     * keeps this activity on the stack.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_profile);

        Bundle b = getIntent().getExtras();
        // The slide transition runs only when the intent has no extras; loadUserProfile adds an
        // "anim" extra, so a reload after linking appears without the slide.
        if (b == null) {
            overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_right);
        }

        // From API 28, the window content is kept out of the display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        }

        ImageButton menu_btn = findViewById(R.id.menu_button);
        menu_btn.setOnClickListener(view -> openMenu());

        TextView u_mail = findViewById(R.id.user_profile_mail);
        // The stored user is read once and drives every row below; its getters are called
        // directly, so a stored user is expected here.
        User u = CyrarexPreferences.getUserInfo(UserProfileActivity.this);


        // With a mail stored, the row just shows it in white (getColor(int) needs API 23).
        // Otherwise the row opens a dialog for adding a mail and password.
        if (u.getMail() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                u_mail.setTextColor(getColor(R.color.whiteText));
            u_mail.setText(u.getMail());
        } else {
            u_mail.setOnClickListener(view -> {
                Dialog dialog = new Dialog(UserProfileActivity.this, R.style.AlertDialogStyle);
                dialog.setContentView(R.layout.link_new_account);
                dialog.setTitle("Link with mail address");

                final Button ok = dialog.findViewById(R.id.dialogButtonOK);
                ok.setOnClickListener(v -> {
                    EditText pass = dialog.findViewById(R.id.pass_enter_profile);
                    EditText pass2 = dialog.findViewById(R.id.repeat_pass_enter_profile);
                    EditText mail = dialog.findViewById(R.id.mail_enter_profile);
                    // Checks run in order and only the first failure is shown: mail format, then
                    // matching passwords, then at least one digit and one letter. For example,
                    // "abcdef" typed twice fails the third check, while "abc123" passes it.
                    if (!Utils.isValidEmail(mail.getText().toString())) {
                        showError(getString(R.string.invalid_mail_entry), null);
                    } else if (!pass.getText().toString().equals(pass2.getText().toString())) {
                        showError(getString(R.string.create_account_passwords_do_not_match), null);
                    } else if (!pass.getText().toString().matches(".*[0-9].*") || !pass.getText().toString().matches(".*[a-zA-Z].*")) {
                        showError(getString(R.string.create_account_password_not_valid), null);
                    } else {
                        // The dialog is passed on so it closes only after a successful response;
                        // on any other outcome it stays open with what was typed.
                        link_cyrarex_account(mail.getText().toString(), pass.getText().toString(), dialog);
                    }
                });

                final Button cancel = dialog.findViewById(R.id.dialogButtonCancel);
                cancel.setOnClickListener(v -> dialog.dismiss());

                dialog.show();
            });
        }

        TextView google_email = findViewById(R.id.google_account);
        if (u.getGoogle_mail() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                google_email.setTextColor(getColor(R.color.whiteText));
            google_email.setText(u.getGoogle_mail());
        } else {
            // Asks for an ID token issued for the configured web client id plus the email; both
            // are sent in linkWithGoogle.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();

            mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

            LinearLayout google_layout = findViewById(R.id.google_layout);
            // The row turns grey as press feedback, and a one-shot Timer resets it after 4000 ms.
            // The reset goes through view.post because the TimerTask runs on the timer's own
            // thread, and timer.cancel stops that thread after its single run.
            google_layout.setOnClickListener((View view) -> {
                view.setBackgroundColor(Color.GRAY);
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN);
                Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        view.post(() -> view.setBackgroundColor(Color.TRANSPARENT));
                        timer.cancel();
                    }
                };
                timer.schedule(task, 4000);
            });
        }

        TextView facebook_email = findViewById(R.id.facebook_account);
        if (u.getFacebook_mail() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                facebook_email.setTextColor(getColor(R.color.whiteText));
            facebook_email.setText(u.getFacebook_mail());
        } else {
            // The callback is registered here, before any click, so the login result forwarded
            // from onActivityResult already has a handler.
            startLinkingFacebook();
            LinearLayout facebook_layout = findViewById(R.id.facebook_layout);
            facebook_layout.setOnClickListener((View view) -> {
                view.setBackgroundColor(Color.GRAY);
                // Asks only for the "email" read permission. The result comes back through
                // onActivityResult, then fbCallbackManager, then the callback set in
                // startLinkingFacebook.
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
                Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        view.post(() -> view.setBackgroundColor(Color.TRANSPARENT));
                        timer.cancel();
                    }
                };
                timer.schedule(task, 4000);
            });
        }

        TextView apple_email = findViewById(R.id.apple_account);
        // Apple has no link action here; the mail is only displayed when stored.
        if (u.getApple_mail() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                apple_email.setTextColor(getColor(R.color.whiteText));
            apple_email.setText(u.getApple_mail());
        }

        TextView privacy_policy = findViewById(R.id.privacy_policy_button);
        privacy_policy.setOnClickListener(v -> {
            Uri uri = Uri.parse(getString(R.string.privacy_policy_link));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

        TextView terms_of_use = findViewById(R.id.terms_of_use_button);
        terms_of_use.setOnClickListener(v -> {
            Uri uri = Uri.parse(getString(R.string.terms_of_use_link));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

        TextView delete_account_btn = findViewById(R.id.delete_account_button);
        // The delete runs only from the accept button; cancel has a null listener, so it just
        // closes the confirmation.
        delete_account_btn.setOnClickListener(v -> showTwoOptionDialog(getString(R.string.activity_delete_account_confirm_popup_title),
                getString(R.string.activity_delete_account_confirm_popup_message), getString(R.string.accept),
                (dialogInterface, i) -> delete_account_function(), getString(R.string.cancel),
                null));

        setFontDimensions();

    }

    /**
     * Sends the account id, auth token, new mail and password. On success it closes the form and
     * the loading dialog and then refreshes the user through manageLinkResponse. retryRequest
     * resends the same arguments.
     */
    private void link_cyrarex_account(String mail, String password, Dialog dialog) {
        showLoadingDialog();
        APIServiceManager.getInstance(UserProfileActivity.this).addPassword(new AddPasswordRequest(CyrarexPreferences.getUserInfo(UserProfileActivity.this).getAccount_id(),
                CyrarexPreferences.getUserAuth(UserProfileActivity.this).getToken(), mail, password)).enqueue(new CyrarexCallback<LinkAccountResponse>(false) {
            @Override
            protected void onResponseSuccess(Call<LinkAccountResponse> call, Response<LinkAccountResponse> response) {
                dialog.dismiss();
                hideLoadingDialog();
                manageLinkResponse(response);
            }

            @Override
            protected void retryRequest() {
                link_cyrarex_account(mail, password, dialog);
            }

            @Override
            protected CyrarexBaseActivity getActivity() {
                return UserProfileActivity.this;
            }
        });
    }

    /**
     * The response body is not read: any success clears the stored auth, user and banner data and
     * opens login with the back stack cleared.
     */
    private void delete_account_function() {
        showLoadingDialog();
        APIServiceManager.getInstance(UserProfileActivity.this).deleteAccount(new DeleteAccountRequest(CyrarexPreferences.getUserInfo(UserProfileActivity.this).getAccount_id(),
                CyrarexPreferences.getUserAuth(UserProfileActivity.this).getToken())).enqueue(new CyrarexCallback<DeleteAccountResponse>(false) {
            @Override
            protected void onResponseSuccess(Call<DeleteAccountResponse> call, Response<DeleteAccountResponse> response) {
                CyrarexPreferences.setUserAuth(UserProfileActivity.this, null);
                CyrarexPreferences.setUserInfo(UserProfileActivity.this, null);
                BannerPreferences.setBannerPref(UserProfileActivity.this, null);
                ActivityLauncher.startLoginActivityClearStack(UserProfileActivity.this);
            }

            @Override
            protected void retryRequest() {
                delete_account_function();
            }

            @Override
            protected CyrarexBaseActivity getActivity() {
                return UserProfileActivity.this;
            }
        });
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing Activities instance on the stack and drops what
     * is above it; finish() then removes this screen.
     */
    public void openMenu() {
        Intent intent = new Intent(UserProfileActivity.this, Activities.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The loading dialog is shown for every result before dispatch. Each handler path hides
        // it: on link success, on a Google ApiException, or on a Facebook cancel, error or denied
        // permission.
        showLoadingDialog();
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        } else
            fbCallbackManager.onActivityResult(requestCode, resultCode, data);

    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; that case only
            // hides the loading dialog and shows no message.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            linkWithGoogle(account);
            // Signs out the local Google client right after the link request is queued; the
            // request has already copied the account's id, token and email.
            mGoogleSignInClient.signOut();
        } catch (ApiException e) {
            hideLoadingDialog();
        }
    }

    private void linkWithGoogle(GoogleSignInAccount acct) {
        showLoadingDialog();
        // Sends the Google account id, ID token and email together with this user's auth token,
        // account id and app language.
        APIServiceManager.getInstance(UserProfileActivity.this).linkWithGoogle(new LinkWithGoogleRequest(acct.getId(),
                acct.getIdToken(),
                acct.getEmail(),
                CyrarexPreferences.getUserAuth(UserProfileActivity.this).getToken(),
                CyrarexPreferences.getUserInfo(UserProfileActivity.this).getAccount_id(), Utils.getAppLanguage()))
                .enqueue(new CyrarexCallback<LinkAccountResponse>(false) {
                    @Override
                    protected void onResponseSuccess(Call<LinkAccountResponse> call, Response<LinkAccountResponse> response) {
                        hideLoadingDialog();
                        manageLinkResponse(response);
                    }

                    @Override
                    protected void retryRequest() {
                        linkWithGoogle(acct);
                    }

                    @Override
                    protected CyrarexBaseActivity getActivity() {
                        return UserProfileActivity.this;
                    }
                });
    }


    private void startLinkingFacebook() {
        fbCallbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        LoginManager.getInstance().registerCallback(fbCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(final LoginResult loginResult) {
                        // Any permission the user just denied, such as email, stops the link: an
                        // error is shown and the Facebook session is logged out.
                        if (loginResult.getRecentlyDeniedPermissions().size() > 0) {
                            hideLoadingDialog();
                            showError(getString(R.string.error_permission_facebook), null);
                            LoginManager.getInstance().logOut();
                        } else {
                            // A Graph "me" request for id, name and email; its callback logs out
                            // of Facebook first and then passes the returned JSON to
                            // linkWithFacebook.
                            GraphRequest request = GraphRequest.newMeRequest(
                                    loginResult.getAccessToken(),
                                    (object, response) -> {
                                        LoginManager.getInstance().logOut();
                                        linkWithFacebook(loginResult, object);
                                    });
                            Bundle parameters = new Bundle();
                            parameters.putString("fields", "id,name,email");
                            request.setParameters(parameters);
                            request.executeAsync();
                        }
                    }

                    @Override
                    public void onCancel() {
                        hideLoadingDialog();
                        LoginManager.getInstance().logOut();
                    }

                    @Override
                    public void onError(FacebookException exc) {
                        hideLoadingDialog();
                        LoginManager.getInstance().logOut();
                    }
                });
    }

    private void linkWithFacebook(final LoginResult loginResult, final JSONObject object) {
        showLoadingDialog();
        // A null object or a missing id, email or name throws inside this try. Then nothing is
        // sent: the catch hides the loading dialog and shows the permission error.
        try {
            APIServiceManager.getInstance(UserProfileActivity.this).linkWithFacebook(new LinkWithFacebookRequest(object.getString("id"),
                    loginResult.getAccessToken().getToken(),
                    object.getString("email"),
                    object.getString("name"),
                    CyrarexPreferences.getUserAuth(UserProfileActivity.this).getToken(),
                    CyrarexPreferences.getUserInfo(UserProfileActivity.this).getAccount_id(), Utils.getAppLanguage()))
                    .enqueue(new CyrarexCallback<LinkAccountResponse>(false) {
                        @Override
                        protected void onResponseSuccess(Call<LinkAccountResponse> call, Response<LinkAccountResponse> response) {
                            hideLoadingDialog();
                            manageLinkResponse(response);
                        }

                        @Override
                        protected void retryRequest() {
                            linkWithFacebook(loginResult, object);
                        }

                        @Override
                        protected CyrarexBaseActivity getActivity() {
                            return UserProfileActivity.this;
                        }
                    });
        } catch (Exception ignored) {
            hideLoadingDialog();
            showError(getString(R.string.error_permission_facebook), null);
        }
    }

    /**
     * The response contents are not inspected; every successful link call leads to a full
     * user-info refresh.
     */
    private void manageLinkResponse(Response<LinkAccountResponse> response) {
        GetUserInfo();
    }

    private void setFontDimensions() {

    }

    /**
     * Restarts this activity with the "anim" extra so onCreate skips the slide transition and
     * rebuilds every row from the freshly stored user; finish() removes the old instance.
     */
    private void loadUserProfile() {
        Intent intent = new Intent(UserProfileActivity.this, UserProfileActivity.class);
        intent.putExtra("anim", "no_anim");
        startActivity(intent);
        finish();
    }

    /**
     * Fetches the user by account id, auth token and app language; the outcome is decided in
     * manageUserInfoTokenResponse.
     */
    public void GetUserInfo() {
        APIServiceManager.getInstance(UserProfileActivity.this).getUserInfo(new GetUserInfoRequest(CyrarexPreferences.getUserInfo(UserProfileActivity.this).getAccount_id(),
                CyrarexPreferences.getUserAuth(UserProfileActivity.this).getToken(), Utils.getAppLanguage())).enqueue(new CyrarexCallback<GetUserInfoResponse>(true) {
            @Override
            protected void onResponseSuccess(Call<GetUserInfoResponse> call, Response<GetUserInfoResponse> response) {
                manageUserInfoTokenResponse(response);
            }

            @Override
            protected void retryRequest() {
                GetUserInfo();
            }

            @Override
            protected CyrarexBaseActivity getActivity() {
                return UserProfileActivity.this;
            }
        });
    }

    private void manageUserInfoTokenResponse(Response<GetUserInfoResponse> response) {
        // There are three outcomes. error_code 9 clears the session and opens login. A body
        // carrying a user is stored and the profile is reloaded. Anything else, such as a null
        // body or content with a null user, also clears the session and opens login.
        if (response.body() != null && response.body().getError_code() == 9) {
            CyrarexPreferences.setUserAuth(UserProfileActivity.this, null);
            CyrarexPreferences.setUserInfo(UserProfileActivity.this, null);
            BannerPreferences.setBannerPref(UserProfileActivity.this, null);
            ActivityLauncher.startLoginActivityClearStack(UserProfileActivity.this);
        } else if (response.body() != null && response.body().getContent() != null && response.body().getContent().getUser() != null) {
            CyrarexPreferences.setUserInfo(UserProfileActivity.this, response.body().getContent().getUser());
            loadUserProfile();
        } else {
            CyrarexPreferences.setUserAuth(UserProfileActivity.this, null);
            CyrarexPreferences.setUserInfo(UserProfileActivity.this, null);
            BannerPreferences.setBannerPref(UserProfileActivity.this, null);
            ActivityLauncher.startLoginActivityClearStack(UserProfileActivity.this);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
