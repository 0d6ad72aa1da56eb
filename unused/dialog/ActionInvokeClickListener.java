/*
 * Forwards a click to a two-argument Kotlin function, passing the stored rate-us sheet binding and
 * its bottom sheet dialog, so that function decides what the click does.
 */
package dialog;

import android.view.View;

import kotlin.jvm.functions.Function2;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.binding.BottomSheetRateUsBindingBase;

public final class ActionInvokeClickListener implements View.OnClickListener {
    public final Function2 clickAction;
    public final BottomSheetRateUsBindingBase mBinding;
    public final BottomSheetDialog dialog;

    public ActionInvokeClickListener(Function2 clickAction, BottomSheetRateUsBindingBase dialogBinding, BottomSheetDialog dialog) {
        this.clickAction = clickAction;
        this.mBinding = dialogBinding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.clickAction.invoke(this.mBinding, this.dialog);
    }
}
