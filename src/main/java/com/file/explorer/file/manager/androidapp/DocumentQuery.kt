/*
 * Reads document files from the external MediaStore Files collection and appends one Media per
 * matching row to the list held by DocumentQuery. query() picks the projection and collection by
 * API level and resolves the listed extensions to MIME types. The provider filters rows with a
 * MIME_TYPE IN (...) selection sorted by title. Each surviving row's MIME type is mapped back to
 * its extension through the same table, and its favorite and trashed flags come from the
 * repository by row id. The list is never cleared here, so a second call appends every row again.
 */
package com.file.explorer.file.manager.androidapp

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import app.mediarepo.MediaRepository
import com.file.explorer.file.manager.androidapp.models.Media

/**
 * Holds what the document query needs; query() appends document entries to media without
 * clearing it.
 */
class DocumentQuery(
    val context: Context,
    val repository: MediaRepository,
    val media: MutableList<Media>,
)

/**
 * The returned value is whatever the try yields: null when the resolver gives no cursor, Unit
 * after the loop, or the Log.e result after a failure; entries reach callers only through media.
 */
fun DocumentQuery.query(): Any? {
    /**
     * From API 30 the projection adds RELATIVE_PATH, the folder relative to the volume; below that
     * it adds the deprecated DATA column with the absolute file path, and the row loop reads
     * whichever was chosen.
     */
    val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.TITLE,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
    ) + if (android.os.Build.VERSION.SDK_INT >= 30) {
        arrayOf(MediaStore.Files.FileColumns.RELATIVE_PATH)
    } else {
        @Suppress("DEPRECATION")
        arrayOf(MediaStore.Files.FileColumns.DATA)
    }

    /**
     * Each entry's uri is built from this collection plus the row id, so the query and the URIs
     * always use the same volume.
     */
    val collection = if (android.os.Build.VERSION.SDK_INT >= 30)
        MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    else @Suppress("DEPRECATION") MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)

    // The document extensions that getFileTypeCode counts as documents, keyed by their MIME type;
    // rows carry the extension as their type, as zip and apk rows do.
    val extensionOfMime = LinkedHashMap<String, String>()
    for (extension in listOf("doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "htm", "html", "pdf")) {
        // Extensions MimeTypeMap does not know are skipped, so they neither reach the selection
        // nor label any row.
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: continue
        // When two extensions share a MIME type, the one listed first keeps the key; LinkedHashMap
        // keeps list order for the selection arguments.
        extensionOfMime.putIfAbsent(mime, extension)
    }
    val mimeTypes = extensionOfMime.keys.toTypedArray()

    return try {
        // The selection has one placeholder per MIME type, bound from mimeTypes in the same order;
        // three resolved types give IN (?, ?, ?).
        context.contentResolver.query(
            collection, projection,
            "${MediaStore.Files.FileColumns.MIME_TYPE} IN (${mimeTypes.joinToString { "?" }})",
            mimeTypes,
            "${MediaStore.Files.FileColumns.TITLE} ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // A row that throws, for example because a column is missing, is logged and
                // skipped while the loop goes on.
                try {
                    val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))
                    // A null MIME type, or one outside the map, yields an empty fileType.
                    val fileType = extensionOfMime[cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)) ?: ""] ?: ""
                    // Size and type are checked before the other columns are read, so zero-size or
                    // unmapped rows are dropped early.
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
                    // DATE_MODIFIED is in seconds; multiplying by 1000 gives milliseconds as text,
                    // so 5 becomes "5000".
                    val dateModified = (cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)) * 1000).toString()
                    val contentUri = ContentUris.withAppendedId(collection, id)

                    // A row with no path is dropped here, after its other fields were already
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
                } catch (e: Exception) { Log.e("FileOperations", "queryDocumentsOnDevice: $e") }
            }
        }
    } catch (e: Exception) { Log.e("FileOperations", "queryDocumentsOnDevice: $e") }
}
