/*
 * Turns its single child, a square, by finger drags and flings, then eases the child so that the
 * current wheel item's middle lands on the pointer. dispatchTouchEvent turns each move into an
 * angle change through getAngle and getQuadrant, adds it to mTmpAngle and applies it with
 * setRotation. On release, a fast enough turn posts AutoFlingRunnable, and otherwise
 * TrimmingDagree posts. Both runnables repost themselves on the view's queue and finally report
 * the matched item through setRotatePositon. Item ranges come from setWheelitems, and a listener
 * from setOnRotateListener is called without a null check.
 */
package co.bribenix.funcoffee.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import co.bribenix.funcoffee.entitys.WheelNameEntity;

import java.util.ArrayList;
import java.util.List;

public class FlavorWheelViewGroup extends ViewGroup {

	private float mLastX;
	private float mLastY;
	private View child;
	private AutoFlingRunnable mFlingRunnable;
	/**
	 * Degrees turned since the last ACTION_DOWN, used to compute the release speed.
	 */
	private float flingDegree = 0;
	private int height;
	private TrimmingDagree trimmingDagreeRunable;
	/**
	 * Minimum release speed, in degrees per second, that starts a fling.
	 */
	private int mFlingableValue = 80;
	/**
	 * Range of the last matched item and the angle that matched it; the trimming offset is derived
	 * from these.
	 */
	private float itemStartDegree;
	private float itemEndDegree;
	private float matchedDegree;
	public interface OnRotateListener {
		public void viewRotatePositon(int position);

		public void viewIsFling(boolean onFling);
	}

	private OnRotateListener onRotateListener;

	private boolean isFling;
	private boolean isTrimming;
	private List<float[]> wheelitems = new ArrayList<float[]>();
	private long mDownTime;
	private int mRadius;
	/**
	 * Total rotation applied to the child, in degrees, never wrapped.
	 */
	private float mTmpAngle;
	private int timmingTime = 300;
	public FlavorWheelViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The parent must be a RelativeLayout; 81% of its height sets the size. For example, a
		// parent of 1000 gives height 810 and a group of 405 by 810.
		int sizeHeigth =((RelativeLayout)getParent()).getMeasuredHeight();
		height = (int) (sizeHeigth * 0.81);
		child = getChildAt(0);
		child.measure(height, height);
		setMeasuredDimension(height / 2, height);
		// Also the x coordinate of the rotation centre used by getAngle and getQuadrant.
		mRadius = height;

	}

	public boolean dispatchTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			mLastX = x;
			mLastY = y;
			flingDegree =0;
			mDownTime = System.currentTimeMillis();
			// A touch during a fling or a trim stops it at its current angle.
			if (isFling) {
				removeCallbacks(mFlingRunnable);
				isFling = false;
				onRotateListener.viewIsFling(isFling);

			}
			if(isTrimming){
				removeCallbacks(trimmingDagreeRunable);
				isTrimming =false;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// asin only gives -90..90 and cannot tell left from right, so the quadrant flips the
			// sign. On the right side, moving from angle 0 to 45 adds 45 degrees, while on the
			// left the same change subtracts 45.
			float start = getAngle(mLastX, mLastY);
			float end = getAngle(x, y);
			if (getQuadrant(x, y) == 1 || getQuadrant(x, y) == 4) {
				flingDegree += end - start;
				mTmpAngle += end - start;
			} else {
				flingDegree += start - end;
				mTmpAngle += start - end;
			}
			rotateView();
			mLastX = x;
			mLastY = y;
			// Java's % keeps the sign, so the value stays within (-360, 360) after the 2-degree
			// offset.
			setRotatePositon((mTmpAngle - 2) % 360);
			break;
		case MotionEvent.ACTION_UP:
			long upTime = System.currentTimeMillis();
			// 计算速度
			float anglePerSecond = flingDegree * 1000 / (upTime - mDownTime);
			if (Math.abs(anglePerSecond) > mFlingableValue && !isFling) {
				onRotateListener.viewIsFling(true);
				post(mFlingRunnable = new AutoFlingRunnable(anglePerSecond));
				// Consumes the release so the child never sees it when a fling starts.
				return true;
			 }else {
				beginTermmingRunable();

			}
			break;
		}
		return super.dispatchTouchEvent(event);

	}
	/**
	 * Offset that brings the item's midpoint to the matched angle. With start -30, end -60 and
	 * matched -50, the midpoint is -45, so the offset is +5; items narrower than 4 degrees get 3.1
	 * more.
	 */
	private void beginTermmingRunable(){
		float offset=0;
		if(Math.abs(itemEndDegree - itemStartDegree)<4){
			offset =(itemEndDegree+itemStartDegree)/2 - matchedDegree+3.1f;
		 }else {
			 offset =(itemEndDegree+itemStartDegree)/2 - matchedDegree;
		}
		post(trimmingDagreeRunable = new TrimmingDagree(offset));
	}
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = height;
		// The child is laid out as a height-by-height square, twice as wide as the group itself.
		child.layout(0, 0, width, height);
		// Re-applies the accumulated rotation after every layout pass.
		child.setRotation(mTmpAngle);

	}

	/**
	 * 获取当前坐标滑动的角度
	 */
	private float getAngle(float xTouch, float yTouch) {
		// Measured from the point (mRadius, mRadius / 2); the result is the angle above or below
		// that point's horizontal.
		double x = xTouch - (mRadius);
		double y = yTouch - (mRadius / 2d);
		double segmentLength = Math.hypot(x, y);
		double radian = Math.asin(y / segmentLength);
		return (float) (radian * 180.0 / Math.PI);
	}

	/**
	 * 根据当前坐标所在象限判断
	 */
	private int getQuadrant(float x, float y) {
		int tmpX = (int) (x - mRadius);
		int tmpY = (int) (y - (mRadius / 2));

		if (tmpX >= 0) {
			// With y downward, quadrant 1 is upper right and quadrant 4 is lower right.
			return tmpY >= 0 ? 4 : 1;
		} else {
			return tmpY >= 0 ? 3 : 2;
		}

	}

	private void rotateView() {

		child.setRotation(mTmpAngle);

	}

	/**
	 * 自动滚动
	 */
	private class AutoFlingRunnable implements Runnable {

		private float angelPerSecond;

		public AutoFlingRunnable(float velocity) {
			this.angelPerSecond = velocity;
		}

		@Override
		public void run() {
			// The fling ends below 8 degrees per second, then reports the position and trims.
			if ((int) Math.abs(angelPerSecond) < 8) {
				isFling = false;
				onRotateListener.viewIsFling(isFling);
				setRotatePositon((mTmpAngle - 2) % 360);
				beginTermmingRunable();
				return;
			}
			isFling = true;
			// Each 10 ms frame turns by speed / 25, then the speed decays by 1.0566. Starting at
			// 200, this gives 8, then about 7.6, and so on, totalling roughly 143 degrees.
			mTmpAngle += (angelPerSecond / 25);
			angelPerSecond /= 1.0566f;
			postDelayed(this, 10);
			rotateView();
		}
	}

	private void setRotatePositon(float TmpAngle) {
		// Angles within 0.2 degrees of the last match are ignored.
		if(Math.abs(TmpAngle - matchedDegree)>0.2){
		// Shifts positive angles into (-360, 0], because item ranges are negative with start above
		// end: -45 matches [-30, -60] since -60 <= -45 < -30.
		if (TmpAngle > 0) {
			TmpAngle -= 360;
		}
		for (int i = 0; i < wheelitems.size(); i++) {
			float start = wheelitems.get(i)[0];
			float end = wheelitems.get(i)[1];

			if (TmpAngle >= end && TmpAngle < start) {
				onRotateListener.viewRotatePositon(i);
				itemStartDegree = start;
				itemEndDegree = end;
				matchedDegree = TmpAngle;
				break;
			}
		}
	  }
	}

	/**
	 * 回归微调
	 */
	private class TrimmingDagree implements Runnable {

		private float TrimminDgree;
		private float total;
		public TrimmingDagree(float degree) {
			this.TrimminDgree = degree;
		}

		@Override
		public void run() {
			// Moves by 1/15 of the offset every 9 ms until the accumulated total reaches the
			// offset within 0.02, which takes about 15 steps.
			if(Math.abs(total - TrimminDgree)<0.02f){
				isTrimming = false;
				setRotatePositon((mTmpAngle - 2) % 360);
				return;
			}
			isTrimming = true;
			mTmpAngle += TrimminDgree/15;
			total +=TrimminDgree/15;
			postDelayed(this, 9);
			rotateView();
		}
	}

	public void setOnRotateListener(OnRotateListener onRotateListener) {
		this.onRotateListener = onRotateListener;
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Claiming every event keeps the whole gesture flowing to this group.
		return true;
	}

	/**
	 * get the wheelview Item Stardgrees and Enddgrees
	 */
	public void setWheelitems(List<WheelNameEntity> wheeldata) {

		// A null list is ignored; entries are appended, so earlier ranges stay.
		if (wheeldata != null) {
			for (WheelNameEntity entity : wheeldata) {
				float[] item = { entity.getStardegree(), entity.getEnddegree() };
				wheelitems.add(item);
			}
		}
	}

}
