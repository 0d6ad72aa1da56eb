package app.billing.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.android.billingclient.api.SkuDetails;
import com.file.explorer.file.manager.androidapp.billing.model.AugmentedSkuDetails;

import java.util.List;

/**
 * Room DAO over the AugmentedSkuDetails table that HomeDatabase declares.
 */
@Dao
public interface SkuDetailsDao {
    /**
     * Room runs this query off the main thread and re-runs it whenever the table changes.
     */
    @Query("SELECT * FROM AugmentedSkuDetails")
    LiveData<List<AugmentedSkuDetails>> getSkuDetailsList();

    /**
     * Returns null when no row has this sku.
     */
    @Query("SELECT * FROM AugmentedSkuDetails WHERE sku = :sku")
    AugmentedSkuDetails getById(String sku);

    /**
     * REPLACE overwrites every column of a conflicting row. insertOrUpdate carries canPurchase
     * over first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AugmentedSkuDetails augmentedSkuDetails);

    /**
     * Changes only canPurchase. An unknown sku updates no row.
     */
    @Query("UPDATE AugmentedSkuDetails SET canPurchase = :canPurchase WHERE sku = :sku")
    void update(String sku, boolean canPurchase);

    /**
     * Stores the store's details of a product; a row already there keeps its canPurchase, a new
     * row starts purchasable.
     */
    @Transaction
    default void insertOrUpdate(SkuDetails skuDetails) {
        AugmentedSkuDetails stored = getById(skuDetails.getSku());
        // A stored false stays false. A stored true, or no row, gives true.
        boolean canPurchase = stored == null || stored.getCanPurchase();
        insert(new AugmentedSkuDetails(canPurchase, skuDetails.getSku(), skuDetails.getType(),
                skuDetails.getPrice(), skuDetails.getTitle(), skuDetails.getDescription(),
                skuDetails.getOriginalJson(), skuDetails.getIntroductoryPrice(),
                skuDetails.getFreeTrialPeriod(), skuDetails.getPriceCurrencyCode()));
    }

    /**
     * Sets canPurchase of a product, adding a bare row when its details have not been loaded yet.
     */
    @Transaction
    default void insertOrUpdate(String sku, boolean canPurchase) {
        if (getById(sku) != null) {
            update(sku, canPurchase);
        } else {
            // Only sku and canPurchase are known. The rest stays null until details arrive, and
            // insertOrUpdate(SkuDetails) then keeps this canPurchase.
            insert(new AugmentedSkuDetails(canPurchase, sku, null, null, null, null, null, null, null, null));
        }
    }
}
