package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for a list screen with Lottie and empty-state views. It has four independent Boolean
 * state flags.
 */
public abstract class LottieListBinding2 extends ViewDataBinding {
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
    public Boolean showLoading;

    /**
     * Current empty-state flag.
     */
    @Bindable
    public Boolean showEmpty;

    /**
     * Current error-state flag.
     */
    @Bindable
    public Boolean showError;

    /**
     * Current content flag.
     */
    @Bindable
    public Boolean showContent;

    public LottieListBinding2(Object bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 LottieAnimationView lottieView,
                                 ImageView iconView,
                                 RecyclerView itemList) {
        // localFieldCount is passed through to the base class.
        super(bindingComponent, root, localFieldCount);
        this.lottieView = lottieView;
        this.iconView = iconView;
        this.itemList = itemList;
    }

    public abstract void setShowLoading(@Nullable Boolean showLoading);

    public abstract void setShowEmpty(@Nullable Boolean showEmpty);

    public abstract void setShowError(@Nullable Boolean showError);

    public abstract void setShowContent(@Nullable Boolean showContent);
}
