/*
 * Binds the three text views of a tool pager page to its holder and clears them again. inject asks
 * the ButterKnife finder for each required view by resource id within source and casts it to the
 * field's type, so the layout must contain all three ids with matching view classes.
 */
package co.bribenix.funcoffee.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.myview.BorderTextView;

public class CoffeToolPagerAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final co.bribenix.funcoffee.adapter.CoffeToolPagerAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.en_name, "field 'enName'");
    target.enName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ch_name, "field 'chName'");
    target.chName = (BorderTextView) view;
    view = finder.findRequiredView(source, R.id.coffee_content, "field 'coffeeContent'");
    target.coffeeContent = (TextView) view;
  }

  /**
   * Nulls every field that inject set, dropping the holder's view references.
   */
  public static void reset(co.bribenix.funcoffee.adapter.CoffeToolPagerAdapter.ViewHolder target) {
    target.enName = null;
    target.chName = null;
    target.coffeeContent = null;
  }
}
