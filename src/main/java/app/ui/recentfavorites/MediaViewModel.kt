/*
 * Exposes the recent, favorite and trash media lists from the repository's DAO as LiveData for the
 * UI. It also turns UI actions into repository writes, each launched in viewModelScope so pending
 * work is cancelled when the ViewModel is cleared. Most writes switch to Dispatchers.IO before
 * touching the repository.
 */
package app.ui.recentfavorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.mediarepo.MediaRepository
import app.state.MediaActionResult
import com.file.explorer.file.manager.androidapp.models.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaViewModel(mediaRepository: MediaRepository) : ViewModel() {
    val repository: MediaRepository = mediaRepository

    // Media State
    val recentMedia: LiveData<List<Media>> = repository.dao.getRecentMedia().asLiveData()
    val favoriteMedia: LiveData<List<Media>> = repository.dao.getFavoriteMedia().asLiveData()
    val trashMedia: LiveData<List<Media>> = repository.dao.getTrashMedia().asLiveData()
    val uiState = MutableLiveData<MediaActionResult>()

    fun addRecent(media: Media?) {
        // The launch returns at once. The withContext block then runs the repository call on an IO
        // thread, away from the main thread.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.addToRecent(media)
            }
        }
    }

    fun addTrash(mediaList: List<Media>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.addToTrash(mediaList)
            }
        }
    }

    fun removeFromDatabase(mediaList: List<Media>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.removeFromDb(mediaList)
            }
        }
    }

    fun updateFavorite(media: Media) {
        viewModelScope.launch {
            // The current flag picks the direction. Example: favorite true calls removeFavorite,
            // and favorite false calls addToFavorites. The removal branch stays on
            // viewModelScope's dispatcher.
            if (media.favorite) repository.removeFavorite(media)
            else
                withContext(Dispatchers.IO) {
                    repository.addToFavorites(media)
                }
        }
    }

    fun updateMedia(media: Media) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.updateById(media)
            }
        }
    }

    @JvmField var isSelectionMode = false
    @JvmField var isLoading = false
    @JvmField var hasPendingChanges = false
}
