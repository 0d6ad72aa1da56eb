/*
 * Room's concrete database for HomeDatabase: it creates, drops and validates the Media and
 * AugmentedSkuDetails tables, hooks up the open helper and change tracking, and builds the two
 * DAOs on demand. On open, RoomOpenHelper checks the identity hash stored in room_master_table.
 * When versions differ it migrates or destroys the tables, then calls onValidateSchema to compare
 * each table's expected columns with what SQLite reports. The DAO getters use double-checked
 * locking on volatile fields, like HomeDatabase.getInstance.
 */
package com.file.explorer.file.manager.androidapp.roomDb;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.billing.dao.SkuDetailsDao;
import app.billing.dao.SkuDetailsDao_Impl;

import com.file.explorer.file.manager.androidapp.models.UriConverter;

import app.media.dao.MediaDataSource_Impl;
import app.media.dao.MediaDataSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HomeDatabase_Impl extends HomeDatabase {
    /**
     * Cached DAOs, volatile so the unlocked first read in each getter sees a fully built object.
     */
    public volatile MediaDataSource _mediaDao;
    public volatile SkuDetailsDao _skuDetailsDao;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room skips this check when the builder allowed main-thread queries, as HomeDatabase's
        // builder does.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `Media`");
            writableDatabase.execSQL("DELETE FROM `AugmentedSkuDetails`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs even if a delete threw: endTransaction then rolls back, and
            // the checkpoint and VACUUM still run.
            super.endTransaction();
            // A full WAL checkpoint moves logged pages into the main file first, so VACUUM can
            // shrink it.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped while an outer one is still
            // open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views; both tables are watched, so observers hear of changes to
        // either.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Media", "AugmentedSkuDetails");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Version 2 must equal the @Database version. The two strings passed to RoomOpenHelper
        // below are the identity hash, which must match the one inserted in createAllTables, and a
        // legacy hash; an open fails if the stored hash equals neither.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Must stay in step with onValidateSchema: did is the auto-increment primary key,
                // while id is a plain NOT NULL column.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Media` (`id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `size` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `date` TEXT NOT NULL, `did` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateAdded` TEXT NOT NULL, `albumId` INTEGER NOT NULL, `artistId` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `trashed` INTEGER NOT NULL, `recent` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT, `introductoryPrice` TEXT, `freeTrialPeriod` TEXT, `priceCurrencyCode` TEXT, PRIMARY KEY(`sku`))");
                // IF NOT EXISTS and INSERT OR REPLACE keep a single identity row however often
                // this runs.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '51cd93819e2951646a0e4fae09d10fbf')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Reached through the builder's destructive fallback; after the callbacks are
                // told, createAllTables rebuilds both tables empty.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Media`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `AugmentedSkuDetails`");
                if (HomeDatabase_Impl.this.mCallbacks != null) {
                    int size = HomeDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) HomeDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs only for a new file, after createAllTables has made the tables.
                if (HomeDatabase_Impl.this.mCallbacks != null) {
                    int size = HomeDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) HomeDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Stores the open connection and starts change tracking on it before user onOpen
                // callbacks run.
                HomeDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                HomeDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (HomeDatabase_Impl.this.mCallbacks != null) {
                    int size = HomeDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) HomeDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops any triggers Room keeps for FTS tables before migrating; neither table
                // here uses FTS.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(16);
                // Column arguments are name, SQL type, not-null flag and primary key position (0
                // means not in the key), then the default value.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
                hashMap.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap.put("size", new TableInfo.Column("size", "TEXT", true, 0, null, 1));
                hashMap.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, 1));
                hashMap.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                // Example: did has position 1, the single primary key column, matching PRIMARY KEY
                // AUTOINCREMENT above.
                hashMap.put("did", new TableInfo.Column("did", "INTEGER", true, 1, null, 1));
                hashMap.put("dateAdded", new TableInfo.Column("dateAdded", "TEXT", true, 0, null, 1));
                hashMap.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0, null, 1));
                hashMap.put("artistId", new TableInfo.Column("artistId", "INTEGER", true, 0, null, 1));
                hashMap.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
                hashMap.put("trashed", new TableInfo.Column("trashed", "INTEGER", true, 0, null, 1));
                hashMap.put("recent", new TableInfo.Column("recent", "INTEGER", true, 0, null, 1));
                hashMap.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, 1));
                // The empty sets declare no foreign keys and no indices for Media.
                TableInfo tableInfo = new TableInfo("Media", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "Media");
                // An invalid result carries both schemas in its message; Room turns it into an
                // exception and the database does not open.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "Media(com.file.explorer.file.manager.androidapp.models.Media).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(10);
                hashMap2.put("canPurchase", new TableInfo.Column("canPurchase", "INTEGER", true, 0, null, 1));
                // sku is the primary key; the eight TEXT columns other than sku are nullable,
                // matching their lack of NOT NULL in createAllTables.
                hashMap2.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, 1));
                hashMap2.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                hashMap2.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                hashMap2.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap2.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                hashMap2.put("originalJson", new TableInfo.Column("originalJson", "TEXT", false, 0, null, 1));
                hashMap2.put("introductoryPrice", new TableInfo.Column("introductoryPrice", "TEXT", false, 0, null, 1));
                hashMap2.put("freeTrialPeriod", new TableInfo.Column("freeTrialPeriod", "TEXT", false, 0, null, 1));
                hashMap2.put("priceCurrencyCode", new TableInfo.Column("priceCurrencyCode", "TEXT", false, 0, null, 1));
                TableInfo tableInfo2 = new TableInfo("AugmentedSkuDetails", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "AugmentedSkuDetails");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "AugmentedSkuDetails(com.file.explorer.file.manager.androidapp.billing.model.AugmentedSkuDetails).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "51cd93819e2951646a0e4fae09d10fbf", "4c1f6d80b451e716b8fa24213e09ac49");
        // Hands RoomOpenHelper to the configured SQLite helper factory as its callback, under the
        // configured database name.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build());
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // There are no auto-migrations, and HomeDatabase's builder adds no manual ones, so any
        // version change takes the destructive fallback.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet hashSet = new HashSet();
        return hashSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // UriConverter is a provided converter, so Room fails at initialisation unless an instance
        // was given to the builder, as HomeDatabase does.
        hashMap.put(MediaDataSource.class, Arrays.asList(UriConverter.class));
        // SkuDetailsDao needs no type converters.
        hashMap.put(SkuDetailsDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.file.explorer.file.manager.androidapp.roomDb.HomeDatabase
    public MediaDataSource mediaDao() {
        MediaDataSource mediaDataSource;
        // Unlocked fast path once the DAO exists.
        if (this._mediaDao != null) {
            return this._mediaDao;
        }
        // Re-check under the database's lock so racing callers share one DAO.
        synchronized (this) {
            if (this._mediaDao == null) {
                this._mediaDao = new MediaDataSource_Impl(this);
            }
            mediaDataSource = this._mediaDao;
        }
        return mediaDataSource;
    }

    @Override // com.file.explorer.file.manager.androidapp.roomDb.HomeDatabase
    public SkuDetailsDao skuDetailsDao() {
        SkuDetailsDao skuDetailsDao;
        // Same double-checked pattern as mediaDao.
        if (this._skuDetailsDao != null) {
            return this._skuDetailsDao;
        }
        synchronized (this) {
            if (this._skuDetailsDao == null) {
                this._skuDetailsDao = new SkuDetailsDao_Impl(this);
            }
            skuDetailsDao = this._skuDetailsDao;
        }
        return skuDetailsDao;
    }
}
