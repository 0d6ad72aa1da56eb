/*
 * Drives the image and video viewer the way a user reaches it, by tapping a tile on the Images or
 * Videos screen of a running MainActivity, then starts the viewer from the exact intent that tap
 * produced. Shared storage, the database and the media repository are reset before each test, so
 * every run queries only the files written here. Results the viewer sets on back or after delete
 * are read from its shadow and can be fed back to MainActivity, which lets a test check that the
 * list on the main screen takes the change.
 */
package com.file.explorer.file.manager.androidapp.ui.imageVideoViewer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.roomDb.HomeDatabase
import com.file.explorer.file.manager.androidapp.ui.fragments.imagesFragment.ImagesFragment
import com.file.explorer.file.manager.androidapp.ui.main.MainActivity
import com.file.explorer.file.manager.androidapp.ui.recentFavorites.RecentFavoritesActivity
import com.file.explorer.file.manager.androidapp.models.Media
import app.mediarepo.MediaRepository
import dialog.ActionDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import testing.KoinReset
import testing.MainScreen
import testing.MainScreen.waitUntil
import testing.SharedStorage

@RunWith(RobolectricTestRunner::class)
class ImageVideoViewerActivityTest {
    @get:Rule
    val koinReset = KoinReset()

    @Before
    fun setUp() {
        // Registers block counts for the data directory so any free-space query the app makes
        // while starting gets an answer instead of failing.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250)
        // Clearing both singletons makes the first access in this test build a new database and
        // repository, so rows written by an earlier test are not seen.
        HomeDatabase.instance = null
        MediaRepository.instance = null
        SharedStorage.register()
    }

    /**
     * Keeps the handles later steps need: MainActivity to receive the viewer's result, the Images
     * fragment to check its view model, the request for its media extra, and the running viewer.
     */
    private class Opened(val main: MainActivity, val images: ImagesFragment, val request: Intent, val viewer: ImageVideoViewerActivity)

    /** Taps the only photo on the Images screen and starts the viewer with the intent it sent. */
    private fun openPhoto(): Opened {
        SharedStorage.write("Pictures/photo.jpg")
        val main = MainScreen.start()
        val images = MainScreen.open(main, 1) as ImagesFragment
        /**
         * The list is queried off the main thread; this waits until an entry with a non-negative
         * id has reached the adapter, since entries with negative ids don't count as the photo.
         */
        waitUntil { images.imagesAdapter.currentList.any { it.id >= 0 } }
        /**
         * The click goes to the tile's cl_videos child, the view that handles taps, not to the row
         * itself.
         */
        MainScreen.tile(images.binding.itemList, 0).findViewById<View>(R.id.cl_videos)!!.performClick()
        /**
         * The intent MainActivity asked to start; the viewer is then built from it so it receives
         * the same extras a real launch would.
         */
        val request = shadowOf(main).nextStartedActivity!!
        /**
         * setup() runs create, start and resume, so the viewer has loaded its media and bound its
         * views before the checks.
         */
        val viewer = Robolectric.buildActivity(ImageVideoViewerActivity::class.java, request).setup().get()
        MainScreen.idle(1000)
        return Opened(main, images, request, viewer)
    }

    /**
     * Reads the Media parcel under "extra.media"; the !! fails the test when the intent carries
     * none.
     */
    private fun media(intent: Intent): Media = intent.getParcelableExtra("extra.media")!!

    @Test
    fun withoutAMediaTheViewerCloses() {
        // An empty intent has no media extra, and only create() is run: the viewer is expected to
        // finish already during onCreate.
        assertTrue(Robolectric.buildActivity(ImageVideoViewerActivity::class.java, Intent()).create().get().isFinishing)
    }

    @Test
    fun aPhotoFromTheImagesScreenShowsInTheViewer() {
        val opened = openPhoto()
        assertEquals(ImageVideoViewerActivity::class.java.name, opened.request.component!!.className)
        assertEquals("photo.jpg", media(opened.request).name)
        val viewer = opened.viewer
        // The toolbar title comes from label_photo_viewer for a photo; the video test expects
        // label_video_player instead.
        assertEquals(viewer.getString(R.string.label_photo_viewer), viewer.binding.toolbarInclude.tvError.text.toString())
        assertEquals(View.VISIBLE, viewer.findViewById<View>(R.id.iv_full_image)!!.visibility)
        assertEquals(View.GONE, viewer.findViewById<View>(R.id.player_view)!!.visibility)
        // Share sends the shown file with its own type.
        viewer.findViewById<View>(R.id.tab_share)!!.performClick()
        // The share tab starts a chooser, and the ACTION_SEND intent it wraps is carried in
        // EXTRA_INTENT; that inner intent holds the stream and the type.
        val send = shadowOf(viewer).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(media(opened.request).uri, send.getParcelableExtra(Intent.EXTRA_STREAM))
        assertEquals("image/jpeg", send.type)
    }

    @Test
    fun aVideoIsGivenToThePlayer() {
        SharedStorage.write("Movies/clip.mp4")
        val main = MainScreen.start()
        // Row 2 of the side menu opens the Videos screen, where row 1 opened Images.
        val videos = MainScreen.open(main, 2) as com.file.explorer.file.manager.androidapp.ui.fragments.videosFragment.VideosFragment
        waitUntil { videos.videosAdapter.currentList.size == 1 }
        MainScreen.tile(videos.mBinding.rvVideos, 0).findViewById<View>(R.id.cl_videos)!!.performClick()
        val request = shadowOf(main).nextStartedActivity!!
        val viewer = Robolectric.buildActivity(ImageVideoViewerActivity::class.java, request).setup().get()
        val player = viewer.findViewById<com.google.android.exoplayer2.ui.PlayerView>(R.id.player_view)!!
        assertEquals(View.VISIBLE, player.visibility)
        // Checks the player was handed a media item whose URI is the tapped file's URI, not only
        // that the player view is shown.
        assertEquals(media(request).uri, player.player!!.currentMediaItem!!.localConfiguration!!.uri)
        assertEquals(viewer.getString(R.string.label_video_player), viewer.binding.toolbarInclude.tvError.text.toString())

        // A favourite video left as it was gives the list no change to take.
        request.putExtra("extra.media", media(request).copy(favorite = true))
        val again = Robolectric.buildActivity(ImageVideoViewerActivity::class.java, request).setup().get()
        again.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).resultCode)
    }

    @Test
    fun favouriteFromTheViewerShowsUnderFavourites() {
        val opened = openPhoto()
        val viewer = opened.viewer
        viewer.findViewById<View>(R.id.tab_favorite)!!.performClick()
        MainScreen.idle(1000)
        val id = media(opened.request).id
        // A new MediaRepository on the same application reads the same database; the short sleep
        // gives the background write time to land between checks.
        waitUntil { Thread.sleep(20); MediaRepository(viewer.application).isFavorite(id) }
        viewer.onBackPressed()
        // Back after a change sets RESULT_OK, and the result intent carries the media with
        // favourite now set.
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).resultCode)
        assertTrue(media(shadowOf(viewer).resultIntent).favorite)

        // The "extra.favorite" flag opens the screen in its favourites mode, where only the photo
        // just marked should be listed.
        val favourites = Robolectric.buildActivity(RecentFavoritesActivity::class.java,
            Intent(viewer, RecentFavoritesActivity::class.java).putExtras(Bundle().apply { putBoolean("extra.favorite", true) })).setup().get()
        waitUntil { favourites.adapter.currentList.map { it.name } == listOf("photo.jpg") }
    }

    @Test
    fun deleteFromTheViewerMovesTheFileToTheRecycleBinAndTellsTheList() {
        val opened = openPhoto()
        val viewer = opened.viewer
        viewer.findViewById<View>(R.id.tab_delete)!!.performClick()
        MainScreen.idle(500)
        // The delete tab shows its confirmation as a fragment tagged "ActionDialog"; confirming it
        // moves the file to the recycle bin and closes the viewer.
        val dialog = viewer.supportFragmentManager.findFragmentByTag("ActionDialog") as ActionDialogFragment
        dialog.binding.deletionButton.performClick()
        MainScreen.idle(1000)
        assertTrue(viewer.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).resultCode)
        val result = shadowOf(viewer).resultIntent
        assertTrue(media(result).trashed)
        val id = media(opened.request).id
        waitUntil { Thread.sleep(20); MediaRepository(viewer.application).isTrashed(id) }

        // Delivers the viewer's result to MainActivity as if the viewer had returned, so the
        // Images fragment's view model can mark the same id as trashed.
        shadowOf(opened.main).receiveResult(opened.request, Activity.RESULT_OK, result)
        MainScreen.idle()
        assertTrue(opened.images.mediaViewModel.images.value!!.single { it.id == id }.trashed)
    }
}
