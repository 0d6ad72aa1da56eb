/*
 * Abstract binding for the fragment_zipped layout. It holds the animation view, the image view and
 * the list, plus four nullable Boolean flags that a subclass's setters update. Two extra sets of
 * getters and setters only forward to the four abstract setters or read the matching fields, so
 * several names reach one flag. The static inflate and bind methods create an instance through the
 * data binding library, using the default component when none is given.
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

public abstract class FragmentZippedBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;

    @Bindable
    public Boolean mShowAnimation;
    @Bindable
    public Boolean mShowList;
    @Bindable
    public Boolean mShowEmpty;
    /**
     * This class never assigns the four flags, so each holds whatever a subclass setter last
     * stored, and null until then. Each flag is read by its own getter and by an alias getter.
     */
    @Bindable
    public Boolean mLoading;

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView rvZipped;

    static {
        DEFAULT_STATE = 0;
    }

    public FragmentZippedBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, ImageView imageView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.imageView = imageView;
        this.rvZipped = recyclerView;
    }

    /**
     * Subclasses implement these four setters, and every alias setter below passes its value to
     * one of them.
     */
    public abstract void setShowAnimation(@Nullable Boolean showAnimation);
    public abstract void setShowList(@Nullable Boolean showList);
    public abstract void setShowEmpty(@Nullable Boolean showEmpty);
    public abstract void setLoading(@Nullable Boolean loading);

    // The flags are the layout's variables isAd (showAnimation), isEmpty (showList), isLoading
    // (showEmpty) and isSearchEmpty (loading). The fragment and its observers name them
    // differently; the members below are those names.

    @Nullable
    public Boolean getShowAnimation() {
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

    /** The list is empty (isEmpty). */
    @Nullable
    public Boolean getShowCastIcon() {
        return mShowList;
    }

    /**
     * This goes through setShowList, so it and setEmptyState change the same flag.
     */
    public void setShowCastIcon(@Nullable Boolean value) {
        setShowList(value);
    }

    /** The search filter found nothing (isSearchEmpty). */
    @Nullable
    public Boolean getShowSettingIcon() {
        return mLoading;
    }

    /**
     * It shares setLoading with setSwitchOn.
     */
    public void setShowSettingIcon(@Nullable Boolean value) {
        setLoading(value);
    }

    /** The list is loading (isLoading). */
    @Nullable
    public Boolean getShowSelectionIcons() {
        return mShowEmpty;
    }

    /**
     * It shares setShowEmpty with setLoadingVisible.
     */
    public void setShowSelectionIcons(@Nullable Boolean value) {
        setShowEmpty(value);
    }

    /** The native ad is enabled (isAd). */
    @Nullable
    public Boolean getShowSearchIcon() {
        return mShowAnimation;
    }

    /**
     * It shares setShowAnimation with setAdVisible.
     */
    public void setShowSearchIcon(@Nullable Boolean value) {
        setShowAnimation(value);
    }

    /** The native ad is enabled (isAd). */
    public void setAdVisible(@Nullable Boolean value) {
        setShowAnimation(value);
    }

    /** The list is loading (isLoading). */
    public void setLoadingVisible(@Nullable Boolean value) {
        setShowEmpty(value);
    }

    /** The list is empty (isEmpty). */
    public void setEmptyState(@Nullable Boolean value) {
        setShowList(value);
    }

    /** The search filter found nothing (isSearchEmpty). */
    public void setSwitchOn(@Nullable Boolean value) {
        setLoading(value);
    }

    @NonNull
    public static FragmentZippedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // It uses the default component, so the deprecated overload that takes a component is the
        // only path to inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentZippedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. Either way, a non-null
        // root supplies layout params.
        return ViewDataBinding.<FragmentZippedBinding>inflateInternal(inflater, R.layout.fragment_zipped, root, attachToRoot,
                component);
    }

    @NonNull
    public static FragmentZippedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentZippedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // It inflates with no parent and no attaching, so no parent layout params are applied and
        // the caller must add the root view itself.
        return ViewDataBinding.<FragmentZippedBinding>inflateInternal(inflater, R.layout.fragment_zipped, null, false, component);
    }

    @NonNull
    public static FragmentZippedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentZippedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view belonging to the fragment_zipped layout whose id is passed
        // here.
        return (FragmentZippedBinding)bind(component, view, R.layout.fragment_zipped);
    }
}
