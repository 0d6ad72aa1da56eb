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
import fa.j0_2
import java.io.File
import java.io.IOException
import java.util.Collections
import k7.d_2
import app.mediarepo.MediaRepository
import results.MediaActionResult
import app.util.collections.n_2
import app.util.collections.p_2

@Keep
object FileOperations {

    private const val TAG = "FileOperations"

    suspend fun deleteMedia(
        context: Context,
        media: Media,
        mediaType: Int,
        intentLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        s.d_2.o(j0_2.b) {
            try {
                val rowsDeleted = context.contentResolver.delete(
                    media.uri,
                    "${getMediaFromType(mediaType)} = ?",
                    arrayOf(media.id.toString())
                )
            } catch (e: SecurityException) {
                // printStackTrace returns Unit, so the log line holds that value and the cause.
                val printResult = e.printStackTrace()
                Log.d(TAG, "deleteMedia: $printResult \tcause: ${e.cause}")
                // Only a RecoverableSecurityException can be resolved by a user prompt; every
                // other SecurityException is rethrown.
                if (r.d_2.l(Build.VERSION_CODES.Q)) {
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
        val mediaNewPath: n_2<String?> = n_2()
        s.d_2.o(j0_2.b) {
            try {
                // A missing file throws IOException on purpose, which sends the rename to the
                // MediaStore update path in the catch below.
                if (File(media.path!!).exists().not()) {
                    throw IOException("File doesn't exist")
                }
                if (File(media.path!!).isDirectory) {
                    // The stored path is built from the parent and newName regardless of whether
                    // renameTo returned true or false.
                    mediaNewPath.o =
                        File(media.path!!).renameTo(File(File(media.path!!).parent, newName))
                            .let { File(File(media.path!!).parentFile, newName).absolutePath }
                } else {
                    // Non-directories keep their extension: the new name goes through
                    // getNameWithExtension before both the rename and the rescan.
                    val newNameWithExtension = getNameWithExtension(newName, media.path!!)
                    val renamedFile: Any = File(media.path!!).renameTo(
                        File(File(media.path!!).parent, newNameWithExtension)
                    )
                    // The renamed file is scanned so the media index picks up the new path.
                    addMedia(
                        context = context,
                        file = File(File(media.path!!).parent, newNameWithExtension)
                    )
                    mediaNewPath.o =
                        File(File(media.path!!).parentFile, newNameWithExtension).absolutePath
                }
                // Both the old absolute path and the bare name are handed to the media scanner so
                // the index can drop its entry for the pre-rename file.
                removeMedia(context, File(media.path!!))
                removeMedia(context, File(media.name!!))
            } catch (e: IOException) {
                Log.d(TAG, "updateMedia: \t$e")
                val mediaUri = media.uri
                try {
                    // Directories use newName as given; files get newNameWithExtension in the DATA
                    // column. Both write DISPLAY_NAME and TITLE only when the r.d_2.k check passes
                    // for Q, and otherwise write the parent folder into DATA.
                    val contentValues = if (media.isDirectory) {
                        ContentValues().apply {
                            if (r.d_2.k(Build.VERSION_CODES.Q)) {
                                put(MediaStore.MediaColumns.DISPLAY_NAME, newName)
                                put(MediaStore.MediaColumns.TITLE, newName)
                            } else {
                                put(MediaStore.MediaColumns.DATA, File(media.path!!).parent)
                            }
                            put(
                                MediaStore.Images.ImageColumns.DATA,
                                File(File(media.path!!).parentFile, newName).absolutePath
                            )
                        }

                    } else {
                        val newNameWithExtension = getNameWithExtension(newName, media.path!!)
                        ContentValues().apply {
                            if (r.d_2.k(Build.VERSION_CODES.Q)) {
                                put(MediaStore.MediaColumns.DISPLAY_NAME, newName)
                                put(MediaStore.MediaColumns.TITLE, newName)
                            } else {
                                put(MediaStore.MediaColumns.DATA, File(media.path!!).parent)
                            }
                            put(
                                MediaStore.Images.ImageColumns.DATA, File(
                                    File(media.path!!).parentFile, newNameWithExtension
                                ).absolutePath
                            )
                        }
                    }

                    // The update is scoped by _ID with media.id when updateMediaType accepts the
                    // type and uri; otherwise the selection is built from getMediaFromType and
                    // media.mediaId.
                    val updatedRows = if (updateMediaType(mediaType, mediaUri)) {
                        context.contentResolver.update(
                            mediaUri, contentValues, "${MediaStore.MediaColumns._ID} = ?",
                            arrayOf(media.id.toString())
                        )
                    } else {
                        @Suppress("LocalVariableName") val deletedData: Any? = null
                        context.contentResolver.update(
                            deletedData as Uri,
                            contentValues,
                            "${getMediaFromType(mediaType)} = ?",
                            arrayOf(media.mediaId.toString())
                        )
                    }
                    when (r.d_2.i()) {
                        true -> {

                        }
                        else -> {

                        }
                    }
                    // The returned path is built from newName without any extension, even for
                    // files, and that path is then scanned.
                    mediaNewPath.o = File(File(media.path!!).parentFile, newName).absolutePath
                    addMedia(context, File(mediaNewPath.o!!))
                } catch (e: RecoverableSecurityException) {
                    Log.d(TAG, "updateMedia: $e \t${e.userAction} \n $e ")
                    val intentSender: IntentSender = e.userAction.actionIntent.intentSender
                    intentLauncher.launch(
                        IntentSenderRequest.Builder(intentSender).build()
                    )
                } catch (e: SecurityException) {
                    // The consent flow is used only when r.d_2.l passes for Q; otherwise the
                    // SecurityException goes back to the caller.
                    if (!r.d_2.l(Build.VERSION_CODES.Q)) {
                        throw e as Throwable
                    }
                    val recoverableSecurityException: RecoverableSecurityException? =
                        e as? RecoverableSecurityException
                    // A SecurityException that is not recoverable is swallowed here, and the
                    // method still returns success.
                    if (recoverableSecurityException != null) {
                        intentLauncher.launch(
                            IntentSenderRequest.Builder(
                                recoverableSecurityException.userAction.actionIntent.intentSender
                            ).build()
                        )
                    }
                }
            }
        }
        // The result is a success even when neither rename path ran to completion; the new path is
        // then null.
        return MediaActionResult.MediaActionSuccess(mediaNewPath.o, media)
    }

    /**
     * createDeleteRequest needs API 30; all uris go into one system confirmation prompt rather
     * than one per item.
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
            Log.e(TAG, "deleteMediaBulk: $e")
        }
    }

    /**
     * Passing null mime types lets the scanner infer the type from the file name.
     */
    fun addMedia(context: Context, file: File) {
        MediaScannerConnection.scanFile(context, arrayOf("$file"), null, null)
    }

    /**
     * This is the same scan as addMedia; for a path that no longer exists, the scan is what
     * removes the stale entry.
     */
    fun removeMedia(context: Context, file: File) {
        MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null, null)
    }

    /**
     * The query job fills the list it is given, and the list is returned only after the block on
     * j0_2.b has completed.
     */
    suspend fun queryImagesOnDevice(context: Context, repo: MediaRepository): List<Media> {
        val imageJob = ArrayList<Media>()
        s.d_2.o(j0_2.b) {
            ImageQueryContinuation(context, repo, imageJob)
        }
        return imageJob
    }

    suspend fun queryVideosOnDevice(context: Context, repo: MediaRepository): List<Media> {
        val videoJob = ArrayList<Media>()
        s.d_2.o(j0_2.b) {
            VideoQueryContinuation(context, repo, videoJob)

        }
        return videoJob
    }

    suspend fun queryDocumentsOnDevice(context: Context, repo: MediaRepository): List<Media> {
        val docJob = ArrayList<Media>()
        s.d_2.o(j0_2.b) {
            DocumentQueryContinuation(context, repo, docJob)
        }
        return docJob
    }

    suspend fun queryApksOnDevice(context: Context, repo: MediaRepository): List<Media> {
        val apkJob = ArrayList<Media>()
        s.d_2.o(j0_2.b) {
            QueryApksJob(context, repo, apkJob)
        }
        return apkJob
    }

    suspend fun queryZipFilesOnDevice(context: Context, repo: MediaRepository): List<Media> {
        val zipJob = ArrayList<Media>()
        s.d_2.o(j0_2.b) {
            ZipFileQueryContinuation(context, repo, zipJob)
        }
        return zipJob
    }

    suspend fun queryAudiosOnDevice(context: Context, repo: MediaRepository): List<Media> {
        val audioJob = ArrayList<Media>()
        s.d_2.o(j0_2.b) {
            AudioQueryContinuation(context, repo, audioJob)
        }
        return audioJob
    }

    suspend fun fetchInstalledApps(context: Context): List<AppsModel> {
        val appsListJob = ArrayList<AppsModel>()
        s.d_2.o(j0_2.b) {
            FetchInstalledAppsJob(context, appsListJob)
        }
        // Lists of zero or one entry are already in order, so the sort is skipped.
        if (appsListJob.size > 1) {
            Collections.sort(appsListJob) { a1, a2 ->
                d_2.f(a1.appName, a2.appName)
            }
        }
        return appsListJob
    }

    suspend fun fetchInstalledAppsCapacity(context: Context, capacityCaller: (Long) -> Unit) {
        val installedAppCapacity: p_2 = p_2()
        s.d_2.o(j0_2.b) {
            FetchAppsCapacityJob(context, installedAppCapacity)
        }
        // The callback gets the total that FetchAppsCapacityJob stored in the holder.
        capacityCaller(installedAppCapacity.o)
    }

    /**
     * This returns the _ID column for every type value; the argument is ignored.
     */
    fun getMediaFromType(type: Int): String {
        return MediaStore.MediaColumns._ID
    }
}
