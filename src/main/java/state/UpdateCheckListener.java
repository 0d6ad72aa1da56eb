package state;

import android.content.IntentSender;

import com.file.explorer.file.manager.androidapp.ui.main.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

import app.state.UpdateInstallListener;

/**
 * The in-app update check's answer: a flexible update starts
 * when one is available, unless its priority calls for an immediate one.
 */
public final class UpdateCheckListener implements OnSuccessListener<AppUpdateInfo> {
    /**
     * The activity launches the update flow and receives its result.
     */
    public final MainActivity activity;
    public final AppUpdateManager appUpdateManager;
    public final UpdateInstallListener installStateUpdatedListener;

    public UpdateCheckListener(MainActivity activity, AppUpdateManager appUpdateManager, UpdateInstallListener installStateUpdatedListener) {
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
        this.installStateUpdatedListener = installStateUpdatedListener;
    }

    /**
     * For example, priority 5 with IMMEDIATE allowed starts nothing here, while priority 5 with
     * only FLEXIBLE allowed starts a flexible update.
     */
    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Starts an update only when one is available and a flexible one is allowed, and an
        // immediate one is not allowed or the priority is below 4.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && (appUpdateInfo.updatePriority() < 4 || !appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            // The listener is registered before starting the flow so the download-complete state
            // is not missed.
            appUpdateManager.registerListener(installStateUpdatedListener);
            // The result of the flow reaches the activity under request code 530.
            try {
                // 530 is the request code the update flow's result comes back under.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 530);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only logged, and the install listener stays registered;
                // nothing is retried here.
                e.printStackTrace();
            }
        }
    }
}
