/*
 * A suspend helper that removes media from favorites in the caller's coroutine context.
 */
package app.ui.recentfavorites

import com.file.explorer.file.manager.androidapp.models.Media

suspend fun removeFromFavorite(viewModel: MediaViewModel, media: Media) {
    viewModel.repository.removeFavorite(media)
}
