package app.apks

import android.app.Application
import android.database.ContentObserver
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.mediarepo.MediaRepository
import app.util.ToastUtils
import com.file.explorer.file.manager.androidapp.FileOperations
import com.file.explorer.file.manager.androidapp.models.Media
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.launch

/**
 * Loads APK media on demand and watches MediaStore for changes
 */
class ApksViewModel(
    app: Application,
    val repository: MediaRepository
) : AndroidViewModel(app) {

    /**
     * postValue delivers on the main thread. Values posted before one is delivered collapse to the
     * latest.
     */
    val mediaList = MutableLiveData<List<Media>>()
    /**
     * Set once by loadMedia and unregistered in onCleared.
     */
    var contentObserver: ContentObserver? = null
    @JvmField
    var nativeAd: NativeAd? = null

    fun loadMedia() {
        viewModelScope.launch {
            val list = FileOperations.queryApksOnDevice(getApplication(), repository)
            // Posted before the observer block, so the first list appears before any change is
            // watched.
            mediaList.postValue(list)

            // The observer is registered only once. Its callback reruns loadMedia, which queries
            // again but skips this block because the observer is already set.
            if (contentObserver == null) {
                // API 30 and above watch the primary external volume. Earlier versions use the
                // generic external volume name.
                contentObserver = ToastUtils.registerObserver(
                    resolver = getApplication<Application>().contentResolver,
                    contentUri = MediaStore.Files.getContentUri(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) MediaStore.VOLUME_EXTERNAL_PRIMARY else MediaStore.VOLUME_EXTERNAL
                    ),
                    callback = { loadMedia() }
                )
            }
        }
    }

    override fun onCleared() {
        // The resolver would keep the observer, and this view model with it, for the process's life.
        contentObserver?.let { getApplication<Application>().contentResolver.unregisterContentObserver(it) }
    }
}
