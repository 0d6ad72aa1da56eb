/*
 * Shows a screen that starts and stops a file-transfer server owned by the host activity and
 * displays the address and login text for it. While the fragment is resumed, a Runnable on a
 * main-looper Handler reads Wi-Fi and server state every two seconds and writes the binding's
 * isEnabled and isLoading flags, which drive the layout. A start click records whether the home
 * directory exists and starts the server only if it does. showServerStatus then reports the
 * result, either after the interstitial ad flow or after a fixed delay. homeDirectoryExists is the
 * state shared by these two steps, so it must be set before showServerStatus runs.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.pcAccessFragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.file.explorer.file.manager.androidapp.R
import app.ads.nativead.loadInterstitialAd
import app.ads.nativead.loadShimmerAd
import app.ads.nativead.showInterstitialAdOrElse
import app.binding.FragmentPcAccessBinding
import storage.HomeDirectoryProvider
import app.util.ToastUtils
import app.utils.getLocalIpAddress
import com.file.explorer.file.manager.androidapp.ui.base.BaseFragment
import ui.pcaccess.ActionCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class PcAccessFragment : BaseFragment(), ActionCallback {
    /**
     * Written only in onStartServerClick and read by showServerStatus; it stays false until the
     * first start click.
     */
    private var homeDirectoryExists = false

    /**
     * Lazy, so onCreateView, onViewCreated and the handler callbacks all use one binding, inflated
     * on first access.
     */
    val mBinding by lazy {
        FragmentPcAccessBinding.inflate(layoutInflater)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val statusUpdateTask: Runnable = Runnable {

        // Wi-Fi state alone decides whether the start action is allowed; isLoading reflects
        // whether the server is running.
        mBinding.setIsEnabled(mainActivity.isWifiEnabled())

        if (mainActivity.isFtpServerRunning() && Build.VERSION.SDK_INT < 23) {
            mBinding.setIsLoading(true)
        } else if (mainActivity.isFtpServerRunning()) {
            mBinding.setIsEnabled(mainActivity.isWifiEnabled())
            mBinding.setIsLoading(true)
        } else {
            mBinding.setIsLoading(false)
        }
        // Polls again in two seconds, so the screen follows
        // Wi-Fi going on or off while it shows; onPause removes the pending poll.
        mainHandler.postDelayed(statusUpdateTask, 2000)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view starts disabled and idle until the first poll from onResume overwrites both
        // flags.
        mBinding.setIsLoading(false)
        mBinding.setIsEnabled(false)
        // Binds this fragment as the ActionCallback, so the layout's click handlers reach
        // onStartServerClick and onStopServerClick.
        mBinding.setItem(this)
        mBinding.setTitle(HomeDirectoryProvider.homeDirectory())
        return mBinding.root
    }

    override fun onStartServerClick() {
        if (!validateClick()) return
        // isEnabled is nullable on the binding; onCreateView sets it to false, so it is non-null
        // once the view exists.
        if (mBinding.isEnabled!!) {
            showLoader()
            homeDirectoryExists = File(HomeDirectoryProvider.homeDirectory()).exists()
            // With ads, the server starts before the ad loads, and each of the three callbacks
            // ends in showServerStatus; the third shows the ad first.
            if (ToastUtils.isAdEnabled(requireContext(), R.string.PcAccessInterstitial)) {
                if (homeDirectoryExists) {
                    mainActivity.startServer()
                }
                requireActivity().loadInterstitialAd(
                    getString(R.string.PcAccessInterstitial),
                    { showServerStatus() },
                    { showServerStatus() },
                    { requireActivity().showInterstitialAdOrElse { showServerStatus() } }
                )
            } else {
                if (homeDirectoryExists) {
                    mainActivity.startServer()
                }
                // Without ads, the result is reported 2000 ms after the start call.
                mainHandler.postDelayed({
                    showServerStatus()
                }, 2000L)
            }
        } else {
            ToastUtils.showToast(requireContext(), getString(R.string.warning_connect_to_wifi_first))
        }
    }

    override fun onStopServerClick() {
        if (!validateClick()) return
        showLoader()
        mainActivity.stopServer()
        // After 2000 ms the view returns to idle and a toast confirms the stop; requireContext
        // would throw if the fragment were gone.
        mainHandler.postDelayed({
            hideLoader()
            mBinding.setIsLoading(false)
            ToastUtils.showToast(requireContext(), getString(R.string.info_ftp_server_stopped))
        }, 2000L)
    }

    override fun onAddressClick() {
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The port, user name and password are fixed values formatted into string resources beside
        // the device's local IP.
        mBinding.titleText.text =
            getString(R.string.format_ftp_address, getLocalIpAddress(true), "1122")
        mBinding.labelText.text = getString(R.string.format_user_name, "admin")
        mBinding.subtitleText.text = getString(R.string.format_password, "123456")
        // Shows the view model's running flag until the first poll replaces it.
        mBinding.setIsLoading(mainViewModel.serviceRunning)
        if (ToastUtils.isAdEnabled(requireContext(), R.string.SettingsAndOtherNative)) {
            requireActivity().loadShimmerAd(
                R.layout.layout_native_ad_banner,
                mBinding.adFrameNativeBanner, getString(R.string.SettingsAndOtherNative),
                mBinding.layoutShimmer,
                mBinding.cvNativeAdWithOutMedia
            )
        } else {
            mBinding.cvNativeAdWithOutMedia.visibility = View.GONE
        }
    }


    fun showServerStatus() {
        // With a home directory found, isLoading true shows the server as started; otherwise the
        // view stays idle.
        mBinding.setIsLoading(homeDirectoryExists)
        hideLoader()
        if (homeDirectoryExists) {
            ToastUtils.showSnackbar(mBinding.root, getString(R.string.info_ftp_server_stared))
        } else {
            ToastUtils.showSnackbar(mBinding.root, getString(R.string.info_home_directory_not_found))
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onResume() {
        super.onResume()
        // Post the status update task from the IO dispatcher
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // The handler is bound to the main looper, so the poll still runs on the main
                // thread even though this post is made from the IO dispatcher.
                mainHandler.post(statusUpdateTask)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // This only ends the poll chain; pending start and stop callbacks stay queued until
        // onDestroy.
        mainHandler.removeCallbacks(statusUpdateTask)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The delayed start and stop callbacks need the fragment's context: none runs once it is gone.
        mainHandler.removeCallbacksAndMessages(null)
    }

}
