package billing

/**
 * The app's Play products: one lifetime in-app product that removes the ads. The real product id
 * is not in the source; this one is a stand-in.
 */
object BillingSkus {
    @JvmField
    val SKU_IDS: List<String> = listOf("remove_ads_lifetime")

    /**
     * This is the same list object as SKU_IDS, not a copy.
     */
    val inAppSkus: List<String> = SKU_IDS
}
