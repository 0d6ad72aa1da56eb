/*
 * Shows the documents list with multi-selection, search, favorites, sharing, trashing, permanent
 * delete and rename. The view model's documents LiveData feeds the MediaAdapter through
 * LiveDataObserver, and a SelectionTracker keyed by media id sits over the same RecyclerView. Most
 * action-sheet and bottom-bar callbacks pass validateClick first, close the sheet or dialog and
 * then act on one item or on the current selection. Favorite and trash changes are written into
 * the loaded list in place and posted again so rows update before a reload, while delete and
 * rename may go through IntentSender launchers registered when the fragment is constructed.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.documentsFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentDocumentsBindingBase
import app.documents.DocumentsViewModel
import app.documents.IntentSenderResultCallback
import app.documents.LiveDataObserver
import app.documents.SearchTextWatcher
import app.documents.SelectionChangeObserver
import app.ui.recentfavorites.MediaViewModel
import app.util.ToastUtils
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.adapters.MediaAdapter
import com.file.explorer.file.manager.androidapp.media.MediaItemDetailsLookup
import com.file.explorer.file.manager.androidapp.media.MediaKeyProvider
import com.file.explorer.file.manager.androidapp.models.Action
import com.file.explorer.file.manager.androidapp.models.Media
import com.file.explorer.file.manager.androidapp.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class DocumentsFragment : BaseFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Built on first access in onCreateView; being lazy, the same binding instance is kept for the
     * fragment's whole life, across view recreation.
     */
    val binding: FragmentDocumentsBindingBase by lazy {
        FragmentDocumentsBindingBase.inflate(
            layoutInflater
        )
    }


    /**
     * The same 4 is also passed to shareMedia, deleteMedia and updateMedia below.
     */
    val documentsAdapter: MediaAdapter by lazy {
        MediaAdapter(DocumentClickHandler(this),
            DocumentEmptyStateHandler(this), 4)
    }
    /**
     * First touched in onViewCreated, after onCreateView has set the adapter on binding.list; the
     * select-anything predicate lets any number of rows be selected.
     */
    val tracker: SelectionTracker<Long> by lazy {
        SelectionTracker.Builder(
            "documentsSelection", binding.list, MediaKeyProvider(documentsAdapter),
            MediaItemDetailsLookup(binding.list), StorageStrategy.createLongStorage()
        ).withSelectionPredicate(SelectionPredicates.createSelectAnything()).build()
    }

    val documentsViewModel: DocumentsViewModel by viewModel()
    val actionViewModel: MediaViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears a delete flag that onClickDeleteRename may have set for an earlier view.
        isDelete = false
        // Reloads on every view creation, so returning to this screen shows fresh data.
        documentsViewModel.loadDocuments()
        setSearchWatcher(SearchTextWatcher(this))
        tracker.addObserver(SelectionChangeObserver(this))
        // The adapter gets the tracker only after the observer is attached, so selection changes
        // from its rows are already observed.
        documentsAdapter.tracker = tracker
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Start values for the layout flags until the observers below deliver data.
        binding.empty = false
        binding.selected = false
        binding.favorite = true
        binding.loading = false
        binding.list.setHasFixedSize(true)
        binding.list.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL, false,
        )
        binding.list.adapter = documentsAdapter
        // Observers use viewLifecycleOwner so they are removed when the view is destroyed and are
        // not stacked on a later recreate.
        // The list goes through app.documents.LiveDataObserver: trashed files are left out, the
        // adapter keeps the list to search in, the ad row goes in and the loader hides.
        documentsViewModel.documents.observe(viewLifecycleOwner, LiveDataObserver(this, 0))
        baseViewModel.action.observe(viewLifecycleOwner, LiveDataObserver(this, 1))
        // Any new UI state, whatever it holds, triggers a full reload of the documents.
        actionViewModel.uiState.observe(viewLifecycleOwner) {
            documentsViewModel.loadDocuments()
        }
        return binding.root
    }

    /**
     * Only the loaded item with the same id as media gets the negated flag; if none matches, the
     * list is posted unchanged.
     */
    private fun toggleFavorite(media: Media) {
        actionViewModel.updateFavorite(media.copy())
        // flip the flag on the loaded copy and publish the list again
        val documents = documentsViewModel.documents.value as MutableList<Media>
        documents.firstOrNull {
            it.id == media.id
        }?.favorite = !media.favorite
        (documentsViewModel.documents as MutableLiveData<List<Media>>).postValue(documents)
        val message = if (media.favorite) {
            getString(R.string.info_added_to_favorite, media.title)
        } else {
            getString(R.string.info_removed_from_favorite, media.title)
        }
        ToastUtils.showToast(requireContext(), message)
    }

    override fun onClickAction1(action: Action) {
        if (!validateClick()) return
        dismissSheet()
        toggleFavorite(action.media!!)
    }

    override fun onClickAction2(action: Action) {
        if (!validateClick()) return
        dismissSheet()
        // Dialog type 2 is the same one the bottom-bar details button opens.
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
        // Dialog type 0 is the same one the bottom-bar delete button opens.
        showActionDialog(0, action, true)
    }

    override fun onClickAction5(action: Action) {
        if (!validateClick()) return
        dismissSheet()
        shareMedia(arrayListOf(action.media!!), 4)
    }

    override fun onClickAction6(action: Action) {
        if (!validateClick()) return
        dismissSheet()
        // Selecting one row through the tracker starts selection mode via SelectionChangeObserver.
        tracker.select(action.media?.id!!)
    }

    override fun onSearchClick() {
        // The guard stops repeated clicks from rebuilding the bindings again.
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
     * isSelectAll is the current state: false selects every id in adapter.mediaIds, true clears
     * the selection.
     */
    override fun onSelectAllClick(isSelectAll: Boolean) {
        if (!isSelectAll) {
            mainViewModel.allSelected = true
            val list: ArrayList<Long> = arrayListOf()
            documentsAdapter.mediaIds.forEach { list.add(it) }
            tracker.setItemsSelected(list, true)
        } else {
            exitSelectionMode()
        }
    }

    override fun onClickCancel() {
        dismissDialog()
    }


    /**
     * Search and selection are checked separately, so a single press can close both.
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

    override fun onBottomClickShare() {
        if (!validateClick()) return
        shareMedia(getSelectedMedia(), 4)
        exitSelectionMode()
    }

    /**
     * Details are shown only for the first selected item.
     */
    override fun onBottomClickDetails() {
        if (!validateClick()) return
        val mediaData = getSelectedMedia()
        showActionDialog(
            2,
            Action(media = mediaData[0]),
            true
        )
    }


    override fun onBottomClickFavorite() {
        if (!validateClick()) return
        val mediaData = getSelectedMedia()
        // With two or more items selected nothing happens.
        if (mediaData.size == 1) {
            toggleFavorite(mediaData[0])

        }
    }

    override fun onBottomClickDelete() {
        if (!validateClick()) return
        // An empty Action has no media, so onClickDeleteRename falls back to the current
        // selection.
        showActionDialog(0, Action(), true)
    }

    /**
     * Order follows the adapter list, not the order in which rows were selected.
     */
    fun getSelectedMedia() = documentsAdapter.currentList.filter {
        tracker.selection.contains(it.id)
    }


    fun exitSelectionMode() {
        mainViewModel.allSelected = false
        tracker.clearSelection()
    }

    /**
     * Launchers for the IntentSender requests of delete and rename.
     */

    private val deleteLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(),
            IntentSenderResultCallback(this, 0))

    /**
     * Both launchers are property initializers, so they are registered during construction, as
     * registerForActivityResult requires.
     */
    private val renameLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(),
            IntentSenderResultCallback(this, 1))

    /**
     * currentList is cleared first so it holds only the items of this request.
     */
    override fun onClickDeleteRename(
        isDelete: Boolean,
        action: Action,
        isPermanentDelete: Boolean,
        newName: String,
    ) {
        dismissDialog()
        showLoader()
        currentList.clear()
        if (isDelete) {
            isLoading = true
            // A sheet action carries its one item; a bottom-bar action has none and uses the
            // selection instead.
            currentList.addAll(if (action.media != null) listOf(action.media!!) else getSelectedMedia())
            this.isDelete = true
            if (isPermanentDelete) {
                // Permanent delete goes through the launcher when the system needs consent, and
                // the items are also removed from the database.
                baseViewModel.deleteMedia(
                    currentList,
                    deleteLauncher,
                    4
                )
                actionViewModel.removeFromDatabase(currentList)
            } else {
                actionViewModel.addTrash(currentList)
                // apply trash for loaded list to update UI
                val currentDocuments = documentsViewModel.documents.value as MutableList<Media>
                // For example, trashing the item with id 7 sets trashed on the loaded item with id
                // 7, and posting the list makes the observer drop that row.
                currentList.forEach { media ->
                    currentDocuments.firstOrNull { m ->
                        m.id == media.id
                    }?.trashed = true
                }
                (documentsViewModel.documents as MutableLiveData<List<Media>>).postValue(currentDocuments)
            }
            // The interstitial is loaded for both delete paths but not for rename.
            loadDeleteInterstitialAd()
        } else {
            // The rename target is kept in newFileName for use after the request finishes.
            newFileName = newName
            currentList.add(action.media!!)
            baseViewModel.updateMedia(
                currentList,
                newFileName,
                renameLauncher,
                4
            )
        }
    }
}
