/*
 * Builds one Retrofit client with a Gson converter on first use, hands out its RetrofitInterface
 * proxy to every caller, and offers a connectivity check.
 */
package co.bribenix.funcoffee.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one RetrofitInterface built on the content server's address (UrlUtils.getHost()).
 */
public class RetrofitManager {
    private static RetrofitInterface retrofitInterface;

    /**
     * Synchronized so two first callers cannot both build a client; the base URL is read only on
     * that first call.
     */
    public static synchronized RetrofitInterface getInstance() {
        if (retrofitInterface == null) {
            retrofitInterface = new Retrofit.Builder()
                    .baseUrl(UrlUtils.getHost() + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RetrofitInterface.class);
        }
        return retrofitInterface;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, info is null, which counts as offline.
        return info != null && info.isConnected();
    }
}
