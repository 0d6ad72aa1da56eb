/*
 * Binds fragment_pc_access to a loading flag, a title, an enabled flag and an ActionCallback, and
 * routes three clicks to that callback. Setters store a value, set its bit in mDirtyFlags under
 * synchronized(this), notify observers and request a rebind. executeBindings then takes and clears
 * the bits and updates only the views whose mask matches: 0x11 for the two panels, 0x10 for click
 * listeners, 0x12 for the address text and 0x14 for the status text. Bit 0x8 from setItem is in no
 * mask, since clicks read mItem when they happen. Each listener carries a source id that
 * _internalCallbackOnClick switches on.
 */
package app.binding;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.app.AppClass;

import callback.BottomBarClickDispatcher;
import ui.pcaccess.ActionCallback;

public class FragmentPcAccessBindingImpl extends FragmentPcAccessBinding implements BottomBarClickDispatcher.BindingCallback {

    /**
     * Maps view ids to slots 8 to 18; slots 0 to 7 are absent from it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvNativeAdWithOutMedia, 8);
        sViewsWithIds.put(R.id.adFrame_native_banner, 9);
        sViewsWithIds.put(R.id.iv_pc_access, 10);
        sViewsWithIds.put(R.id.tv_info, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.cl_address, 13);
        sViewsWithIds.put(R.id.tv_address, 14);
        sViewsWithIds.put(R.id.tv_info_stop_service, 15);
        sViewsWithIds.put(R.id.cl_user_pass, 16);
        sViewsWithIds.put(R.id.tv_user_name, 17);
        sViewsWithIds.put(R.id.tv_password, 18);
    }
    /**
     * -1L sets every bit, so the binding counts as pending before invalidateAll narrows it to
     * 0x10.
     */
    public long mDirtyFlags = -1L;
    /**
     * The three click listeners are final, built once in the constructor and attached by
     * executeBindings.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FragmentPcAccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots, indexes 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private FragmentPcAccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order; for example, slot 5
        // arrives as valueText and is kept as tvAddress, and slot 3 arrives as countText and is
        // kept as tvStatus.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            );
        this.btnAction.setTag(null);
        this.btnAction2.setTag(null);
        this.clAddress.setTag(null);
        this.clData.setTag(null);
        this.clStatus.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.tvAddress.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new BottomBarClickDispatcher(this, 2);
        this.mCallback3 = new BottomBarClickDispatcher(this, 3);
        this.mCallback1 = new BottomBarClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet every mask in executeBindings includes it, so the
                // first pass updates all views and attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 24, 32, 28 and 30 reach their setters; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (24 == variableId) {
            // A value of the wrong type for its id throws ClassCastException at the cast.
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (32 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (28 == variableId) {
            setIsEnabled((java.lang.Boolean) variable);
        }
        else if (30 == variableId) {
            setItem((ActionCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x1 is in the 0x11 mask only, so just the two panels rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 selects only the address text update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setIsEnabled(@Nullable java.lang.Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            // Bit 0x4 selects only the status text update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable ActionCallback Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 is in no executeBindings mask, so storing a new callback updates no view;
            // the next click uses it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so the whole pass works on one value of each.
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.String title = mTitle;
        java.lang.Boolean isEnabled = mIsEnabled;

        long dirtyFlagsIsLoading = dirtyFlags & 0x11L;
        int isLoadingIntGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading = false;
        int isLoadingIntVisible = 0;
        if (dirtyFlagsIsLoading != 0) {
            // safeUnbox turns a null Boolean into false, so a null isLoading shows clAddress and
            // hides clData.
            androidxDatabindingViewDataBindingSafeUnboxIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlagsIsLoading & 0x11L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsLoading) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


            // 8 and 0 are View.GONE and View.VISIBLE: with isLoading true, clAddress gets 8 and
            // hides while clData gets 0 and shows.
            isLoadingIntGone = ((androidxDatabindingViewDataBindingSafeUnboxIsLoading) ? (8) : (0));
            isLoadingIntVisible = ((androidxDatabindingViewDataBindingSafeUnboxIsLoading) ? (0) : (8));
        }
        // When neither bit is set, both locals stay 0, but this check then skips the panels, so
        // the zeros are never applied.
        if ((dirtyFlags & 0x11L) != 0) {

            this.clAddress.setVisibility(isLoadingIntGone);
            this.clData.setVisibility(isLoadingIntVisible);
        }
        // Only a full invalidate attaches the listeners; they then stay, since each click reads
        // mItem at that time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnAction.setOnClickListener(mCallback1);
            this.btnAction2.setOnClickListener(mCallback3);
            this.tvAddress.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextView tvAddress = this.tvAddress;
            // A null or empty title leaves tvAddress with whatever text it already had.
            if (title != null && title.length() != 0) {
                // underline the path that follows the fixed prefix of the format
                SpannableString string = new SpannableString(AppClass.getAppContext().getString(R.string.format_path, title));
                // The underline starts at index 14, so the formatted string must be at least 14
                // characters long or setSpan throws.
                string.setSpan(new UnderlineSpan(), 14, string.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tvAddress.setText(string);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextView tvStatus = this.tvStatus;
            // A null isEnabled leaves the status text, color and icon as they were.
            if (isEnabled != null) {
                // true gives the connected string, colorGreen and the ic_connected left icon;
                // false gives the disconnected string, colorRed and ic_disconnected.
                tvStatus.setText(AppClass.getAppContext()
                        .getString(isEnabled.booleanValue() ? R.string.info_wifi_connected : R.string.info_wifi_disconnected));
                tvStatus.setTextColor(ContextCompat.getColor(AppClass.getAppContext(),
                        isEnabled.booleanValue() ? R.color.colorGreen : R.color.colorRed));
                // The zeros mean no top, right or bottom drawable.
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(isEnabled.booleanValue() ? R.drawable.ic_connected
                        : R.drawable.ic_disconnected, 0, 0, 0);
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // Id 1 comes from btnAction, 2 from tvAddress and 3 from btnAction2, per the listeners
        // attached in executeBindings.
        switch(sourceId) {
            case 1: {
                ActionCallback item = mItem;
                // A null callback makes the click do nothing; the same check guards each case.
                if (item != null) {
                    item.onStartServerClick();
                }
                break;
            }
            case 2: {
                ActionCallback item = mItem;
                if (item != null) {
                    item.onAddressClick();
                }
                break;
            }
            case 3: {
                ActionCallback item = mItem;
                if (item != null) {
                    item.onStopServerClick();
                }
                break;
            }
            // Unknown source ids are ignored.
            default:  {
            }
        }
        }
/* flag mapping
    flag 0 (0x1L): isLoading
    flag 1 (0x2L): title
    flag 2 (0x4L): isEnabled
    flag 3 (0x8L): item
    flag 4 (0x10L): null
flag mapping end*/
}
