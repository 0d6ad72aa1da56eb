package app.util

import android.content.Context

/**
 * The app's settings and flags, kept in one preferences file.
 */
object PreferenceHelper {
    /**
     * All settings share this file name; changing it brings every setting back to its default.
     */
    private const val PREFERENCES = "PreferencesUtil.File_Xplorer"

    private fun preferences(context: Context) = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** True while a full-screen ad is on screen. */
    @JvmStatic
    fun setInterstitialAdShown(context: Context, shown: Boolean) {
        // apply() updates memory at once and writes to disk later, so a read right after sees the
        // new value.
        preferences(context).edit().putBoolean("InterstitialAdShown", shown).apply()
    }

    /** Whether a second back press is needed to leave the app (Settings: ask to exit). */
    @JvmStatic
    fun getAskToExit(context: Context): Boolean = preferences(context).getBoolean("AskToExit", false)

    /** Whether taps vibrate (Settings: vibrate); off by default. */
    @JvmStatic
    fun getVibrate(context: Context): Boolean = preferences(context).getBoolean("Vibrate", false)

    /** Whether the main screen is alive. */
    @JvmStatic
    fun setAppActive(context: Context, active: Boolean) {
        preferences(context).edit().putBoolean("AppActive", active).apply()
    }

    /** Whether deleting moves files to the recycle bin (Settings: recycle bin); on by default. */
    @JvmStatic
    fun getRecyclerBin(context: Context): Boolean = preferences(context).getBoolean("RecyclerBin", true)
}
