/*
 * Closes the stored bottom sheet dialog on click. The mode given at construction selects a switch
 * case, and both cases dismiss the dialog.
 */
package dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissClickListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }

    public DismissClickListener(BottomSheetDialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }
}
