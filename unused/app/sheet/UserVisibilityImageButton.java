/*
 * An ImageButton that keeps the last visibility chosen by user code apart from visibility changes
 * applied internally.
 */
package app.sheet;

import android.annotation.SuppressLint;
import android.widget.ImageButton;

import androidx.annotation.RestrictTo;

/**
 * The ImageButton which can accept both user and internal visibility changes.
 */
@SuppressLint("AppCompatCustomView")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class UserVisibilityImageButton extends ImageButton {
    public int userSetVisibility;

    /**
     * Always changes what is shown, but records it as the user's choice only when isUser is true.
     */
    public final void applyVisibility(int visibility, boolean isUser) {
        super.setVisibility(visibility);
        if (isUser) {
            this.userSetVisibility = visibility;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // A plain setVisibility call counts as a user change.
        super.setVisibility(visibility);
        this.userSetVisibility = visibility;
    }

    public final int getUserSetVisibility() {
        return userSetVisibility;
    }

    protected UserVisibilityImageButton() {
        super(null);
    }
}
