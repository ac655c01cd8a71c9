/*
 * Tests of the settings screen: its labels and back button, the language change with its resync,
 * the loading dialog, and About us. openSettings runs the launch chain through Host and returns a
 * fresh SettingActivity, and click taps a view and idles the main looper so that the dialogs or
 * activity starts it posts have happened before the test checks them. ShareTest uses both helpers.
 */
package co.bribenix.funcoffee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import co.bribenix.funcoffee.db.CoffeeDbHelpter;
import co.bribenix.funcoffee.db.CoffeeMenuDB;
import co.bribenix.funcoffee.db.LanguageDB;
import co.bribenix.funcoffee.myview.popdialog.LanguageSettingDialog;
import co.bribenix.funcoffee.myview.popdialog.LodingDialog;
import co.bribenix.funcoffee.service.DataService;
import co.bribenix.funcoffee.ui.activitys.AboutUs;
import co.bribenix.funcoffee.ui.activitys.HomeSignlActivity;
import co.bribenix.funcoffee.ui.activitys.SettingActivity;
import co.bribenix.funcoffee.ui.activitys.WelcomeActivity;
import co.bribenix.funcoffee.utils.SharedUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 9 (settings), 10 (language change) and 13 (about us). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final Host.Server host = new Host.Server();

    /**
     * Syncs from the launcher, waits for home, the languages and the setting texts (they load
     * beside the chain), ends the finished splash (its EventBus subscription would answer a
     * resync) and opens settings as the home menu does.
     */
    static SettingActivity openSettings() {
        ActivityController<WelcomeActivity> welcome = Host.launch();
        Host.nextActivity();
        welcome.destroy();
        // Polls the database until both conditions hold, or until Host's 20 s limit throws.
        Host.idleUntil(() -> CoffeeDbHelpter.getlanguageDBList().size() == 2
                && !CoffeeDbHelpter.getSettingItemName(2, 9).isEmpty());
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the first visible text under each of six views, in a fixed order; get(0) throws if a
     * view shows no text.
     */
    private static List<String> labels(SettingActivity settings) {
        List<String> labels = new ArrayList<>();
        for (int id : new int[]{R.id.title, R.id.feedback, R.id.grade, R.id.shared, R.id.aboutus, R.id.language}) {
            labels.add(Host.texts(settings.findViewById(id)).get(0));
        }
        return labels;
    }

    @Test
    public void settingsShowTheirLabelsAndBackCloses() {
        SettingActivity settings = openSettings();
        assertEquals(Arrays.asList("设置", "意见反馈", "评分", "分享", "关于我们", "语言"), labels(settings));
        click(settings.findViewById(R.id.leftbutton));
        assertTrue(settings.isFinishing());
        // Back only finishes the screen; with the language unchanged, no home activity is started.
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
    }

    @Test
    public void languageChangeRelabelsAndRestartsHome() {
        SettingActivity settings = openSettings();
        click(settings.findViewById(R.id.language));
        LanguageSettingDialog dialog = (LanguageSettingDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.languageListView);
        assertEquals(Arrays.asList("zh", "en"), Arrays.asList(
                ((LanguageDB) list.getAdapter().getItem(0)).getEnglishTitle(),
                ((LanguageDB) list.getAdapter().getItem(1)).getEnglishTitle()));
        // Position 1 is "en", by the order checked above; the view comes straight from the
        // adapter, so the tap does not depend on the list's layout.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        click(dialog.findViewById(R.id.confirm));
        assertEquals("en", SharedUtils.get(Host.app(), "language", ""));

        // Confirming starts DataService; it is run here by hand, because Robolectric only records
        // the start of a service.
        Intent resync = shadowOf(Host.app()).getNextStartedService();
        assertEquals(DataService.class.getName(), resync.getComponent().getClassName());
        Robolectric.buildIntentService(DataService.class, resync).create().handleIntent();
        // The new labels arrive after the resync's network callbacks, so the test waits on the
        // title instead of checking at once.
        Host.idleUntil(() -> "Settings".equals(Host.texts(settings.findViewById(R.id.title)).get(0)));
        assertEquals(Arrays.asList("Settings", "Feedback", "Rate us", "Share", "About us", "Language"), labels(settings));

        click(settings.findViewById(R.id.leftbutton));
        Intent home = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(HomeSignlActivity.class.getName(), home.getComponent().getClassName());
        // The flags must equal exactly this pair, which clears the old task so that home is
        // rebuilt in the new language.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        HomeSignlActivity activity = Robolectric.buildActivity(HomeSignlActivity.class, home).setup().get();
        ListView menu = activity.findViewById(R.id.home_menu);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            titles.add(((CoffeeMenuDB) menu.getAdapter().getItem(i)).getTitle());
        }
        // The English menu has four entries, with no tools entry between the coffees and Settings.
        assertEquals(Arrays.asList("Home", "Espresso drink", "Single origin", "Settings"), titles);
    }

    /** Settings left during a resync: the next settings screen shows a loading dialog of its own. */
    @Test
    public void loadingDialogBelongsToTheScreenShowingIt() {
        SettingActivity first = openSettings();
        // The second screen is opened while the first one's resync has not been run, so any
        // loading dialog left from the first screen could still be shown.
        for (SettingActivity settings : new SettingActivity[]{first, Robolectric.buildActivity(SettingActivity.class).setup().get()}) {
            click(settings.findViewById(R.id.language));
            LanguageSettingDialog dialog = (LanguageSettingDialog) ShadowDialog.getLatestDialog();
            click(dialog.findViewById(R.id.confirm));
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof LodingDialog && loading.isShowing());
            // The dialog's context wraps the activity, so its base context is compared with the
            // screen that opened it.
            assertSame(settings, ((ContextWrapper) loading.getContext()).getBaseContext());
        }
    }

    @Test
    public void aboutUsOpensFromSettings() {
        click(openSettings().findViewById(R.id.aboutus));
        Intent intent = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(AboutUs.class.getName(), intent.getComponent().getClassName());
        AboutUs about = Robolectric.buildActivity(AboutUs.class, intent).setup().get();
        assertEquals(Arrays.asList("关于我们"), Host.texts(about.findViewById(R.id.title)));
        assertEquals(Arrays.asList("趣咖啡是一本口袋咖啡指南：意式咖啡、咖啡器具和单品咖啡。"),
                Host.texts(about.findViewById(R.id.about_text)));
    }
}
