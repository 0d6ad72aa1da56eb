package app.ui.recentfavorites;

import androidx.lifecycle.Observer;

import com.file.explorer.file.manager.androidapp.models.Media;
import com.file.explorer.file.manager.androidapp.ui.recentFavorites.RecentFavoritesActivity;

import java.util.List;

/**
 * Observer of the list RecentFavoritesActivity shows: type 0 the recently deleted, 1 the
 * favourites, 2 the recent media. Each list goes to updateMediaList the same way.
 */
public final class LiveDataObserver implements Observer<List<Media>> {
    public final int type;
    public final RecentFavoritesActivity activity;

    /**
     * The activity is held for as long as this observer stays registered on its LiveData.
     */
    public LiveDataObserver(RecentFavoritesActivity recentFavoritesActivity, int type) {
        this.type = type;
        this.activity = recentFavoritesActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(List<Media> list) {
        // Every type takes this path; a null list from LiveData reaches updateMediaList unchanged.
        this.activity.updateMediaList(list);
    }
}
