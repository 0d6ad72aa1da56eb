/*
 * Binds the activity_permission layout: the static methods inflate it or attach to an existing
 * view tree through the data-binding runtime, and the constructor keeps four of the passed text
 * views as public fields. The nullable Boolean storageAccess is the layout's one bindable
 * variable, and its setter is abstract, so a concrete subclass applies it to the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.explorer.file.manager.androidapp.R;

public abstract class ActivityPermissionBinding extends ViewDataBinding {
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

    /**
     * Receives eight views from the generated mapping but keeps only the four TextViews, storing
     * tvSubdescription as actionText; the divider, image, button row and title are reachable only
     * through the root view.
     */
    public ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull View dividerMid, @NonNull ImageView ivPermission, @NonNull LinearLayout llButtons,
            @NonNull TextView tvDescription, @NonNull TextView tvExit, @NonNull TextView tvGrantPermission,
            @NonNull TextView tvSubdescription, @NonNull TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = tvDescription;
        this.exitText = tvExit;
        this.grantPermissionText = tvGrantPermission;
        this.actionText = tvSubdescription;
    }

    public abstract void setStorageAccess(@Nullable Boolean storageAccess);

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false, so the
        // returned root is not attached to any view group.
        return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPermissionBinding bind(@NonNull View view) {
        return (ActivityPermissionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_permission);
    }
}
