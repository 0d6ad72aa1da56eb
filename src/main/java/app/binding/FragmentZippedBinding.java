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
 * Base for the zipped-files screen: an animation, an image and a list. Four nullable flags are
 * declared here, and subclasses implement the setters.
 */
public abstract class FragmentZippedBinding extends ViewDataBinding {

    /**
     * Set to 0 in the static block below.
     */
    public static final int DEFAULT_STATE;

    /**
     * Boolean fields, so null is a possible value that subclasses must handle when choosing
     * visibility.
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

    public FragmentZippedBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, ImageView imageView, RecyclerView recyclerView) {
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
