/*
 * Drives the app's start-up screens: splash, the all-files permission screen, and main with Home.
 * storageAccess sets this app's MANAGE_EXTERNAL_STORAGE app-op to allowed or errored, which
 * decides whether splash goes straight to MainActivity or first through PermissionActivity.
 * Activities are not chained by themselves: each test reads the started intent from the shadow,
 * then either builds the next activity from it or sends a result back with receiveResult. idleFor
 * advances simulated time, so delayed work on the main looper runs.
 */
package com.file.explorer.file.manager.androidapp.ui

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.Process
import androidx.navigation.fragment.NavHostFragment
import app.util.ToastUtils
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.ui.fragments.homeFragment.HomeFragment
import com.file.explorer.file.manager.androidapp.ui.main.MainActivity
import com.file.explorer.file.manager.androidapp.ui.permission.PermissionActivity
import com.file.explorer.file.manager.androidapp.ui.splash.SplashActivity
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartFlowTest {
    @get:Rule
    val koinReset = KoinReset()

    @Before
    fun setUp() {
        // Data partition: 1000 blocks, 250 free and 250 available, which gives Home its storage
        // readout.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250)
    }

    private fun storageAccess(granted: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        // MODE_ERRORED stands for refused access; the setting applies to this app's uid and
        // package.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            Process.myUid(), app.packageName, if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
    }

    /**
     * Advances the main looper by three seconds of simulated time unless told otherwise.
     */
    private fun idle(seconds: Long = 3) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The splash screen once its ads have answered and Start shows. */
    private fun splash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        // isLoading true is the state this test treats as the Start button being shown.
        assertTrue(splash.binding.isLoading == true)
        return splash
    }

    private fun startMain(intent: Intent): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        return main
    }

    /**
     * The primary navigation fragment of the nav host's child manager is the screen currently
     * shown.
     */
    private fun shownScreen(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun withStorageAccessSplashLeadsToMainWithHome() {
        storageAccess(true)
        val splash = splash()
        splash.binding.btnAction.performClick()
        idle()
        // nextStartedActivity takes the intent off the shadow's queue, so the same intent can be
        // read only once.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = startMain(next)
        assertTrue(shownScreen(main) is HomeFragment)
        // Home shows used of total storage (1000 blocks of 4096 bytes, 250 free).
        val home = shownScreen(main) as HomeFragment
        // Used is 750 × 4096 = 3,072,000 bytes of 4,096,000 total.
        assertEquals(main.getString(R.string.format_storage, ToastUtils.formatSize("3072000"), ToastUtils.formatSize("4096000")),
            home.mBinding.diskStorageText.text.toString())
        // 3,072,000 / 4,096,000 = 75 percent.
        assertEquals(75, home.mBinding.storageProgress.progress)
    }

    @Test
    fun withoutAccessThePermissionScreenAsksAndGrantingLeadsOn() {
        storageAccess(false)
        val splash = splash()
        splash.binding.btnAction.performClick()
        // Started for a result, so splash waits for the permission screen's answer.
        val permissionIntent = shadowOf(splash).nextStartedActivityForResult.intent
        assertEquals(PermissionActivity::class.java.name, permissionIntent.component!!.className)

        val permission = Robolectric.buildActivity(PermissionActivity::class.java, permissionIntent).setup().get()
        permission.binding.grantPermissionText.performClick()
        val settings = shadowOf(permission).nextStartedActivityForResult
        // The grant text opens the system screen for all-files access.
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.action)
        // Access is granted before the settings screen answers with CANCELED; the permission
        // screen still finishes with OK, so it checks the access itself rather than the result
        // code.
        storageAccess(true)
        shadowOf(permission).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertTrue(permission.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(permission).resultCode)

        shadowOf(splash).receiveResult(permissionIntent, Activity.RESULT_OK, Intent())
        idle()
        // With OK returned, splash goes on to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun leavingThePermissionScreenClosesTheApp() {
        storageAccess(false)
        val splash = splash()
        splash.binding.btnAction.performClick()
        val permissionIntent = shadowOf(splash).nextStartedActivityForResult.intent
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, permissionIntent).setup().get()
        permission.binding.exitText.performClick()
        // Leaving the permission screen answers CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(permission).resultCode)
        shadowOf(splash).receiveResult(permissionIntent, Activity.RESULT_CANCELED, Intent())
        // A CANCELED answer finishes splash, closing the app.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun mainAsksForStorageAccessOnResumeAndARefusalClosesIt() {
        storageAccess(false)
        // An empty intent, as when main is started directly without going through splash.
        val main = startMain(Intent())
        // Without access, resuming main asks through the permission screen.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(PermissionActivity::class.java.name, request.intent.component!!.className)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, Intent())
        assertTrue(main.isFinishing)
    }

    @Test
    fun sideMenuOpensItsScreens() {
        storageAccess(true)
        val main = startMain(Intent())
        val menu = main.mBinding.rvMainMenu
        // The RecyclerView has no view holders until it is measured and laid out; 300 × 2000 gives
        // room for the rows.
        menu.measure(0, 0)
        menu.layout(0, 0, 300, 2000)
        // Row 0 of the side menu leads to Home.
        menu.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(R.id.homeFragment, main.navController.currentDestination!!.id)
        assertTrue(shownScreen(main) is HomeFragment)
    }
}
