/*
 * Exposes the device's document items as LiveData and keeps them current. loadDocuments queries
 * through FileOperations with the injected repository and posts the result. On its first run it
 * registers an observer on the MediaStore files collection whose callback calls loadDocuments
 * again. onCleared unregisters that observer when the view model is discarded.
 */
package app.documents

import android.app.Application
import android.database.ContentObserver
import android.os.Build
import android.provider.MediaStore
import android.provider.MediaStore.Files
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.nativead.NativeAd
import app.mediarepo.MediaRepository
import app.util.ToastUtils
import com.file.explorer.file.manager.androidapp.FileOperations
import com.file.explorer.file.manager.androidapp.models.Media
import kotlinx.coroutines.launch

class DocumentsViewModel(
    application: Application,
    private val mediaRepository: MediaRepository
) : AndroidViewModel(application) {
    val documents = MutableLiveData<List<Media>>()
    private var contentObserver: ContentObserver? = null
    @JvmField
    var nativeAd: NativeAd? = null

    fun loadDocuments() {
        viewModelScope.launch {
            val docsList = FileOperations.queryDocumentsOnDevice(getApplication(), mediaRepository)
            documents.postValue(docsList)
            // Reload the list whenever the files collection changes
            if (contentObserver == null) {
                // From Android R on, only the primary external volume is watched; older releases
                // use the general external volume name.
                contentObserver = ToastUtils.registerObserver(getApplication<android.app.Application>().contentResolver,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Files.getContentUri(
                        MediaStore.VOLUME_EXTERNAL_PRIMARY
                    ) else Files.getContentUri(
                        MediaStore.VOLUME_EXTERNAL
                    )
                ) {
                    // The field is already set by this point, so the rerun only requeries and
                    // posts without adding another observer.
                    loadDocuments()
                }
            }
        }
    }

    override fun onCleared() {
        // The resolver would keep the observer, and this view model with it, for the process's life.
        contentObserver?.let { getApplication<Application>().contentResolver.unregisterContentObserver(it) }
    }
}
