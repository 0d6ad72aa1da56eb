package viewmodel.images

import android.app.Application
import android.database.ContentObserver
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.nativead.NativeAd
import app.mediarepo.MediaRepository
import app.util.ToastUtils
import com.file.explorer.file.manager.androidapp.FileOperations
import com.file.explorer.file.manager.androidapp.models.Media
import kotlinx.coroutines.launch

class ImagesViewModel(application: Application, private val mediaRepository: MediaRepository) :
    AndroidViewModel(application) {
    val images = MutableLiveData<List<Media>>()
    var mediaObserver: ContentObserver? = null

    // The grid's native ad, kept so that a reload shows it again without a new request.
    @JvmField
    var nativeAd: NativeAd? = null

    fun toggleFavorite(picture: Media) {
        // The cast assumes the list already holds a mutable list, so it must run after loadImages
        // has posted one; before that the value is null and the cast throws.
        val pictures = images.value as MutableList<Media>
        val itemToUpdate = pictures.firstOrNull { it.id == picture.id }
        // The new flag is the inverse of the passed picture's flag, not the stored item's, so the
        // two must agree. An id with no match changes nothing.
        // The changed item is a new object, so the grid's diff sees the change and redraws it.
        if (itemToUpdate != null) pictures[pictures.indexOf(itemToUpdate)] = itemToUpdate.copy(favorite = !picture.favorite)
        // The same list instance is posted again.
        images.postValue(pictures)
    }
    fun moveToTrash(list: List<Media>) {
        val oldData = images.value as MutableList<Media>
        for (media in list) {
            // Ids missing from the current list are skipped without error.
            val itemToUpdate = oldData.firstOrNull { it.id == media.id }
            itemToUpdate?.trashed = true
        }
        images.postValue(oldData)
    }


    fun loadImages() {
        viewModelScope.launch {
            val images = FileOperations.queryImagesOnDevice(getApplication(), mediaRepository)
            this@ImagesViewModel.images.postValue(images)

            // Reload whenever the media store reports a change, registering the observer only once
            if (mediaObserver == null) {
                val contentResolver = getApplication<Application>().contentResolver
                // From Android 11 the primary external volume constant is used; older releases use
                // the plain external volume name.
                val volume = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) MediaStore.VOLUME_EXTERNAL_PRIMARY else "external"
                val contentURI = MediaStore.Images.Media.getContentUri(volume)
                // The observer calls loadImages again, which queries afresh and posts a new list,
                // so any favorite or trashed flags set in memory are replaced.
                mediaObserver = ToastUtils.registerObserver(contentResolver, contentURI) {
                    loadImages()
                }
            }
        }
    }

    override fun onCleared() {
        // The resolver would keep the observer, and this view model with it, for the process's life.
        mediaObserver?.let { getApplication<Application>().contentResolver.unregisterContentObserver(it) }
    }
}
