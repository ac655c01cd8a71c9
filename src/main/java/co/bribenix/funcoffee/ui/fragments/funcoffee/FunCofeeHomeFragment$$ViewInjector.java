/*
 * Binds the three views the fragment declares to its fields by resource id, and clears them again.
 * inject must run before any of those fields is read, and findRequiredView uses the quoted field
 * name when an id is not found in the source. reset nulls the same three fields.
 */
package co.bribenix.funcoffee.ui.fragments.funcoffee;

import android.view.View;

import butterknife.ButterKnife;

import co.bribenix.funcoffee.R;

public class FunCofeeHomeFragment$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final co.bribenix.funcoffee.ui.fragments.funcoffee.FunCofeeHomeFragment target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.fun_viewpager, "field 'funViewpager'");
		target.funViewpager = (co.bribenix.funcoffee.myview.convenientViewPager.ConvenientBanner) view;
		view = finder.findRequiredView(source, R.id.coffee_list, "field 'coffeeScollView'");
		target.coffeeScollView = (co.bribenix.funcoffee.myview.CoffeeCotrolAnimScrollView) view;
		view = finder.findRequiredView(source, R.id.titleTop, "field 'titleTop'");
		target.titleTop = (android.widget.RelativeLayout) view;
	}

	public static void reset(co.bribenix.funcoffee.ui.fragments.funcoffee.FunCofeeHomeFragment target) {
		target.funViewpager = null;
		target.coffeeScollView = null;
		target.titleTop = null;
	}
}
