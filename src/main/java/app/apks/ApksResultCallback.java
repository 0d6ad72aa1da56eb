/*
 * Handles activity results for media actions on the APK screen, and the constructor's type chooses
 * what a failure does. Both branches stay silent on RESULT_OK and otherwise show a failure
 * snackbar on the fragment's root view. Type 0 also clears the selection and hides the loader,
 * while other types leave both untouched.
 */
package app.apks;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.ui.fragments.apksFragment.ApksFragment;

import kotlin.jvm.internal.Intrinsics;

import app.util.ToastUtils;

public final class ApksResultCallback implements ActivityResultCallback {
    /**
     * 0 selects the branch that also resets the selection and the loader; every other value shares
     * the snackbar-only branch.
     */
    public final int type;
    public final ApksFragment fragment;

    @Override
    public final void onActivityResult(Object p0) {
        switch (this.type) {
            case 0:
                ApksFragment apksFragment = this.fragment;
                ActivityResult result = (ActivityResult) p0;
                Intrinsics.checkNotNullParameter(apksFragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // Any other code, including a cancel, is treated as a
                // failure.
                if (result.getResultCode() != Activity.RESULT_OK) {
                    View root = apksFragment.getBinding().getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
                    String string = apksFragment.getString(R.string.warning_media_failed);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.warning_media_failed)");
                    ToastUtils.showSnackbar(root, string);
                    // On failure only this branch clears the selection and the loader; on
                    // RESULT_OK neither is touched here.
                    apksFragment.resetSelection();
                    apksFragment.hideLoader();
                    return;
                }
                return;
            default:
                ApksFragment apksFragment2 = this.fragment;
                ActivityResult result2 = (ActivityResult) p0;
                Intrinsics.checkNotNullParameter(apksFragment2, "this$0");
                Intrinsics.checkNotNullParameter(result2, "result");
                // Unlike type 0, a failure here only shows the snackbar and leaves the current
                // selection and any loader as they are.
                if (result2.getResultCode() != Activity.RESULT_OK) {
                    View root2 = apksFragment2.getBinding().getRoot();
                    Intrinsics.checkNotNullExpressionValue(root2, "mBinding.root");
                    String string2 = apksFragment2.getString(R.string.warning_media_failed);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.warning_media_failed)");
                    ToastUtils.showSnackbar(root2, string2);
                    return;
                }
                return;
        }
    }

    public ApksResultCallback(ApksFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
