/*
 * Base binding for toolbar_others, with two Boolean variables whose setters are left to the
 * subclass and four stored views. The static inflate and bind methods go through the data binding
 * library with the default component, which supplies the concrete subclass. bind expects a view
 * that was inflated from toolbar_others.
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

public abstract class ToolbarOthersBindingBase extends ViewDataBinding {

    // variables
    @Bindable
    public Boolean clearVisible;
    /**
     * Both variables are public fields, so writing them directly bypasses the abstract setters and
     * whatever a subclass does when they are called.
     */
    @Bindable
    public Boolean passwordVisible;
    // views
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final android.widget.EditText edtSearch;
    @NonNull
    public final android.widget.ImageView ivToggle;
    @NonNull
    public final android.widget.TextView tvError;

    /**
     * Of the five views passed in, vDivider is not stored, and etPassword is kept under the name
     * edtSearch.
     */
    public ToolbarOthersBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClear
        , android.widget.EditText etPassword
        , android.widget.ImageView ivToggle
        , View vDivider
        , android.widget.TextView tvError
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClear = ivClear;
        this.edtSearch = etPassword;
        this.ivToggle = ivToggle;
        this.tvError = tvError;
    }

        public abstract void setClearVisible(@Nullable java.lang.Boolean ClearVisible);

        public abstract void setPasswordVisible(@Nullable java.lang.Boolean PasswordVisible);

    @NonNull
    public static ToolbarOthersBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root or root only supplies
        // its layout params.
        return ViewDataBinding.<ToolbarOthersBindingBase>inflateInternal(inflater, R.layout.toolbar_others, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarOthersBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ToolbarOthersBindingBase>inflateInternal(inflater, R.layout.toolbar_others, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarOthersBindingBase bind(@NonNull View view) {
        // The cast relies on the view having been inflated from toolbar_others, since bind looks
        // up the binding for that layout id.
        return (ToolbarOthersBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.toolbar_others);
    }
}
