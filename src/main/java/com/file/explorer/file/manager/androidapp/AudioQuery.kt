/*
 * Lists the device's audio files from the media store, newest modified first, and appends each one
 * as a Media to the media list. Only rows with a positive size and an audio MIME type are kept;
 * each also gets favourite and trashed flags from the repository. A row that fails to read is
 * logged and skipped, and a failed query is logged. Callers read media; the return value carries
 * no rows.
 */
package com.file.explorer.file.manager.androidapp

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import android.util.Log
import app.mediarepo.MediaRepository
import app.utils.getMimeTypeCategory
import com.file.explorer.file.manager.androidapp.models.Media

/**
 * Holds what the audio query needs; query() appends to media without clearing it.
 */
class AudioQuery(
    val context: Context,
    val repository: MediaRepository,
    val media: MutableList<Media>,
)

fun AudioQuery.query(): Any? {
    /**
     * From SDK 30 the relative path column stands in for the absolute path column, and the same
     * SDK test at the read below picks which one to read, so both must stay in step or every row
     * fails.
     */
    val projection = arrayOf(
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.TITLE,
        MediaStore.Audio.Media.DISPLAY_NAME,
        MediaStore.Audio.Media.SIZE,
        MediaStore.Audio.Media.MIME_TYPE,
        MediaStore.Audio.Media.DATE_MODIFIED,
        MediaStore.Audio.Media.ALBUM_ID,
        MediaStore.Audio.Media.ARTIST_ID,
    ) + if (android.os.Build.VERSION.SDK_INT >= 30) {
        arrayOf(MediaStore.Audio.Media.RELATIVE_PATH)
    } else {
        @Suppress("DEPRECATION")
        arrayOf(MediaStore.Audio.Media.DATA)
    }

    /**
     * The collection is also the base of each row's content Uri, so the id is appended to the
     * volume that was queried.
     */
    val collection = if (android.os.Build.VERSION.SDK_INT >= 30)
        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    else @Suppress("DEPRECATION") MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)

    return try {
        // With no selection every audio row comes back; a null cursor skips use entirely and
        // leaves media unchanged.
        context.contentResolver.query(collection, projection, null, null,
            "${MediaStore.Audio.Media.DATE_MODIFIED} DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                // A row that throws, such as on a missing column, is logged here and the loop goes
                // on with the next row.
                try {
                    // Size and type are read first so that empty or non-audio rows are dropped
                    // before the other columns are read.
                    val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))
                    val type = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)) ?: ""
                    // getMimeTypeCategory gives 2 for audio MIME types
                    if (size <= 0L || getMimeTypeCategory(type) != 2) continue

                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                    val path: String? = if (android.os.Build.VERSION.SDK_INT >= 30) {
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.RELATIVE_PATH))
                    } else {
                        @Suppress("DEPRECATION")
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                    }
                    val title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                    val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)) ?: ""
                    // The column holds seconds, so it is turned into milliseconds and stored as
                    // text: 1234 becomes "1234000".
                    val dateModified = (cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)) * 1000).toString()
                    val contentUri = ContentUris.withAppendedId(collection, id)

                    // A row with no path is dropped only now, after its other columns are read.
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
                        albumId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)),
                        artistId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID)),
                        favorite = repository.isFavorite(id),
                        trashed = repository.isTrashed(id)
                    ))
                } catch (e: Exception) { Log.e("FileOperations", "queryAudiosOnDevice: $e") }
            }
        }
    } catch (e: Exception) { Log.e("FileOperations", "queryAudiosOnDevice: $e") }
}
