package c1;

import androidx.room.RoomDatabase;

/**
 * Room-generated implementation of SkuDetailsDao.
 */
public final class SkuDetailsDao_Impl implements SkuDetailsDao {
    public final RoomDatabase __db;

    public SkuDetailsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
