/*
 * Abstract data binding for the bottom_sheet_in_app_purchase layout. It holds the action button
 * and four text views that the sheet code reaches directly, plus one bindable loading flag whose
 * setter a subclass must supply. All static inflate and bind helpers use the library's default
 * component. A caller can either inflate a fresh view tree or attach to one already inflated from
 * this layout, and in both cases gets the concrete subclass back, cast to this base type.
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

public abstract class BottomSheetInAppPurchaseBindingBase extends ViewDataBinding {

    // variables
    @Bindable
    protected Boolean loading;
    // views
    @NonNull
    public final android.widget.Button btnAction;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.TextView tvBody;
    @NonNull
    public final android.widget.TextView tvFooter;

    public BottomSheetInAppPurchaseBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnAction
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvTitle
        , android.widget.TextView tvSubtitle
        , android.widget.TextView tvBody
        , android.widget.TextView tvFooter
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvBody = tvBody;
        this.tvFooter = tvFooter;
    }

        /**
         * Abstract because the work of storing the flag and rebinding the views that depend on it
         * belongs to the concrete binding.
         */
        public abstract void setLoading(@Nullable java.lang.Boolean Loading);

    @Nullable
    public Boolean getLoading() {
        return loading;
    }

    @NonNull
    public static BottomSheetInAppPurchaseBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added under root. With false, root only
        // supplies layout parameters for the new root view.
        return ViewDataBinding.<BottomSheetInAppPurchaseBindingBase>inflateInternal(inflater, R.layout.bottom_sheet_in_app_purchase, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetInAppPurchaseBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root view gets
        // no parent layout parameters.
        return ViewDataBinding.<BottomSheetInAppPurchaseBindingBase>inflateInternal(inflater, R.layout.bottom_sheet_in_app_purchase, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BottomSheetInAppPurchaseBindingBase bind(@NonNull View view) {
        // The cast to this base type holds because the binding found or built for a view of this
        // layout is the concrete subclass.
        return (BottomSheetInAppPurchaseBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_in_app_purchase);
    }
}
