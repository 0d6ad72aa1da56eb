/*
 * Binds the activity_main view tree, with its included toolbar and bottom bar layouts, to a
 * `MainViewModel`. `setState` stores the model and marks it dirty, and `requestRebind` schedules a
 * pass. In that pass `executeBindings` reads the model's flags to set the bottom bar's visibility
 * and options, the card's visibility and the toolbar's item. `mDirtyFlags` is shared under the
 * object lock: setters and field-change callbacks set bits, and `executeBindings` takes and clears
 * them in one step. Each pass ends by running the included bindings' own pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.state.MainViewModel;
import com.file.explorer.file.manager.androidapp.R;

public class MainActivityBinding extends MainContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Six slots in all. Slot 0 is the root, and slots 2 and 3 hold the two included layouts'
        // bindings. Slots 4 and 5 come from `viewIdMap` below, and the constructor reads the card
        // from slot 1.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"toolbar_home", "layout_bottom_options_menu"}, new int[]{2, 3}, new int[]{R.layout.toolbar_home, R.layout.layout_bottom_options_menu});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rv_main_menu, 4);
        viewIdMap.put(R.id.nav_host_fragment, 5);
    }
   
    /**
     * Bits: 0x1 bottom bar changed, 0x2 toolbar changed, 0x4 state set, 0x8 full invalidate.
     * `executeBindings` adds 0x10 to 0x200 during a pass to record which branch each value took.
     * The starting -1 is replaced when the constructor calls `invalidateAll`.
     */
    public long mDirtyFlags = -1L;

    public MainActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // localFieldCount 2 means local field 0 is bottomBar and local field 1 is
        // toolbar, the same ids used in onFieldChange.
        super(bindingComponent, root, 2
            , (BottomBarBinding) objs[3]
            , (com.google.android.material.card.MaterialCardView) objs[1]
            , (androidx.fragment.app.FragmentContainerView) objs[5]
            , (androidx.recyclerview.widget.RecyclerView) objs[4]
            , (ToolbarHomeBindingBase) objs[2]
            );
        // Links the included binding to this one, so a rebind it requests is routed through this
        // binding's pass.
        this.setContainedBinding(this.bottomBar);

        // Clears the tags that `mapBindings` read to locate the card and the root layout.
        this.card.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) objs[0]).setTag(null);
        this.setContainedBinding(this.toolbar);

        // Must come after the root's tag is cleared, otherwise that clearing would erase the
        // binding reference `bind` later finds through the root.
        setRootTag(root);
        // Marks everything dirty, so the first pass applies defaults even while `mState` is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone passes every 0xc test in `executeBindings`,
                // so one full pass follows.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, because their own flags decide what
        // `executeBindingsOn` redoes at the end of a pass.
        toolbar.invalidateAll();
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's bits first, then each included binding, so a pending change in
            // either child also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the only variable id accepted, and it is the same id `setState` passes to
        // `notifyPropertyChanged`. Any other id returns false and changes nothing.
        if (33 == variableId) {
            setState((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable MainViewModel State) {
        this.mState = State;
        synchronized(this) {
            // ORs the bit in, keeping bits set by earlier calls that have not been executed yet.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBar((BottomBarBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarHomeBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBar(BottomBarBinding BottomBar, int fieldId) {
        // Only `fieldId` 0 marks the bottom bar dirty. Any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarHomeBindingBase Toolbar, int fieldId) {
        // Same rule as the bottom bar: only `fieldId` 0 sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock. A setter that runs during the pass sets fresh
            // bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel state = this.mState;
        int bottomBarVisibility = 0;
        boolean stateWasResumed = false;
        boolean statePermissionAsked = false;
        boolean stateSelectionMode = false;
        boolean stateDialogShown = false;
        // 8 is `View.GONE` and 0 is `View.VISIBLE`.
        int cardVisibility = 8;

        // Example with a null state: `selectionMode` stays false, so `bottomBarVisibility` becomes
        // 8 and 0x10 is set. `dialogShown` then stays false, so the card gets 0, and every bottom
        // bar show flag is false.
        if ((dirtyFlags & 0xcL) != 0) {
            if (state != null) {
                stateWasResumed = state.wasResumed;
                statePermissionAsked = state.permissionAsked;
                // The bottom bar belongs to a selection.
                stateSelectionMode = state.selectionMode;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // 0x20 and 0x10 record which `selectionMode` branch was taken. 0x10 is what allows
                // the `dialogShown` read below.
                if (stateSelectionMode) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (stateSelectionMode) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            // The bottom bar is VISIBLE only while selectionMode is true.
            bottomBarVisibility = ((stateSelectionMode) ? (0) : (8));
        }

        // the dialog flag is only read when no selection is on
        if ((dirtyFlags & 0x10L) != 0) {
            if (state != null) {
                stateDialogShown = state.dialogShown;
            }
        }

        // The card is VISIBLE only when both selectionMode and dialogShown are false. Example:
        // selectionMode=false, dialogShown=true gives 8.
        if ((dirtyFlags & 0xcL) != 0) {
            if (stateSelectionMode) {
                // Forcing the flag true under selection hides the card without reading
                // `dialogShown` from the model.
                stateDialogShown = true;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (stateDialogShown) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if (!stateDialogShown) {
                cardVisibility = 0;
            }
        } else {
            cardVisibility = 0;
        }

        // View updates run only when the state or a full invalidate is dirty. A pass caused only
        // by an included binding goes straight to `executeBindingsOn`.
        if ((dirtyFlags & 0xcL) != 0) {
            this.bottomBar.getRoot().setVisibility(bottomBarVisibility);
            this.bottomBar.setShowHome(stateWasResumed);
            this.bottomBar.setShowFiles(statePermissionAsked);
            // Search is always hidden here, whatever the state holds.
            this.bottomBar.setShowSearch(false);
            this.card.setVisibility(cardVisibility);
            // Hands the same model, possibly null, to the toolbar binding.
            this.toolbar.setItem(state);
        }
        // Runs after the setters above, so the included bindings apply the new values in this same
        // pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(bottomBar);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included bindings observe under the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
    }

}
