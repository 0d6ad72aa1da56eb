/*
 * Dialog callbacks: a cancel, and one delete-or-rename call carrying the Action, two flags and a
 * name.
 */
package com.file.explorer.file.manager.androidapp.listeners;

import androidx.annotation.Keep;

import com.file.explorer.file.manager.androidapp.models.Action;

@Keep
public interface ActionDialogListener {
    void onClickCancel();

    void onClickDeleteRename(boolean isDelete, Action action, boolean isOverWrite, String newName);
}
