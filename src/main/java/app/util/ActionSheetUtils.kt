/*
 * Inflates the file actions layout, gives its binding the sheet type, action and listener, and
 * shows the result in a styled BottomSheetDialog that it returns.
 */
package app.util

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FileActionsBindingBase
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.listeners.SelectActionsListener
import com.file.explorer.file.manager.androidapp.models.Action
import com.google.android.material.bottomsheet.BottomSheetDialog

object ActionSheetUtils {
    /**
     * Shows the action sheet of one item: the actions the sheet type offers, reported to listener.
     */
    @JvmStatic
    fun createSelectActionsSheet(
        context: Context,
        type: Int,
        action: Action,
        inflater: LayoutInflater,
        parent: ViewGroup?,
        listener: SelectActionsListener
    ): BottomSheetDialog {
        // With attachToParent set to false, parent only supplies layout parameters and may be
        // null. The dialog takes the view through setContentView.
        val binding = FileActionsBindingBase.inflate(inflater, parent, false)
        binding.setType(type)
        binding.setAction(action)
        binding.setListener(listener)
        // executePendingBindings applies the three values at once, so the layout has them before
        // show measures the sheet.
        binding.executePendingBindings()
        val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
        bottomSheetDialog.setContentView(binding.root)
        // The safe call skips the animation when the dialog has no window, and the sheet still
        // shows.
        bottomSheetDialog.window?.setWindowAnimations(R.style.BottomSheetAnimation)
        bottomSheetDialog.show()
        return bottomSheetDialog
    }
}
