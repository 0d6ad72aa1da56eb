package transcode;

import engine.Resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.glide.Options;

/**
 * A resource transcoder that returns the original resource given to it.
 *
 * @param <Z> The type of the resource.
 */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * The instance holds no state, so one shared instance serves every Z after an unchecked cast.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final UnitTranscoder<?> IDENTITY = new UnitTranscoder();

    @Nullable
    @Override
    public Resource<Z> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options) {
        // Returns the same resource object, not a copy, so ownership stays with the caller.
        return toTranscode;
    }
}
