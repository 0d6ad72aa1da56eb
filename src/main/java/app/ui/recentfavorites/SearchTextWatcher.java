package app.ui.recentfavorites;

import android.text.Editable;
import android.text.TextWatcher;

import com.file.explorer.file.manager.androidapp.ui.recentFavorites.RecentFavoritesActivity;

/**
 * Search field of RecentFavoritesActivity: every change filters the list by title.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final RecentFavoritesActivity activity;

    public SearchTextWatcher(RecentFavoritesActivity recentFavoritesActivity) {
        this.activity = recentFavoritesActivity;
    }

    /**
     * Only the changed text is needed; the other two hooks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Runs on every keystroke; a newer request replaces one still pending, so the list settles on
     * the latest text.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The adapter's Filter works off the main thread and publishes its results later.
        this.activity.getAdapter().getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
