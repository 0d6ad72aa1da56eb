/*
 * Fetches installed apps in viewModelScope and publishes them through appsList, which observers
 * read after loadApps runs.
 */
package app.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.file.explorer.file.manager.androidapp.FileOperations
import com.file.explorer.file.manager.androidapp.models.AppsModel
import kotlinx.coroutines.launch

/**
 * ViewModel that loads installed apps in background
 */
class AppsViewModel(app: Application) : AndroidViewModel(app) {
    @JvmField val appsList = MutableLiveData<List<AppsModel>>()

    fun loadApps() {
        viewModelScope.launch {
            val apps = FileOperations.fetchInstalledApps(getApplication())
            // postValue hands the list to the main thread; if several posts arrive before it runs,
            // observers see only the last one.
            appsList.postValue(apps)
        }
    }
}
