package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import mediaprovider.SharedStorageMediaProvider
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the app in Robolectric as a device would: the user's files (folder `start.files`) are
 * copied into shared storage with the media provider stand-in serving them, the manifest's launcher
 * activity starts, the main looper runs with time passing, the views named in `start.taps` (comma
 * separated, each a view id or a shown text) are tapped in order, and each screen shown is written
 * as a PNG to target/screens/. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private var shot = 0

    /** The activities on screen, the top last; each with the request code it was started for, if any. */
    private val stack = ArrayList<Pair<Activity, Intent>>()

    @Test
    fun run() {
        val files = System.getProperty("start.files")?.takeIf { it.isNotBlank() }?.let { File(it) }
        files?.copyRecursively(Environment.getExternalStorageDirectory(), overwrite = true)
        SharedStorageMediaProvider.clear()
        Robolectric.setupContentProvider(SharedStorageMediaProvider::class.java, "media")
        // The device's internal storage, as this machine's disk reports it.
        val disk = File("/")
        ShadowStatFs.registerStats(Environment.getDataDirectory(), (disk.totalSpace / 4096).toInt(),
            (disk.freeSpace / 4096).toInt(), (disk.usableSpace / 4096).toInt())

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(launch)
        capture()
        for (target in System.getProperty("start.taps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            val view = find(top().window.decorView, target)
            if (view == null) {
                println("start: no view '$target' on ${top().javaClass.simpleName}")
                continue
            }
            println("start: tapping '$target' on ${top().javaClass.simpleName}")
            view.performClick()
            settle()
            capture()
        }
    }

    private fun top() = stack.last().first

    private fun open(intent: Intent) {
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()
        stack.add(activity to intent)
        settle()
    }

    /**
     * Runs the main looper for a few seconds (with short real pauses, so the app's background work
     * can post its results), then follows what the app started or finished.
     */
    private fun settle() {
        repeat(6) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(100)
        }
        val current = top()
        val shadow = shadowOf(current)
        val forResult = shadow.nextStartedActivityForResult
        val started = forResult?.intent ?: shadow.nextStartedActivity
        if (current.isFinishing && stack.size > 1) {
            stack.removeAt(stack.size - 1)
            val (below, _) = stack.last()
            shadowOf(below).receiveResult(stack.last().second.let { current.intent }, shadow.resultCode, shadow.resultIntent)
            settle()
        } else if (started?.component != null && started.component!!.packageName == app.packageName) {
            if (current.isFinishing) stack.removeAt(stack.size - 1)
            open(started)
        } else if (started != null) {
            println("start: the app asked another app for ${started.action} ${started.data ?: ""}")
        }
    }

    private fun find(view: View, target: String): View? {
        val id = app.resources.getIdentifier(target, "id", app.packageName)
        if (id != 0) view.findViewById<View>(id)?.takeIf { it.isShown }?.let { return it }
        if (view is TextView && view.isShown && view.text.toString().equals(target, ignoreCase = true)) {
            return clickable(view)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), target)?.let { return it }
        }
        return null
    }

    /** The view a tap on this one lands on: itself or the nearest clickable parent. */
    private fun clickable(view: View): View {
        var candidate: View? = view
        while (candidate != null && !candidate.isClickable) candidate = candidate.parent as? View
        return candidate ?: view
    }

    private fun capture() {
        val root = top().window.decorView
        val width = root.width.takeIf { it > 0 } ?: app.resources.displayMetrics.widthPixels
        val height = root.height.takeIf { it > 0 } ?: app.resources.displayMetrics.heightPixels
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(screens, String.format("%02d-%s.png", ++shot, top().javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screen ${file.path}")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
