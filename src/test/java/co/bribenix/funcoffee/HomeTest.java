/*
 * Tests, run by Robolectric on a fixed small screen, that start the app through Host, follow it to
 * the home screen and check the side menu, the home rows and the screens they open. Each test runs
 * with the content server up, and static state is reset after it. Side-menu animations are moved
 * forward by idling the main looper a fixed number of milliseconds. The helpers turn menu entries
 * into titles or class names, count the fragments in one container, rotate an activity through a
 * saved Bundle, and tell whether the menu is open.
 */
package co.bribenix.funcoffee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;

import co.bribenix.funcoffee.db.CoffeeMenuDB;
import co.bribenix.funcoffee.ui.activitys.CorlHomeActivity;
import co.bribenix.funcoffee.ui.activitys.HomeSignlActivity;
import co.bribenix.funcoffee.ui.activitys.SettingActivity;
import co.bribenix.funcoffee.ui.fragments.HomeFragment;
import co.bribenix.funcoffee.ui.fragments.coffeetool.CoffeeToolsFragment;
import co.bribenix.funcoffee.ui.fragments.countrycoffee.CountryFragment;
import co.bribenix.funcoffee.ui.fragments.funcoffee.FunCofeeHomeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 4 and 5: the home screen, its side menu and the home rows; the menu rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {
    /**
     * Fragments are found by tags equal to their class names, and the same names are the class
     * names that menu entries carry, as homeRowOpensItsScreen checks.
     */
    private static final String HOME = HomeFragment.class.getName();
    private static final String CATEGORY = FunCofeeHomeFragment.class.getName();
    private static final String COUNTRY = CountryFragment.class.getName();
    private static final String TOOLS = CoffeeToolsFragment.class.getName();

    @Rule
    public final Host.Server host = new Host.Server();

    /**
     * Moves the main looper's clock forward by ms and runs the tasks that come due; 400 ms is
     * given after each menu animation.
     */
    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static List<String> titles(List<CoffeeMenuDB> items) {
        List<String> titles = new ArrayList<>();
        for (CoffeeMenuDB item : items) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    private static List<String> classNames(List<CoffeeMenuDB> items) {
        List<String> names = new ArrayList<>();
        for (CoffeeMenuDB item : items) {
            names.add(item.getClassName());
        }
        return names;
    }

    /**
     * A count above 1 means a recreated view or activity added a second copy of a fragment to the
     * same container.
     */
    private static int inContainer(FragmentManager manager, int id) {
        int count = 0;
        for (Fragment fragment : manager.getFragments()) {
            count += fragment.getId() == id ? 1 : 0;
        }
        return count;
    }

    /** Saves the activity's state, destroys it and starts it again from that state, as a rotation does. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T rotate(ActivityController<T> controller) {
        Bundle state = new Bundle();
        // The lifecycle order matters: the state is saved after stop and before destroy, and the
        // new activity gets the same class and intent, so setup(state) restores its fragments from
        // that Bundle.
        controller.pause().stop().saveInstanceState(state).destroy();
        T old = controller.get();
        return Robolectric.buildActivity((Class<T>) old.getClass(), old.getIntent()).setup(state).get();
    }

    private static boolean menuOpen(HomeSignlActivity home) {
        View content = home.findViewById(R.id.view0);
        // Both conditions must hold, so a closed menu, with translation 0 and scale 1, reads as
        // closed.
        return content.getTranslationX() > 0 && content.getScaleX() < 1;
    }

    /** Job 4: side menu, home rows, menu button, an entry's screen, closing by the content, settings. */
    @Test
    public void homeAndSideMenu() throws Exception {
        HomeSignlActivity home = Host.startToHome();
        ListView menu = home.findViewById(R.id.home_menu);
        // The adapter's items are read as well as the drawn rows, so the stored data and what the
        // list shows are checked to agree.
        List<CoffeeMenuDB> entries = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            entries.add((CoffeeMenuDB) menu.getAdapter().getItem(i));
        }
        assertEquals(Arrays.asList("首页", "意式咖啡", "单品咖啡", "咖啡器具", "设置"), titles(entries));
        assertEquals(Arrays.asList("首页", "意式咖啡", "单品咖啡", "咖啡器具", "设置"), Host.texts(menu));

        Fragment homeFragment = home.getSupportFragmentManager().findFragmentByTag(HOME);
        View content = homeFragment.getView();
        ListView rows = content.findViewById(R.id.menu_list);
        assertEquals(3, rows.getChildCount());
        assertEquals(Arrays.asList("意式\n咖啡", "Espresso drink"), Host.texts(rows.getChildAt(0)));
        assertEquals(Arrays.asList("咖啡\n器具", "Coffee Tools"), Host.texts(rows.getChildAt(2)));
        assertEquals("首页", Host.texts(content.findViewById(R.id.titleTop)).get(0));

        // The menu button opens the menu; an entry shows its screen and closes the menu.
        assertFalse(menuOpen(home));
        content.findViewById(R.id.leftbutton).performClick();
        idle(400);
        assertTrue(menuOpen(home));
        // The arguments are the view, the position and the id; position 2 is the third entry,
        // which the next lines expect to show CountryFragment.
        menu.performItemClick(menu.getChildAt(2), 2, 2);
        idle(400);
        assertFalse(menuOpen(home));
        Fragment country = home.getSupportFragmentManager().findFragmentByTag(COUNTRY);
        assertTrue(country.isVisible());
        // The home fragment is hidden rather than removed, so it can be shown again without being
        // rebuilt.
        assertTrue(homeFragment.isHidden());

        // Tapping the content closes the menu.
        country.getView().findViewById(R.id.leftbutton).performClick();
        idle(400);
        assertTrue(menuOpen(home));
        home.findViewById(R.id.closeCol).performClick();
        idle(400);
        assertFalse(menuOpen(home));

        // The settings entry starts SettingActivity.
        menu.performItemClick(menu.getChildAt(4), 4, 4);
        // Idling lets the start that the click posted run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 5 and the row rule: home row i opens CorlHomeActivity with entry i+1; its screen has the back arrow. */
    @Test
    public void homeRowOpensItsScreen() throws Exception {
        HomeSignlActivity home = Host.startToHome();
        ListView rows = home.getSupportFragmentManager().findFragmentByTag(HOME).getView().findViewById(R.id.menu_list);
        List<CoffeeMenuDB> opened = new ArrayList<>();
        Intent intent = null;
        // getNextStartedActivity consumes each intent it returns, so each pass of the loop reads
        // the intent that its own tap started.
        for (int i = 0; i < 3; i++) {
            rows.performItemClick(rows.getChildAt(i), i, i);
            intent = shadowOf(home).getNextStartedActivity();
            assertEquals(CorlHomeActivity.class.getName(), intent.getComponent().getClassName());
            opened.add((CoffeeMenuDB) intent.getSerializableExtra("menuItems"));
        }
        // Rows 0, 1 and 2 carry menu entries 1, 2 and 3, because entry 0 is the home entry itself.
        assertEquals(Arrays.asList(CATEGORY, COUNTRY, TOOLS), classNames(opened));
        assertEquals(1L, opened.get(0).getId());

        // intent is still the one from the last row, the tools row, so this screen shows the tools
        // fragment.
        CorlHomeActivity screen = Robolectric.buildActivity(CorlHomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View tools = screen.getSupportFragmentManager().findFragmentById(R.id.home_corl).getView();
        assertEquals("咖啡器具", Host.texts(tools.findViewById(R.id.titleTop)).get(0));
        assertEquals(View.GONE, tools.findViewById(R.id.leftbutton).getVisibility());
        View arrow = tools.findViewById(R.id.leftbutton_arrow);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        arrow.performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * Recreated views and screens show each fragment once: the home rows and the category's
     * detail after their views come back, both activities after a rotation.
     */
    @Test
    public void recreatedViewsAndScreensShowEachFragmentOnce() {
        Host.launch();
        ActivityController<HomeSignlActivity> controller =
                Robolectric.buildActivity(HomeSignlActivity.class, Host.nextActivity()).setup();
        ListView menu = controller.get().findViewById(R.id.home_menu);
        // The category's hint shakes without end; a paused choreographer lets the looper idle.
        ShadowChoreographer.setPaused(true);
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        idle(400);
        FragmentManager manager = controller.get().getSupportFragmentManager();
        Fragment homeFragment = manager.findFragmentByTag(HOME);
        Fragment category = manager.findFragmentByTag(CATEGORY);
        // Detaching and attaching with commitNow destroys and rebuilds each fragment's view at
        // once; a duplicate adapter would give 6 rows, and a repeated child add would give 2
        // fragments.
        for (Fragment fragment : new Fragment[]{homeFragment, category}) {
            manager.beginTransaction().detach(fragment).commitNow();
            manager.beginTransaction().attach(fragment).commitNow();
        }
        assertEquals(3, ((ListView) homeFragment.getView().findViewById(R.id.menu_list)).getCount());
        assertEquals(1, inContainer(category.getChildFragmentManager(), R.id.coffee_list));

        // The entry is read before the rotation, while the old activity's menu adapter still holds
        // it.
        CoffeeMenuDB tools = (CoffeeMenuDB) menu.getAdapter().getItem(3);
        manager = rotate(controller).getSupportFragmentManager();
        assertFalse(manager.findFragmentByTag(HOME).isHidden());
        assertTrue(manager.findFragmentByTag(CATEGORY).isHidden());
        // This is the intent a tools row would send, built here without tapping the home row.
        Intent row = new Intent(Host.app(), CorlHomeActivity.class).putExtra("menuItems", tools);
        ActivityController<CorlHomeActivity> screen = Robolectric.buildActivity(CorlHomeActivity.class, row).setup();
        assertEquals(1, inContainer(rotate(screen).getSupportFragmentManager(), R.id.home_corl));
    }
}
