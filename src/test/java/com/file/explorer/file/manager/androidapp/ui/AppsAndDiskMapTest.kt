/*
 * Tests the Apps and Disk Map screens inside a running MainActivity. setUp fixes data and system
 * partition figures, registers SharedStorage and grants all-files access. install adds a package
 * backed by a 4096-byte apk in cacheDir, with optional StorageStats for it, and grant switches
 * app-ops such as usage-stats access. Screens are opened by clicking side-menu rows 7 (Apps) and 9
 * (Disk Map) after laying out the menu. Results loaded in the background are awaited with
 * waitUntil. Row actions go through the action sheet that testing.MainScreen.actionSheet returns.
 */
package com.file.explorer.file.manager.androidapp.ui

import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Parcel
import android.os.Process
import android.os.storage.StorageManager
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.binding.FileActionsBindingBase
import app.binding.FragmentDiskMapBinding
import app.diskmap.DiskMapViewModel
import app.util.ToastUtils
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.models.AppsModel
import com.file.explorer.file.manager.androidapp.ui.fragments.appsFragment.AppsFragment
import com.file.explorer.file.manager.androidapp.ui.fragments.diskMapFragment.DiskMapFragment
import com.file.explorer.file.manager.androidapp.ui.main.MainActivity
import com.file.explorer.file.manager.androidapp.ui.permission.PermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import testing.KoinReset
import testing.SharedStorage
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppsAndDiskMapTest {
    @get:Rule
    val koinReset = KoinReset()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Data: 1000 blocks of 4096 bytes, 250 free; system: 500 blocks, 100 free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250)
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 500, 100, 100)
        SharedStorage.register()
        grant(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, true)
    }

    private fun grant(op: String, granted: Boolean) {
        // MODE_ERRORED stands for a refused permission; the setting applies to this app's uid and
        // package.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(op, Process.myUid(), app.packageName,
            if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
    }

    /**
     * Each app gets its own uid, and storageUuid is the default volume, so any stats added below
     * are keyed the same way.
     */
    private fun install(pkg: String, label: String, uid: Int, system: Boolean = false, stats: StorageStats? = null) {
        // The 4096-byte file is what the Apps list reports as the app's size.
        val apk = File(app.cacheDir, "$pkg.apk").apply { writeBytes(ByteArray(4096)) }
        val info = PackageInfo().apply {
            packageName = pkg
            versionName = "2.1"
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
                sourceDir = apk.path
                this.uid = uid
                storageUuid = StorageManager.UUID_DEFAULT
                flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
            }
        }
        shadowOf(app.packageManager).installPackage(info)
        // Stats are registered only when given, under the default volume, the package and the
        // current user.
        if (stats != null) {
            shadowOf(app.getSystemService(StorageStatsManager::class.java))
                .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats)
        }
    }

    /**
     * Fills only code, data and cache bytes; the Disk Map test below adds code and data for an
     * app's size.
     */
    private fun stats(code: Long, data: Long, cache: Long) = StorageStats().apply {
        codeBytes = code
        dataBytes = data
        cacheBytes = cache
    }

    private fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Work done on background threads posts back to the main thread; waits until it has. */
    private fun waitUntil(done: () -> Boolean) {
        // Up to 200 rounds of 20 ms, about 4 s. On timeout it returns silently, and the assert
        // that follows reports the failure.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun startMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        idle(3)
        return main
    }

    /**
     * Lays the menu out so its rows have view holders, clicks the row, then returns whatever
     * screen the nav host shows.
     */
    private fun openFromMenu(main: MainActivity, position: Int): Any? {
        val menu = main.mBinding.rvMainMenu
        menu.measure(0, 0)
        menu.layout(0, 0, 300, 2000)
        menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        return (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
    }

    private fun openApps(main: MainActivity): AppsFragment {
        // Menu row 7 opens the Apps screen.
        val apps = openFromMenu(main, 7) as AppsFragment
        assertEquals(R.id.appsFragment, main.navController.currentDestination!!.id)
        // Waits for the first load, so callers see a filled list.
        waitUntil { apps.adapter.currentList.isNotEmpty() }
        return apps
    }

    /** Taps a row's more icon and returns the action sheet it opens. */
    private fun sheetOfRow(apps: AppsFragment, position: Int): FileActionsBindingBase {
        val list = apps.binding.recyclerView
        // An exact 600 × 2000 measure, so the rows get bound and their view holders can be found
        // by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 2000)
        // The cast fails if the row is not an AppsAdapter.AppViewHolder.
        val row = list.findViewHolderForAdapterPosition(position) as com.file.explorer.file.manager.androidapp.adapters.AppsAdapter.AppViewHolder
        row.binding.ivMore.performClick()
        idle()
        return testing.MainScreen.actionSheet()
    }

    @Test
    fun appsListsTheInstalledAppsThatAreNotSystemAppsByNameAndSearchFiltersThem() {
        install("com.example.zebra", "Zebra", 10001)
        install("com.example.alpha", "Alpha Mail", 10002)
        install("com.android.settings", "Settings", 1000, system = true)
        val main = startMain()
        val apps = openApps(main)

        // Sorted by label, and the system app is left out.
        assertEquals(listOf("Alpha Mail", "Zebra"), apps.adapter.currentList.map { it.appName })
        assertEquals(listOf("com.example.alpha", "com.example.zebra"), apps.adapter.currentList.map { it.packageName })
        // The size is that of the 4096-byte apk file.
        assertEquals(4096L, apps.adapter.currentList[0].appSize)
        // Once loaded, neither the card nor the shimmer is shown.
        assertEquals(false, apps.binding.showCard)
        assertEquals(false, apps.binding.showShimmer)
        // A listed app goes through a Parcel whole, its icon too.
        val parcel = Parcel.obtain()
        apps.adapter.currentList[0].writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // Read back through the CREATOR from the start of the parcel.
        val copy = AppsModel.CREATOR.createFromParcel(parcel)
        assertEquals("Alpha Mail", copy.appName)
        // The icon is compared by its intrinsic width.
        assertEquals(apps.adapter.currentList[0].appIcon.intrinsicWidth, copy.appIcon.intrinsicWidth)

        // A row shows the name, and the size and version.
        val list = apps.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 2000)
        val row = list.findViewHolderForAdapterPosition(0) as com.file.explorer.file.manager.androidapp.adapters.AppsAdapter.AppViewHolder
        assertEquals("Alpha Mail", row.binding.tvName.text.toString())
        // The details line is format_apps filled with the formatted size and the version "2.1".
        assertEquals(main.getString(R.string.format_apps, ToastUtils.formatSize("4096"), "2.1"), row.binding.tvDetails.text.toString())

        // The toolbar's search opens, its text filters by name, a search that finds nothing says
        // so, and closing the search shows every app again.
        main.mBinding.toolbar.searchButton.performClick()
        assertEquals(View.VISIBLE, main.mBinding.toolbar.edtSearch.visibility)
        main.mBinding.toolbar.edtSearch.setText("mail")
        // Lower-case "mail" finds "Alpha Mail", so the filter ignores case.
        waitUntil { apps.adapter.currentList.size == 1 }
        assertEquals(listOf("Alpha Mail"), apps.adapter.currentList.map { it.appName })
        main.mBinding.toolbar.edtSearch.setText("nothing")
        waitUntil { apps.adapter.currentList.isEmpty() }
        // showList stays true even when nothing matches.
        assertEquals(true, apps.binding.showList)
        main.mBinding.toolbar.searchBack.performClick()
        waitUntil { apps.adapter.currentList.size == 2 }
        // Closing the search clears the view model's searchActive flag.
        assertFalse(main.mainViewModel.searchActive)
        assertEquals(listOf("Alpha Mail", "Zebra"), apps.adapter.currentList.map { it.appName })
    }

    @Test
    fun openingAnAppSendsItsLaunchIntent() {
        install("com.example.alpha", "Alpha", 10002)
        val launcher = ComponentName("com.example.alpha", "com.example.alpha.MainActivity")
        // Gives the package an activity with a MAIN/LAUNCHER filter, so it has a launch target.
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val main = startMain()
        val apps = openApps(main)

        val open = sheetOfRow(apps, 0).btnOpen
        assertEquals(main.getString(R.string.button_open), open.text.toString())
        open.performClick()
        val started = shadowOf(main).nextStartedActivity
        // Open starts exactly that launcher component.
        assertEquals(launcher, started.component)
    }

    @Test
    fun anAppsDetailsShowItsNamePackageSizeAndVersion() {
        install("com.example.alpha", "Alpha", 10002)
        val main = startMain()
        val apps = openApps(main)

        // On the Apps screen, the sheet's select button opens the details dialog.
        sheetOfRow(apps, 0).btnSelect.performClick()
        idle()
        // The dialog is found by its "ActionDialog" tag in the Apps fragment's child manager.
        val details = (apps.childFragmentManager.findFragmentByTag("ActionDialog") as dialog.ActionDialogFragment).binding
        // For apps, the path label reads package name.
        assertEquals(main.getString(R.string.label_package_name), details.tvPathLabel.text.toString())
        // Name, package, formatted size and version, in the name, path, size and date fields.
        assertEquals(listOf("Alpha", "com.example.alpha", ToastUtils.formatSize("4096"), "2.1"),
            listOf(details.tvName, details.tvPath, details.tvSize, details.tvDate).map { it.text.toString() })
    }

    @Test
    fun uninstallingAnAppAsksTheSystemAndTheListDropsItOnSuccess() {
        install("com.example.alpha", "Alpha", 10002)
        install("com.example.beta", "Beta", 10003)
        // The controller is kept so the activity can be reached again once the screen has started
        // over.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
        idle(3)
        val main = controller.get()
        val apps = openApps(main)

        sheetOfRow(apps, 0).btnDelete.performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        // ACTION_DELETE with a package: uri, asking for a result so the app learns the outcome.
        assertEquals(Intent.ACTION_DELETE, request.intent.action)
        assertEquals(Uri.parse("package:com.example.alpha"), request.intent.data)
        assertEquals(true, request.intent.getBooleanExtra(Intent.EXTRA_RETURN_RESULT, false))

        // The system uninstaller removes the app and answers OK; the screen starts over without it.
        shadowOf(app.packageManager).deletePackage("com.example.alpha")
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        idle()
        assertEquals(main.getString(R.string.info_uninstallation_successful), ShadowToast.getTextOfLatestToast())
        val again = (controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as AppsFragment
        // Only Beta is left once the new list has loaded.
        waitUntil { again.adapter.currentList.size == 1 }
        assertEquals(listOf("Beta"), again.adapter.currentList.map { it.appName })
    }

    private fun diskMap(main: MainActivity): FragmentDiskMapBinding {
        // Menu row 9 opens Disk Map; its binding is taken from the fragment's view.
        val fragment = openFromMenu(main, 9) as DiskMapFragment
        assertEquals(R.id.diskMapFragment, main.navController.currentDestination!!.id)
        return DataBindingUtil.getBinding(fragment.requireView())!!
    }

    @Test
    fun diskMapShowsTheCountsOfEachKindTheStorageFiguresAndTheAppSizes() {
        // One file of each kind plus a second image gives two images and one of everything else.
        SharedStorage.writeOneOfEach()
        SharedStorage.write("Pictures/second.png")
        // Data 3000 bytes of which 1000 cache, code 5000: the app takes 8000 bytes.
        install("com.example.alpha", "Alpha", 10002, stats = stats(code = 5000, data = 3000, cache = 1000))
        // The system app's 18,000 bytes do not count toward the 8000 shown.
        install("com.android.settings", "Settings", 1000, system = true, stats = stats(9000, 9000, 0))
        // App sizes need usage-stats access.
        grant(AppOpsManager.OPSTR_GET_USAGE_STATS, true)
        val main = startMain()
        val binding = diskMap(main)
        val unknown = main.getString(R.string.value_disk_unknown)
        // Waits until the rows filled in by background loads no longer show the unknown
        // placeholder.
        waitUntil { listOf(binding.pathView, binding.titleView, binding.subtitleView).none { it.text.toString() == unknown } }

        // pathView shows the two images; each row asserted after it shows a count of one.
        assertEquals("2", binding.pathView.text.toString())
        assertEquals("1", binding.extraView.text.toString())
        assertEquals("1", binding.sizeView.text.toString())
        assertEquals("1", binding.dateView.text.toString())
        assertEquals("1", binding.titleView.text.toString())
        assertEquals(ToastUtils.formatSize("8000"), binding.subtitleView.text.toString())

        // Used of total on the data partition; the system partition's used space, drawn on a bar
        // that spans both partitions.
        assertEquals(main.getString(R.string.format_storage, ToastUtils.formatSize("3072000"), ToastUtils.formatSize("4096000")),
            binding.countView.text.toString())
        // System used is (500 − 100) × 4096 = 1,638,400 bytes.
        assertEquals(ToastUtils.formatSize("1638400"), binding.ownerView.text.toString())
        // The bar's weight sum is the data total 4,096,000 plus the system total 500 × 4096 =
        // 2,048,000.
        assertEquals(4096000f + 2048000f, binding.linearLayout.weightSum)
        // The system segment's weight is the system partition's used bytes.
        assertEquals(1638400f, (binding.viewSystem.layoutParams as LinearLayout.LayoutParams).weight)
    }

    @Test
    fun diskMapMeasuresTheSystemPartitionOnceEachTimeItsViewIsMade() {
        grant(AppOpsManager.OPSTR_GET_USAGE_STATS, true)
        val main = startMain()
        val fragment = openFromMenu(main, 9) as DiskMapFragment
        val viewModel: DiskMapViewModel = fragment.getViewModel(DiskMapViewModel::class, null, null)
        // After the first view is made, the view model holds the system partition's used bytes.
        assertEquals(1638400L, viewModel.usedBytes.value)
        // The same screen's view made again (detached and attached): the used bytes stay the same.
        val fragments = fragment.parentFragmentManager
        // Detach then attach makes the view again on the same fragment and view model; commitNow
        // applies each step at once.
        fragments.beginTransaction().detach(fragment).commitNow()
        fragments.beginTransaction().attach(fragment).commitNow()
        idle()
        // The second view leaves the value at 1,638,400, neither doubled nor changed.
        assertEquals(1638400L, viewModel.usedBytes.value)
        assertEquals(ToastUtils.formatSize("1638400"),
            DataBindingUtil.getBinding<FragmentDiskMapBinding>(fragment.requireView())!!.ownerView.text.toString())
    }

    @Test
    fun withoutUsageAccessTheDiskMapAsksThroughThePermissionScreen() {
        install("com.example.alpha", "Alpha", 10002, stats = stats(code = 5000, data = 3000, cache = 1000))
        // Usage-stats access refused, so the screen must ask for it.
        grant(AppOpsManager.OPSTR_GET_USAGE_STATS, false)
        val main = startMain()
        val binding = diskMap(main)

        // The usage-access variant of the permission screen opens; leaving it marks the rows.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(PermissionActivity::class.java.name, request.intent.component!!.className)
        // The extra is false for the usage-access variant; the default true would fail the check
        // if the extra were missing.
        assertFalse(request.intent.getBooleanExtra("extra.permission", true))
        // Its button to leave reads Cancel.
        val screen = Robolectric.buildActivity(PermissionActivity::class.java, request.intent).setup().get()
        // In this variant the exit button reads Cancel.
        assertEquals(main.getString(R.string.button_cancel), screen.binding.exitText.text.toString())
        // A refusal replaces the rows' values with the permission_required text.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, Intent())
        idle()
        val required = main.getString(R.string.permission_required)
        assertEquals(required, binding.subtitleView.text.toString())
        assertEquals(required, binding.typeView.text.toString())

        // A tap on the apps row asks again; once granted, the app sizes load.
        binding.subtitleView.performClick()
        val again = shadowOf(main).nextStartedActivityForResult
        assertEquals(PermissionActivity::class.java.name, again.intent.component!!.className)
        grant(AppOpsManager.OPSTR_GET_USAGE_STATS, true)
        shadowOf(main).receiveResult(again.intent, Activity.RESULT_OK, Intent())
        // Once access is granted and the answer is OK, the app sizes load in the background.
        waitUntil { binding.subtitleView.text.toString() != required }
        assertEquals(ToastUtils.formatSize("8000"), binding.subtitleView.text.toString())
    }
}
