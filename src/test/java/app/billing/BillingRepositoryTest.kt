/*
 * Tests the billing layer on a plain Application, with no connection to the store. One test builds
 * a BillingViewModel over a new BillingRepository and checks that no SKU ever reads as not
 * purchasable. The other writes SKU details straight into the repository's DAO, then runs
 * AcknowledgePurchase as a coroutine and checks that the SKU becomes owned and stays owned when
 * new details arrive. setUp clears the static HomeDatabase.instance, so each test starts without
 * the database a previous test kept.
 */
package app.billing

import android.os.Looper
import app.billing.ui.BillingViewModel
import billing.BillingSkus
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.file.explorer.file.manager.androidapp.roomDb.HomeDatabase
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BillingRepositoryTest {
    /**
     * A getter, so each use reads the application Robolectric holds for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The first known SKU id; the details JSON and the purchase JSON below both use it, so they
     * refer to the same row.
     */
    private val sku = BillingSkus.SKU_IDS[0]

    @Before
    fun setUp() {
        HomeDatabase.instance = null
    }

    @Test
    fun withoutStoreTheAppReadsUnpaid() {
        val viewModel = BillingViewModel(app, BillingRepository(app))
        val seen = mutableListOf<Boolean>()
        // observeForever needs no lifecycle owner; every status in every emitted list adds its
        // canPurchase flag to seen.
        viewModel.purchaseStatus.observeForever { list -> list.forEach { seen.add(it.canPurchase) } }
        // Runs the queued main-looper tasks, so posted LiveData values reach the observer before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        val details = viewModel.getSkuDetails(BillingSkus.inAppSkus[0])
        // Details may be null when nothing was ever stored for the SKU; either way the SKU must
        // not read as owned.
        assertTrue(details == null || details.canPurchase)
        // seen may be empty; the assert fails only if some emission carried canPurchase false.
        assertFalse(seen.contains(false))
    }

    @Test
    fun acknowledgedPurchaseMarksSkuOwned() = runBlocking {
        val repository = BillingRepository(app)
        // Minimal SkuDetails JSON with id, type, price and title; the same text is inserted twice
        // below.
        val details = """{"productId":"$sku","type":"inapp","price":"$1.99","title":"Remove ads"}"""
        repository.skuDetailsDao.insertOrUpdate(SkuDetails(details))
        // A SKU that has only store details and no purchase can be bought.
        assertTrue(repository.getSkuDetails(sku)!!.canPurchase)

        // purchaseState 0 with acknowledged true; productIds names the single SKU under test.
        val json = """{"orderId":"GPA.1","packageName":"${app.packageName}","productIds":["$sku"],""" +
            """"purchaseTime":1,"purchaseState":0,"purchaseToken":"token","acknowledged":true}"""
        // Launched as the repository launches it once Play has acknowledged the purchase.
        launch(block = AcknowledgePurchase(Purchase(json, "signature"), repository)).join()
        // Once the job has joined, the purchase has marked the SKU as owned.
        assertFalse(repository.getSkuDetails(sku)!!.canPurchase)

        // Fresh store details keep the owned state.
        repository.skuDetailsDao.insertOrUpdate(SkuDetails(details))
        // Inserting the same details again must not reset the owned flag.
        assertFalse(repository.getSkuDetails(sku)!!.canPurchase)
        // The title still comes from the store details, so the update keeps the details and only
        // the owned state is preserved.
        assertEquals("Remove ads", repository.getSkuDetails(sku)!!.title)
    }
}
