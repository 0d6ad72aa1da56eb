package app.zip

import com.file.explorer.file.manager.androidapp.models.Media

/**
 * As the images list: the listed item becomes a copy with the passed item's flag turned over, so
 * the list's diff redraws its row; the same list is posted again.
 */
fun ZippedViewModel.toggleFavorite(media: Media) {
    val list = mediaLiveData.value as MutableList<Media>
    val item = list.firstOrNull { it.id == media.id }
    if (item != null) list[list.indexOf(item)] = item.copy(favorite = !media.favorite)
    mediaLiveData.postValue(list)
}

/** Marks the listed items as trashed and posts the list again, so the screen drops them. */
fun ZippedViewModel.moveToTrash(trashed: List<Media>) {
    val list = mediaLiveData.value as MutableList<Media>
    for (media in trashed) list.firstOrNull { it.id == media.id }?.trashed = true
    mediaLiveData.postValue(list)
}
