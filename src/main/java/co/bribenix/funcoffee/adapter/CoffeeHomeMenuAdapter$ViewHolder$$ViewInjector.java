/*
 * Binds the home menu row holder's normal image, highlighted image and name text by resource id,
 * and clears them again. inject casts each view found through the finder to its field's type;
 * reset sets the three fields back to null.
 */
package co.bribenix.funcoffee.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.bribenix.funcoffee.R;

public class CoffeeHomeMenuAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final co.bribenix.funcoffee.adapter.CoffeeHomeMenuAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_lisht, "field 'imgLisht'");
    target.imgLisht = (ImageView) view;
    view = finder.findRequiredView(source, R.id.coffeename, "field 'coffeename'");
    target.coffeename = (TextView) view;
  }

  public static void reset(co.bribenix.funcoffee.adapter.CoffeeHomeMenuAdapter.ViewHolder target) {
    target.img = null;
    target.imgLisht = null;
    target.coffeename = null;
  }
}
