/*
 * TextView that paints a black speech-bubble background under its text: a rounded box above a
 * pointer dp7 tall at the bottom centre.
 */
package co.bribenix.funcoffee.myview.popdialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import co.bribenix.funcoffee.utils.ScreenUtils;

public class PopTextView extends TextView{
    private Paint paint  = new Paint();
    private int dp7;
    public PopTextView(Context context, AttributeSet attrs) {
        super(context,attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        dp7 = ScreenUtils.dpTopx(context,7);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        int with = getMeasuredWidth();
        canvas.drawRoundRect(0,0,with,height-dp7,5,5,paint);
        // The two lines run from dp7 either side of centre, at the box's bottom edge, down to the
        // centre of the view's bottom.
        canvas.drawLine(with/2-dp7,height-dp7,with/2,height,paint);
        canvas.drawLine(with/2+dp7,height-dp7,with/2,height,paint);
        super.onDraw(canvas);
    }
}
