/*
 * Drives feedback from the settings screen to the server. openFeedback follows the intent that
 * settings starts, and send fills name, email and text, then presses the right button. One test
 * checks that the server records the message and a thank-you toast shows. The other stops the
 * server and checks two cases: empty text is refused at once, while a non-empty text fails with
 * the network toast.
 */
package co.bribenix.funcoffee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import co.bribenix.funcoffee.ui.activitys.FeedbackActivity;
import co.bribenix.funcoffee.ui.activitys.SettingActivity;

import contentserver.ContentServer;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 11 (feedback) and its rules: empty text, no server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public final Host.Server host = new Host.Server();

    /** Opens feedback from the settings entry, as the app does. */
    private static FeedbackActivity openFeedback() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingsTest.click(settings.findViewById(R.id.feedback));
        // Settings only starts an intent; Robolectric records it, and building FeedbackActivity
        // from that same intent keeps its extras.
        Intent intent = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
    }

    private static void send(FeedbackActivity feedback, String name, String email, String text) {
        ((EditText) feedback.findViewById(R.id.name_input)).setText(name);
        ((EditText) feedback.findViewById(R.id.email_input)).setText(email);
        ((EditText) feedback.findViewById(R.id.feedback_input)).setText(text);
        SettingsTest.click(feedback.findViewById(R.id.rightbutton));
    }

    @Test
    public void feedbackReachesTheServerAndThanks() {
        FeedbackActivity feedback = openFeedback();
        send(feedback, "Ana", "ana@example.com", "More single origins, please");
        // Sending runs in the background, so the looper idles until a toast exists.
        Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(feedback.getString(R.string.feeback_back), ShadowToast.getTextOfLatestToast());
        // Exactly one feedback reached the server, with the three fields as typed.
        assertEquals(Arrays.asList(new ContentServer.Feedback("Ana", "ana@example.com", "More single origins, please")),
                host.server.feedbacks());
    }

    @Test
    public void emptyTextIsRefusedAndNoServerShowsNet() {
        FeedbackActivity feedback = openFeedback();
        // With the server stopped, any request fails, which is what brings up the net toast.
        host.server.stop();
        host.server = null;
        send(feedback, "Ana", "ana@example.com", "");
        assertEquals(feedback.getString(R.string.input_feedback), ShadowToast.getTextOfLatestToast());
        // Empty name and email pass the check; only the text is required.
        send(feedback, "", "", "Hello");
        Host.idleUntil(() -> feedback.getString(R.string.net).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, ShadowToast.shownToastCount()); // the empty text was not sent (it would fail too)
    }
}
