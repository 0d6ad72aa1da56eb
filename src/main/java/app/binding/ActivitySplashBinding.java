/*
 * Holds the splash layout's views and two bindable values, a PolicyAction model and a Boolean
 * loading flag, for ActivitySplashBindingImpl to bind. That subclass implements the abstract
 * setters, which store the value and schedule a rebind; the getters here only read the fields
 * back. inflate and bind both get an instance from the activity_splash layout id, either by
 * inflating the layout or by wrapping a view tree already inflated from it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import splash.PolicyAction;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.file.explorer.file.manager.androidapp.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final Button btnAction;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ShimmerFrameLayout shimmerView;
    @NonNull
    public final SpinKitView pbLoadingView;
    @NonNull
    public final TextView tvMessage;

    /**
     * mModel is read only when the button is clicked, so a model set later takes effect on the
     * next click.
     */
    @Bindable
    protected PolicyAction mModel;
    @Bindable
    protected Boolean mIsLoading;

    /**
     * The subclass passes 0 as _localFieldCount, since nothing it binds is observable, and hands
     * over views in the order of this parameter list, so reordering the parameters means changing
     * its casts too.
     */
    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull FrameLayout frameContainer, @NonNull Button actionButton,
            @NonNull MaterialCardView cardView, @NonNull ImageView placeholderView,
            @NonNull ShimmerFrameLayout shimmerView, @NonNull SpinKitView spinnerView,
            @NonNull TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.btnAction = actionButton;
        this.cardView = cardView;
        this.shimmerView = shimmerView;
        this.pbLoadingView = spinnerView;
        this.tvMessage = messageText;
    }

    public abstract void setIsLoading(@Nullable Boolean isLoading);

    public abstract void setModel(@Nullable PolicyAction model);

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    @Nullable
    public PolicyAction getModel() {
        return mModel;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind expects a view inflated from activity_splash; the cast assumes the binding created for
     * that layout is of this type.
     */
    public static ActivitySplashBinding bind(@NonNull View view) {
        return (ActivitySplashBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_splash);
    }
}
