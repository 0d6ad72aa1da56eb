package app.state;

import com.file.explorer.file.manager.androidapp.ui.main.MainActivity;
import com.google.android.play.core.install.InstallState;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Install-state listener that shows the update snackbar once a download finishes; other states are
 * ignored.
 */
public final class UpdateInstallListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    @Override
    public final void onStateUpdate(InstallState obj) {
        MainActivity mainActivity = this.activity;
        InstallState installState = obj;
        int defaultRequestCode = MainActivity.defaultRequestCode;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(installState, "installState");
        // 11: the update has been downloaded
        if (installState.installStatus() == 11) {
            mainActivity.showUpdateDownloadedSnackbar();
        }
    }

    public UpdateInstallListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
