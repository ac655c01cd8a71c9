/*
 * Image view that shrinks to 90% on press and grows back on release. It reports a click through
 * OnAnimButtonListener only after the grow-back ends. On a down event onTouchEvent starts the
 * shrink. On an up event it starts the grow-back at once if the shrink has already finished;
 * otherwise it sets needWite, and the shrink's end listener starts the grow-back instead.
 */
package co.bribenix.funcoffee.myview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 实现按钮的点击动画
 */
public class AnimationImageView extends ImageView {

    //保证在点击动画没结束前不触发结束时间
    private boolean isCancel;
    //保证在点击动画没结束前扔到按键
    private boolean needWite;
    /**
     * Set when the shrink finishes without a cancel. It is cleared by the next press, or when a
     * pending release makes the open listener start the grow-back.
     */
    private boolean openIsEnd;
    private OnAnimButtonListener onAnimButtonListener;


    AnimatorListenerAdapter openlistener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            if (isCancel) {
                isCancel = false;
            } else {
                openIsEnd = true;
                if (needWite) {
                    openIsEnd = false;
                    needWite = false;
                    animClose.start();
                }
            }

        }
    };
    /**
     * Shrinks both axes from full size to 0.9 over 130 ms; animClose is its mirror back to 1.0.
     */
    private ObjectAnimator animOpen = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.9f), PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.9f));
    private ObjectAnimator animClose = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat("scaleY", 0.9f, 1.0f), PropertyValuesHolder.ofFloat("scaleX", 0.9f, 1.0f));

    /**
     * The click callback fires only here, at the end of the grow-back, so a cancelled press never
     * reports a click.
     */
    AnimatorListenerAdapter closelistener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            if (onAnimButtonListener != null)
                onAnimButtonListener.onClick(AnimationImageView.this);
        }
    };

    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animOpen.setDuration(130);
        animClose.setDuration(130);
        animOpen.addListener(openlistener);
        animClose.addListener(closelistener);
        // The empty listener makes the view clickable, so super.onTouchEvent claims ACTION_DOWN
        // and the view keeps receiving the up or cancel that ends the gesture.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new press waits for its own shrink to end.
                openIsEnd = false;
                animOpen.start();
                break;
            case MotionEvent.ACTION_UP:
                if (openIsEnd) {
                    animClose.start();
                } else {
                    // Released before the shrink ended, so the grow-back is left to openlistener.
                    needWite = true;
                }
                break;
            // reverse() runs the shrink back toward full size, and isCancel makes its end event
            // skip the finished state.
            case MotionEvent.ACTION_CANCEL:
                isCancel = true;
                animOpen.reverse();
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Passing null stops click reports, since the close listener checks for it.
     */
    public void setOnAnimButtonListener(OnAnimButtonListener onAnimButtonListener) {
        this.onAnimButtonListener = onAnimButtonListener;
    }

    public interface OnAnimButtonListener {
        public void onClick(View v);
    }
}
