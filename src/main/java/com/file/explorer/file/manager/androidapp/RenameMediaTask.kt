package com.file.explorer.file.manager.androidapp

import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.file.explorer.file.manager.androidapp.models.Media
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.utils.isSdkAtLeast
import java.io.File

private const val TAG = "FileOperations"

/**
 * Renames one media item through MediaStore on API 30+ or by renaming the file on older versions,
 * reporting the outcome through success and writing the new values back into media.
 */
class RenameMediaTask(
    private val type: Int,
    private val media: Media,
    private val context: Context,
    private val success: Ref.BooleanRef,
    private val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>,
    private val newName: String
) {

    /**
     * success is only ever set to true here and never back to false, so it has to come in false
     * for a failed rename to leave media unchanged. The work runs on the caller's dispatcher, and
     * only the toasts switch to Main.
     */
    suspend fun rename() {
        var filename = media.name
        var path = media.path
        var uri: Uri? = null
        // Starts at the current time; a rename sets it again when it happens.
        var timestamp = System.currentTimeMillis()

        // type 3 uses the audio collection and columns. Every other type goes through the Files
        // collection with the shared MediaColumns.
        if (isSdkAtLeast(30)) {
            val updateUri = ContentUris.withAppendedId(
                if (type == 3) MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                else MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                media.id
            )
            val values = ContentValues()
            if (type == 3) {
                values.put(MediaStore.Audio.Media.TITLE, newName)
                // DATE_MODIFIED holds seconds, so the millisecond time is divided by 1000, e.g.
                // 1600000000123 becomes 1600000000. timestamp keeps the milliseconds for
                // media.date.
                values.put(MediaStore.Audio.Media.DATE_MODIFIED, System.currentTimeMillis().also { timestamp = it } / 1000)
                // Audio names take a real extension derived from the MIME type, or keep their own
                // where the type has no known extension.
                filename = "$newName.${MimeTypeMap.getSingleton().getExtensionFromMimeType(media.mimeType) ?: File(media.path).extension}"
                values.put(MediaStore.Audio.Media.DISPLAY_NAME, filename)
                // Unlike the other types, audio writes the name and date into media before the
                // update runs, so they stay set even when the update fails or waits for consent.
                media.name = filename
                media.date = timestamp.toString()
            } else {
                values.put(MediaStore.MediaColumns.TITLE, newName)
                values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis().also { timestamp = it } / 1000)
                // Other types append the extension of their MIME type, or mimeType itself where it
                // already holds an extension (documents, archives, apks).
                filename = "$newName.${MimeTypeMap.getSingleton().getExtensionFromMimeType(media.mimeType) ?: media.mimeType}"
                // Images.Media.DISPLAY_NAME is the shared MediaColumns display-name column, so it
                // applies to rows of any type.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, filename)
            }
            // Clears the pending flag so the renamed item stays visible to other apps.
            values.put("is_pending", 0)
            try {
                // The where clause binds media.id to the column chosen for this type, in addition
                // to the id already appended to updateUri.
                // The rename went through only where a row was changed.
                success.element = context.contentResolver.update(
                    updateUri,
                    values,
                    "${FileOperations.getMediaFromType(type)} = ?",
                    arrayOf(media.id.toString())
                ) > 0
            } catch (ex: SecurityException) {
                ex.printStackTrace()
                Log.d(TAG, "updateMedia: ${Unit} \tcause: ${ex.cause}")
                // Files owned by other apps need the user's consent before they can be changed
                if (isSdkAtLeast(29)) {
                    if (ex is RecoverableSecurityException) {
                        // Asks the user for consent; success stays false, so the caller has to
                        // retry the rename after the result comes back.
                        intentSenderLauncher.launch(
                            IntentSenderRequest.Builder(ex.userAction.actionIntent.intentSender)
                                .build()
                        )
                    } else {
                        // Any other SecurityException leaves rename() and goes to the caller.
                        throw ex
                    }
                } else {
                    throw ex
                }
            }
            // The MediaStore path leaves uri null, so media keeps its existing content uri below.
            uri = null
        } else {
            // Older versions rename the file on disk and rescan it
            path = if (type == 3) {
                "${File(media.path).parent!!}/$newName.${
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(media.mimeType) ?: File(media.path).extension
                }"
            } else {
                "${File(media.path).parent!!}/$newName.${MimeTypeMap.getSingleton().getExtensionFromMimeType(media.mimeType) ?: media.mimeType}"
            }
            val prevFile = File(media.path)
            val updatedFile = File(path)
            // Renaming onto an existing file would replace it, so an existing target is refused.
            if (!updatedFile.exists()) {
                // renameTo reports a failure by returning false rather than throwing.
                if (prevFile.renameTo(updatedFile)) {
                    success.element = true
                    filename = updatedFile.name
                    timestamp = System.currentTimeMillis()
                    // Only this branch sets uri, here to a file uri for the new path.
                    uri = Uri.fromFile(updatedFile)
                    // Indexes the new path before dropping the old entry, so the item never
                    // disappears from the index in between.
                    FileOperations.addMedia(context, updatedFile)
                    FileOperations.removeMedia(context, prevFile)
                } else {
                    Log.d(TAG, "updateMedia: rename failed.")
                    // Toasts have to be shown on the main thread.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, "Rename failed", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                Log.d(TAG, "updateMedia: rename failed.")
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "File already exists", Toast.LENGTH_SHORT).show()
                }
            }
        }
        // A rename that failed or waits for the user's consent leaves media as it was.
        if (!success.element) return
        media.title = newName
        media.uri = if (uri == null) media.uri else uri
        media.name = filename
        media.date = timestamp.toString()
        // On API 30 and up, path still holds media.path, since only the older branch builds a new
        // one.
        media.path = path
    }
}
