/*
 * Drives the images and videos grids end to end under Robolectric. Each test writes files into
 * shared storage, starts the main screen, opens a grid from the side menu and waits for the
 * adapter to fill, because the lists load asynchronously. The checks cover newest-first order, the
 * native ad row the images grid inserts, filtering through the toolbar search box, selection with
 * select-all and share, and the intent a tile tap sends to the viewer. Every test relies on setUp
 * running before MainScreen.start.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.ImageView
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.adapters.MediaAdapter
import com.file.explorer.file.manager.androidapp.models.Media
import com.file.explorer.file.manager.androidapp.roomDb.HomeDatabase
import com.file.explorer.file.manager.androidapp.ui.imageVideoViewer.ImageVideoViewerActivity
import com.file.explorer.file.manager.androidapp.ui.fragments.imagesFragment.ImagesFragment
import com.file.explorer.file.manager.androidapp.ui.fragments.videosFragment.VideosFragment
import com.file.explorer.file.manager.androidapp.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowStatFs
import testing.KoinReset
import testing.MainScreen
import testing.MainScreen.waitUntil
import testing.SharedStorage

@RunWith(RobolectricTestRunner::class)
class MediaGridsTest {
    @get:Rule
    val koinReset = KoinReset()

    @Before
    fun setUp() {
        // Registers fixed block counts for the data directory, so storage-size queries made while
        // the main screen starts return these registered figures.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250)
        // Clears the HomeDatabase singleton so each test builds its own instance instead of
        // reusing one from an earlier test.
        HomeDatabase.instance = null
        SharedStorage.register()
    }

    /** Seven photos, photo7 the newest, and files that the images grid does not show. */
    private fun writeSevenPhotos() {
        // Modified times run from 1_700_000_001 to 1_700_000_007, which makes photo7 the newest
        // and photo1 the oldest.
        for (i in 1..7) SharedStorage.write("Pictures/photo$i.jpg", modifiedSeconds = 1_700_000_000L + i)
        // A zero-byte image and a video are written as well, so the expected count of seven proves
        // the images grid leaves out both.
        SharedStorage.write("Pictures/empty.jpg", bytes = 0)
        SharedStorage.write("Movies/clip.mp4")
    }

    /**
     * Rows with a negative id, such as the ad row with id -1, are dropped so only real files
     * remain.
     */
    private fun files(adapter: MediaAdapter) = adapter.currentList.filter { it.id >= 0 }

    private fun openImages(main: MainActivity, count: Int): ImagesFragment {
        val images = MainScreen.open(main, 1) as ImagesFragment
        // Waits on file rows only, because the ad row can appear after the files do, as the next
        // test's second wait shows.
        waitUntil { files(images.imagesAdapter).size == count }
        return images
    }

    @Test
    fun imagesShowTheirFilesNewestFirstWithTheAdRow() {
        writeSevenPhotos()
        val main = MainScreen.start()
        val images = openImages(main, 7)
        // Seven files plus one ad row makes 8 rows.
        waitUntil { images.imagesAdapter.currentList.size == 8 }
        // The comparison runs after the ad row is dropped. In the full list, indices 0 to 5 hold
        // photo7 to photo2, index 6 holds the ad and index 7 holds photo1.
        assertEquals((7 downTo 1).map { "photo$it.jpg" }, files(images.imagesAdapter).map { it.name })
        // The native ad row follows the sixth image.
        assertEquals(-1L, images.imagesAdapter.currentList[6].id)
        assertEquals(View.VISIBLE, images.binding.itemList.visibility)
    }

    @Test
    fun videosShowTheirFilesNewestFirst() {
        // The two videos sit in different folders with an older and a newer time, and photo.jpg
        // must not appear in this grid.
        SharedStorage.write("Movies/old.mp4", modifiedSeconds = 1_600_000_000)
        SharedStorage.write("DCIM/new.mp4", modifiedSeconds = 1_700_000_000)
        SharedStorage.write("Pictures/photo.jpg")
        val main = MainScreen.start()
        val videos = MainScreen.open(main, 2) as VideosFragment
        waitUntil { files(videos.videosAdapter).size == 2 }
        // The unfiltered list is compared here, so with only two videos no ad row is present.
        assertEquals(listOf("new.mp4", "old.mp4"), videos.videosAdapter.currentList.map { it.name })
        assertEquals(R.id.videosFragment, main.navController.currentDestination!!.id)
        // The same screen's view made again (detached and attached) keeps one spacing between tiles.
        val fragments = videos.parentFragmentManager
        // Detaching and attaching rebuilds the fragment's view on the same instance. A count of
        // exactly 1 shows the tile spacing is not added a second time.
        fragments.beginTransaction().detach(videos).commitNow()
        fragments.beginTransaction().attach(videos).commitNow()
        assertEquals(1, videos.mBinding.rvVideos.itemDecorationCount)
    }

    @Test
    fun searchNarrowsTheList() {
        for (name in listOf("cat.jpg", "dog.jpg", "catalog.png")) SharedStorage.write("Pictures/$name")
        val main = MainScreen.start()
        val images = openImages(main, 3)
        main.mBinding.toolbar.searchButton.performClick()
        assertEquals(View.VISIBLE, main.mBinding.toolbar.edtSearch.visibility)
        // The uppercase query matches cat.jpg and catalog.png, so matching ignores case and is not
        // limited to whole names.
        main.mBinding.toolbar.edtSearch.setText("CAT")
        waitUntil { images.imagesAdapter.currentList.size == 2 }
        assertEquals(setOf("cat.jpg", "catalog.png"), images.imagesAdapter.currentList.map { it.name }.toSet())
        // Closing the search brings back all three files.
        main.mBinding.toolbar.searchBack.performClick()
        waitUntil { images.imagesAdapter.currentList.size == 3 }
    }

    @Test
    fun aLongPressStartsASelectionTapsAddAndSelectAllSharesEveryFile() {
        writeSevenPhotos()
        val main = MainScreen.start()
        val images = openImages(main, 7)
        val grid = images.binding.itemList
        // A long press on the first tile starts selection mode with one item.
        MainScreen.longPress(grid, 0)
        assertEquals(1, images.selectionTracker.selection.size())
        assertTrue(main.mainViewModel.selectionMode)
        // The bottom bar (share, favourite, delete, details) shows while selecting.
        assertEquals(View.VISIBLE, main.mBinding.bottomBar.root.visibility)
        // While selecting, a tap adds the tile to the selection instead of opening the viewer,
        // which is why no activity was started.
        MainScreen.touch(grid, 1)
        assertEquals(2, images.selectionTracker.selection.size())
        assertTrue(shadowOf(main).nextStartedActivity == null)

        // Waits for the ad row, so select-all runs on a list that holds a non-file row. The
        // selection must still equal the file ids alone, without -1.
        waitUntil { images.imagesAdapter.currentList.size == 8 }
        main.findViewById<View>(R.id.toolbar_select_all)!!.performClick()
        val shown = files(images.imagesAdapter)
        assertEquals(shown.map { it.id }.toSet(), images.selectionTracker.selection.toSet())
        assertTrue(main.mainViewModel.allSelected)

        // Share wraps an ACTION_SEND_MULTIPLE intent in a chooser. Its stream extra carries one
        // URI per selected file, seven here.
        main.findViewById<View>(R.id.tab_share)!!.performClick()
        val chooser = shadowOf(main).nextStartedActivity!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(7, uris.size)
        assertEquals(shown.map { it.uri }.toSet(), uris.toSet())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTileShowsThePictureAndATapOpensTheFile() {
        // Writes an 8x8 solid red PNG, so every pixel of a correctly decoded thumbnail is red.
        SharedStorage.write("Pictures/red.png").outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        SharedStorage.write("Movies/clip.mp4")
        val main = MainScreen.start()
        val images = openImages(main, 1)
        val tile = MainScreen.tile(images.binding.itemList, 0)
        // The tile's picture is the file's own pixels, decoded through the media provider.
        val thumb = tile.findViewById<ImageView>(R.id.iv_video_thumb)!!
        waitUntil { (thumb.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == Color.RED }
        // Tapping the tile container starts ImageVideoViewerActivity with the Media under
        // "extra.media", which is matched by its URI.
        tile.findViewById<View>(R.id.cl_videos)!!.performClick()
        val view = shadowOf(main).nextStartedActivity!!
        assertEquals(ImageVideoViewerActivity::class.java.name, view.component!!.className)
        assertEquals(images.imagesAdapter.currentList[0].uri, view.getParcelableExtra<Media>("extra.media")!!.uri)

        // The video written above is the only entry in the videos grid, and its tap goes to the
        // same viewer.
        val videos = MainScreen.open(main, 2) as VideosFragment
        waitUntil { videos.videosAdapter.currentList.size == 1 }
        MainScreen.tile(videos.mBinding.rvVideos, 0).findViewById<View>(R.id.cl_videos)!!.performClick()
        val play = shadowOf(main).nextStartedActivity!!
        assertEquals(ImageVideoViewerActivity::class.java.name, play.component!!.className)
        assertEquals(videos.videosAdapter.currentList[0].uri, play.getParcelableExtra<Media>("extra.media")!!.uri)
    }
}
