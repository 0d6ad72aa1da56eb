/*
 * Lists zip and rar archives from the external MediaStore Files collection and appends one Media
 * per archive to the list held by ZipFileQuery. query() looks up both archive MIME types and asks
 * the provider only for rows matching either, sorted by title. Each row's MIME type is turned back
 * into the short label "zip" or "rar", which is stored as the entry's type. Favorite and trashed
 * flags come from the repository by row id. The list is not cleared, so calling twice appends each
 * archive again.
 */
package com.file.explorer.file.manager.androidapp

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import app.mediarepo.MediaRepository
import com.file.explorer.file.manager.androidapp.models.Media

class ZipFileQuery(
    val context: Context,
    val repository: MediaRepository,
    val media: MutableList<Media>,
)

/**
 * The return is null without a cursor, Unit after the loop, or the Log.e result; archives are
 * delivered only through media.
 */
fun ZipFileQuery.query(): Any? {
    val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.TITLE,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
    ) + if (android.os.Build.VERSION.SDK_INT >= 30) {
        // RELATIVE_PATH from API 30 holds the folder relative to the volume; earlier releases read
        // the deprecated DATA column with the absolute path.
        arrayOf(MediaStore.Files.FileColumns.RELATIVE_PATH)
    } else {
        @Suppress("DEPRECATION")
        arrayOf(MediaStore.Files.FileColumns.DATA)
    }

    val collection = if (android.os.Build.VERSION.SDK_INT >= 30)
        MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    else @Suppress("DEPRECATION") MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)

    /**
     * These lookups run before the try, so if MimeTypeMap knows neither extension the
     * NullPointerException from !! reaches the caller instead of being logged.
     */
    val rarMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rar")!!
    val zipMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("zip")!!

    return try {
        context.contentResolver.query(
            collection, projection,
            "${MediaStore.Files.FileColumns.MIME_TYPE} = ? OR ${MediaStore.Files.FileColumns.MIME_TYPE} = ? ",
            arrayOf(rarMime, zipMime),
            "${MediaStore.Files.FileColumns.TITLE} ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                try {
                    val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))
                    // A MIME type matching neither archive type, or a null one, maps to an empty
                    // label and is skipped below.
                    val fileType = when (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)) ?: "") {
                        // If both extensions ever resolved to one MIME type, the zip branch would
                        // be taken first.
                        zipMime -> "zip"
                        rarMime -> "rar"
                        else    -> ""
                    }
                    // Size and type are checked first, so empty or unrecognised rows are dropped
                    // before any other column is read.
                    if (size <= 0L || fileType.isEmpty()) continue

                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
                    val path: String? = if (android.os.Build.VERSION.SDK_INT >= 30) {
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.RELATIVE_PATH))
                    } else {
                        @Suppress("DEPRECATION")
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                    }
                    val title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE))
                    val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)) ?: ""
                    // DATE_MODIFIED seconds are scaled to milliseconds and stored as text, so 9
                    // becomes "9000".
                    val dateModified = (cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)) * 1000).toString()
                    val contentUri = ContentUris.withAppendedId(collection, id)

                    // Rows with no path are dropped at this point, after their other fields were
                    // read.
                    path ?: continue
                    media.add(Media(
                        id = id,
                        uri = contentUri,
                        path = path,
                        name = name,
                        mimeType = fileType,
                        size = size.toString(),
                        title = title,
                        date = dateModified,
                        favorite = repository.isFavorite(id),
                        trashed = repository.isTrashed(id)
                    ))
                } catch (e: Exception) { Log.e("FileOperations", "queryZipFilesOnDevice: $e") }
            }
        }
    } catch (e: Exception) { Log.e("FileOperations", "queryZipFilesOnDevice: $e") }
}
