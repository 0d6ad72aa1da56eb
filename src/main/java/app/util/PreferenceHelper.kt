package app.util

import android.content.Context

/**
 * The app's settings and flags, kept in one preferences file.
 */
object PreferenceHelper {
    private const val PREFERENCES = "PreferencesUtil.File_Xplorer"

    private fun preferences(context: Context) = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** True while a full-screen ad is on screen. */
    @JvmStatic
    fun setInterstitialAdShown(context: Context, shown: Boolean) {
        preferences(context).edit().putBoolean("InterstitialAdShown", shown).apply()
    }
}
