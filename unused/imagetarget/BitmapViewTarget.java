/*
 * ImageView target that casts each delivered resource to Bitmap and sets it on the view. A
 * non-Bitmap resource throws ClassCastException.
 */
package imagetarget;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapViewTarget extends ImageViewTarget {
    @Override
    public void setResource(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        ((ImageView) view).setImageBitmap(bitmap);
    }

    public BitmapViewTarget(ImageView view) {
        super(view);
    }
}
