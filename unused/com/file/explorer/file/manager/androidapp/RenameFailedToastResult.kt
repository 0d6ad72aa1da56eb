/*
 * Shows the rename-failed warning string as a toast through ToastUtils using the held context.
 */
package com.file.explorer.file.manager.androidapp

import android.content.Context
import toast.ToastUtils

class RenameFailedToastResult(val context: Context)

fun RenameFailedToastResult.show() {
    ToastUtils.show(context, context.getString(R.string.warning_rename_failed))
}
