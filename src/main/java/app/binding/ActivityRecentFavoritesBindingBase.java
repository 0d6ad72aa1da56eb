/*
 * Declares the view handles and three bindable Boolean flags for the activity_recent_favorites
 * layout, and leaves the setters abstract. ActivityRecentFavoritesBinding implements them: each
 * setter stores the flag, marks a dirty bit and requests a rebind, and its executeBindings turns
 * the flags into visibilities of lottieView, iconView and itemList. The views are fixed at
 * construction from the array that mapBindings builds, so the subclass's casts and this parameter
 * list must stay in the same order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.file.explorer.file.manager.androidapp.R;
import com.google.android.material.card.MaterialCardView;

public abstract class ActivityRecentFavoritesBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final FrameLayout adFrameNativeBanner;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final MaterialCardView cvNativeAdWithOutMedia;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ShimmerFrameLayout layoutShimmer;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ToolbarOthersBindingBase toolbar;

    /**
     * The flags are public, but assigning one directly sets no dirty bit, so the views keep their
     * old state until some other change triggers a rebind; change them through the setters.
     */
    @Bindable
    public Boolean isLoading;
    @Bindable
    public Boolean isEmpty;
    @Bindable
    public Boolean isError;

    /**
     * The subclass passes 1 as _localFieldCount for its one observed child, the toolbar binding.
     * Parameter names differ from the fields they fill: frameContainer, cardView and shimmerView
     * end up in adFrameNativeBanner, cvNativeAdWithOutMedia and layoutShimmer.
     */
    public ActivityRecentFavoritesBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull FrameLayout frameContainer, @NonNull LottieAnimationView lottieView,
            @NonNull MaterialCardView cardView, @NonNull ImageView iconView,
            @NonNull ShimmerFrameLayout shimmerView, @NonNull RecyclerView itemList,
            @NonNull ToolbarOthersBindingBase nativeAdInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adFrameNativeBanner = frameContainer;
        this.lottieView = lottieView;
        this.cvNativeAdWithOutMedia = cardView;
        this.iconView = iconView;
        this.layoutShimmer = shimmerView;
        this.itemList = itemList;
        // The nativeAdInclude parameter is stored as toolbar.
        this.toolbar = nativeAdInclude;
    }

    public abstract void setIsLoading(@Nullable Boolean isLoading);

    public abstract void setIsEmpty(@Nullable Boolean isEmpty);

    public abstract void setIsError(@Nullable Boolean isError);

    /**
     * Each getter returns the raw field, so null means the flag was never set; the subclass reads
     * null as false through safeUnbox.
     */
    @Nullable
    public Boolean getIsLoading() {
        return isLoading;
    }

    @Nullable
    public Boolean getIsEmpty() {
        return isEmpty;
    }

    @Nullable
    public Boolean getIsError() {
        return isError;
    }

    /**
     * inflateInternal creates whatever binding class the data-binding mapper has for this layout
     * id; the cast to this base type holds for ActivityRecentFavoritesBinding.
     */
    @NonNull
    public static ActivityRecentFavoritesBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityRecentFavoritesBindingBase>inflateInternal(inflater, R.layout.activity_recent_favorites, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecentFavoritesBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityRecentFavoritesBindingBase>inflateInternal(inflater, R.layout.activity_recent_favorites, null, false, DataBindingUtil.getDefaultComponent());
    }
}
