/*
 * Keeps the main view model's selection flags in step with the documents selection tracker and
 * refreshes the activity's bindings after each change. A non-empty selection turns on selection
 * mode and closes an open search; an empty one turns selection mode off.
 */
package app.documents;

import androidx.recyclerview.selection.SelectionTracker;

import com.file.explorer.file.manager.androidapp.ui.fragments.documentsFragment.DocumentsFragment;

public final class SelectionChangeObserver extends SelectionTracker.SelectionObserver<Long> {
    public final DocumentsFragment fragment;

    public SelectionChangeObserver(DocumentsFragment documentsFragment) {
        super();
        this.fragment = documentsFragment;
    }

    @Override // androidx.recyclerview.selection.SelectionTracker.SelectionObserver
    public void onSelectionChanged() {
        super.onSelectionChanged();
        DocumentsFragment fragment = this.fragment;
        int size = fragment.getTracker().getSelection().size();
        if (size > 0) {
            // All selected means the selection count equals the adapter's media id count; for
            // example, four of four ids selected gives true and three of four gives false.
            fragment.getMainViewModel().allSelected = fragment.getDocumentsAdapter().getMediaIds().size() == size;
            if (fragment.getMainViewModel().searchActive) {
                fragment.getMainViewModel().searchActive = false;
                fragment.getMainActivity().closeSearch();
            }
            if (!fragment.getMainViewModel().selectionMode) {
                fragment.getMainViewModel().selectionMode = true;
            }
            if (size == 1) {
                fragment.getMainViewModel().selectedFavorite = fragment.getSelectedMedia().get(0).getFavorite();
            }
            fragment.getMainViewModel().singleSelection = size == 1;
        } else if (fragment.getMainViewModel().selectionMode) {
            fragment.getMainViewModel().selectionMode = false;
        }
        // This runs for every change, including a cleared selection.
        fragment.getMainActivity().updateBindings();
    }
}
