/*
 * Carries out the MediaDataSource queries on a RoomDatabase. The constructor builds one insertion
 * adapter and five shared statements. Each write acquires a statement, binds it and runs it inside
 * a transaction. Reads either run once through __findWithId, or become a Flow through __flowOf
 * that runs its query again after writes to the Media table. Rows become Media objects only in
 * __entityCursorConverter_Media, and Uri values pass through a UriConverter that is fetched from
 * the database on first use and then kept.
 */
package app.media.dao;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.file.explorer.file.manager.androidapp.models.Media;
import com.file.explorer.file.manager.androidapp.models.UriConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-generated implementation of MediaDataSource.
 */
public final class MediaDataSource_Impl implements MediaDataSource {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Media> __insertionAdapterOfMedia;
    /**
     * This field stays null until __uriConverter() fills it, so it is read only through that
     * method.
     */
    public UriConverter __uriConverter;
    /**
     * Each shared statement compiles its SQL once and is reused across calls. Every acquire is
     * paired with a release in a finally block below.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteRecent;
    public final SharedSQLiteStatement __preparedStmtOfDeleteFavorite;
    public final SharedSQLiteStatement __preparedStmtOfDeleteTrash;
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;
    public final SharedSQLiteStatement __preparedStmtOfUpdate;

    public MediaDataSource_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMedia = new EntityInsertionAdapter<Media>(__db) {
            @Override
            public String createQuery() {
                // The ninth value goes through nullif(?, 0), so a did of 0 is written as NULL,
                // while a did of 7 is written as 7. The columns are listed in the order bind fills
                // the placeholders.
                return "INSERT OR REPLACE INTO `Media` (`id`,`uri`,`path`,`name`,`title`,`size`,`mimeType`,`date`,`did`,`dateAdded`,`albumId`,`artistId`,`favorite`,`trashed`,`recent`,`isSelect`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Media value) {
                stmt.bindLong(1, value.getId());
                // The bindString calls here expect non-null strings, because Android's SQLite
                // binding rejects null. The converter result and each String getter must therefore
                // return a value.
                stmt.bindString(2, __uriConverter().fromUriToString(value.getUri()));
                stmt.bindString(3, value.getPath());
                stmt.bindString(4, value.getName());
                stmt.bindString(5, value.getTitle());
                stmt.bindString(6, value.getSize());
                stmt.bindString(7, value.getMimeType());
                stmt.bindString(8, value.getDate());
                stmt.bindLong(9, value.getDid());
                stmt.bindString(10, value.getDateAdded());
                stmt.bindLong(11, value.getAlbumId());
                stmt.bindLong(12, value.getArtistId());
                // Booleans are written as 1 or 0, which is what the flag = 1 queries test for.
                stmt.bindLong(13, value.getFavorite() ? 1 : 0);
                stmt.bindLong(14, value.getTrashed() ? 1 : 0);
                stmt.bindLong(15, value.getRecent() ? 1 : 0);
                stmt.bindLong(16, value.isSelect() ? 1 : 0);
            }
        };
        this.__preparedStmtOfDeleteRecent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Media WHERE id = ? AND recent = 1";
            }
        };
        this.__preparedStmtOfDeleteFavorite = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Media WHERE id = ? AND favorite = 1";
            }
        };
        this.__preparedStmtOfDeleteTrash = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Media WHERE id = ? AND trashed = 1";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Media WHERE id = ?";
            }
        };
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE Media SET title = ?, name = ?, path = ?, date = ?, uri = ? WHERE id = ?";
            }
        };
    }

    @Override
    public void insert(Media media) {
        // Room throws here if the caller is inside a suspending transaction, which this blocking
        // call must not join.
        __db.assertNotSuspendingTransaction();
        // endTransaction in the finally block commits only if setTransactionSuccessful ran. An
        // exception from bind or insert therefore rolls back and leaves the table unchanged.
        __db.beginTransaction();
        try {
            __insertionAdapterOfMedia.insert(media);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteRecent(long id) {
        __deleteWithId(__preparedStmtOfDeleteRecent, id);
    }

    @Override
    public void deleteFavorite(long id) {
        __deleteWithId(__preparedStmtOfDeleteFavorite, id);
    }

    @Override
    public void deleteTrash(long id) {
        __deleteWithId(__preparedStmtOfDeleteTrash, id);
    }

    @Override
    public void deleteById(long id) {
        __deleteWithId(__preparedStmtOfDeleteById, id);
    }

    @Override
    public void update(long id, String title, String name, String path, String date, Uri uri) {
        __db.assertNotSuspendingTransaction();
        // Arguments follow the order of the placeholders in the UPDATE: the five new values first,
        // and the id last at 6.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        _stmt.bindString(1, title);
        _stmt.bindString(2, name);
        _stmt.bindString(3, path);
        _stmt.bindString(4, date);
        _stmt.bindString(5, __uriConverter().fromUriToString(uri));
        _stmt.bindLong(6, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction and sits in the finally block, so the shared
            // statement is returned for reuse even when the update throws.
            __preparedStmtOfUpdate.release(_stmt);
        }
    }

    @Override
    public Flow<List<Media>> getRecentMedia() {
        return __flowOf("SELECT * FROM Media WHERE recent = 1 ORDER BY dateAdded DESC");
    }

    @Override
    public Flow<List<Media>> getFavoriteMedia() {
        return __flowOf("SELECT * FROM Media WHERE favorite = 1 ORDER BY dateAdded DESC");
    }

    @Override
    public Flow<List<Media>> getTrashMedia() {
        return __flowOf("SELECT * FROM Media WHERE trashed = 1 ORDER BY dateAdded DESC");
    }

    @Override
    public Media findFavorite(long id) {
        return __findWithId("SELECT * FROM Media WHERE id = ? AND favorite = 1 LIMIT 1", id);
    }

    @Override
    public Media findRecent(long id) {
        return __findWithId("SELECT * FROM Media WHERE id = ? AND recent = 1 LIMIT 1", id);
    }

    @Override
    public Media findTrash(long id) {
        return __findWithId("SELECT * FROM Media WHERE id = ? AND trashed = 1 LIMIT 1", id);
    }

    /**
     * All four deletes share this method, each passing its own statement whose single placeholder
     * is the id. The count that executeUpdateDelete returns is dropped, so an id with no matching
     * row changes nothing and reports nothing.
     */
    private void __deleteWithId(SharedSQLiteStatement statement, long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = statement.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            statement.release(_stmt);
        }
    }

    private Media __findWithId(String sql, long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        // Passing false asks DBUtil not to copy the cursor, and null gives no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Only the first row is read, and LIMIT 1 allows at most one. An empty result gives
            // null, which isFavorite and isTrashed in MediaRepository test for.
            return _cursor.moveToFirst() ? __entityCursorConverter_Media(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private Flow<List<Media>> __flowOf(String sql) {
        // One query object is acquired per call of __flowOf and reused by every run of the
        // Callable. It is released only in finalize, because the Flow may run the query again at
        // any point while it is alive.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        // createFlow watches the Media table, given in the tables array, and calls the Callable
        // again after writes to it. An insert, delete or update above therefore makes each
        // collected list emit again.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"Media"}, new Callable<List<Media>>() {
            @Override
            public List<Media> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(__entityCursorConverter_Media(_cursor));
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

    /**
     * Columns are found by name; getColumnIndexOrThrow throws when the cursor lacks one, so each
     * SELECT * must return every column used here. Any nonzero flag value reads as true.
     */
    private Media __entityCursorConverter_Media(Cursor cursor) {
        return new Media(
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                __uriConverter().fromStringToUri(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "uri"))),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "path")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "size")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mimeType")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "date")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "did")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "dateAdded")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "albumId")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "artistId")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "favorite")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "trashed")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "recent")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isSelect")) != 0);
    }

    /**
     * synchronized covers both the null check and the assignment, so the converter is fetched once
     * even when inserts and Flow reads ask for it at the same time.
     */
    private synchronized UriConverter __uriConverter() {
        if (__uriConverter == null) {
            __uriConverter = __db.getTypeConverter(UriConverter.class);
        }
        return __uriConverter;
    }
}
