/*
 * Lists recently used media as rows, binding each item by its media type, and filters them by
 * title on demand. The full list lives in mediaList. getFilter searches it, submits the matches
 * and tells searchAction whether none matched. Row taps and menu taps both go to clickAction,
 * false for the row and true for the menu, behind one shared one-second debounce. Stable ids come
 * from Media.id through getItemId.
 */
package com.file.explorer.file.manager.androidapp.adapters

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.RecentMediaDiffCallback
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.models.Media
import app.binding.ItemRecentMediaBinding
import app.util.ToastUtils
import app.util.ToastUtils.formatSize
import app.utils.getFileTypeCode as getFileCategory
import app.utils.getMimeTypeCategory as getMediaType
import java.util.Locale

@Keep
class RecentMediaAdapter(
    val clickAction: (Media, Boolean) -> Unit,
    val searchAction: (Boolean) -> Unit,
) : ListAdapter<Media, RecentMediaAdapter.RecentMediaHolder>(RecentMediaDiffCallback()),
    Filterable {
    /**
     * Unfiltered source for the filter. The rows shown are currentList after a submit.
     */
    var mediaList = mutableListOf<Media>()
    /**
     * Last accepted click time on the elapsedRealtime clock, shared by all rows.
     */
    private var mLastClickTime: Long = 0

    inner class RecentMediaHolder(val binding: ItemRecentMediaBinding) :
        RecyclerView.ViewHolder(binding.root)

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentMediaHolder {
        val inflater = LayoutInflater.from(parent.context)
        return RecentMediaHolder(
            DataBindingUtil.inflate(
                inflater, R.layout.item_recent_media, parent, false
            )
        )
    }


    override fun onBindViewHolder(holder: RecentMediaHolder, position: Int) {
        val binding = holder.binding
        val media = getItem(position)
        binding.apply {
            titleView.text = media.title
            selection = media.favorite
            favoriteIcon.isVisible = media.favorite
            // Media types 0 and 1 get a thumbnail, 2 is audio, the rest are files
            playIcon.isVisible = false
            // playIcon is cleared first because holders are recycled, and only the type 1 branch
            // turns it back on.
            when (getMediaType(media.mimeType)) {
                0, 1 -> {
                    ToastUtils.loadThumbnail(root.context, media, ivCover)
                    playIcon.isVisible = getMediaType(media.mimeType) == 1
                    subtitleView.text =
                        root.context.getString(
                            R.string.format_size, formatSize(media.size),
                        )
                }

                2 -> {
                    ivCover.setImageResource(R.drawable.ic_file_audio)
                    subtitleView.text =
                        root.context.getString(
                            R.string.format_size, formatSize(media.size),
                        )
                }

                else -> {
                    // Category 0 gets the document icon, 2 the apk icon and any other value the
                    // zip icon. The media grid maps 1 to zip and other values to apk, so the two
                    // adapters agree on categories 0, 1 and 2.
                    ivCover.setImageResource(
                        when (getFileCategory(media.mimeType)) {
                            0 -> R.drawable.ic_file_document
                            2 -> R.drawable.ic_file_apk
                            else -> R.drawable.ic_file_zip
                        }
                    )
                    // Only category 2 shows a size. Other files show their mime type through
                    // format_type.
                    subtitleView.text =
                        if (getFileCategory(media.mimeType) == 2) {
                            root.context.getString(
                                R.string.format_size, formatSize(media.size),
                            )
                        } else {
                            root.context.getString(
                                R.string.format_type, media.mimeType,
                            )
                        }
                }
            }
            // Both listeners are rebuilt on each bind to capture this item, and the menu button
            // sends true.
            itemContainer.setOnClickListener {
                if (validateClick()) clickAction(media, false)
            }
            menuButton.setOnClickListener {
                if (validateClick()) clickAction(media, true)
            }
        }
    }

    /**
     * Same 1000 ms window as the media grid: after a tap accepted at 5000, a tap at 5600 is
     * dropped and one at 6000 passes. Rejected taps do not restart the window.
     */
    fun validateClick(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return false
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val search = constraint.toString()
                // An empty search returns mediaList as it is. Otherwise titles are matched as
                // case-insensitive substrings under Locale.ROOT. A null constraint is searched as
                // the text "null".
                val results = if (search.isEmpty()) mediaList else mediaList.filter {
                    it.title.lowercase(Locale.ROOT).contains(search.lowercase(Locale.ROOT))
                }
                val filterResults = FilterResults()
                filterResults.values = results
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                @Suppress("UNCHECKED_CAST")
                val mediaList = results?.values as List<Media>
                submitList(mediaList)
                searchAction(mediaList.isEmpty())
            }
        }
    }


    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }
}
