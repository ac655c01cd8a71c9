package co.bribenix.funcoffee;

import static co.bribenix.funcoffee.CoffeeScreensTest.click;
import static co.bribenix.funcoffee.CoffeeScreensTest.home;
import static co.bribenix.funcoffee.CoffeeScreensTest.itemClick;
import static co.bribenix.funcoffee.CoffeeScreensTest.openEntry;
import static co.bribenix.funcoffee.CoffeeScreensTest.page;
import static co.bribenix.funcoffee.CoffeeScreensTest.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import co.bribenix.funcoffee.ui.fragments.countrycoffee.CountryCoffeeInfoFragment;
import co.bribenix.funcoffee.ui.fragments.countrycoffee.CountryFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 8 (single origin) from the side menu, and the rule that the detail opens on the tapped
 * coffee's page, from the grid (zoom) and from a continent list (no zoom).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SingleOriginTest {
    @Rule
    public final Host.Server host = new Host.Server();

    @Test
    public void singleOrigin() {
        CountryFragment f = openEntry(home(), CountryFragment.class);
        View v = f.getView();
        assertEquals("单品咖啡", ((TextView) v.findViewById(R.id.title)).getText().toString());
        // The grid holds every continent's coffees.
        assertEquals(Arrays.asList("埃塞俄比亚 耶加雪菲", "肯尼亚 AA", "印尼 曼特宁", "中国 云南"),
                Host.texts(page(v, R.id.country_viewpager, 0)));

        // The right button slides up the continent tabs: tab 0 is "all", each with its map.
        View lists = v.findViewById(R.id.listcontainer);
        v.findViewById(R.id.rightbutton).performClick();
        pass(400);
        assertEquals(View.VISIBLE, lists.getVisibility());
        assertEquals(0, lists.getTranslationY(), 0);
        TabLayout tabs = v.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            RadioButton tab = tabs.getTabAt(i).getCustomView().findViewById(R.id.continent);
            titles.add(tab.getText().toString());
            assertNotNull(tab.getCompoundDrawables()[1]);
        }
        assertEquals(Arrays.asList("全部", "亚洲"), titles); // Europe has no coffees: no tab
        ViewPager pager = v.findViewById(R.id.coffeeviewpager);
        tabs.getTabAt(1).select();
        pass(400);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Arrays.asList("印尼 曼特宁", "中国 云南"), Host.texts(shownList(pager)));
        click(v.findViewById(R.id.rightbutton));
        pass(400);

        // A tap on Kenya zooms into its page: banner, names, introduction, property rows.
        page(v, R.id.country_viewpager, 0).getChildAt(1).findViewById(R.id.coffee_img).performClick();
        pass(600);
        assertEquals(View.GONE, v.findViewById(R.id.country_viewpager).getVisibility());
        assertEquals(Arrays.asList("肯尼亚 AA", "KENYA AA", "大颗粒豆，酸质明亮饱满。", "海拔 1400-2000米", "风味：黑醋栗、葡萄柚"),
                Host.texts(shown(f).getView()));

        // Back (the menu button while the detail shows) closes it.
        click(v.findViewById(R.id.leftbutton));
        pass(400);
        assertTrue(info(f).isHidden());
        assertEquals(View.VISIBLE, v.findViewById(R.id.country_viewpager).getVisibility());
    }

    @Test
    public void detailOpensOnTheTappedCoffee() {
        CountryFragment f = openEntry(home(), CountryFragment.class);
        View v = f.getView();
        // From Asia's list, without the zoom: Yunnan, the fourth of all coffees.
        click(v.findViewById(R.id.rightbutton));
        pass(400);
        ((TabLayout) v.findViewById(R.id.tabLayout)).getTabAt(1).select();
        pass(100);
        itemClick(shownList((ViewPager) v.findViewById(R.id.coffeeviewpager)), 1);
        pass(100);
        assertFalse(info(f).isHidden());
        assertEquals("中国 云南", Host.texts(shown(f).getView()).get(0));
    }

    static CountryCoffeeInfoFragment info(CountryFragment f) {
        return (CountryCoffeeInfoFragment) f.getChildFragmentManager().findFragmentByTag("CountryCoffeeInfoFragment");
    }

    /** The page fragment the detail's pager shows. */
    static Fragment shown(CountryFragment f) {
        ViewPager pager = info(f).getView().findViewById(R.id.country_info_pager);
        return info(f).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.country_info_pager + ":" + pager.getCurrentItem());
    }

    /** The list page the continent pager shows (laid out at its index; the smooth scroll needs drawing). */
    static ListView shownList(ViewPager pager) {
        for (int c = 0; c < pager.getChildCount(); c++) {
            if (pager.getChildAt(c).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return (ListView) pager.getChildAt(c);
            }
        }
        throw new AssertionError("no page shown");
    }
}
