package testing

import android.os.Environment
import mediaprovider.SharedStorageMediaProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Test files in shared storage, answered by the media provider stand-in. */
object SharedStorage {
    fun register() {
        // This test's own folder: a background thread of the test before can leave its folder set.
        ShadowEnvironment.setExternalStorageDirectory(RuntimeEnvironment.getTempDirectory().createIfNotExists("external-cache"))
        SharedStorageMediaProvider.clear()
        Robolectric.setupContentProvider(SharedStorageMediaProvider::class.java, "media")
    }

    fun write(relativePath: String, bytes: Int = 10, modifiedSeconds: Long = 1_700_000_000): File {
        val file = File(Environment.getExternalStorageDirectory(), relativePath)
        file.parentFile!!.mkdirs()
        // The bytes run 0, 1, 2, … and wrap past 127; only the size matters, and 0 gives an empty
        // file.
        file.writeBytes(ByteArray(bytes) { it.toByte() })
        // setLastModified takes milliseconds: the default of 1_700_000_000 s becomes
        // 1_700_000_000_000 ms.
        file.setLastModified(modifiedSeconds * 1000)
        return file
    }

    /** One file of each kind the lists show, and an empty one that no list shows. */
    fun writeOneOfEach() {
        write("Pictures/photo.jpg")
        write("Movies/clip.mp4")
        write("Music/song.mp3")
        write("Documents/report.pdf")
        write("Download/archive.zip")
        write("Download/tool.apk")
        write("Pictures/empty.jpg", bytes = 0)
    }
}
