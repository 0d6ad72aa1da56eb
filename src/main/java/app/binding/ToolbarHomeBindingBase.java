package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.state.MainViewModel;
import app.state.VisibilityListener;
import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.listeners.ToolBarNavigation;

/**
 * Base of the main toolbar (toolbar_home), included by activity_main as its toolbar. The
 * parameters follow the generated (alphabetical) order of the real names: the search back arrow
 * (b3), the search field (b4), the menu button (b7), the first action, the close-ad button (b6),
 * the search button (b9), the select-all image (b11), the first action's layout (b5), the second
 * action's layout (b8) and the content view (b1).
 */
public abstract class ToolbarHomeBindingBase extends ViewDataBinding {

    /**
     * Set once from the constructor and never reassigned; each view belongs to the layout inflated
     * for this binding.
     */
    @NonNull
    public final ImageView searchBack;
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final ImageView ivMenuItem;
    @NonNull
    public final ImageView firstActionButton;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final ImageView selectAllImage;
    @NonNull
    public final ConstraintLayout firstActionLayout;
    @NonNull
    public final ConstraintLayout secondActionLayout;
    @NonNull
    public final View contentView;

    /** BR 31 mainListener: the close-ad (onShown) and menu (onHidden) buttons. */
    @Bindable
    protected VisibilityListener mMainListener;
    /** BR 30 listener: search, search back and select all. */
    @Bindable
    protected ToolBarNavigation mListener;
    /** BR 33 viewModel: the screen state the views follow. */
    @Bindable
    protected MainViewModel mViewModel;

    /**
     * The view arguments must come in this exact order, because the generated subclass passes them
     * by position. _localFieldCount goes to the base class unchanged.
     */
    public ToolbarHomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView searchBack
            , EditText edtSearch
            , ImageView ivMenuItem
            , ImageView firstActionButton
            , ImageView searchButton
            , ImageView selectAllImage
            , ConstraintLayout firstActionLayout
            , ConstraintLayout secondActionLayout
            , View contentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchBack = searchBack;
        this.edtSearch = edtSearch;
        this.ivMenuItem = ivMenuItem;
        this.firstActionButton = firstActionButton;
        this.searchButton = searchButton;
        this.selectAllImage = selectAllImage;
        this.firstActionLayout = firstActionLayout;
        this.secondActionLayout = secondActionLayout;
        this.contentView = contentView;
    }

    /**
     * getActions reads mMainListener, so a subclass has to store the value there or the getter
     * returns a stale listener.
     */
    public abstract void setActions(@Nullable VisibilityListener actions);

    @Nullable
    public VisibilityListener getActions() {
        return mMainListener;
    }

    /**
     * getNavigation reads mListener, so the subclass must store the navigation there.
     */
    public abstract void setNavigation(@Nullable ToolBarNavigation navigation);

    @Nullable
    public ToolBarNavigation getNavigation() {
        return mListener;
    }

    /**
     * getItem reads mViewModel, so the item set here has to end up in that field.
     */
    public abstract void setItem(@Nullable MainViewModel item);

    @Nullable
    public MainViewModel getItem() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true, the inflated toolbar is added to root. Either way, root supplies
     * the layout parameters for the toolbar's top view.
     */
    @NonNull
    public static ToolbarHomeBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ToolbarHomeBindingBase>inflateInternal(inflater, R.layout.toolbar_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, the layout parameters of the toolbar's top view are not applied until it
     * is added to one.
     */
    @NonNull
    public static ToolbarHomeBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ToolbarHomeBindingBase>inflateInternal(inflater, R.layout.toolbar_home, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated toolbar_home layout for the cast to this type to
     * hold.
     */
    public static ToolbarHomeBindingBase bind(@NonNull View view) {
        return (ToolbarHomeBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.toolbar_home);
    }
}
