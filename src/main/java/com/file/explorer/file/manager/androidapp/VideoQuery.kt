/*
 * Reads every row of the external MediaStore Video collection, newest first, and appends a video
 * Media for each to the list held by VideoQuery. The projection and volume depend on the API
 * level, and no selection is sent, so the loop filters rows by size and getMimeTypeCategory. Each
 * kept row keeps its provider MIME type, and the repository supplies its favorite and trashed
 * flags by id. Appends accumulate across calls because the list is never cleared.
 */
package com.file.explorer.file.manager.androidapp

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import android.util.Log
import app.mediarepo.MediaRepository
import com.file.explorer.file.manager.androidapp.models.Media
import app.utils.getMimeTypeCategory

class VideoQuery(
    val context: Context,
    val repository: MediaRepository,
    val media: MutableList<Media>,
)

/**
 * The value returned is null, Unit or the Log.e result, never the entries themselves, which land
 * in media.
 */
fun VideoQuery.query(): Any? {
    val projection = arrayOf(
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.TITLE,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.MIME_TYPE,
        MediaStore.Video.Media.DATE_MODIFIED,
    ) + if (android.os.Build.VERSION.SDK_INT >= 30) {
        // API 30 and later read RELATIVE_PATH, a folder relative to the volume; earlier releases
        // read the deprecated absolute DATA path.
        arrayOf(MediaStore.Video.Media.RELATIVE_PATH)
    } else {
        @Suppress("DEPRECATION")
        arrayOf(MediaStore.Video.Media.DATA)
    }

    val collection = if (android.os.Build.VERSION.SDK_INT >= 30)
        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    else @Suppress("DEPRECATION") MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)

    return try {
        // Sorting by DATE_MODIFIED DESC puts the most recently changed videos first in media.
        context.contentResolver.query(collection, projection, null, null,
            "${MediaStore.Video.Media.DATE_MODIFIED} DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                // A row that throws is logged and skipped, and the loop moves to the next row.
                try {
                    val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                    // A null MIME type is turned into an empty string so the category check can
                    // still run.
                    val type = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)) ?: ""
                    // getMimeTypeCategory gives 1 for video MIME types
                    if (size <= 0L || getMimeTypeCategory(type) != 1) continue

                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                    val path: String? = if (android.os.Build.VERSION.SDK_INT >= 30) {
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RELATIVE_PATH))
                    } else {
                        @Suppress("DEPRECATION")
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                    }
                    val title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE))
                    val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)) ?: ""
                    // The stored date is milliseconds as text: 3 seconds becomes "3000".
                    val dateModified = (cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)) * 1000).toString()
                    // The uri combines the collection chosen above with the row id.
                    val contentUri = ContentUris.withAppendedId(collection, id)

                    // A null path drops the row after its fields were already read.
                    path ?: continue
                    media.add(Media(
                        id = id,
                        uri = contentUri,
                        path = path,
                        name = name,
                        mimeType = type,
                        size = size.toString(),
                        title = title,
                        date = dateModified,
                        favorite = repository.isFavorite(id),
                        trashed = repository.isTrashed(id)
                    ))
                } catch (e: Exception) { Log.e("FileOperations", "queryVideosOnDevice: $e") }
            }
        }
    } catch (e: Exception) { Log.e("FileOperations", "queryVideosOnDevice: $e") }
}
