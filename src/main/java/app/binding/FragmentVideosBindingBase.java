/*
 * Holds the fragment_videos views and the four nullable Boolean flags that the concrete binding's
 * setters write and its executeBindings reads. The constructor only stores the three views the
 * subclass passes in. The setters are abstract, so each subclass picks the dirty bit and variable
 * id for a flag, while the getters here just return the stored field. The static factories inflate
 * or bind fragment_videos and return the binding the mapper builds, typed as this base.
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

public abstract class FragmentVideosBindingBase extends ViewDataBinding {

    public static final int DEFAULT_STATE;

    /**
     * These fields are public and written by the subclass setters; assigning one directly skips
     * the dirty bits, so no rebind follows.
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
    public final RecyclerView rvVideos;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * _localFieldCount is passed on to ViewDataBinding; the videos binding passes 0 because it
     * watches no observable objects. The three views are stored once and never reassigned.
     */
    public FragmentVideosBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, ImageView imageView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.imageView = imageView;
        this.rvVideos = recyclerView;
    }

    /**
     * The videos implementation stores the value, marks its dirty bit, notifies and requests a
     * rebind; null is accepted and read as false there.
     */
    public abstract void setShowAnimation(@Nullable Boolean showAnimation);
    public abstract void setShowList(@Nullable Boolean showList);
    public abstract void setShowEmpty(@Nullable Boolean showEmpty);
    public abstract void setLoading(@Nullable Boolean loading);

    // The flags are the layout's variables isAd (showAnimation), isEmpty (showList), isLoading
    // (showEmpty) and isSearchEmpty (loading).

    @Nullable
    public Boolean getShowAnimation() {
        // Returns the raw field, so null means the flag was never set or was set to null, not
        // false.
        return mShowAnimation;
    }

    @Nullable
    public Boolean getShowList() {
        return mShowList;
    }

    @Nullable
    public Boolean getShowEmpty() {
        return mShowEmpty;
    }

    @Nullable
    public Boolean getLoading() {
        return mLoading;
    }

    @NonNull
    public static FragmentVideosBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same steps as the videos binding's factories; the object returned is the concrete
        // binding, seen through this base type.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVideosBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentVideosBindingBase>inflateInternal(inflater, R.layout.fragment_videos, root, attachToRoot,
                component);
    }

    @NonNull
    public static FragmentVideosBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVideosBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentVideosBindingBase>inflateInternal(inflater, R.layout.fragment_videos, null, false, component);
    }

    @NonNull
    public static FragmentVideosBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideosBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (FragmentVideosBindingBase)bind(component, view, R.layout.fragment_videos);
    }
}
