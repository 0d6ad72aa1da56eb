package app.glide;

import engine.Resource;

import androidx.annotation.NonNull;

/**
 * An encoder for a {@link Resource}.
 */
public interface ResourceEncoder<T> extends DataEncoder<Resource<T>> {

    /**
     * Returns the {@link com.bumptech.glide.load.EncodeStrategy} that should be used with the given
     * options.
     *
     * @param options The set of options to apply to get the encode strategy.
     */
    @NonNull
    com.bumptech.glide.load.EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
