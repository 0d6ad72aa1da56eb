/*
 * Binds a home toolbar layout to a MainViewModel and two listeners. It maps thirteen views from
 * the inflated root and wires five click dispatchers that route taps back into
 * _internalCallbackOnClick. From the view model's flags it recomputes view visibility, the
 * select-all icon and label, and the content view's start margin. Setters record what changed as
 * bits in dirtyFlags and request a rebind; executeBindings then takes and clears those bits under
 * the object's lock. Listeners are read only when a click arrives, while the view model's flags
 * are applied only during executeBindings.
 */
package app.binding

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.app.AppClass
import com.file.explorer.file.manager.androidapp.listeners.ToolBarNavigation
import app.state.MainViewModel
import app.state.VisibilityListener
import callback.BottomBarClickDispatcher

/**
 * Slot 0 of the mapBindings array is the root, slots 2, 10 and 12 are kept in this class, and nine
 * other slots are cast and handed to the base constructor.
 */
open class ToolbarHomeBinding private constructor(
    _bindingComponent: DataBindingComponent?, _root: View, bindings: Array<Any?>
) : ToolbarHomeBindingBase(
    _bindingComponent, _root, 0, bindings[3] as ImageView, bindings[4] as EditText,
    bindings[7] as ImageView,
    bindings[6] as ImageView,
    bindings[9] as ImageView,
    bindings[11] as ImageView,
    bindings[5] as ConstraintLayout,
    bindings[8] as ConstraintLayout,
    bindings[1] as View
),
    BottomBarClickDispatcher.BindingCallback {
    /**
     * Pending-change bits: 1 is the actions listener, 2 the navigation listener, 4 the view model
     * and 8 a full rebind; higher bits are only set inside executeBindings. It starts at -1, but
     * the init block's invalidateAll replaces that with 8.
     */
    var dirtyFlags = -1L
    val selectAllLayout: ConstraintLayout
    val selectAllIcon: TextView
    val arrowIcon: ImageView
    /**
     * Built once in init; the number given to each dispatcher is the sourceId that comes back to
     * _internalCallbackOnClick, so mcallback47, which carries 4, ends in onSearchClick.
     */
    val mcallback47: View.OnClickListener?
    val mcallback48: View.OnClickListener?
    val mcallback49: View.OnClickListener?
    val mcallback50: View.OnClickListener?
    val mcallback51: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, null, null)
    )

    /**
     * The dispatchers must exist before invalidateAll runs, because the first executeBindings sees
     * bit 8 and attaches them to the views.
     */
    init {
        searchBack.tag = null
        edtSearch.tag = null
        firstActionButton.tag = null
        ivMenuItem.tag = null
        searchButton.tag = null
        selectAllImage.tag = null
        firstActionLayout.tag = null
        secondActionLayout.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        selectAllLayout = bindings[10] as ConstraintLayout
        selectAllLayout.tag = null
        selectAllIcon = bindings[12] as TextView
        selectAllIcon.tag = null
        arrowIcon = bindings[2] as ImageView
        arrowIcon.tag = null
        contentView.tag = null
        setRootTag(_root)
        mcallback47 = BottomBarClickDispatcher(this, 4)
        mcallback48 = BottomBarClickDispatcher(this, 2)
        mcallback49 = BottomBarClickDispatcher(this, 5)
        mcallback50 = BottomBarClickDispatcher(this, 3)
        mcallback51 = BottomBarClickDispatcher(this, 1)
        invalidateAll()
    }

    /**
     * Each id matches the number given to a dispatcher in init, and listener fields are read at
     * click time, so a null listener makes the tap do nothing. For id 5, both the navigation
     * listener and the view model must be non-null, and the current allSelected value is passed
     * on.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        val showListener: VisibilityListener?
        val hideListener: VisibilityListener?
        val viewModel: MainViewModel?
        val navigation: ToolBarNavigation?
        when (sourceId) {
            1 -> {
                val backNavigation = mListener
                backNavigation?.onSearchBackClick()
            }
            2 -> {
                hideListener = mMainListener
                hideListener?.onHidden()
            }
            3 -> {
                showListener = mMainListener
                showListener?.onShown()
            }
            4 -> {
                val searchNavigation = mListener
                searchNavigation?.onSearchClick()
            }
            5 -> {
                navigation = mListener
                viewModel = mViewModel
                if (!(navigation == null || viewModel == null)) {
                    navigation.onSelectAllClick(viewModel.allSelected)
                }
            }
        }
    }

    /**
     * Reading and zeroing the pending bits in one locked step means a setter running during this
     * pass sets fresh bits for the next rebind instead of being lost. Only bits 4 and 8 cause view
     * work; bits 1 and 2 need none because listeners are read at click time.
     */
    override fun executeBindings() {
        var dirty = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0
            pending
        }
        val viewModel = mViewModel
        // Bit 0x4 marks a changed item, bit 0x8 a full rebind.
        val itemChanged = dirty and 0xcL
        val showBanner: Boolean
        val selectionMode: Boolean
        val firstLaunch: Boolean
        val allSelected: Boolean
        val searchActive: Boolean
        val searchButtonVisibility: Int
        val notSearchActive: Boolean
        val arrowVisibility: Int
        val searchVisibility: Int
        // Without a view model all flags read false, which shows the search button and arrow,
        // hides the search views, both action layouts and select-all, and uses the 82sdp margin.
        if (itemChanged != 0L) {
            if (viewModel != null) {
                showBanner = viewModel.showBanner
                selectionMode = viewModel.selectionMode
                firstLaunch = viewModel.firstLaunch
                allSelected = viewModel.allSelected
                searchActive = viewModel.searchActive
            } else {
                searchActive = false
                showBanner = false
                selectionMode = false
                allSelected = false
                firstLaunch = false
            }
            // These bits record which branch each flag took; of them only 0x4000, set when
            // firstLaunch is false, is read again, by hideForBanner.
            if (itemChanged != 0L) dirty = dirty or (if (showBanner) 32L else 16L)
            if (dirty and 0xcL != 0L) dirty =
                if (selectionMode) dirty or 0x80000L or 33554432L else dirty or 0x40000L or 16777216L
            if (dirty and 0xcL != 0L) dirty = dirty or (if (firstLaunch) 0x8000L else 0x4000L)
            if (dirty and 0xcL != 0L) dirty =
                if (searchActive) dirty or 0x800L or 8192L else dirty or 0x400L or 4096L
            // 8 and 0 are View.GONE and View.VISIBLE: an active search shows the back button and
            // field and hides the arrow, and selection mode hides the search button.
            searchButtonVisibility = if (selectionMode) 8 else 0
            notSearchActive = !searchActive
            arrowVisibility = if (searchActive) 8 else 0
            searchVisibility = if (searchActive) 0 else 8
            if (dirty and 0xcL != 0L) dirty = dirty or (if (notSearchActive) 2097152L else 1048576L)
        } else {
            // These placeholders never reach the views, since the view updates below also require
            // bit 4 or 8.
            searchActive = false
            showBanner = false
            selectionMode = false
            allSelected = false
            searchButtonVisibility = 0
            firstLaunch = false
            notSearchActive = false
            arrowVisibility = 0
            searchVisibility = 0
        }
        val itemChanged2 = dirty and 0xcL
        val firstActionVisibility: Int
        val marginStart: Float
        val selectAllVisibility: Int
        if (itemChanged2 != 0L) {
            // The first action shows only when showBanner and firstLaunch are both true.
            val showFirstAction = if (showBanner) firstLaunch else false
            val compact = searchActive || selectionMode
            // Example: selectionMode true and searchActive false show select-all and use the
            // 10sdp margin.
            val showSelectAll = selectionMode && notSearchActive
            if (itemChanged2 != 0L) dirty = dirty or (if (showFirstAction) 131072L else 65536L)
            if (dirty and 0xcL != 0L) dirty = dirty or (if (compact) 8388608L else 4194304L)
            if (dirty and 0xcL != 0L) dirty = dirty or (if (showSelectAll) 512L else 256L)
            firstActionVisibility = if (showFirstAction) 0 else 8
            // getDimension returns pixels as a Float, which is truncated to Int when the margin is
            // applied.
            marginStart = if (compact) {
                contentView.resources.getDimension(R.dimen._10sdp)
            } else {
                contentView.resources.getDimension(R.dimen._82sdp)
            }
            selectAllVisibility = if (showSelectAll) 0 else 8
        } else {
            marginStart = 0.0f
            selectAllVisibility = 0
            firstActionVisibility = 0
        }
        // When firstLaunch is false, bit 0x4000 is set, so this becomes !showBanner; when
        // firstLaunch is true it stays false but is then ignored.
        val hideForBanner = if (dirty and 0x4000L != 0L) !showBanner else false
        val itemChanged3 = dirty and 0xcL
        val secondActionVisibility: Int
        if (itemChanged3 != 0L) {
            // The second action is visible only when showBanner is true and firstLaunch is false;
            // for example, showBanner true with firstLaunch true shows the first action and hides
            // the second, while showBanner false hides both.
            var hideSecondAction = true
            if (!firstLaunch) hideSecondAction = hideForBanner
            if (itemChanged3 != 0L) dirty = dirty or (if (hideSecondAction) 128L else 64L)
            secondActionVisibility = if (hideSecondAction) 8 else 0
        } else {
            secondActionVisibility = 0
        }
        // Listeners are attached only on a full rebind, since the dispatcher fields never change
        // after init.
        if (dirty and 8L != 0L) {
            searchBack.setOnClickListener(mcallback51)
            firstActionButton.setOnClickListener(mcallback50)
            ivMenuItem.setOnClickListener(mcallback48)
            searchButton.setOnClickListener(mcallback47)
            selectAllLayout.setOnClickListener(mcallback49)
        }
        if (dirty and 0xcL != 0L) {
            searchBack.visibility = searchVisibility
            edtSearch.visibility = searchVisibility
            searchButton.visibility = searchButtonVisibility
            selectAllImage.setImageResource(
                if (allSelected) R.drawable.ic_select_checked else R.drawable.ic_select_all
            )
            firstActionLayout.visibility = firstActionVisibility
            secondActionLayout.visibility = secondActionVisibility
            selectAllLayout.visibility = selectAllVisibility
            // The label text comes from the application context, not the view's context.
            selectAllIcon.text = AppClass.getAppContext()
                .getString(if (allSelected) R.string.label_unselect_all else R.string.label_select_all)
            arrowIcon.visibility = arrowVisibility
            // The params are changed and set back so the new margin takes effect in the next
            // layout.
            val layoutParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = marginStart.toInt()
            contentView.layoutParams = layoutParams
        }
    }

    /**
     * Any set bit counts, including 1 and 2, even though they cause no view work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (dirtyFlags != 0L) true else false }
    }

    override fun invalidateAll() {
        // This replaces all bits with 8 rather than OR-ing, dropping any pending 1, 2 or 4; bit 8
        // alone already drives every update that bit 4 would.
        synchronized(this) { dirtyFlags = 8 }
        requestRebind()
    }

    /**
     * Returning false means no field change triggers a rebind, so view-model changes reach the
     * views only through setItem or invalidateAll.
     */
    override fun onFieldChange(i: Int, `object`: Any?, i2: Int): Boolean {
        return false
    }

    /**
     * Each setter stores its value, marks its bit, notifies observers with the variable's id and
     * requests a rebind; 31, 30 and 33 are the ids that setVariable maps back to each setter.
     */
    override fun setActions(visibilityListener: VisibilityListener?) {
        mMainListener = visibilityListener
        synchronized(this) { dirtyFlags = dirtyFlags or 1 }
        notifyPropertyChanged(31)
        super.requestRebind()
    }

    override fun setItem(viewModel: MainViewModel?) {
        mViewModel = viewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 4 }
        notifyPropertyChanged(33)
        super.requestRebind()
    }

    override fun setNavigation(toolBarNavigation: ToolBarNavigation?) {
        mListener = toolBarNavigation
        synchronized(this) { dirtyFlags = dirtyFlags or 2 }
        notifyPropertyChanged(30)
        super.requestRebind()
    }

    /**
     * Ids other than 30, 31 and 33 return false and leave the binding unchanged; a non-null value
     * of the wrong type for a known id throws ClassCastException at the cast.
     */
    override fun setVariable(i: Int, `object`: Any?): Boolean {
        if (31 == i) {
            setActions(`object` as VisibilityListener?)
        } else if (30 == i) {
            setNavigation(`object` as ToolBarNavigation?)
        } else if (33 != i) {
            return false
        } else {
            setItem(`object` as MainViewModel?)
        }
        return true
    }
}
