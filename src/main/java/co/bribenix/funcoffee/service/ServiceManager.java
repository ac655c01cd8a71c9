package co.bribenix.funcoffee.service;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Checks the running services of the system.
 */
public class ServiceManager {

    /**
     * className is the service's full class name, e.g. DataService.class.getName().
     */
    public static boolean isServiceWork(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
