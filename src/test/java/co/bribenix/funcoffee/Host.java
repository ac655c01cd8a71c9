package co.bribenix.funcoffee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.bribenix.funcoffee.db.GreenDaoManager;
import co.bribenix.funcoffee.myview.popdialog.LodingDialog;
import co.bribenix.funcoffee.service.DataService;
import co.bribenix.funcoffee.ui.activitys.HomeSignlActivity;
import co.bribenix.funcoffee.ui.activitys.WelcomeActivity;

import contentserver.ContentServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Does a device's part for the start and the tests: runs the content server stand-in on this
 * machine, lets the splash time pass, runs the service the app starts, waits for the network
 * callbacks, and resets the app's static singletons between tests (one JVM runs them all).
 */
public final class Host {
    public static final int PORT = 8082;

    private Host() {
    }

    public static ContentServer startServer() throws Exception {
        return ContentServer.start(PORT);
    }

    /** A test rule: the content server runs around each test, and reset() follows it. */
    public static class Server extends ExternalResource {
        public ContentServer server;

        @Override
        protected void before() throws Exception {
            server = startServer();
        }

        @Override
        protected void after() {
            if (server != null) {
                server.stop();
            }
            try {
                reset();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper until done holds; Retrofit's callbacks reach it from other threads. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Launches the launcher activity, lets its 3 s splash pass and runs the DataService it starts.
     * Returns the controller; the activity it starts next is read with nextActivity().
     */
    public static ActivityController<WelcomeActivity> launch() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent service = shadowOf(app()).getNextStartedService();
        if (service != null) {
            Robolectric.buildIntentService(DataService.class, service).create().handleIntent();
        }
        return welcome;
    }

    /** Waits for the next activity the app starts and returns its intent. */
    public static Intent nextActivity() {
        idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Launches the app and follows it to the home screen. */
    public static HomeSignlActivity startToHome() {
        launch();
        Intent home = nextActivity();
        HomeSignlActivity activity = Robolectric.buildActivity(HomeSignlActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts of the TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Clears the static singletons that would carry one test's database, dialog or events into the next. */
    public static void reset() throws Exception {
        Field manager = GreenDaoManager.class.getDeclaredField("mInstance");
        manager.setAccessible(true);
        if (manager.get(null) != null) {
            ((GreenDaoManager) manager.get(null)).getSession().getDatabase().close();
        }
        clear(GreenDaoManager.class, "mInstance");
        clear(LodingDialog.class, "lodingDialog");
        clear(EventBus.class, "defaultInstance");
        for (String name : new String[]{"homeFragment", "euFragment", "ToolsFragment", "countryFragment", "weelFr"}) {
            clear(HomeSignlActivity.class, name);
        }
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
