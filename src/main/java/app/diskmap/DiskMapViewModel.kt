package app.diskmap

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Disk map state: the bytes taken by the installed apps, loaded on demand, and the used bytes the
 * screen last measured.
 */
class DiskMapViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Stays empty until loadAppsCapacity posts a value.
     */
    val appsCapacity = MutableLiveData<Long>()
    val usedBytes = MutableLiveData<Long>()

    /**
     * This uses setValue, so it must be called on the main thread.
     */
    fun updateUsedBytes(usedBytes: Long) {
        this.usedBytes.value = usedBytes
    }

    /**
     * Each call launches a new load. The work is cancelled when the view model is cleared.
     */
    fun loadAppsCapacity() {
        viewModelScope.launch {
            postAppsCapacity(this@DiskMapViewModel)
        }
    }
}
