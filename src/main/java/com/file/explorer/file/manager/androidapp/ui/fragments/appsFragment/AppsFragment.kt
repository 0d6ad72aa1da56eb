/*
 * Shows the apps list that AppsViewModel publishes and handles the per-app actions picked from a
 * bottom sheet: launch, uninstall, stop background processes and a follow-up dialog. onCreateView
 * sets the starting visibility flags, attaches the adapter and starts observing appsList.
 * onViewCreated then asks for the apps, sets the list layout, installs the search listener and
 * either loads a native ad or hides its card. Each action handler calls validateClick and
 * dismissSheet before it acts. Search state is kept in mainViewModel.searchActive, which the back
 * and search handlers read and change together with mainActivity.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.appsFragment

import app.ui.ActivityResultHandler
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.nativead.loadShimmerAd
import app.ui.AppsViewModel
import app.ui.FilterQueryListener
import app.ui.ObserverHandler
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.adapters.AppsAdapter
import com.file.explorer.file.manager.androidapp.models.Action
import com.file.explorer.file.manager.androidapp.models.AppsModel
import com.file.explorer.file.manager.androidapp.ui.base.BaseFragment
import app.binding.FragmentAppsBinding
import app.util.ToastUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppsFragment : BaseFragment() {

    /**
     * The lazy delegate inflates the binding on first access and keeps that same object for the
     * fragment's whole lifetime.
     */
    val binding: FragmentAppsBinding by lazy {
        FragmentAppsBinding.inflate(layoutInflater)
    }

    val viewModel: AppsViewModel by viewModel()

    val adapter: AppsAdapter by lazy {
        AppsAdapter(
            AppClickHandler(this),
            AppsEmptyStateHandler(this),
        )
    }
    @JvmField
    var selectedApp: AppsModel? = null

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val uninstallLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this)
    )

    /**
     * Back only closes an active search; when search is inactive, this override does nothing.
     */
    override fun onBackPressed() {
        if (mainViewModel.searchActive) {
            mainViewModel.searchActive = false
            mainActivity.closeSearch()
        }
    }

    @SuppressLint("UnsafeImplicitIntentLaunch")
    override fun onClickAction3(action: Action) {
        if (!validateClick()) return
        dismissSheet()
        ToastUtils.launchApplication(requireActivity(), action.appsModel!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Starting state: shimmer and list hidden, card shown.
        binding.showShimmer = false
        binding.showList = false
        binding.showCard = true
        binding.recyclerView.adapter = adapter
        // Using viewLifecycleOwner ties the observer to the view's lifetime rather than the
        // fragment's.
        viewModel.appsList.observe(viewLifecycleOwner, ObserverHandler(this))

        return binding.root
    }

    override fun onSearchBackClick() {
        mainViewModel.searchActive = false
        mainActivity.closeSearch()
    }

    override fun onSearchClick() {
        if (!mainViewModel.searchActive) {
            mainViewModel.searchActive = true
            mainActivity.updateBindings()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has attached the observer, so any list this call publishes
        // reaches it.
        viewModel.loadApps()

        with(binding.recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }

        setSearchWatcher(FilterQueryListener(this))

        // The ad is requested only when the SettingsAndOtherNative setting enables it; otherwise
        // its card is removed from layout.
        if (ToastUtils.isAdEnabled(requireContext(), R.string.SettingsAndOtherNative)) {
            requireActivity().loadShimmerAd(
                R.layout.layout_native_ad_banner,
                binding.adFrameNativeBanner,
                getString(R.string.SettingsAndOtherNative),
                binding.layoutShimmer,
                binding.cvNativeAdWithOutMedia
            )
        } else {
            binding.cvNativeAdWithOutMedia.visibility = View.GONE
        }
    }

    @SuppressLint("IntentReset")
    override fun onClickAction4(action: Action) {
        if (!validateClick()) return
        dismissSheet()

        selectedApp = action.appsModel

        Intent(Intent.ACTION_DELETE).apply {
            // For packageName "com.example.app" the data is "package:com.example.app"; a null
            // selectedApp yields "package:null".
            data = Uri.parse("package:${selectedApp?.packageName}")
            // Asks the system uninstaller to return a result to uninstallLauncher.
            putExtra(Intent.EXTRA_RETURN_RESULT, true)
        }.also { intent ->
            uninstallLauncher.launch(intent)
        }
    }

    @SuppressLint(
        "UnsafeImplicitIntentLaunch",
    )
    override fun onClickAction5(action: Action) {
        if (!validateClick()) return
        dismissSheet()

        val activityManager =
            requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // Only the package's background processes are targeted; the toast below is shown whatever
        // the call achieves.
        activityManager.killBackgroundProcesses(action.appsModel?.packageName)
        ToastUtils.showToast(requireContext(),
            getString(
                R.string.info_background_processes_stopped, action.appsModel?.appName
            )
        )
    }

    override fun onClickAction6(action: Action) {
        if (!validateClick()) return
        dismissSheet()

        showActionDialog(
            type = 2, action = action, isValid = false
        )
    }

    override fun onClickCancel() {
        dismissDialog()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
