/*
 * Checks the junk-clean screen against real files. Each test writes files into the app's caches
 * and into shared storage, starts BoostUpActivity, and waits until the background scan changes the
 * subtitle. It then reads junkSize, cleanFinished and binding.expanded as the screen's state. The
 * expected texts are built from string resources and ToastUtils.formatSize, so they must format
 * sizes the same way the screen does. The last test starts MainActivity instead and checks that a
 * Home tile launches this screen.
 */
package com.file.explorer.file.manager.androidapp.ui.boostUpDevice

import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.util.ToastUtils
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.ui.fragments.homeFragment.HomeFragment
import com.file.explorer.file.manager.androidapp.ui.main.MainActivity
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
import testing.KoinReset
import testing.SharedStorage
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BoostUpActivityTest {
    @get:Rule
    val koinReset = KoinReset()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // ShadowStatFs uses a 4096-byte block, so 1000 blocks give the 4096000 bytes of total
        // memory that assertion 242 expects.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250)
    }

    private fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The scan and the clean run on the IO dispatcher and answer on the main thread. */
    private fun waitFor(condition: () -> Boolean) {
        // The deadline is measured in real time because the scan and clean threads are real.
        // Sleeping gives them time to run, and idle() then runs whatever they posted to the main
        // looper. When the ten seconds pass, check throws IllegalStateException with the message
        // "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun write(file: File, bytes: Int): File {
        // mkdirs creates nested cache folders such as image_cache; writeBytes fills the file with
        // that many zero bytes, which is the length the scan sums.
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(bytes))
        return file
    }

    private fun scanned(): BoostUpActivity {
        val activity = Robolectric.buildActivity(BoostUpActivity::class.java).setup().get()
        val scanning = activity.getString(R.string.label_scanning_junk)
        // The scan is over once the subtitle no longer reads the scanning label.
        waitFor { activity.binding.subtitleView.text.toString() != scanning }
        // Taps closer than a second to the start are ignored (validateClick); let time pass.
        idle()
        return activity
    }

    private fun size(bytes: Long) = ToastUtils.formatSize(bytes.toString())

    // Junk: 100 bytes in the app's cache, 50 in its external cache, 200 + 30 in another app's cache
    // folder in shared storage. Kept: a photo, the other app's files, the app's own files.
    private lateinit var junk: List<File>
    /**
     * Both lists are set by writeJunkAndFiles; a test that reads them without calling it first
     * gets UninitializedPropertyAccessException.
     */
    private lateinit var kept: List<File>

    private fun writeJunkAndFiles() {
        // 100 + 50 + 200 + 30 = 380 bytes, the junkSize the tests expect.
        junk = listOf(
            write(File(app.cacheDir, "image_cache/a.bin"), 100),
            write(File(app.externalCacheDir, "b.tmp"), 50),
            SharedStorage.write("Android/data/com.example.other/cache/thumbs/t1.bin", 200),
            SharedStorage.write("Android/data/com.example.other/cache/log.txt", 30))
        // 300 + 400 + 20 bytes sit outside every cache folder. Any of them counted would push the
        // total above 380.
        kept = listOf(
            SharedStorage.write("Pictures/photo.jpg", 300),
            SharedStorage.write("Android/data/com.example.other/files/save.dat", 400),
            write(File(app.filesDir, "notes.txt"), 20))
    }

    @Test
    fun theScanShowsTheJunkFoundAndItsSize() {
        writeJunkAndFiles()
        val activity = scanned()
        assertEquals(380L, activity.junkSize)
        val binding = activity.binding
        assertEquals(activity.getString(R.string.format_junk_files, size(380)), binding.subtitleView.text.toString())
        assertEquals(activity.getString(R.string.format_clean_up, size(380)), binding.actionButton.text.toString())
        assertEquals(View.VISIBLE, binding.subtitleView.visibility)
        // The title stays hidden until a clean finishes; the subtitle carries the found size
        // meanwhile.
        assertEquals(View.GONE, binding.titleView.visibility)
        assertEquals(activity.getString(R.string.format_total_memory, size(4096000)), binding.durationView.text.toString())
        // The shared toolbar's tvError view carries the screen's title here.
        assertEquals(activity.getString(R.string.label_boost_up_device), binding.toolbarInclude.tvError.text.toString())
    }

    @Test
    fun cleanDeletesTheJunkKeepsOtherFilesAndShowsTheSizeFreed() {
        writeJunkAndFiles()
        val activity = scanned()
        val binding = activity.binding
        binding.actionButton.performClick()
        // expanded turns true at once on the tap, before the clean's thread ends.
        assertEquals(true, binding.expanded)
        waitFor { activity.cleanFinished }
        junk.forEach { assertFalse(it.path, it.exists()) }
        kept.forEach { assertTrue(it.path, it.exists()) }
        // The cache folders themselves stay.
        assertTrue(app.cacheDir.isDirectory)
        assertTrue(File(Environment.getExternalStorageDirectory(), "Android/data/com.example.other/cache").isDirectory)
        // junkSize drops to 0 after the clean, while the title still reports the 380 bytes freed.
        assertEquals(0L, activity.junkSize)
        assertEquals(false, binding.expanded)
        assertEquals(View.VISIBLE, binding.titleView.visibility)
        assertEquals(View.GONE, binding.subtitleView.visibility)
        assertEquals(activity.getString(R.string.format_total_junk_files, size(380)), binding.titleView.text.toString())
        assertEquals(activity.getString(R.string.button_done), binding.actionButton.text.toString())
    }

    @Test
    fun doneReturns() {
        writeJunkAndFiles()
        val activity = scanned()
        activity.binding.actionButton.performClick()
        waitFor { activity.cleanFinished }
        // A second tap less than a second after the first would be dropped, so time passes before
        // Done is pressed.
        idle()
        activity.binding.actionButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutJunkThereIsNothingToClean() {
        // Only a non-junk file exists, so the scan ends with 0 bytes.
        SharedStorage.write("Pictures/photo.jpg", 300)
        val activity = scanned()
        assertEquals(0L, activity.junkSize)
        assertEquals(activity.getString(R.string.no_junk_files), activity.binding.actionButton.text.toString())
        activity.binding.actionButton.performClick()
        // With nothing found, the tap neither expands the view nor starts a clean.
        assertEquals(false, activity.binding.expanded)
        assertFalse(activity.cleanFinished)
    }

    @Test
    fun homesBoostTileOpensTheBoostScreen() {
        // Only this test opens MainActivity, so only it grants all-files access.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        idle(3)
        val home = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        // The tile bound as apksCategory is the one that must start BoostUpActivity.
        home.mBinding.apksCategory.performClick()
        idle(3)
        // nextStartedActivity returns the intent the shadow recorded for the activity's last
        // start; only its component class is compared.
        assertEquals(BoostUpActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
