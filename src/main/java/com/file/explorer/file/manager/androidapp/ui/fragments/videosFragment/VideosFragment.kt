package com.file.explorer.file.manager.androidapp.ui.fragments.videosFragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView
import app.ui.recentfavorites.MediaViewModel
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.adapters.MediaAdapter
import com.file.explorer.file.manager.androidapp.adapters.WrapStaggeredGridLayoutManager
import com.file.explorer.file.manager.androidapp.media.MediaItemDetailsLookup
import com.file.explorer.file.manager.androidapp.media.MediaKeyProvider
import com.file.explorer.file.manager.androidapp.models.Action
import com.file.explorer.file.manager.androidapp.models.Media
import com.file.explorer.file.manager.androidapp.ui.base.BaseFragment
import databinding.FragmentVideosBinding
import extensions.showMediaDeleteMsg
import extensions.toast
import app.ui.ActivityResultHandler
import states.MediaActionResult
import utils.isSdkAbove
import utils.isSdkAtLeast
import app.util.c
import videos.VideosSearchWatcher
import videos.VideosSelectionObserver
import viewmodel.videos.VideosViewModel

class VideosFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val mBinding: FragmentVideosBinding by lazy {
        FragmentVideosBinding.inflate(layoutInflater)
    }
    /**
     * Selection keys are the media ids as Long values, stored with the long storage strategy so
     * the selection can be saved and restored.
     */
    val tracker: SelectionTracker<Long> by lazy {
        SelectionTracker.Builder(
            "videosSelection",
            mBinding.rvVideos,
            MediaKeyProvider(videosAdapter),
            MediaItemDetailsLookup(mBinding.rvVideos),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(SelectionPredicates.createSelectAnything()).build()
    }
    val videosViewModel: VideosViewModel by lazy(LazyThreadSafetyMode.NONE) {
        c(this, VideosViewModel::class, null, null)
    }
    val actionViewModel: MediaViewModel by lazy(LazyThreadSafetyMode.NONE) {
        c(this, MediaViewModel::class, null, null)
    }

    val videosAdapter: MediaAdapter by lazy {
        MediaAdapter(
            VideoClickHandler(this),
            VideoSwitchHandler(this),
            2
        )
    }

    val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ActivityResultHandler(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding.apply {
            emptyView(false)
            showBottomBar(false)
            showAppBar(false)
            progressIndicator(true)
        }

        // Half of _5sdp on every side, so two neighbouring items are a full _5sdp apart.
        val space = resources.getDimensionPixelSize(R.dimen._5sdp) / 2  // Item spacing

        mBinding.rvVideos.apply {
            setHasFixedSize(true)
            addItemDecoration(SpacingDecoration(space))  // Uniform spacing
            // Three columns in a vertical staggered grid.
            layoutManager = WrapStaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
            adapter = videosAdapter
        }

        videosViewModel.videos.observe(viewLifecycleOwner,
            {
                // The post-increment compares the count from before this emission, so the first
                // emission (count 0) skips this branch; later ones refresh the list and clear the
                // empty view.
                if (mainViewModel.videosLoaded++ > DEFAULT_INDEX) {
                    videosAdapter.submitList(ArrayList(it))
                    if (videosAdapter.currentList.isNotEmpty()) mBinding.emptyView(false)
                }
                // Runs after the increment, so once the count reaches CURRENT_INDEX every emission
                // also republishes the list to mainViewModel and reloads the space summary from
                // allMedia.
                if (mainViewModel.videosLoaded >= mainViewModel.CURRENT_INDEX) {
                    videosAdapter.submitList(ArrayList(it))
                    mainViewModel.videos = videosAdapter.currentList
                    mainViewModel.spaceViewModel.loadSpaces(mainViewModel.allMedia)
                }
            })

        baseViewModel.action.observe(viewLifecycleOwner, {
            // Actions whose listen flag is off are ignored, so a replayed or consumed action is
            // not run again.
            if (!it.listen) return@observe
            // When the pending dialog data is a Media, the action is bound to that item before it
            // runs against the current list.
            if (baseViewModel.data is Media) it.media =
                baseViewModel.data as Media
            baseViewModel.action(it, videosAdapter.currentList)
        })

        actionViewModel.selectionState.observe(viewLifecycleOwner,
            {
                exitSelectionMode()
                handleIntentSenderResult(it)
            })
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset so a later delete result is not taken for one started before this view was
        // created.
        isDelete = false
        videosViewModel.loadVideos()
        setSearchWatcher(VideosSearchWatcher(this))
        tracker.addObserver(VideosSelectionObserver(this))
        videosAdapter.setTracker(tracker)
    }

    override fun onBackPressed() {
        if (mainViewModel.searchActive) {
            mainViewModel.searchActive = false
            mainActivity.updateSearchMode()
        }
        if (mainViewModel.selectionActive) {
            mainViewModel.selectionActive = false
            tracker.clearSelection()
            mainActivity.updateSelectionMode()
        }
    }

    override fun onClickDeleteRename(
        deleteAction: Boolean,
        action: Action,
        withAd: Boolean,
        newName: String
    ) {
        dismissDialog()
        showLoader()
        // currentList is shared with the action flow, so it is emptied first to keep items from an
        // earlier delete or rename out of this one.
        currentList.clear()
        if (deleteAction) {
            isLoading = true
            currentList.addAll(selectedMedia)
            isDelete = true
            if (withAd) {
                Log.d("VideosFragment", "onClickDeleteRename: $currentList")
                baseViewModel.deleteMedia(currentList, intentSenderLauncher, 2)
                actionViewModel.removeFromDatabase(currentList)
                // On SDK 30 and up with several items, returning here skips the interstitial; the
                // rest is finished in handleIntentSenderResult once the system delete request
                // answers.
                if (isSdkAtLeast(30) && currentList.size > 1) return
            } else {
                actionViewModel.addTrash(currentList)
                videosViewModel.trash(currentList)
            }
            loadDeleteInterstitialAd()
        }
    }

    override fun onClickCancel() {
        dismissDialog()
    }

    override fun onSearchClick() {
        if (!mainViewModel.searchActive) {
            mainViewModel.searchActive = true
            mainActivity.updateSearchMode()
        }
    }

    override fun onSearchBackClick() {
        mainViewModel.searchActive = false
        mainActivity.updateSearchMode()
    }

    override fun onSelectAllClick(isSelected: Boolean) {
        if (!isSelected) {
            mainViewModel.selectAllActive = true
            // Selects every item that is currently listed, by id; items hidden by search are not
            // included.
            val items = videosAdapter.currentList.map { it.id }.toLongArray()
            tracker.setItemsSelected(items.asList(), true)
        } else {
            exitSelectionMode()
        }
    }

    override fun onBottomClickDetails() {
        if (!validateClick()) return
        // Details are shown only for the first selected item.
        showActionDialog(2, Action(media = selectedMedia[0]), true)
    }

    override fun onBottomClickShare() {
        if (!validateClick()) return
        shareMedia(selectedMedia, 2)
        exitSelectionMode()
    }

    override fun onBottomClickDelete() {
        if (!validateClick()) return
        showActionDialog(DEFAULT_INDEX, Action(), true)
    }

    override fun onBottomClickFavorite() {
        if (!validateClick()) return
        val list = selectedMedia
        // Favorite is toggled only when exactly one item is selected; for any other count nothing
        // happens.
        if (list.size == 1) {
            val media = list[0]
            actionViewModel.updateFavorite(media)
            videosViewModel.favorite(media)
            if (media.favorite)
                requireContext().toast(getString(R.string.info_added_to_favorite, media.title))
            else
                requireContext().toast(getString(R.string.info_removed_from_favorite, media.title))
        }
    }

    fun exitSelectionMode() {
        mainViewModel.selectAllActive = false
        tracker.clearSelection()
    }

    /**
     * Computed on each read from the adapter list and the tracker selection, so it never holds
     * stale items.
     */
    val selectedMedia: List<Media>
        get() = videosAdapter.currentList.filter { tracker.selection.contains(it.id) }

    fun handleIntentSenderResult(result: MediaActionResult) {
        // Only delete results on SDK above 29 are applied here; other results just leave selection
        // mode via the observer.
        if (result is MediaActionResult.MediaDeletedState && isSdkAbove(29)) {
            val list = videosAdapter.mediaList
            // The deleted items are removed from the adapter's own list, and that list is
            // submitted and stored back so mediaList and the displayed list stay the same.
            list.removeAll(result.deleteList)
            videosAdapter.submitList(list)
            videosAdapter.mediaList = list

            requireActivity().showMediaDeleteMsg()

            exitSelectionMode()

            // The loader is hidden only when no delete started it through isLoading; the flag is
            // then reset for the next action.
            if (!isLoading)
                hideLoader()

            isLoading = false

            mBinding.apply {
                progressIndicator(false)
                emptyView(list.isEmpty())
            }
        }
    }
}
