/*
 * Handles the result of an intent-sender launch for the documents fragment, with the field type
 * choosing between two reactions to a non-OK result code. Either reaction shows the media-failure
 * warning as a snackbar on the fragment's binding root. Only type 0 also leaves selection mode and
 * hides the loader, and a RESULT_OK result does nothing in either case.
 */
package app.documents;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.ui.fragments.documentsFragment.DocumentsFragment;

import kotlin.jvm.internal.Intrinsics;
import app.util.ToastUtils;

public final class IntentSenderResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * Set at construction and never changed; 0 selects the fuller failure handling, and every
     * other value falls to the default branch.
     */
    public final int type;
    public final DocumentsFragment fragment;

    public IntentSenderResultCallback(DocumentsFragment documentsFragment, int type) {
        this.type = type;
        this.fragment = documentsFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        switch (this.type) {
            case 0:
                DocumentsFragment fragment = this.fragment;
                ActivityResult result = obj;
                // The Kotlin null checks throw at once if the fragment or result is null, before
                // any UI is touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // A successful result needs no handling here, and any
                // other code, including a cancel, shows the media warning.
                if (result.getResultCode() != Activity.RESULT_OK) {
                    View root = fragment.getBinding().getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
                    String string = fragment.getString(R.string.warning_media_failed);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.warning_media_failed)");
                    ToastUtils.showSnackbar(root, string);
                    fragment.exitSelectionMode();
                    fragment.hideLoader();
                    return;
                }
                return;
            // Shows the same warning as case 0 but leaves the selection and loader as they are, so
            // the fragment keeps whatever state it had.
            default:
                DocumentsFragment fragment2 = this.fragment;
                ActivityResult result2 = obj;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter(result2, "result");
                if (result2.getResultCode() != Activity.RESULT_OK) {
                    View root2 = fragment2.getBinding().getRoot();
                    Intrinsics.checkNotNullExpressionValue(root2, "mBinding.root");
                    String string2 = fragment2.getString(R.string.warning_media_failed);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.warning_media_failed)");
                    ToastUtils.showSnackbar(root2, string2);
                    return;
                }
                return;
        }
    }
}
