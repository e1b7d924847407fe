/*
 * Checks the sign-up form on the main thread. If every check passes, it posts a create_account
 * request through APIServiceManager. A successful answer is passed to
 * LoginActivity.manageLoginResponse, the same handler a normal login uses, so a new account ends
 * in the same stored session and menu. The loading dialog is shown before the request and hidden
 * in onResponseSuccess. If a check fails, no request is sent and only the first failure appears in
 * a dialog.
 */
package com.cyrarex.timer;

import android.os.Bundle;

import com.cyrarex.timer.activities.base.CyrarexBaseActivity;
import com.cyrarex.timer.api.APIServiceManager;
import com.cyrarex.timer.api.requests.CreateAccountRequest;
import com.cyrarex.timer.api.responses.LoginResponse;
import com.cyrarex.timer.api.utils.CyrarexCallback;
import com.cyrarex.timer.databinding.ActivityCreateAccountBinding;
import com.cyrarex.timer.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Creates an account from name, mail, password twice and the terms box. The new login is stored
 * and the menu opens in a new task; a refusal, such as a mail already used, shows the server's
 * message.
 */
public class CreateAccountActivity extends CyrarexBaseActivity {
    private ActivityCreateAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Login is the screen beneath this one.
        binding.createAccountLogin.setOnClickListener(v -> finish());

        binding.createAccountBottomButton.setOnClickListener(v -> {
            String name = binding.createAccountName.getText().toString();
            String mail = binding.createAccountEmail.getText().toString();
            String pass = binding.createAccountPassword.getText().toString();
            String pass2 = binding.createAccountConfirmPassword.getText().toString();
            // The same checks, order and messages as linking a mail in UserProfileActivity, then
            // the terms box. Only the first failure is shown.
            if (!Utils.isValidEmail(mail)) {
                showError(getString(R.string.invalid_mail_entry), null);
            } else if (!pass.equals(pass2)) {
                showError(getString(R.string.create_account_passwords_do_not_match), null);
            } else if (!pass.matches(".*[0-9].*") || !pass.matches(".*[a-zA-Z].*")) {
                showError(getString(R.string.create_account_password_not_valid), null);
            } else if (!binding.createAccountTermsAndConditionsCheckbox.isChecked()) {
                showError(getString(R.string.create_account_terms_not_accepted), null);
            } else {
                createAccount(name, mail, pass);
            }
        });
    }

    private void createAccount(String name, String mail, String password) {
        // This dialog is not cancelable, so the user cannot send a second request while one is in
        // flight.
        showLoadingDialog();
        // The app language travels with the name, mail and password.
        APIServiceManager.getInstance(CreateAccountActivity.this).createAccount(new CreateAccountRequest(name, mail, password, Utils.getAppLanguage()))
                .enqueue(new CyrarexCallback<LoginResponse>(false) {
                    @Override
                    protected void onResponseSuccess(Call<LoginResponse> call, Response<LoginResponse> response) {
                        hideLoadingDialog();
                        // manageLoginResponse checks the error code, stores the session and opens
                        // the menu, or shows the server's message.
                        LoginActivity.manageLoginResponse(CreateAccountActivity.this, response.body());
                    }

                    @Override
                    protected void retryRequest() {
                        // CyrarexCallback calls this to send the same request again, using the
                        // name, mail and password captured when the form was sent.
                        createAccount(name, mail, password);
                    }

                    @Override
                    protected CyrarexBaseActivity getActivity() {
                        // This gives the callback the screen it works with.
                        return CreateAccountActivity.this;
                    }
                });
    }
}
