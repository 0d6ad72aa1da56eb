package testing

import android.app.AppOpsManager
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.app.Dialog
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.FileActionsBindingBase
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drives the real app: MainActivity with storage access, its side menu, and touches on a list. */
object MainScreen {
    fun idle(millis: Long = 3000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Lists are queried and diffed off the main thread: idles until the condition holds. */
    fun waitUntil(condition: () -> Boolean) {
        // 300 rounds of a 10 ms sleep give about 3 s of wall time, then one last check decides.
        repeat(300) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out waiting", condition())
    }

    fun start(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main
    }

    /** Taps the side menu's row and returns the screen it opens. */
    fun open(main: MainActivity, row: Int): Fragment {
        val menu = main.mBinding.rvMainMenu
        // A measure spec of 0 is UNSPECIFIED with size 0; the 300×2000 layout gives the rows room
        // so that the tapped row has a holder.
        menu.measure(0, 0)
        menu.layout(0, 0, 300, 2000)
        // The !! fails when the row lies beyond the 2000 px laid out.
        menu.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
        return (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
    }

    /** The tile at the position, once the list has laid it out. */
    fun tile(list: RecyclerView, position: Int): View {
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A finger on the tile's middle, lifted after the given time (a long press from the long-press timeout on). */
    fun touch(list: RecyclerView, position: Int, holdMillis: Long = 0) {
        val view = tile(list, position)
        // The tile's left and top are in the list's coordinates, so the event goes to the list and
        // not to the tile.
        val x = view.left + view.width / 2f
        val y = view.top + view.height / 2f
        // Robolectric's idle advances SystemClock, so the up event's later time makes the hold
        // count as elapsed.
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        if (holdMillis > 0) idle(holdMillis)
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        idle(100)
    }

    /** The binding of the action sheet shown in the dialog (the latest dialog unless given). */
    fun actionSheet(dialog: Dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()): FileActionsBindingBase =
        DataBindingUtil.getBinding(dialog.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)!!.getChildAt(0))!!

    /**
     * 200 ms past the long-press timeout, so the press is surely counted as long.
     */
    fun longPress(list: RecyclerView, position: Int) = touch(list, position, ViewConfiguration.getLongPressTimeout() + 200L)
}
