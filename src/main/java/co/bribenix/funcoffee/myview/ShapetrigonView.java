/*
 * Draws a marker whose drawn length follows setProgress as a fraction of the view height: a
 * vertical connector from the top, a box growing downward, then a line below it. fisteItem drops
 * the connector and makes the box an oval, and lastitem reserves room for a closing mark at the
 * bottom.
 */
package co.bribenix.funcoffee.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.utils.ScreenUtils;

public class ShapetrigonView extends View {
    /**
     * Fraction of the usable height to draw.
     */
    private float progress;
    private boolean fisteItem = false;
    private boolean lastitem = false;
    private Paint  paint=new Paint();
    private int dp05;
    private int dp10;
    private int dp2;
    private int dp7;
    private int dp33;
    public ShapetrigonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true); //设置画笔防锯齿
        paint.setColor(Color.BLACK); //设置画笔颜色
        paint.setStyle(Paint.Style.STROKE); //设置描边
        dp05 = ScreenUtils.dpTopx(context,0.5f);
        dp10 = ScreenUtils.dpTopx(context,10);
        dp2 =  ScreenUtils.dpTopx(context,2);
        dp7 =  ScreenUtils.dpTopx(context,7);
        dp33 = ScreenUtils.dpTopx(context,33);
        paint.setStrokeWidth(dp05);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reset clears the gradient shader that the growing-box branch sets on this shared paint,
        // so it does not tint later lines; the stroke settings are then rebuilt.
        paint.reset();
        paint.setStyle(Paint.Style.STROKE); //设置描边
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dp05);
        int realHeight = getHeight();
        // The last item keeps dp33 free at the bottom for its end mark.
        if(lastitem){
            realHeight = realHeight - dp33;
        }
        // Example: if dp10 is 20 px and dp05 is 1 px, a 60 by 400 view at progress 0.5 gets height
        // 200. That is at least dp10 + width (80), so the last branch draws the full box from y 21
        // to 80 and then a line from 80 to 200.
        int height = (int) (realHeight*progress);
        int with = getWidth();
        if(height<dp10){
            if(!fisteItem) {
                canvas.drawLine(with / 2, 0, with / 2, height, paint);
            }
        }else if(height>=dp10&&height<with+dp10){
            if(!fisteItem) {
                canvas.drawLine(with / 2, 0, with / 2, dp10, paint);
            }
            // While the box is growing, its bottom edge follows height, and the gradient fades
            // from blackfort to transparent at that edge.
            Shader mShader =new LinearGradient(with/2,dp10+dp05,with/2,height,
                    ContextCompat.getColor(getContext(),R.color.blackfort),
                    ContextCompat.getColor(getContext(),R.color.transparent),Shader.TileMode.CLAMP);
            paint.setShader(mShader);
            RectF re = new RectF(dp05,dp10+dp05,with-dp05,height);
            if(fisteItem){
                canvas.drawOval(re, paint);
            }else {
                canvas.drawRoundRect(re, dp2, dp2, paint);
            }
        }else if(height>=dp10+with){
            if(!fisteItem) {
                canvas.drawLine(with / 2, 0, with / 2, dp10 + dp05, paint);
            }
            RectF re = new RectF(dp05,dp10+dp05,with-dp05,dp10+with-dp05/2);
            if(fisteItem){
                canvas.drawOval(re, paint);
            }else {
                canvas.drawRoundRect(re, dp2, dp2, paint);
            }
            // The end mark starts once height is within dp7 of the reserved bottom; at progress 1
            // the diagonals from the apex at realHeight - dp7 end on the base line at realHeight -
            // dp05, closing a triangle.
            if(lastitem && height >= realHeight - dp7){
                canvas.drawLine(with / 2,dp10+with,with / 2,realHeight-dp7,paint);
                canvas.drawLine(0,height-dp05,with / 2,realHeight-dp7,paint);
                canvas.drawLine(with / 2,realHeight-dp7,with,height-dp05,paint);
                canvas.drawLine(0,realHeight-dp05,with ,realHeight-dp05,paint);
            }else {
                canvas.drawLine(with / 2, dp10 + with, with / 2, height, paint);
            }
        }
    }
    /**
     * Only this setter invalidates; flag changes show on the next redraw.
     */
    public void setProgress(float progress){
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public boolean isLastitem() {
        return lastitem;
    }
    public void setLastitem(boolean lastitem) {
        this.lastitem = lastitem;
    }

    public boolean isFisteItem() {
        return fisteItem;
    }
    public void setFisteItem(boolean fisteItem) {
        this.fisteItem = fisteItem;
        // Halves the full 10 dp each time, so repeated calls give the same offset.
        dp10 = ScreenUtils.dpTopx(getContext(),10)/2;
    }
}
