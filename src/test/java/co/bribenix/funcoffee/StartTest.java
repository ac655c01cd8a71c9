/*
 * Drives WelcomeActivity under Robolectric against a local ContentServer and checks what each kind
 * of start leaves behind: the activity it opens next, the outcome codes posted on the EventBus,
 * the stored versionCode and the rows in the database. setUp registers an Events subscriber before
 * any launch, and tearDown stops whatever server the test started and then calls Host.reset().
 * sync() is the shared helper for a full first start. Other tests seed versionCode in SharedUtils
 * before launching to pick the current-data or offline branch, or swap in broken data or a failing
 * proxy to force the error paths.
 */
package co.bribenix.funcoffee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import co.bribenix.funcoffee.db.CoffeeDbHelpter;
import co.bribenix.funcoffee.db.DaoSession;
import co.bribenix.funcoffee.db.GreenDaoManager;
import co.bribenix.funcoffee.entitys.eventbusEntity.DataServiceEntity;
import co.bribenix.funcoffee.myview.popdialog.LodingDialog;
import co.bribenix.funcoffee.myview.popdialog.NotifitonDialog;
import co.bribenix.funcoffee.ui.activitys.HomeSignlActivity;
import co.bribenix.funcoffee.ui.activitys.WelcomeActivity;
import co.bribenix.funcoffee.utils.SharedUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 1-3 (the start: first sync, current data, offline) and the outcomes of the sync. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ContentServer server;
    private final Events events = new Events();

    /** Records the sync outcomes DataService posts. */
    public static class Events {
        /**
         * Codes are appended in delivery order, so comparing with List.of(3) checks both the code
         * and that exactly one outcome was posted.
         */
        final List<Integer> got = new ArrayList<>();

        @Subscribe
        public void on(DataServiceEntity entity) {
            got.add(entity.getMsg());
        }
    }

    /** Runs the app's start against the server until home opens and the parallel text loads are in. */
    static ActivityController<WelcomeActivity> sync() {
        ActivityController<WelcomeActivity> welcome = Host.launch();
        assertHome(Host.nextActivity());
        // Home opens before these loads finish, so the helper keeps idling until the language
        // table holds exactly two rows and getSettingItemName(1, 2) is non-empty; callers can then
        // check the database without racing the loads.
        Host.idleUntil(() -> CoffeeDbHelpter.getlanguageDBList().size() == 2
                && !CoffeeDbHelpter.getSettingItemName(1, 2).isEmpty());
        return welcome;
    }

    static void assertHome(Intent intent) {
        // Compares only the target class name; an intent with no component would throw here rather
        // than fail the assertion.
        assertEquals(HomeSignlActivity.class.getName(), intent.getComponent().getClassName());
    }

    private static int versionCode() {
        // -1 is the default when nothing is stored, which the tests treat as "never synced"; the
        // cast unboxes whatever object SharedUtils returns.
        return (int) SharedUtils.get(Host.app(), "versionCode", -1);
    }

    @Before
    public void setUp() {
        // Registered before any launch so that outcomes posted during the start are caught.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() throws Exception {
        // The offline and early-leave tests never start a server, so the field can still be null.
        if (server != null) {
            server.stop();
        }
        Host.reset();
    }

    @Test
    public void firstStartLoadsEverythingAndOpensHome() throws Exception {
        server = Host.startServer();
        ActivityController<WelcomeActivity> welcome = sync();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LodingDialog);
        assertTrue(welcome.get().isFinishing());
        // A full sync ends with exactly one post, code 3.
        assertEquals(List.of(3), events.got);
        // After a complete sync the stored version matches the one the server reports, so the next
        // start can skip the reload.
        assertEquals(1, versionCode());
        assertEquals(1, CoffeeDbHelpter.getMenuList(1).size());
        assertEquals(7, CoffeeDbHelpter.getCoffeeItem(1).size());
        assertEquals(2, CoffeeDbHelpter.getCoffeeItem(999999).size());
        DaoSession db = GreenDaoManager.getInstance().getSession();
        assertTrue(db.getProductStepsDBDao().count() > 0 && db.getProductStructuresDBDao().count() > 0);
        assertEquals(6, db.getContinentDBDao().count());
        assertEquals(8, db.getCountryCoffeeDBDao().count());
        assertTrue(db.getCountryCoffeeInfoDBDao().count() > 0);
    }

    @Test
    public void currentDataOpensHomeWithoutReload() throws Exception {
        server = Host.startServer();
        // Seeding the same version the server reports makes the start skip every load call; it
        // still posts 3, and the menu and coffee tables stay empty.
        SharedUtils.put(Host.app(), "versionCode", 1);
        Host.launch();
        assertHome(Host.nextActivity());
        assertEquals(List.of(3), events.got);
        assertTrue(CoffeeDbHelpter.getMenuList(1).isEmpty() && CoffeeDbHelpter.getCoffeeItem(1).isEmpty());
    }

    @Test
    public void offlineStartOpensHomeWithDataOrAsksForNetwork() {
        // A null active network is how this test makes the app see no connection.
        shadowOf(Host.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SharedUtils.put(Host.app(), "versionCode", 1);
        ActivityController<WelcomeActivity> withData = Host.launch();
        assertHome(Host.nextActivity());
        assertTrue(withData.get().isFinishing());

        // With no stored data (-1) and no network, the start stops at the NotifitonDialog instead
        // of opening home.
        SharedUtils.put(Host.app(), "versionCode", -1);
        WelcomeActivity welcome = Host.launch().get();
        NotifitonDialog dialog = (NotifitonDialog) ShadowDialog.getLatestDialog();
        assertEquals(welcome.getString(R.string.net), ((TextView) dialog.findViewById(R.id.text_hit)).getText().toString());
        dialog.findViewById(R.id.submit).performClick();
        // Runs whatever the click queued on the main looper before the started activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(Host.app()).getNextStartedActivity().getAction());
        // Opening the airplane-mode settings leaves the splash open, so the user can come back and
        // retry.
        assertFalse(welcome.isFinishing());
        dialog.findViewById(R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void failedCallPostsOneOpensHomeAndKeepsVersion() throws Exception {
        JsonObject content = new Gson().fromJson(Files.readString(ContentServer.DEFAULT_DATA), JsonObject.class);
        // Replacing the continents array with a string makes the SynchronousSingleProduct answer
        // fail to parse, while the earlier calls still succeed.
        content.addProperty("continents", "unreadable");
        Path data = Files.createTempFile("content", ".json");
        Files.writeString(data, content.toString());
        server = new ContentServer(data).listen(Host.PORT);
        Host.launch();
        assertHome(Host.nextActivity());
        assertEquals(List.of(1), events.got);
        assertEquals(-1, versionCode());
        // The product call ran before the failing one, so its seven items for id 1 are stored even
        // though the sync as a whole failed and the version stays -1.
        assertEquals(7, CoffeeDbHelpter.getCoffeeItem(1).size());
    }

    /** An error status on any step of the chain posts 1 and keeps the version, so the next start syncs again. */
    @Test
    public void errorStatusStopsTheSyncWithOne() throws Exception {
        // The real server listens one port up; for each path in turn a proxy on Host.PORT relays
        // every request to it, except the failing path, which gets status 500.
        server = ContentServer.start(Host.PORT + 1);
        for (String failing : new String[]{"/Category/GetAllCategory", "/Products/SynchronousProduct", "/Products/SynchronousSingleProduct"}) {
            HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", Host.PORT), 0);
            proxy.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                byte[] body = path.equals(failing) ? new byte[0]
                        : new URL("http://127.0.0.1:" + (Host.PORT + 1) + path).openStream().readAllBytes();
                // With the HttpServer API a length of 0 means a chunked body of any length, so the
                // 500 answer goes out with an empty chunked body.
                exchange.sendResponseHeaders(path.equals(failing) ? 500 : 200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            proxy.start();
            ActivityController<WelcomeActivity> welcome = Host.launch();
            try {
                assertHome(Host.nextActivity());
                // The failing path is the assertion message, so a failure names the step that did
                // not stop the sync.
                assertEquals(failing, List.of(1), events.got);
                assertEquals(-1, versionCode());
            } finally {
                // Stopping the proxy frees Host.PORT for the next iteration, and clearing got
                // keeps each path's check separate.
                proxy.stop(0);
                welcome.destroy();
                events.got.clear();
            }
        }
    }

    @Test
    public void leavingTheSplashEarlyStartsNothing() {
        // The splash is destroyed right after setup, and the main looper is then advanced by three
        // seconds so that any delayed work posted during setup would have run; no service may have
        // been started.
        Robolectric.buildActivity(WelcomeActivity.class).setup().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(Host.app()).getNextStartedService());
    }
}
