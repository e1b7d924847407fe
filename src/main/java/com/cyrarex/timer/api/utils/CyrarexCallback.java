/*
 * Wraps a Retrofit callback so every call site gets the same loading dialog and retry prompt. A
 * subclass supplies the activity, what to do with a 2xx answer, and how to send the request again.
 * A Retrofit Call runs only once, so retryRequest has to start a new call, or a clone, with a new
 * callback.
 */
package com.cyrarex.timer.api.utils;

import com.cyrarex.timer.R;
import com.cyrarex.timer.activities.base.CyrarexBaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A 2xx answer goes to onResponseSuccess. A failed call or any other answer hides the loading
 * dialog and offers to retry, which calls retryRequest, or to cancel.
 */
public abstract class CyrarexCallback<T> implements Callback<T> {
    private final boolean showLoading;

    /**
     * With showLoading true, the loading dialog shows from here until the answer arrives.
     */
    public CyrarexCallback(boolean showLoading) {
        this.showLoading = showLoading;
        // This runs before the subclass's constructor body and field initializers, so getActivity
        // must not rely on the subclass's own fields.
        if (showLoading) {
            getActivity().showLoadingDialog();
        }
    }

    protected abstract void onResponseSuccess(Call<T> call, Response<T> response);

    protected abstract void retryRequest();

    protected abstract CyrarexBaseActivity getActivity();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Only the HTTP status is checked here. A 2xx body carrying a nonzero error_code still
        // reaches onResponseSuccess, which must read that code itself.
        if (!response.isSuccessful()) {
            // A null Throwable marks a non-2xx answer, so onFailure must not use t.
            onFailure(call, null);
            return;
        }
        if (showLoading) {
            getActivity().hideLoadingDialog();
        }
        onResponseSuccess(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        CyrarexBaseActivity activity = getActivity();
        // This is called whatever showLoading was, unlike on the success path.
        activity.hideLoadingDialog();
        activity.showTwoOptionDialog(activity.getString(R.string.connection_error_title),
                activity.getString(R.string.connection_error_message), activity.getString(R.string.retry),
                (dialog, which) -> retryRequest(), activity.getString(R.string.cancel), null);
    }
}
