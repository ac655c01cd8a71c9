/*
 * Binds the three child views of an ingredient row to a FunCoffeeDetailList.ViewHolder by id, and
 * reset clears those fields again.
 */
package co.bribenix.funcoffee.myview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.bribenix.funcoffee.R;

public class FunCoffeeDetailList$ViewHolder$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final FunCoffeeDetailList.ViewHolder target, Object source) {
    View view;
    // Each view is required, and the quoted field name is used in the error raised when the id is
    // absent.
    view = finder.findRequiredView(source, R.id.ingredient_img, "field 'ingredientImg'");
    target.ingredientImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = (ShapetrigonView) view;
    view = finder.findRequiredView(source, R.id.ingredient_txt, "field 'ingredientTxt'");
    target.ingredientTxt = (TextView) view;
  }

  public static void reset(FunCoffeeDetailList.ViewHolder target) {
    target.ingredientImg = null;
    target.line = null;
    target.ingredientTxt = null;
  }
}
