/*
 * Declares the Room database with Media and AugmentedSkuDetails tables and one DAO for each, and
 * hands out a single shared instance, with Uri fields going through UriConverter. The instance is
 * built on first request with destructive fallback, so a schema version change without a migration
 * wipes both tables. Main-thread queries are allowed.
 */
package com.file.explorer.file.manager.androidapp.roomDb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.billing.dao.SkuDetailsDao;

import com.file.explorer.file.manager.androidapp.billing.model.AugmentedSkuDetails;
import com.file.explorer.file.manager.androidapp.models.Media;
import com.file.explorer.file.manager.androidapp.models.UriConverter;

import app.media.dao.MediaDataSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Database(entities = {Media.class, AugmentedSkuDetails.class}, exportSchema = true, version = 2)
@TypeConverters({UriConverter.class})
public abstract class HomeDatabase extends RoomDatabase {
    // volatile, so a thread that reads it without the lock sees a fully built database.
    public static volatile HomeDatabase instance;
    public static final Companion Companion = new Companion(null);

    public abstract MediaDataSource mediaDao();

    public abstract SkuDetailsDao skuDetailsDao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final HomeDatabase getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            HomeDatabase homeDatabase = HomeDatabase.instance;
            if (homeDatabase == null) {
                // Double-checked: re-reading under the companion's lock keeps two racing callers
                // from each building a database.
                synchronized (this) {
                    homeDatabase = HomeDatabase.instance;
                    if (homeDatabase == null) {
                        homeDatabase = Room.databaseBuilder(context, HomeDatabase.class, "home.db").fallbackToDestructiveMigration().addTypeConverter(new UriConverter()).allowMainThreadQueries().build();
                        Intrinsics.checkNotNullExpressionValue(homeDatabase, "databaseBuilder(appConte…\n                .build()");
                        HomeDatabase.instance = homeDatabase;
                    }
                }
            }
            return homeDatabase;
        }
    }
}
