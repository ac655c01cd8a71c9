/*
 * ButterKnife view binding for the share grid's ViewHolder: inject finds the required sharestext
 * view in the source and stores it, and reset clears that field.
 */
package co.bribenix.funcoffee.myview.popdialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.bribenix.funcoffee.R;

public class SharedPopUpWindow$GirdviewAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SharedPopUpWindow.GirdviewAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails if the inflated item layout lacks R.id.sharestext, rather than
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.sharestext, "field 'sharestext'");
    target.sharestext = (TextView) view;
  }

  public static void reset(SharedPopUpWindow.GirdviewAdapter.ViewHolder target) {
    target.sharestext = null;
  }
}
