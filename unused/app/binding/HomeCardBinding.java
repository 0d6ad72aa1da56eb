package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.pcaccess.ActionCallback;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Card binding for the home screen. It has loading, enabled, callback and title variables.
 */
public abstract class HomeCardBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final ConstraintLayout leftPanel;
    @NonNull
    public final ConstraintLayout rightPanel;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ShimmerFrameLayout shimmerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView countText;

    @Bindable
    public Boolean isLoading;
    @Bindable
    public Boolean isEnabled;
    @Bindable
    public ActionCallback item;
    @Bindable
    public String title;

    /**
     * Several views (actionContainer, statsSection, divider, iconView, descriptionText, badgeText)
     * are accepted but not kept as fields.
     */
    public HomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull FrameLayout frameContainer, @NonNull Button primaryButton, @NonNull Button secondaryButton,
            @NonNull ConstraintLayout actionContainer, @NonNull ConstraintLayout leftPanel,
            @NonNull ConstraintLayout rightPanel, @NonNull ConstraintLayout statsSection,
            @NonNull MaterialCardView cardView, @NonNull View divider, @NonNull ImageView iconView,
            @NonNull ShimmerFrameLayout shimmerView, @NonNull TextView titleText, @NonNull TextView descriptionText,
            @NonNull TextView badgeText, @NonNull TextView subtitleText, @NonNull TextView valueText,
            @NonNull TextView labelText, @NonNull TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.cardView = cardView;
        this.shimmerView = shimmerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.countText = countText;
    }

    /**
     * All four setters accept null. Any handling of null belongs to the implementation.
     */
    public abstract void setIsLoading(@Nullable Boolean isLoading);

    public abstract void setIsEnabled(@Nullable Boolean isEnabled);

    public abstract void setItem(@Nullable ActionCallback item);

    public abstract void setTitle(@Nullable String title);
}
