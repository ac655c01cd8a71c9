/*
 * Draws a rectangle outline over a TextView in the text colour current at each draw.
 */
package co.bribenix.funcoffee.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView framed by a 1 px border in its text colour.
 */
public class BorderTextView extends TextView {
    private Paint paint = new Paint();

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(getCurrentTextColor());
        // Drawn after the text, so it sits on top. The minus one keeps the right and bottom
        // hairlines inside the view's pixel area.
        canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
    }
}
