/*
 * Fetches installed apps' capacity and posts each reported value to the view model's LiveData.
 */
package app.diskmap

import com.file.explorer.file.manager.androidapp.FileOperations

suspend fun postAppsCapacity(viewModel: DiskMapViewModel) {
    FileOperations.fetchInstalledAppsCapacity(viewModel.getApplication()) { capacity ->
        viewModel.appsCapacity.postValue(capacity)
    }
}
