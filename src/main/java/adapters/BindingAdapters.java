package adapters;

import android.view.View;
import android.widget.ImageView;

import com.file.explorer.file.manager.androidapp.R;

/**
 * The app's binding adapters, called by the generated bindings.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Rounds the row's container: a selected row gets the smaller radius. */
    public static void setCornerRadius(View view, float radius) {
        // Clipping to the outline makes the rounded shape cut the children as well. The outline
        // alone only shapes the shadow.
        view.setClipToOutline(true);
        view.setOutlineProvider(new android.view.ViewOutlineProvider() {
            @Override
            public void getOutline(View v, android.graphics.Outline outline) {
                // The view's current size is read on every call, so the rounding follows later
                // resizes.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // Makes the view ask the provider again, so a new radius applies to a view that is already
        // laid out.
        view.invalidateOutline();
    }

    /** Insets the row's content by the given spacing on its start and end. */
    public static void setSpacing(View view, float spacing) {
        // Rounds to the nearest pixel, so 12.5 becomes 13. Top and bottom padding are kept.
        int pixels = Math.round(spacing);
        view.setPaddingRelative(pixels, view.getPaddingTop(), pixels, view.getPaddingBottom());
    }

    /** The on or off switch icon of a settings row; null shows it off. */
    public static void setToggleIcon(ImageView view, Boolean on) {
        // Boolean.TRUE.equals avoids unboxing a null.
        view.setImageResource(Boolean.TRUE.equals(on) ? R.drawable.ic_toggle_on : R.drawable.ic_toggle_off);
    }
}
