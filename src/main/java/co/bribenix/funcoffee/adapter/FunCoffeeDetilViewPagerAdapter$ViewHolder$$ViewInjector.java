/*
 * Fills the four page views of a FunCoffeeDetilViewPagerAdapter.ViewHolder from an inflated page
 * by finding each by resource id through the Finder and casting it to the field's type, while
 * reset sets the same four fields back to null. Each lookup is required, and the string passed
 * with it names the field it fills.
 */
package co.bribenix.funcoffee.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.myview.BorderTextView;

public class FunCoffeeDetilViewPagerAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FunCoffeeDetilViewPagerAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.en_name, "field 'enName'");
    target.enName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ch_name, "field 'chName'");
    // The ch_name view must be a BorderTextView in the layout, or this cast throws a
    // ClassCastException.
    target.chName = (BorderTextView) view;
    view = finder.findRequiredView(source, R.id.coffee_content, "field 'coffeeContent'");
    target.coffeeContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.coffe_tiername, "field 'coffeTiername'");
    // The coffe_tiername view must be a RecyclerView, because the adapter later gives it a layout
    // manager and an adapter.
    target.coffeTiername = (RecyclerView) view;
  }

  public static void reset(FunCoffeeDetilViewPagerAdapter.ViewHolder target) {
    target.enName = null;
    target.chName = null;
    target.coffeeContent = null;
    target.coffeTiername = null;
  }
}
