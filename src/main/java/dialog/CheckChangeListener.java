/*
 * Copies every checkbox state change into the dialog fragment's checked field, which the confirm
 * button later passes to the ActionDialogListener.
 */
package dialog;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ActionDialogFragment fragment;

    public CheckChangeListener(ActionDialogFragment actionDialogFragment) {
        this.fragment = actionDialogFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.fragment.checked = isChecked;
    }
}
