/*
 * Runs the app's Media writes off the main thread and answers two lookups directly. Each suspend
 * write wraps its arguments in a coroutine class, and runOnDispatcher runs that class through
 * withContext on Dispatchers.IO, so the caller resumes only after the write ends. The DAO comes
 * from HomeDatabase the first time dao is read.
 */
package app.mediarepo

import android.app.Application
import app.media.dao.MediaDataSource
import com.file.explorer.file.manager.androidapp.models.Media
import com.file.explorer.file.manager.androidapp.roomDb.HomeDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaRepository(@JvmField val application: Application) {
    /**
     * by lazy is synchronized by default, so concurrent first reads run this block only once.
     */
    val dao: MediaDataSource by lazy {
        val database: HomeDatabase.Companion = HomeDatabase.Companion
        database.getInstance(application).mediaDao()
    }

    // Each write runs its coroutine class on Dispatchers.IO and returns once it is done.
    @Suppress("UNCHECKED_CAST")
    private suspend fun runOnDispatcher(body: Function2<*, *, *>) {
        // The cast is unchecked. A body that is not really a suspend CoroutineScope.() -> Unit
        // fails only when withContext invokes it.
        withContext(Dispatchers.IO, body as suspend CoroutineScope.() -> Unit)
    }

    suspend fun addToFavorites(media: Media) = runOnDispatcher(AddFavoritesCoroutine(this, media, null))

    suspend fun addToRecent(media: Media?) = runOnDispatcher(AddRecentCoroutine(this, media, null))

    suspend fun addToTrash(mediaList: List<Media>) = runOnDispatcher(AddTrashedCoroutine(mediaList, this, null))

    suspend fun removeFavorite(media: Media) = runOnDispatcher(RemoveFavoriteCoroutine(this, media, null))

    suspend fun removeFromDb(mediaList: List<Media>) = runOnDispatcher(RemoveFromDbCoroutine(mediaList, this, null))

    suspend fun removeTrash(media: Media) = runOnDispatcher(RemoveTrashCoroutine(this, media, null))

    suspend fun updateById(media: Media) = runOnDispatcher(UpdateByIdCoroutine(this, media, null))

    /**
     * This runs the query on the calling thread rather than through runOnDispatcher. Room rejects
     * main-thread queries unless the database allows them, so callers should already be off the
     * main thread.
     */
    fun isFavorite(id: Long): Boolean = dao.findFavorite(id) != null

    fun isTrashed(id: Long): Boolean = dao.findTrash(id) != null

    companion object {
        @JvmField
        val companion = this

        @JvmField
        @Volatile
        var instance: MediaRepository? = null
    }
}
