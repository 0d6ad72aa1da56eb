/*
 * Checks the Apks and Zipped category lists, which must pick files out of shared storage by type.
 * Each test writes files, starts the main screen, opens a category by its menu position, and waits
 * until the adapter holds the expected number of file rows, because loading is asynchronous.
 * Tapping a row must start an ACTION_VIEW intent for that row's uri, with a MIME type and read
 * permission, and the row's action sheet must be able to mark the row as a favourite. setUp clears
 * the HomeDatabase singleton that an earlier test in the same process may have left set.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments

import android.content.Intent
import android.os.Environment
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.adapters.MediaAdapter
import com.file.explorer.file.manager.androidapp.roomDb.HomeDatabase
import com.file.explorer.file.manager.androidapp.ui.fragments.apksFragment.ApksFragment
import com.file.explorer.file.manager.androidapp.ui.fragments.zipFragment.ZippedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import testing.KoinReset
import testing.MainScreen
import testing.MainScreen.waitUntil
import testing.SharedStorage

@RunWith(RobolectricTestRunner::class)
class ApksZippedTest {
    @get:Rule
    val koinReset = KoinReset()

    @Before
    fun setUp() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250)
        HomeDatabase.instance = null
        SharedStorage.register()
    }

    /**
     * Only rows with id 0 or more count as files; rows with negative ids are left out of every
     * count and name check.
     */
    private fun files(adapter: MediaAdapter) = adapter.currentList.filter { it.id >= 0 }

    @Test
    fun apksListsExactlyTheApkFiles() {
        SharedStorage.write("Download/tool.apk")
        SharedStorage.write("Download/game.apk")
        SharedStorage.write("Download/archive.zip")
        SharedStorage.write("Pictures/photo.jpg")
        SharedStorage.write("Documents/notes.pdf")
        val main = MainScreen.start()
        // Menu position 6 leads to the Apks list, as the cast and the destination check confirm.
        val apks = MainScreen.open(main, 6) as ApksFragment
        waitUntil { files(apks.apksAdapter).size == 2 }
        // Idling after the count is reached gives any late row time to arrive, so an extra match
        // would still fail the exact set check.
        MainScreen.idle()
        // Of five files, only the two ending in .apk may appear; the zip, photo and pdf must not.
        assertEquals(setOf("tool.apk", "game.apk"), files(apks.apksAdapter).map { it.name }.toSet())
        assertEquals(R.id.apksFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun anApkTapAsksTheSystemInstallerToInstallThatFile() {
        SharedStorage.write("Download/tool.apk")
        SharedStorage.write("Download/archive.zip")
        val main = MainScreen.start()
        val apks = MainScreen.open(main, 6) as ApksFragment
        waitUntil { files(apks.apksAdapter).size == 1 }
        val row = MainScreen.tile(apks.mBinding.rvApks, 0)
        (apks.mBinding.rvApks.getChildViewHolder(row) as MediaAdapter.FileHolder).binding.container.performClick()
        MainScreen.idle(100)
        // The install intent is read from the application's shadow, while the zip test reads its
        // viewer intent from the activity's shadow.
        val install = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals(apks.apksAdapter.currentList[0].uri, install.data)
        assertEquals("application/vnd.android.package-archive", install.type)
        // Without the read-grant flag, the receiving app could not open the content uri.
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun zippedListsExactlyTheArchives() {
        SharedStorage.write("Download/archive.zip")
        SharedStorage.write("Download/backup.rar")
        SharedStorage.write("Download/tool.apk")
        SharedStorage.write("Documents/notes.pdf")
        SharedStorage.write("Pictures/photo.jpg")
        val main = MainScreen.start()
        // Menu position 5 leads to the Zipped list.
        val zipped = MainScreen.open(main, 5) as ZippedFragment
        waitUntil { files(zipped.adapter).size == 2 }
        MainScreen.idle()
        // Both .zip and .rar count as archives; the apk, pdf and photo must not appear.
        assertEquals(setOf("archive.zip", "backup.rar"), files(zipped.adapter).map { it.name }.toSet())
        assertEquals(R.id.zippedFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun aZipTapOpensTheArchiveInAnotherApp() {
        SharedStorage.write("Download/archive.zip")
        SharedStorage.write("Download/tool.apk")
        val main = MainScreen.start()
        val zipped = MainScreen.open(main, 5) as ZippedFragment
        waitUntil { files(zipped.adapter).size == 1 }
        val row = MainScreen.tile(zipped.binding.rvZipped, 0)
        (zipped.binding.rvZipped.getChildViewHolder(row) as MediaAdapter.FileHolder).binding.container.performClick()
        MainScreen.idle(100)
        val view = shadowOf(main).nextStartedActivity!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(zipped.adapter.currentList[0].uri, view.data)
        // The viewer intent is typed application/zip even though the Zipped list also holds .rar
        // files.
        assertEquals("application/zip", view.type)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun favouritingAnArchiveFromItsSheetSaysSoAndMarksItsRow() {
        SharedStorage.write("Download/archive.zip")
        val main = MainScreen.start()
        val zipped = MainScreen.open(main, 5) as ZippedFragment
        waitUntil { files(zipped.adapter).size == 1 }
        // The row's iv_selection button opens the action sheet, and the idle lets it show before
        // the favourite button is pressed.
        MainScreen.tile(zipped.binding.rvZipped, 0).findViewById<android.view.View>(R.id.iv_selection)!!.performClick()
        MainScreen.idle(500)
        MainScreen.actionSheet().btnFavorite.performClick()
        waitUntil { files(zipped.adapter)[0].favorite }
        // The toast names the file without its extension, so "archive" is expected and not
        // "archive.zip".
        assertEquals(main.getString(R.string.info_added_to_favorite, "archive"), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
