package co.bribenix.funcoffee.myview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The coffee inside the cup. Only the bottom waterVertical share of the image is drawn, so
 * raising it from 0 to 1 fills the cup.
 */
public class CoffeeInCupAnimImageView extends ImageView {
    private float waterVertical = 1f;
    private AnimatorSet objectAnimSet = new AnimatorSet();
    private ObjectAnimator recoverAnim;

    public CoffeeInCupAnimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        objectAnimSet.play(ObjectAnimator.ofFloat(this, "waterVertical", 0f, 1f).setDuration(800));
    }

    public AnimatorSet getObjectAnimSet() {
        return objectAnimSet;
    }

    public void setWaterVertical(float waterVertical) {
        this.waterVertical = waterVertical;
        invalidate();
    }

    /**
     * Fills the cup again from the current level over 400 ms.
     */
    public void recover() {
        recoverAnim = ObjectAnimator.ofFloat(this, "waterVertical", waterVertical, 1f).setDuration(400);
        recoverAnim.start();
    }

    /**
     * Stops any fill and empties the cup until the next coffee fills it.
     */
    public void clearAnim() {
        objectAnimSet.cancel();
        if (recoverAnim != null) {
            recoverAnim.cancel();
        }
        setWaterVertical(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(0, getHeight() * (1 - waterVertical), getWidth(), getHeight());
        super.onDraw(canvas);
        canvas.restore();
    }
}
