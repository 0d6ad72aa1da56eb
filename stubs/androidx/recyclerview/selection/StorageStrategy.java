// Stands in for androidx.recyclerview.selection.StorageStrategy (recyclerview-selection is not served).
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;

/**
 * The kind of key a tracker keeps. The library uses it to save a selection across a configuration
 * change; the app never saves one, so only the key type is carried.
 */
public final class StorageStrategy<K> {
    private StorageStrategy() {
    }

    /** Long keys (the app's media ids). */
    @NonNull
    public static StorageStrategy<Long> createLongStorage() {
        // The library's strategy also carries the key type and saves a selection to a Bundle; this
        // one holds nothing.
        return new StorageStrategy<>();
    }
}
