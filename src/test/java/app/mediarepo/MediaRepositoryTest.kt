/*
 * Exercises MediaRepository and its Room DAO on a plain Application. The tests add and remove
 * favourites, recents and trash, rename and delete rows, and read each table's flow with first()
 * to see what is stored. They also show that trashing an item takes it out of favourites and
 * recents, and that adding the same recent twice keeps one row. setUp clears HomeDatabase.instance
 * and builds a new repository before each test.
 */
package app.mediarepo

import android.net.Uri
import com.file.explorer.file.manager.androidapp.models.Media
import com.file.explorer.file.manager.androidapp.roomDb.HomeDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaRepositoryTest {
    private lateinit var repository: MediaRepository

    /**
     * Fixture whose id drives its uri, path, name and title, so each id gives a distinct row; the
     * remaining values are the same for every id.
     */
    private fun media(id: Long) = Media(
        id, Uri.parse("content://media/external/images/media/$id"), "/sdcard/Pictures/p$id.jpg",
        "p$id.jpg", "p$id", "10", "image/jpeg", "1700000000"
    )

    @Before
    fun setUp() {
        HomeDatabase.instance = null
        repository = MediaRepository(RuntimeEnvironment.getApplication())
    }

    @Test
    fun favouriteRecentAndTrashRoundTrips() = runBlocking {
        repository.addToFavorites(media(1))
        assertTrue(repository.isFavorite(1))
        // first() takes the flow's current emission and stops collecting, so the read does not
        // hang.
        assertEquals(listOf(1L), repository.dao.getFavoriteMedia().first().map { it.id })
        repository.removeFavorite(media(1))
        assertFalse(repository.isFavorite(1))

        repository.addToRecent(media(2))
        assertEquals(listOf(2L), repository.dao.getRecentMedia().first().map { it.id })

        repository.addToTrash(listOf(media(3)))
        assertTrue(repository.isTrashed(3))
        assertEquals(listOf(3L), repository.dao.getTrashMedia().first().map { it.id })
        repository.removeTrash(media(3))
        assertFalse(repository.isTrashed(3))

        // A new object with the same id 2 but a different name and title; updateById matches rows
        // by id.
        val renamed = media(2).apply { name = "renamed.jpg"; title = "renamed" }
        repository.updateById(renamed)
        // The recent row now carries the new name, so the update reached the recents table.
        assertEquals("renamed.jpg", repository.dao.findRecent(2)!!.name)
        // Removed by the renamed object; the row with id 2 goes, whatever its name.
        repository.removeFromDb(listOf(renamed))
        assertTrue(repository.dao.getRecentMedia().first().isEmpty())
    }

    @Test
    fun trashingClearsFavouriteAndRecent() = runBlocking {
        repository.addToFavorites(media(4))
        repository.addToRecent(media(4))
        repository.addToTrash(listOf(media(4)))
        // The item was both favourite and recent before trashing; neither survives the move to
        // trash.
        assertFalse(repository.isFavorite(4))
        assertTrue(repository.dao.getRecentMedia().first().isEmpty())
        assertTrue(repository.dao.getFavoriteMedia().first().isEmpty())
        assertEquals(1, repository.dao.getTrashMedia().first().size)
    }

    @Test
    fun addingRecentTwiceKeepsOneRow() = runBlocking {
        repository.addToRecent(media(5))
        repository.addToRecent(media(5))
        // The second add of id 5 does not create a second recent row.
        assertEquals(1, repository.dao.getRecentMedia().first().size)
    }
}
