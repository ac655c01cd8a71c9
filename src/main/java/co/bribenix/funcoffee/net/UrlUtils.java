/*
 * Builds server addresses and maps image URLs to images bundled under assets/coffeeimg by matching
 * file names. The asset listing is read once into the static img and reused on every later call.
 */
package co.bribenix.funcoffee.net;

import android.content.res.AssetManager;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.applacition.CoffeeApplacition;

import java.io.IOException;

public class UrlUtils {
    private  static String[] img;

    /**
     * The content server's address without a trailing slash (R.string.server_url, res/values/server.xml).
     */
    public static String getHost() {
        return CoffeeApplacition.mContext.getString(R.string.server_url);
    }

    /**
     * 若图片已打包在assets/coffeeimg中，则返回本地地址，否则返回原地址
     */
    public static String getUrl(String url) {
        String imgName = url.substring(url.lastIndexOf("/")+ 1);
        AssetManager manager = CoffeeApplacition.mContext.getAssets();

        if (img == null) {
            try {
                img = manager.list("coffeeimg");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // On a match the URL becomes a local asset address; otherwise the input is returned
        // unchanged.
        for (int i = 0;i< img.length;i++){
            if (imgName.equals(img[i])) {
                url = "file:///android_asset/coffeeimg/"+img[i];
                break;
            }

        }
        return  url;

    }




}
