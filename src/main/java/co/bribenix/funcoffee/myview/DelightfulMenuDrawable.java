/*
 * Animates a DrawerArrowDrawable between its bars shape at progress 0 and its arrow shape at
 * progress 1, using one reusable ValueAnimator whose updates feed setProgress.
 */
package co.bribenix.funcoffee.myview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;

/**
 * Three-bar menu icon that turns into a back arrow. Each start of getAnimator() runs 300 ms
 * toward the other shape, from wherever the icon is.
 */
public class DelightfulMenuDrawable extends DrawerArrowDrawable {
    private boolean showingBackArrow;
    private ValueAnimator animator;

    public DelightfulMenuDrawable(Context context, int color) {
        super(context);
        setColor(color);
        animator = new ValueAnimator() {
            @Override
            public void start() {
                // The flag flips on each start, and the start value is taken from the current
                // progress. A start therefore always heads for the opposite shape without jumping;
                // e.g. restarting at 0.4 on the way to the arrow reverses from 0.4 back to 0.
                showingBackArrow = !showingBackArrow;
                setFloatValues(getProgress(), showingBackArrow ? 1f : 0f);
                super.start();
            }
        };
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Float) animation.getAnimatedValue());
            }
        });
    }

    public Animator getAnimator() {
        return animator;
    }

    public boolean isShowingBackArrow() {
        return showingBackArrow;
    }
}
