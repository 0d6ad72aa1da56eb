/*
 * Shows the device's videos in a three-column staggered grid with multi-select, search, details,
 * share, favorite, trash and permanent delete. The view model's videos LiveData drives the grid:
 * each emission drops trashed items, clears the selection, refills the adapter, attaches a native
 * ad and hides the loaders. Deletes and trash moves go through baseViewModel and actionViewModel.
 * Their results come back through the action and uiState observers into handleIntentSenderResult,
 * which removes deleted rows locally on API 30 and up. The isLoading and isDelete flags link a
 * delete request to the list update that follows it.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.videosFragment

import app.ui.ActivityResultHandler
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
import app.binding.FragmentVideosBinding
import app.util.ToastUtils
import app.ads.nativead.loadNativeAd
import app.state.MediaActionResult
import app.utils.isSdkAtLeast
import org.koin.androidx.viewmodel.ext.android.getViewModel
import videos.VideosSearchWatcher
import videos.VideosSelectionObserver
import viewmodel.videos.VideosViewModel

class VideosFragment : BaseFragment() {

    companion object {
        /**
         * Passed as the dialog index for delete; the details action passes 2 instead.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Inflated once per fragment instance, not once per onCreateView, so a recreated view reuses
     * the same views and RecyclerView.
     */
    val mBinding: FragmentVideosBinding by lazy {
        FragmentVideosBinding.inflate(layoutInflater)
    }
    /**
     * Built on first access, which happens in onViewCreated after onCreateView has set the
     * adapter; keys are the Long media ids that MediaKeyProvider reads from videosAdapter.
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
    /**
     * NONE skips locking, which is enough because the fragment reads this only on the main thread.
     */
    val videosViewModel: VideosViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(VideosViewModel::class, null, null)
    }
    val actionViewModel: MediaViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(MediaViewModel::class, null, null)
    }

    val videosAdapter: MediaAdapter by lazy {
        MediaAdapter(
            VideoClickHandler(this),
            VideoEmptyStateHandler(this),
            2
        )
    }

    /**
     * Registered while the fragment is being constructed, because activity result launchers must
     * be registered before the fragment is started.
     */
    val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ActivityResultHandler(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Until the first list arrives, only the progress indicator shows.
        mBinding.apply {
            emptyView(false)
            showBottomBar(false)
            showAppBar(false)
            progressIndicator(true)
        }

        // Halved because SpacingDecoration adds it on both sides; with _5sdp = 10px each item gets
        // 5px, so neighbours sit 10px apart. An odd pixel count loses one pixel.
        val space = resources.getDimensionPixelSize(R.dimen._5sdp) / 2  // Item spacing

        mBinding.rvVideos.apply {
            setHasFixedSize(true)
            // The binding outlives a view made again, and its list keeps the decoration it has.
            if (itemDecorationCount == 0) addItemDecoration(SpacingDecoration(space))  // Uniform spacing
            // Three columns.
            layoutManager = WrapStaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
            adapter = videosAdapter
        }

        videosViewModel.videos.observe(viewLifecycleOwner,
            {
                // As the images list (viewmodel.images.LiveDataObserver): trashed videos are left
                // out, a selection does not carry over, the adapter gets its own copy to search in
                // and to put the ad rows into, and the loader goes.
                val list = it.filter { media -> !media.trashed }
                // Cleared before the new list goes in, because the old selected ids may no longer
                // exist.
                exitSelectionMode()
                videosAdapter.submitList(ArrayList(list))
                videosAdapter.mediaList = ArrayList(list)
                // The app bar visibility follows the ad setting.
                val adEnabled = ToastUtils.isAdEnabled(requireContext(), R.string.ImagesNative)
                mBinding.showAppBar(adEnabled)
                // The grid's native ad (the images grid's ad unit) is asked for once and then kept
                // on the view model.
                val cachedAd = videosViewModel.nativeAd
                // The first enabled emission requests an ad, and later ones reuse the cached ad.
                // When ads are disabled, no ad rows are added.
                if (adEnabled && cachedAd == null) {
                    requireActivity().loadNativeAd(getString(R.string.ImagesNative)) { ad ->
                        videosViewModel.nativeAd = ad
                        videosAdapter.sendNativeAd(ad)
                        videosAdapter.insertAds(6)
                    }
                } else if (adEnabled && cachedAd != null) {
                    videosAdapter.sendNativeAd(cachedAd)
                    videosAdapter.insertAds(6)
                }
                // isDelete is set by onClickDeleteRename, so the deleted message shows once, on
                // the first update after a delete.
                if (isDelete) {
                    ToastUtils.showDeletedMessage(requireActivity())
                    isDelete = false
                }
                // During a delete, isLoading is true, so this update leaves the loader up and only
                // clears the flag; the next update hides the loader.
                if (!isLoading)
                    hideLoader()
                isLoading = false
                mBinding.apply {
                    progressIndicator(false)
                    emptyView(list.isEmpty())
                }
            })

        baseViewModel.action.observe(viewLifecycleOwner, {
            handleIntentSenderResult(it)
        })

        // Any action result also ends selection mode before it is handled.
        actionViewModel.uiState.observe(viewLifecycleOwner,
            {
                exitSelectionMode()
                handleIntentSenderResult(it)
            })
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset so that a recreated view does not show a stale delete message.
        isDelete = false
        videosViewModel.loadVideos()
        setSearchWatcher(VideosSearchWatcher(this))
        tracker.addObserver(VideosSelectionObserver(this))
        videosAdapter.tracker = tracker
    }

    override fun onBackPressed() {
        // Search and selection are closed independently, so one back press can end both.
        if (mainViewModel.searchActive) {
            mainViewModel.searchActive = false
            mainActivity.closeSearch()
        }
        if (mainViewModel.selectionMode) {
            mainViewModel.selectionMode = false
            tracker.clearSelection()
            mainActivity.updateBindings()
        }
    }

    override fun onClickDeleteRename(
        deleteAction: Boolean,
        action: Action,
        permanently: Boolean,
        newName: String
    ) {
        dismissDialog()
        showLoader()
        // currentList holds a snapshot of the selection, so the requests are not affected by later
        // selection changes.
        currentList.clear()
        if (deleteAction) {
            isLoading = true
            currentList.addAll(selectedMedia)
            isDelete = true
            if (permanently) {
                Log.d("VideosFragment", "onClickDeleteRename: $currentList")
                // The launcher lets the system ask the user for confirmation; the database rows
                // are removed at the same time.
                baseViewModel.deleteMedia(currentList, intentSenderLauncher, 2)
                actionViewModel.removeFromDatabase(currentList)
                // On API 30 and up with several items, the method returns before the interstitial
                // ad; the outcome arrives through handleIntentSenderResult.
                if (isSdkAtLeast(30) && currentList.size > 1) return
            } else {
                // A trashed item disappears on the next emission because the videos observer
                // filters out trashed items.
                actionViewModel.addTrash(currentList)
                videosViewModel.moveToTrash(currentList)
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
            mainActivity.updateBindings()
        }
    }

    override fun onSearchBackClick() {
        mainViewModel.searchActive = false
        mainActivity.closeSearch()
    }

    /**
     * isSelected is the current select-all state: false selects every id in mediaIds, and true
     * clears the selection.
     */
    override fun onSelectAllClick(isSelected: Boolean) {
        if (!isSelected) {
            mainViewModel.allSelected = true
            val items = videosAdapter.mediaIds.toLongArray()
            tracker.setItemsSelected(items.asList(), true)
        } else {
            exitSelectionMode()
        }
    }

    override fun onBottomClickDetails() {
        if (!validateClick()) return
        // Details shows only the first selected item.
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
        // Nothing happens unless exactly one item is selected.
        if (list.size == 1) {
            val media = list[0]
            // The shown row keeps its old flag: the repository turns over a copy's, and the list
            // gets a new object, so the grid redraws the row.
            actionViewModel.updateFavorite(media.copy())
            videosViewModel.toggleFavorite(media)
            // media still holds its old flag here, so false means the video was just added to
            // favorites.
            if (!media.favorite)
                ToastUtils.showToast(requireContext(), getString(R.string.info_added_to_favorite, media.title))
            else
                ToastUtils.showToast(requireContext(), getString(R.string.info_removed_from_favorite, media.title))
        }
    }

    /**
     * Clears the all-selected flag as well, so the select-all control resets with the selection.
     */
    fun exitSelectionMode() {
        mainViewModel.allSelected = false
        tracker.clearSelection()
    }

    /**
     * Recomputed on every read from the displayed list, in list order rather than the order of
     * selection.
     */
    val selectedMedia: List<Media>
        get() = videosAdapter.currentList.filter { tracker.selection.contains(it.id) }

    fun handleIntentSenderResult(result: MediaActionResult) {
        // Only delete results on API 30 and up are handled here; every other result is ignored.
        if (result is MediaActionResult.MediaDeletedState && isSdkAtLeast(30)) {
            val list = ArrayList(videosAdapter.mediaList)
            // The deleted items are removed from a copy of the adapter's list, and that list is
            // submitted and stored back so mediaList and the displayed list stay the same.
            list.removeAll(result.deleteList)
            videosAdapter.submitList(list)
            videosAdapter.mediaList = list

            ToastUtils.showDeletedMessage(requireActivity())

            exitSelectionMode()

            // Same rule as in the videos observer: a delete in progress keeps the loader up once,
            // then the flag is cleared.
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
