/*
 * Handles the dialog's two buttons, with the mode fixed at construction: mode 0 cancels and any
 * other mode confirms. Cancel hides the keyboard when renaming and calls onClickCancel. Confirm
 * first passes through the fragment's validateClick debounce. For rename (type 1), an unchanged
 * name is treated as cancel and a blank one raises a warning toast. Otherwise it reports the
 * delete flag, action, checkbox state and new name through onClickDeleteRename.
 */
package dialog;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.listeners.ActionDialogListener;
import com.file.explorer.file.manager.androidapp.models.Action;
import com.file.explorer.file.manager.androidapp.models.Media;

import app.binding.ActionDialogBinding;

import app.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DialogButtonClickListener implements View.OnClickListener {

    /**
     * The fragment's actionType, action, listener and checked are read at click time, so their
     * current values apply.
     */
    public final ActionDialogFragment fragment;
    public final ActionDialogBinding binding;

    // 0: cancel button, otherwise confirm button
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The keyboard is only shown in the rename layout, so it is hidden only for type
                // 1.
                Integer num = this.fragment.actionType;
                if (num != null && num.intValue() == 1) {
                    Context context = this.fragment.getContext();
                    if (context != null) {
                        EditText editText = this.binding.edtName;
                        ToastUtils.hideKeyboard(context, editText);
                    }
                }
                ActionDialogListener actionDialogListener = this.fragment.listener;
                if (actionDialogListener != null) {
                    // Only the listener is told; this method does not dismiss the dialog itself.
                    actionDialogListener.onClickCancel();
                    return;
                }
                return;
            default:
                // Clicks within one second of the last accepted one are ignored entirely.
                if (this.fragment.validateClick()) {
                    // Stays empty for types other than rename, so delete confirmations pass an
                    // empty name.
                    String str = "";
                    Integer num2 = this.fragment.actionType;
                    if (num2 != null && num2.intValue() == 1) {
                        Editable text = this.binding.edtName.getText();
                        // Leading and trailing whitespace is dropped before comparing and before
                        // submitting.
                        CharSequence trimmed = StringsKt.trim(text);
                        Action action = this.fragment.action;
                        String title = null;
                        if (action != null) {
                            Media media = action.getMedia();
                            if (media != null) {
                                title = media.getTitle();
                            }
                        }
                        // Compare the entered text with the current title character by character
                        boolean sameName;
                        if (trimmed instanceof String && title != null) {
                            sameName = ((String) trimmed).contentEquals(title);
                        } else if (trimmed == title) {
                            sameName = true;
                        } else if (trimmed == null || title == null || trimmed.length() != title.length()) {
                            sameName = false;
                        } else {
                            sameName = true;
                            for (int i = 0; i < trimmed.length(); i++) {
                                if (trimmed.charAt(i) != title.charAt(i)) {
                                    sameName = false;
                                    break;
                                }
                            }
                        }
                        // Example: title "photo" and input " photo " trim to a match, so the
                        // dialog takes the cancel path and reports no rename. The match is
                        // case-sensitive, and a null title never matches non-null text.
                        if (sameName) {
                            Context context = this.fragment.getContext();
                            if (context != null) {
                                EditText editText2 = this.binding.edtName;
                                ToastUtils.hideKeyboard(context, editText2);
                            }
                            ActionDialogListener actionDialogListener2 = this.fragment.listener;
                            if (actionDialogListener2 != null) {
                                actionDialogListener2.onClickCancel();
                                return;
                            }
                            return;
                        }
                        Editable text2 = this.binding.edtName.getText();
                        // A blank name shows a warning toast and returns, leaving the dialog open;
                        // with no context, nothing is shown.
                        if (StringsKt.trim(text2).length() != 0) {
                            Editable text3 = this.binding.edtName.getText();
                            str = StringsKt.trim(text3).toString();
                            Context context = this.fragment.getContext();
                            if (context != null) {
                                EditText editText3 = this.binding.edtName;
                                ToastUtils.hideKeyboard(context, editText3);
                            }
                        } else {
                            Context context = this.fragment.getContext();
                            if (context == null) {
                                return;
                            }
                            ActionDialogFragment actionDialogFragment = this.fragment;
                            String string = actionDialogFragment.getString(R.string.warning_please_enter_name_to_rename);
                            ToastUtils.showToast(context, string);
                            return;
                        }
                    }
                    ActionDialogListener actionDialogListener3 = this.fragment.listener;
                    if (actionDialogListener3 != null) {
                        // isDelete is the binding flag set in onViewCreated: true for types 0 and
                        // 4, false otherwise. Both it and action must be non-null or checkNotNull
                        // throws.
                        Boolean bool = this.binding.getIsDelete();
                        Intrinsics.checkNotNull(bool);
                        boolean booleanValue = bool.booleanValue();
                        Action action2 = this.fragment.action;
                        Intrinsics.checkNotNull(action2);
                        actionDialogListener3.onClickDeleteRename(booleanValue, action2, this.fragment.checked, str);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public DialogButtonClickListener(ActionDialogFragment actionDialogFragment, ActionDialogBinding actionDialogBinding, int mode) {
        this.mode = mode;
        this.fragment = actionDialogFragment;
        this.binding = actionDialogBinding;
    }
}
