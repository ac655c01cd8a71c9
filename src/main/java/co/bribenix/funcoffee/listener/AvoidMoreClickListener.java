/*
 * Click listener that drops any click arriving within 200 ms of the last accepted one and forwards
 * the rest to mOnClick.
 */
package co.bribenix.funcoffee.listener;

import android.view.View;

public abstract class AvoidMoreClickListener implements View.OnClickListener {
    private long downTime;
    private float timerespond = 200;

    @Override
    public void onClick(View v) {
        long time = System.currentTimeMillis();
        // downTime starts at 0, so the first click always passes.
        if (time - downTime > timerespond) {
            downTime = time;
            mOnClick(v);
        }
    }
    public  abstract  void  mOnClick(View v);

}
