package app.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope

/**
 * Grants an acknowledged non-consumable: each of the purchase's products can no longer be bought.
 */
class AcknowledgePurchase(
    private val purchase: Purchase,
    private val repository: BillingRepository
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is not used. This function type lets scope.launch take the object as its block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Every product of the purchase is marked, even one whose details are not stored yet.
        for (sku in purchase.skus) {
            repository.skuDetailsDao.insertOrUpdate(sku, false)
        }
    }
}
