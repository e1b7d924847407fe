/*
 * Builds, once, the Retrofit client for the account API and hands out the one Service proxy. Every
 * screen that talks to the server calls getInstance and then one of Service's POST methods. The
 * call is queued with a CyrarexCallback, whose result comes back on the main thread. Requests and
 * responses are turned to and from JSON by Gson.
 */
package com.cyrarex.timer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyrarex.timer.R;
import com.cyrarex.timer.api.requests.AddPasswordRequest;
import com.cyrarex.timer.api.requests.CreateAccountRequest;
import com.cyrarex.timer.api.requests.DeleteAccountRequest;
import com.cyrarex.timer.api.requests.ForgotPasswordRequest;
import com.cyrarex.timer.api.requests.GetUserInfoRequest;
import com.cyrarex.timer.api.requests.LinkWithFacebookRequest;
import com.cyrarex.timer.api.requests.LinkWithGoogleRequest;
import com.cyrarex.timer.api.requests.LoginRequest;
import com.cyrarex.timer.api.responses.DeleteAccountResponse;
import com.cyrarex.timer.api.responses.ForgotPasswordResponse;
import com.cyrarex.timer.api.responses.GetUserInfoResponse;
import com.cyrarex.timer.api.responses.LinkAccountResponse;
import com.cyrarex.timer.api.responses.LoginResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The API server's address is the api_base_url string.
 */
public class APIServiceManager {
    /**
     * This is shared by every caller for the life of the process.
     */
    private static Service service;

    /**
     * The method is synchronized, so callers on different threads cannot build two clients. Only
     * the first caller's context is used, to read the base URL; later contexts are ignored.
     */
    public static synchronized Service getInstance(Context context) {
        if (service == null) {
            // Retrofit rejects a base URL whose path does not end in a slash. The relative paths
            // below are resolved against it.
            service = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers are handled on the main thread, where the callbacks touch views.
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build()
                    .create(Service.class);
        }
        return service;
    }

    /**
     * Each method posts its request object as a JSON body to a path relative to the base URL. The
     * answer is parsed into the response class that is named.
     */
    public interface Service {
        @POST("login")
        Call<LoginResponse> login(@Body LoginRequest request);

        @POST("create_account")
        Call<LoginResponse> createAccount(@Body CreateAccountRequest request);

        @POST("forgot_password")
        Call<ForgotPasswordResponse> forgotPassword(@Body ForgotPasswordRequest request);

        @POST("get_user_info")
        Call<GetUserInfoResponse> getUserInfo(@Body GetUserInfoRequest request);

        @POST("add_password")
        Call<LinkAccountResponse> addPassword(@Body AddPasswordRequest request);

        @POST("link_with_google")
        Call<LinkAccountResponse> linkWithGoogle(@Body LinkWithGoogleRequest request);

        @POST("link_with_facebook")
        Call<LinkAccountResponse> linkWithFacebook(@Body LinkWithFacebookRequest request);

        @POST("delete_account")
        Call<DeleteAccountResponse> deleteAccount(@Body DeleteAccountRequest request);
    }
}
