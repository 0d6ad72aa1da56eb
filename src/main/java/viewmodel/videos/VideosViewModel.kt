package viewmodel.videos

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

class VideosViewModel(application: Application, private val mediaRepository: MediaRepository) : AndroidViewModel(application){
    var mediaObserver: ContentObserver? = null
    // The grid's native ad, kept so that a reload shows it again without a new request.
    @JvmField
    var nativeAd: NativeAd? = null

    val videos = MutableLiveData<List<Media>>()

    /** As ImagesViewModel.toggleFavorite: the video's flag turned over, posted as a new object. */
    fun toggleFavorite(video: Media) {
        val list = videos.value?.toMutableList() ?: return
        val index = list.indexOfFirst { it.id == video.id }
        if (index >= 0) list[index] = list[index].copy(favorite = !video.favorite)
        videos.postValue(list)
    }

    /** As ImagesViewModel.moveToTrash: the videos marked trashed, so the list leaves them out. */
    fun moveToTrash(list: List<Media>) {
        val ids = list.map { it.id }.toSet()
        videos.value?.let { old -> videos.postValue(old.map { if (it.id in ids) it.copy(trashed = true) else it }) }
    }

    fun loadVideos() {
        viewModelScope.launch {
            // The query runs inside viewModelScope, so it is cancelled when the view model is
            // cleared.
            val vids = FileOperations.queryVideosOnDevice(getApplication(), mediaRepository)
            this@VideosViewModel.videos.postValue(vids)

            // Reload whenever the media store reports a change, registering the observer only once
            if(mediaObserver == null) {
                val contentResolver = getApplication<Application>().contentResolver
                // From Android 11 the primary external volume constant is used; older releases use
                // the plain external volume name.
                val volume = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) MediaStore.VOLUME_EXTERNAL_PRIMARY else "external"
                val contentURI = MediaStore.Video.Media.getContentUri(volume)
                // The observer calls loadVideos again, which re-queries and posts the full list.
                // The null check keeps that reload from registering a second observer.
                mediaObserver = ToastUtils.registerObserver(contentResolver, contentURI) {
                    loadVideos()
                }
            }
        }
    }

    override fun onCleared() {
        // The resolver would keep the observer, and this view model with it, for the process's life.
        mediaObserver?.let { getApplication<Application>().contentResolver.unregisterContentObserver(it) }
    }
}
