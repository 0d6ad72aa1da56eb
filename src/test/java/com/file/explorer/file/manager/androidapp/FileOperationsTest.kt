/*
 * Tests FileOperations' queries, app listing, rename and delete, along with the mime-type helpers
 * and storage figures, against files written to shared storage through SharedStorage. A stub
 * ActivityResultLauncher records each IntentSenderRequest instead of showing a consent dialog, so
 * a test can count the requests and then confirm them through SharedStorageMediaProvider. setUp
 * clears HomeDatabase.instance, builds a new MediaRepository (the queries use it for the favourite
 * state) and registers SharedStorage before any file is written.
 */
package com.file.explorer.file.manager.androidapp

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import app.mediarepo.MediaRepository
import app.utils.getFileTypeCode
import app.utils.getMimeTypeCategory
import app.utils.getTotalStorageBytes
import app.utils.getUsedStorageBytes
import com.file.explorer.file.manager.androidapp.roomDb.HomeDatabase
import kotlinx.coroutines.runBlocking
import mediaprovider.SharedStorageMediaProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import testing.SharedStorage
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileOperationsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var repository: MediaRepository
    /**
     * Requests, in the order they were launched; only the bulk-delete test reads them.
     */
    private val requests = ArrayList<IntentSenderRequest>()
    /**
     * Stands in for a registered launcher, so calls that would ask the user for consent are
     * recorded instead.
     */
    private val launcher = object : ActivityResultLauncher<IntentSenderRequest>() {
        override fun launch(input: IntentSenderRequest, options: ActivityOptionsCompat?) {
            requests.add(input)
        }
        override fun unregister() {}
        // Throws, so any call to it from the code under test fails the test.
        override fun getContract(): ActivityResultContract<IntentSenderRequest, *> = throw UnsupportedOperationException()
    }

    @Before
    fun setUp() {
        HomeDatabase.instance = null
        repository = MediaRepository(RuntimeEnvironment.getApplication())
        SharedStorage.register()
    }

    /**
     * A file under the external storage root, used to check what is really on disk after an
     * operation.
     */
    private fun storage(path: String) = File(Environment.getExternalStorageDirectory(), path)

    @Test
    fun eachListShowsExactlyItsFiles() = runBlocking {
        SharedStorage.writeOneOfEach()
        // From one file of each kind, each query returns only its own kind.
        assertEquals(listOf("photo.jpg"), FileOperations.queryImagesOnDevice(context, repository).map { it.name })
        assertEquals(listOf("clip.mp4"), FileOperations.queryVideosOnDevice(context, repository).map { it.name })
        assertEquals(listOf("song.mp3"), FileOperations.queryAudiosOnDevice(context, repository).map { it.name })
        assertEquals(listOf("report.pdf"), FileOperations.queryDocumentsOnDevice(context, repository).map { it.name })
        assertEquals(listOf("archive.zip"), FileOperations.queryZipFilesOnDevice(context, repository).map { it.name })
        val apks = FileOperations.queryApksOnDevice(context, repository)
        assertEquals(listOf("tool.apk"), apks.map { it.name })
        // The mime type of an apk result is the short value "apk", not a full MIME string.
        assertEquals("apk", apks[0].mimeType)
    }

    @Test
    fun imagesComeNewestFirstWithTheirFavouriteState() = runBlocking {
        // Modification times in epoch seconds; the later time belongs to new.png.
        SharedStorage.write("Pictures/old.jpg", modifiedSeconds = 1_600_000_000)
        SharedStorage.write("Pictures/new.png", modifiedSeconds = 1_700_000_000)
        val first = FileOperations.queryImagesOnDevice(context, repository)
        // Newest first, so new.png comes before old.jpg.
        assertEquals(listOf("new.png", "old.jpg"), first.map { it.name })
        // Seconds turned into milliseconds: 1,700,000,000 × 1000 gives the string "1700000000000".
        assertEquals("1700000000000", first[0].date)
        // first[1] is old.jpg, now marked favourite in the repository.
        repository.addToFavorites(first[1])
        // A new query reads the favourite state back: new.png false, old.jpg true.
        assertEquals(listOf(false, true), FileOperations.queryImagesOnDevice(context, repository).map { it.favorite })
    }

    @Test
    fun installedAppsLeaveOutSystemApps() = runBlocking {
        fun install(name: String, flags: Int) {
            val info = PackageInfo()
            info.packageName = name
            info.versionName = "1.0"
            // sourceDir points at a file that does not exist, yet the app is still listed.
            info.applicationInfo = ApplicationInfo().also { it.packageName = name; it.flags = flags; it.sourceDir = "/nonexistent.apk" }
            shadowOf(context.packageManager).installPackage(info)
        }
        install("org.example.zeta", 0)
        install("org.example.alpha", 0)
        // FLAG_SYSTEM marks the package the listing must leave out.
        install("org.example.system", ApplicationInfo.FLAG_SYSTEM)
        val apps = FileOperations.fetchInstalledApps(context)
        // zeta was installed before alpha but comes second, so the result is ordered rather than
        // in install order.
        assertEquals(listOf("org.example.alpha", "org.example.zeta"), apps.map { it.packageName })
    }

    @Test
    fun renameChangesTheFileOnDisk() = runBlocking {
        SharedStorage.write("Pictures/photo.jpg")
        val media = FileOperations.queryImagesOnDevice(context, repository).single()
        // The new name is given without an extension.
        val result = FileOperations.updateMedia(context, media, "holiday", 1, launcher)
        // handled true: the rename completed without going through the launcher.
        assertTrue(result.handled)
        assertFalse(storage("Pictures/photo.jpg").exists())
        // The old extension carries over to the new name.
        assertTrue(storage("Pictures/holiday.jpg").exists())
        assertEquals("holiday.jpg", result.media.name)
        assertEquals(listOf("holiday.jpg"), FileOperations.queryImagesOnDevice(context, repository).map { it.name })
    }

    @Test
    fun deleteRemovesTheFileAndBulkDeleteWaitsForConsent() = runBlocking {
        SharedStorage.write("Documents/report.pdf")
        SharedStorage.write("Pictures/a.jpg")
        SharedStorage.write("Pictures/b.jpg")
        // A single delete removes the file right away.
        FileOperations.deleteMedia(context, FileOperations.queryDocumentsOnDevice(context, repository).single(), 4, launcher)
        assertFalse(storage("Documents/report.pdf").exists())

        FileOperations.deleteMediaBulk(context, FileOperations.queryImagesOnDevice(context, repository), launcher)
        // Deleting two images produced one consent request, and the files are still on disk until
        // it is confirmed.
        assertEquals(1, requests.size)
        assertTrue(storage("Pictures/a.jpg").exists())
        // Confirming the recorded requests performs the deletes that were waiting on them.
        SharedStorageMediaProvider.confirmPendingRequests(context)
        assertFalse(storage("Pictures/a.jpg").exists())
        assertFalse(storage("Pictures/b.jpg").exists())
    }

    @Test
    fun mimeCategoriesAndFileTypeCodes() {
        // Categories: image 0, video 1, audio 2, "pdf" 3, "ads" 4.
        assertEquals(0, getMimeTypeCategory("image/jpeg"))
        assertEquals(1, getMimeTypeCategory("video/mp4"))
        assertEquals(2, getMimeTypeCategory("audio/mpeg"))
        assertEquals(4, getMimeTypeCategory("ads"))
        assertEquals(3, getMimeTypeCategory("pdf"))
        // Type codes: docx 0, rar 1, apk 2.
        assertEquals(0, getFileTypeCode("docx"))
        assertEquals(1, getFileTypeCode("rar"))
        assertEquals(2, getFileTypeCode("apk"))
    }

    @Test
    fun storageFiguresComeFromTheDataPartition() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250)
        // The test takes 4096 bytes as the block size the data partition reports.
        val blockSize = 4096L
        // Total is 1000 blocks × 4096 = 4,096,000 bytes.
        assertEquals(1000 * blockSize, getTotalStorageBytes())
        // Used is (1000 − 250 free) × 4096 = 3,072,000 bytes.
        assertEquals(750 * blockSize, getUsedStorageBytes())
    }
}
