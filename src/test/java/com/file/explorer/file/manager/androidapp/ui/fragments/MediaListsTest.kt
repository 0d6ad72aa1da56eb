/*
 * Exercises the audio and document lists under Robolectric. Each test writes files into shared
 * storage, starts the main screen, opens a list from the side menu and waits on its adapter. The
 * checks cover which files each list keeps and that the six list screens release their MediaStore
 * content observers and search-box watcher when left. They also cover case-insensitive search, how
 * audio and document taps are handed off, and real playback of a generated WAV through the viewer.
 * setUp gives each test a fresh database singleton and registered storage before MainScreen.start.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments

import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.adapters.MediaAdapter
import com.file.explorer.file.manager.androidapp.roomDb.HomeDatabase
import com.file.explorer.file.manager.androidapp.ui.fragments.audiosFragment.AudiosFragment
import com.file.explorer.file.manager.androidapp.ui.fragments.documentsFragment.DocumentsFragment
import com.file.explorer.file.manager.androidapp.ui.imageVideoViewer.ImageVideoViewerActivity
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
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
import testing.KoinReset
import testing.MainScreen
import testing.MainScreen.waitUntil
import testing.SharedStorage

/** The audio and document lists (side menu rows 3 and 4). */
@RunWith(RobolectricTestRunner::class)
class MediaListsTest {
    @get:Rule
    val koinReset = KoinReset()

    @Before
    fun setUp() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250)
        HomeDatabase.instance = null
        SharedStorage.register()
    }

    /**
     * Keeps rows with non-negative ids, dropping placeholder rows such as an ad row.
     */
    private fun files(adapter: MediaAdapter) = adapter.currentList.filter { it.id >= 0 }

    @Test
    fun eachListShowsExactlyItsFiles() {
        // The assertions below also expect song.mp3 and report.pdf, which this test does not write
        // itself, so writeOneOfEach must supply them.
        SharedStorage.writeOneOfEach()
        SharedStorage.write("Music/tune.ogg")
        SharedStorage.write("Documents/notes.txt")
        // The zero-byte mp3 is left out, so the audio set holds just two names.
        SharedStorage.write("Music/silent.mp3", bytes = 0)
        val main = MainScreen.start()

        val audios = MainScreen.open(main, 3) as AudiosFragment
        waitUntil { files(audios.audiosAdapter).size == 2 }
        assertEquals(setOf("song.mp3", "tune.ogg"), files(audios.audiosAdapter).map { it.name }.toSet())
        assertEquals(R.id.audiosFragment, main.navController.currentDestination!!.id)
        assertEquals(View.VISIBLE, audios.mBinding.rvAudios.visibility)

        val documents = MainScreen.open(main, 4) as DocumentsFragment
        waitUntil { files(documents.documentsAdapter).size == 2 }
        assertEquals(setOf("report.pdf", "notes.txt"), files(documents.documentsAdapter).map { it.name }.toSet())
        assertEquals(R.id.documentsFragment, main.navController.currentDestination!!.id)
        assertEquals(View.VISIBLE, documents.binding.list.visibility)
    }

    @Test
    fun aListLeftGivesUpItsWatchesOnTheMediaStoreAndTheSearchBox() {
        SharedStorage.writeOneOfEach()
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        // The lambda recounts on every call the observers registered on the external images,
        // video, audio and files URIs, so totals can be compared before and after each screen.
        val watches = { listOf(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
            MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
            MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)).sumOf { resolver.getContentObservers(it).size } }
        val main = MainScreen.start()
        // The baseline is taken after the main screen starts, so observers the main screen itself
        // holds cancel out of the per-row difference.
        val before = watches()
        val search = shadowOf(main.mBinding.toolbar.edtSearch)
        val watchers = search.watchers.size
        // Images, Videos, Audios, Documents, Zipped and APKs each watch while they show, and stop when left.
        for (row in 1..6) {
            MainScreen.open(main, row)
            // Each screen adds exactly one observer across the four URIs and one text watcher on
            // the search box.
            waitUntil { watches() == before + 1 }
            assertEquals("row $row", watchers + 1, search.watchers.size)
            // Going back and idling lets the fragment's view be torn down before both counts must
            // return to baseline. The row number labels any failure.
            main.onBackPressed()
            MainScreen.idle()
            assertEquals("row $row", before, watches())
            assertEquals("row $row", watchers, search.watchers.size)
        }
    }

    @Test
    fun searchNarrowsTheAudioList() {
        for (name in listOf("rain.mp3", "storm.mp3", "Rainbow.mp3")) SharedStorage.write("Music/$name")
        val main = MainScreen.start()
        val audios = MainScreen.open(main, 3) as AudiosFragment
        waitUntil { files(audios.audiosAdapter).size == 3 }
        main.mBinding.toolbar.searchButton.performClick()
        // "rain" matches rain.mp3 and Rainbow.mp3 but not storm.mp3, so case is ignored.
        main.mBinding.toolbar.edtSearch.setText("rain")
        waitUntil { audios.audiosAdapter.currentList.size == 2 }
        assertEquals(setOf("rain.mp3", "Rainbow.mp3"), audios.audiosAdapter.currentList.map { it.name }.toSet())
        // A query that matches nothing empties the list and leaves the binding's isSelected flag
        // true.
        main.mBinding.toolbar.edtSearch.setText("nothing")
        waitUntil { audios.audiosAdapter.currentList.isEmpty() }
        assertEquals(true, audios.mBinding.isSelected)
        // Closing the search restores all three files.
        main.mBinding.toolbar.searchBack.performClick()
        waitUntil { files(audios.audiosAdapter).size == 3 }
    }

    @Test
    fun searchNarrowsTheDocumentList() {
        for (name in listOf("invoice.pdf", "letter.txt", "invoice-old.pdf")) SharedStorage.write("Documents/$name")
        val main = MainScreen.start()
        val documents = MainScreen.open(main, 4) as DocumentsFragment
        waitUntil { files(documents.documentsAdapter).size == 3 }
        main.mBinding.toolbar.searchButton.performClick()
        // "INVOICE" matches both pdfs despite the case difference and the suffix in
        // invoice-old.pdf.
        main.mBinding.toolbar.edtSearch.setText("INVOICE")
        waitUntil { documents.documentsAdapter.currentList.size == 2 }
        assertEquals(setOf("invoice.pdf", "invoice-old.pdf"), documents.documentsAdapter.currentList.map { it.name }.toSet())
        main.mBinding.toolbar.searchBack.performClick()
        waitUntil { files(documents.documentsAdapter).size == 3 }
    }

    @Test
    fun aDocumentTapAsksAnotherAppToViewIt() {
        SharedStorage.write("Documents/report.pdf")
        val main = MainScreen.start()
        val documents = MainScreen.open(main, 4) as DocumentsFragment
        waitUntil { files(documents.documentsAdapter).size == 1 }
        // Documents open in another app through ACTION_VIEW, carrying the file's URI as data, its
        // MIME type and a read grant so the receiving app can open the content URI.
        MainScreen.tile(documents.binding.list, 0).findViewById<View>(R.id.cl_files)!!.performClick()
        val view = shadowOf(main).nextStartedActivity!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(documents.documentsAdapter.currentList[0].uri, view.data)
        assertEquals("application/pdf", view.type)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    /** A mono 8 kHz 16-bit PCM WAV of the given milliseconds of silence. */
    private fun wav(millis: Int): ByteArray {
        // The data size is 8000 samples per second times 2 bytes per sample. For 300 ms that gives
        // 4800 bytes, for 4844 bytes in all.
        val data = 8000 * 2 * millis / 1000
        // The header fields in order are: RIFF size 36 plus data (the file size minus 8), fmt size
        // 16, format 1 (PCM), 1 channel, 8000 Hz, byte rate 16000, block align 2, 16 bits, then
        // the data size.
        return java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data).array()
    }

    @Test
    fun anAudioTapOpensItAndItPlaysToItsEnd() {
        // 300 ms of silence.
        SharedStorage.write("Music/song.wav").writeBytes(wav(300))
        val main = MainScreen.start()
        val audios = MainScreen.open(main, 3) as AudiosFragment
        waitUntil { files(audios.audiosAdapter).size == 1 }
        val row = MainScreen.tile(audios.mBinding.rvAudios, 0)
        row.findViewById<View>(R.id.cl_files)!!.performClick()
        // Audio plays in the app's viewer, with the file in its extras.
        val play = shadowOf(main).nextStartedActivity!!
        // Audio goes to the image and video viewer rather than to an outside app.
        assertEquals("com.file.explorer.file.manager.androidapp.ui.imageVideoViewer.ImageVideoViewerActivity", play.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(audios.audiosAdapter.currentList[0].uri, play.getParcelableExtra<com.file.explorer.file.manager.androidapp.models.Media>("extra.media")!!.uri)
        // The viewer's player reads the file through the media provider and reaches its end.
        val viewer = Robolectric.buildActivity(ImageVideoViewerActivity::class.java, play).setup().get()
        val player = viewer.findViewById<PlayerView>(R.id.player_view)!!.player!!
        // Advances the looper 100 ms per check so the player makes progress until it ends.
        waitUntil { MainScreen.idle(100); player.playbackState == Player.STATE_ENDED }
        // Allows 10 ms either side of the written 300 ms for rounding in the player.
        assertTrue(player.duration in 290L..310L)
    }

    @Test
    fun selectAllSelectsEveryListedDocument() {
        for (name in listOf("a.pdf", "b.pdf", "c.txt", "d.pdf")) SharedStorage.write("Documents/$name")
        val main = MainScreen.start()
        val documents = MainScreen.open(main, 4) as DocumentsFragment
        waitUntil { files(documents.documentsAdapter).size == 4 }
        // Long press, then select-all: the selection must equal the ids of all four documents.
        MainScreen.longPress(documents.binding.list, 0)
        assertEquals(1, documents.tracker.selection.size())
        assertTrue(main.mainViewModel.selectionMode)
        main.findViewById<View>(R.id.toolbar_select_all)!!.performClick()
        assertEquals(files(documents.documentsAdapter).map { it.id }.toSet(), documents.tracker.selection.toSet())
        assertTrue(main.mainViewModel.allSelected)
    }
}
