/*
 * Abstract binding that holds a placeholder layout's outer frame, shimmer layout and content
 * layout as fields for a subclass to use.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class ShimmerPlaceholderBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * The component, root and local field count go to the base class unchanged, and the views are
     * stored so they can be reached directly by field name.
     */
    public ShimmerPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, MaterialCardView itemContainer, ShimmerFrameLayout shimmerLayout, ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.shimmerLayout = shimmerLayout;
        this.contentLayout = contentLayout;
    }

}
