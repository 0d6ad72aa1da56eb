/*
 * Takes the window insets given to a sheet view and pushes them into the view's padding and the
 * host's sheet behavior. Each pass starts from the saved initial paddings and adds the system
 * window insets on the sides whose behavior flag is set, swapping the saved start and end paddings
 * when the layout runs right to left. The host must be a SheetInsetsCallback, since it is cast to
 * one, and the insets are returned as received.
 */
package app.sheet;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import behavior.SheetInsetsCallback;

/**
 * Applies the window insets to the view paddings and to the bottom sheet behavior.
 */
public final class BottomSheetInsetsListener implements OnApplyWindowInsetsListener {

    public final InsetsSupport.InsetsCallback host;
    public final InsetsSupport.InitialPadding paddings;

    public BottomSheetInsetsListener(InsetsSupport.InsetsCallback host, InsetsSupport.InitialPadding paddings) {
        this.host = host;
        this.paddings = paddings;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        final int left = paddings.start;
        final int right = paddings.end;
        final int bottom = paddings.bottom;

        // Any other InsetsCallback makes this cast throw ClassCastException.
        final SheetInsetsCallback host = (SheetInsetsCallback) this.host;
        // behavior.insetTop takes the top inset on every pass, whatever the flags below say.
        host.behavior.insetTop = insets.getSystemWindowInsetTop();
        final boolean isRtl = InsetsSupport.isLayoutRtl(v);
        /* Apply the insets to the view paddings */
        int bottomPadding = v.getPaddingBottom();
        int leftPadding = v.getPaddingLeft();
        int rightPadding = v.getPaddingRight();
        if (host.behavior.paddingBottomSystemWindowInsets) {
            host.behavior.insetBottom = insets.getSystemWindowInsetBottom();
            // Adds to the saved initial bottom, not the current padding, so repeated passes do not
            // stack; e.g. initial 16 and inset 48 give 64 on every pass.
            bottomPadding = bottom + host.behavior.insetBottom;
        }
        if (host.behavior.paddingLeftSystemWindowInsets) {
            // In a right-to-left layout the saved end padding sits on the left, so it is the base
            // for this side.
            leftPadding = (isRtl ? right : left) + insets.getSystemWindowInsetLeft();
        }
        if (host.behavior.paddingRightSystemWindowInsets) {
            rightPadding = (isRtl ? left : right ) + insets.getSystemWindowInsetRight();
        }
        // Top padding stays as it is, and each side whose flag is off keeps its current padding.
        v.setPadding(leftPadding, v.getPaddingTop(), rightPadding, bottomPadding);

        if (host.applyGestureInsets) {
            host.behavior.gestureInsetBottom = insets.getMandatorySystemGestureInsets().bottom;
        }

        // The peek height is recomputed only when a bottom or gesture inset may have changed.
        if (host.behavior.paddingBottomSystemWindowInsets || host.applyGestureInsets) {
            /* Let the behavior react to the changed insets */
            host.behavior.updatePeekHeight(false);
        }
        return insets;
    }
}
