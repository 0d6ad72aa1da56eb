/*
 * Turns the splash loading flag into view state and routes the action button's click to the model.
 * Setters record a dirty bit and request a rebind; executeBindings then takes and clears those
 * bits under the lock and updates only the views whose mask is hit. When the flag is true the
 * button and message show, the spinner is made invisible and the message gets its underlined
 * privacy text; when it is false or null the visibilities are reversed. The click listener is a
 * BottomBarClickDispatcher with id 1 that calls back into _internalCallbackOnClick.
 */
package app.binding;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.app.AppClass;

import callback.BottomBarClickDispatcher;
import splash.PolicyAction;

public class ActivitySplashBindingImpl extends ActivitySplashBinding implements BottomBarClickDispatcher.BindingCallback {

    /**
     * Views that have ids but no binding expression, mapped to slots 5 to 7 of the 8-slot bindings
     * array; slots 0 to 4 hold the root and the tagged views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvNativeAdWithMedia, 5);
        sViewsWithIds.put(R.id.adFrame_native_media, 6);
        sViewsWithIds.put(R.id.iv_splash, 7);
    }
    public long mDirtyFlags = -1L;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets no include table here, unlike bindings whose layout includes another
        // binding layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.btnAction.setTag(null);
        this.shimmerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.pbLoadingView.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new BottomBarClickDispatcher(this, 1);
        // invalidateAll replaces the initial -1 dirty value with the full-refresh bit, so the
        // first pass attaches mCallback1, which has to exist by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set here. The 0x6 mask includes 0x4, so the first
                // pass also sets isLoading's views (null counts as false) and the listener.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Unknown ids return false and leave all state untouched; a value of the wrong type fails
        // the cast with ClassCastException.
        if (30 == variableId) {
            setModel((PolicyAction) variable);
        }
        else if (6 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PolicyAction Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in no mask that executeBindings tests, so a new model causes a pass that
            // changes no views; the model is read at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
            // Taking and clearing the bits in one locked step means a setter running during this
            // pass adds its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;

        // This mask includes the full-refresh bit 0x4, so the first pass sets the
        // visibilities even before isLoading is set.
        long dirtyFlagsIsLoading = dirtyFlags & 0x6L;
        int isLoadingIntInvisible = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading = false;
        int isLoadingIntVisible = 0;
        if (dirtyFlagsIsLoading != 0) {
            androidxDatabindingViewDataBindingSafeUnboxIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlagsIsLoading & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsLoading) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // 4 is View.INVISIBLE, which keeps the hidden views' space in the layout. isLoading
            // (BR isButtonVisible) true shows the button and message and hides the spinner.
            isLoadingIntInvisible = ((androidxDatabindingViewDataBindingSafeUnboxIsLoading) ? (4) : (0));
            // Example: isLoading null unboxes to false, which gives the button and message 4 and
            // the spinner 0, and the message text is left as it was.
            isLoadingIntVisible = ((androidxDatabindingViewDataBindingSafeUnboxIsLoading) ? (0) : (4));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnAction.setVisibility(isLoadingIntVisible);
            this.pbLoadingView.setVisibility(isLoadingIntInvisible);
            this.tvMessage.setVisibility(isLoadingIntVisible);
            TextView tvMessage = this.tvMessage;
            // The underlined message is set only when isLoading is true, which is also when
            // tvMessage is visible.
            if (androidxDatabindingViewDataBindingSafeUnboxIsLoading) {
                // The string is rebuilt from the application context on every pass where the flag
                // is dirty and true.
                SpannableString string = new SpannableString(AppClass.getAppContext().getString(R.string.label_agree_privacy_policy));
                // The whole text is underlined.
                string.setSpan(new UnderlineSpan(), 0, string.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tvMessage.setText(string);
            }
        }
        // Only the full-refresh bit attaches the listener, so the setters alone never touch it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnAction.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // sourceId is not checked because this binding creates a single dispatcher; with no model
        // set, the click does nothing.
        PolicyAction model = mModel;
        if (model != null) {
            model.onActionClick();
        }
    }
/* flag mapping
    flag 0 (0x1L): model
    flag 1 (0x2L): isLoading
    flag 2 (0x4L): null
flag mapping end*/
}
