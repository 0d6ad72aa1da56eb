/*
 * Declares the fields that sheet code uses to reach the title, divider and six action buttons of
 * bottom_sheet_select_actions. It also declares three bindable variables, type, action and
 * listener, whose setters are abstract and left to a concrete subclass. The getters read the
 * protected fields back unchanged. The static helpers inflate or bind the layout with the default
 * component and return the subclass cast to this base type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.listeners.SelectActionsListener;
import com.file.explorer.file.manager.androidapp.models.Action;

/**
 * Base of the bottom_sheet_select_actions binding (BottomSheetSelectActionsBinding): a title and
 * six action buttons whose labels and visibility follow the list type.
 */
public abstract class FileActionsBindingBase extends ViewDataBinding {
    /**
     * Root of the sheet, kept as a field so callers can work on the whole content at once.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView btnFavorite;
    @NonNull
    public final TextView btnDetails;
    @NonNull
    public final TextView btnOpen;
    @NonNull
    public final TextView btnDelete;
    @NonNull
    public final TextView btnShare;
    @NonNull
    public final TextView btnSelect;
    @NonNull
    public final TextView tvLabel;

    // variables
    @Bindable
    protected Integer type;
    @Bindable
    protected Action action;
    @Bindable
    protected SelectActionsListener listener;

    public FileActionsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , View divider
            , TextView btnFavorite
            , TextView btnDetails
            , TextView btnOpen
            , TextView btnDelete
            , TextView btnShare
            , TextView btnSelect
            , TextView tvLabel
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.btnFavorite = btnFavorite;
        this.btnDetails = btnDetails;
        this.btnOpen = btnOpen;
        this.btnDelete = btnDelete;
        this.btnShare = btnShare;
        this.btnSelect = btnSelect;
        this.tvLabel = tvLabel;
    }

    /** The list type: 3 audios, 4 documents, 5 zipped, 6 APKs, 7 apps, 11 favourites, 12 recently deleted, 13 recent. */
    public abstract void setType(@Nullable Integer type);

    /**
     * Abstract like setType. The concrete binding decides which views change when the action
     * changes.
     */
    public abstract void setAction(@Nullable Action action);

    public abstract void setListener(@Nullable SelectActionsListener listener);

    /**
     * Each getter returns its field with no default, so it returns null until the matching setter
     * has run.
     */
    @Nullable
    public Integer getType() {
        return type;
    }

    @Nullable
    public Action getAction() {
        return action;
    }

    @Nullable
    public SelectActionsListener getListener() {
        return listener;
    }

    @NonNull
    public static FileActionsBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the sheet under root. With false, root only lends layout
        // parameters.
        return ViewDataBinding.<FileActionsBindingBase>inflateInternal(inflater, R.layout.bottom_sheet_select_actions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FileActionsBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no parent layout parameters.
        return ViewDataBinding.<FileActionsBindingBase>inflateInternal(inflater, R.layout.bottom_sheet_select_actions, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FileActionsBindingBase bind(@NonNull View view) {
        // The view must be the root of bottom_sheet_select_actions, because that layout id selects
        // the binding class.
        return (FileActionsBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_select_actions);
    }
}
