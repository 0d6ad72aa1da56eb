package app.glide;

import engine.Resource;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * An interface for applying some transformation to a {@link Resource}.
 */
public interface Transformation<T> extends CacheKey {
    /**
     * Returns a non-null {@link Resource} containing the resulting transformed resource.
     *
     * @param resource  The resource being transformed.
     * @param context   A {@link Context}.
     * @param outWidth  The desired output width of the resource after transformation.
     * @param outHeight The desired output height of the resource after transformation.
     */
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth,
                          int outHeight);
}
