/*
 * Checks that EspressoActivity is declared in the manifest and that its content is a single bare
 * FrameLayout with no id and no children.
 */
package co.bribenix.funcoffee;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import co.bribenix.funcoffee.ui.activitys.EspressoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 15: EspressoActivity is declared and shows activity_espresso_coffee. */
@RunWith(RobolectricTestRunner.class)
public class EspressoTest {

    @After
    public void tearDown() throws Exception {
        // This class has no server rule, so the shared host state is reset by hand.
        Host.reset();
    }

    @Test
    public void espressoScreen() throws Exception {
        // getActivityInfo throws NameNotFoundException for an activity missing from the manifest,
        // which fails the test.
        Host.app().getPackageManager().getActivityInfo(new ComponentName(Host.app(), EspressoActivity.class), 0);
        EspressoActivity activity = Robolectric.buildActivity(EspressoActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        View layout = content.getChildAt(0);
        assertEquals(FrameLayout.class, layout.getClass());
        assertEquals(View.NO_ID, layout.getId());
        assertEquals(0, ((ViewGroup) layout).getChildCount());
    }
}
