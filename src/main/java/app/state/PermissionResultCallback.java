/*
 * Handles two kinds of activity results, chosen by the kind passed to the constructor. Kind 0
 * passes the outcome to the activity's backPressListener through packageStatsPermission and, on
 * cancel, also shows a snackbar warning on the root view. Every other kind closes the activity's
 * task stack through finishAffinity when the result is cancelled, and only logs when it is OK.
 */
package app.state;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.ui.main.MainActivity;

import app.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final MainActivity activity;

    @Override
    public final void onActivityResult(ActivityResult object) {
        switch (kind) {
            case 0: {
                MainActivity mainActivity = activity;
                ActivityResult activityResult = object;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Only RESULT_OK reports true. RESULT_CANCELED reports false and shows the
                // warning.
                int resultCode = activityResult.getResultCode();
                // Any code other than RESULT_OK and RESULT_CANCELED is ignored
                // with no callback or message.
                if (resultCode != Activity.RESULT_OK) {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        // The listener may be null. The snackbar still shows in that case, so a
                        // cancel is never silent.
                        MainActivity.OnBackPressedListener onBackPressedListener = mainActivity.backPressListener;
                        if (onBackPressedListener != null) {
                            onBackPressedListener.packageStatsPermission(false);
                        }
                        View view = mainActivity.getMBinding().getRoot();
                        Intrinsics.checkNotNullExpressionValue(view, "mBinding.root");
                        String string = mainActivity.getString(R.string.warning_missing_permission_app_usage_access);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.warni\u2026mission_app_usage_access)");
                        ToastUtils.showSnackbar(view, string);
                    }
                } else {
                    MainActivity.OnBackPressedListener onBackPressedListener = mainActivity.backPressListener;
                    if (onBackPressedListener != null) {
                        onBackPressedListener.packageStatsPermission(true);
                    }
                }
                break;
            }
            default: {
                MainActivity mainActivity = activity;
                ActivityResult result = object;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                int resultCode = result.getResultCode();
                // Result codes other than OK and CANCELED fall through with no log and no finish.
                if (resultCode != Activity.RESULT_OK) {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        // finishAffinity closes this activity and the ones below it in the task
                        // that share its affinity, so cancelling here leaves the app's screens.
                        mainActivity.finishAffinity();
                    }
                } else {
                    Log.d("MainActivity", "Permission: RESULT_OK");
                }
            }
        }
    }


    /**
     * kind 0 selects the packageStatsPermission branch. Any other value selects the branch that
     * finishes on cancel.
     */
    public PermissionResultCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
