package app.diskmap

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Disk map state: the bytes taken by the installed apps, loaded on demand.
 */
class DiskMapViewModel(application: Application) : AndroidViewModel(application) {
    val appsCapacity = MutableLiveData<Long>()

    fun loadAppsCapacity() {
        viewModelScope.launch {
            appsCapacityCoroutine(this@DiskMapViewModel)
        }
    }
}
