/*
 * Binds the two child views of a list row holder. inject looks up each required view by id in the
 * source and casts it onto the holder's fields, and reset sets those fields back to null.
 */
package co.bribenix.funcoffee.ui.fragments.countrycoffee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.bribenix.funcoffee.R;

public class CountryCoffeeInfoChildFragment$ListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CountryCoffeeInfoChildFragment.ListAdapter.ViewHolder target, Object source) {
    View view;
    // The description string names the field, so a missing id is reported against it.
    view = finder.findRequiredView(source, R.id.step_img, "field 'stepImg'");
    target.stepImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.step_txt, "field 'stepTxt'");
    target.stepTxt = (TextView) view;
  }

  public static void reset(CountryCoffeeInfoChildFragment.ListAdapter.ViewHolder target) {
    target.stepImg = null;
    target.stepTxt = null;
  }
}
