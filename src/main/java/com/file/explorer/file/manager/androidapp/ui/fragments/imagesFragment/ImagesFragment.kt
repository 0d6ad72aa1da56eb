package com.file.explorer.file.manager.androidapp.ui.fragments.imagesFragment

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentImagesBindingBase
import app.state.MediaActionResult
import app.ui.recentfavorites.MediaViewModel
import app.util.ToastUtils
import app.utils.isSdkAtLeast
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.adapters.MediaAdapter
import com.file.explorer.file.manager.androidapp.adapters.WrapStaggeredGridLayoutManager
import com.file.explorer.file.manager.androidapp.media.MediaItemDetailsLookup
import com.file.explorer.file.manager.androidapp.media.MediaKeyProvider
import com.file.explorer.file.manager.androidapp.models.Action
import com.file.explorer.file.manager.androidapp.models.Media
import com.file.explorer.file.manager.androidapp.ui.base.BaseFragment
import com.file.explorer.file.manager.androidapp.ui.fragments.videosFragment.SpacingDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.images.ActivityResultHandler
import viewmodel.images.ImagesViewModel
import viewmodel.images.LiveDataObserver
import viewmodel.images.SearchWatcher
import viewmodel.images.SelectionChangeObserver

/**
 * The images grid, three columns, newest first: search, a selection (long press, then taps, or
 * select all), share, favourite, delete (to the recycle bin or for good) and details; a tap opens
 * the image. The list, search, selection and result work is done by its helpers in
 * viewmodel/images; the rest is as in its sibling VideosFragment.
 */
class ImagesFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The binding is inflated once per fragment instance, so a recreated view reuses the same
     * binding and item list.
     */
    val binding: FragmentImagesBindingBase by lazy {
        FragmentImagesBindingBase.inflate(layoutInflater)
    }

    /** The images and the grid's native ad. */
    val mediaViewModel: ImagesViewModel by viewModel()

    /** Recent files, favourites and the recycle bin. */
    val actionViewModel: MediaViewModel by viewModel()

    val imagesAdapter: MediaAdapter by lazy {
        MediaAdapter({ media, _ -> openImage(media) }, { searchEmpty -> binding.showContent = searchEmpty }, 1)
    }

    /** Keys are the media ids; the ad rows have no details, so they cannot be selected. */
    val selectionTracker: SelectionTracker<Long> by lazy {
        // "imagesSelection" keys the saved selection state, so it must stay unique among the
        // trackers on this screen.
        SelectionTracker.Builder(
            "imagesSelection",
            binding.itemList,
            MediaKeyProvider(imagesAdapter),
            MediaItemDetailsLookup(binding.itemList),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(SelectionPredicates.createSelectAnything()).build()
    }

    /** What the viewer hands back: a changed favourite or a trashed image. */
    val viewerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 0)
    )

    /** The system's answer to a delete request. */
    val deleteLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ActivityResultHandler(this, 1)
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding.apply {
            showEmpty = false
            showContent = false
            showLoading = false
            // isLoading, until the first list arrives.
            showError = true
        }

        // Integer division rounds down, e.g. 11px becomes 5px.
        val space = resources.getDimensionPixelSize(R.dimen._5sdp) / 2
        binding.itemList.apply {
            setHasFixedSize(true)
            addItemDecoration(SpacingDecoration(space))
            // MediaAdapter's tiles need a staggered grid (they set their span in its layout params).
            layoutManager = WrapStaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
            adapter = imagesAdapter
        }

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not collect duplicates.
        mediaViewModel.images.observe(viewLifecycleOwner, LiveDataObserver(this, 0))
        baseViewModel.action.observe(viewLifecycleOwner, LiveDataObserver(this, 1))
        actionViewModel.uiState.observe(viewLifecycleOwner, LiveDataObserver(this, 2))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isDelete = false
        mediaViewModel.loadImages()
        setSearchWatcher(SearchWatcher(this))
        selectionTracker.addObserver(SelectionChangeObserver(this))
        imagesAdapter.tracker = selectionTracker
    }

    /** A tap on a tile: closes the search, records the image as recent, then opens it. */
    private fun openImage(media: Media) {
        if (mainViewModel.searchActive) {
            mainViewModel.searchActive = false
            mainActivity.closeSearch()
        }
        actionViewModel.addRecent(media)
        // The block runs only once the click interstitial step calls it back.
        loadClickInterstitialAd {
            val bundle = Bundle()
            bundle.putParcelable("extra.media", media)
            bundle.putBoolean("extra.recent.favorite", false)
            // ActivityNotFoundException means no activity takes the viewer intent, and a toast is
            // shown in its place.
            try {
                viewerLauncher.launch(ToastUtils.viewerIntent(requireContext(), bundle))
            } catch (e: ActivityNotFoundException) {
                ToastUtils.showToast(requireContext(), getString(R.string.error_no_app_found))
            }
        }
    }

    /**
     * A single back press closes both the search and the selection.
     */
    override fun onBackPressed() {
        if (mainViewModel.searchActive) {
            mainViewModel.searchActive = false
            mainActivity.closeSearch()
        }
        if (mainViewModel.selectionMode) {
            mainViewModel.selectionMode = false
            selectionTracker.clearSelection()
            mainActivity.updateBindings()
        }
    }

    override fun onSearchClick() {
        if (!mainViewModel.searchActive) {
            mainViewModel.searchActive = true
            mainActivity.updateBindings()
        }
    }

    override fun onSearchBackClick() {
        mainActivity.closeSearch()
    }

    /** selectAll is MainViewModel.allSelected: true when everything is selected already, so the selection goes. */
    override fun onSelectAllClick(selectAll: Boolean) {
        if (!selectAll) {
            mainViewModel.allSelected = true
            selectionTracker.setItemsSelected(imagesAdapter.mediaIds, true)
        } else {
            resetSelection()
        }
    }

    override fun onBottomClickDetails() {
        if (!validateClick()) return
        // Details show only the first selected image, in list order.
        showActionDialog(2, Action(media = selectedMedia[0]), true)
    }

    override fun onBottomClickShare() {
        if (!validateClick()) return
        shareMedia(selectedMedia, 1)
        resetSelection()
    }

    override fun onBottomClickDelete() {
        if (!validateClick()) return
        showActionDialog(DEFAULT_INDEX, Action(), true)
    }

    override fun onBottomClickFavorite() {
        if (!validateClick()) return
        val list = selectedMedia
        // Only a single selected image is toggled. With more than one selected, nothing happens.
        if (list.size == 1) {
            val media = list[0]
            // The shown tile keeps its old flag: the repository turns over a copy's, and the list
            // gets a new object, so the grid redraws the tile.
            actionViewModel.updateFavorite(media.copy())
            mediaViewModel.toggleFavorite(media)
            // media still holds the old flag, so false means the image has just been added.
            val message = if (!media.favorite) R.string.info_added_to_favorite else R.string.info_removed_from_favorite
            ToastUtils.showToast(requireContext(), getString(message, media.title))
        }
    }

    override fun onClickCancel() {
        dismissDialog()
    }

    /** The delete dialog's answer; its third value is "delete for good" rather than to the recycle bin. */
    override fun onClickDeleteRename(deleteAction: Boolean, action: Action, permanently: Boolean, newName: String) {
        dismissDialog()
        showLoader()
        // currentList is emptied for every answer, so an answer with deleteAction false leaves it
        // empty.
        currentList.clear()
        if (deleteAction) {
            isLoading = true
            currentList.addAll(selectedMedia)
            isDelete = true
            if (permanently) {
                baseViewModel.deleteMedia(currentList, deleteLauncher, 1)
                actionViewModel.removeFromDatabase(currentList)
                // Several images on SDK 30 and up: the system asks first, and its answer brings the ad.
                if (isSdkAtLeast(30) && currentList.size > 1) return
            } else {
                actionViewModel.addTrash(currentList)
                mediaViewModel.moveToTrash(currentList)
            }
            // Reached after a move to the recycle bin, or after a permanent delete of one image or
            // below SDK 30.
            loadDeleteInterstitialAd()
        }
    }

    /** The selected images in list order (an ArrayList, as the selection observer reads it). */
    val selectedMedia: ArrayList<Media>
        get() = imagesAdapter.currentList.filterTo(ArrayList()) { selectionTracker.selection.contains(it.id) }

    fun resetSelection() {
        mainViewModel.allSelected = false
        selectionTracker.clearSelection()
    }

    /** A delete the system confirmed: the files leave the list. */
    fun handleDeleteResult(result: MediaActionResult) {
        // Below SDK 30, this result is ignored here.
        if (result is MediaActionResult.MediaDeletedState && isSdkAtLeast(30)) {
            // The removal works on a copy, so submitList receives a new list instance rather than
            // the one the adapter already holds.
            val list = ArrayList(imagesAdapter.mediaList)
            list.removeAll(result.deleteList)
            imagesAdapter.submitList(list)
            imagesAdapter.mediaList = list
            ToastUtils.showDeletedMessage(requireActivity())
            resetSelection()
            // With isLoading set, the loader is left showing. The flag is cleared either way.
            if (!isLoading) hideLoader()
            isLoading = false
            binding.showError = false
            binding.showEmpty = list.isEmpty()
        }
    }
}
