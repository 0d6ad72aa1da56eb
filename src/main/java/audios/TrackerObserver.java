package audios;

import androidx.recyclerview.selection.SelectionTracker;

import com.file.explorer.file.manager.androidapp.ui.fragments.audiosFragment.AudiosFragment;

import app.state.MainViewModel;

/**
 * The audios twin of app.documents.SelectionChangeObserver: copies the selection into the main
 * view model after every change (closing the search when a selection starts), then redraws the
 * toolbar and the bottom bar.
 */
public final class TrackerObserver extends SelectionTracker.SelectionObserver<Long> {
    public final AudiosFragment fragment;

    public TrackerObserver(AudiosFragment audiosFragment) {
        this.fragment = audiosFragment;
    }

    @Override // androidx.recyclerview.selection.SelectionTracker.SelectionObserver
    public void onSelectionChanged() {
        super.onSelectionChanged();
        MainViewModel state = this.fragment.getMainViewModel();
        // The size counts only selected keys, so zero means the selection was cleared and
        // selection mode ends.
        int size = this.fragment.getTracker().getSelection().size();
        if (size > 0) {
            // Ad rows cannot be selected, so they do not count.
            state.allSelected = size == this.fragment.getAudiosAdapter().getMediaIds().size();
            // Search is closed once per selection: after the first change with items selected,
            // searchActive is already false.
            if (state.searchActive) {
                state.searchActive = false;
                this.fragment.getMainActivity().closeSearch();
            }
            state.selectionMode = true;
            // selectedFavorite is set only for a single selection; with more items selected it
            // keeps its last value.
            if (size == 1) {
                state.selectedFavorite = this.fragment.selectedMedia().get(0).getFavorite();
            }
            state.singleSelection = size == 1;
        } else {
            state.selectionMode = false;
        }
        // Both bars are redrawn on every change, including the one that empties the selection.
        this.fragment.getMainActivity().updateBindings();
    }
}
