package co.bribenix.funcoffee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import co.bribenix.funcoffee.db.CoffeeMenuDB;
import co.bribenix.funcoffee.db.ProductStepsDB;
import co.bribenix.funcoffee.myview.CoffeeStepLayout;
import co.bribenix.funcoffee.myview.FunCoffeeDetailList;
import co.bribenix.funcoffee.myview.ShapetrigonView;
import co.bribenix.funcoffee.myview.popdialog.FirstLodingPromptDialog;
import co.bribenix.funcoffee.myview.popdialog.SharedPopUpWindow;
import co.bribenix.funcoffee.ui.activitys.CorlHomeActivity;
import co.bribenix.funcoffee.ui.activitys.HomeSignlActivity;
import co.bribenix.funcoffee.ui.fragments.coffeetool.CoffeeToolsFragment;
import co.bribenix.funcoffee.ui.fragments.funcoffee.FunCofeeHomeFragment;
import co.bribenix.funcoffee.utils.ScreenUtils;
import co.bribenix.funcoffee.utils.SharedUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs 6 (category coffees) and 7 (coffee tools), opened from the side menu or from a home row
 * (CorlHomeActivity), plus the rules they rest on: pages of six, the right button's toggle, a
 * coffee tap while the steps are open, the first-start hint shown once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CoffeeScreensTest {
    @Rule
    public final Host.Server host = new Host.Server();

    @Test
    public void categoryCoffees() {
        FunCofeeHomeFragment f = openEntry(home(), FunCofeeHomeFragment.class);
        View v = f.getView();
        assertEquals("意式咖啡", ((TextView) v.findViewById(R.id.title)).getText().toString());
        // The first-start hint shows over the detail and stores that it has been shown.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint instanceof FirstLodingPromptDialog && hint.isShowing());
        assertEquals(false, SharedUtils.get(Host.app(), "isFirstLoding", true));
        hint.findViewById(R.id.hit_imageview).performClick();
        assertFalse(hint.isShowing());

        // The right button slides the detail away over the grid; a tap on Latte slides it back on Latte.
        View list = v.findViewById(R.id.coffee_list);
        v.findViewById(R.id.rightbutton).performClick();
        pass(300);
        assertEquals(ScreenUtils.getScreenHeight(Host.app()), list.getTranslationY(), 0);
        tap(page(v, R.id.fun_viewpager, 0).getChildAt(2).findViewById(R.id.coffee_img));
        pass(600);
        assertEquals(0, list.getTranslationY(), 0);
        View detail = f.getChildFragmentManager().getFragments().get(0).getView();
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.detil_txt_viewpager)).getCurrentItem());

        // A touch on the step icons shows the step's name in the bubble; "make" opens steps and structures.
        RecyclerView icons = detail.findViewById(R.id.make_recycleview);
        icons.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, icons.getChildAt(0)));
        assertEquals("萃取\n浓缩咖啡", ((TextView) detail.findViewById(R.id.pop_txt)).getText().toString());
        icons.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, icons.getChildAt(0)));
        CheckBox make = detail.findViewById(R.id.make_text);
        assertEquals("制作方法", make.getText().toString());
        make.performClick();
        pass(1200);
        assertEquals("收起步骤", make.getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.coffee_strucutres).getVisibility());
        ViewGroup steps = detail.findViewById(R.id.container_detillist);
        assertEquals(View.VISIBLE, steps.getVisibility());
        assertEquals(Arrays.asList("用热水预热杯子。", "用18克咖啡粉萃取30毫升。", "缓缓倒入180毫升牛奶。", "趁热享用。"),
                Host.texts(steps));

        // Share offers the platforms and shares the shown coffee's image.
        click(v.findViewById(R.id.rightbutton1));
        pass(100);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof SharedPopUpWindow);
        itemClick(share.findViewById(R.id.shared_gird), 0);
        List<ShareSDK.Shared> shared = ShareSDK.shared();
        assertEquals("http://127.0.0.1:" + Host.PORT + "/img/latte_small.png", shared.get(shared.size() - 1).params().imageUrl);
    }

    @Test
    public void pagesOfSixAndTheToggle() {
        HomeSignlActivity home = home();
        ((ListView) home.findViewById(R.id.menu_list)).performItemClick(null, 0, 0);
        Intent row = shadowOf(Host.app()).getNextStartedActivity();
        FunCofeeHomeFragment f = (FunCofeeHomeFragment) Robolectric.buildActivity(CorlHomeActivity.class, row)
                .setup().get().getSupportFragmentManager().getFragments().get(0);
        pass(100);
        Dialog hint = ShadowDialog.getLatestDialog();
        hint.findViewById(R.id.hit_imageview).performClick();
        View v = f.getView();
        // Seven coffees: two pages (6 + 1) and two dots.
        ViewGroup banner = v.findViewById(R.id.fun_viewpager);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals(6, page(v, R.id.fun_viewpager, 0).getAdapter().getItemCount());
        assertEquals(1, page(v, R.id.fun_viewpager, 1).getAdapter().getItemCount());
        assertEquals(2, ((ViewGroup) banner.getChildAt(1)).getChildCount());

        // Steps open on Espresso; the right button goes to the grid and comes back to the same detail.
        View detail = f.getChildFragmentManager().getFragments().get(0).getView();
        ViewPager names = detail.findViewById(R.id.detil_txt_viewpager);
        CheckBox make = detail.findViewById(R.id.make_text);
        make.performClick();
        pass(1200);
        View list = v.findViewById(R.id.coffee_list);
        View share = v.findViewById(R.id.rightbutton1);
        v.findViewById(R.id.rightbutton).performClick();
        pass(300);
        assertEquals(ScreenUtils.getScreenHeight(Host.app()), list.getTranslationY(), 0);
        assertEquals(View.GONE, share.getVisibility());
        click(v.findViewById(R.id.rightbutton));
        pass(300);
        assertEquals(0, list.getTranslationY(), 0);
        assertEquals(View.VISIBLE, share.getVisibility());
        assertTrue(make.isChecked());
        assertEquals(0, names.getCurrentItem());

        // To the grid again; Mocha (the page of one) first closes the open steps, then shows Mocha.
        click(v.findViewById(R.id.rightbutton));
        pass(300);
        tap(page(v, R.id.fun_viewpager, 1).getChildAt(0).findViewById(R.id.coffee_img));
        pass(1500);
        assertEquals(0, list.getTranslationY(), 0);
        assertFalse(make.isChecked());
        assertEquals("制作方法", make.getText().toString());
        assertEquals(6, names.getCurrentItem());

        // The hint showed once: the side menu's category screen brings no new one.
        openEntry(home, FunCofeeHomeFragment.class);
        assertSame(hint, ShadowDialog.getLatestDialog());
        assertFalse(hint.isShowing());
    }

    @Test
    public void coffeeTools() {
        CoffeeToolsFragment f = openEntry(home(), CoffeeToolsFragment.class);
        View v = f.getView();
        assertEquals("咖啡器具", ((TextView) v.findViewById(R.id.title)).getText().toString());
        assertEquals(Arrays.asList("法压壶", "手冲滤杯"), Host.texts(page(v, R.id.tool_viewpager, 0)));
        View panel = v.findViewById(R.id.detil_contol);
        v.findViewById(R.id.rightbutton).performClick();
        pass(300);
        assertEquals(ScreenUtils.getScreenHeight(Host.app()), panel.getTranslationY(), 0);
        tap(page(v, R.id.tool_viewpager, 0).getChildAt(1).findViewById(R.id.coffee_img));
        pass(600);
        assertEquals(0, panel.getTranslationY(), 0);
        View detail = f.getChildFragmentManager().getFragments().get(0).getView();
        ViewPager names = detail.findViewById(R.id.name_vpager);
        assertEquals(1, names.getCurrentItem());
        // A swipe back to the first tool, then the second tool picked from the grid again.
        names.setCurrentItem(0);
        click(v.findViewById(R.id.rightbutton));
        pass(300);
        tap(page(v, R.id.tool_viewpager, 0).getChildAt(1).findViewById(R.id.coffee_img));
        pass(600);
        assertEquals(1, names.getCurrentItem());
        CheckBox make = detail.findViewById(R.id.make_text);
        make.performClick();
        pass(1200);
        assertEquals("收起步骤", make.getText().toString());
        assertEquals("先注入30毫升水闷蒸。", Host.texts(detail.findViewById(R.id.container_detillist)).get(1));
    }

    /** A coffee picked from the grid while the steps are still opening: they close, then it shows. */
    @Test
    public void coffeePickedWhileTheStepsOpen() {
        FunCofeeHomeFragment f = category();
        View v = f.getView();
        View detail = f.getChildFragmentManager().getFragments().get(0).getView();
        CheckBox make = detail.findViewById(R.id.make_text);
        make.performClick();
        pass(100);
        click(v.findViewById(R.id.rightbutton));
        pass(300);
        tap(page(v, R.id.fun_viewpager, 0).getChildAt(2).findViewById(R.id.coffee_img));
        pass(1500);
        assertFalse(make.isChecked());
        assertEquals("制作方法", make.getText().toString());
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.detil_txt_viewpager)).getCurrentItem());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.make_recycleview).getVisibility());
        make.performClick();
        pass(1200);
        assertEquals("收起步骤", make.getText().toString());
        assertEquals("用18克咖啡粉萃取30毫升。", Host.texts(detail.findViewById(R.id.container_detillist)).get(1));
    }

    /** A plain tap after a long swipe on the name pager brings the steps back instead of keeping the swipe's fade. */
    @Test
    public void tapAfterASwipeRestoresTheSteps() {
        FunCofeeHomeFragment f = category();
        View detail = f.getChildFragmentManager().getFragments().get(0).getView();
        View names = detail.findViewById(R.id.detil_txt_viewpager);
        drag(names, 700, 20);
        assertEquals(1, ((ViewPager) names).getCurrentItem());
        wallClock(210);
        drag(names, 300, 300);
        assertEquals(1, detail.findViewById(R.id.container).getAlpha(), 0);
    }

    /** A category with no coffees shares with the window's default image. */
    @Test
    public void emptyCategoryShares() {
        CoffeeMenuDB empty = new CoffeeMenuDB(42, 1, "", "", "空");
        empty.setClassName(FunCofeeHomeFragment.class.getName());
        Intent intent = new Intent(Host.app(), CorlHomeActivity.class).putExtra("menuItems", empty);
        ShadowChoreographer.setPaused(true);
        CorlHomeActivity screen = Robolectric.buildActivity(CorlHomeActivity.class, intent).setup().get();
        pass(100);
        click(screen.findViewById(R.id.rightbutton1));
        pass(100);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SharedPopUpWindow);
    }

    /**
     * The step lists with few steps: none opens nothing, a single step draws its line before the
     * open ends, and a list closed while its rows open ends with the opened rows closed.
     */
    @Test
    public void stepListsWithFewSteps() {
        ShadowChoreographer.setPaused(true);
        CoffeeStepLayout steps = new CoffeeStepLayout(Host.app(), null);
        List<String> calls = new ArrayList<>();
        steps.setListener(new CoffeeStepLayout.OnAnimListener() {
            public void openStart() {
                calls.add("openStart");
            }

            public void openEnd() {
                calls.add("openEnd");
            }

            public void closeStart() {
            }

            public void closeEnd() {
            }
        });
        steps.setStepData(new ArrayList<>());
        steps.startOpenAnim();
        assertEquals(List.of(), calls);
        List<ProductStepsDB> one = List.of(new ProductStepsDB(1, "享用", "趁热享用。", "/img/s.png", 1));
        steps.setStepData(one);
        steps.startOpenAnim();
        assertEquals(List.of("openStart"), calls);
        pass(700);
        assertEquals(List.of("openStart", "openEnd"), calls);
        assertEquals(1, ((ShapetrigonView) steps.findViewById(R.id.line)).getProgress(), 0);

        FunCoffeeDetailList list = new FunCoffeeDetailList(Host.app(), null);
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        list.setData(Arrays.asList(one.get(0), one.get(0), one.get(0)));
        list.openList();
        list.clostList();
        pass(1000);
        for (int i = 0; i < 2; i++) {
            assertEquals(0, list.getChildAt(i).findViewById(R.id.ingredient_txt).getAlpha(), 0);
        }
    }

    static HomeSignlActivity home() {
        HomeSignlActivity home = Host.startToHome();
        // The screens run endless animations (the hint's shake); a paused choreographer lets
        // the looper idle, drawing frames only as time passes.
        ShadowChoreographer.setPaused(true);
        return home;
    }

    /** The category screen from the side menu, its first-start hint closed. */
    static FunCofeeHomeFragment category() {
        FunCofeeHomeFragment f = openEntry(home(), FunCofeeHomeFragment.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.hit_imageview).performClick();
        return f;
    }

    /** Taps the side-menu entry for type and returns the fragment it shows. */
    static <T extends Fragment> T openEntry(HomeSignlActivity home, Class<T> type) {
        ListView menu = home.findViewById(R.id.home_menu);
        for (int i = 0; i < menu.getCount(); i++) {
            if (((CoffeeMenuDB) menu.getItemAtPosition(i)).getClassName().equals(type.getName())) {
                menu.performItemClick(menu.getChildAt(i), i, i);
            }
        }
        pass(400);
        return type.cast(home.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    /** The grid page i of the ConvenientBanner bannerId (the pager instantiates both neighbours). */
    static RecyclerView page(View root, int bannerId, int i) {
        ViewGroup pager = (ViewGroup) ((ViewGroup) root.findViewById(bannerId)).getChildAt(0);
        return (RecyclerView) pager.getChildAt(i);
    }

    /** Lets ms pass frame by frame (the choreographer is paused: each step draws one frame). */
    static void pass(long ms) {
        for (long t = 0; t < ms; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /** Clicks v once 400 ms of wall clock have passed, as BaseFragment drops quicker bar clicks. */
    static void click(View v) {
        wallClock(410);
        v.performClick();
    }

    /** Idles until ms of wall clock have passed (the app's repeat guards read the real clock). */
    static void wallClock(long ms) {
        long start = System.currentTimeMillis();
        Host.idleUntil(() -> System.currentTimeMillis() - start > ms);
    }

    /** A finger pressed and lifted on view (AnimationImageView reacts to touches, not clicks). */
    static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** A finger pressed at fromX, moved to toX in steps and lifted there. */
    static void drag(View view, int fromX, int toX) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        for (int i = 1; i <= 10; i++) {
            pass(16);
            float x = fromX + (toX - fromX) * i / 10f;
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, 100, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, 100, 0));
        pass(600);
    }

    static MotionEvent touch(int action, View child) {
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, child.getLeft() + 1, child.getTop() + 1, 0);
    }

    static void itemClick(View adapterView, int position) {
        AdapterView<?> view = (AdapterView<?>) adapterView;
        view.performItemClick(view.getChildAt(position), position, position);
    }
}
