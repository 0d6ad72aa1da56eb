/*
 * Watches install-state updates for the activity and, once a status reports DOWNLOADED, asks the
 * activity to show its update-downloaded snackbar. DbTaskCallback.b registers it with the update
 * manager before it starts the update flow.
 */
package app.state;

import com.file.explorer.file.manager.androidapp.ui.main.MainActivity;
import com.google.android.play.core.install.InstallState;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateInstallListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    @Override
    public final void onStateUpdate(InstallState installState) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(installState, "installState");
        // Statuses other than DOWNLOADED are ignored, so the snackbar appears only after the
        // download finishes.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            mainActivity.showUpdateDownloadedSnackbar();
        }
    }

    public UpdateInstallListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
