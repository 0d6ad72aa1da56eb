package app.glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.security.MessageDigest;

/**
 * A mapping of {@link CacheOption CacheOptions} to values that also contributes to a
 * cache key digest.
 */
public final class Options implements CacheKey {
    public final ArrayMap<CacheOption<?>, Object> entries = new maps.HashCachingArrayMap<>();

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < entries.size(); i++) {
            CacheOption key = entries.keyAt(i);
            Object value = entries.valueAt(i);
            // An option's key bytes are encoded on first use and cached on the option.
            key.keyUpdater.update(key.keyBytes != null ? key.keyBytes : (key.keyBytes = key.key.getBytes(CacheKey.CHARSET)), value, messageDigest);
        }
    }

    /**
     * Returns the value for the given {@link CacheOption} if it's set, or its default value
     * otherwise.
     */
    @Nullable
    public <T> T getOptionValue(@NonNull CacheOption<T> option) {
        // containsKey tells a stored null from an absent key, so an explicit null is returned
        // instead of the default.
        return entries.containsKey(option) ? (T) entries.get(option) : option.defaultValue;
    }

    public void mergeFrom(@NonNull Options options) {
        // On a shared key the value from the given options replaces the current one.
        entries.putAll(options.entries);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            // Options holding equal entries count as the same cache key.
            return entries.equals(other.entries);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return "Options{"
                + "values=" + entries
                + '}';
    }
}
