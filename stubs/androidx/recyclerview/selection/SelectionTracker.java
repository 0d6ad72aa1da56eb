// Stands in for androidx.recyclerview.selection.SelectionTracker (recyclerview-selection is not served):
// a small tracker that really keeps a selection, driven by long presses and taps on the list.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the selected keys of one RecyclerView. A long press on an item selects it (and so starts a
 * selection); while anything is selected, a tap on an item adds it or takes it out again, and that
 * tap does not reach the item's own click listener. Every change redraws the rows concerned and
 * then tells the observers.
 */
public class SelectionTracker<K> {
    private final Selection<K> selection = new Selection<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final ItemDetailsLookup<K> detailsLookup;
    private final SelectionPredicate<K> predicate;

    SelectionTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider, ItemDetailsLookup<K> detailsLookup,
            SelectionPredicate<K> predicate) {
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
        this.detailsLookup = detailsLookup;
        this.predicate = predicate;
    }

    public void addObserver(@NonNull SelectionObserver<K> observer) {
        observers.add(observer);
    }

    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    /** The live selection; it changes as the tracker does. */
    @NonNull
    public Selection<K> getSelection() {
        return selection;
    }

    public boolean isSelected(@Nullable K key) {
        return key != null && selection.contains(key);
    }

    /** Selects the key; false when it was selected already or may not be. */
    public boolean select(@NonNull K key) {
        if (!setState(key, true)) return false;
        notifySelectionChanged();
        return true;
    }

    public boolean deselect(@NonNull K key) {
        if (!setState(key, false)) return false;
        notifySelectionChanged();
        return true;
    }

    /** Selects or deselects each of the keys; the observers hear of it once. */
    public boolean setItemsSelected(@NonNull Iterable<K> keys, boolean selected) {
        boolean changed = false;
        for (K key : keys) {
            changed |= setState(key, selected);
        }
        if (changed) notifySelectionChanged();
        return changed;
    }

    /** Deselects everything; false when nothing was selected. */
    public boolean clearSelection() {
        if (selection.isEmpty()) return false;
        List<K> keys = new ArrayList<>(selection.keys);
        selection.keys.clear();
        for (K key : keys) itemChanged(key);
        notifySelectionChanged();
        return true;
    }

    private boolean setState(K key, boolean selected) {
        if (selection.contains(key) == selected || !predicate.canSetStateForKey(key, selected)) return false;
        if (selected) selection.keys.add(key);
        else selection.keys.remove(key);
        itemChanged(key);
        return true;
    }

    /** Rebinds the row that shows the key, so that it draws its new state. */
    private void itemChanged(K key) {
        final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        final int position = keyProvider.getPosition(key);
        if (adapter == null || position == RecyclerView.NO_POSITION) return;
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(() -> adapter.notifyItemChanged(position));
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    private void notifySelectionChanged() {
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onSelectionChanged();
        }
    }

    /** The key of the item under the event, or null. */
    @Nullable
    private K keyAt(MotionEvent e) {
        ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
        return details == null ? null : details.getSelectionKey();
    }

    /** Long press and tap on the list's items, seen before the items' own listeners. */
    private final class TouchHandler extends GestureDetector.SimpleOnGestureListener
            implements RecyclerView.OnItemTouchListener {
        private final GestureDetector detector = new GestureDetector(recyclerView.getContext(), this);
        // Set once this gesture has changed the selection: the rest of it is kept from the items.
        private boolean consumed;

        @Override
        public void onLongPress(@NonNull MotionEvent e) {
            K key = keyAt(e);
            if (key != null) {
                select(key);
                consumed = true;
            }
        }

        @Override
        public boolean onSingleTapUp(@NonNull MotionEvent e) {
            if (!hasSelection()) return false;
            K key = keyAt(e);
            if (key == null) return false;
            if (isSelected(key)) deselect(key);
            else select(key);
            consumed = true;
            return true;
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) consumed = false;
            detector.onTouchEvent(e);
            return consumed;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            detector.onTouchEvent(e);
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /** Told after every change of the selection. */
    public abstract static class SelectionObserver<K> {
        /**
         * The library's observer also has onItemStateChanged, onSelectionRefresh and
         * onSelectionRestored; this stub has none of them, so such overrides are never called.
         */
        public void onSelectionChanged() {
        }
    }

    /** Which keys may change state. */
    public abstract static class SelectionPredicate<K> {
        /**
         * The library's predicate also has canSetStateAtPosition and canSelectMultiple; this stub
         * asks only about the key, so a selection may always hold several items.
         */
        public abstract boolean canSetStateForKey(@NonNull K key, boolean nextState);
    }

    /** Builds a tracker for one RecyclerView and hooks it to the list's touches. */
    public static final class Builder<K> {
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private SelectionPredicate<K> predicate = SelectionPredicates.createSelectAnything();

        /**
         * The id names the selection when the library saves it, and the storage strategy says how;
         * the app saves none, so neither is kept.
         */
        public Builder(@NonNull String selectionId, @NonNull RecyclerView recyclerView,
                @NonNull ItemKeyProvider<K> keyProvider, @NonNull ItemDetailsLookup<K> detailsLookup,
                @NonNull StorageStrategy<K> storage) {
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
        }

        @NonNull
        public Builder<K> withSelectionPredicate(@NonNull SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        @NonNull
        public SelectionTracker<K> build() {
            SelectionTracker<K> tracker = new SelectionTracker<>(recyclerView, keyProvider, detailsLookup, predicate);
            recyclerView.addOnItemTouchListener(tracker.new TouchHandler());
            return tracker;
        }
    }
}
