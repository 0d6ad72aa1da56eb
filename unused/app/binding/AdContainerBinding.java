package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for a list screen that includes a nested ad binding and has loading, empty and error
 * flags.
 */
public abstract class AdContainerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ShimmerFrameLayout shimmerView;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AbstractPasswordBinding adBinding;

    @Bindable
    public Boolean isLoading;
    @Bindable
    public Boolean isEmpty;
    @Bindable
    public Boolean isError;

    public AdContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull FrameLayout frameContainer, @NonNull LottieAnimationView lottieView,
            @NonNull MaterialCardView cardView, @NonNull ImageView iconView,
            @NonNull ShimmerFrameLayout shimmerView, @NonNull RecyclerView itemList,
            @NonNull AbstractPasswordBinding nativeAdInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.lottieView = lottieView;
        this.cardView = cardView;
        this.iconView = iconView;
        this.shimmerView = shimmerView;
        this.itemList = itemList;
        // The nativeAdInclude parameter is stored as adBinding.
        this.adBinding = nativeAdInclude;
    }

    /**
     * All three setters accept null. What null means is left to the implementation.
     */
    public abstract void setIsLoading(@Nullable Boolean isLoading);

    public abstract void setIsEmpty(@Nullable Boolean isEmpty);

    public abstract void setIsError(@Nullable Boolean isError);
}
