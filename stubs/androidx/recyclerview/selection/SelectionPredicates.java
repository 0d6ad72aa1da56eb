// Stands in for androidx.recyclerview.selection.SelectionPredicates (recyclerview-selection is not served).
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;

/**
 * Ready-made rules for which items may be selected.
 */
public final class SelectionPredicates {
    private SelectionPredicates() {
    }

    /** Every item may be selected, any number at once. */
    @NonNull
    public static <K> SelectionTracker.SelectionPredicate<K> createSelectAnything() {
        return new SelectionTracker.SelectionPredicate<K>() {
            @Override
            public boolean canSetStateForKey(@NonNull K key, boolean nextState) {
                return true;
            }
        };
    }
}
