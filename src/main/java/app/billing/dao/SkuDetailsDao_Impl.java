/*
 * Carries out the DAO's SQL on a RoomDatabase. Inserts go through an insertion adapter that
 * replaces conflicting rows. canPurchase updates use one shared prepared statement, and reads turn
 * cursor rows into AugmentedSkuDetails through a single converter. The two insertOrUpdate methods
 * run the interface's default bodies inside one outer transaction. As a result, their getById read
 * and the insert or update that follows commit or roll back together. The column order of the
 * insert statement, the bind indices and the converter's constructor arguments must stay in step.
 */
package app.billing.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.billingclient.api.SkuDetails;
import com.file.explorer.file.manager.androidapp.billing.model.AugmentedSkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-generated implementation of SkuDetailsDao.
 */
public final class SkuDetailsDao_Impl implements SkuDetailsDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<AugmentedSkuDetails> __insertionAdapterOfAugmentedSkuDetails;
    public final SharedSQLiteStatement __preparedStmtOfUpdate;

    public SkuDetailsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The ten columns are bound as positions 1 to 10, in the same order the converter passes
        // them to the AugmentedSkuDetails constructor.
        this.__insertionAdapterOfAugmentedSkuDetails = new EntityInsertionAdapter<AugmentedSkuDetails>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes a conflicting row and writes the new one whole, so an insert
                // must carry every column, canPurchase included.
                return "INSERT OR REPLACE INTO `AugmentedSkuDetails` (`canPurchase`,`sku`,`type`,`price`,`title`,`description`,`originalJson`,`introductoryPrice`,`freeTrialPeriod`,`priceCurrencyCode`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AugmentedSkuDetails value) {
                // The boolean is stored as 1 or 0, and the converter reads any nonzero value back
                // as true.
                stmt.bindLong(1, value.getCanPurchase() ? 1 : 0);
                // sku is bound without a null check, so a null sku makes bindString throw.
                stmt.bindString(2, value.getSku());
                __bindNullable(stmt, 3, value.getType());
                __bindNullable(stmt, 4, value.getPrice());
                __bindNullable(stmt, 5, value.getTitle());
                __bindNullable(stmt, 6, value.getDescription());
                __bindNullable(stmt, 7, value.getOriginalJson());
                __bindNullable(stmt, 8, value.getIntroductoryPrice());
                __bindNullable(stmt, 9, value.getFreeTrialPeriod());
                __bindNullable(stmt, 10, value.getPriceCurrencyCode());
            }
        };
        // The statement is compiled once and reused through acquire and release, not prepared
        // again on every update.
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE AugmentedSkuDetails SET canPurchase = ? WHERE sku = ?";
            }
        };
    }

    @Override
    public void insert(AugmentedSkuDetails augmentedSkuDetails) {
        // Room throws here if the call comes from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAugmentedSkuDetails.insert(augmentedSkuDetails);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertOrUpdate(SkuDetails skuDetails) {
        // The getById and insert or update calls inside run in this outer transaction, and nested
        // transactions only commit when the outermost one ends successfully. If the default body
        // throws, setTransactionSuccessful is skipped and the read and the write roll back
        // together.
        __db.beginTransaction();
        try {
            SkuDetailsDao.super.insertOrUpdate(skuDetails);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertOrUpdate(String sku, boolean canPurchase) {
        __db.beginTransaction();
        try {
            SkuDetailsDao.super.insertOrUpdate(sku, canPurchase);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(String sku, boolean canPurchase) {
        __db.assertNotSuspendingTransaction();
        // acquire hands back the shared statement, or a fresh one while that one is in use.
        // release in the finally block returns it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        _stmt.bindLong(1, canPurchase ? 1 : 0);
        // A null sku binds NULL. In SQL, sku = NULL matches no row, so such a call changes
        // nothing.
        if (sku == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, sku);
        }
        __db.beginTransaction();
        try {
            // The count of changed rows is dropped. A missing sku changes zero rows without error,
            // which is why insertOrUpdate(sku, canPurchase) checks getById before calling update.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdate.release(_stmt);
        }
    }

    @Override
    public LiveData<List<AugmentedSkuDetails>> getSkuDetailsList() {
        // The query is kept for as long as the LiveData exists, and the finalize below releases
        // it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails", 0);
        // The invalidation tracker runs call again whenever AugmentedSkuDetails changes while the
        // LiveData is observed. false means the query does not run inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"AugmentedSkuDetails"}, false, new Callable<List<AugmentedSkuDetails>>() {
            @Override
            public List<AugmentedSkuDetails> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // An empty table gives an empty list, never null.
                    final List<AugmentedSkuDetails> _result = new ArrayList<AugmentedSkuDetails>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(__entityCursorConverter_AugmentedSkuDetails(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public AugmentedSkuDetails getById(String sku) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails WHERE sku = ?", 1);
        if (sku == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sku);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Only the first row is read. With no match the result is null, and the insertOrUpdate
            // defaults take that as a product not stored yet.
            return _cursor.moveToFirst() ? __entityCursorConverter_AugmentedSkuDetails(_cursor) : null;
        } finally {
            _cursor.close();
            // The statement goes back to Room's pool only after the cursor is closed.
            _statement.release();
        }
    }

    private static void __bindNullable(SupportSQLiteStatement stmt, int index, String value) {
        // A null string becomes SQL NULL, because bindString does not accept null.
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    private static String __getNullableString(Cursor cursor, String column) {
        // A missing column throws rather than reading the wrong index.
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * sku is read with getString and no null check, while the other eight text columns go through
     * __getNullableString.
     */
    private AugmentedSkuDetails __entityCursorConverter_AugmentedSkuDetails(Cursor cursor) {
        return new AugmentedSkuDetails(
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "canPurchase")) != 0,
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sku")),
                __getNullableString(cursor, "type"),
                __getNullableString(cursor, "price"),
                __getNullableString(cursor, "title"),
                __getNullableString(cursor, "description"),
                __getNullableString(cursor, "originalJson"),
                __getNullableString(cursor, "introductoryPrice"),
                __getNullableString(cursor, "freeTrialPeriod"),
                __getNullableString(cursor, "priceCurrencyCode"));
    }
}
