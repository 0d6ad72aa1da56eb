/*
 * Wraps media-store and installed-app work for the file manager. Each query function makes an
 * empty list, hands it to a query helper run on Dispatchers.IO, and returns the list once that
 * block has finished. Deletes and renames also run on IO. A delete that the system refuses with a
 * RecoverableSecurityException, or any bulk delete, is passed to the caller's launcher as a system
 * consent request. The installed-app list and total size use the same pattern: a list or holder is
 * filled by an overloaded helper of the same name.
 */
package com.file.explorer.file.manager.androidapp

import android.app.RecoverableSecurityException
import android.content.ContentValues
import android.content.Context
import android.content.IntentSender
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import com.file.explorer.file.manager.androidapp.models.AppsModel
import com.file.explorer.file.manager.androidapp.models.Media
import java.io.File
import java.util.Collections
import app.mediarepo.MediaRepository
import app.state.MediaActionResult
import app.utils.isSdkAtLeast
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Keep
object FileOperations {

    private const val TAG = "FileOperations"

    suspend fun deleteMedia(
        context: Context,
        media: Media,
        mediaType: Int,
        intentLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        withContext(Dispatchers.IO) {
            try {
                // The selection matches the _ID column against the media id as text. For example,
                // id 42 gives selection "_id = ?" with argument "42", run against media.uri.
                context.contentResolver.delete(
                    media.uri,
                    "${getMediaFromType(mediaType)} = ?",
                    arrayOf(media.id.toString())
                )
            } catch (e: SecurityException) {
                val printResult = e.printStackTrace()
                Log.d(TAG, "deleteMedia: $printResult \tcause: ${e.cause}")
                // On Q and later, only a RecoverableSecurityException becomes a consent prompt.
                // Any other SecurityException, and every SecurityException below Q, is rethrown to
                // the caller. The delete is not retried here; the outcome of the prompt arrives
                // through the launcher's own callback.
                if (isSdkAtLeast(Build.VERSION_CODES.Q)) {
                    val intentSender = when (e) {
                        is RecoverableSecurityException -> {
                            e.userAction.actionIntent.intentSender
                        }
                        else -> {
                            throw e
                        }
                    }
                    intentSender.let {
                        intentLauncher.launch(
                            IntentSenderRequest.Builder(it).build()
                        )
                    }
                } else throw e
            }
        }
    }

    suspend fun updateMedia(
        context: Context,
        media: Media,
        newName: String,
        mediaType: Int,
        intentLauncher: ActivityResultLauncher<IntentSenderRequest>
    ): MediaActionResult.MediaActionSuccess {
        // The holder starts as false and is read only after the IO block returns, so the returned
        // flag is whatever RenameMediaTask left in it.
        val success = Ref.BooleanRef()
        withContext(Dispatchers.IO) {
            RenameMediaTask(mediaType, media, context, success, intentLauncher, newName).rename()
        }
        // handled is true only when the rename went through; media then holds the new values.
        return MediaActionResult.MediaActionSuccess(success.element, media)
    }

    /**
     * createDeleteRequest exists only from API 30. It deletes nothing by itself; it builds one
     * system prompt covering every URI, and the files go only if the user agrees.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun deleteMediaBulk(
        context: Context,
        media: List<Media>,
        intentLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        try {
            val uriList = media.map {
                it.uri
            }
            intentLauncher.launch(
                IntentSenderRequest.Builder(
                    MediaStore.createDeleteRequest(context.contentResolver, uriList).intentSender
                ).build()
            )
        } catch (e: Exception) {
            // Any exception from building or launching the request is only logged, so the caller
            // gets no signal that nothing was shown.
            Log.e(TAG, "deleteMediaBulk: $e")
        }
    }

    fun addMedia(context: Context, file: File) {
        // addMedia and removeMedia issue the same asynchronous scan of the file's path, with no
        // MIME types or callback, so the media store may not yet reflect the change when they
        // return.
        MediaScannerConnection.scanFile(context, arrayOf("$file"), null, null)
    }

    fun removeMedia(context: Context, file: File) {
        MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null, null)
    }

    /**
     * The query fills the list it is given, and the list is returned only after the IO block has
     * completed.
     */
    suspend fun queryImagesOnDevice(context: Context, repo: MediaRepository): List<Media> {
        val images = ArrayList<Media>()
        withContext(Dispatchers.IO) {
            ImageQuery(context, repo, images).query()
        }
        return images
    }

    suspend fun queryVideosOnDevice(context: Context, repo: MediaRepository): List<Media> {
        val videos = ArrayList<Media>()
        withContext(Dispatchers.IO) {
            VideoQuery(context, repo, videos).query()

        }
        return videos
    }

    suspend fun queryDocumentsOnDevice(context: Context, repo: MediaRepository): List<Media> {
        val documents = ArrayList<Media>()
        withContext(Dispatchers.IO) {
            DocumentQuery(context, repo, documents).query()
        }
        return documents
    }

    suspend fun queryApksOnDevice(context: Context, repo: MediaRepository): List<Media> {
        val apks = ArrayList<Media>()
        withContext(Dispatchers.IO) {
            // This calls the three-argument overload that fills the list, not this function again.
            queryApksOnDevice(context, repo, apks)
        }
        return apks
    }

    suspend fun queryZipFilesOnDevice(context: Context, repo: MediaRepository): List<Media> {
        val archives = ArrayList<Media>()
        withContext(Dispatchers.IO) {
            ZipFileQuery(context, repo, archives).query()
        }
        return archives
    }

    suspend fun queryAudiosOnDevice(context: Context, repo: MediaRepository): List<Media> {
        val audios = ArrayList<Media>()
        withContext(Dispatchers.IO) {
            AudioQuery(context, repo, audios).query()
        }
        return audios
    }

    suspend fun fetchInstalledApps(context: Context): List<AppsModel> {
        val apps = ArrayList<AppsModel>()
        withContext(Dispatchers.IO) {
            fetchInstalledApps(context, apps)
        }
        // Sorting is skipped for zero or one entries. compareValues uses the names' natural order,
        // which for strings is case-sensitive, so "Zoom" sorts before "android".
        if (apps.size > 1) {
            Collections.sort(apps) { a1, a2 ->
                compareValues(a1.appName, a2.appName)
            }
        }
        return apps
    }

    suspend fun fetchInstalledAppsCapacity(context: Context, capacityCaller: (Long) -> Unit) {
        val installedAppCapacity = Ref.LongRef()
        withContext(Dispatchers.IO) {
            // This calls the two-argument overload, which writes its total into the holder.
            fetchInstalledAppsCapacity(context, installedAppCapacity)
        }
        // The callback gets the total that fetchInstalledAppsCapacity stored in the holder.
        capacityCaller(installedAppCapacity.element)
    }

    fun getMediaFromType(type: Int): String {
        // The type argument is ignored: every media type gets the _ID column, so deleteMedia
        // always matches rows by id.
        return MediaStore.MediaColumns._ID
    }
}
