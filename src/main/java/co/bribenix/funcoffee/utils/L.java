package co.bribenix.funcoffee.utils;

import android.util.Log;

/**
 * Logs under the tag "FunCoffee".
 */
public class L {
    private static final String TAG = "FunCoffee";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
