/*
 * Deletes and renames media items through FileOperations, passing each call an
 * ActivityResultLauncher so FileOperations can start an intent sender with it. Deletion picks a
 * single bulk call or a per-item loop from the SDK level, the list size and the type code. Renames
 * run in a coroutine, and each result is posted to action for fragments to observe.
 */
package com.file.explorer.file.manager.androidapp.ui.base

import android.app.Application
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.annotation.Keep
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.file.explorer.file.manager.androidapp.FileOperations
import com.file.explorer.file.manager.androidapp.models.Media
import app.utils.isSdkAtLeast
import kotlinx.coroutines.launch
import app.state.MediaActionResult

@Keep
class BaseViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * Only updateMedia posts to this backing field; deleteMedia never reports through it.
     */
    private val _action = MutableLiveData<MediaActionResult>()
    val action: LiveData<MediaActionResult> = _action

    fun deleteMedia(
        media: List<Media>,
        intentLauncher: ActivityResultLauncher<IntentSenderRequest>,
        type: Int
    ) {

        // The bulk path needs Android 11 or later, a non-empty list and a type other than 4, 5 or
        // 6. For example, SDK 30 with three items and type 6 falls to the per-item loop.
        if (isSdkAtLeast(Build.VERSION_CODES.R) && media.size > 0 && type != 4 &&
            type != 5 && type != 6
        ) {
            FileOperations.deleteMediaBulk(getApplication<Application>(), media, intentLauncher)
        } else {
            // viewModelScope cancels the loop when the ViewModel is cleared, so items not yet
            // reached are left undeleted.
            viewModelScope.launch {
                for (m in media) {
                    FileOperations.deleteMedia(getApplication<Application>(), m, type, intentLauncher)
                }
            }
        }

    }

    fun updateMedia(
        media: List<Media>,
        newName: String,
        intentLauncher: ActivityResultLauncher<IntentSenderRequest>,
        type: Int
    ) {
        // Items are renamed one after another in list order, and every item gets the same newName.
        viewModelScope.launch {
            for (m in media) {
                val result = FileOperations.updateMedia(
                    getApplication<Application>(),
                    m,
                    newName,
                    type,
                    intentLauncher
                )
                // One result is posted per renamed item; postValue keeps only the latest value
                // before the main thread reads it, so observers may miss earlier ones.
                _action.postValue(result)
            }
        }
    }
}
