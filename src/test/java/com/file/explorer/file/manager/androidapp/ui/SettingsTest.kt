/*
 * Checks the Settings screen's four toggles and the exit confirmation on the back press. Each test
 * writes shared preferences before MainActivity starts, so the activity reads them when it is
 * created. The helpers then drive that activity: startMain builds it and lets it settle,
 * openSettings taps the menu row and returns the shown fragment, and shows compares a toggle's
 * icon with the on or off drawable. Time passes only through idle, which moves the Robolectric
 * clock, so delayed work such as the click debounce and the exit window runs only when a test
 * calls it.
 */
package com.file.explorer.file.manager.androidapp.ui

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import app.util.PreferenceHelper
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.models.Action
import com.file.explorer.file.manager.androidapp.ui.fragments.homeFragment.HomeFragment
import com.file.explorer.file.manager.androidapp.ui.fragments.settingsFragment.SettingsFragment
import com.file.explorer.file.manager.androidapp.ui.main.MainActivity
import dialog.ActionDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import testing.KoinReset
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val koinReset = KoinReset()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is the preferences file that the tests seed before start and read back after toggles,
     * so it must be the same store the screen writes to; assertion 90 reads it directly.
     */
    private val prefs get() = app.getSharedPreferences("PreferencesUtil.File_Xplorer", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // Registers a data partition of 1000 blocks, 250 of them free and available, so storage
        // figures read during start-up have values.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250)
        // Marks all-files access as allowed for this app's uid before any activity starts.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /**
     * idleFor moves the looper clock forward and runs tasks posted with a delay; runUntilIdle
     * would not run them. The default is three seconds.
     */
    private fun idle(seconds: Long = 3) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun startMain(): MainActivity {
        // setup() runs create, start, resume and visible; the idle that follows lets start-up
        // posts and navigation finish.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        idle()
        return main
    }

    /**
     * The nav host's shown screen is the primary navigation fragment of its child manager, not the
     * host itself.
     */
    private fun shownScreen(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun openSettings(main: MainActivity): SettingsFragment {
        val menu = main.mBinding.rvMainMenu
        // Without a measure and layout the RecyclerView binds no rows, so
        // findViewHolderForAdapterPosition would return null and the !! would throw. The 300 by
        // 2000 bounds are tall enough to bind position 10.
        menu.measure(0, 0)
        menu.layout(0, 0, 300, 2000)
        // Position 10 is taken to be Settings; the destination check that follows fails if the
        // menu order differs.
        menu.findViewHolderForAdapterPosition(10)!!.itemView.performClick()
        idle()
        assertEquals(R.id.settingsFragment, main.navController.currentDestination!!.id)
        return shownScreen(main) as SettingsFragment
    }

    /**
     * The shadow drawable records the resource id it was inflated from, which shows whether the
     * icon is the on or the off picture.
     */
    private fun shows(icon: ImageView, on: Boolean) =
        assertEquals(if (on) R.drawable.ic_toggle_on else R.drawable.ic_toggle_off, shadowOf(icon.drawable).createdFromResId)

    @Test
    fun eachToggleShowsItsSavedStateAndSavesAChange() {
        // Each flag starts opposite to its neighbour, so one flip of each row gives a pattern that
        // cannot match the start by chance.
        prefs.edit().putBoolean("HiddenFiles", true).putBoolean("Vibrate", false)
            .putBoolean("RecyclerBin", true).putBoolean("AskToExit", false).commit()
        val main = startMain()
        var settings = openSettings(main)
        var b = settings.getBinding()
        shows(b.ivHiddenFiles, true); shows(b.ivVibrate, false); shows(b.ivRecycle, true); shows(b.ivExit, false)

        // One tap per row, a second apart (taps within a second are dropped).
        for (row in listOf(b.clHiddenFiles, b.clVibrate, b.clRecycle, b.clExit)) {
            row.performClick()
            // Two seconds is more than the one-second gap below which a tap is dropped, so each
            // row's click counts.
            idle(2)
        }
        shows(b.ivHiddenFiles, false); shows(b.ivVibrate, true); shows(b.ivRecycle, false); shows(b.ivExit, true)
        // HiddenFiles is read raw with true as the fallback, so false here can only come from a
        // saved value.
        assertFalse(prefs.getBoolean("HiddenFiles", true))
        assertTrue(PreferenceHelper.getVibrate(app))
        assertFalse(PreferenceHelper.getRecyclerBin(app))
        assertTrue(PreferenceHelper.getAskToExit(app))

        // With the recycle bin off, the delete dialog starts on "delete permanently".
        val dialog = ActionDialogFragment(0, Action(), true, settings)
        dialog.show(settings.childFragmentManager, "ActionDialog")
        idle()
        // A checked box means the dialog starts on deleting permanently, which follows from the
        // recycle bin being off.
        assertTrue(dialog.binding.checkBox.isChecked)
        dialog.dismiss()
        // Idling after dismiss lets the removal transaction commit before the back press.
        idle()

        // Back leaves Settings for Home; opened again, Settings shows the saved values.
        main.onBackPressed()
        idle()
        assertTrue(shownScreen(main) is HomeFragment)
        settings = openSettings(main)
        b = settings.getBinding()
        shows(b.ivHiddenFiles, false); shows(b.ivVibrate, true); shows(b.ivRecycle, false); shows(b.ivExit, true)
    }

    @Test
    fun withAskToExitOnOneBackOnHomeStaysAndTwoLeave() {
        prefs.edit().putBoolean("AskToExit", true).commit()
        val main = startMain()
        assertTrue(shownScreen(main) is HomeFragment)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals(main.getString(R.string.warning_one_more_tap_to_exit), ShadowToast.getTextOfLatestToast())
        // One second lies inside the armed window, so the second press finishes the activity.
        idle(1)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun withAskToExitOnTheArmedPressRunsOutAfterTwoSeconds() {
        prefs.edit().putBoolean("AskToExit", true).commit()
        val main = startMain()
        main.onBackPressed()
        // Three seconds passes the two-second window, so this press arms the warning again rather
        // than finishing.
        idle(3)
        main.onBackPressed()
        assertFalse(main.isFinishing)
    }

    @Test
    fun withAskToExitOffOneBackOnHomeLeaves() {
        prefs.edit().putBoolean("AskToExit", false).commit()
        val main = startMain()
        main.onBackPressed()
        // With the flag off, a single press on Home finishes at once, with no toast and no idle.
        assertTrue(main.isFinishing)
    }
}
