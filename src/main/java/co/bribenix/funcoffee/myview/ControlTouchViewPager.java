/*
 * Works as a ViewPager that can be kept from receiving touches and that reports the finger's drag
 * to a ViewPagerChangeListener. On the first page when dragged right, or on the last page when
 * dragged left, it reports an edge pull capped at 20 dp and consumes the event instead of paging.
 * Elsewhere it reports progress as the drag beyond the paging touch slop divided by the screen
 * width. On release it resets the edge pull and calls clearLastProgress at progress 0.6 or more,
 * or recover below that. addChangeListener and setAdapter must both run before touches arrive,
 * since most callbacks skip the null check and lastItem comes from the adapter.
 */
package co.bribenix.funcoffee.myview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import co.bribenix.funcoffee.applacition.CoffeeApplacition;
import co.bribenix.funcoffee.cotrolclass.ViewPagerChangeListener;
import co.bribenix.funcoffee.utils.ScreenUtils;

/**
 * Description :  可控制是否允许滑动的ViewPager
 */

public class ControlTouchViewPager extends ViewPager {
    public ControlTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScreenWith = ScreenUtils.getScreenWidth(CoffeeApplacition.mContext);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Paging touch slop in pixels; drags shorter than this report no progress.
        pixelSscrolling = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        backBallWith = ScreenUtils.dpTopx(context,20);
    }

    /**
     * 滑动是否有效
     */
    private boolean isCanScroll = true;

    private boolean isBackBall;

    /**
     * 返回动画的最大距离
     */
    private float backBallWith;

    private float mDownX;

    private ViewPagerChangeListener onFingerMoveListener;

    private float progress;

    private int currentItem;

    private final float mCloseEnough = 0.6f;

    /**
     * 上次按下的时间，防止重复触发按下事件
     */
    private long downTime;

    /**
     * 防重复击最小间隔
     */
    private float timerespond = 200;

    private float pixelSscrolling;

    private float ScreenWith;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isCanScroll) {
            // Returning false here means neither the pager nor its pages receive the event while
            // scrolling is disabled.
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isCanScroll) {
            return true;
        }
        float mx = event.getRawX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long currentTime = System.currentTimeMillis();
                // A down within 200 ms of the last accepted down is consumed and ignored; downTime
                // is not updated, so the window counts from the accepted down.
                if (currentTime - downTime <= timerespond) {
                    return true;
                }
                downTime = currentTime;
                currentItem = getCurrentItem();
                mDownX = mx;
                // Each gesture starts from no progress, so an earlier swipe does not decide this
                // release.
                progress = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float scrollwiht = Math.abs(mDownX - mx);
                // mDownX - mx below 0 means the finger moved right; a 50 px drag is reported as
                // 50, and anything beyond backBallWith is capped at it.
                if (currentItem == 0 && mDownX - mx < 0) {
                    onFingerMoveListener.backBall(scrollwiht > backBallWith ? backBallWith : scrollwiht, false);
                    isBackBall = true;
                    return true;
                } else if (currentItem == lastItem && mDownX - mx > 0) {
                    onFingerMoveListener.backBall(-scrollwiht < -backBallWith ? -backBallWith : -scrollwiht, false);
                    isBackBall = true;
                    return true;
                }
                if (scrollwiht >= pixelSscrolling && !isBackBall) {
                    // For example, with a 20 px slop on a 1080 px screen, a 668 px drag gives (668
                    // - 20) / 1080 = 0.6, which reaches the release threshold.
                    progress = (scrollwiht - pixelSscrolling) / ScreenWith;
                    if (onFingerMoveListener != null) {
                        onFingerMoveListener.moveProgress(progress);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Sent on every release, so any edge pull always returns to 0.
                onFingerMoveListener.backBall(0, true);
                if (isBackBall) {
                    isBackBall = false;
                    return true;
                }
                if (progress >= mCloseEnough) {
                    onFingerMoveListener.clearLastProgress();
                    break;
                }
                if (progress < mCloseEnough) {
                    onFingerMoveListener.recover();
                    break;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isBackBall) {
                    onFingerMoveListener.backBall(0, true);
                    isBackBall = false;
                }
                break;
        }
        // Short-circuits so that the pager does not page while an edge pull is active.
        return isBackBall || super.onTouchEvent(event);
    }

    private int lastItem;

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Read only here, so the last-page check uses the page count at the time the adapter is
        // set.
        lastItem = adapter.getCount() - 1;
    }

    public void addChangeListener(ViewPagerChangeListener listener) {
        onFingerMoveListener = listener;
        // The same object receives the finger callbacks and the pager's page-change callbacks.
        super.addOnPageChangeListener(listener);
    }

    public void setCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }
}
