/*
 * Binds the six views of ToolDetilFragment and releases them. inject looks up each required id and
 * casts it to its field type; for make_text it also sets a click listener that calls
 * target.onClick, so each tap on the check box reaches the step open and close logic. reset nulls
 * every field but leaves that listener set on the view.
 */
package co.bribenix.funcoffee.ui.fragments.coffeetool;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.myview.CoffeeStepLayout;
import co.bribenix.funcoffee.myview.ControlTouchViewPager;

public class ToolDetilFragment$$ViewInjector {
    /**
     * target is final because the anonymous click listener captures it.
     */
    public static void inject(ButterKnife.Finder finder, final co.bribenix.funcoffee.ui.fragments.coffeetool.ToolDetilFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tool_img, "field 'toolImg'");
        target.toolImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.name_vpager, "field 'nameVpager'");
        target.nameVpager = (ControlTouchViewPager) view;
        view = finder.findRequiredView(source, R.id.pop_txt, "field 'popTxt'");
        target.popTxt = (TextView) view;
        view = finder.findRequiredView(source, R.id.container, "field 'stepLayout'");
        target.stepLayout = (CoffeeStepLayout) view;
        view = finder.findRequiredView(source, R.id.make_text, "field 'makeText' and method 'onClick'");
        target.makeText = (CheckBox) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.toolWholeView, "field 'toolWholeView'");
        target.toolWholeView = (RelativeLayout) view;
    }

    /**
     * Called after the view is destroyed; the fields stay null until the next inject.
     */
    public static void reset(co.bribenix.funcoffee.ui.fragments.coffeetool.ToolDetilFragment target) {
        target.toolImg = null;
        target.nameVpager = null;
        target.popTxt = null;
        target.stepLayout = null;
        target.makeText = null;
        target.toolWholeView = null;
    }
}
