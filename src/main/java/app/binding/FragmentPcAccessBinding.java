/*
 * Declares the abstract binding for fragment_pc_access. It holds thirteen final view fields and
 * four bindable values (two Boolean flags, an ActionCallback and a title String) with abstract
 * setters and plain getters. Its static inflate and bind factories all use the default component.
 * The constructor receives eighteen views in a fixed order and keeps thirteen, so a subclass must
 * pass views in that order for each field to get the right one. FragmentPcAccessBindingImpl
 * implements the setters and reads mItem when a bound view is clicked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ui.pcaccess.ActionCallback;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.file.explorer.file.manager.androidapp.R;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentPcAccessBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final FrameLayout adFrameNativeBanner;
    @NonNull
    public final Button btnAction;
    @NonNull
    public final Button btnAction2;
    @NonNull
    public final ConstraintLayout clAddress;
    @NonNull
    public final ConstraintLayout clData;
    @NonNull
    public final ConstraintLayout clStatus;
    @NonNull
    public final MaterialCardView cvNativeAdWithOutMedia;
    @NonNull
    public final ShimmerFrameLayout layoutShimmer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView tvStatus;

    /**
     * Protected so the subclass setters can write them; each stays null until its setter runs.
     */
    @Bindable
    protected Boolean mIsLoading;
    @Bindable
    protected Boolean mIsEnabled;
    @Bindable
    protected ActionCallback mItem;
    @Bindable
    protected String mTitle;

    /**
     * Several views (actionContainer, divider, iconView, descriptionText, badgeText)
     * are accepted but not kept as fields.
     */
    public FragmentPcAccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull FrameLayout frameContainer, @NonNull Button primaryButton, @NonNull Button secondaryButton,
            @NonNull ConstraintLayout actionContainer, @NonNull ConstraintLayout leftPanel,
            @NonNull ConstraintLayout rightPanel, @NonNull ConstraintLayout statsSection,
            @NonNull MaterialCardView cardView, @NonNull View divider, @NonNull ImageView iconView,
            @NonNull ShimmerFrameLayout shimmerView, @NonNull TextView titleText, @NonNull TextView descriptionText,
            @NonNull TextView badgeText, @NonNull TextView subtitleText, @NonNull TextView valueText,
            @NonNull TextView labelText, @NonNull TextView countText) {
        // localFieldCount goes straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.adFrameNativeBanner = frameContainer;
        this.btnAction = primaryButton;
        this.btnAction2 = secondaryButton;
        // Field names do not follow parameter names: leftPanel becomes clAddress, rightPanel
        // clData, statsSection clStatus, valueText tvAddress and countText tvStatus.
        this.clAddress = leftPanel;
        this.clData = rightPanel;
        this.clStatus = statsSection;
        this.cvNativeAdWithOutMedia = cardView;
        this.layoutShimmer = shimmerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tvAddress = valueText;
        this.labelText = labelText;
        this.tvStatus = countText;
    }

    /**
     * The subclass gives each setter its own dirty bit and variable id before requesting a rebind.
     */
    public abstract void setIsLoading(@Nullable Boolean isLoading);

    public abstract void setIsEnabled(@Nullable Boolean isEnabled);

    public abstract void setItem(@Nullable ActionCallback item);

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public Boolean getIsLoading() {
        // Each getter returns its field unchanged, null before the matching setter runs.
        return mIsLoading;
    }

    @Nullable
    public Boolean getIsEnabled() {
        return mIsEnabled;
    }

    @Nullable
    public ActionCallback getItem() {
        return mItem;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static FragmentPcAccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_pc_access into root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<FragmentPcAccessBinding>inflateInternal(inflater, R.layout.fragment_pc_access, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPcAccessBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the root detached for the caller to add.
        return ViewDataBinding.<FragmentPcAccessBinding>inflateInternal(inflater, R.layout.fragment_pc_access, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPcAccessBinding bind(@NonNull View view) {
        // Casts whatever binding the library returns for the view to this type.
        return (FragmentPcAccessBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_pc_access);
    }
}
