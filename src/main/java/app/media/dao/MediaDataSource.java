/*
 * Room generates the body of each declaration from the annotation above it, and the generated
 * implementation repeats the same SQL. Each lookup returns a single Media, or null when no row
 * matches.
 */
package app.media.dao;

import android.net.Uri;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.file.explorer.file.manager.androidapp.models.Media;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO over the Media table. One MediaStore id may have a recent row, a favourite row and a
 * trash row; each list is the rows with its flag set, newest first.
 */
@Dao
public interface MediaDataSource {
    /**
     * dateAdded is a string field, so the sort compares text rather than numbers; in this
     * descending order "9" comes before "10".
     */
    @Query("SELECT * FROM Media WHERE recent = 1 ORDER BY dateAdded DESC")
    Flow<List<Media>> getRecentMedia();

    @Query("SELECT * FROM Media WHERE favorite = 1 ORDER BY dateAdded DESC")
    Flow<List<Media>> getFavoriteMedia();

    @Query("SELECT * FROM Media WHERE trashed = 1 ORDER BY dateAdded DESC")
    Flow<List<Media>> getTrashMedia();

    @Query("SELECT * FROM Media WHERE id = :id AND favorite = 1 LIMIT 1")
    Media findFavorite(long id);

    @Query("SELECT * FROM Media WHERE id = :id AND recent = 1 LIMIT 1")
    Media findRecent(long id);

    @Query("SELECT * FROM Media WHERE id = :id AND trashed = 1 LIMIT 1")
    Media findTrash(long id);

    /**
     * With REPLACE, a row that clashes on the primary key or a unique index is removed before the
     * new one is written. The stored flags are then exactly those of the object passed in.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Media media);

    @Query("DELETE FROM Media WHERE id = :id AND recent = 1")
    void deleteRecent(long id);

    @Query("DELETE FROM Media WHERE id = :id AND favorite = 1")
    void deleteFavorite(long id);

    @Query("DELETE FROM Media WHERE id = :id AND trashed = 1")
    void deleteTrash(long id);

    @Query("DELETE FROM Media WHERE id = :id")
    void deleteById(long id);

    /**
     * Only these five columns change, and the flags stay as they are. The update touches every row
     * with this id, whichever flag it carries, whereas each flagged delete removes only its own
     * row.
     */
    @Query("UPDATE Media SET title = :title, name = :name, path = :path, date = :date, uri = :uri WHERE id = :id")
    void update(long id, String title, String name, String path, String date, Uri uri);
}
