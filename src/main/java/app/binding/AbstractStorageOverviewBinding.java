/*
 * Holds typed references to views in the fragment_home layout, and provides the static entry
 * points that create them. `inflate` builds a new view tree from the layout, while `bind` wraps a
 * tree that already exists. Both go through `ViewDataBinding` with the default binding component,
 * and the concrete binding that results fills these fields through the constructor. The fields are
 * final and set once, so a binding keeps pointing at the views of the tree it was built for.
 */
package app.binding;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.explorer.file.manager.androidapp.R;

public abstract class AbstractStorageOverviewBinding extends ViewDataBinding {

    /**
     * Filled from the constructor's `adFrame` argument, so the field name and the parameter name
     * differ.
     */
    @NonNull
    public final android.widget.FrameLayout adFrameNativeMedia;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout apksCategory;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout appsCategory;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout audiosCategory;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout documentsCategory;
    /**
     * Filled from the `nativeAdCard` argument.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView cvNativeAdWithMedia;
    /**
     * Filled from the `shimmerLayout` argument.
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout layoutShimmer;
    @NonNull
    public final android.widget.ProgressBar loadingProgress;
    @NonNull
    public final android.widget.ProgressBar storageProgress;
    @NonNull
    public final android.widget.TextView diskStorageText;


    /**
     * Views are matched to fields by argument position. Two arguments of the same type, such as
     * the four category `ConstraintLayout`s, can be swapped without a compile error, which would
     * wire the wrong view to a field.
     */
    public AbstractStorageOverviewBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.FrameLayout adFrame
            , androidx.constraintlayout.widget.ConstraintLayout apksCategory
            , androidx.constraintlayout.widget.ConstraintLayout appsCategory
            , androidx.constraintlayout.widget.ConstraintLayout audiosCategory
            , androidx.constraintlayout.widget.ConstraintLayout documentsCategory
            , com.google.android.material.card.MaterialCardView nativeAdCard
            , android.widget.ImageView firstIcon
            , android.widget.ImageView secondIcon
            , android.widget.ImageView thirdIcon
            , android.widget.ImageView fourthIcon
            , android.widget.LinearLayout firstRow
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , android.widget.LinearLayout secondRow
            , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
            , androidx.constraintlayout.widget.ConstraintLayout footerLayout
            , android.widget.ProgressBar loadingProgress
            , android.widget.ProgressBar storageProgress
            , android.widget.TextView firstLabel
            , android.widget.TextView secondLabel
            , android.widget.TextView thirdLabel
            , android.widget.TextView fourthLabel
            , android.widget.TextView diskStorageText
    ) {
        // The base constructor records the root view and the number of observed local fields
        // before any field here is assigned.
        super(bindingComponent, root, localFieldCount);

        this.adFrameNativeMedia = adFrame;
        this.apksCategory = apksCategory;
        this.appsCategory = appsCategory;
        this.audiosCategory = audiosCategory;
        this.documentsCategory = documentsCategory;
        this.cvNativeAdWithMedia = nativeAdCard;
        this.layoutShimmer = shimmerLayout;
        this.loadingProgress = loadingProgress;
        this.storageProgress = storageProgress;
        this.diskStorageText = diskStorageText;
    }

    public static final int layoutId = 0;

    /**
     * With `attachToRoot` true the new tree is added to `root`. With false, `root` only supplies
     * layout parameters and the caller must add the view.
     */
    @NonNull
    public static AbstractStorageOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AbstractStorageOverviewBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the tree is built detached and without parent layout
     * parameters. The caller adds `binding.getRoot()` itself.
     */
    @NonNull
    public static AbstractStorageOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<AbstractStorageOverviewBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from fragment_home, since `ViewDataBinding` resolves
     * the binding by that layout id.
     */
    public static AbstractStorageOverviewBinding bind(@NonNull View view) {
        return (AbstractStorageOverviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home);
    }
}
