package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Layout binding for the permission dialog. Only four of the constructor's views are kept as
 * fields; the others are accepted but dropped.
 */
public abstract class PermissionDialogBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView exitText;
    @NonNull
    public final TextView grantPermissionText;
    @NonNull
    public final TextView actionText;

    @Bindable
    public Boolean storageAccess;

    public PermissionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull View dividerMid, @NonNull ImageView ivPermission, @NonNull LinearLayout llButtons,
            @NonNull TextView tvDescription, @NonNull TextView tvExit, @NonNull TextView tvGrantPermission,
            @NonNull TextView tvSubdescription, @NonNull TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = tvDescription;
        this.exitText = tvExit;
        this.grantPermissionText = tvGrantPermission;
        // The subdescription view is exposed as actionText, so the field name differs from the
        // view id.
        this.actionText = tvSubdescription;
    }

    /**
     * Accepts null; the implementation then leaves both texts unchanged.
     */
    public abstract void setStorageAccess(@Nullable Boolean storageAccess);
}
