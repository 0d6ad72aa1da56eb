package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A base binding for a list screen with a Lottie animation. The four Boolean properties are
 * nullable, and subclasses define how each one is bound.
 */
public abstract class LottieListBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    @Bindable
    public Boolean loading;

    @Bindable
    public Boolean empty;

    @Bindable
    public Boolean favorite;

    @Bindable
    public Boolean selected;


    /**
     * Only the animation, icon and list views are stored. localFieldCount is the number of
     * observable fields a subclass tracks.
     */
    public LottieListBaseBinding(Object bindingComponent, View root, int localFieldCount
            , com.airbnb.lottie.LottieAnimationView animationView
            , android.widget.ImageView icon
            , androidx.recyclerview.widget.RecyclerView list
    ) {
        super(bindingComponent, root, localFieldCount);

        this.animationView = animationView;
        this.icon = icon;
        this.list = list;
    }

    public static final int layoutId = 0;
    public abstract void setLoading(@Nullable Boolean value);
    public abstract void setEmpty(@Nullable Boolean value);
    public abstract void setFavorite(@Nullable Boolean value);
    public abstract void setSelected(@Nullable Boolean value);
}
