package app.zip

import com.file.explorer.file.manager.androidapp.models.Media

/**
 * Turns over the listed item's flag in place (the sheet's item is that object, so the screen's
 * message reads the new flag); the same list is posted again and the screen redraws it whole.
 */
fun ZippedViewModel.toggleFavorite(media: Media) {
    // Requires a loaded list: a null value makes the cast throw.
    val list = mediaLiveData.value as MutableList<Media>
    list.firstOrNull { it.id == media.id }?.favorite = !media.favorite
    mediaLiveData.postValue(list)
}

/** Marks the listed items as trashed and posts the list again, so the screen drops them. */
fun ZippedViewModel.moveToTrash(trashed: List<Media>) {
    val list = mediaLiveData.value as MutableList<Media>
    // Ids not in the list are skipped.
    for (media in trashed) list.firstOrNull { it.id == media.id }?.trashed = true
    mediaLiveData.postValue(list)
}
