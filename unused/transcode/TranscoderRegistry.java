package transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains a list of {@link ResourceTranscoder}s that are used to convert resources from the
 * intermediate decoded type to the type users will ultimately want. For example, if the user has asked for a
 * {@link android.graphics.Bitmap} and the decoded resource is a {@code Resource<Bitmap>}, no trans-coding is
 * required. However if we decode a {@code Resource<Drawable>} and the user has asked for {@link
 * android.graphics.Bitmap}, trans-coding is required.
 */
public class TranscoderRegistry {

    /**
     * Pairs a transcoder with the class it accepts and the class it produces.
     */
    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> resourceClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(
                @NonNull Class<Z> sourceClass, @NonNull Class<R> resourceClass, @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }

        /**
         * Matches when the data is the source class or a subclass of it, and the produced class is
         * the requested class or a subclass. For example, a Bitmap to byte[] entry matches
         * dataClass Bitmap with requestedClass Object.
         */
        public boolean matches(
                @NonNull Class<?> dataClass, @NonNull Class<?> requestedClass) {
            return sourceClass.isAssignableFrom(dataClass) && requestedClass.isAssignableFrom(resourceClass);
        }
    }

    /**
     * The set of transcoders that have been registered for all source and result type pairs.
     */
    public final List<TranscoderEntry<?, ?>> entries = new ArrayList<>();

    /**
     * Returns a list of result classes that the given data class can be decoded into.
     *
     * @param dataClass       the class that data will be fetched as.
     * @param requestedClass the result class that will be returned (can be Object.class to return
     *                       any possible subclasses).
     * @param <Z>            the data class that data will be fetched as.
     * @param <R>            the result class that will be returned
     * @return a list of matching classes that can be converted to.
     */
    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
            @NonNull Class<Z> dataClass, @NonNull Class<R> requestedClass) {
        // This list stays empty when nothing matches. One copy of requestedClass is added per
        // matching entry, so two matching entries give a two-element list.
        List<Class<R>> result = new ArrayList<>();

        // Short circuit when no transcoding is needed.
        if (requestedClass.isAssignableFrom(dataClass)) {
            result.add(requestedClass);
            return result;
        }

        for (TranscoderEntry<?, ?> entry : entries) {
            if (entry.matches(dataClass, requestedClass)) {
                result.add(requestedClass);
            }
        }

        return result;
    }

}
