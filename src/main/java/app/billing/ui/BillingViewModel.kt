package app.billing.ui

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.billing.BillingRepository
import com.file.explorer.file.manager.androidapp.billing.model.AugmentedSkuDetails

/**
 * Purchase state for the screens: the stored products (canPurchase false once owned) and the
 * purchase flow. The repository is shared, so clearing this model leaves its connection open.
 */
class BillingViewModel(
    application: Application,
    private val repository: BillingRepository
) : AndroidViewModel(application) {
    // A field, as SplashActivity reads it from Java.
    @JvmField
    val purchaseStatus: LiveData<List<AugmentedSkuDetails>> = repository.skuDetailsListLiveData

    /**
     * This is the same LiveData instance as purchaseStatus, so both update together.
     */
    val skuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>> = repository.skuDetailsListLiveData

    init {
        // Every new view model asks for a connection. The repository starts one only when
        // disconnected.
        repository.startDataSourceConnections()
    }

    /**
     * A blocking read, so it must be called off the main thread.
     */
    fun getSkuDetails(sku: String): AugmentedSkuDetails? = repository.getSkuDetails(sku)

    fun makePurchase(activity: Activity, details: AugmentedSkuDetails) {
        repository.launchBillingFlow(activity, details)
    }
}
