/*
 * Connects the Play Billing client, copies the store's product details into the Room table, and
 * turns owned purchases into rows with canPurchase false. The first call of
 * startDataSourceConnections opens the connection. A successful setup queries both the product
 * details and the owned purchases. Purchases from a running purchase flow arrive in
 * onPurchasesUpdated and take the same processPurchases path as the queried ones. Play
 * acknowledges each PURCHASED item before AcknowledgePurchase runs on the IO scope. The reconnects
 * counter is shared between setup and disconnect. The DAO is shared with AcknowledgePurchase
 * through skuDetailsDao.
 */
package app.billing

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import billing.BillingSkus
import app.billing.dao.SkuDetailsDao
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.file.explorer.file.manager.androidapp.billing.model.AugmentedSkuDetails
import com.file.explorer.file.manager.androidapp.roomDb.HomeDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * Play Billing for the in-app products of BillingSkus. The store's details go into Room
 * (AugmentedSkuDetails); a purchase is acknowledged with Play and only then granted by
 * AcknowledgePurchase, which sets canPurchase to false.
 */
class BillingRepository(private val application: Application) :
    PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Lazy, so the database opens on first use rather than when the repository is built.
     * AcknowledgePurchase writes through this same DAO.
     */
    val skuDetailsDao: SkuDetailsDao by lazy {
        val database: HomeDatabase.Companion = HomeDatabase.Companion
        database.getInstance(application).skuDetailsDao()
    }

    /**
     * Room's LiveData runs the query again whenever the table changes, so a canPurchase flip
     * written by AcknowledgePurchase reaches the observers with no extra call.
     */
    val skuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>> by lazy {
        skuDetailsDao.getSkuDetailsList()
    }

    /**
     * The DAO methods block, so every write here runs on the IO dispatcher. With SupervisorJob, a
     * failed write in one launch does not cancel the scope's other launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The Billing library refuses to build a client without enablePendingPurchases.
     * setListener(this) routes the results of the purchase flow to onPurchasesUpdated.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(application)
        .enablePendingPurchases()
        .setListener(this)
        .build()

    // Reconnects after a lost connection are bounded: without a store the client never connects.
    private var reconnects = 0

    /**
     * CONNECTING and CONNECTED do nothing, so a call from each new BillingViewModel does not start
     * a second connection.
     */
    fun startDataSourceConnections() {
        val state = billingClient.connectionState
        if (state == BillingClient.ConnectionState.DISCONNECTED) {
            connect()
        }
    }

    private fun connect() {
        try {
            billingClient.startConnection(this)
        } catch (e: RuntimeException) {
            // e.g. a receiver the platform refuses to register: stay unconnected, hence unpaid.
            Log.w(TAG, "startConnection failed", e)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Resetting the count gives a later disconnect the full set of retries again.
            reconnects = 0
            querySkuDetailsAsync()
            queryPurchasesAsync()
        } else {
            Log.d(TAG, "onBillingSetupFinished: " + billingResult.debugMessage)
        }
    }

    /**
     * With MAX_RECONNECTS 3, disconnects one to three each retry and the fourth gives up. The
     * count stays at 3 until a successful setup resets it.
     */
    override fun onBillingServiceDisconnected() {
        if (reconnects < MAX_RECONNECTS) {
            reconnects++
            connect()
        }
    }

    private fun querySkuDetailsAsync() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(BillingSkus.inAppSkus)
            .setType(BillingClient.SkuType.INAPP)
            .build()
        // A non-OK result or a null list is only logged, and nothing is stored. The writes are
        // moved onto the IO scope because the DAO blocks.
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                scope.launch {
                    for (skuDetails in skuDetailsList) {
                        // A product already in the table keeps its canPurchase, so refreshing the
                        // details never makes an owned product buyable again.
                        skuDetailsDao.insertOrUpdate(skuDetails)
                    }
                }
            } else {
                Log.d(TAG, "querySkuDetailsAsync: " + billingResult.debugMessage)
            }
        }
    }

    private fun queryPurchasesAsync() {
        // Runs on every successful setup. A purchase whose acknowledgement failed earlier comes
        // back here unacknowledged and is tried again.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                processPurchases(purchases)
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            // An OK result with a null list does nothing. Any other code, a cancelled flow for
            // example, is only logged.
            BillingClient.BillingResponseCode.OK -> purchases?.let { processPurchases(it) }
            // Play says the product is owned while the flow was started, so the owned purchases
            // are read again and granted through processPurchases.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> queryPurchasesAsync()
            else -> Log.d(TAG, "onPurchasesUpdated: " + billingResult.debugMessage)
        }
    }

    // Pending purchases are left alone until Play reports them purchased.
    private fun processPurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            // Play has already recorded this purchase, so it is granted at once without a second
            // acknowledgement.
            if (purchase.isAcknowledged) {
                scope.launch(block = AcknowledgePurchase(purchase, this@BillingRepository))
            } else {
                acknowledgeNonConsumablePurchase(purchase)
            }
        }
    }

    private fun acknowledgeNonConsumablePurchase(purchase: Purchase) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // The grant waits for Play's OK. On failure the row stays purchasable until a later
        // queryPurchasesAsync retries.
        billingClient.acknowledgePurchase(params) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d(TAG, "Purchases..... $purchase")
                scope.launch(block = AcknowledgePurchase(purchase, this@BillingRepository))
            } else {
                Log.d(TAG, "acknowledgeNonConsumablePurchasesAsync response is " + billingResult.debugMessage)
            }
        }
    }

    /**
     * A blocking read that returns null when the table has no row for sku.
     */
    fun getSkuDetails(sku: String): AugmentedSkuDetails? = skuDetailsDao.getById(sku)

    fun launchBillingFlow(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) {
        // Rows added by insertOrUpdate(sku, canPurchase) before the details arrived have no JSON,
        // so no flow can start for them.
        val json = augmentedSkuDetails.originalJson ?: return
        val skuDetails = try {
            SkuDetails(json)
        } catch (e: JSONException) {
            Log.w(TAG, "launchBillingFlow: bad details of " + augmentedSkuDetails.sku, e)
            return
        }
        val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        // The result only says whether the flow opened. The purchase itself is reported later to
        // onPurchasesUpdated.
        val result = billingClient.launchBillingFlow(activity, params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.d(TAG, "launchBillingFlow: " + result.debugMessage)
        }
    }

    companion object {
        private const val TAG = "BillingRepository"
        private const val MAX_RECONNECTS = 3
    }
}
