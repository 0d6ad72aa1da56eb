/*
 * Keeps the rename dialog's clear button and character counter in step with the name field as the
 * user types. Only onTextChanged does work, and it reads the limit from the fragment's resources
 * on each change.
 */
package dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.file.explorer.file.manager.androidapp.R;

import app.binding.ActionDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CounterTextWatcher implements TextWatcher {
    public final ActionDialogBinding binding;
    public final ActionDialogFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public CounterTextWatcher(ActionDialogBinding actionDialogBinding, ActionDialogFragment actionDialogFragment) {
        this.binding = actionDialogBinding;
        this.fragment = actionDialogFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the field empties.
        this.binding.btnClear.setVisibility(charSequence != null && charSequence.length() == 0 ? View.INVISIBLE : View.VISIBLE);
        TextView textView = this.binding.tvCounter;
        ActionDialogFragment actionDialogFragment = this.fragment;
        Object[] objArr = new Object[2];
        // The counter shows current length over the limit. For example, typing "abc" with a limit
        // of 50 passes 3 and 50 to the format string.
        objArr[0] = charSequence != null ? Integer.valueOf(charSequence.length()) : null;
        Intrinsics.checkNotNull(objArr[0]);
        objArr[1] = Integer.valueOf(this.fragment.getResources().getInteger(R.integer.max_rename_edt_length));
        textView.setText(actionDialogFragment.getString(R.string.format_text_counter, objArr));
    }
}
