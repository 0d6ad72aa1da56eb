package c1;

import androidx.room.Dao;

/**
 * Room DAO over the AugmentedSkuDetails table that HomeDatabase declares.
 */
@Dao
public interface SkuDetailsDao {
}
