/*
 * Base for activities. A subclass supplies its layout id, and onCreate sets that layout, injects
 * its views with ButterKnife, registers it with EventBus, records the screen size and, on KitKat
 * or later, makes the status bar translucent. onDestroy undoes the EventBus registration and the
 * view injection. The base context is wrapped by Calligraphy for fonts, and starting or finishing
 * an activity plays a slide animation. The empty @Subscribe handler gives every subclass at least
 * one subscriber method, which EventBus requires at registration.
 */
package co.bribenix.funcoffee.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import co.bribenix.funcoffee.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected int screenWith;
    protected int screenHeight;
    protected boolean hasStatus = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because injection looks up views
        // inside it.
        setContentView(setmContentView());
        ButterKnife.inject(this);

        // 注册eventBus
        EventBus.getDefault().register(this);

        // 获取Context 屏幕宽 高
        context = this;
        screenWith = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        //设置透明Status
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // True only when the translucent flag below is set, so subclasses can tell whether
            // content sits under the status bar.
            hasStatus = true;

            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    protected abstract int setmContentView();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);

    }

    //   接受EventBus的参数 发送过来的数据
    @Subscribe
    public void baseActivity(String message) {
    }


    /*
    自义左右切换动画
 */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Called after startActivity so that the new screen slides in from the right; 0 means the
        // old screen gets no exit animation.
        overridePendingTransition(R.anim.base_slide_right_in, 0);

    }

    @Override
    public void finish() {
        super.finish();
        // The closing screen slides out to the right after finish; 0 means the screen beneath gets
        // no entry animation.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }


}
