// Stands in for androidx.recyclerview.selection.ItemKeyProvider (recyclerview-selection is not served).
package androidx.recyclerview.selection;

/**
 * Maps a selection key to the adapter position that shows it and back.
 */
public abstract class ItemKeyProvider<K> {
    /**
     * The app passes scope 0 (keys mapped over the whole list); the tracker asks the provider on
     * every lookup, so the scope changes nothing here.
     */
    protected ItemKeyProvider(int scope) {
    }

    /** The key at the position, or null when there is none. */
    public abstract K getKey(int position);

    /** The position showing the key, or RecyclerView.NO_POSITION (-1). */
    public abstract int getPosition(K key);
}
