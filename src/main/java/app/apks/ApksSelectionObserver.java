/*
 * Keeps the main view model's selection flags in step with the fragment's selection tracker on
 * every selection change, then asks the main activity to refresh its bindings. A non-empty
 * selection turns on selection mode, closes any active search and records whether all items or
 * just one are selected. An empty selection turns selection mode off.
 */
package app.apks;

import androidx.recyclerview.selection.SelectionTracker;

import com.file.explorer.file.manager.androidapp.ui.fragments.apksFragment.ApksFragment;

public final class ApksSelectionObserver extends SelectionTracker.SelectionObserver<Long> {
    public final ApksFragment fragment;

    public ApksSelectionObserver(ApksFragment apksFragment) {
        super();
        this.fragment = apksFragment;
    }

    @Override
    public void onSelectionChanged() {
        super.onSelectionChanged();
        ApksFragment apksFragment = this.fragment;
        int size = apksFragment.getSelectionTracker().getSelection().size();
        boolean isSingle = false;
        if (size > 0) {
            // allSelected compares the selection size with the adapter's media id count, so 5
            // selected out of 5 ids gives true and 4 of 5 gives false.
            this.fragment.getMainViewModel().allSelected = size == this.fragment.getAdapter().getMediaIds().size();
            // A selection closes an open search.

            if (this.fragment.getMainViewModel().searchActive) {
                this.fragment.getMainViewModel().searchActive = false;
                this.fragment.getMainActivity().closeSearch();
            }
            if (!this.fragment.getMainViewModel().selectionMode) {
                this.fragment.getMainViewModel().selectionMode = true;
            }
            if (size == 1) {
                this.fragment.getMainViewModel().selectedFavorite = this.fragment.getSelectedMedia().get(0).getFavorite();
            }
            this.fragment.getMainViewModel().singleSelection = size == 1 ? true : isSingle;
        } else if (this.fragment.getMainViewModel().selectionMode) {
            this.fragment.getMainViewModel().selectionMode = false;
        }
        this.fragment.getMainActivity().updateBindings();
    }
}
