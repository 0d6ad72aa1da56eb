/*
 * Shows a mixed grid of media tiles, file rows and native ad placeholders from one list of Media,
 * choosing the holder from the media type of each item's mime type. The full unfiltered list lives
 * in mediaList. getFilter narrows it by title and submits the result, and insertAds copies it,
 * places up to three ad entries and submits that. insertAds does nothing until an ad is handed in
 * through sendNativeAd, and that one ad object fills every ad cell at bind time. Selection state
 * comes from the tracker, keyed by the stable ids that getItemId returns.
 */
package com.file.explorer.file.manager.androidapp.adapters

import app.ads.nativead.populateNativeAdView
import android.annotation.SuppressLint
import android.net.Uri
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.listeners.MediaDiffCallback
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.models.Media
import com.file.explorer.file.manager.androidapp.ui.main.MainActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.binding.ItemMediaBinding
import app.binding.ContainerNativeMediaAdBinding
import app.binding.ItemFilesBinding
import app.util.ToastUtils.formatSize
import app.util.ToastUtils.loadThumbnail
import app.utils.getFileTypeCode as getFileCategory
import app.utils.getMimeTypeCategory as getMediaType
import java.util.Locale

/**
 * Grid adapter that mixes file rows, media tiles and native ad slots. Clicks go to clickAction
 * with false for the item body (open it) and true for the option icon (its action sheet), and searchAction gets whether a
 * filter produced an empty list.
 */
@Keep
class MediaAdapter(
    val clickAction: (Media, Boolean) -> Unit,
    val searchAction: (Boolean) -> Unit,
    private val listType: Int,
) : ListAdapter<Media, RecyclerView.ViewHolder>(MediaDiffCallback()), Filterable {
    /**
     * Full source list that the filter searches and insertAds extends. It is not the list on
     * screen, which is currentList after a submit.
     */
    var mediaList = mutableListOf<Media>()
    /**
     * Selection tracker keyed by Media.id. While it is null, file rows and media tiles are left
     * unbound.
     */
    var tracker: SelectionTracker<Long>? = null
    /**
     * Time of the last accepted click on the elapsedRealtime clock. It is shared by every row, so
     * one debounce window covers the whole list.
     */
    private var mLastClickTime: Long = 0
    /**
     * Ad shown in every ad cell. It stays null until sendNativeAd is called, and insertAds returns
     * early while it is null.
     */
    private var nativeAd: NativeAd? = null

    init {
        // Stable ids come from getItemId, so a Media keeps its row identity and selection across
        // submits. Ad placeholders get -1, -2 and -3 so they stay apart from each other.
        setHasStableIds(true)
    }

    inner class VideoHolder(val binding: ItemMediaBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class NativeAdHolder(val binding: ContainerNativeMediaAdBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class FileHolder(val binding: ItemFilesBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * View type 0 from getItemViewType inflates the file row, 1 the media tile, and any other
     * value the ad container.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                FileHolder(
                    DataBindingUtil.inflate(
                        inflater, R.layout.item_files, parent, false
                    )
                )
            }

            1 -> {
                VideoHolder(
                    DataBindingUtil.inflate(
                        inflater, R.layout.item_media, parent, false
                    )
                )
            }

            else -> NativeAdHolder(
                DataBindingUtil.inflate(
                    inflater, R.layout.container_native_media_ad, parent, false
                )
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Media types 2 and 3 use the file row, 4 is an ad slot, the rest use the media tile
        return when (getMediaType(getItem(position).mimeType)) {
            2, 3 -> 0
            4 -> 2
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FileHolder -> {
                // Returns without binding when no tracker is set, so the recycled view keeps
                // whatever it showed before.
                val selectionTracker = tracker ?: return
                val media = getItem(position)
                val isSelected = selectionTracker.isSelected(media.id)
                holder.binding.apply {
                    titleView.text = media.title
                    favorite = media.favorite
                    favoriteIcon.isVisible = media.favorite
                    // Type 2 gets the audio icon and the size. Every other type reaching this
                    // holder is sorted by file category.
                    when (getMediaType(media.mimeType)) {
                        2 -> {
                            iconView.setImageResource(R.drawable.ic_file_audio)
                            subtitleView.text =
                                root.context.getString(
                                    R.string.format_size, formatSize(media.size),
                                )
                        }

                        else -> {
                            // Category 0 shows the document icon, 1 the zip icon, and any other
                            // value the apk icon.
                            iconView.setImageResource(
                                when (getFileCategory(media.mimeType)) {
                                    0 -> R.drawable.ic_file_document
                                    1 -> R.drawable.ic_file_zip
                                    else -> R.drawable.ic_file_apk
                                }
                            )
                            // Only category 2 shows the formatted size. The others show the raw
                            // mime type through the format_type string.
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
                    // The option icon doubles as the selection mark: a checked icon replaces it
                    // while the item is selected.
                    selectionIcon.setImageResource(
                        if (isSelected) R.drawable.ic_select_checked
                        else R.drawable.ic_files_option
                    )
                    container.isSelected = isSelected
                    // Listeners are set again on every bind so they capture this position's media.
                    // Both go through validateClick, so a tap within a second of any earlier
                    // accepted tap is dropped.
                    container.setOnClickListener {
                        if (validateClick()) clickAction(media, false)
                    }
                    selectionIcon.setOnClickListener {
                        if (validateClick()) clickAction(media, true)
                    }
                    // When listType is below 3, the grid must be a StaggeredGridLayoutManager
                    // or this cast fails. Regular items take one span, and ad cells span the whole
                    // row.
                    if (listType < 3) {
                        val layoutParams =
                            holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                        layoutParams.isFullSpan = false
                    }
                }
            }

            is VideoHolder -> {
                val selectionTracker = tracker ?: return
                val media = getItem(position)
                val isSelected = selectionTracker.isSelected(media.id)
                holder.binding.apply {
                    loadThumbnail(root.context, media, ivVideoThumb)
                    // The play overlay shows only for media type 1.
                    playButton.isVisible = getMediaType(media.mimeType) == 1
                    // Unlike the file row, the tile shows its selection icon only while selected
                    // and has no option button, so it only ever sends false to clickAction.
                    selectionIcon.isVisible = isSelected
                    favoriteIcon.isVisible = media.favorite
                    videosContainer.isSelected = isSelected
                    videosContainer.setOnClickListener {
                        if (validateClick()) clickAction(media, false)
                    }
                    // Same span rule as the file row: the tile takes one column.
                    if (listType < 3) {
                        val layoutParams =
                            holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                        layoutParams.isFullSpan = false
                    }
                }
            }

            is NativeAdHolder -> {
                holder.binding.apply {
                    // A new NativeAdView is inflated on each bind. The cast requires the adapter
                    // to be hosted in MainActivity.
                    val adView =
                        (root.context as MainActivity).layoutInflater.inflate(
                            R.layout.layout_native_ad_media,
                            adSlot,
                            false,
                        ) as NativeAdView
                    // With no ad yet, the frame keeps its earlier content. Otherwise
                    // removeAllViews runs first, so the frame holds exactly one ad view.
                    nativeAd?.let {
                        populateNativeAdView(it, adView)
                        adFrame.removeAllViews()
                        adFrame.addView(adView)
                    }
                    if (listType < 3) {
                        val layoutParams =
                            holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                        // Ad cells stretch across every column of the staggered grid.
                        layoutParams.isFullSpan = true
                    }
                }
            }
        }
    }


    /**
     * Accepts a click only when at least 1000 ms have passed since the last accepted one, then
     * restarts the window. Example: after a tap accepted at 5000, a tap at 5600 is rejected (600 <
     * 1000), and one at 6000 is accepted because 1000 is not below 1000. Rejected taps do not move
     * the window.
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
                // A null constraint becomes the text "null" through Kotlin's nullable toString, so
                // it is searched for rather than showing everything.
                val search = constraint.toString()
                // An empty search returns mediaList itself. Otherwise titles are matched as
                // case-insensitive substrings under Locale.ROOT, so "img" matches "IMG_01.jpg".
                val results = if (search.isEmpty()) mediaList else mediaList.filter {
                    it.title.lowercase(Locale.ROOT).contains(search.lowercase(Locale.ROOT))
                }
                val filterResults = FilterResults()
                filterResults.values = results
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Submits the filtered list and tells searchAction whether it came out empty.
                val listValues = results?.values as List<Media>
                submitList(listValues)
                searchAction(listValues.isEmpty())
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    /** The ids of the listed files, without the ad rows (select all takes these). */
    val mediaIds: List<Long>
        get() = currentList.filter { getMediaType(it.mimeType) != 4 }.map { it.id }

    /**
     * Places up to three ad placeholders into a copy of mediaList. With prefetchDistance 4 the
     * interval is 5, so ads go in at index 4, 9 and 14 with ids -1, -2 and -3, and each insertion
     * shifts later items. A non-empty list shorter than prefetchDistance gets no ads, and an empty
     * one gets a single placeholder.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun insertAds(prefetchDistance: Int) {
        if (nativeAd == null) {
            return
        }
        // A fresh copy: the list the adapter shows (or is still diffing) is never changed in place.
        mediaList = ArrayList(mediaList)
        var currentPosition = prefetchDistance
        val interval = prefetchDistance + 1
        var adId = (-1).toLong()
        if (mediaList.isNotEmpty() && mediaList.size >= prefetchDistance) {
            var adsNeeded = 3
            // The size >= currentPosition test lets an ad land at index size, which appends it.
            // For example, 4 items with prefetchDistance 4 get one ad at the end, and the next
            // target, 9, exceeds the new size of 5.
            while (mediaList.size >= currentPosition && adsNeeded > 0) {
                val ad = Media(
                    adId,
                    Uri.EMPTY,
                    "",
                    "",
                    "",
                    "",
                    "ads",
                    ""
                )
                // Skipped when mediaList already contains an entry equal to this placeholder. The
                // counter, position and id still advance either way.
                if (!mediaList.contains(ad)) {
                    mediaList.add(currentPosition, ad)
                }
                adsNeeded--
                currentPosition += interval
                adId--
            }
            // mediaList is a new list here, so submitList diffs it against the shown one; the
            // notify call below rebinds the ad cells that are already shown with the ad just sent.
            submitList(mediaList)
        } else if (mediaList.isEmpty()) {
            // Empty list: one placeholder with id -1 goes into mediaList, and this branch makes no
            // submitList call.
            mediaList.add(
                Media(
                    adId,
                    Uri.EMPTY,
                    "",
                    "",
                    "",
                    "",
                    "ads",
                    ""
                )
            )
        }
        notifyDataSetChanged()
    }

    /**
     * Stores the ad used by insertAds and by ad cells bound from now on. It does not rebind cells
     * already shown.
     */
    fun sendNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
    }
}
