package app.glide;

import engine.Resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * An interface for decoding a data object into a resource of a given type.
 */
public interface ResourceDecoder<T, Z> {

    /**
     * Returns whether this decoder is able to decode resources from the given source.
     *
     * @param source  The source data.
     * @param options The options to apply to this operation.
     * @throws IOException if an error occurs while reading from the source.
     */
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    /**
     * Returns a decoded resource or {@code null} if no resource could be decoded.
     *
     * @param source The source of the data from which to decode.
     * @throws IOException if an error occurs while reading from the source.
     */
    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options)
            throws IOException;
}
