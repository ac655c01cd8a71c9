/*
 * Binds and releases the three views of CoffeeToolsFragment. inject looks up each id in source as
 * a required view and casts it to the field's type; reset sets the same fields back to null once
 * the fragment's view is destroyed.
 */
package co.bribenix.funcoffee.ui.fragments.coffeetool;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.myview.CoffeeCotrolAnimScrollView;
import co.bribenix.funcoffee.myview.convenientViewPager.ConvenientBanner;

public class CoffeeToolsFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final co.bribenix.funcoffee.ui.fragments.coffeetool.CoffeeToolsFragment target, Object source) {
        View view;
        // The quoted text names the field in the error ButterKnife reports when the id is missing
        // from the layout.
        view = finder.findRequiredView(source, R.id.titleTop, "field 'titleTop'");
        target.titleTop = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tool_viewpager, "field 'funViewpager'");
        target.funViewpager = (ConvenientBanner) view;
        view = finder.findRequiredView(source, R.id.detil_contol, "field 'ScrollView'");
        target.ScrollView = (CoffeeCotrolAnimScrollView) view;
    }

    public static void reset(co.bribenix.funcoffee.ui.fragments.coffeetool.CoffeeToolsFragment target) {
        target.titleTop = null;
        target.funViewpager = null;
        target.ScrollView = null;
    }
}
