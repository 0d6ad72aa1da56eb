/*
 * Lists media items in a RecyclerView with multi-selection, and routes bottom-bar, sheet and
 * dialog actions to favorite, details, share, delete, trash and rename. The media list,
 * BaseViewModel.action and the operations uiState all feed ApksObserver, told apart by the codes
 * 0, 1 and 2. A SelectionTracker keyed by media id holds the selection, and getSelectedMedia maps
 * it back to items in the adapter's current list. Deletes and renames go through BaseViewModel
 * with launchers whose results reach ApksResultCallback. Most handlers return early when
 * validateClick fails.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.apksFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.adapters.MediaAdapter
import app.binding.FragmentApksBinding
import com.file.explorer.file.manager.androidapp.media.MediaItemDetailsLookup
import com.file.explorer.file.manager.androidapp.media.MediaKeyProvider
import com.file.explorer.file.manager.androidapp.models.Action
import com.file.explorer.file.manager.androidapp.models.Media
import com.file.explorer.file.manager.androidapp.ui.base.BaseFragment
import app.apks.ApksObserver
import app.apks.ApksResultCallback
import app.apks.ApksSearchWatcher
import app.apks.ApksSelectionObserver
import app.apks.ApksViewModel
import app.ui.recentfavorites.MediaViewModel as OperationsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.util.ToastUtils

class ApksFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        with(mBinding) {
            showFooter = false
            showProgress = false
            showEmpty = true
            showHeader = false
            // setHasFixedSize tells the RecyclerView that adapter changes don't alter its own
            // size, so it can skip a full relayout on updates.
            rvApks.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                adapter = apksAdapter
            }
        }
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // even though the fragment lives on.
        mediaViewModel.mediaList.observe(viewLifecycleOwner, ApksObserver(this, 0))
        baseViewModel.action.observe(viewLifecycleOwner, ApksObserver(this, 1))
        operationsViewModel.uiState.observe(viewLifecycleOwner, ApksObserver(this, 2))
        return mBinding.root
    }

    /**
     * The tracker is built lazily on first access and needs mBinding.rvApks and apksAdapter. Keys
     * are Long ids from MediaKeyProvider kept with long storage, and any item may be selected.
     */
    @get:JvmName("getSelectionTracker")
    val tracker: SelectionTracker<Long> by lazy {
        SelectionTracker.Builder<Long>("audiosSelection", mBinding.rvApks,
            MediaKeyProvider(apksAdapter), MediaItemDetailsLookup(mBinding.rvApks), StorageStrategy.createLongStorage()
        ).withSelectionPredicate(SelectionPredicates.createSelectAnything()).build()
    }
    /**
     * The result follows display order. Selected ids that are absent from the adapter's current
     * list are dropped, and the result is empty when nothing is selected.
     */
    fun getSelectedMedia(): List<Media> {
        val medias: MutableList<Media> = ArrayList()
        val docs = apksAdapter.currentList
        for (tk in docs) {
            if (tracker.selection.contains(tk.id)) {
                medias.add(tk)
            }
        }
        return medias
    }
    /**
     * The tracker's observer is attached and the tracker is handed to the adapter only after the
     * view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isDelete = false
        mediaViewModel.loadMedia()
        this.setSearchWatcher(ApksSearchWatcher(this))
        tracker.addObserver(ApksSelectionObserver(this))
        apksAdapter.tracker = tracker
    }

    /**
     * The binding is inflated once and reused, so onCreateView returns the same root view each
     * time it runs.
     */
    @get:JvmName("getBinding")
    val mBinding: FragmentApksBinding by lazy {
        FragmentApksBinding.inflate(layoutInflater)
    }
    /**
     * allSelected is cleared together with the tracker so the select-all state matches the actual
     * selection.
     */
    fun resetSelection() {
        mainViewModel.allSelected = false
        tracker.clearSelection()
    }

    /**
     * Both branches can run on one press, closing search and also leaving selection mode.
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

    override fun onClickCancel() {
        dismissDialog()
    }



    /**
     * all acts as a toggle: true clears the selection, and false selects every id in
     * apksAdapter.mediaIds.
     */
    override fun onSelectAllClick(all: Boolean) {
        if (all) {
            resetSelection()
        } else {
            mainViewModel.allSelected = true
            val keys = ArrayList<Long>()
            for (id in apksAdapter.mediaIds) keys.add(id)
            tracker.setItemsSelected(keys, true)
        }
    }

    fun toggleFavorite(media: Media) {
        // A copy goes to the operations view model, so the flag flips made below don't reach the
        // object it received.
        operationsViewModel.updateFavorite(media.copy())

        // Update media list
        val mediaList = mediaViewModel.mediaList.value as MutableList<Media>
        // Every list item with a matching id gets the opposite of media.favorite. For example, id
        // 7 with favorite false sets list item 7 to true.
        for (item in mediaList) {
            if (item.id == media.id) {
                item.favorite = !media.favorite
            }
        }
        mediaViewModel.mediaList.postValue(mediaList)
        val message = if (media.favorite) {
            getString(R.string.info_added_to_favorite, media.title)
        } else {
            getString(R.string.info_removed_from_favorite, media.title)
        }
        ToastUtils.showToast(requireContext(), message)
    }


    override fun onBottomClickDelete() {
        if (!validateClick()) return
        // An empty Action has a null media, so onClickDeleteRename later falls back to the current
        // selection.
        showActionDialog(0, Action(), true)
    }

    override fun onBottomClickDetails() {
        if (!validateClick()) return
        val selectedList = getSelectedMedia()
        // Only the first selected item is shown, and at least one item must be selected.
        showActionDialog(2, Action(media = selectedList[0]), true)
    }

    override fun onBottomClickFavorite() {
        if (!validateClick()) return
        // Only a single selection toggles the favorite.
        val selectedList = getSelectedMedia()
        // With zero or several items selected, nothing happens.
        if (selectedList.size == 1) {
            toggleFavorite(selectedList[0])
        }
    }

    override fun onBottomClickShare() {
        if (!validateClick()) return
        // Share uses code 4 here, while the sheet's share action uses 6.
        shareMedia(getSelectedMedia(), 4)
        resetSelection()
    }

    override fun onClickAction1(action: Action) {
        if (!validateClick()) return
        dismissSheet()
        // The sheet must have supplied a media item, or the !! throws.
        toggleFavorite(action.media!!)
    }

    override fun onClickAction2(action: Action) {
        if (!validateClick()) return
        dismissSheet()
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
        showActionDialog(0, action, true)
    }

    override fun onClickAction5(action: Action) {
        if (!validateClick()) return
        dismissSheet()
        shareMedia(mutableListOf(action.media!!), 6)
    }

    override fun onClickAction6(action: Action) {
        if (!validateClick()) return
        dismissSheet()
        // Selecting the sheet's item starts multi-selection from it.
        tracker.select(action.media?.id!!)
    }

    /**
     * isAlertDialog picks delete over rename. Delete acts on action.media or, when that is null,
     * on the selection. checked deletes the items and removes them from the database, while
     * unchecked moves them to trash and marks them trashed in the list. Rename acts on
     * action.media alone.
     */
    override fun onClickDeleteRename(isAlertDialog: Boolean, action: Action, checked: Boolean, newName: String) {
        dismissDialog()
        showLoader()
        // currentList is cleared so it holds only this action's items before it is handed to the
        // view models.
        currentList.clear()
        if (isAlertDialog) {
            isLoading = true
            currentList.addAll(if (action.media != null) listOf(action.media!!) else getSelectedMedia())
            isDelete = true
            if (checked) {
                // With type 6, BaseViewModel.deleteMedia always takes its per-item path, whatever
                // the SDK level.
                baseViewModel.deleteMedia(currentList,  deleteLauncher, 6)
                operationsViewModel.removeFromDatabase(currentList)
            } else {
                operationsViewModel.addTrash(currentList)

                // Update media list
                val mediaList = mediaViewModel.mediaList.value as MutableList<Media>
                for (media in currentList) {
                    // firstOrNull skips items that are no longer in the list.
                    mediaList.firstOrNull { it.id == media.id }?.trashed = true
                }
                mediaViewModel.mediaList.postValue(mediaList)
            }
            loadDeleteInterstitialAd()
        } else {
            newFileName = newName
            currentList.add(action.media!!)
            baseViewModel.updateMedia(
                currentList,
                newFileName,
                renameLauncher,
                6
            )
        }
    }

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the fragment is created. Code 0 marks delete results and 1 marks rename
     * results.
     */
    private val deleteLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult? ->
            ApksResultCallback(this, 0).onActivityResult(result)
        }

    private val renameLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult? ->
            ApksResultCallback(this, 1).onActivityResult(result)
        }


    @get:JvmName("getAdapter")
    val apksAdapter: MediaAdapter by lazy {
        // The adapter is built lazily with this fragment's click and empty-state handlers.
        MediaAdapter(
            ApkClickHandler(this),
            ApkEmptyStateHandler(this),
            6
        )
    }
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, and the first access resolves the view
     * model through Koin.
     */
    val mediaViewModel: ApksViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ApksViewModel>()
    }

    val operationsViewModel: OperationsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<OperationsViewModel>()
    }
    companion object {
        const val DEFAULT_TYPE = 0
    }
}
