/*
 * Acts on a tap on one of the permission screen's buttons. Kind 0 closes the screen with no
 * access. Kind 1 opens the usage access settings, or, when isExitMode is set, asks for storage
 * access: the all-files settings from Android 11 and the two storage permissions before that.
 */
package handlers;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.file.explorer.file.manager.androidapp.ui.permission.PermissionActivity;

/**
 * The permission screen's two buttons: kind 0 leaves without access, kind 1 asks the system for
 * it (all-files access from Android 11, the storage permissions before, or usage access).
 */
public final class PermissionClickHandler implements View.OnClickListener {
    public final PermissionActivity activity;
    public final int kind;

    public PermissionClickHandler(PermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.setResultAndFinish(false);
        } else if (!activity.isExitMode) {
            activity.usageAccessLauncher.launch(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The package Uri opens this app's own all-files access toggle.
            activity.settingsLauncher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            activity.permissionsLauncher.launch(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }
}
