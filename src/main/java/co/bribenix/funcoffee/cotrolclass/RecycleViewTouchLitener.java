/*
 * An item touch listener for a RecyclerView. It reports press, drag and release in raw screen
 * coordinates to an OnItemTouch callback, together with the position of the item under the finger.
 * Because onInterceptTouchEvent returns true, the RecyclerView sends the rest of each gesture to
 * onTouchEvent. The down branch caches the view's size, and the move branch uses it to ignore
 * points outside the view.
 */
package co.bribenix.funcoffee.cotrolclass;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

public class RecycleViewTouchLitener implements RecyclerView.OnItemTouchListener {
    private RecycleViewTouchLitener.OnItemTouch mListener;
    /**
     * Width and height cached on ACTION_DOWN; they stay 0 until the first down arrives.
     */
    private float rv_width;
    private float rv_height;
    /**
     * When false, no callbacks fire, but events are still intercepted.
     */
    public boolean touchAble = true;

    /**
     * 监听rv 是否被点击，点击的是哪个item
     */
    public RecycleViewTouchLitener(RecycleViewTouchLitener.OnItemTouch listener){
        // Listener must be non-null, because every reported event calls it directly.
        this.mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (touchAble) {
            float rawX = e.getRawX();
            float rawY = e.getRawY();
            int action = e.getAction();
            switch (action){
                case MotionEvent.ACTION_DOWN:
                    rv_width = rv.getWidth();
                    rv_height = rv.getHeight();
                    // Hit testing uses view-local getX/getY, while the callbacks receive raw
                    // screen coordinates. Down reports the layout position; move reports the
                    // adapter position.
                    int position = rv.getChildLayoutPosition(rv.findChildViewUnder(e.getX(), e.getY()));
                    mListener.actionDown(rawX,rawY);
                    mListener.atPositon(position);
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    mListener.actionUp(rawX,rawY);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
                default:break;
            }

        }
        // Returned even when touchAble is false, so the RecyclerView's children never receive
        // these gestures.
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (touchAble) {
            float rawX = e.getRawX();
            float rawY = e.getRawY();
            float x = e.getX();
            float y = e.getY();
            int action = e.getAction();
            switch (action){
                case MotionEvent.ACTION_DOWN:

                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only moves inside the cached bounds are reported: 0 < x < width and 0 <= y
                    // <= height. Example: with width 300, x of 0 or 300 is ignored and x of 150 is
                    // reported.
                    if (!(x <= 0 || x >= rv_width || y < 0 || y > rv_height)) {
                        mListener.actionMove(rawX, rawY);
                        int position = rv.getChildAdapterPosition(rv.findChildViewUnder(x, y));
                        mListener.atPositon(position);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    mListener.actionUp(rawX,rawY);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancel is reported as actionUp, so the listener ends the gesture the same
                    // way as a release.
                    mListener.actionUp(rawX,rawY);
                    break;
                default:break;
            }

        }

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
    public interface OnItemTouch{
        /**
         * 对position 值处理
         * @param position
         */
        void atPositon(int position);

        void actionDown(float rawX, float rawY);

        void actionMove(float rawX, float rawY);

        void actionUp(float rawX, float rawY);
    }
}
