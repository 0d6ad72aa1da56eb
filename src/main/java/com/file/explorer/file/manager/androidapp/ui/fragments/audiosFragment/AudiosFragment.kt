/*
 * Shows the audio list in a RecyclerView with multi-select, and turns toolbar, bottom-bar and
 * action-sheet clicks into favorite, share, details, rename, trash and delete flows. Items come
 * from the audios LiveData of AudiosViewModel. Favorite and trash changes go to MediaViewModel and
 * are mirrored by editing that same list in place and reposting it. Selection lives in the
 * SelectionTracker, keyed by media id, and selectedMedia maps it back to adapter items. Delete and
 * rename go through baseViewModel with two launchers, whose results reach AudiosResultCallback.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.audiosFragment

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
import audios.AudiosObserver
import audios.AudiosResultCallback
import app.audios.AudiosViewModel
import audios.SearchWatcher
import audios.TrackerObserver
import app.binding.FragmentAudiosBindingBase
import app.util.ToastUtils
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.adapters.MediaAdapter
import com.file.explorer.file.manager.androidapp.media.MediaItemDetailsLookup
import com.file.explorer.file.manager.androidapp.media.MediaKeyProvider
import com.file.explorer.file.manager.androidapp.models.Action
import com.file.explorer.file.manager.androidapp.models.Media
import com.file.explorer.file.manager.androidapp.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.recentfavorites.MediaViewModel
import app.utils.isSdkAtLeast

class AudiosFragment: BaseFragment() {
    val mBinding by lazy {
        FragmentAudiosBindingBase.inflate(layoutInflater)
    }

    /**
     * Built lazily on rvAudios with Long keys, matching media ids. It is first touched in
     * onViewCreated, after onCreateView has set audiosAdapter on the RecyclerView.
     */
    val tracker by lazy {
        SelectionTracker.Builder(
            "audiosSelection",
            mBinding.rvAudios,
            MediaKeyProvider(audiosAdapter),
            MediaItemDetailsLookup(mBinding.rvAudios),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(
            SelectionPredicates.createSelectAnything()
        ).build()
    }

    val audiosViewModel by viewModel<AudiosViewModel>()

    val mediaViewModel by viewModel<MediaViewModel>()

    val audiosAdapter by lazy {
        MediaAdapter(AudioClickHandler(this), AudioEmptyStateHandler(this), 3)
    }

    /**
     * Registered in field initializers, so registration happens before the fragment is created.
     * The second argument, 0 here and 1 for updateLauncher, tells the shared callback class which
     * flow returned.
     */
    val deleteLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        AudiosResultCallback(this, 0)
    )

    val updateLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        AudiosResultCallback(this, 1)
    )

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onSearchClick() {
        // The guard skips a redundant updateBindings when search is already open.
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
     * allSelected is the current state. If not everything is selected, every id in
     * adapter.mediaIds is selected. Otherwise the whole selection is cleared.
     */
    override fun onSelectAllClick(allSelected: Boolean) {
        if(!allSelected) {
            mainViewModel.allSelected = true
            val keys = ArrayList<Long>()
            audiosAdapter.mediaIds.forEach { keys.add(it) }
            tracker.setItemsSelected(keys, true)
        } else {
            clearSelection()
        }
    }

    override fun onBottomClickDelete() {
        if(!validateClick()) return
        showActionDialog(0, Action(), true)
    }

    override fun onBottomClickShare() {
        if(!validateClick()) return
        shareMedia(selectedMedia(), 3)
        clearSelection()
    }

    /**
     * Favorite is toggled only when exactly one item is selected. Zero or several selected items
     * do nothing.
     */
    override fun onBottomClickFavorite() {
        if(!validateClick()) return
        selectedMedia().apply {
            if(size == 1) toggleFavorite(this[0])
        }
    }

    override fun onBottomClickDetails() {
        if(!validateClick()) return
        val selectedMedia = selectedMedia()
        // Details are shown for the first selected item, in adapter order.
        showActionDialog(2, Action(media = selectedMedia[0]), true)
    }

    override fun onClickAction1(action: Action) {
        if(!validateClick()) return
        dismissSheet()
        toggleFavorite(action.media!!)
    }

    override fun onClickAction2(action: Action) {
        if(!validateClick()) return
        dismissSheet()
        showActionDialog(2, action, true)
    }

    override fun onClickAction3(action: Action) {
        if(!validateClick()) return
        dismissSheet()
        showActionDialog(1, action, true)
    }

    override fun onClickAction4(action: Action) {
        if(!validateClick()) return
        dismissSheet()
        showActionDialog(0, action, true)
    }

    override fun onClickAction5(action: Action) {
        if(!validateClick()) return
        dismissSheet()
        shareMedia(listOf(action.media!!), 3)
    }

    override fun onClickAction6(action: Action) {
        if(!validateClick()) return
        dismissSheet()
        // Selecting an item from its action sheet adds it to the tracker, which puts the screen
        // into selection mode through the tracker observer.
        tracker.select(action.media?.id!!)
    }

    /**
     * currentList is cleared first so no earlier batch leaks into this one. For delete, the single
     * media on the action wins over the multi-selection. Permanent delete goes to baseViewModel,
     * which may start deleteLauncher, and also removes the items from the database. Otherwise the
     * items go to trash: for example, two selected items are added to trash, both entries in the
     * audio list get trashed = true, and the list is reposted. Rename stores newName in
     * newFileName and sends the one item to updateMedia, which may start updateLauncher.
     */
    override fun onClickDeleteRename(delete: Boolean, action: Action, permanent: Boolean, newName: String) {
        dismissDialog()
        showLoader()
        currentList.clear()

        if(delete) {
            isLoading = true
            val list =  if(action.media != null) listOf(action.media!!)
            else selectedMedia()

            currentList.addAll(list)
            isDelete = true

            if(permanent) {
                baseViewModel.deleteMedia(currentList, deleteLauncher, 3)
                mediaViewModel.removeFromDatabase(currentList)

                // No ad for multi-item deletes on API 30 and above
                if(!isSdkAtLeast(30)) loadDeleteInterstitialAd()
                else if(currentList.size <= 1) loadDeleteInterstitialAd()
            } else {
                mediaViewModel.addTrash(currentList)
                // The LiveData value is cast and changed in place, so observers get the same list
                // instance back through postValue.
                val mediaList = audiosViewModel.audios.value as MutableList<Media>
                currentList.forEach { item ->
                    mediaList.firstOrNull { it.id == item.id }?.trashed = true
                }
                (audiosViewModel.audios as MutableLiveData).postValue(mediaList)
                loadDeleteInterstitialAd()
            }
        } else {
            newFileName = newName
            currentList.apply { add(action.media!!) }
            baseViewModel.updateMedia(currentList, newFileName, updateLauncher, 3)
        }
    }

    override fun onClickCancel() {
        dismissDialog()
    }

    /**
     * The two checks are independent. With search open and items selected, one back press closes
     * search and clears the selection.
     */
    override fun onBackPressed() {
        if(mainViewModel.searchActive) {
            mainViewModel.searchActive = false
            mainActivity.closeSearch()
        }

        if(mainViewModel.selectionMode) {
            mainViewModel.selectionMode = false
            clearSelection()
            mainActivity.updateBindings()
        }
    }

    fun toggleFavorite(media: Media) {
        // The view model gets a copy taken before the flip. The matching list entry is then set to
        // the opposite of media.favorite, and the list is reposted.
        mediaViewModel.updateFavorite(media.copy())
        val mediaList = audiosViewModel.audios.value as MutableList<Media>
        mediaList.firstOrNull { it.id == media.id }?.apply {
            favorite = !media.favorite
        }
        (audiosViewModel.audios as MutableLiveData).postValue(mediaList)
        val text = if(media.favorite) requireContext().getString(R.string.info_added_to_favorite, media.title)
        else requireContext().getString(R.string.info_removed_from_favorite, media.title)
        ToastUtils.showToast(requireContext(), text)
    }

    fun clearSelection() {
        mainViewModel.allSelected = false
        tracker.clearSelection()
    }

    /**
     * The adapter list is scanned in display order and each item is kept if its id is in the
     * tracker selection. Selected ids no longer in the list are dropped, and an empty selection
     * gives an empty list.
     */
    fun selectedMedia(): List<Media> {
        val list = ArrayList<Media>()
        audiosAdapter.currentList.forEach { media ->
            if(tracker.selection.contains(media.id)) {
                list.apply { add(media) }
            }
        }
        return list
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding.apply {
            isEmpty = false
            isSelected = false
            isError = true
            isLoading = false
            rvAudios.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireContext())
                adapter = audiosAdapter
            }
        }
        // The same observer class handles all three sources, told apart by the index 0, 1 or 2.
        audiosViewModel.audios.observe(viewLifecycleOwner, AudiosObserver(this, 0))
        baseViewModel.action.observe(viewLifecycleOwner, AudiosObserver(this, 1))
        mediaViewModel.uiState.observe(viewLifecycleOwner, AudiosObserver(this, 2))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isDelete is reset so a new view does not inherit a pending delete state. Audios then
        // load, and the search watcher and tracker observer are attached. The adapter gets the
        // tracker last.
        isDelete = false
        audiosViewModel.loadAudios()
        setSearchWatcher(SearchWatcher(this))
        tracker.addObserver(TrackerObserver(this))
        audiosAdapter.tracker = tracker
    }
}
