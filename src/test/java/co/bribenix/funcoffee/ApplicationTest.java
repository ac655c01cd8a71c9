/*
 * Checks how the application's start sets the shared static language, language id and typeface,
 * and that an activity coming back from stopped logs a foreground switch. The first start's state
 * is read as the server rule left it. EspressoActivity is then paused, stopped and started again
 * while the FunCoffee log tag is watched. Finally data is synced and onCreate is run twice by
 * hand, each call overwriting the same statics.
 */
package co.bribenix.funcoffee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import co.bribenix.funcoffee.applacition.CoffeeApplacition;
import co.bribenix.funcoffee.ui.activitys.EspressoActivity;
import co.bribenix.funcoffee.utils.SharedUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Job 16: the application start. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
    @Rule
    public final Host.Server host = new Host.Server();

    /**
     * True once any FunCoffee log line holds the foreground text, so within one test it can only
     * go from false to true.
     */
    private static boolean backInForeground() {
        return ShadowLog.getLogsForTag("FunCoffee").stream().anyMatch(log -> log.msg.contains("切到前台"));
    }

    private static void assertLanguage(String language, int id) {
        assertEquals(language, CoffeeApplacition.LANGUAGE);
        assertEquals(id, CoffeeApplacition.languageId);
    }

    @Test
    public void applicationPicksLanguageFontAndTracksForeground() throws Exception {
        // Empty language table at the first start: the system locale (en) falls back to zh / 1, with the font.
        assertLanguage("zh", 1);
        assertNotNull(CoffeeApplacition.typeface);

        ActivityController<EspressoActivity> screen = Robolectric.buildActivity(EspressoActivity.class).setup();
        screen.pause().stop();
        assertFalse(backInForeground());
        screen.start();
        assertTrue(backInForeground());

        // After the sync the language table holds en, so the en system locale resolves to en / 2
        // instead of the zh fallback.
        StartTest.sync();
        CoffeeApplacition app = (CoffeeApplacition) Host.app();
        // Cleared so the en start can show that it sets no font, and the zh start that it sets one
        // again.
        CoffeeApplacition.typeface = null;
        app.onCreate();
        assertLanguage("en", 2);
        assertNull(CoffeeApplacition.typeface);
        // A stored language wins over the system locale.
        SharedUtils.put(app, "language", "zh");
        app.onCreate();
        assertLanguage("zh", 1);
        assertNotNull(CoffeeApplacition.typeface);
    }

}
