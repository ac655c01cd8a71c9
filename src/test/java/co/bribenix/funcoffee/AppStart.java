/*
 * Runs the app under Robolectric with native graphics on a 360 by 640 dp xhdpi screen, against a
 * local content server. The server is stopped in finally even if a step fails. The test lists the
 * side-menu titles and the visible home rows' texts, then renders the window's decor view into a
 * bitmap.
 */
package co.bribenix.funcoffee;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import co.bribenix.funcoffee.db.CoffeeMenuDB;
import co.bribenix.funcoffee.ui.activitys.HomeSignlActivity;

import contentserver.ContentServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README: mvn -B test -Dtest=AppStart): the content server from stubs/ on this machine,
 * then the app from its launcher through to the home screen, which it prints and saves as
 * target/home.png. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        ContentServer server = Host.startServer();
        try {
            HomeSignlActivity home = Host.startToHome();
            System.out.println("Screen: " + home.getClass().getSimpleName());
            // Side-menu titles come from the adapter, so all items print, including any that are
            // not on screen.
            ListView menu = home.findViewById(R.id.home_menu);
            for (int i = 0; i < menu.getAdapter().getCount(); i++) {
                System.out.println("Side menu: " + ((CoffeeMenuDB) menu.getAdapter().getItem(i)).getTitle());
            }
            ListView rows = home.findViewById(R.id.menu_list);
            // Home rows are read from child views, so only rows laid out in the window are
            // printed.
            for (int i = 0; i < rows.getChildCount(); i++) {
                // Newlines are flattened so each row prints on one console line.
                System.out.println("Home row: " + String.join(" | ", Host.texts(rows.getChildAt(i))).replace('\n', ' '));
            }
            View screen = home.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; createBitmap throws if the width or
            // height is zero.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/home.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // Quality 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
