/*
 * Logs the request URL with the HTTP status for every response, and with the exception on failure.
 */
package co.bribenix.funcoffee.net;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback that logs each answer; callers override and call super.
 */
public class MyCallBack<T> implements Callback<T> {
    private static final String TAG = "MyCallBack";

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Retrofit reports error statuses here too, so the code logged may be 4xx or 5xx.
        Log.d(TAG, call.request().url() + " -> " + response.code());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.e(TAG, call.request().url() + " failed", t);
    }
}
