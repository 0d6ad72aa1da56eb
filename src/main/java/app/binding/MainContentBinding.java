/*
 * Declares the typed view fields and the bindable state slot for the activity_main layout. A
 * concrete subclass supplies `setState`, which marks the state dirty and schedules a rebind.
 * `inflate` builds a new tree from activity_main, and `bind` wraps an existing one. Both use the
 * default binding component, and the result is the concrete binding `ViewDataBinding` creates for
 * that layout.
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

import app.state.MainViewModel;
import com.file.explorer.file.manager.androidapp.R;

public abstract class MainContentBinding extends ViewDataBinding {

    /**
     * The bottom bar and toolbar are included-layout bindings rather than views, so their setters
     * and `getRoot` reach into their own layouts.
     */
    @NonNull
    public final BottomBarBinding bottomBar;
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMainMenu;
    @NonNull
    public final ToolbarHomeBindingBase toolbar;

    /**
     * A subclass binds this value and passes it on to toolbar.
     */
    @Bindable
    protected MainViewModel mState;


    public MainContentBinding(Object bindingComponent, View root, int localFieldCount
            , BottomBarBinding bottomBar
            , com.google.android.material.card.MaterialCardView card
            , androidx.fragment.app.FragmentContainerView navHostFragment
            , androidx.recyclerview.widget.RecyclerView rvMainMenu
            , ToolbarHomeBindingBase toolbar
    ) {
        super(bindingComponent, root, localFieldCount);

        this.bottomBar = bottomBar;
        this.card = card;
        this.rvMainMenu = rvMainMenu;
        this.toolbar = toolbar;
    }

    public static final int layoutId = 0;
    /**
     * An implementation must store the value in `mState`, since `getState` and the subclass's
     * `executeBindings` both read it from there.
     */
    public abstract void setState(@Nullable MainViewModel value);

    @Nullable
    public MainViewModel getState() {
        // Returns the value last passed to `setState`, or null before the first call.
        return mState;
    }

    @NonNull
    public static MainContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MainContentBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree detached and without parent layout parameters. The caller adds
        // `getRoot()` itself.
        return ViewDataBinding.<MainContentBinding>inflateInternal(inflater, R.layout.activity_main, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MainContentBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from activity_main, since the binding is resolved
        // by that layout id.
        return (MainContentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
    }
}
