/*
 * Holds the settings screen's data-binding state: four nullable on/off flags, a SettingsActions
 * handler and the views that the binding code updates. SettingsBinding supplies the views through
 * the constructor and implements the abstract setters, which are the only members here that mark a
 * change and schedule a rebind. The getters only read the stored fields. The static inflate and
 * bind methods create or attach an instance for R.layout.fragment_settings with the default
 * binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.explorer.file.manager.androidapp.R;

import settings.SettingsActions;

public abstract class AbstractSettingsBinding extends ViewDataBinding {

    public static final int BINDING_STATE = 0;
    // variables
    @Bindable
    public Boolean mVibrateOn;
    /**
     * The setters in SettingsBinding store into these fields and set a dirty bit. Assigning a
     * public field directly sets no bit, so its icon is not refreshed until that field's own bit
     * or the full-rebind bit is set.
     */
    @Bindable
    public Boolean mExitOn;
    @Bindable
    public Boolean mRecycleOn;
    @Bindable
    public Boolean mHiddenFilesOn;
    /**
     * executeBindings never reads this field. The row click handling reads it on each click, so
     * replacing it takes effect on the next click with no rebind needed.
     */
    @Bindable
    public SettingsActions mActions;
    // views
    @NonNull
    public final android.widget.FrameLayout adFrameNativeBanner;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cvNativeAdWithOutMedia;
    @NonNull
    public final android.widget.ImageView ivHiddenFiles;
    @NonNull
    public final android.widget.ImageView ivVibrate;
    @NonNull
    public final android.widget.ImageView ivRecycle;
    @NonNull
    public final android.widget.ImageView ivExit;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHiddenFiles;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clVibrate;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRecycle;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout layoutShimmer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clExit;

    /**
     * SettingsBinding passes every view of the layout here, each cast from its bindings array.
     * Only the ad containers, icons, rows and shimmer are kept as fields.
     */
    public AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adFrame
        , com.google.android.material.card.MaterialCardView cvNativeAd
        , View dividerExit
        , View dividerHiddenFiles
        , View dividerRecycler
        , View dividerVibrate
        , android.widget.ImageView ivHiddenFiles
        , android.widget.ImageView ivVibrate
        , android.widget.ImageView ivRecycle
        , android.widget.ImageView ivExit
        , androidx.constraintlayout.widget.ConstraintLayout clHiddenFiles
        , androidx.constraintlayout.widget.ConstraintLayout clVibrate
        , androidx.constraintlayout.widget.ConstraintLayout clRecycle
        , com.facebook.shimmer.ShimmerFrameLayout shimmerAd
        , androidx.constraintlayout.widget.ConstraintLayout clExit
        , android.widget.TextView tvExitTitle
        , android.widget.TextView tvHiddenFilesTitle
        , android.widget.TextView tvRecycleTitle
        , android.widget.TextView tvVibrateTitle
        ) {
        // SettingsBinding passes 0 here, so no observable fields are tracked, which matches its
        // onFieldChange always returning false.
        super(_bindingComponent, _root, _localFieldCount);
        this.adFrameNativeBanner = adFrame;
        this.cvNativeAdWithOutMedia = cvNativeAd;
        this.ivHiddenFiles = ivHiddenFiles;
        this.ivVibrate = ivVibrate;
        this.ivRecycle = ivRecycle;
        this.ivExit = ivExit;
        this.clHiddenFiles = clHiddenFiles;
        this.clVibrate = clVibrate;
        this.clRecycle = clRecycle;
        this.layoutShimmer = shimmerAd;
        this.clExit = clExit;
    }

        /**
         * Each implementation stores the value, ORs in one dirty bit, fires notifyPropertyChanged
         * with the same id that setVariable accepts, and requests a rebind.
         */
        public abstract void setHiddenFilesOn(@Nullable java.lang.Boolean HiddenFilesOn);

        public abstract void setVibrateOn(@Nullable java.lang.Boolean VibrateOn);

        public abstract void setRecycleOn(@Nullable java.lang.Boolean RecycleOn);

        public abstract void setExitOn(@Nullable java.lang.Boolean ExitOn);

        public abstract void setActions(@Nullable SettingsActions Actions);

    /**
     * Returns the stored field with no dirty-bit or rebind work. Null means the value was never
     * set or was set to null.
     */
    @Nullable
    public java.lang.Boolean getHiddenFilesOn() {
        return mHiddenFilesOn;
    }

    @Nullable
    public java.lang.Boolean getVibrateOn() {
        return mVibrateOn;
    }

    @Nullable
    public java.lang.Boolean getRecycleOn() {
        return mRecycleOn;
    }

    @Nullable
    public java.lang.Boolean getExitOn() {
        return mExitOn;
    }

    @Nullable
    public SettingsActions getActions() {
        return mActions;
    }

    /**
     * Inflates fragment_settings with the default binding component. When attachToRoot is false,
     * root only supplies layout parameters and the view is not added to it.
     */
    @NonNull
    public static AbstractSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AbstractSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with no parent, so the returned root view is not attached
     * anywhere.
     */
    @NonNull
    public static AbstractSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<AbstractSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from fragment_settings. The cast assumes the view came from
     * that layout.
     */
    public static AbstractSettingsBinding bind(@NonNull View view) {
        return (AbstractSettingsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_settings);
    }
}
