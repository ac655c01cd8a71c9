package co.bribenix.funcoffee.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.bribenix.funcoffee.R;

/**
 * Binds the country list row holder's image and label by resource id and clears them again. inject
 * finds each required view through the finder and casts it to the field's type; reset nulls both
 * fields.
 */
public class CountryCoffeeListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final co.bribenix.funcoffee.adapter.CountryCoffeeListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.country_img, "field 'countryImg'");
    target.countryImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.country_txt, "field 'countryTxt'");
    target.countryTxt = (TextView) view;
  }

  public static void reset(co.bribenix.funcoffee.adapter.CountryCoffeeListAdapter.ViewHolder target) {
    target.countryImg = null;
    target.countryTxt = null;
  }
}
