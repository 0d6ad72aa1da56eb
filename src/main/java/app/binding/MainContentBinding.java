package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.MainViewModel;

/**
 * A base for the main screen, which holds two included bindings and the list. The navHostFragment
 * parameter is accepted but not stored.
 */
public abstract class MainContentBinding extends ViewDataBinding {

    @NonNull
    public final BottomBarBinding bottomBar;
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mainList;
    @NonNull
    public final BottomOptionsMenuBinding bottomOptionsMenu;

    /**
     * A subclass binds this value and passes it on to bottomOptionsMenu.
     */
    @Bindable
    public MainViewModel state;


    public MainContentBinding(Object bindingComponent, View root, int localFieldCount
            , BottomBarBinding bottomBar
            , com.google.android.material.card.MaterialCardView card
            , androidx.fragment.app.FragmentContainerView navHostFragment
            , androidx.recyclerview.widget.RecyclerView mainList
            , BottomOptionsMenuBinding bottomOptionsMenu
    ) {
        super(bindingComponent, root, localFieldCount);

        this.bottomBar = bottomBar;
        this.card = card;
        this.mainList = mainList;
        this.bottomOptionsMenu = bottomOptionsMenu;
    }

    public static final int layoutId = 0;
    public abstract void setState(@Nullable MainViewModel value);
}
