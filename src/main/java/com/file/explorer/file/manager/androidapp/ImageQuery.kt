/*
 * Reads every row of the external MediaStore Images collection, newest first, and appends an image
 * Media for each to the list held by ImageQuery. query() chooses the projection and volume by API
 * level and runs the query with no selection. It then filters each row by size and by
 * getMimeTypeCategory. Kept rows keep their provider MIME type and get favorite and trashed flags
 * from the repository. The list is not cleared, so repeated calls append duplicates.
 */
package com.file.explorer.file.manager.androidapp

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import android.util.Log
import app.mediarepo.MediaRepository
import com.file.explorer.file.manager.androidapp.models.Media
import app.utils.getMimeTypeCategory

class ImageQuery(
    val context: Context,
    val repository: MediaRepository,
    val media: MutableList<Media>,
)

/**
 * The result carries no entries: it is null without a cursor, Unit after the loop, or the Log.e
 * result after a failure.
 */
fun ImageQuery.query(): Any? {
    val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.TITLE,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.Media.DATE_MODIFIED,
    ) + if (android.os.Build.VERSION.SDK_INT >= 30) {
        // RELATIVE_PATH from API 30 gives a folder relative to the volume; older releases read the
        // deprecated DATA column with the full file path instead.
        arrayOf(MediaStore.Images.Media.RELATIVE_PATH)
    } else {
        @Suppress("DEPRECATION")
        arrayOf(MediaStore.Images.Media.DATA)
    }

    val collection = if (android.os.Build.VERSION.SDK_INT >= 30)
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    else @Suppress("DEPRECATION") MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)

    /**
     * Rows come back by modification time, latest first, and are appended in that order.
     */
    val sortOrder = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"

    return try {
        // No selection is passed, so filtering happens row by row in the loop below.
        context.contentResolver.query(collection, projection, null, null, sortOrder)
            ?.use { cursor ->
                while (cursor.moveToNext()) {
                    // One failing row is logged and skipped; a failure of the query itself is
                    // caught by the outer handler.
                    try {
                        val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
                        // A null MIME type becomes an empty string before the category check.
                        val type = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)) ?: ""
                        // getMimeTypeCategory gives 0 for image MIME types
                        if (size <= 0L || getMimeTypeCategory(type) != 0) continue

                        val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                        val path: String? = if (android.os.Build.VERSION.SDK_INT >= 30) {
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.RELATIVE_PATH))
                        } else {
                            @Suppress("DEPRECATION")
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                        }
                        val title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE))
                        val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)) ?: ""
                        // Seconds become milliseconds as text; a value of 7 yields "7000".
                        val dateModified = (cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)) * 1000).toString()
                        // The entry's uri is the collection URI with the row id appended.
                        val contentUri = ContentUris.withAppendedId(collection, id)

                        // Rows lacking a path are skipped, even though their other columns were
                        // read.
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
                    } catch (e: Exception) { Log.e("FileOperations", "queryImagesOnDevice: $e") }
                }
            }
    } catch (e: Exception) { Log.e("FileOperations", "queryImagesOnDevice: $e") }
}
