/*
 * Abstract binding that exposes a row layout's root, two texts and three icons as fields. It
 * declares one bindable Boolean, expanded, whose setter a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailActionsBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;

    /**
     * This class never assigns it, so it holds whatever a subclass stores, and null until then.
     */
    @Bindable
    public Boolean mExpanded;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView leadingIcon;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final ImageView trailingIcon;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * The parameter names differ from the field names: action_thumb becomes leadingIcon and
     * action_section_icon becomes actionIcon.
     */
    public ThumbnailActionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, View recentSpaceView, ImageView action_thumb, ImageView action_section_icon, ImageView action_collapse_icon, ImageView trailingIcon, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leadingIcon = action_thumb;
        this.actionIcon = action_section_icon;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setExpanded(@Nullable Boolean expanded);

}
