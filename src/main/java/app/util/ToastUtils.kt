package app.util

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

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

    /**
     * True once the lifetime purchase is owned (written from the billing state).
     */
    @JvmStatic
    fun isPremium(context: Context): Boolean =
        context.getSharedPreferences("FileXplorerBilling", Context.MODE_PRIVATE).getBoolean("KEY_IS_PURCHASED", false)

    /**
     * Whether the ad unit may load: never for premium users, otherwise as the Remote Config value
     * keyed by the ad unit's string name says.
     */
    @JvmStatic
    fun isAdEnabled(context: Context, @StringRes adUnit: Int): Boolean =
        !isPremium(context) &&
            FirebaseRemoteConfig.getInstance().getBoolean(context.resources.getResourceEntryName(adUnit))
}
