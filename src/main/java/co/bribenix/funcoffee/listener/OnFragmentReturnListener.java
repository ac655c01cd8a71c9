/*
 * Callback that receives an int item position and a Bitmap together.
 */
package co.bribenix.funcoffee.listener;

import android.graphics.Bitmap;

public interface OnFragmentReturnListener {
    public void fragmentReturnNum(int currentItem, Bitmap bitmap);
}
