package storage

import android.os.Environment

/**
 * Where the FTP user lands: the root of the shared storage.
 */
object HomeDirectoryProvider {
    @JvmStatic
    fun homeDirectory(): String = Environment.getExternalStorageDirectory().absolutePath
}
