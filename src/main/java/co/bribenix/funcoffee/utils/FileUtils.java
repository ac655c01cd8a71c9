/*
 * Reads the bundled flavor-wheel JSON asset into one string.
 */
package co.bribenix.funcoffee.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    public static final String WHEEL_JSON = "flavor_wheel.json";

    /**
     * The flavor-wheel asset as UTF-8 text, or null if it cannot be read.
     */
    public static String getJsonString(Context context) {
        try {
            InputStream in = context.getAssets().open(WHEEL_JSON);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Copies 4 KB chunks until read returns -1, keeping the whole file in memory.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            // Decoding only after all bytes are collected avoids splitting multi-byte UTF-8
            // characters across chunk edges.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
