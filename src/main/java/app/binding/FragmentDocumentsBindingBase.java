/*
 * Declares the abstract data-binding class for the fragment_documents layout. It keeps the
 * layout's animation view, icon and RecyclerView as final fields, and holds four nullable Boolean
 * flags whose setters a concrete subclass must supply. It also offers static inflate and bind
 * factories. The getters only read the flag fields, so what they return depends on the subclass
 * setters storing values, and setIsEmpty routes through setSelected. Each factory that omits a
 * component uses DataBindingUtil.getDefaultComponent() and ends in the library's inflateInternal
 * or bind with R.layout.fragment_documents.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.explorer.file.manager.androidapp.R;

public abstract class FragmentDocumentsBindingBase extends ViewDataBinding {

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    @Bindable
    protected Boolean mLoading;

    @Bindable
    protected Boolean mEmpty;

    @Bindable
    protected Boolean mFavorite;

    @Bindable
    protected Boolean mSelected;


    /**
     * The three views arrive already found by the subclass and are stored unchanged;
     * localFieldCount passes straight to ViewDataBinding.
     */
    public FragmentDocumentsBindingBase(Object bindingComponent, View root, int localFieldCount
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

    // The flags are the layout's variables isAd (loading), isEmpty (empty), isLoading (favorite)
    // and isSearchEmpty (selected).

    @Nullable
    public Boolean getLoading() {
        // Each getter returns its protected field as is, so it is null until a subclass setter has
        // stored a value.
        return mLoading;
    }

    @Nullable
    public Boolean getEmpty() {
        return mEmpty;
    }

    @Nullable
    public Boolean getFavorite() {
        return mFavorite;
    }

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    /** The search filter found nothing (isSearchEmpty), as the search callback names it. */
    public void setIsEmpty(@Nullable Boolean isEmpty) {
        // Keeps no state of its own: the argument goes to the abstract setSelected, so a later
        // getSelected reflects it.
        setSelected(isEmpty);
    }

    @NonNull
    public static FragmentDocumentsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDocumentsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_documents into root, attaching it only when
        // attachToRoot is true, and returns the binding the library creates for that layout.
        return ViewDataBinding.<FragmentDocumentsBindingBase>inflateInternal(inflater, R.layout.fragment_documents, root, attachToRoot,
                component);
    }

    @NonNull
    public static FragmentDocumentsBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDocumentsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false inflate the layout detached, so the caller must add the root
        // view to a view tree itself.
        return ViewDataBinding.<FragmentDocumentsBindingBase>inflateInternal(inflater, R.layout.fragment_documents, null, false, component);
    }

    @NonNull
    public static FragmentDocumentsBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDocumentsBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The library's bind returns a ViewDataBinding for the view; the cast assumes the view was
        // inflated from fragment_documents.
        return (FragmentDocumentsBindingBase)bind(component, view, R.layout.fragment_documents);
    }
}
