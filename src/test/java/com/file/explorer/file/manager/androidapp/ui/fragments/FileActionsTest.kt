/*
 * Checks file actions on the Documents and Images lists against real files in shared storage. A
 * typical test writes files, starts the main screen, opens a category, opens a row's action sheet
 * through its menu button, and finds the resulting dialog by the tag "ActionDialog" in the
 * fragment's child manager. Results are checked in three places: on disk through storage, in the
 * adapter's file rows, and in the records of a MediaRepository built in setUp. setUp clears the
 * HomeDatabase and MediaRepository singletons before building that repository, so an earlier
 * test's instances are not reused.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments

import android.content.Intent
import android.os.Environment
import app.binding.FileActionsBindingBase
import app.mediarepo.MediaRepository
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.adapters.MediaAdapter
import com.file.explorer.file.manager.androidapp.roomDb.HomeDatabase
import com.file.explorer.file.manager.androidapp.ui.base.BaseFragment
import com.file.explorer.file.manager.androidapp.ui.fragments.documentsFragment.DocumentsFragment
import com.file.explorer.file.manager.androidapp.ui.fragments.imagesFragment.ImagesFragment
import com.file.explorer.file.manager.androidapp.ui.main.MainActivity
import com.file.explorer.file.manager.androidapp.ui.recentFavorites.RecentFavoritesActivity
import dialog.ActionDialogFragment
import mediaprovider.SharedStorageMediaProvider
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
import testing.MainScreen
import testing.MainScreen.waitUntil
import testing.SharedStorage
import java.io.File

/** Delete, rename, details, favourite and share from a row's action sheet or the selection's bottom bar. */
@RunWith(RobolectricTestRunner::class)
class FileActionsTest {
    @get:Rule
    val koinReset = KoinReset()

    /**
     * This repository is only queried, for favourites and the trashed state; the screens' actions
     * write the records it reads.
     */
    private lateinit var repository: MediaRepository

    @Before
    fun setUp() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250)
        HomeDatabase.instance = null
        MediaRepository.instance = null
        SharedStorage.register()
        repository = MediaRepository(RuntimeEnvironment.getApplication())
    }

    /**
     * Paths resolve under the external storage root, where SharedStorage.write puts the files the
     * tests check.
     */
    private fun storage(path: String) = File(Environment.getExternalStorageDirectory(), path)

    private fun files(adapter: MediaAdapter) = adapter.currentList.filter { it.id >= 0 }.map { it.name }

    private fun openDocuments(main: MainActivity, count: Int): DocumentsFragment {
        // Menu position 4 leads to Documents; waiting for the count ensures the rows are loaded
        // before a tile is touched.
        val documents = MainScreen.open(main, 4) as DocumentsFragment
        waitUntil { files(documents.documentsAdapter).size == count }
        return documents
    }

    /** The action sheet that the row's menu button opens. */
    private fun sheet(documents: DocumentsFragment, position: Int): FileActionsBindingBase {
        MainScreen.tile(documents.binding.list, position).findViewById<android.view.View>(R.id.iv_selection)!!.performClick()
        MainScreen.idle(500)
        return MainScreen.actionSheet()
    }

    private fun actionDialog(fragment: BaseFragment): ActionDialogFragment {
        MainScreen.idle(500)
        // The idle lets the show transaction commit first; otherwise findFragmentByTag returns
        // null and the cast throws.
        return fragment.childFragmentManager.findFragmentByTag("ActionDialog") as ActionDialogFragment
    }

    /** Documents with report.pdf, and the rename dialog of its row with the name typed in. */
    private fun renameReportTo(name: String): Pair<DocumentsFragment, ActionDialogFragment> {
        SharedStorage.write("Documents/report.pdf")
        val documents = openDocuments(MainScreen.start(), 1)
        return documents to rename(documents, 0, name)
    }

    /** The rename dialog of the row, with the name typed in and confirmed. */
    private fun rename(documents: DocumentsFragment, position: Int, name: String): ActionDialogFragment {
        // On a media list the sheet's third row renames, and says so.
        val rename = sheet(documents, position).btnOpen
        assertEquals(documents.getString(R.string.button_rename), rename.text.toString())
        rename.performClick()
        val dialog = actionDialog(documents)
        // The name field starts with the base name only, and the extension is added back, so
        // typing "summary" gives summary.pdf.
        assertEquals("report", dialog.binding.edtName.text.toString())
        dialog.binding.edtName.setText(name)
        // deletionButton is the dialog's confirm button for rename as well as for delete.
        dialog.binding.deletionButton.performClick()
        return dialog
    }

    @Test
    fun renameChangesTheFileOnDiskAndItsRow() {
        val (documents, _) = renameReportTo("summary")
        waitUntil { files(documents.documentsAdapter) == listOf("summary.pdf") }
        assertFalse(storage("Documents/report.pdf").exists())
        assertTrue(storage("Documents/summary.pdf").exists())
    }

    @Test
    fun aRenamedFavouriteKeepsItsRecordAndATakenNameChangesNothing() {
        SharedStorage.write("Documents/report.pdf")
        SharedStorage.write("Documents/taken.pdf")
        val documents = openDocuments(MainScreen.start(), 2)
        // The row is looked up by name because the list order of the two files is not fixed.
        val position = documents.documentsAdapter.currentList.indexOfFirst { it.name == "report.pdf" }
        val id = documents.documentsAdapter.currentList[position].id
        sheet(documents, position).btnFavorite.performClick()
        waitUntil { repository.isFavorite(id) }
        // Waiting 1.1 seconds clears the one-second tap guard before the next sheet is opened.
        MainScreen.idle(1100)

        // A name that another file has: nothing changes, on disk, in the list or in the record.
        rename(documents, position, "taken")
        MainScreen.idle()
        assertTrue(storage("Documents/report.pdf").exists())
        // Sorted because the adapter's order is not fixed; the test only requires that both
        // original names remain.
        assertEquals(listOf("report.pdf", "taken.pdf"), files(documents.documentsAdapter).sorted())
        assertEquals("report.pdf", repository.dao.findFavorite(id)!!.name)

        // A free name: the favourite's record follows the file, in the same folder.
        rename(documents, position, "summary")
        // The record follows the rename under the same id.
        waitUntil { repository.dao.findFavorite(id)!!.name == "summary.pdf" }
        // The favourite's path is stored as the folder relative to the storage root, with a
        // trailing slash.
        assertEquals("Documents/", repository.dao.findFavorite(id)!!.path)
    }

    @Test
    fun anEmptyNameIsRefused() {
        // Three spaces count as empty: a toast appears, the dialog stays open, and the file and
        // its row are unchanged.
        val (documents, dialog) = renameReportTo("   ")
        MainScreen.idle()
        assertEquals(documents.getString(R.string.warning_please_enter_name_to_rename), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)
        assertTrue(storage("Documents/report.pdf").exists())
        assertEquals(listOf("report.pdf"), files(documents.documentsAdapter))
    }

    @Test
    fun deleteToTheRecycleBinKeepsTheFileAndListsItUnderRecentlyDeleted() {
        SharedStorage.write("Documents/report.pdf")
        SharedStorage.write("Documents/notes.txt")
        val main = MainScreen.start()
        val documents = openDocuments(main, 2)
        val id = documents.documentsAdapter.currentList.first { it.name == "report.pdf" }.id
        sheet(documents, documents.documentsAdapter.currentList.indexOfFirst { it.id == id }).btnDelete.performClick()
        val dialog = actionDialog(documents)
        // Settings' default is the recycle bin: the "delete permanently" box starts clear.
        assertFalse(dialog.binding.checkBox.isChecked)
        dialog.binding.deletionButton.performClick()
        waitUntil { files(documents.documentsAdapter) == listOf("notes.txt") }
        // The row leaves the list and the record is marked trashed, but the file itself stays on
        // disk.
        waitUntil { repository.isTrashed(id) }
        assertTrue(storage("Documents/report.pdf").exists())
        // With ads on (the in-app defaults) the delete's loader and the ad's loader are both gone.
        MainScreen.idle()
        assertEquals(null, documents.childFragmentManager.findFragmentByTag("LoaderDialog"))

        // The "extra.trash" flag opens RecentFavoritesActivity on its recently deleted list, where
        // the trashed file must be the only row.
        val trash = Robolectric.buildActivity(RecentFavoritesActivity::class.java,
            Intent(main, RecentFavoritesActivity::class.java).putExtra("extra.trash", true)).setup().get()
        waitUntil { trash.adapter.currentList.map { it.name } == listOf("report.pdf") }
    }

    @Test
    fun deleteForGoodFromTheSelectionRemovesTheFiles() {
        SharedStorage.write("Pictures/a.jpg")
        SharedStorage.write("Pictures/b.jpg")
        SharedStorage.write("Pictures/c.jpg")
        val main = MainScreen.start()
        val images = MainScreen.open(main, 1) as ImagesFragment
        waitUntil { files(images.imagesAdapter).size == 3 }
        val grid = images.binding.itemList
        // A long press on row 0 starts selection and a touch on row 1 adds it; the names are
        // captured before the delete removes the rows.
        MainScreen.longPress(grid, 0)
        MainScreen.touch(grid, 1)
        val chosen = images.selectedMedia.map { it.name }
        // tab_delete belongs to the main activity's bottom bar, not to the fragment, so it is
        // found through main.
        main.findViewById<android.view.View>(R.id.tab_delete)!!.performClick()
        val dialog = actionDialog(images)
        // Clicking the box switches it to delete permanently, since it starts clear while the
        // recycle bin is on.
        dialog.binding.checkBox.performClick()
        dialog.binding.deletionButton.performClick()
        MainScreen.idle()
        // Several files: the system asks first; the stand-in plays "Allow".
        assertEquals(1, SharedStorageMediaProvider.confirmPendingRequests(main))
        MainScreen.idle()
        waitUntil { files(images.imagesAdapter).size == 1 }
        chosen.forEach { assertFalse(it, storage("Pictures/$it").exists()) }
        // Exactly one of the three files survives, namely the one that was not selected.
        assertEquals(1, listOf("a.jpg", "b.jpg", "c.jpg").count { storage("Pictures/$it").exists() })
    }

    @Test
    fun favouriteThenUnfavourite() {
        SharedStorage.write("Documents/report.pdf")
        val main = MainScreen.start()
        val documents = openDocuments(main, 1)
        val id = documents.documentsAdapter.currentList[0].id
        sheet(documents, 0).btnFavorite.performClick()
        waitUntil { repository.isFavorite(id) }
        // Both the repository record and the row's favorite flag must update before the toast is
        // checked.
        waitUntil { documents.documentsAdapter.currentList[0].favorite }
        assertEquals(main.getString(R.string.info_added_to_favorite, "report"), ShadowToast.getTextOfLatestToast())
        MainScreen.idle(1100)
        val again = sheet(documents, 0)
        // Once the file is a favourite, the sheet's button reads remove, and a second tap clears
        // the record.
        assertEquals(main.getString(R.string.button_remove_from_favorite), again.btnFavorite.text.toString())
        again.btnFavorite.performClick()
        waitUntil { !repository.isFavorite(id) }
        assertEquals(main.getString(R.string.info_removed_from_favorite, "report"), ShadowToast.getTextOfLatestToast())
        assertTrue(storage("Documents/report.pdf").exists())
    }

    @Test
    fun detailsShowNameFolderSizeAndDate() {
        // 2048 bytes shows as "2.0 KB", which is 2048 / 1024 to one decimal place. The modified
        // time is given in seconds and is compared below in milliseconds.
        SharedStorage.write("Documents/report.pdf", bytes = 2048, modifiedSeconds = 1_700_000_000)
        val main = MainScreen.start()
        val documents = openDocuments(main, 1)
        sheet(documents, 0).btnDetails.performClick()
        val dialog = actionDialog(documents)
        assertEquals(true, dialog.binding.isInfo)
        assertEquals("report.pdf", dialog.binding.tvName.text.toString())
        assertTrue(dialog.binding.tvPath.text.toString().endsWith("report.pdf"))
        assertEquals("2.0 KB", dialog.binding.tvSize.text.toString())
        // Parsing the shown date with this pattern in the default time zone must give exactly the
        // seconds times 1000, so the screen must show whole seconds in that same pattern and zone.
        assertEquals("1700000000000".toLong(), java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss", java.util.Locale.US)
            .parse(dialog.binding.tvDate.text.toString())!!.time)
    }

    @Test
    fun shareSendsTheFile() {
        SharedStorage.write("Documents/report.pdf")
        val main = MainScreen.start()
        val documents = openDocuments(main, 1)
        sheet(documents, 0).btnShare.performClick()
        // Share goes through a chooser; the wrapped EXTRA_INTENT is the ACTION_SEND that carries
        // the row's uri as EXTRA_STREAM.
        val chooser = shadowOf(main).nextStartedActivity!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(documents.documentsAdapter.currentList[0].uri, send.getParcelableExtra(Intent.EXTRA_STREAM))
    }
}
