/*
 * Shows the rename-failed warning string as a toast via ToastUtils, using context.
 */
package com.file.explorer.file.manager.androidapp

import android.content.Context
import toast.ToastUtils

class RenameFailedToast(val context: Context)

fun RenameFailedToast.show() {
    ToastUtils.show(context, context.getString(R.string.warning_rename_failed))
}
