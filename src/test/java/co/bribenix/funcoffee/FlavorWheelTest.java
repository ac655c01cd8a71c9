package co.bribenix.funcoffee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import co.bribenix.funcoffee.ui.fragments.FlavorWheelFragment;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 14: the flavor wheel, shown as HomeSignlActivity shows it (support FragmentManager, tagged
 * with its class name); its items come from assets/flavor_wheel.json.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FlavorWheelTest {
    private ViewGroup wheel;
    private ViewGroup contener;

    @After
    public void tearDown() throws Exception {
        Host.reset();
    }

    /** Shows the fragment and draws the screen once (the device's part): the line view then places the labels. */
    private void show() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String tag = FlavorWheelFragment.class.getName();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, FlavorWheelFragment.getInstance(), tag).commit();
        shadowOf(Looper.getMainLooper()).idle();
        View root = host.getSupportFragmentManager().findFragmentByTag(tag).getView();
        wheel = root.findViewById(R.id.flavor_group);
        contener = root.findViewById(R.id.contener);
        View screen = root.getRootView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A drag on the wheel; from the top edge to the middle turns it by about -33.7 degrees. */
    private void drag(float... ys) {
        for (int i = 0; i < ys.length; i++) {
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    wheel.getWidth() / 2f, ys[i] * wheel.getHeight(), 0);
            wheel.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void turningTheWheelUpdatesTheLabels() {
        show();
        assertEquals(Arrays.asList("BLUERRY", "BERRY", "FRUITY"), Host.texts(contener));
        drag(0f, 0.5f);
        assertEquals(Arrays.asList("LEMON", "CITRUS", "FRUITY"), Host.texts(contener));
        drag(0.5f, 1f);
        assertEquals(Arrays.asList("JASMINE", "FLOWER", "FLORAL"), Host.texts(contener));
        assertEquals(-67.38f, wheel.getChildAt(0).getRotation(), 0.01f);
    }

    /** A positive angle wraps into (-360, 0]: turning the other way lands on the last items. */
    @Test
    public void turningBackWrapsAround() {
        show();
        drag(1f, 0.5f);
        assertEquals(Arrays.asList("MALT", "CEREAL", "ROASTED"), Host.texts(contener));
    }
}
