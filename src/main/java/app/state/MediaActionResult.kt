package app.state

import com.file.explorer.file.manager.androidapp.models.Media

/**
 * Outcome of a file action that the list screens observe.
 */
sealed class MediaActionResult {
    /**
     * A rename that ran: handled is true when the file was renamed, and media then holds its new
     * values.
     */
    data class MediaActionSuccess(@JvmField val handled: Boolean, @JvmField val media: Media) : MediaActionResult()

    /**
     * A delete that the system confirmed: deleteList holds the files that are gone, which the list
     * screens take out of their lists.
     */
    data class MediaDeletedState(@JvmField val deleteList: List<Media>) : MediaActionResult()
}
