/*
 * Tests the screen that lists recent, favourite and recycle-bin files, opened from the intent that
 * a Home tile produces. Each test writes files to shared storage, records them through
 * MediaViewModel against a repository on the same database the app uses, then opens the screen in
 * one of three modes and waits until the adapter shows the expected names. Database writes and
 * list diffs happen on other threads, so waitFor alternates real sleeps with advancing the main
 * looper. Rows are found by measuring and laying out the list by hand, and the row's menu opens an
 * action sheet whose buttons change label and action with the mode.
 */
package com.file.explorer.file.manager.androidapp.ui.recentFavorites

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.binding.ItemRecentMediaBinding
import app.binding.FileActionsBindingBase
import app.mediarepo.MediaRepository
import app.ui.recentfavorites.MediaViewModel
import com.file.explorer.file.manager.androidapp.FileOperations
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.adapters.RecentMediaAdapter
import com.file.explorer.file.manager.androidapp.models.Media
import com.file.explorer.file.manager.androidapp.roomDb.HomeDatabase
import com.file.explorer.file.manager.androidapp.ui.fragments.homeFragment.HomeFragment
import com.file.explorer.file.manager.androidapp.ui.imageVideoViewer.ImageVideoViewerActivity
import com.file.explorer.file.manager.androidapp.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowStatFs
import testing.KoinReset
import testing.SharedStorage
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecentFavoritesActivityTest {
    @get:Rule
    val koinReset = KoinReset()

    /**
     * The Robolectric application; the repository, the view model and the app under test all share
     * it, and so share one database.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var repository: MediaRepository
    private lateinit var mediaViewModel: MediaViewModel

    @Before
    fun setUp() {
        // Clearing both singletons forces a new database and repository for this test, so rows
        // from an earlier test never appear in the lists.
        HomeDatabase.instance = null
        MediaRepository.instance = null
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250)
        // Marks all-files access as allowed for this app, which MainActivity needs before it shows
        // its storage screens.
        shadowOf(context.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        SharedStorage.register()
        repository = MediaRepository(RuntimeEnvironment.getApplication())
        // Calls on this view model record recent, favourite and trashed rows the same way the
        // app's own screens do.
        mediaViewModel = MediaViewModel(repository)
    }

    /**
     * Advances the main looper's clock by the given time (1500 ms unless told) and runs what falls
     * due.
     */
    private fun idle(millis: Long = 1500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Database writes and list updates cross threads: let the main looper run until done. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // The ten-second deadline is wall-clock time, so background threads get real time to
        // finish; each pass sleeps 20 ms and then advances the looper by 50 ms to deliver their
        // results.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // Fails with the given name in the message once the deadline has passed while the
            // condition still does not hold.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** The intent Home's tile (0 Recent, 1 Favourites, 2 Recently deleted) starts the screen with. */
    private fun intentFromHomeTile(tile: Int): Intent {
        // A fresh MainActivity per call; three seconds of idling lets the Home fragment load and
        // bind before its tiles are clicked.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(3000)
        val home = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        // The three views are listed in tile order, so tile 0 clicks audiosCategory, 1
        // appsCategory and 2 documentsCategory.
        val tiles = listOf(home.mBinding.audiosCategory, home.mBinding.appsCategory, home.mBinding.documentsCategory)
        tiles[tile].performClick()
        idle(3000)
        // The click starts no real activity; the shadow only records the intent, which open() then
        // builds the screen from.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(RecentFavoritesActivity::class.java.name, next.component!!.className)
        return next
    }

    private fun open(tile: Int): RecentFavoritesActivity {
        val controller: ActivityController<RecentFavoritesActivity> =
            Robolectric.buildActivity(RecentFavoritesActivity::class.java, intentFromHomeTile(tile)).setup()
        val activity = controller.get()
        // Robolectric gives the list no real layout pass, so it is measured and laid out at 1080
        // by 1920 to make the RecyclerView create its view holders.
        activity.binding.itemList.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        activity.binding.itemList.layout(0, 0, 1080, 1920)
        idle()
        return activity
    }

    private fun shown(activity: RecentFavoritesActivity): List<String> = activity.adapter.currentList.map { it.name }

    /**
     * Measures and lays out again on each call because the list may have changed since open();
     * findViewHolderForAdapterPosition returns null for a row that was never laid out, and the !!
     * then fails the test.
     */
    private fun row(activity: RecentFavoritesActivity, position: Int): ItemRecentMediaBinding {
        val list = activity.binding.itemList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }

    /** The action sheet the row's menu button opens. */
    private fun sheet(activity: RecentFavoritesActivity, position: Int): FileActionsBindingBase {
        // The row's menu button opens bottomSheetDialog; after idling, the sheet's binding is read
        // from that dialog rather than from whichever dialog came last.
        row(activity, position).menuButton.performClick()
        idle()
        return testing.MainScreen.actionSheet(activity.bottomSheetDialog!!)
    }

    /**
     * Resolves a path under the external storage folder that SharedStorage.register set for this
     * test.
     */
    private fun storage(path: String) = File(Environment.getExternalStorageDirectory(), path)

    /**
     * Queries audio files afresh on each call; single() fails unless exactly one audio file is in
     * storage.
     */
    private fun audio(): Media = runBlocking { FileOperations.queryAudiosOnDevice(context, repository).single() }

    @Test
    fun aFileOpenedShowsUnderRecentAndOpensFromThere() {
        SharedStorage.write("Music/song.mp3")
        // The audios screen opens a file and records it as recent through MediaViewModel.addRecent.
        mediaViewModel.addRecent(audio())
        // The recent row is written on another thread, so the test waits until the DAO finds it
        // before opening the screen.
        waitFor("the recent row") { repository.dao.findRecent(audio().id) != null }

        val recent = open(0)
        waitFor("the recent list") { shown(recent) == listOf("song.mp3") }
        assertEquals(recent.getString(R.string.label_recent), recent.binding.toolbar.tvError.text.toString())
        assertEquals(View.VISIBLE, recent.binding.itemList.visibility)
        // With rows to show, the list is visible and the Lottie view is hidden.
        assertEquals(View.GONE, recent.binding.lottieView.visibility)

        // Tapping the row opens the file in the viewer.
        row(recent, 0).itemContainer.performClick()
        val view = shadowOf(recent).nextStartedActivity
        assertEquals(ImageVideoViewerActivity::class.java.name, view.component!!.className)
        // The viewer receives the same URI the audio query returned, carried under "extra.media".
        assertEquals(audio().uri, view.getParcelableExtra<Media>("extra.media")!!.uri)
    }

    @Test
    fun aVideosRowTakenForAnAudioFileLosesThePlayIcon() {
        SharedStorage.write("Movies/clip.mp4")
        SharedStorage.write("Music/song.mp3")
        // Both files are recorded as recent, and their order in the list is not assumed, so the
        // video's position is looked up by name.
        val video = runBlocking { FileOperations.queryVideosOnDevice(context, repository).single() }
        mediaViewModel.addRecent(video)
        mediaViewModel.addRecent(audio())
        val recent = open(0)
        waitFor("the recent list") { shown(recent).size == 2 }
        val videoAt = shown(recent).indexOf("clip.mp4")
        // Called only to lay out the list, so the holder at the video's position exists before it
        // is fetched.
        row(recent, videoAt)
        val holder = recent.binding.itemList.findViewHolderForAdapterPosition(videoAt) as RecentMediaAdapter.RecentMediaHolder
        assertEquals(View.VISIBLE, holder.binding.playIcon.visibility)
        // The list recycles the row for the audio file.
        recent.adapter.onBindViewHolder(holder, 1 - videoAt)
        assertEquals(View.GONE, holder.binding.playIcon.visibility)
    }

    @Test
    fun searchFiltersTheListByTitle() {
        SharedStorage.write("Music/song.mp3")
        // The second file gets its own modification time, so the two recent entries differ in more
        // than their name.
        SharedStorage.write("Music/tune.mp3", modifiedSeconds = 1_600_000_000)
        runBlocking { FileOperations.queryAudiosOnDevice(context, repository) }.forEach { mediaViewModel.addRecent(it) }
        val recent = open(0)
        waitFor("the recent list") { shown(recent).size == 2 }

        // The toggle opens the search field; the typed text then filters the adapter's list.
        recent.binding.toolbar.ivToggle.performClick()
        idle()
        assertEquals(View.VISIBLE, recent.binding.toolbar.edtSearch.visibility)
        // "TUN" matches "tune.mp3" though the case differs, and "song.mp3" drops out.
        recent.binding.toolbar.edtSearch.setText("TUN")
        waitFor("the filtered list") { shown(recent) == listOf("tune.mp3") }
        recent.binding.toolbar.edtSearch.setText("nothing")
        waitFor("no match") { shown(recent).isEmpty() }
        // A search with no match sets isError and shows the icon view in place of rows.
        assertEquals(true, recent.binding.isError)
        assertEquals(View.VISIBLE, recent.binding.iconView.visibility)

        // Back closes the search first and shows the whole list again.
        recent.onBackPressed()
        waitFor("the whole list") { shown(recent).size == 2 }
        assertEquals(View.GONE, recent.binding.toolbar.edtSearch.visibility)
        assertFalse(recent.isFinishing)
    }

    @Test
    fun aFavouriteShowsUnderFavouritesAndUnfavouritingRemovesIt() {
        SharedStorage.write("Music/song.mp3")
        // The list screens' favourite action.
        mediaViewModel.updateFavorite(audio())
        waitFor("the favourite row") { repository.isFavorite(audio().id) }

        val favourites = open(1)
        waitFor("the favourites list") { shown(favourites) == listOf("song.mp3") }
        assertEquals(favourites.getString(R.string.label_favorites), favourites.binding.toolbar.tvError.text.toString())

        val sheet = sheet(favourites, 0)
        // In favourites mode the sheet's favourite button reads as remove from favourites.
        assertEquals(favourites.getString(R.string.button_remove_from_favorite), sheet.btnFavorite.text.toString())
        sheet.btnFavorite.performClick()
        waitFor("the favourite to go") { shown(favourites).isEmpty() }
        assertFalse(repository.isFavorite(audio().id))
        assertEquals(true, favourites.binding.isLoading)
        assertEquals(View.VISIBLE, favourites.binding.iconView.visibility)
        // Removing the favourite changes only the database; the file stays in storage.
        assertTrue(storage("Music/song.mp3").exists())
    }

    @Test
    fun aTrashedFileShowsUnderRecentlyDeletedAndRecoverTakesItOut() {
        SharedStorage.write("Music/song.mp3")
        // The list screens' delete to the recycle bin.
        mediaViewModel.addTrash(listOf(audio()))
        waitFor("the trash row") { repository.isTrashed(audio().id) }

        val trash = open(2)
        waitFor("the trash list") { shown(trash) == listOf("song.mp3") }
        assertEquals(trash.getString(R.string.label_recently_deleted), trash.binding.toolbar.tvError.text.toString())

        val sheet = sheet(trash, 0)
        // In recycle-bin mode the sheet's share button is relabelled recover, and clicking it
        // takes the row out of the trash.
        assertEquals(trash.getString(R.string.button_recover), sheet.btnShare.text.toString())
        sheet.btnShare.performClick()
        waitFor("the item to leave the trash") { shown(trash).isEmpty() }
        assertFalse(repository.isTrashed(audio().id))
        // Recovering leaves the file where it was in storage.
        assertTrue(storage("Music/song.mp3").exists())
    }

    @Test
    fun deleteForGoodRemovesTheFile() {
        SharedStorage.write("Pictures/photo.jpg")
        val photo = runBlocking { FileOperations.queryImagesOnDevice(context, repository).single() }
        mediaViewModel.addTrash(listOf(photo))
        waitFor("the trash row") { repository.isTrashed(photo.id) }

        val trash = open(2)
        waitFor("the trash list") { shown(trash) == listOf("photo.jpg") }
        val sheet = sheet(trash, 0)
        // In recycle-bin mode the delete button reads as delete permanently and opens the action
        // dialog instead of trashing again.
        assertEquals(trash.getString(R.string.button_delete_permanently), sheet.btnDelete.text.toString())
        sheet.btnDelete.performClick()
        idle()
        val dialog = trash.actionDialog!!
        // Delete for good: the box is ticked and cannot be changed.
        assertTrue(dialog.binding.checkBox.isChecked)
        dialog.binding.deletionButton.performClick()
        idle()
        waitFor("the item to leave the list") { shown(trash).isEmpty() }
        // The system asks the user first; the stand-in plays "Allow".
        assertEquals(1, SharedStorageMediaProvider.confirmPendingRequests(context))
        assertFalse(storage("Pictures/photo.jpg").exists())
        assertFalse(repository.isTrashed(photo.id))
    }
}
