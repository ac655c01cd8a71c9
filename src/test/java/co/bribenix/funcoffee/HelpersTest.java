/*
 * Runs helper classes directly: date conversions, a click listener that drops repeats, bitmap
 * encoding, blurring and rotation, and the camera and crop intents. The click check waits on the
 * real clock. The camera part first finds no camera, then registers one with the package manager
 * so the capture intent resolves.
 */
package co.bribenix.funcoffee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import co.bribenix.funcoffee.listener.AvoidMoreClickListener;
import co.bribenix.funcoffee.ui.activitys.EspressoActivity;
import co.bribenix.funcoffee.utils.BitmapUtils;
import co.bribenix.funcoffee.utils.CamerHelper;
import co.bribenix.funcoffee.utils.DateTimeUitls;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 17: the helpers nothing in the app calls build and run as written. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @After
    public void tearDown() throws Exception {
        Host.reset();
    }

    @Test
    public void helpersRunAsWritten() {
        // Seconds and milliseconds differ by three digits: java2php drops the last three and
        // php2java appends 000.
        assertEquals("1234567890", DateTimeUitls.java2php("1234567890123"));
        assertEquals("1234567890000", DateTimeUitls.php2java("1234567890"));
        assertEquals("2020-03-04", DateTimeUitls.getDateFromTimeStamp(DateTimeUitls.getTimestamp("2020-03-04")));
        assertEquals("2020-03-04 05:06:07",
                DateTimeUitls.getFullDateFromTimeStamp(DateTimeUitls.fullDate2Timestamp("2020-03-04 05:06:07")));
        // Text that does not parse as a date gives null, not an exception.
        assertNull(DateTimeUitls.getTimestamp("x"));
        // Months from 2020-05-01 to 2022-03-10: two years give 24 months, minus 2 for March
        // against May, so 22.
        assertEquals(22, DateTimeUitls.getAgeofMonth("2022-03-10", "2020-05-01"));

        Activity activity = Robolectric.buildActivity(EspressoActivity.class).setup().get();
        int[] clicks = {0};
        View button = new View(activity);
        button.setOnClickListener(new AvoidMoreClickListener() {
            @Override
            public void mOnClick(View v) {
                clicks[0]++;
            }
        });
        // The second click comes straight after the first and is dropped; after 250 ms of wall
        // clock the third one gets through.
        button.performClick();
        button.performClick();
        assertEquals(1, clicks[0]);
        long first = System.currentTimeMillis();
        Host.idleUntil(() -> System.currentTimeMillis() - first > 250);
        button.performClick();
        assertEquals(2, clicks[0]);

        Bitmap bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        byte[] png = Base64.decode(BitmapUtils.bitmapToBase64(bitmap), Base64.DEFAULT);
        // Bytes 1 to 3 of the PNG signature read "PNG", so the Base64 text decodes to PNG data.
        assertEquals("PNG", new String(png, 1, 3));
        assertEquals(4, BitmapUtils.blur(activity, bitmap).getWidth());
        // A 90 degree turn swaps 4 x 2 into 2 x 4, and the source bitmap is recycled.
        Bitmap turned = CamerHelper.rotateBitmapByDegree(bitmap, 90);
        assertEquals(2, turned.getWidth());
        assertEquals(4, turned.getHeight());
        assertTrue(bitmap.isRecycled());
        // A missing file reads as no rotation.
        assertEquals(0, CamerHelper.getBitmapDegree("/no/such.jpg"));

        CamerHelper.openCamer(activity);
        // No activity handles the capture intent yet, so only a toast shows.
        assertEquals("相机不可用", ShadowToast.getTextOfLatestToast());
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        CamerHelper.openCamer(activity);
        // The capture is started for a result, with its output Uri pointing at a file that already
        // exists.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(new File(photo.getPath()).exists());
        assertNull(CamerHelper.getPhotoPath());
        CamerHelper.crop(activity, photo);
        assertEquals("com.android.camera.action.CROP", shadowOf(activity).getNextStartedActivity().getAction());
    }
}
