/*
 * Binds the home screen's three views to the activity's fields and releases them again. inject
 * looks up each id in source and casts the view to the field's type, and reset sets the same
 * fields back to null.
 */
package co.bribenix.funcoffee.ui.activitys;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import co.bribenix.funcoffee.R;

public class HomeSignlActivity$$ViewInjector {
    @SuppressWarnings("unchecked")
    public static void inject(ButterKnife.Finder finder, final co.bribenix.funcoffee.ui.activitys.HomeSignlActivity target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, when the id is missing from source.
        view = finder.findRequiredView(source, R.id.home_menu, "field 'homeMenu'");
        target.homeMenu = (ListView) view;
        view = finder.findRequiredView(source, R.id.view0, "field 'fragmentConl'");
        target.fragmentConl = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.closeCol, "field 'closeCol'");
        target.closeCol = view;
    }

    public static void reset(co.bribenix.funcoffee.ui.activitys.HomeSignlActivity target) {
        target.homeMenu = null;
        target.fragmentConl = null;
        target.closeCol = null;
    }
}
