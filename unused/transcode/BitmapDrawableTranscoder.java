/*
 * Wraps a bitmap resource as a BitmapDrawable resource by delegating to BitmapUtils.obtainDrawable
 * with the Resources given at construction; the options are ignored.
 */
package transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import engine.Resource;

import app.glide.Options;

import bitmap.BitmapUtils;

public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public  BitmapDrawableTranscoder(@NonNull Resources resources) {
        this.resources = resources;
    }

    @Nullable
    @Override
    public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> toTranscode,
                                              @NonNull Options options) {
        // The result is passed through unchanged from obtainDrawable, so that call decides this
        // method's null and failure behaviour.
        return BitmapUtils.obtainDrawable(resources, toTranscode);
    }
}
