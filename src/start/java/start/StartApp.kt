package start

import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.Dialog
import android.app.Service
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.os.storage.StorageManager
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mediaprovider.SharedStorageMediaProvider
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the app in Robolectric as a device would: the user's files (folder `start.files`) are
 * copied into shared storage with the media provider stand-in serving them, the manifest's launcher
 * activity starts, the main looper runs with time passing, the steps in `start.taps` (comma
 * separated: a view id, shown text or content description to tap, `long:` one to hold, `type:` text
 * for the shown text field, `back`, `wait:` seconds) run in order on the top window, and each screen
 * shown is written as a PNG to target/screens/. The system's side plays as a device's user would:
 * Wi-Fi is joined, the packages in `start.apps` (`pkg:Label`, comma separated) are installed, the
 * services that the app starts run, access asked for in the settings is granted and the media
 * provider's consent is allowed. The screen is a phone's (360 x 800 dp), so the whole side menu shows.
 * Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Emptied whenever an instance is built, so target/screens holds only this run's screens.
     */
    private val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
    /**
     * Numbers the files: 01, 02 and so on, with three digits after 99.
     */
    private var shot = 0

    /** The activities on screen, the top last; each with the request code it was started for, if any. */
    private val stack = ArrayList<Pair<Activity, Intent>>()

    /** The services the app started, running until they stop themselves. */
    private val services = ArrayList<ServiceController<out Service>>()

    /** The settings screens that the app opens for a result, with the access that the user turns on there. */
    private val settings = mapOf(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION to AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
        Settings.ACTION_USAGE_ACCESS_SETTINGS to AppOpsManager.OPSTR_GET_USAGE_STATS)

    /**
     * main runs this method through JUnitCore.
     */
    @Test
    fun run() {
        // A missing or blank start.files copies nothing.
        val files = System.getProperty("start.files")?.takeIf { it.isNotBlank() }?.let { File(it) }
        // overwrite = true replaces files of the same name already in shared storage.
        files?.copyRecursively(Environment.getExternalStorageDirectory(), overwrite = true)
        // The provider's shared state is cleared before the provider is set up again.
        SharedStorageMediaProvider.clear()
        // The provider is registered under the authority "media".
        Robolectric.setupContentProvider(SharedStorageMediaProvider::class.java, "media")
        // The device's internal storage, as this machine's disk reports it.
        val disk = File("/")
        // Sizes are counted in 4096-byte blocks; a 500 GB disk gives about 122 million blocks, but
        // past 8 TiB the count no longer fits an Int.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), (disk.totalSpace / 4096).toInt(),
            (disk.freeSpace / 4096).toInt(), (disk.usableSpace / 4096).toInt())
        // A new install: storage and usage access stay off until the user turns them on in the settings.
        settings.values.forEach { op ->
            shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(op, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        }
        // The device has joined a Wi-Fi network.
        val wifi = app.getSystemService(WifiManager::class.java)!!
        wifi.isWifiEnabled = true
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setNetworkId(1) })
        // Entries are trimmed and empty ones dropped. An entry without ':' uses the package name
        // as its label as well. The first app gets uid 10001, the next 10002.
        System.getProperty("start.apps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .forEachIndexed { i, entry -> install(entry.substringBefore(':'), entry.substringAfter(':'), 10001 + i) }
        // The app's own storage use: its APK as code bytes.
        shadowOf(app.getSystemService(StorageStatsManager::class.java)).addStorageStats(StorageManager.UUID_DEFAULT, app.packageName,
            Process.myUserHandle(), StorageStats().apply { codeBytes = File(app.applicationInfo.sourceDir).length() })

        // The !! makes the run fail when the manifest has no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(launch)
        // The first screen is captured before any step runs.
        capture()
        for (step in System.getProperty("start.taps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            // Only the exact word back is a back press. Any prefix other than long, type or wait
            // belongs to the tap target, so "hold:x" taps the text "hold:x".
            val kind = if (step == "back") step else step.substringBefore(':', "").takeIf { it in setOf("long", "type", "wait") } ?: "tap"
            // For long, type and wait the target is everything after the first colon, so
            // "type:a:b" types "a:b".
            val target = if (kind == "tap") step else step.substringAfter(':')
            // The window is looked up again for each step, because a popup or dialog may have
            // opened or closed.
            val window = window()
            val view = when (kind) {
                "wait", "back" -> window
                "type" -> field(window)
                else -> find(window, target)
            }
            val on = if (window === top().window.decorView) top().javaClass.simpleName else "a ${window.javaClass.simpleName} over ${top().javaClass.simpleName}"
            // A step whose view is not found is skipped, with a message and no screen; the run
            // goes on.
            if (view == null) {
                println("start: no view for '$step' on $on")
                continue
            }
            println("start: $kind '$target' on $on")
            // Back sends a down and then an up event, as a key press does. Each waited second
            // sleeps for real and also moves the looper one second.
            when (kind) {
                "back" -> for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) view.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
                "wait" -> repeat(target.toInt()) { Thread.sleep(1000); idle(1000) }
                "type" -> (view as EditText).setText(target)
                "long" -> hold(view)
                else -> tap(view)
            }
            // Follows whatever the step started or finished before the screen is captured.
            settle()
            capture()
        }
    }

    /** Another app on the device: its APK, its launcher activity and its storage use. */
    private fun install(pkg: String, label: String, uid: Int) {
        // The APK is 1 MiB of zero bytes (1 shl 20 = 1,048,576), so its size shows in the storage
        // figures.
        val apk = File(app.cacheDir, "$pkg.apk").apply { writeBytes(ByteArray(1 shl 20)) }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            versionName = "1.0"
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
                sourceDir = apk.path
                this.uid = uid
                storageUuid = StorageManager.UUID_DEFAULT
            }
        })
        // The launcher is taken to be pkg.MainActivity; it only has to exist and answer
        // MAIN/LAUNCHER so that launcher queries find the package.
        val launcher = ComponentName(pkg, "$pkg.MainActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // Data is 512 KiB (1 shl 19) and cache is 256 KiB (1 shl 18), next to the 1 MiB of code.
        shadowOf(app.getSystemService(StorageStatsManager::class.java)).addStorageStats(StorageManager.UUID_DEFAULT, pkg,
            Process.myUserHandle(), StorageStats().apply { codeBytes = apk.length(); dataBytes = 1L shl 19; cacheBytes = 1L shl 18 })
    }

    /** Where a step lands: a shown popup, else a shown dialog, else the top activity. */
    private fun window(): View =
        WindowManagerGlobal.getInstance().windowViews.lastOrNull { it.isShown && it.javaClass.name.endsWith("PopupDecorView") }
            ?: ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?: top().window.decorView

    /**
     * The stack never empties: settle pops only when more than one activity is on it, or just
     * before opening another.
     */
    private fun top() = stack.last().first

    private fun open(intent: Intent) {
        // Only activities whose class loads by name can be built, and the intent must name its
        // component.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()
        stack.add(activity to intent)
        // Settling right after the push follows whatever the new activity starts while it is being
        // created.
        settle()
    }

    /**
     * Runs the main looper for a few seconds (with short real pauses, so the app's background work
     * can post its results), then follows what the app started or finished.
     */
    private fun settle() {
        // Six rounds give 3 s of looper time (6 × 500 ms) and 0.6 s of real time.
        repeat(6) {
            idle(500)
            Thread.sleep(100)
        }
        // Services are handled before activities, so a service started by this screen is running
        // before the next check.
        runServices()
        val current = top()
        val shadow = shadowOf(current)
        // Reading it also takes it off the list, so each request is handled only once.
        val forResult = shadow.nextStartedActivityForResult
        // A request for a result is listed among the plain starts too: it is taken off there as well.
        val started = forResult?.intent?.also { shadow.nextStartedActivity } ?: shadow.nextStartedActivity
        // This is null when nothing was started or when the action is not one of the listed
        // settings screens.
        val access = settings[started?.action]
        // A finished activity with one below hands its result down; the bottom activity is never
        // popped here.
        if (current.isFinishing && stack.size > 1) {
            stack.removeAt(stack.size - 1)
            val (below, _) = stack.last()
            shadowOf(below).receiveResult(stack.last().second.let { current.intent }, shadow.resultCode, shadow.resultIntent)
            // Settling again lets the activity below react to the result.
            settle()
        } else if (started?.component != null && started.component!!.packageName == app.packageName) {
            // Only this app's own activities are opened. One that finished while starting the next
            // is dropped, so Back does not return to it.
            if (current.isFinishing) stack.removeAt(stack.size - 1)
            open(started)
        } else if (forResult != null && access != null) {
            // The settings screen counts as visited: the access is turned on, and the result comes
            // back RESULT_CANCELED, as after Back from there.
            println("start: the user turns on $access in the system's settings and comes back")
            shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(access, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
            shadow.receiveResult(started, Activity.RESULT_CANCELED, null)
            settle()
        } else if (started?.action == "mediaprovider.CONFIRM_REQUEST") {
            // Consent is granted in the provider, and RESULT_OK goes to the last IntentSender
            // request's code.
            println("start: the user allows the media provider's request")
            SharedStorageMediaProvider.confirmPendingRequests(app)
            shadow.callOnActivityResult(shadow.lastIntentSenderRequest.requestCode, Activity.RESULT_OK, null)
            settle()
        } else if (started != null) {
            // Screens of other apps are only logged; this app stays on top.
            println("start: the app asked another app for ${started.action} ${started.data ?: ""}")
        }
    }

    /**
     * idleFor moves the looper clock ahead and runs the tasks that fall due.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Creates and starts each service that the app started, and ends those that stopped themselves. */
    private fun runServices() {
        // One started service is taken per call; any others wait for a later settle round.
        shadowOf(app).nextStartedService?.let { intent ->
            println("start: the system starts ${intent.component!!.shortClassName}")
            // startCommand(0, 1) means no flags and start id 1.
            services.add(Robolectric.buildService(Class.forName(intent.component!!.className).asSubclass(Service::class.java), intent)
                .create().startCommand(0, 1))
        }
        // Stopped services are picked out first and then removed, so the list is not changed while
        // it is being filtered.
        services.filter { shadowOf(it.get()).isStoppedBySelf }.forEach { services.remove(it.destroy()) }
        // The running list is rebuilt on each call, so queries for running services see only the
        // live ones.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(
            services.map { ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, it.get().javaClass) } })
    }

    /**
     * Depth first, in child order. A shown view with a matching id wins over any text match. Text
     * matches ignore case, and a TextView is matched by its text, never by its description.
     */
    private fun find(view: View, target: String): View? {
        // getIdentifier gives 0 when there is no id of that name.
        val id = app.resources.getIdentifier(target, "id", app.packageName)
        if (id != 0) view.findViewById<View>(id)?.takeIf { it.isShown }?.let { return it }
        if (view.isShown && ((view as? TextView)?.text ?: view.contentDescription)?.toString().equals(target, ignoreCase = true)) {
            return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), target)?.let { return it }
        }
        return null
    }

    /** The shown text field: the focused one, else the first. */
    private fun field(view: View): EditText? =
        view.findFocus() as? EditText ?: (view as? EditText)?.takeIf { it.isShown }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { field(group.getChildAt(it)) } }

    /** A tap: a list's row is clicked as its item, anything else on itself or its nearest clickable parent. */
    private fun tap(view: View) {
        // This is the nearest AdapterView above the view. A RecyclerView is not one, so its rows
        // take the plain click path.
        val list = generateSequence(view.parent) { it.parent }.filterIsInstance<AdapterView<*>>().firstOrNull()
        if (list != null) {
            val position = list.getPositionForView(view)
            list.performItemClick(view, position, list.getItemIdAtPosition(position))
        } else {
            // This is the view itself when nothing above it is clickable.
            clickable(view).performClick()
        }
    }

    /** A finger held on the view: touch events through its RecyclerView (the selection tracker reads touches). */
    private fun hold(view: View) {
        // Without a RecyclerView above it, the view gets a plain long click.
        val list = generateSequence(view.parent) { it.parent }.filterIsInstance<RecyclerView>().firstOrNull()
            ?: return run { clickable(view).performLongClick() }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val origin = IntArray(2).also { list.getLocationInWindow(it) }
        // These are the centre of the view in the list's coordinates. A 100 × 40 row at window
        // (20, 300) in a list at (0, 200) gives x = 70, y = 120.
        val x = at[0] - origin[0] + view.width / 2f
        val y = at[1] - origin[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // The looper runs 200 ms past the long-press timeout, so the press counts as held before
        // the up.
        idle(ViewConfiguration.getLongPressTimeout() + 200L)
        // The same down time keeps both events in one gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The view a tap on this one lands on: itself or the nearest clickable parent. */
    private fun clickable(view: View): View {
        var candidate: View? = view
        while (candidate != null && !candidate.isClickable) candidate = candidate.parent as? View
        return candidate ?: view
    }

    private fun capture() {
        val root = top().window.decorView
        // Before the first layout the decor has no size, so the display's size is used instead.
        val width = root.width.takeIf { it > 0 } ?: app.resources.displayMetrics.widthPixels
        val height = root.height.takeIf { it > 0 } ?: app.resources.displayMetrics.heightPixels
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The names sort in the order shown, e.g. 03-MainActivity.png.
        val file = File(screens, String.format("%02d-%s.png", ++shot, top().javaClass.simpleName))
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screen ${file.path}")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // The exit code is 0 only when run passed; any failure's trace is printed first.
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
