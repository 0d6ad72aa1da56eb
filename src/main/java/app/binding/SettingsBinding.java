/*
 * Binds the settings screen by locating its views through an index array and keeping a bit set of
 * which variables changed since the last pass. Each setter stores its value, sets its bit and
 * requests a rebind. invalidateAll sets a separate full-rebind bit that every check in
 * executeBindings also includes. executeBindings then updates only the changed toggle icons, plus
 * the row click listeners on a full rebind. Clicks on the four rows reach _internalCallbackOnClick
 * through listeners numbered 1 to 4, which call the matching SettingsActions method on whatever
 * mActions holds at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.file.explorer.file.manager.androidapp.R;

import adapters.BindingAdapters;
import callback.BottomBarClickDispatcher;
import settings.SettingsActions;

public class SettingsBinding extends AbstractSettingsBinding implements BottomBarClickDispatcher.BindingCallback {

    /**
     * Maps the id of each view that has no binding expression to its slot, 10 to 19, in the
     * bindings array. Slots 0 to 9 are found through the tags the layout puts on bound views,
     * which is why the constructor clears those tags afterwards.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvNativeAdWithOutMedia, 10);
        sViewsWithIds.put(R.id.adFrame_native_banner, 11);
        sViewsWithIds.put(R.id.tv_hidden_files_title, 12);
        sViewsWithIds.put(R.id.divider_hidden_files, 13);
        sViewsWithIds.put(R.id.tv_vibrate_title, 14);
        sViewsWithIds.put(R.id.divider_vibrate, 15);
        sViewsWithIds.put(R.id.tv_recycle_title, 16);
        sViewsWithIds.put(R.id.divider_recycler, 17);
        sViewsWithIds.put(R.id.tv_exit_title, 18);
        sViewsWithIds.put(R.id.divider_exit, 19);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with just the
     * full-rebind bit 0x20.
     */
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public SettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 20 slots, one for each index 0 to 19 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor. For example, slot 9 becomes
        // ivHiddenFiles and slot 8 becomes clHiddenFiles, so swapping two casts would wire the
        // wrong row or fail a cast.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags that served only to locate these views, leaving the root tag to
        // setRootTag.
        this.ivHiddenFiles.setTag(null);
        this.ivVibrate.setTag(null);
        this.ivRecycle.setTag(null);
        this.ivExit.setTag(null);
        this.clHiddenFiles.setTag(null);
        this.clVibrate.setTag(null);
        this.clRecycle.setTag(null);
        this.layoutShimmer.setTag(null);
        this.clExit.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new BottomBarClickDispatcher(this, 2);
        this.mCallback4 = new BottomBarClickDispatcher(this, 4);
        this.mCallback1 = new BottomBarClickDispatcher(this, 1);
        this.mCallback3 = new BottomBarClickDispatcher(this, 3);
        // Runs last so that all fields and listeners exist before the first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits. This is enough because each
                // check in executeBindings also tests 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x8 for actions, even though that bit updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts the same ids the setters pass to notifyPropertyChanged. A value of the wrong
        // type throws ClassCastException, and null passes the cast. An unknown id changes nothing
        // and returns false.
        boolean variableSet = true;
        if (20 == variableId) {
            setRecycleOn((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setHiddenFilesOn((java.lang.Boolean) variable);
        }
        else if (26 == variableId) {
            setExitOn((java.lang.Boolean) variable);
        }
        else if (30 == variableId) {
            setActions((SettingsActions) variable);
        }
        else if (13 == variableId) {
            setVibrateOn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVibrateOn(@Nullable java.lang.Boolean VibrateOn) {
        this.mVibrateOn = VibrateOn;
        synchronized(this) {
            // Sets the bit under the lock so it cannot be lost to the read-and-clear in
            // executeBindings on another thread.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setExitOn(@Nullable java.lang.Boolean ExitOn) {
        this.mExitOn = ExitOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setRecycleOn(@Nullable java.lang.Boolean RecycleOn) {
        this.mRecycleOn = RecycleOn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setHiddenFilesOn(@Nullable java.lang.Boolean HiddenFilesOn) {
        this.mHiddenFilesOn = HiddenFilesOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setActions(@Nullable SettingsActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // executeBindings never tests bit 0x8, so this rebind touches no view. Clicks already
            // read mActions directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A setter that runs afterwards sets its bit
        // again and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean recycleOn = mRecycleOn;
        java.lang.Boolean hiddenFilesOn = mHiddenFilesOn;
        java.lang.Boolean exitOn = mExitOn;
        java.lang.Boolean vibrateOn = mVibrateOn;

        // Each mask pairs one variable's bit with 0x20. For example, after setVibrateOn the flags
        // are 0x10: 0x10 & 0x30 is nonzero, so ivVibrate updates, while 0x10 & 0x21 is 0, so
        // ivRecycle is left alone.
        long dirtyFlagsRecycleOn = dirtyFlags & 0x21L;
        long dirtyFlagsHiddenFilesOn = dirtyFlags & 0x22L;
        long dirtyFlagsExitOn = dirtyFlags & 0x24L;
        long dirtyFlagsVibrateOn = dirtyFlags & 0x30L;
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.clHiddenFiles.setOnClickListener(mCallback4);
            this.clVibrate.setOnClickListener(mCallback1);
            this.clRecycle.setOnClickListener(mCallback3);
            this.clExit.setOnClickListener(mCallback2);
        }
        if (dirtyFlagsHiddenFilesOn != 0) {

            // All four rows use the same adapter. A null Boolean is passed through as it is to
            // setToggleIcon.
            BindingAdapters.setToggleIcon(this.ivHiddenFiles, hiddenFilesOn);
        }
        if (dirtyFlagsVibrateOn != 0) {

            BindingAdapters.setToggleIcon(this.ivVibrate, vibrateOn);
        }
        if (dirtyFlagsRecycleOn != 0) {

            BindingAdapters.setToggleIcon(this.ivRecycle, recycleOn);
        }
        if (dirtyFlagsExitOn != 0) {

            BindingAdapters.setToggleIcon(this.ivExit, exitOn);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // Copies mActions to a local once per click. If it is null, the click does nothing.
        switch(sourceId) {
            case 1: {
                SettingsActions actions = mActions;
                if (actions != null) {
                    actions.onVibrateClick();
                }
                break;
            }
            case 2: {
                SettingsActions actions = mActions;
                if (actions != null) {
                    actions.onExitClick();
                }
                break;
            }
            case 3: {
                SettingsActions actions = mActions;
                if (actions != null) {
                    actions.onRecycleClick();
                }
                break;
            }
            case 4: {
                SettingsActions actions = mActions;
                if (actions != null) {
                    actions.onHiddenFilesClick();
                }
                break;
            }
            // An id other than 1 to 4 is ignored.
            default:  {
            }
        }
        }
/* flag mapping
    flag 0 (0x1L): recycleOn
    flag 1 (0x2L): hiddenFilesOn
    flag 2 (0x4L): exitOn
    flag 3 (0x8L): actions
    flag 4 (0x10L): vibrateOn
    flag 5 (0x20L): null
flag mapping end*/
}
