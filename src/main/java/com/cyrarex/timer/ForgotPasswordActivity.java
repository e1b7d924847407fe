/*
 * Sends a password-reset request for one mail address. The mail is checked on the device first. If
 * it is valid, a forgot_password request is posted through APIServiceManager with the app
 * language. The server's message then appears in the same dialog that local errors use.
 */
package com.cyrarex.timer;

import android.os.Bundle;

import com.cyrarex.timer.activities.base.CyrarexBaseActivity;
import com.cyrarex.timer.activities.base.CyrarexHeaderBaseActivity;
import com.cyrarex.timer.api.APIServiceManager;
import com.cyrarex.timer.api.requests.ForgotPasswordRequest;
import com.cyrarex.timer.api.responses.ForgotPasswordResponse;
import com.cyrarex.timer.api.utils.CyrarexCallback;
import com.cyrarex.timer.databinding.ActivityForgotPasswordBinding;
import com.cyrarex.timer.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Asks the server to send a new password to a mail. The server's message is shown whether it
 * sent one or refused. The header's left icon goes back through CyrarexHeaderBaseActivity.
 */
public class ForgotPasswordActivity extends CyrarexHeaderBaseActivity {
    private ActivityForgotPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The header must be set up after setContentView, because it uses the binding's view.
        initHeader(binding.viewHeader, getString(R.string.forgot_password_title));

        binding.forgotPasswordBottomButton.setOnClickListener(v -> {
            String mail = binding.forgotPasswordEmail.getText().toString();
            // An invalid mail never reaches the server, so no loading dialog is shown.
            if (!Utils.isValidEmail(mail)) {
                showError(getString(R.string.invalid_mail_entry), null);
            } else {
                forgotPassword(mail);
            }
        });
    }

    private void forgotPassword(String mail) {
        showLoadingDialog();
        APIServiceManager.getInstance(ForgotPasswordActivity.this).forgotPassword(new ForgotPasswordRequest(mail, Utils.getAppLanguage()))
                .enqueue(new CyrarexCallback<ForgotPasswordResponse>(false) {
                    @Override
                    protected void onResponseSuccess(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                        hideLoadingDialog();
                        // The message is shown whatever the outcome; this screen does not check an
                        // error code and stays open either way.
                        showError(response.body().getMessage(), null);
                    }

                    @Override
                    protected void retryRequest() {
                        // Called by CyrarexCallback to post the same mail again.
                        forgotPassword(mail);
                    }

                    @Override
                    protected CyrarexBaseActivity getActivity() {
                        return ForgotPasswordActivity.this;
                    }
                });
    }
}
