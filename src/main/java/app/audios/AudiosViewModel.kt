/*
 * Exposes the device's audio items as LiveData and refreshes them when MediaStore reports changes.
 * loadAudios queries through FileOperations with the injected repository and posts the list. On
 * its first run it registers a content observer whose callback calls loadAudios again. onCleared
 * unregisters that observer. The ad field is only held here for callers.
 */
package app.audios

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

class AudiosViewModel(
    application: Application,
    private val mediaRepository: MediaRepository
) : AndroidViewModel(application) {
    val audios = MutableLiveData<List<Media>>()
    private var contentObserver: ContentObserver? = null
    @JvmField
    var nativeAd: NativeAd? = null
    fun loadAudios() {
        viewModelScope.launch {
            val audiosList = FileOperations.queryAudiosOnDevice(getApplication(), mediaRepository)
            audios.postValue(audiosList)
            // Reload the list whenever the audio collection changes
            if (contentObserver == null) {
                contentObserver = ToastUtils.registerObserver(getApplication<android.app.Application>().contentResolver,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) MediaStore.Audio.Media.getContentUri(
                        MediaStore.VOLUME_EXTERNAL_PRIMARY
                    ) else MediaStore.Audio.Media.getContentUri(
                        MediaStore.VOLUME_EXTERNAL
                    )
                ) {
                    // Re-entering loadAudios requeries and reposts the list; the observer field is
                    // already set by then, so no second observer is registered.
                    loadAudios()
                }
            }
        }
    }

    override fun onCleared() {
        // The resolver would keep the observer, and this view model with it, for the process's life.
        contentObserver?.let { getApplication<Application>().contentResolver.unregisterContentObserver(it) }
    }
}
