/*
 * Binds HomeFragment's menuList and titleTop fields to the views with matching ids found through
 * the finder in source, and reset sets both fields back to null. The quoted field description
 * names the binding if a required view is absent.
 */
package co.bribenix.funcoffee.ui.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import co.bribenix.funcoffee.R;

public class HomeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final co.bribenix.funcoffee.ui.fragments.HomeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_list, "field 'menuList'");
    target.menuList = (ListView) view;
    view = finder.findRequiredView(source, R.id.titleTop, "field 'titleTop'");
    target.titleTop = (RelativeLayout) view;
  }

  public static void reset(co.bribenix.funcoffee.ui.fragments.HomeFragment target) {
    target.menuList = null;
    target.titleTop = null;
  }
}
