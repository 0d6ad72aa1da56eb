/*
 * Runs the app's main screen. A side menu of categories drives a NavController. Search, selection,
 * menu and FTP server flags sit in MainViewModel and reach the layout through data binding. The
 * activity also checks for app updates, starts and stops the FTP service, shows purchase and
 * rating bottom sheets, and asks for permissions through launchers. Both launchers are registered
 * during construction, and onResume relies on them, so they must keep running before the activity
 * starts. Back presses pass through a fixed priority: an open search or selection first, then the
 * home screen, then the exit confirmation.
 */
package com.file.explorer.file.manager.androidapp.ui.main

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.adapters.MainMenuAdapter
import com.file.explorer.file.manager.androidapp.ftpServer.FtpService
import com.file.explorer.file.manager.androidapp.models.MainItem
import com.file.explorer.file.manager.androidapp.ui.base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.binding.MainContentBinding
import app.binding.BottomSheetInAppPurchaseBindingBase
import app.binding.BottomSheetRateUsBindingBase
import app.state.MainViewModel
import app.state.UpdateInstallListener
import app.state.VisibilityListener
import state.UpdateCheckListener
import app.ui.ObserverHandler
import app.util.PreferenceHelper
import app.utils.isSdkAtLeast
import app.ads.nativead.MainInterstitialManager
import billing.BillingSkus
import app.state.PermissionResultCallback
import app.util.ToastUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity is itself the click listener for the toolbar's popup menu. It also takes the
 * VisibilityListener callbacks, onHidden and onShown, from the toolbar it hands itself to in
 * onCreate.
 */
@SuppressLint("UseSupportActionBar")
class MainActivity : BaseActivity(), VisibilityListener,
    PopupMenu.OnMenuItemClickListener{

    /**
     * Implemented by whatever sets backPressListener. Its onBackPressed is called only while
     * selectionMode or searchActive is on, so that screen decides how to leave those modes.
     */
    interface OnBackPressedListener {
        fun packageStatsPermission(state: Boolean)
        fun onBackPressed()
    }

    @JvmField
    var backPressListener: OnBackPressedListener? = null

    /**
     * Inflated on first access. onCreate reaches it first through setContentView, so every later
     * use sees the same attached views.
     */
    val mBinding: MainContentBinding by lazy {
        MainContentBinding.inflate(
            layoutInflater,
        )
    }

    /**
     * Looked up lazily because the fragment exists only after setContentView has put
     * nav_host_fragment in the layout. The cast throws if that id holds any other fragment type.
     */
    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }
    val navController: NavController by lazy {
        navHostFragment.navController
    }

    /**
     * Provided by Koin as a ViewModel, so these flags survive configuration changes while the
     * views are rebuilt. The flags are currentMenuItem, searchActive, selectionMode, wantToExit
     * and serviceRunning.
     */
    val mainViewModel: MainViewModel by viewModel()

    /**
     * The rows are listed by hand, and their order must match MENU_DESTINATIONS index for index:
     * 11 rows and 11 ids. For example, tapping row 3 (audios) sends the user to audiosFragment.
     */
    private val menuAdapter by lazy {
        val list = mutableListOf<MainItem>()
        list.add(MainItem(R.drawable.ic_home, getString(R.string.menu_home)))
        list.add(MainItem(R.drawable.ic_images, getString(R.string.menu_images)))
        list.add(MainItem(R.drawable.ic_videos, getString(R.string.menu_videos)))
        list.add(MainItem(R.drawable.ic_audios, getString(R.string.menu_audios)))
        list.add(MainItem(R.drawable.ic_documents, getString(R.string.menu_documents)))
        list.add(MainItem(R.drawable.ic_zipped, getString(R.string.menu_zipped)))
        list.add(MainItem(R.drawable.ic_apks, getString(R.string.menu_apks)))
        list.add(MainItem(R.drawable.ic_apps, getString(R.string.menu_apps)))
        list.add(MainItem(R.drawable.ic_pc_access, getString(R.string.menu_pc_access)))
        list.add(MainItem(R.drawable.ic_disk_map, getString(R.string.menu_disk_map)))
        list.add(MainItem(R.drawable.ic_settings, getString(R.string.menu_settings)))
        return@lazy MainMenuAdapter(list) { position ->
            // Rows whose screen is not in the navigation graph yet (0) only move the highlight.
            val destination = MENU_DESTINATIONS.getOrNull(position)?.takeIf { it != 0 } ?: return@MainMenuAdapter
            // currentMenuItem is stored before navigating, because onBackPressed reads it to
            // decide whether back should return home.
            mainViewModel.currentMenuItem = position
            mainViewModel.navigatedFromMenu = true
            // setPopUpTo with the start destination, non-inclusive, keeps the start screen and
            // drops everything above it before pushing the new one. For example, home → images,
            // then tapping videos, leaves home → videos, so menu taps never pile up on the stack.
            navController.navigate(destination, null,
                NavOptions.Builder().setPopUpTo(navController.graph.startDestination, false).build())
        }
    }

    /**
     * RestrictedApi is suppressed for MenuBuilder.setOptionalIconsVisible, which is
     * library-internal. Each call builds a new themed popup anchored to the toolbar's menu icon.
     * The popup's icons are switched on through that cast, since PopupMenu hides them by default.
     * Clicks go to onMenuItemClick.
     */
    @SuppressLint("RestrictedApi")
    override fun onHidden() {
        val popupMenu = PopupMenu(ContextThemeWrapper(this, R.style.ThemePopUpMenu), mBinding.toolbar.ivMenuItem)
        popupMenu.setOnMenuItemClickListener(this)
        popupMenu.inflate(R.menu.home_menu_item)
        (popupMenu.menu as MenuBuilder).setOptionalIconsVisible(true)
        popupMenu.show()
    }

    /**
     * Turns search off and rebinds first. If selection mode is also on, selection is cleared 150
     * ms later through exitSearchMode, and the search text is left as it is. Otherwise the text,
     * the focus and the keyboard are cleared at once.
     */
    fun closeSearch(){
        mainViewModel.searchActive = false
        updateBindings()
        if (mainViewModel.selectionMode) {
            mBinding.toolbar.edtSearch.postDelayed({
                exitSearchMode()
            }, 150)
        } else {
            mBinding.toolbar.edtSearch.text.clear()
            mBinding.toolbar.edtSearch.clearFocus()
            ToastUtils.hideKeyboard(this, mBinding.toolbar.edtSearch)
        }
    }

    /**
     * Despite its name, it clears only selectionMode and then rebinds. searchActive is left
     * unchanged.
     */
    fun exitSearchMode() {
        mainViewModel.selectionMode = false
        updateBindings()
    }

    // Offers to restart once an update has been downloaded
    fun showUpdateDownloadedSnackbar() {
        // LENGTH_INDEFINITE keeps the prompt up until it is acted on or replaced. completeUpdate
        // asks the Play update library to install the downloaded update, which restarts the app.
        val snackbar = Snackbar.make(mBinding.root, getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(R.string.action_restart) {
            AppUpdateManagerFactory.create(this).completeUpdate()
        }
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        snackbar.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before anything touches navHostFragment or navController,
        // which look up views from this layout.
        setContentView(mBinding.root)

        // Click Ads
        if (ToastUtils.isAdEnabled(this, R.string.ClickInterstitial)) {
            // An interstitial is preloaded only when ToastUtils.isAdEnabled allows it for that
            // string resource.
            val interstitialManager: MainInterstitialManager.Companion = MainInterstitialManager.Companion
            interstitialManager.instance.loadAd(this, getString(R.string.ClickInterstitial))
        }

        // Check Update Flow
        val appUpdateManager = AppUpdateManagerFactory.create(this.applicationContext)
        // The update lookup is asynchronous. Only a success listener is attached, so a failed
        // lookup ends here with no effect. UpdateCheckListener gets the same manager and install
        // listener it needs to start and follow an update.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        val listener = UpdateInstallListener(this)
        appUpdateInfoTask.addOnSuccessListener(
            UpdateCheckListener(this, appUpdateManager, listener),
        )

        mBinding.rvMainMenu.apply {
            layoutManager = LinearLayoutManager(this@MainActivity, RecyclerView.VERTICAL, false)
            val divider = DividerItemDecoration(this@MainActivity, DividerItemDecoration.VERTICAL)
            // The !! makes onCreate throw if the divider drawable cannot be loaded, rather than
            // showing the menu without dividers.
            ContextCompat.getDrawable(this@MainActivity, R.drawable.divider_gray)!!.let { drawable ->
                divider.setDrawable(drawable)
                addItemDecoration(divider)
            }
            adapter = menuAdapter
        }

        mBinding.apply {
            toolbar.setActions(this@MainActivity)
            // Premium users get the first toolbar action button hidden. Everyone else sees it.
            toolbar.firstActionButton.visibility = if (ToastUtils.isPremium(this@MainActivity)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // This binds the layout to the view model. Later changes to its fields show only when
            // updateBindings reassigns it and flushes the pending bindings.
            state = mainViewModel
            // Runs the icon's click listener once at start-up, whatever setActions attached to it,
            // with no user touch.
            toolbar.ivMenuItem.callOnClick()
        }
    }

    /**
     * isCancellable works in reverse of the dialog flag. When true, the sheet cannot be dismissed
     * by back or an outside tap, shows its loading state, and its button closes every activity in
     * the task. When false, the sheet is dismissable and its button starts the purchase.
     */
    @SuppressLint("RestrictedApi")
    fun showPurchaseSheet(isCancellable: Boolean) {
        val onClickPurchaseSheet:(BottomSheetDialog) -> Unit = { bottomSheetDialog ->
            if (validateClick()) {
                if (isCancellable) {
                    bottomSheetDialog.dismiss()
                    finishAffinity()
                } else {
                    val activity = this
                    val requestCode = defaultRequestCode
                    // The activity is the lifecycle owner for this observer, so it is removed when
                    // the activity is destroyed.
                    activity.billingViewModel.skuDetailsListLiveData.observe(activity, ObserverHandler(activity))
                    bottomSheetDialog.dismiss()
                    // Only the first in-app SKU is offered. If its details are not loaded yet
                    // (null), the sheet is already gone and no purchase starts.
                    val augmentedSkuDetails = billingViewModel.getSkuDetails(BillingSkus.inAppSkus[0])
                    if (augmentedSkuDetails != null) {
                        billingViewModel.makePurchase(this, augmentedSkuDetails)
                    }
                }
            }
        }
        // The content view is passed only to give the layout its parameters. attachToRoot is false
        // because the dialog takes ownership of the view in setContentView.
        val binding: BottomSheetInAppPurchaseBindingBase = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.bottom_sheet_in_app_purchase,
            findViewById<View>(android.R.id.content) as ViewGroup,
            false
        )
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        bottomSheetDialog.setCancelable(!isCancellable)
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.dismissWithAnimation = true
        bottomSheetDialog.window?.setWindowAnimations(R.style.BottomSheetAnimation)
        // BottomSheetDialog creates design_bottom_sheet inside setContentView, so the lookup must
        // come after that call. Forcing STATE_EXPANDED opens the sheet at full height instead of
        // the peek height.
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.show()
        binding.setLoading(isCancellable)
        binding.btnAction.setOnClickListener { onClickPurchaseSheet(bottomSheetDialog) }
        binding.tvTitle.setOnClickListener { bottomSheetDialog.dismiss() }
    }

    /**
     * From Android O, a background start must use startForegroundService, and the service then has
     * to call startForeground within a few seconds. serviceRunning is set only if the start call
     * did not throw. Any failure is logged and shown as a toast.
     */
    fun startServer() {
        try {
            val ftpServer = Intent(this, FtpService::class.java)
            if (isSdkAtLeast(
                    Build.VERSION_CODES.O
                )
            ) {
                startForegroundService(ftpServer)
            } else {
                startService(ftpServer)
            }
            mainViewModel.serviceRunning = true
        } catch (e: java.lang.Exception) {
            Log.e("MainActivity", "startServer: ${e.message}")
            ToastUtils.showToast(this, "${e.message}")
        }
    }

    /**
     * Returning true marks the popup item as handled. A null item or an unknown id falls through
     * to false.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_privacy_policy -> {
                ToastUtils.openPrivacyPolicy(this)
            }
            R.id.menu_feedback -> {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(R.string.feedback_email), null))
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_extra_subject))
                intent.putExtra(Intent.EXTRA_TEXT, "")
                startActivity(Intent.createChooser(intent, getString(R.string.email_chooser_title)))
            }
            R.id.menu_rate_us -> {
                // The store is opened only for ratings above 3: 4 or 5 stars open it, and 3 or
                // below just shows a thank-you toast. The market: scheme is tried first, and the
                // web address is tried only if no app takes that scheme. If both fail, the failure
                // is only logged.
                val onClickRate:(BottomSheetRateUsBindingBase, BottomSheetDialog) -> Unit = { binding, bottomSheetDialog ->
                    if (validateClick()) {
                        bottomSheetDialog.dismiss()
                        if (binding.ratingBar.rating > 3) {
                            try {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse("market://details?id=${packageName}")
                                startActivity(intent)
                            } catch (e: Exception) {
                                Log.d("MainActivity", "rateApp: ${e.printStackTrace()}")
                                try {
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://market.android.com/details?id=${packageName}")
                                        )
                                    )
                                } catch (e: Exception) {
                                    Log.d("MainActivity", "rateApp: ${e.printStackTrace()}")
                                }
                            }
                        } else {
                            ToastUtils.showToast(this, getString(R.string.thanks_for_feedback))
                        }
                    }
                }
                val binding: BottomSheetRateUsBindingBase = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.bottom_sheet_rate_us,
                    findViewById<View>(android.R.id.content) as ViewGroup,
                    false
                )
                val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
                // Unlike the purchase sheet, this one can always be dismissed. secondaryText
                // submits the rating, and mainText just closes the sheet.
                bottomSheetDialog.setCancelable(true)
                bottomSheetDialog.setContentView(binding.root)
                bottomSheetDialog.dismissWithAnimation = true
                bottomSheetDialog.window?.setWindowAnimations(R.style.BottomSheetAnimation)
                bottomSheetDialog.show()
                binding.secondaryText.setOnClickListener { onClickRate(binding, bottomSheetDialog) }
                binding.mainText.setOnClickListener { bottomSheetDialog.dismiss() }
            }
            R.id.menu_share -> {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                // A failure to start the share intent is shown as a toast of the exception text
                // instead of crashing.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, "Download this great app at: https://play.google.com/store/apps/details?id=$packageName")
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.showToast(this, e.toString())
                }
            }
            else -> return false
        }
        return true
    }

    /**
     * FtpService is asked to stop only if it is found among the running services and its static
     * INSTANCE is set. serviceRunning becomes false even when no service was found or stopping it
     * threw. The inner catch only logs, and the outer catch also shows a toast.
     */
    fun stopServer() {
        try {
            var isServiceInstalledRunningInForeground = false
            val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // Int.MAX_VALUE places no limit on how many running services are returned. On Android
            // O and later, this call reports only the caller's own services, which is enough to
            // find FtpService.
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (FtpService::class.java.name == service.service.className) {
                    isServiceInstalledRunningInForeground = true
                    break
                }
            }
            if (isServiceInstalledRunningInForeground) {
                if (FtpService.INSTANCE != null) {
                    try {
                        FtpService.INSTANCE?.stopService()
                    } catch (e: java.lang.Exception) {
                        Log.e("MainActivity", "stopServer: ${e.message}")
                    }
                }
            }
            mainViewModel.serviceRunning = false
        } catch (e: java.lang.Exception) {
            Log.e("MainActivity", "stopServer: ${e.message}")
            ToastUtils.showToast(this, "${e.message}")
        }
    }

    /**
     * Whether FtpService runs, by the same running-services scan as stopServer.
     */
    fun isFtpServerRunning(): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (FtpService::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Wi-Fi is on and connected to an access point (a valid network id), as a PC on the same
     * network needs to reach the FTP server.
     */
    fun isWifiEnabled(): Boolean {
        val wifiMgr = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        return if (wifiMgr.isWifiEnabled) {
            wifiMgr.connectionInfo.networkId != -1
        } else false
    }

    /**
     * Back presses are handled in priority order. An open selection or search goes to
     * backPressListener. Otherwise, a screen other than home returns to home. At home, when
     * ask-to-exit is on, the first press only warns, and a second press within 2000 ms finishes
     * the activity.
     */
    override fun onBackPressed() {
        when {
            mainViewModel.selectionMode || mainViewModel.searchActive -> {
                backPressListener?.onBackPressed()
            }
            else -> {
                // Going home resets the menu state before navigating. Popping the current
                // destination inclusively means back from images leaves only home on the stack.
                if (mainViewModel.currentMenuItem != 0) {
                    mainViewModel.currentMenuItem = 0
                    mainViewModel.navigatedFromMenu = true
                    updateBindings()
                    menuAdapter.onBackPressed()
                    mBinding.rvMainMenu.smoothScrollToPosition(0)
                    val options = NavOptions.Builder().setPopUpTo(navController.currentDestination?.id!!, true).build()
                    navController.navigate(R.id.homeFragment, null, options)
                } else if (PreferenceHelper.getAskToExit(this)) {
                    if (!mainViewModel.wantToExit) {
                        ToastUtils.showToast(this, getString(R.string.warning_one_more_tap_to_exit))
                        mainViewModel.wantToExit = true
                        // wantToExit stays armed for 2000 ms. The later reset runs on the main
                        // looper, so it cannot race the back handler above.
                        Handler(Looper.getMainLooper()).postDelayed({
                            mainViewModel.wantToExit = false
                        }, 2000)
                    } else super.onBackPressed()
                } else super.onBackPressed()
            }
        }
    }

    /**
     * Shows the purchase sheet in its dismissable, buying form, and only when validateClick allows
     * it.
     */
    override fun onShown(){
        if (!validateClick()) return
        showPurchaseSheet(false)
    }

    fun showPermissionScreen(){
        // The no-argument form passes false with updateLauncher. onResume passes true with
        // permissionLauncher instead.
        showPermissionScreen(false, updateLauncher)
    }

    /**
     * Reassigning state and calling executePendingBindings applies the current view-model fields
     * to the views right away, not on the next frame.
     */
    fun updateBindings() {
        mBinding.apply {
            state = mainViewModel
            executePendingBindings()
        }
    }

    /**
     * Only request code 530 is inspected, and only to log a result other than RESULT_OK. Every
     * other code goes to super alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Event a update is succes or not.
        if (requestCode == 530) {
            if (resultCode != Activity.RESULT_OK) {
                Log.d("MainActivity", "onActivityResult: Update flow failed! Result code: $resultCode")
            }
        }
    }

    /**
     * This runs on every destroy, including the recreation after a rotation. So a configuration
     * change also stops the FTP server and clears serviceRunning on the retained view model.
     */
    override fun onDestroy() {
        PreferenceHelper.setAppActive(this, false)
        stopServer()
        super.onDestroy()
    }

    /**
     * The check runs on every resume. Coming back from the permission screen without access
     * therefore shows it again, with permissionLauncher handling the result.
     */
    override fun onResume() {
        if (!ToastUtils.isPermissionGranted(this)) {
            showPermissionScreen(true, permissionLauncher)
        }
        super.onResume()
    }

    companion object {
        const val defaultRequestCode = 0

        // The side menu's screens, in menu order; 0 for a row whose screen is not in yet.
        private val MENU_DESTINATIONS = intArrayOf(R.id.homeFragment, R.id.imagesFragment, R.id.videosFragment,
            R.id.audiosFragment, R.id.documentsFragment, R.id.zippedFragment, R.id.apksFragment, R.id.appsFragment,
            R.id.pcAccessFragment, R.id.diskMapFragment, R.id.settingsFragment)
    }
    /**
     * Registered as a property initializer, so it runs during construction, before the activity is
     * STARTED, which registerForActivityResult requires; moving it into a later callback would
     * throw. The usage-access result goes to the screen that asked for it.
     */
    private val updateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), PermissionResultCallback(this, 0)
    )

    /**
     * Same construction-time registration rule as updateLauncher; onResume passes this launcher to
     * showPermissionScreen, so it must exist before the first onResume. Leaving the permission
     * screen without access closes the app instead of asking again.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), PermissionResultCallback(this, 1)
    )
}
