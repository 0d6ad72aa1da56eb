package app.util

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper

/**
 * The app's small helpers, in one place.
 */
object ToastUtils {
    /**
     * Calls callback on the main thread whenever content under contentUri changes; the observer
     * stays registered and is returned.
     */
    @JvmStatic
    fun registerObserver(resolver: ContentResolver, contentUri: Uri, callback: (Boolean) -> Unit): ContentObserver {
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                callback(selfChange)
            }
        }
        resolver.registerContentObserver(contentUri, true, observer)
        return observer
    }
}
