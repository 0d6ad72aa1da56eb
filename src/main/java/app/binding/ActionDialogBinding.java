/*
 * Holds the view references of the dialog_action layout and the three flags that choose which
 * parts of it show. ActionDialogBindingImpl passes the views in from its slot array and implements
 * the setters. Each setter stores its flag in the protected field that the matching getter
 * returns, then schedules executeBindings. Callers get an instance from inflate or bind, then set
 * the flags. Until a setter runs, each getter returns null, and the views show a null flag as
 * false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.explorer.file.manager.androidapp.R;

/**
 * Base of the dialog_action binding (ActionDialogBindingImpl): the delete, rename and info dialog.
 * isDelete shows the delete section, isInfo the file details, isRename the name field and its
 * counter; the button row shows for delete or rename.
 */
public abstract class ActionDialogBinding extends ViewDataBinding {
    /**
     * Found by the appcompat checkbox id. executeBindings never changes it.
     */
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ConstraintLayout clContainer;
    @NonNull
    public final ConstraintLayout clDate;
    /** The delete section (slot 1), visible when isDelete. */
    @NonNull
    public final ConstraintLayout renameLayout;
    @NonNull
    public final ConstraintLayout clFileName;
    /** The file details section (slot 2), visible when isInfo. */
    @NonNull
    public final ConstraintLayout primaryLayout;
    @NonNull
    public final ConstraintLayout clLocation;
    /** The rename section (slot 3), visible when isRename. */
    @NonNull
    public final ConstraintLayout secondaryLayout;
    @NonNull
    public final ConstraintLayout clSize;
    @NonNull
    public final View dividerMid;
    @NonNull
    public final View dividerTop;
    /**
     * Found by the edt_name id. The bindings never set its text.
     */
    @NonNull
    public final EditText edtName;
    /**
     * The iv_clear view.
     */
    @NonNull
    public final ImageView btnClear;
    @NonNull
    public final TextView tvNameLabel;
    @NonNull
    public final TextView tvDateLabel;
    @NonNull
    public final TextView tvPathLabel;
    @NonNull
    public final TextView tvSizeLabel;
    /** The cancel and OK buttons (slot 6), visible when isDelete or isRename. */
    @NonNull
    public final LinearLayout editLayout;
    /**
     * The tv_cancel view. Its visibility is not bound.
     */
    @NonNull
    public final TextView btnCancel;
    /**
     * Shown and hidden together with the rename section, by isRename.
     */
    @NonNull
    public final TextView tvCounter;
    /** The close button of the details dialog (slot 7), visible when isInfo. */
    @NonNull
    public final TextView primaryDivider;
    @NonNull
    public final TextView tvDeletion;
    /**
     * Holds the tv_file_name view. tvPath and tvDate hold tv_location and tv_last_modified, and
     * the four label fields hold the matching label_ views.
     */
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvPath;
    /** The OK button (slot 5); it reads Delete or Rename after isDelete. */
    @NonNull
    public final TextView deletionButton;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvTitle;

    // variables
    /** isInfo */
    @Bindable
    protected Boolean primaryFlag;
    /** isRename */
    @Bindable
    protected Boolean secondaryFlag;
    /** isDelete */
    @Bindable
    protected Boolean renameMode;

    /**
     * ActionDialogBindingImpl calls this with views taken out of its slot array, passing 0 for
     * _localFieldCount because the layout observes no fields.
     */
    public ActionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox checkBox
            , ConstraintLayout clContainer
            , ConstraintLayout clDate
            , ConstraintLayout renameLayout
            , ConstraintLayout clFileName
            , ConstraintLayout primaryLayout
            , ConstraintLayout clLocation
            , ConstraintLayout secondaryLayout
            , ConstraintLayout clSize
            , View dividerMid
            , View dividerTop
            , EditText edtName
            , ImageView btnClear
            , TextView tvNameLabel
            , TextView tvDateLabel
            , TextView tvPathLabel
            , TextView tvSizeLabel
            , LinearLayout editLayout
            , TextView btnCancel
            , TextView tvCounter
            , TextView primaryDivider
            , TextView tvDeletion
            , TextView tvName
            , TextView tvDate
            , TextView tvPath
            , TextView deletionButton
            , TextView tvSize
            , TextView tvTitle
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.clContainer = clContainer;
        this.clDate = clDate;
        this.renameLayout = renameLayout;
        this.clFileName = clFileName;
        this.primaryLayout = primaryLayout;
        this.clLocation = clLocation;
        this.secondaryLayout = secondaryLayout;
        this.clSize = clSize;
        this.dividerMid = dividerMid;
        this.dividerTop = dividerTop;
        this.edtName = edtName;
        this.btnClear = btnClear;
        this.tvNameLabel = tvNameLabel;
        this.tvDateLabel = tvDateLabel;
        this.tvPathLabel = tvPathLabel;
        this.tvSizeLabel = tvSizeLabel;
        this.editLayout = editLayout;
        this.btnCancel = btnCancel;
        this.tvCounter = tvCounter;
        this.primaryDivider = primaryDivider;
        this.tvDeletion = tvDeletion;
        this.tvName = tvName;
        this.tvDate = tvDate;
        this.tvPath = tvPath;
        this.deletionButton = deletionButton;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind. null is accepted and
     * shown as false, which hides the section.
     */
    public abstract void setIsInfo(@Nullable Boolean isInfo);

    public abstract void setIsRename(@Nullable Boolean isRename);

    public abstract void setIsDelete(@Nullable Boolean isDelete);

    /**
     * Returns the last value set, or null before any. The views follow it only after the next
     * executeBindings.
     */
    @Nullable
    public Boolean getIsInfo() {
        return primaryFlag;
    }

    @Nullable
    public Boolean getIsRename() {
        return secondaryFlag;
    }

    @Nullable
    public Boolean getIsDelete() {
        return renameMode;
    }

    /**
     * inflateInternal inflates dialog_action and builds the binding through the default component.
     * With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActionDialogBinding>inflateInternal(inflater, R.layout.dialog_action, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the returned root is not attached anywhere.
     */
    @NonNull
    public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActionDialogBinding>inflateInternal(inflater, R.layout.dialog_action, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from dialog_action. The cast assumes the binding found for
     * that view belongs to this layout.
     */
    public static ActionDialogBinding bind(@NonNull View view) {
        return (ActionDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_action);
    }
}
