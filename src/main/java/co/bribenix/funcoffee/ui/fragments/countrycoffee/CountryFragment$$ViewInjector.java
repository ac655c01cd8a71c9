/*
 * Copies six views from a CountryFragment's layout into its fields by resource id, and clears
 * those fields again; inject has to run before the fragment uses any of those fields, and reset
 * undoes it.
 */
package co.bribenix.funcoffee.ui.fragments.countrycoffee;

import android.view.View;

import butterknife.ButterKnife;

import co.bribenix.funcoffee.R;

public class CountryFragment$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, which fails with the quoted field description if
     * the id is absent from source; each cast fails if the found view is not of the declared
     * widget type.
     */
    public static void inject(ButterKnife.Finder finder, final co.bribenix.funcoffee.ui.fragments.countrycoffee.CountryFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleTop, "field 'titleTop'");
        target.titleTop = (android.widget.RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.country_viewpager, "field 'countryViewpager'");
        target.countryViewpager = (co.bribenix.funcoffee.myview.convenientViewPager.ConvenientBanner) view;
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = (android.support.design.widget.TabLayout) view;
        view = finder.findRequiredView(source, R.id.coffeeviewpager, "field 'coffeeviewpager'");
        target.coffeeviewpager = (android.support.v4.view.ViewPager) view;
        view = finder.findRequiredView(source, R.id.listcontainer, "field 'listcontainer'");
        target.listcontainer = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.allview, "field 'allview'");
        target.allview = (android.widget.RelativeLayout) view;
    }

    /**
     * Nulls the same six fields, so the fragment keeps no views after its layout is gone.
     */
    public static void reset(co.bribenix.funcoffee.ui.fragments.countrycoffee.CountryFragment target) {
        target.titleTop = null;
        target.countryViewpager = null;
        target.tabLayout = null;
        target.coffeeviewpager = null;
        target.listcontainer = null;
        target.allview = null;
    }
}
