/*
 * Lists APK files in shared storage through MediaStore and appends one Media entry per usable row
 * to the caller's list. The query asks MediaStore's Files collection for rows whose MIME type
 * equals the type MimeTypeMap gives for "apk", sorted by title in ascending order. Each kept row
 * becomes a Media holding its content URI, path, names, size, extension and modified time in
 * milliseconds. It also carries trashed and favorite flags that the repository looks up by row id.
 * A row that throws is logged and skipped, so the rest still load.
 */
package com.file.explorer.file.manager.androidapp

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import android.util.Log
import android.webkit.MimeTypeMap
import com.file.explorer.file.manager.androidapp.models.Media
import app.mediarepo.MediaRepository

/**
 * mediaList is appended to and never cleared, so a second call adds every matching row again.
 */
suspend fun queryApksOnDevice(context: Context, repository: MediaRepository, mediaList: MutableList<Media>){
    val contentUri: Uri
    val mediaColumns = arrayOf(MediaColumns._ID, MediaStore.Images.ImageColumns.TITLE,MediaColumns.DISPLAY_NAME, MediaColumns.SIZE, MediaColumns.MIME_TYPE, MediaColumns.DATE_MODIFIED)

    val projection = mediaColumns + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) arrayOf(MediaColumns.RELATIVE_PATH) else arrayOf(MediaColumns.DATA)

    // On Q and later only the primary external volume is searched; older releases use the external
    // volume name.
    contentUri = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
        MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    }else{
        MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
    }

    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk")!!
    // The "?" placeholder is filled from selectionArgs, so the MIME string is bound as an argument
    // and not pasted into the SQL text.
    val selection = MediaColumns.MIME_TYPE + " = ? "
    val selectionArgs = arrayOf(mimeType)
    try {
        context.contentResolver.query(
            contentUri,
            projection,
            selection,
            selectionArgs,
            MediaColumns.TITLE + " ASC"
        ).use { cursor ->
            // nothing to read if the query gave no cursor
            if (cursor == null) {
                return
            }
            while (cursor.moveToNext()) {
                try {
                    val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaColumns.SIZE))
                    // A null MIME type becomes "", which gives an empty extension, so the check
                    // below skips the row.
                    val rowMimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaColumns.MIME_TYPE)) ?: ""
                    val extension = if(rowMimeType.isNotEmpty())  MimeTypeMap.getSingleton().getExtensionFromMimeType(rowMimeType)!! else ""
                    if (size <= 0 || extension.isEmpty()){
                        // skip empty files and files without a known extension
                        continue
                    }

                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaColumns._ID))

                    val filePath = cursor.getString(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) cursor.getColumnIndexOrThrow(MediaColumns.RELATIVE_PATH) else cursor.getColumnIndexOrThrow(MediaColumns.DATA))
                    val title = cursor.getString(cursor.getColumnIndexOrThrow(MediaColumns.TITLE))
                    val displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaColumns.DISPLAY_NAME)) ?: ""
                    val dateModifiedSeconds = cursor.getLong(cursor.getColumnIndexOrThrow(MediaColumns.DATE_MODIFIED))
                    // DATE_MODIFIED is in seconds; it is turned into milliseconds and stored as
                    // text, so 1700000000 becomes "1700000000000".
                    val dateModified = (dateModifiedSeconds * 1000).toString()
                    // The item URI is the collection URI with the row id appended, so id 42 gives
                    // the collection URI followed by "/42".
                    val itemUri = ContentUris.withAppendedId(contentUri, id)
                    // A RELATIVE_PATH value is the folder relative to the volume, such as
                    // "Download/", with no file name, while DATA holds the full path.
                    if(filePath == null) continue
                    // The repository is asked about trashed and favorite status only for rows that
                    // pass the size, extension and path checks.
                    val isTrashed = repository.isTrashed(id)
                    val isFav = repository.isFavorite(id)
                    mediaList.add(Media(id, itemUri,  filePath, displayName, title, size.toString(), extension, dateModified, trashed = isTrashed, favorite = isFav))
                }catch (e:Exception){
                    Log.e("FileOperations", "queryApksOnDevice: $e")
                }

            }
        }
    }catch (e:Exception){
        Log.e("FileOperations", "queryApksOnDevice: $e")
    }
}
