package app.state;

import com.file.explorer.file.manager.androidapp.ui.main.MainActivity;
import com.google.android.play.core.install.InstallState;

import app.util.collections.k_2;

/**
 * Install-state listener that shows the update snackbar once a download finishes; other states are
 * ignored.
 */
public final class UpdateInstallListener implements r7.a_2 {
    public final MainActivity activity;

    @Override
    public final void a(Object obj) {
        MainActivity mainActivity = this.activity;
        InstallState installState = (InstallState) obj;
        int defaultRequestCode = MainActivity.defaultRequestCode;
        k_2.e(mainActivity, "this$0");
        k_2.e(installState, "installState");
        // 11: the update has been downloaded
        if (installState.c() == 11) {
            mainActivity.showUpdateSnackbar();
        }
    }

    public UpdateInstallListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
