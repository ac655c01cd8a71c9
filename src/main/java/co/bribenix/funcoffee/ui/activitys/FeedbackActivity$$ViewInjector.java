/*
 * Binds FeedbackActivity's view fields. ButterKnife.inject(this) reaches inject, which looks up
 * each view by id in the source and casts it to the field's type. findRequiredView throws when an
 * id is missing, using the given field name in its message. reset, reached through
 * ButterKnife.reset in onDestroy, sets the same six fields back to null.
 */
package co.bribenix.funcoffee.ui.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.bribenix.funcoffee.R;

// Generated code from Butter Knife. Do not modify!
public class FeedbackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final co.bribenix.funcoffee.ui.activitys.FeedbackActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftbutton, "field 'leftbutton'");
    target.leftbutton = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.rightbutton, "field 'rightbutton'");
    // The view with this id must be a TextView, to match the field type, or the cast throws.
    target.rightbutton = (TextView) view;
    view = finder.findRequiredView(source, R.id.feedback_input, "field 'feedbackInput'");
    target.feedbackInput = (EditText) view;
    view = finder.findRequiredView(source, R.id.name_input, "field 'nameInput'");
    target.nameInput = (EditText) view;
    view = finder.findRequiredView(source, R.id.email_input, "field 'emailInput'");
    target.emailInput = (EditText) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
  }

  public static void reset(co.bribenix.funcoffee.ui.activitys.FeedbackActivity target) {
    target.leftbutton = null;
    target.rightbutton = null;
    target.feedbackInput = null;
    target.nameInput = null;
    target.emailInput = null;
    target.title = null;
  }
}
