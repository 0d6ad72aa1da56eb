package transcode;

import engine.Resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.glide.Options;

/**
 * An interface for converting one type of resource to another.
 *
 * @param <Z> The type of resource that will be decoded and will need to be converted.
 * @param <R> The type of resource that will be produced for display.
 */
public interface ResourceTranscoder<Z, R> {
  /**
   * Converts the given resource as necessary and returns a (potentially new) resource containing
   * the desired result of type R.
   *
   * @param toTranscode The resource to be converted.
   * @param options The set of options to apply.
   * @return A resource containing the desired result, the given resource if no conversion was
   * necessary, or null if it can't be converted.
   */

  @Nullable
  Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
