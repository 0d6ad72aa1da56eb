package handlers;

import androidx.activity.result.ActivityResultCallback;

import com.file.explorer.file.manager.androidapp.ui.permission.PermissionActivity;

import java.util.Map;

import app.util.ToastUtils;

/**
 * What the system answered: kind 0 the all-files access settings, kind 1 the storage permission
 * request, kind 2 the usage access settings. The screen closes with whether access is now there.
 */
public final class PermissionResultHandler implements ActivityResultCallback {
    public final PermissionActivity activity;
    public final int kind;

    public PermissionResultHandler(PermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                // The settings screen returns no usable result, so access is checked again
                // directly.
                activity.setResultAndFinish(ToastUtils.isPermissionGranted(activity));
                break;
            case 1:
                // The result maps each permission to whether it was granted; access needs no false
                // among them.
                activity.setResultAndFinish(!((Map<?, ?>) result).containsValue(Boolean.FALSE));
                break;
            default:
                // Every kind other than 0 and 1 checks usage access.
                activity.setResultAndFinish(ToastUtils.isUsageAccessGranted(activity));
        }
    }
}
