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
 * Base for a layout with an animation, an image and a list. Its four flags are nullable, and
 * subclasses own the setters and dirty tracking.
 */
public abstract class LottieListBinding3 extends ViewDataBinding {

    /**
     * Set to 0 in the static block below.
     */
    public static final int DEFAULT_STATE;

    /**
     * The flags are Boolean rather than boolean, so null is a state that subclasses must map to
     * shown or hidden.
     */
    @Bindable
    public Boolean mShowAnimation;
    @Bindable
    public Boolean mShowList;
    @Bindable
    public Boolean mShowEmpty;
    @Bindable
    public Boolean mLoading;

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        DEFAULT_STATE = 0;
    }

    public LottieListBinding3(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, ImageView imageView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    public abstract void setShowAnimation(@Nullable Boolean showAnimation);
    public abstract void setShowList(@Nullable Boolean showList);
    public abstract void setShowEmpty(@Nullable Boolean showEmpty);
    public abstract void setLoading(@Nullable Boolean loading);

}
