package dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.file.explorer.file.manager.androidapp.R;

import app.binding.ActionDialogBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Keeps the rename counter and clear button in step with the name field as the user types.
 */
public final class CounterTextWatcher implements TextWatcher {
    public final ActionDialogBinding binding;
    public final ActionDialogFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public CounterTextWatcher(ActionDialogBinding actionDialogBinding, ActionDialogFragment actionDialogFragment) {
        this.binding = actionDialogBinding;
        this.fragment = actionDialogFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Empty text hides the clear button with INVISIBLE (4), so the layout does not shift;
        // otherwise it is VISIBLE (0).
        this.binding.btnClear.setVisibility(charSequence != null && charSequence.length() == 0 ? 4 : 0);
        TextView textView = this.binding.tvCounter;
        ActionDialogFragment actionDialogFragment = this.fragment;
        Object[] objArr = new Object[2];
        objArr[0] = charSequence != null ? Integer.valueOf(charSequence.length()) : null;
        Intrinsics.checkNotNull(objArr[0]);
        // The limit comes from the same resource as the cut in onViewCreated, so counter and cut
        // agree.
        objArr[1] = Integer.valueOf(this.fragment.getResources().getInteger(R.integer.max_rename_edt_length));
        textView.setText(actionDialogFragment.getString(R.string.format_text_counter, objArr));
    }
}
