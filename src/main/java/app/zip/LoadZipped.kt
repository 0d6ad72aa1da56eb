/*
 * Queries the device's zip files, posts the list to mediaLiveData and, on the first call only,
 * registers a content observer on the external MediaStore files collection. The observer's
 * callback reruns this load.
 */
package app.zip

import android.app.Application
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.util.ToastUtils
import com.file.explorer.file.manager.androidapp.FileOperations

suspend fun ZippedViewModel.loadZipped() {
    val app = getApplication<Application>()
    val list = FileOperations.queryZipFilesOnDevice(app,mediaRepository)
    mediaLiveData.postValue(list)

    // The null check stops repeated loads from registering more observers.
    if (contentObserver == null) {
        val contentResolver = getApplication<Application>().contentResolver
        val fileCollection: Uri = MediaStore.Files.getContentUri(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) MediaStore.VOLUME_EXTERNAL_PRIMARY else MediaStore.VOLUME_EXTERNAL)
        contentObserver = ToastUtils.registerObserver(
            contentResolver, fileCollection,
            ZippedLoadCallback(this)
        )
    }
}
