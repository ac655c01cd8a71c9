/*
 * Binds the settings screen's eight views to the activity's fields. inject finds each id in
 * source, failing with the quoted field name when one is missing, and casts the view to the
 * field's type. reset sets all eight back to null so the activity stops holding them.
 */
package co.bribenix.funcoffee.ui.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.bribenix.funcoffee.R;

public class SettingActivity$$ViewInjector {
    @SuppressWarnings("unchecked")
    public static void inject(ButterKnife.Finder finder, final co.bribenix.funcoffee.ui.activitys.SettingActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.leftbutton, "field 'leftbutton'");
        target.leftbutton = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) view;
        view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        // viewLine is kept as a plain View, so no cast is needed.
        target.viewLine = view;
        view = finder.findRequiredView(source, R.id.feedback, "field 'feedback'");
        target.feedback = (TextView) view;
        view = finder.findRequiredView(source, R.id.grade, "field 'grade'");
        target.grade = (TextView) view;
        view = finder.findRequiredView(source, R.id.shared, "field 'shared'");
        target.shared = (TextView) view;
        view = finder.findRequiredView(source, R.id.aboutus, "field 'aboutus'");
        target.aboutus = (TextView) view;
        view = finder.findRequiredView(source, R.id.language, "field 'language'");
        target.language = (TextView) view;
    }

    /**
     * After reset every view field is null, so none may be touched until inject runs again.
     */
    public static void reset(co.bribenix.funcoffee.ui.activitys.SettingActivity target) {
        target.leftbutton = null;
        target.title = null;
        target.viewLine = null;
        target.feedback = null;
        target.grade = null;
        target.shared = null;
        target.aboutus = null;
        target.language = null;
    }
}
