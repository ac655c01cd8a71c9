/*
 * Scroll view that, while enabled through setCanScroll, reads horizontal swipes from raw screen
 * coordinates. A fast enough swipe asks its ScrollListener for the next or previous page. A drag
 * past the first or last item reports a clamped bounce-back offset instead. Every event is still
 * handed to ScrollView, so vertical scrolling keeps working. The listener must be set before
 * touches arrive while enabled, because it is called without a null check.
 */
package co.bribenix.funcoffee.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import co.bribenix.funcoffee.utils.ScreenUtils;

public class CoffeeCotrolAnimScrollView extends ScrollView {
    private float mDownX;

    private float mDownY;

    private long downTime;

    private float Velocity;

    private boolean isCanScroll = false;

    /**
     * Minimum gap in ms between accepted presses.
     */
    private float timerespond = 200;
    private int currentItem;
    private int lastItem;
    private float flingLangh;
    private float flingVelocity;
    private boolean isBackBall;
    private float backBallWith;

    private ScrollListener scrollListener;

    public CoffeeCotrolAnimScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Thresholds are scaled from platform touch settings so they track screen density.
        // flingLangh is the minimum horizontal travel and six times it is the allowed vertical
        // drift. 13 times the minimum fling velocity is the required swipe speed.
        ViewConfiguration configuration = ViewConfiguration.get(context);
        flingLangh = configuration.getScaledFadingEdgeLength();//两点滑动超过间距
        flingVelocity = configuration.getScaledMinimumFlingVelocity() * 13;//余速判断
        backBallWith = ScreenUtils.dpTopx(context, 20);//反弹宽度
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (isCanScroll) {
            float x = event.getRawX();
            float y = event.getRawY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    long time = System.currentTimeMillis();
                    // A second down within 200 ms returns true without recording anything, so the
                    // stored down point and time still belong to the earlier press.
                    if (time - downTime <= timerespond) {
                        return true;
                    }
                    downTime = time;
                    mDownX = x;
                    mDownY = y;
                    break;
                case MotionEvent.ACTION_UP:
                    if (!isBackBall) { //如果反弹球已经显示 除非这里复位 不然不能翻页
                        // Velocity is horizontal pixels per second: a 300 px swipe over 150 ms
                        // gives 300 * 1000 / 150 = 2000.
                        Velocity = Math.abs(mDownX - x) * 1000 / (System.currentTimeMillis() - downTime);
                        if (Math.abs(mDownY - y) <= flingLangh * 6) {
                            if (Math.abs(mDownX - x) >= flingLangh) {
                                if (Velocity >= flingVelocity) {
                                    // A leftward swipe asks for the next item and a rightward one
                                    // for the previous. At the edges the MOVE branch will normally
                                    // have set isBackBall already, so such a swipe ends in the
                                    // bounce-back call instead of a page change.
                                    if (mDownX > x) {
                                        scrollListener.chanpager(currentItem + 1);
                                    } else {
                                        scrollListener.chanpager(currentItem - 1);
                                    }
                                }
                            }
                        }
                    } else {
                        // Width 0 with isBack true tells the listener to return the offset to
                        // rest.
                        scrollListener.cotrolBackBall(0, true);
                    }

                    // Cleared on every release so the next gesture starts without a bounce-back.
                    isBackBall = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float scrollwiht = Math.abs(mDownX - x);
                    // The offset is clamped to backBallWith. With a 20 dp limit of 40 px, a 50 px
                    // rightward drag at item 0 reports 40. At the last item the value is negative,
                    // so the same leftward drag reports -40.
                    if (currentItem == 0 && mDownX - x < 0) {
                        scrollListener.cotrolBackBall(scrollwiht>backBallWith?backBallWith:scrollwiht, false);
                        isBackBall = true;
                    } else if (currentItem == lastItem && mDownX - x > 0) {
                        scrollListener.cotrolBackBall(-scrollwiht<-backBallWith?-backBallWith:-scrollwiht, false);
                        isBackBall = true;
                    }
                    break;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Total is an item count, so lastItem is Total - 1. With Total 1, item 0 is both first and
     * last: a rightward drag hits the first-item check and a leftward one the last-item check.
     */
    public void setCanScroll(boolean canScroll, int currentItem, int Total) {
        isCanScroll = canScroll;
        this.currentItem = currentItem;
        this.lastItem = Total - 1;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }


    /**
     * chanpager gets the target item index. cotrolBackBall gets a signed offset that is positive
     * at the first item and negative at the last.
     */
    public interface ScrollListener {
        public void chanpager(int item);

        public void cotrolBackBall(float width, boolean isBack);//统一返回
    }
}
