/*
 * Declares the abstract binding for fragment_images. It holds final fields for the animation, icon
 * and RecyclerView, four nullable Boolean flags with abstract setters, getters that read the
 * fields as is, and static inflate and bind factories. FragmentImagesBinding supplies the setters
 * and turns the flags into view state. By its executeBindings, showError drives the loader,
 * showEmpty and showContent drive the empty state, and showLoading affects no view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.file.explorer.file.manager.androidapp.R;

public abstract class FragmentImagesBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Lottie animation widget.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Empty-state icon.
     */
    @NonNull
    public final ImageView iconView;

    /**
     * RecyclerView that shows the actual content.
     */
    @NonNull
    public final RecyclerView itemList;

    /**
     * Current loading flag.
     */
    @Bindable
    protected Boolean mShowLoading;

    /**
     * Current empty-state flag.
     */
    @Bindable
    protected Boolean mShowEmpty;

    /**
     * Current error-state flag.
     */
    @Bindable
    protected Boolean mShowError;

    /**
     * Current content flag.
     */
    @Bindable
    protected Boolean mShowContent;

    /**
     * The subclass passes the views from binding slots 1, 2 and 3 in this order; localFieldCount
     * goes to ViewDataBinding unchanged.
     */
    public FragmentImagesBindingBase(Object bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 LottieAnimationView lottieView,
                                 ImageView iconView,
                                 RecyclerView itemList) {
        super(bindingComponent, root, localFieldCount);
        this.lottieView = lottieView;
        this.iconView = iconView;
        this.itemList = itemList;
    }

    /**
     * FragmentImagesBinding stores this flag and notifies observers, but no view update reads it.
     */
    public abstract void setShowLoading(@Nullable Boolean showLoading);

    public abstract void setShowEmpty(@Nullable Boolean showEmpty);

    /**
     * In FragmentImagesBinding, true shows the animation, hides the icon, makes the list INVISIBLE
     * and shows the loading label.
     */
    public abstract void setShowError(@Nullable Boolean showError);

    /**
     * In FragmentImagesBinding, true with showEmpty and showError both false selects the
     * no-search-results label.
     */
    public abstract void setShowContent(@Nullable Boolean showContent);

    // The flags are the layout's variables isAd (showLoading), isEmpty (showEmpty), isLoading
    // (showError) and isSearchEmpty (showContent).

    @Nullable
    public Boolean getShowLoading() {
        // Returns null until a setter has stored a value; the same holds for the other getters.
        return mShowLoading;
    }

    @Nullable
    public Boolean getShowEmpty() {
        return mShowEmpty;
    }

    @Nullable
    public Boolean getShowError() {
        return mShowError;
    }

    @Nullable
    public Boolean getShowContent() {
        return mShowContent;
    }

    @NonNull
    public static FragmentImagesBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentImagesBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_images into root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<FragmentImagesBindingBase>inflateInternal(inflater, R.layout.fragment_images, root, attachToRoot,
                component);
    }

    @NonNull
    public static FragmentImagesBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentImagesBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.<FragmentImagesBindingBase>inflateInternal(inflater, R.layout.fragment_images, null, false, component);
    }

    @NonNull
    public static FragmentImagesBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentImagesBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_images.
        return (FragmentImagesBindingBase)bind(component, view, R.layout.fragment_images);
    }
}
