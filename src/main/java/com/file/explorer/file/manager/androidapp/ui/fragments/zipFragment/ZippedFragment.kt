/*
 * Shows the user's zipped files in a vertical list that supports multi-selection, search,
 * favoriting, sharing, renaming and deleting. onCreateView wires the adapter and subscribes three
 * observers to view-model data, and onViewCreated then starts the load and attaches the search
 * listener and the selection tracker. Sheet and bottom-bar clicks either act at once or open a
 * dialog, whose confirm callback onClickDeleteRename sends the chosen items to the view models.
 * Deletes and renames pass the activity-result launchers declared below, whose listeners handle
 * system results. The base-class fields currentList, isDelete and newFileName hold state between
 * these steps.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.zipFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.adapters.MediaAdapter
import com.file.explorer.file.manager.androidapp.media.MediaItemDetailsLookup
import com.file.explorer.file.manager.androidapp.media.MediaKeyProvider
import com.file.explorer.file.manager.androidapp.models.Action
import com.file.explorer.file.manager.androidapp.models.Media
import com.file.explorer.file.manager.androidapp.ui.base.BaseFragment
import app.binding.FragmentZippedBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.ToastUtils
import app.ui.recentfavorites.MediaViewModel
import app.zip.ZippedActivityResultListener
import app.zip.ZippedFilterListener
import app.zip.ZippedObserver
import app.zip.ZippedSelectionObserver
import app.zip.ZippedViewModel
import app.zip.moveToTrash
import app.zip.toggleFavorite

/**
 * Fragment hosting the zipped-files list, built on BaseFragment's search, sheet, dialog and
 * selection callbacks.
 */
class ZippedFragment : BaseFragment() {
    /**
     * Lazy on the fragment instance, so every onCreateView of this instance returns the same
     * inflated binding.
     */
    val binding: FragmentZippedBinding by lazy {
        FragmentZippedBinding.inflate(layoutInflater)
    }

    val zippedViewModel: ZippedViewModel by viewModel()

    val actionViewModel: MediaViewModel by viewModel()

    /**
     * Both handlers hold a reference to this fragment, so item clicks and empty-list changes are
     * handled here.
     */
    val adapter: MediaAdapter by lazy {
        MediaAdapter(
            ZipClickHandler(this),
            ZipEmptyStateHandler(this),
            5
        )
    }

    /**
     * Built on first access, which happens in onViewCreated after rvZipped already has the adapter
     * from onCreateView. Keys are Long media ids, and the predicate lets any number of rows be
     * selected.
     */
    val tracker: SelectionTracker<Long> by lazy {
        SelectionTracker.Builder<Long>(
            "audiosSelection",
            binding.rvZipped,
            MediaKeyProvider(adapter),
            MediaItemDetailsLookup(binding.rvZipped),
            StorageStrategy.createLongStorage()
        )
            .withSelectionPredicate(SelectionPredicates.createSelectAnything())
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Toolbar flags for this screen: the selection icons are shown, and the cast, settings and
        // search icons are hidden.
        with(binding) {
            showCastIcon = false
            showSettingIcon = false
            showSelectionIcons = true
            showSearchIcon = false

            rvZipped.setHasFixedSize(true)
            rvZipped.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            rvZipped.adapter = adapter
        }

        // The index picks which of the observer's handlers runs
        zippedViewModel.mediaLiveData.observe(viewLifecycleOwner, ZippedObserver(this, 0))
        baseViewModel.action.observe(viewLifecycleOwner, ZippedObserver(this, 1))
        actionViewModel.uiState.observe(viewLifecycleOwner, ZippedObserver(this, 2))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view; only the delete branch of onClickDeleteRename sets it back to
        // true.
        isDelete = false

        // Results arrive through the mediaLiveData observer that onCreateView registered.
        zippedViewModel.loadZippedFiles()

        setSearchWatcher(ZippedFilterListener(this))
        tracker.addObserver(ZippedSelectionObserver(this))
        // The adapter gets the tracker only after the selection observer is attached.
        adapter.tracker = tracker
    }

    /**
     * Acts as a toggle. When everything is already selected it clears the selection; otherwise it
     * marks every id in adapter.mediaIds as selected.
     */
    override fun onSelectAllClick(allSelected: Boolean) {
        if (allSelected) {
            exitSelectionMode()
        } else {
            mainViewModel.allSelected = true
            val ids = adapter.mediaIds
            tracker.setItemsSelected(ids, true)
        }
    }

    override fun onSearchClick() {
        if(!mainViewModel.searchActive) {
            mainViewModel.searchActive = true
            mainActivity.updateBindings()
        }
    }

    override fun onSearchBackClick() {
        mainViewModel.searchActive = false
        mainActivity.closeSearch()
    }

    /**
     * Both blocks can run on one press, closing search first and then leaving selection mode.
     */
    override fun onBackPressed() {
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

    override fun onClickAction1(action: Action) {
        if (!validateClick()) return
        dismissSheet()
        // Throws if the action carries no media.
        toggleFavorite(action.media!!)
    }

    override fun onClickAction2(action: Action) {
        if (!validateClick()) return
        dismissSheet()
        // Dialog type 2 is the same one the bottom Details button opens.
        showActionDialog(2, action, true)
    }

    override fun onClickAction3(action: Action) {
        if (!validateClick()) return
        dismissSheet()
        showActionDialog(1, action, true)
    }

    override fun onClickAction4(action: Action) {
        if (!validateClick()) return
        dismissSheet()
        // Dialog type 0 is the one the bottom Delete button opens, so onClickDeleteRename later
        // receives this action's media.
        showActionDialog(0, action, true)
    }

    override fun onClickAction5(action: Action) {
        if (!validateClick()) return
        dismissSheet()
        shareMedia(mutableListOf(action.media!!), 5)
    }

    override fun onClickAction6(action: Action) {
        if (!validateClick()) return
        dismissSheet()
        // Selecting one id through the tracker starts multi-selection from the sheet.
        tracker.select(action.media!!.id)
    }

    override fun onBottomClickDelete() {
        if (!validateClick()) return
        // An empty Action has no media, so onClickDeleteRename falls back to the current
        // selection.
        showActionDialog(0, Action(), true)
    }

    override fun onBottomClickDetails() {
        if (!validateClick()) return
        val selected = getSelectedMedia()
        // Throws IndexOutOfBoundsException if nothing is selected; with several selected, only the
        // first is shown.
        showActionDialog(2, Action(media = selected[0]), true)
    }

    override fun onBottomClickFavorite() {
        if (!validateClick()) return
        val selected = getSelectedMedia()
        // Favoriting from the bar works only with exactly one item selected.
        if (selected.size != 1) return
        toggleFavorite(selected[0])
    }

    override fun onBottomClickShare() {
        if (!validateClick()) return
        shareMedia(getSelectedMedia(), 5)
        exitSelectionMode()
    }

    override fun onClickDeleteRename(
        isDelete: Boolean,
        action: Action,
        deletePerm: Boolean,
        newName: String
    ) {
        dismissDialog()
        showLoader()
        // Cleared so that each request carries only its own items.
        currentList.clear()
        if (isDelete) {
            isLoading = true
            // A sheet action names one item; the bottom-bar delete falls back to everything
            // selected.
            currentList.addAll(if (action.media != null) listOf(action.media!!) else getSelectedMedia())
            this.isDelete = true
            // A permanent delete goes through baseViewModel with deleteLauncher and is also
            // removed from the database. Otherwise the items are added to trash and moved there.
            if (deletePerm) {
                baseViewModel.deleteMedia(currentList, deleteLauncher, 5)
                actionViewModel.removeFromDatabase(currentList)
            } else {
                actionViewModel.addTrash(currentList)
                zippedViewModel.moveToTrash(currentList)
            }
            loadDeleteInterstitialAd()
        } else {
            newFileName = newName
            // Renaming always targets the action's single media, which must be non-null.
            currentList.add(action.media!!)
            baseViewModel.updateMedia(currentList, newFileName, renameLauncher, 5)
        }
    }

    override fun onClickCancel() {
        dismissDialog()
    }

    /**
     * Registered as property initializers so they exist before the fragment is created, as
     * registerForActivityResult requires. The index 0 or 1 picks the listener's handler.
     */
    val deleteLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ZippedActivityResultListener(this, 0)
    )

    val renameLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ZippedActivityResultListener(this, 1)
    )

    /**
     * Keeps the adapter's order. Ids selected but no longer in the list are dropped, so an empty
     * selection yields an empty list.
     */
    fun getSelectedMedia(): List<Media> {
        return adapter.currentList.filter {
            tracker.selection.contains(it.id)
        }
    }

    /**
     * The toast message is chosen from media.favorite as read after both view-model calls.
     */
    fun toggleFavorite(media: Media) {
        actionViewModel.updateFavorite(media.copy())
        zippedViewModel.toggleFavorite(media)
        ToastUtils.showToast(
            requireContext(),
            if (media.favorite) getString(
                R.string.info_added_to_favorite,
                media.title
            ) else getString(R.string.info_removed_from_favorite, media.title)
        )
    }

    /**
     * Clears the all-selected flag as well, so the next onSelectAllClick selects everything again.
     */
    fun exitSelectionMode() {
        mainViewModel.allSelected = false
        tracker.clearSelection()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
