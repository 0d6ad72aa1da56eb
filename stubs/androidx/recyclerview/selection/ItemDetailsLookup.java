// Stands in for androidx.recyclerview.selection.ItemDetailsLookup (recyclerview-selection is not served).
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the item under a touch, so that the tracker knows which key a long press or a tap is on.
 */
public abstract class ItemDetailsLookup<K> {
    /** The item under the event, or null when the touch is not on a selectable item. */
    @Nullable
    public abstract ItemDetails<K> getItemDetails(@NonNull MotionEvent e);

    /** One item: its adapter position and its selection key. */
    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        @Nullable
        public abstract K getSelectionKey();
    }
}
