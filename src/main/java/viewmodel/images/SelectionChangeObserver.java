/*
 * Keeps the main view model's selection flags in step with an ImagesFragment's selection tracker.
 * When at least one item is selected, it sets allSelected, closes an active search, turns on
 * selection mode, and records the single-selection and favorite state. When nothing is selected,
 * it leaves selection mode. Every change ends by refreshing the main activity's bindings.
 */
package viewmodel.images;

import androidx.recyclerview.selection.SelectionTracker;

import com.file.explorer.file.manager.androidapp.ui.fragments.imagesFragment.ImagesFragment;

public final class SelectionChangeObserver extends SelectionTracker.SelectionObserver<Long> {
    public final ImagesFragment fragment;

    public SelectionChangeObserver(ImagesFragment imagesFragment) {
        this.fragment = imagesFragment;
    }

    @Override // androidx.recyclerview.selection.SelectionTracker.SelectionObserver
    public void onSelectionChanged() {
        super.onSelectionChanged();
        ImagesFragment imagesFragment = this.fragment;
        int size = imagesFragment.getSelectionTracker().getSelection().size();
        if (size > 0) {
            // allSelected compares the selected count with the number of listed files (ad rows left out). For
            // example, 5 selected of 5 gives true, and 4 of 5 gives false.
            this.fragment.getMainViewModel().allSelected = size == this.fragment.getImagesAdapter().getMediaIds().size();
            if (this.fragment.getMainViewModel().searchActive) {
                this.fragment.getMainViewModel().searchActive = false;
                this.fragment.getMainActivity().closeSearch();
            }
            if (!this.fragment.getMainViewModel().selectionMode) {
                this.fragment.getMainViewModel().selectionMode = true;
            }
            // selectedFavorite is set only for a single selection; with 2 or more items selected
            // it keeps the value from the last single one.
            if (size == 1) {
                this.fragment.getMainViewModel().selectedFavorite = this.fragment.getSelectedMedia().get(0).getFavorite();
            }
            this.fragment.getMainViewModel().singleSelection = size == 1;
        } else if (this.fragment.getMainViewModel().selectionMode) {
            this.fragment.getMainViewModel().selectionMode = false;
        }
        this.fragment.getMainActivity().updateBindings();
    }
}
