/*
 * Draws one fixed slice of a flavor wheel's rim: two gradient arcs on a circle as wide as the view
 * minus 5dp, a short indicator line leaving that circle at 22 degrees with a light bitmap at its
 * tip, and three dots of shrinking size. Every onDraw rebuilds this geometry from the current
 * width and stores the three dot centres in fields, which the getters return, so they hold 0 until
 * the first draw. One Paint is reused throughout, with its shader, color and style switched
 * between steps. An optional listener is told once, after the first draw.
 */
package co.bribenix.funcoffee.myview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import co.bribenix.funcoffee.R;

public class FlavorWheelLineView extends View {

	/**
	 * Shared by every step of onDraw; it carries a shader for the arcs and is reset before the
	 * line and dots.
	 */
	private Paint paint;
	private int bottomCricleColor = Color.parseColor("#424344");
	private int middleCricleColor = Color.parseColor("#414243");
	private int topCricleColor = Color.parseColor("#3E4041");
	private int gradualColorBottomStart = Color.parseColor("#353637");
	private int gradualColorTopStart = Color.parseColor("#272828");
	private int gradualColorEnd = Color.parseColor("#929394");
	private int indicatorColor = Color.parseColor("#e0e0e0e0");
	/**
	 * Centre of the largest dot, the point on the circle at 22 degrees; rewritten by each onDraw.
	 */
	private int tangencyX;
	private int tangencyY;
	private int twoCircleX;
	private int twoCircleY;
	private int threeCircleX;
	private int threeCircleY;
	// sines and cosines of 22, 16, 50 and 11 degrees
	private double cosToradian22 = Math.cos(Math.toRadians(22));
	/**
	 * Computed once per instance, so onDraw only multiplies.
	 */
	private double sinToradian22 = Math.sin(Math.toRadians(22));
	private double cosToradian16 = Math.cos(Math.toRadians(16));
	private double sinToradian16 = Math.sin(Math.toRadians(16));
	private double cosToradian50 = Math.cos(Math.toRadians(50));
	private double sinToradian50 = Math.sin(Math.toRadians(50));
	private double cosToradian11 = Math.cos(Math.toRadians(11));
	private double sinToradian11 = Math.sin(Math.toRadians(11));
	/**
	 * drawComplete listener
	 */
	private OnCompleteListener onCompleteListener;
	/**
	 * indicator light:true ,or drak:false
	 */
	private boolean indicatorLight = true;
	/**
	 * onDraw() is called repeatedly, so the listener is notified only once
	 */
	private boolean isonComplete = false;
	/**
	 * light bitmap
	 */
	private Bitmap lightBitmap;

	public FlavorWheelLineView(Context context) {
		super(context);
		// 图片位图
		lightBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.mipmap.indicator_light);
		/* set up paint */
		paint = new Paint();
		// 抗锯齿
		paint.setAntiAlias(true);
		// 颜色
		paint.setColor(Color.WHITE);
		// 画空心圆
		paint.setStyle(Paint.Style.STROKE);
		// 粗细
		paint.setStrokeWidth(2);

	}

	public FlavorWheelLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Same bitmap and paint setup as the one-argument constructor; this one is used when the
		// view is inflated from XML.
		lightBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.mipmap.indicator_light);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Circle diameter, kept 5dp under the view width so the dots past the right edge of the
		// circle still fit. For example, 400px wide at density 2 gives 400 - 10 = 390, and the
		// integer radius lineAtWidth / 2 is 195.
		int lineAtWidth = getWidth() - dip2px(5);
		// draw min circle start
		RectF oval = new RectF(0, 0, lineAtWidth, lineAtWidth);
		// draw min circle end

		// point on the circle at 22 degrees
		tangencyX = (int) (lineAtWidth / 2 + lineAtWidth / 2 * cosToradian22);
		// y grows downward, so a positive angle lies below the horizontal. With radius 195: 195 +
		// 195*0.927 = 375 and 195 + 195*0.375 = 268, so the point is (375, 268).
		tangencyY = (int) (lineAtWidth / 2 + lineAtWidth / 2 * sinToradian22);

		int topStartX = (int) (lineAtWidth / 2 + lineAtWidth / 2 * cosToradian16);
		// The top gradient starts 16 degrees above the horizontal, which is why the sine is
		// subtracted here.
		int topStartY = (int) (lineAtWidth / 2 - lineAtWidth / 2 * sinToradian16);

		int bottomStartX = (int) (lineAtWidth / 2 + lineAtWidth / 2 * cosToradian50);
		// The bottom gradient starts 50 degrees below the horizontal.
		int bottomStartY = (int) (lineAtWidth / 2 + lineAtWidth / 2 * sinToradian50);

		// top paint shader
		Shader shaderTop = new LinearGradient(topStartX, topStartY, tangencyX,
				tangencyY, gradualColorTopStart, gradualColorEnd,
				Shader.TileMode.MIRROR);
		paint.setShader(shaderTop);
		// 用于定义的圆弧的形状和大小的界限，四个参数按顺序分别是左上角x坐标，左上角y坐标，右下角x坐标，右下角y坐标

		canvas.drawArc(oval, -16, 38, false, paint);
		Shader shaderBottom = new LinearGradient(bottomStartX, bottomStartY,
				tangencyX, tangencyY, gradualColorBottomStart,
				gradualColorEnd, Shader.TileMode.MIRROR);
		paint.setShader(shaderBottom);
		canvas.drawArc(oval, 22, 26, false, paint);
		// drawArc end

		// draw bottomCricle ,two circle ,three circle, and indicator line start
		paint.reset();
		paint.setAntiAlias(true);
		// The line continues outward along the same 22-degree direction, with length width / 48 in
		// integer division: a 400px view gives 8px, so the end is about (382.4, 271.0).
		float indicatorLineEndX = (float) (tangencyX + getWidth() / 48
				* cosToradian22);
		float indicatorLineEndY = (float) (tangencyY + getWidth() / 48
				* sinToradian22);
		paint.setColor(indicatorColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);

		canvas.drawLine(tangencyX, tangencyY, indicatorLineEndX, indicatorLineEndY, paint);
		// 圆圈的图片
		int lightWith = lightBitmap.getWidth();
		int lightHight = lightBitmap.getHeight();
		if (indicatorLight) {
			canvas.drawBitmap(lightBitmap, indicatorLineEndX - lightWith / 2,
					indicatorLineEndY - lightHight / 2, paint);
		}
		// 画圆圈
		canvas.drawBitmap(lightBitmap, indicatorLineEndX - lightWith / 2,
				indicatorLineEndY - lightHight / 2, paint);
		// 画大颗圆粒子
		paint.setColor(bottomCricleColor);
		paint.setStyle(Paint.Style.FILL);
		// Large dot, 9dp across and shifted 0.5dp left: drawn filled first, then outlined with the
		// same circle.
		canvas.drawCircle(tangencyX - dip2px(0.5f), tangencyY, dip2px(9) / 2, paint);
		paint.setColor(indicatorColor);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(tangencyX - dip2px(0.5f), tangencyY, dip2px(9) / 2, paint);
		// draw bottomCricle end
		// draw two circle start
		twoCircleX = (int) (lineAtWidth / 2 + lineAtWidth / 2 * cosToradian11)
				+ dip2px(0.5f);
		twoCircleY = (int) (lineAtWidth / 2 + lineAtWidth / 2 * sinToradian11);
		// 画中等的粒子
		paint.setColor(middleCricleColor);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(twoCircleX, twoCircleY, dip2px(7) / 2, paint);
		// Outline tinted 75% of the way from the top gradient start color to the end color.
		paint.setColor(getColor(gradualColorTopStart, gradualColorEnd, 0.75f));
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(twoCircleX, twoCircleY, dip2px(7) / 2, paint);
		// draw two circle end

		// draw three circle start
		// 画小颗的粒子
		threeCircleX = dip2px(0.25f) + lineAtWidth;
		threeCircleY = lineAtWidth / 2;
		paint.setColor(topCricleColor);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(threeCircleX, threeCircleY, dip2px(5) / 2, paint);
		paint.setColor(getColor(gradualColorTopStart, gradualColorEnd, 0.5f));
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(threeCircleX, threeCircleY, dip2px(5) / 2, paint);
		// draw three circle end

		if (onCompleteListener != null) {
			// The flag stays true afterwards, so later redraws do not notify again.
			if (!isonComplete) {
				isonComplete = true;
				onCompleteListener.drawComplete(isonComplete);
			}

		}

	}

	/**
	 * set indicator light
	 */
	public void setIndicatorLight() {
		indicatorLight = true;
		// invalidate schedules onDraw, which reads the flag.
		invalidate();
	}

	/**
	 * set indicator drak
	 */
	public void setIndicatorDrak() {
		indicatorLight = false;
		invalidate();
	}

	public interface OnCompleteListener {
		public void drawComplete(boolean complete);

	}

	public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
		this.onCompleteListener = onCompleteListener;
	}

	/**
	 * get the X and Y of the circles drawn by this LineView
	 */
	public int getFistcircleX() {
		// Each getter returns the value stored by the latest onDraw.
		return tangencyX;
	}

	public int getFistcircleY() {
		return tangencyY;
	}

	public int getTwocircleX() {
		return twoCircleX;
	}

	public int getTwocircleY() {
		return twoCircleY;
	}

	public int getThreecircleX() {
		return threeCircleX;
	}

	public int getThreecircleY() {
		return threeCircleY;
	}

	public int dip2px(float dpValue) {
		final float scale = getContext().getResources().getDisplayMetrics().density;
		// Converts dp to pixels, rounding to nearest: 9dp at density 2.625 gives 23.625 + 0.5 →
		// 24.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 从颜色A渐变到颜色B
	 */
	public int getColor(int mStartColor, int mEndColor, float fraction) {
		int redStart = Color.red(mStartColor);
		int blueStart = Color.blue(mStartColor);
		int greenStart = Color.green(mStartColor);
		int redEnd = Color.red(mEndColor);
		int blueEnd = Color.blue(mEndColor);
		int greenEnd = Color.green(mEndColor);

		int red = (int) (redStart + ((redEnd - redStart) * fraction + 0.5));
		int green = (int) (greenStart + ((greenEnd - greenStart) * fraction + 0.5));
		int blue = (int) (blueStart + ((blueEnd - blueStart) * fraction + 0.5));
		return Color.argb(255, red, green, blue);
	}
}
