// Stand-in for Google Play services tasks, which are not rebuilt here: an already finished task
// holding either its result or its exception.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exception != null) {
            // Another type throws ClassCastException here, not the SDK's
            // RuntimeExecutionException.
            throw exceptionType.cast(exception);
        }
        return result;
    }
}
