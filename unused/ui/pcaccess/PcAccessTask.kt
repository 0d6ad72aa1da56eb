/*
 * Updates a PC-access fragment's screen, choosing the work by mode: 0 polls the Wi-Fi state and
 * posts the fragment's status task again after 2000 ms, 1 ends the loading state with a stopped
 * toast, and any other value defers to the fragment's showServerStatus.
 */
package ui.pcaccess

import android.content.Context
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import app.util.ToastUtils
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.ui.fragments.pcAccessFragment.PcAccessFragment

class PcAccessTask(
    private val fragment: PcAccessFragment,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            // Polls the Wi-Fi connection state every two seconds
            0 -> {
                // requireContext throws once the fragment is detached.
                val wifiManager =
                    fragment.requireContext().applicationContext
                        .getSystemService(Context.WIFI_SERVICE) as WifiManager
                val supplicantState = wifiManager.connectionInfo.supplicantState
                // Only ASSOCIATED or COMPLETED count as connected; scanning or disconnected states
                // show the server as not running.
                val connecting =
                    supplicantState === SupplicantState.ASSOCIATED || supplicantState === SupplicantState.COMPLETED
                fragment.mBinding.setServerRunning(connecting)
                // The repeat goes through fragment.statusUpdateTask, so removing that task from
                // mainHandler ends the polling.
                fragment.mainHandler.postDelayed(fragment.statusUpdateTask, 2000)
            }

            // Reports that the FTP server has stopped
            1 -> {
                fragment.mBinding.setLoading(false)
                fragment.hideLoader()
                ToastUtils.showToast(
                    fragment.mBinding.root,
                    fragment.getString(R.string.info_ftp_server_stopped)
                )
            }

            else -> fragment.showServerStatus()
        }
    }
}
