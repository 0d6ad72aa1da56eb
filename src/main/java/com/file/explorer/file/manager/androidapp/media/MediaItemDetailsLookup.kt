/*
 * Tells the RecyclerView selection library which item a touch lands on: it finds the child view
 * under the event's coordinates and wraps its holder in VideoItemDetails or FileItemDetails, each
 * given the holder's MediaAdapter.
 */
package com.file.explorer.file.manager.androidapp.media

import android.view.MotionEvent
import androidx.annotation.Keep
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.file.explorer.file.manager.androidapp.adapters.MediaAdapter
import com.file.explorer.file.manager.androidapp.adapters.VideoItemDetails
import com.file.explorer.file.manager.androidapp.adapters.FileItemDetails

@Keep
class MediaItemDetailsLookup(private val recyclerView: RecyclerView) :
    ItemDetailsLookup<Long>() {

    override fun getItemDetails(event: MotionEvent): ItemDetails<Long>? {
        val view = recyclerView.findChildViewUnder(event.x, event.y)
        if (view != null && recyclerView.getChildViewHolder(view) is MediaAdapter.VideoHolder) {
            val holder = recyclerView.getChildViewHolder(view) as MediaAdapter.VideoHolder
            // Assumes the holder is bound by a MediaAdapter; the cast throws otherwise.
            return VideoItemDetails(holder, holder.bindingAdapter as MediaAdapter)
        } else if (view != null && recyclerView.getChildViewHolder(view) is MediaAdapter.FileHolder) {
            val holder = recyclerView.getChildViewHolder(view) as MediaAdapter.FileHolder
            return FileItemDetails(holder, holder.bindingAdapter as MediaAdapter)
        }

        // Empty space or any other holder type gives null, so the touch selects nothing.
        return null
    }

}
