/*
 * Tracks whether the app has gone to the background by counting activities that have started but
 * not yet stopped. When a stop brings the count to zero, the flag is set. The next start clears
 * the flag and logs the switch back to the foreground before counting itself. Registered once per
 * process by the application class, so one instance sees every activity.
 */
package co.bribenix.funcoffee.applacition;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import co.bribenix.funcoffee.service.DataService;
import co.bribenix.funcoffee.service.ServiceManager;
import co.bribenix.funcoffee.utils.L;

/**
 * 功能描述： 前后台变换
 */

public class BackgroundManguager implements Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities between onActivityStarted and onActivityStopped. Moving from activity A
     * to B starts B (2) before stopping A (1), so it only reaches zero when nothing is visible.
     */
    public int count = 0;
    public boolean isInBackground = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (isInBackground){
            L.e(">>>>>>>>>>>>>>>>>>>切到前台  lifecycle");
            isInBackground = false;
            boolean isWork = ServiceManager.isServiceWork(CoffeeApplacition.mContext, DataService.class.getName());
            if (!isWork){

            }
        }
        // Counted after the flag check, so the first start after going to the background finds the
        // flag still set. Example: the count moves 0 to 1.
        count ++;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        count --;
        // Example: A started (1), B started (2), A stopped (1), B stopped (0), which marks the app
        // as in the background.
        if (count == 0){
            isInBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
