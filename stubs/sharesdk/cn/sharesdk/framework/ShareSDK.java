// Stand-in for the ShareSDK sharing service: nothing leaves the device, each share is kept and logged.
package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ShareSDK {
    static final String TAG = "ShareSDK";
    private static final List<Shared> SHARED = new ArrayList<>();

    /** One share: the platform name and the parameters it was given. */
    public record Shared(String platform, Platform.ShareParams params) {
    }

    public static void initSDK(Context context, String appKey) {
        Log.i(TAG, "initSDK " + appKey);
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /** What was shared so far, oldest first (tests may clear it). */
    public static List<Shared> shared() {
        return SHARED;
    }
}
