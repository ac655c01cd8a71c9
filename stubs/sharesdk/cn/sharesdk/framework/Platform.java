// Stand-in for the ShareSDK sharing service: a platform only records what it is asked to share.
package cn.sharesdk.framework;

import android.util.Log;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    private final String name;

    Platform(String name) {
        this.name = name;
    }

    /**
     * In this stub, share only records the platform name and parameters in ShareSDK.shared() and
     * logs them, unlike ShareSDK, which sends the content to the named platform.
     */
    public void share(ShareParams params) {
        ShareSDK.Shared shared = new ShareSDK.Shared(name, params);
        ShareSDK.shared().add(shared);
        Log.i(ShareSDK.TAG, "share " + shared);
    }

    public static class ShareParams {
        public int shareType;
        public String title, text, imageUrl, url, titleUrl, site, siteUrl;

        public void setShareType(int shareType) { this.shareType = shareType; }
        public void setTitle(String title) { this.title = title; }
        public void setText(String text) { this.text = text; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public void setUrl(String url) { this.url = url; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public void setSite(String site) { this.site = site; }
        public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }

        @Override
        public String toString() {
            return "type=" + shareType + " title=" + title + " text=" + text + " imageUrl=" + imageUrl + " url=" + url
                    + " titleUrl=" + titleUrl + " site=" + site + " siteUrl=" + siteUrl;
        }
    }
}
