/*
 * Checks the mail and password and posts a login request through APIServiceManager. The answer
 * goes to manageLoginResponse, which CreateAccountActivity also calls, so both screens end a
 * session start the same way. Create-account and forgot-password open on top of this screen, so
 * going back from them returns here.
 */
package com.cyrarex.timer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrarex.timer.activities.base.CyrarexBaseActivity;
import com.cyrarex.timer.api.APIServiceManager;
import com.cyrarex.timer.api.requests.LoginRequest;
import com.cyrarex.timer.api.responses.LoginResponse;
import com.cyrarex.timer.api.utils.CyrarexCallback;
import com.cyrarex.timer.databinding.ActivityLoginBinding;
import com.cyrarex.timer.storage.CyrarexPreferences;
import com.cyrarex.timer.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Logs in with mail and password. A successful login stores the auth and the user and opens the
 * menu in a new task; a refusal shows the server's message.
 */
public class LoginActivity extends CyrarexBaseActivity {
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Facebook and Google login are not offered on this screen.
        binding.loginFb.setVisibility(View.GONE);
        binding.loginGo.setVisibility(View.GONE);

        // Create-account opens on top of this screen, and its login link finishes it to come back
        // here.
        binding.loginCreateAccountButton.setOnClickListener(v -> startActivity(new Intent(this, CreateAccountActivity.class)));
        binding.loginForgotPasswordButton.setOnClickListener(v -> startActivity(new Intent(this, ForgotPasswordActivity.class)));

        // The mail and password are read at tap time, so edits made after a refused check are
        // picked up.
        binding.loginBottomButton.setOnClickListener(v -> {
            String mail = binding.loginUsername.getText().toString();
            String password = binding.loginPassword.getText().toString();
            // Only the first failed check is shown: the mail, then a missing password.
            if (!Utils.isValidEmail(mail)) {
                showError(getString(R.string.invalid_mail_entry), null);
            } else if (password.isEmpty()) {
                showError(getString(R.string.login_password_missing), null);
            } else {
                login(mail, password);
            }
        });
    }

    private void login(String mail, String password) {
        showLoadingDialog();
        // The request carries the app language along with the mail and password.
        APIServiceManager.getInstance(LoginActivity.this).login(new LoginRequest(mail, password, Utils.getAppLanguage()))
                .enqueue(new CyrarexCallback<LoginResponse>(false) {
                    @Override
                    protected void onResponseSuccess(Call<LoginResponse> call, Response<LoginResponse> response) {
                        hideLoadingDialog();
                        // The body is passed on as received.
                        manageLoginResponse(LoginActivity.this, response.body());
                    }

                    @Override
                    protected void retryRequest() {
                        // Called by CyrarexCallback to post the same mail and password again.
                        login(mail, password);
                    }

                    @Override
                    protected CyrarexBaseActivity getActivity() {
                        return LoginActivity.this;
                    }
                });
    }

    /**
     * Used by login and account creation. Error code 0 stores the auth and the user and opens the
     * menu in a new task, so back cannot return to the login screens; a refusal shows the server's
     * message.
     */
    static void manageLoginResponse(CyrarexBaseActivity activity, LoginResponse body) {
        // Error code 0 is the only success; any other code shows body.getMessage().
        if (body.getError_code() == 0) {
            // The auth and the user are stored before the menu starts, so the menu and later
            // launches see the new session.
            CyrarexPreferences.setUserAuth(activity, body.getContent().getAuth());
            CyrarexPreferences.setUserInfo(activity, body.getContent().getUser());
            Intent intent = new Intent(activity, Activities.class);
            // Together these flags start the menu as the root of a fresh task and remove
            // everything below it, including this login screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            // The calling screen is finished explicitly as well.
            activity.finish();
        } else {
            activity.showError(body.getMessage(), null);
        }
    }
}
