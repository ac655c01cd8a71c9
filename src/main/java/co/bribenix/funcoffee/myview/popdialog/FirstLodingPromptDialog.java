/*
 * Shows a full-screen prompt with a gesture image that shakes sideways until the dialog is closed
 * by tapping hit_imageview. onCreate inflates the layout, makes the status bar translucent and
 * reads the screen size, then builds the views and the animation. show starts the animation and
 * dismiss cancels it.
 */
package co.bribenix.funcoffee.myview.popdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.utils.ScreenUtils;

public class FirstLodingPromptDialog extends Dialog implements View.OnClickListener{
    private int screenWith;
    private int screenHeight;
    private Context context;
    private ImageView hit_imageview;
    private ImageView img_gesture;
    private Animation translateAnimation;

    public FirstLodingPromptDialog(Context context) {
        this(context, R.style.Dialog_Fullscreen);
    }

    public FirstLodingPromptDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firstloding_dialog);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        context = this.getContext();
        // The screen size is read here because initView positions the gesture image from it.
        screenWith = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
        initView();
    }

    private void initView() {
        hit_imageview = (ImageView) findViewById(R.id.hit_imageview);
        img_gesture = (ImageView) findViewById(R.id.img_gesture);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) img_gesture.getLayoutParams();
        // Margins scale with the screen: a 1080 by 1920 screen gives a left margin of 313 px and a
        // bottom margin of 124 px.
        param.leftMargin = (int) (screenWith * 0.29);
        param.bottomMargin = (int) (screenHeight * 0.065);
        hit_imageview.setOnClickListener(this);
        shakeAnimation();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void show() {
        // super.show() must come first: on first show it runs onCreate, which finds img_gesture
        // and builds translateAnimation, and both are null before that.
        super.show();
        img_gesture.startAnimation(translateAnimation);
    }

    /**
     * 左右晃动的动画效果
     *
     * @return
     */
    public Animation shakeAnimation() {
        // Moves 10 px to the right; CycleInterpolator(2) turns the 1000 ms run into two
        // back-and-forth swings.
        translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(2));//设置抖动的速率和振幅
        translateAnimation.setDuration(1000);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restarting on each end keeps the shake repeating.
                img_gesture.startAnimation(translateAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return translateAnimation;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        translateAnimation.cancel();
    }
}
