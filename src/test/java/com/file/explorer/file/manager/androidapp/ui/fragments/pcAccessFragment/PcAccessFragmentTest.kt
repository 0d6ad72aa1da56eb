/*
 * Runs the PC access screen against a real FTP server bound to loopback. A test opens the screen
 * from the side menu and presses start. It then plays the system's part by launching the requested
 * FtpService by hand and waits for the port to open before listing files with the loopback client.
 * Calls must follow this order: startFrom clicks, runs the service, idles and awaits the port,
 * while stopFrom clicks, awaits closure, checks the service stopped itself and clears the
 * running-service list. Wi-Fi state is faked through shadows, and tearDown stops every service
 * built.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.pcAccessFragment

import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.utils.getLocalIpAddress
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.ftpServer.FtpService
import com.file.explorer.file.manager.androidapp.ftpServer.MyFtpServer
import com.file.explorer.file.manager.androidapp.ui.main.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import testing.KoinReset
import testing.LoopbackFtp
import testing.SharedStorage
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PcAccessFragmentTest {
    @get:Rule
    val koinReset = KoinReset()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds every service built in a test, so tearDown can stop them even when an assertion fails
     * partway through.
     */
    private val services = ArrayList<FtpService>()

    @Before
    fun setUp() {
        // The server listens on this machine's loopback only, and the tests connect only there.
        MyFtpServer.serverAddress = LoopbackFtp.HOST
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250)
        // Reports all-files access as allowed for this app through app ops.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    @After
    fun tearDown() {
        services.forEach { it.stopService() }
        // Clears the static instance so no reference to this test's service carries into the next
        // test.
        FtpService.INSTANCE = null
    }

    /**
     * Advances the main looper's clock by the given seconds, 3 by default, running delayed posts
     * that fall within that time.
     */
    private fun idle(seconds: Long = 3) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Wi-Fi on and joined to a network, or off. */
    private fun wifi(on: Boolean) {
        val wifiManager = app.getSystemService(WifiManager::class.java)!!
        wifiManager.isWifiEnabled = on
        val info = ShadowWifiInfo.newInstance()
        // A network id of 1 means joined and -1 means no network.
        Shadow.extract<ShadowWifiInfo>(info).setNetworkId(if (on) 1 else -1)
        shadowOf(wifiManager).setConnectionInfo(info as WifiInfo)
    }

    /** Main, then PC access from the side menu (row 8). */
    private fun openPcAccess(): PcAccessFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        idle()
        val menu = main.mBinding.rvMainMenu
        // Measuring and laying out with a 5000-pixel height lets the RecyclerView bind row 8;
        // without it findViewHolderForAdapterPosition could return null.
        menu.measure(0, 0)
        menu.layout(0, 0, 300, 5000)
        menu.findViewHolderForAdapterPosition(8)!!.itemView.performClick()
        idle()
        assertEquals(R.id.pcAccessFragment, main.navController.currentDestination!!.id)
        // The screen is the nav host's primary fragment, reached through the host's child fragment
        // manager.
        return (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as PcAccessFragment
    }

    private val activityManager get() = shadowOf(app.getSystemService(ActivityManager::class.java))

    /** What the system does with the app's start request: the service runs, is created and started. */
    private fun runRequestedService(): FtpService {
        // Robolectric records startService requests without running them, so this takes the
        // recorded intent.
        val intent = shadowOf(app).nextStartedService
        assertEquals(FtpService::class.java.name, intent.component!!.className)
        // Lists the service as running, so code that asks ActivityManager for running services
        // finds it.
        activityManager.setServices(listOf(ActivityManager.RunningServiceInfo().apply { service = intent.component }))
        // Calls create and then startCommand with flags 0 and start id 1, in the order the system
        // would call them.
        val service = Robolectric.buildService(FtpService::class.java, intent).create().startCommand(0, 1).get()
        services.add(service)
        return service
    }

    private fun startFrom(screen: PcAccessFragment): FtpService {
        screen.mBinding.btnAction.performClick()
        val service = runRequestedService()
        idle()
        LoopbackFtp.await(open = true)
        return service
    }

    private fun stopFrom(screen: PcAccessFragment, service: FtpService) {
        screen.mBinding.btnAction2.performClick()
        LoopbackFtp.await(open = false)
        // The service stopped itself; the system no longer lists it.
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(shadowOf(service).isForegroundStopped)
        // Empties the running list so later status checks find no server.
        activityManager.setServices(emptyList())
        idle()
    }

    @Test
    fun startServesSharedStorageOverFtpAndStopClosesThePort() {
        SharedStorage.write("Documents/for-pc.txt")
        wifi(true)
        val screen = openPcAccess()
        assertEquals(app.getString(R.string.info_wifi_connected), screen.mBinding.tvStatus.text.toString())

        val service = startFrom(screen)
        // The foreground notification shows the address.
        val notification = shadowOf(service).lastForegroundNotification
        // The expected text is built from the same string resource with the local address and
        // port.
        val address = app.getString(R.string.format_ftp_address, getLocalIpAddress(true), "1122")
        assertEquals(address, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(notification.channelId))
        // Tapping the notification brings back MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        // The screen shows the running server and its address.
        assertEquals(View.VISIBLE, screen.mBinding.clData.visibility)
        assertEquals(address, screen.mBinding.titleText.text.toString())
        // A PC logs in with the screen's user and password and sees the shared storage.
        assertTrue(LoopbackFtp.list("admin", "123456").contains("Documents"))

        stopFrom(screen, service)
        // After the stop, the server panel hides and a toast confirms it.
        assertEquals(View.GONE, screen.mBinding.clData.visibility)
        assertEquals(app.getString(R.string.info_ftp_server_stopped), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSecondStartServesAgain() {
        // Written at the storage root, so the second server's root listing must include it.
        SharedStorage.write("again.txt")
        wifi(true)
        val screen = openPcAccess()
        // A first start and stop cycle, after which the server must start again.
        stopFrom(screen, startFrom(screen))

        val second = startFrom(screen)
        assertTrue(LoopbackFtp.list("admin", "123456").contains("again.txt"))
        assertEquals(View.VISIBLE, screen.mBinding.clData.visibility)
        stopFrom(screen, second)
    }

    @Test
    fun leavingTheScreenRightAfterAStartOrAStopIsSafe() {
        // Without the interstitial the start's status shows two seconds later, as does the stop's message.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("PcAccessInterstitial" to "false"))
        wifi(true)
        val first = openPcAccess()
        first.mBinding.btnAction.performClick()
        val service = runRequestedService()
        // Leaves right after the start; the 3-second idle outlasts the two-second delay, so the
        // delayed update runs with the view gone, and the server must still come up.
        first.requireActivity().onBackPressed()
        idle()
        LoopbackFtp.await(open = true)

        // A fresh screen finds the server running, because the service is still listed, and shows
        // its panel.
        val second = openPcAccess()
        assertEquals(View.VISIBLE, second.mBinding.clData.visibility)
        second.mBinding.btnAction2.performClick()
        // Stops and leaves at once; the port must still close and the service must still stop
        // itself.
        second.requireActivity().onBackPressed()
        idle()
        LoopbackFtp.await(open = false)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun withWifiOffTheScreenSaysSoAndDoesNotStart() {
        wifi(false)
        val screen = openPcAccess()
        assertEquals(app.getString(R.string.info_wifi_disconnected), screen.mBinding.tvStatus.text.toString())
        // With Wi-Fi off, start only shows a warning and requests no service.
        screen.mBinding.btnAction.performClick()
        assertEquals(app.getString(R.string.warning_connect_to_wifi_first), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedService)

        // The screen follows Wi-Fi while it shows.
        wifi(true)
        // Idling lets the screen pick up the Wi-Fi change before its status is read.
        idle()
        assertEquals(app.getString(R.string.info_wifi_connected), screen.mBinding.tvStatus.text.toString())
        wifi(false)
        idle()
        assertEquals(app.getString(R.string.info_wifi_disconnected), screen.mBinding.tvStatus.text.toString())
    }
}
