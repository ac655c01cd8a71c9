/*
 * Binds six views from the fragment's layout to its fields by id, and sends clicks on the make
 * checkbox to the fragment's onClick. reset sets the same six fields back to null once the
 * fragment's view is destroyed.
 */
package co.bribenix.funcoffee.ui.fragments.funcoffee;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.myview.CoffeeDetilBigImgLayout;
import co.bribenix.funcoffee.myview.CoffeeStepLayout;
import co.bribenix.funcoffee.myview.ControlTouchViewPager;

public class CoffeHomeDetilFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CoffeHomeDetilFragment target, Object source) {
    View view;
    // findRequiredView uses the description string in the error it raises when the id is missing,
    // so a binding fails at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.coffe_whole_view, "field 'coffeWholeView'");
    target.coffeWholeView = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.coffee_img_container, "field 'coffeeImgContainer'");
    target.coffeeImgContainer = (CoffeeDetilBigImgLayout) view;
    view = finder.findRequiredView(source, R.id.detil_txt_viewpager, "field 'detilTxtViewpager'");
    target.detilTxtViewpager = (ControlTouchViewPager) view;
    view = finder.findRequiredView(source, R.id.pop_txt, "field 'popTxt'");
    target.popTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.container, "field 'stepLayout'");
    target.stepLayout = (CoffeeStepLayout) view;
    view = finder.findRequiredView(source, R.id.make_text, "field 'makeText' and method 'onClick'");
    target.makeText = (CheckBox) view;
    // The anonymous listener captures target, so clicks on this view keep reaching the same
    // fragment instance.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * ButterKnife.reset reaches this from onDestroyView; it clears only the fields and leaves the
   * click listener on the view.
   */
  public static void reset(CoffeHomeDetilFragment target) {
    target.coffeWholeView = null;
    target.coffeeImgContainer = null;
    target.detilTxtViewpager = null;
    target.popTxt = null;
    target.stepLayout = null;
    target.makeText = null;
  }
}
