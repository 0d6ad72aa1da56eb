/*
 * A Transformation that hands back the given resource unchanged, ignoring context and target size,
 * and adds nothing to the disk cache key; IDENTITY is one shared instance usable for any type.
 */
package transform;

import engine.Resource;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import load.Transformation;

public final class IdentityTransform<T> implements Transformation<T> {
    public static final Transformation<?> IDENTITY = new IdentityTransform<>();

    @Override
    @NonNull
    public Resource<T> transform(
            @NonNull Context context,
            @NonNull Resource<T> resource,
            int outWidth,
            int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing
    }
}
