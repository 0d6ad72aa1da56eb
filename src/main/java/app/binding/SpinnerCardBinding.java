package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import policy.PolicyAction;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;

/**
 * Card binding with a spinner and an action button. It binds a PolicyAction model and a loading
 * flag.
 */
public abstract class SpinnerCardBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ShimmerFrameLayout shimmerView;
    @NonNull
    public final SpinKitView spinnerView;
    @NonNull
    public final TextView messageText;

    @Bindable
    public PolicyAction model;
    @Bindable
    public Boolean isLoading;

    /**
     * placeholderView is accepted but not stored. The other six views become fields.
     */
    public SpinnerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull FrameLayout frameContainer, @NonNull Button actionButton,
            @NonNull MaterialCardView cardView, @NonNull ImageView placeholderView,
            @NonNull ShimmerFrameLayout shimmerView, @NonNull SpinKitView spinnerView,
            @NonNull TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.shimmerView = shimmerView;
        this.spinnerView = spinnerView;
        this.messageText = messageText;
    }

    /**
     * Both setters accept null. How null is handled depends on the implementation.
     */
    public abstract void setIsLoading(@Nullable Boolean isLoading);

    public abstract void setModel(@Nullable PolicyAction model);
}
