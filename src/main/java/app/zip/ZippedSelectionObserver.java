/*
 * Keeps the main view model's selection flags in line with the selection tracker, then refreshes
 * the activity's bindings after every change. A non-empty selection turns on selection mode,
 * closes an open search and sets the all-selected, single-selection and favourite flags. An empty
 * selection only turns selection mode off.
 */
package app.zip;

import androidx.recyclerview.selection.SelectionTracker;

import com.file.explorer.file.manager.androidapp.ui.fragments.zipFragment.ZippedFragment;

public final class ZippedSelectionObserver extends SelectionTracker.SelectionObserver<Long> {
    public final ZippedFragment fragment;

    public ZippedSelectionObserver(ZippedFragment zippedFragment) {
        this.fragment = zippedFragment;
    }

    @Override // androidx.recyclerview.selection.SelectionTracker.SelectionObserver
    public void onSelectionChanged() {
        super.onSelectionChanged();
        int size = this.fragment.getTracker().getSelection().size();
        if (size > 0) {
            // All selected means the selection size equals the number of listed files (ad rows
            // left out).
            this.fragment.getMainViewModel().allSelected = size == this.fragment.getAdapter().getMediaIds().size();
            if (this.fragment.getMainViewModel().searchActive) {
                this.fragment.getMainViewModel().searchActive = false;
                // A selection closes an open search.
                this.fragment.getMainActivity().closeSearch();
            }
            if (!this.fragment.getMainViewModel().selectionMode) {
                this.fragment.getMainViewModel().selectionMode = true;
            }
            // The favourite flag is read only from a lone selected item; with several selected it
            // keeps its last value.
            if (size == 1) {
                this.fragment.getMainViewModel().selectedFavorite = this.fragment.getSelectedMedia().get(0).getFavorite();
            }
            this.fragment.getMainViewModel().singleSelection = size == 1;
        } else if (this.fragment.getMainViewModel().selectionMode) {
            this.fragment.getMainViewModel().selectionMode = false;
        }
        // Bindings are refreshed on every change, even when no flag moved.
        this.fragment.getMainActivity().updateBindings();
    }
}
