package app.util

import com.file.explorer.file.manager.androidapp.ui.imageVideoViewer.ImageVideoViewerActivity
import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.models.AppsModel
import com.file.explorer.file.manager.androidapp.models.Media
import com.google.android.material.snackbar.Snackbar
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
        // true also reports changes below contentUri, such as single rows of a collection. The
        // caller must unregister the returned observer; until then it keeps the callback alive.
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

    /** Starts the activity over, so its screens show the device as it is now (after an uninstall). */
    @JvmStatic
    fun refreshActivity(activity: Activity) {
        // recreate() runs the normal lifecycle again, so saved instance state carries over.
        activity.recreate()
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showSnackbar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    /** The list screens' message once files are deleted. */
    @JvmStatic
    fun showDeletedMessage(activity: Activity) {
        showToast(activity, activity.getString(R.string.info_media_deleted))
    }

    /** A grid tile's picture: the image, or a frame of the video, scaled down to the tile. */
    @JvmStatic
    fun loadThumbnail(context: Context, media: Media, view: ImageView) {
        // centerCrop fills the tile and cuts off what overflows; Glide.with ties the load to the
        // context's lifecycle.
        Glide.with(context).load(media.uri).centerCrop().into(view)
    }

    /** The viewer's picture: the whole image, fitted by the view. */
    @JvmStatic
    fun loadImage(context: Context, media: Media, view: ImageView) {
        // No transform, so the ImageView's scaleType decides the fit.
        Glide.with(context).load(media.uri).into(view)
    }

    /**
     * What shows a media file, from the bundle the list screens hand over ("extra.media", and
     * "extra.recent.favorite" for the viewer): the app's viewer, with the bundle as its extras.
     */
    @JvmStatic
    fun viewerIntent(context: Context, bundle: Bundle): Intent {
        return Intent(context, ImageVideoViewerActivity::class.java).putExtras(bundle)
    }

    /** Opens a media file as viewerIntent says; with no app to show it, a toast tells so. */
    @JvmStatic
    fun openMedia(context: Context, bundle: Bundle) {
        val intent = viewerIntent(context, bundle)
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast(context, context.getString(R.string.error_no_app_found))
        }
    }

    @JvmStatic
    fun hideKeyboard(context: Context, editText: EditText) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A field not attached to a window has a null token, and then nothing is hidden.
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(context: Context, editText: EditText) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT is only a request; the keyboard may stay hidden, for example when the
        // field lacks focus.
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * A byte count given as text, in the largest unit that keeps it at 1 or more: "1536" is
     * "1.5 KB".
     */
    @JvmStatic
    fun formatSize(size: String): String {
        // Text that is not a number comes back unchanged.
        var value = size.toDoubleOrNull() ?: return size
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var unit = 0
        // Stops at TB, so larger sizes stay in TB: 1024^5 bytes reads "1024.0 TB".
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        // Bytes drop any fraction ("1023.9" gives "1023 B"); other units keep one decimal, and
        // Locale.US keeps the decimal point a '.'.
        return if (unit == 0) "${value.toLong()} ${units[0]}" else String.format(java.util.Locale.US, "%.1f %s", value, units[unit])
    }

    /**
     * Storage access: all-files access from Android 11, the storage permissions before.
     */
    @JvmStatic
    fun isPermissionGranted(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Checks the primary external storage; before Android 11 both the read and the write
            // grant are required.
            Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())
        } else {
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }

    /** Usage access, which app sizes need. */
    @JvmStatic
    fun isUsageAccessGranted(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Only MODE_ALLOWED counts; MODE_DEFAULT, where the permission decides, reads as not
        // granted. unsafeCheckOpNoThrow needs API 29.
        return appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) ==
            AppOpsManager.MODE_ALLOWED
    }

    /** Ads are asked for only while the device is online. */
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null, which reads as offline.
        @Suppress("DEPRECATION")
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Opens an installed app through its launch intent; an app with none (a service or a library)
     * gets a message instead.
     */
    @JvmStatic
    fun launchApplication(activity: Activity, appsModel: AppsModel) {
        // getLaunchIntentForPackage returns null for a package without a launcher activity.
        val intent = activity.packageManager.getLaunchIntentForPackage(appsModel.packageName)
        if (intent != null) {
            activity.startActivity(intent)
        } else {
            showToast(activity, activity.getString(R.string.error_app_not_launchable))
        }
    }

    @JvmStatic
    fun openPrivacyPolicy(activity: Activity) {
        try {
            // Any failure to start, such as no browser installed, ends in the same toast.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))))
        } catch (e: Exception) {
            showToast(activity, activity.getString(R.string.error_no_app_found))
        }
    }
}
