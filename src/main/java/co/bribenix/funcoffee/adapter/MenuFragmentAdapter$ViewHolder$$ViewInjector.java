/*
 * Fills the menu image and the three text views of a MenuFragmentAdapter.ViewHolder from an
 * inflated row by finding each by resource id and casting it to the field's type, while reset sets
 * the same four fields back to null. Each lookup is required, and the string passed with it names
 * the field it fills.
 */
package co.bribenix.funcoffee.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.bribenix.funcoffee.R;

public class MenuFragmentAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MenuFragmentAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_img, "field 'menuImg'");
    target.menuImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.en_big_name, "field 'enBigName'");
    target.enBigName = (TextView) view;
    view = finder.findRequiredView(source, R.id.big_name, "field 'bigName'");
    target.bigName = (TextView) view;
    view = finder.findRequiredView(source, R.id.small_name, "field 'smallName'");
    target.smallName = (TextView) view;
  }

  public static void reset(MenuFragmentAdapter.ViewHolder target) {
    target.menuImg = null;
    target.enBigName = null;
    target.bigName = null;
    target.smallName = null;
  }
}
