/*
 * Binds the three views of a step row into a CoffeeStepLayout.ViewHolder and clears them again:
 * inject looks each one up by id in the source through the finder, which requires it to exist, and
 * casts it to the field's type, while reset sets the same fields to null.
 */
package co.bribenix.funcoffee.myview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.bribenix.funcoffee.R;

public class CoffeeStepLayout$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CoffeeStepLayout.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ingredient_img, "field 'ingredientImg'");
    target.ingredientImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = (ShapetrigonView) view;
    view = finder.findRequiredView(source, R.id.ingredient_txt, "field 'ingredientTxt'");
    target.ingredientTxt = (TextView) view;
  }

  public static void reset(CoffeeStepLayout.ViewHolder target) {
    target.ingredientImg = null;
    target.line = null;
    target.ingredientTxt = null;
  }
}
