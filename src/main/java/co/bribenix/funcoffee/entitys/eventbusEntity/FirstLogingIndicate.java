/*
 * Carries one Bitmap that is fixed at construction, since there is no setter, and exposes it
 * through a getter.
 */
package co.bribenix.funcoffee.entitys.eventbusEntity;

import android.graphics.Bitmap;

public class FirstLogingIndicate {
    public Bitmap getBitmap() {
        return bitmap;
    }

    public FirstLogingIndicate(Bitmap bitmap) {

        this.bitmap = bitmap;
    }

    private Bitmap bitmap;
}
