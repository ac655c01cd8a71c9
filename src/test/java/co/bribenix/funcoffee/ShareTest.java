/*
 * Tests of the share sheet opened from settings: the platforms it lists for each language, and
 * what a tap hands to ShareSDK. ShareSDK.shared() is read as the list of shares made, each with a
 * platform and params. setUp empties it, so the size check in tap counts only the share made by
 * this test.
 */
package co.bribenix.funcoffee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import co.bribenix.funcoffee.applacition.CoffeeApplacition;
import co.bribenix.funcoffee.myview.popdialog.SharedPopUpWindow;
import co.bribenix.funcoffee.ui.activitys.SettingActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 12 (share) and the platform list by language. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Rule
    public final Host.Server host = new Host.Server();

    @Before
    public void setUp() {
        ShareSDK.shared().clear();
    }

    /** Opens the share sheet from settings and returns its platform grid. */
    private static GridView openShare(SettingActivity settings) {
        SettingsTest.click(settings.findViewById(R.id.shared));
        SharedPopUpWindow pop = (SharedPopUpWindow) ShadowDialog.getLatestDialog();
        return pop.findViewById(R.id.shared_gird);
    }

    private static List<String> platforms(GridView grid) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each cell is built straight from the adapter, so all platforms are read even if the
            // grid has not laid them out.
            labels.addAll(Host.texts(grid.getAdapter().getView(i, null, grid)));
        }
        return labels;
    }

    private static Platform.ShareParams tap(GridView grid, int position, String platform) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one share must be recorded, and it must be for the expected platform; its params
        // are returned for the caller to check.
        assertEquals(1, ShareSDK.shared().size());
        assertEquals(platform, ShareSDK.shared().get(0).platform());
        return ShareSDK.shared().get(0).params();
    }

    @Test
    public void shareSendsTitleTextImageAndLink() {
        GridView grid = openShare(SettingsTest.openSettings());
        assertEquals(Arrays.asList("微信", "朋友圈", "QQ", "QQ空间", "新浪微博"), platforms(grid));
        Platform.ShareParams params = tap(grid, 0, Wechat.NAME);
        assertEquals("趣咖啡", params.title);
        assertEquals("用趣咖啡学做一杯好咖啡。", params.text);
        assertEquals(Host.app().getString(R.string.sharednet), params.url);
        // Only the end of the image URL is checked, so the test does not depend on the server's
        // host or port.
        assertTrue(params.imageUrl.endsWith("/upload/app_icon.png"));
    }

    @Test
    public void otherLanguagesListFacebookAndTwitterFirst() {
        SettingActivity settings = SettingsTest.openSettings();
        // The sheet is opened after this call, so its list is built once the language is "en".
        CoffeeApplacition.checkLanguageIsExit("en");
        GridView grid = openShare(settings);
        assertEquals(Arrays.asList("Facebook", "Twitter", "WeChat", "Moments", "QQ", "QZone", "Sina Weibo"),
                platforms(grid));
        assertEquals("Learn to make a good cup with FunCoffee.", tap(grid, 0, Facebook.NAME).text);
    }
}
