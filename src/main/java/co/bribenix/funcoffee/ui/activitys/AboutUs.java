/*
 * Shows a static about page. onCreate fills a title and a text view for the app's current
 * language, and the left button or the back key closes the screen with a slide-right exit.
 * Calligraphy wraps the base context so that its fonts apply to the inflated views.
 */
package co.bribenix.funcoffee.ui.activitys;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.applacition.CoffeeApplacition;
import co.bribenix.funcoffee.db.CoffeeDbHelpter;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * About screen: setting item 8 gives the title and the text.
 */
public class AboutUs extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Translucent status bars exist from KitKat on; older versions keep the normal bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ImageButton leftbutton = (ImageButton) findViewById(R.id.leftbutton);
        TextView title = (TextView) findViewById(R.id.title);
        TextView aboutText = (TextView) findViewById(R.id.about_text);
        leftbutton.setImageResource(R.mipmap.right_arrow);
        leftbutton.setOnClickListener(this);
        title.setTextColor(Color.BLACK);
        // Both texts use the language held in CoffeeApplacition when the screen is created, so a
        // later change shows only after reopening.
        title.setText(CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId, 8));
        aboutText.setText(CoffeeDbHelpter.getSettingItemIntroduce(CoffeeApplacition.languageId, 8));
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping before any layout is inflated lets Calligraphy style this screen's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so that this exit animation replaces the default one for this finish.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }
}
