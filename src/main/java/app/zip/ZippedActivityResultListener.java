/*
 * Reports a failed activity result for ZippedFragment, with kind choosing one of two behaviours.
 * When the result code is not RESULT_OK, both kinds show the warning_media_failed snackbar on the
 * fragment's binding root. Kind 0 also leaves selection mode and hides the loader. An OK result
 * does nothing here in either kind.
 */
package app.zip;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.ui.fragments.zipFragment.ZippedFragment;

import kotlin.jvm.internal.Intrinsics;

import app.util.ToastUtils;

public final class ZippedActivityResultListener implements ActivityResultCallback<ActivityResult> {
    // Selects which of the two callbacks this instance performs.
    public final int kind;
    public final ZippedFragment fragment;

    public ZippedActivityResultListener(ZippedFragment zippedFragment, int kind) {
        this.kind = kind;
        this.fragment = zippedFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        // Kind 0 gets the clean-up branch; every other value, not just 1, falls through to
        // default.
        switch (this.kind) {
            case 0:
                ZippedFragment zippedFragment = this.fragment;
                ActivityResult result = obj;
                Intrinsics.checkNotNullParameter(zippedFragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // Any code other than RESULT_OK counts as a failure, including a cancelled result.
                if (result.getResultCode() != Activity.RESULT_OK) {
                    View root = zippedFragment.getBinding().getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
                    String string = zippedFragment.getString(R.string.warning_media_failed);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.warning_media_failed)");
                    ToastUtils.showSnackbar(root, string);
                    // Selection mode is left and the loader hidden, so the screen does not stay
                    // busy or mid-selection after the refused request.
                    zippedFragment.exitSelectionMode();
                    zippedFragment.hideLoader();
                    return;
                }
                return;
            // Here only the warning is shown; the selection and loader are left exactly as they
            // were.
            default:
                ZippedFragment zippedFragment2 = this.fragment;
                ActivityResult it = obj;
                Intrinsics.checkNotNullParameter(zippedFragment2, "this$0");
                Intrinsics.checkNotNullParameter(it, "result");
                if (it.getResultCode() != Activity.RESULT_OK) {
                    View root2 = zippedFragment2.getBinding().getRoot();
                    Intrinsics.checkNotNullExpressionValue(root2, "mBinding.root");
                    String string2 = zippedFragment2.getString(R.string.warning_media_failed);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.warning_media_failed)");
                    ToastUtils.showSnackbar(root2, string2);
                    return;
                }
                return;
        }
    }
}
