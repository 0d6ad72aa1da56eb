/*
 * A suspend helper that removes media from trash through the view model's repository on
 * Dispatchers.IO.
 */
package app.ui.recentfavorites

import com.file.explorer.file.manager.androidapp.models.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeFromTrash(viewModel: MediaViewModel, media: Media) {
    withContext(Dispatchers.IO) {
        viewModel.repository.removeTrash(media)
    }
}
