/*
 * Shows a permission screen whose mode comes from the boolean extra "extra.permission" and reports
 * back through the activity result. onCreate reads that extra into isExitMode, which picks the
 * exit button label, the binding's storageAccess flag and the back-press warning. The exit and
 * grant buttons get a PermissionClickHandler, and the three result launchers get a
 * PermissionResultHandler, each built with this activity and an index, so the work after a click
 * or result happens in those handler classes. setResultAndFinish closes the screen with RESULT_OK
 * or RESULT_CANCELED.
 */
package com.file.explorer.file.manager.androidapp.ui.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.ui.base.BaseActivity;

import app.binding.ActivityPermissionBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.util.ToastUtils;

import handlers.PermissionClickHandler;
import handlers.PermissionResultHandler;

public final class PermissionActivity extends BaseActivity {

    public static final int NO_REQUEST_CODE = 0;

    /**
     * False until onCreate finds the extra; true selects the exit label, the storage-access layout
     * and the media-permission warning on back press.
     */
    public boolean isExitMode;

    /**
     * Inflated on the first getBinding call, which is onCreate's setContentView, so every later
     * read shares that one view tree.
     */
    public final Lazy bindingLazy = LazyKt.lazy((Function0<ActivityPermissionBinding>) this::inflateBinding);

    private ActivityPermissionBinding inflateBinding() {
        ActivityPermissionBinding inflated = ActivityPermissionBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        return inflated;
    }

    public final ActivityPermissionBinding getBinding() {
        return (ActivityPermissionBinding) this.bindingLazy.getValue();
    }

    /**
     * Launchers are registered as field initializers, during construction, because
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new PermissionResultHandler(this, 0)
    );

    public final void setResultAndFinish(boolean ok) {
        // An empty Intent is always attached, so the caller gets a non-null data intent and reads
        // the outcome from the result code alone.
        setResult(ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    public final ActivityResultLauncher<String[]> permissionsLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            new PermissionResultHandler(this, 1)
    );

    public final ActivityResultLauncher<Intent> usageAccessLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new PermissionResultHandler(this, 2)
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());

        ActivityPermissionBinding binding = getBinding();
        // The extra's presence decides whether the screen is set up; a present extra set to false
        // still sets up the screen, with the cancel label.
        if (getIntent().hasExtra("extra.permission")) {
            isExitMode = getIntent().getBooleanExtra("extra.permission", false);
            binding.setStorageAccess(isExitMode);
            binding.exitText.setText(getString(isExitMode ? R.string.button_exit : R.string.button_cancel));
        } else {
            // finish() does not return, so the listener setup below still runs on the closing
            // activity, with isExitMode left false.
            setResultAndFinish(false);
        }

        binding.exitText.setOnClickListener(
                new PermissionClickHandler(this, 0)
        );
        binding.grantPermissionText.setOnClickListener(
                new PermissionClickHandler(this, 1)
        );

    }

    @Override
    public void onBackPressed() {
        // Back never leaves this screen: super.onBackPressed is not called, and a snackbar only
        // warns which access is still missing.
        ActivityPermissionBinding b = getBinding();
        View root = b.getRoot();
        String msg = isExitMode
                ? getString(R.string.warning_missing_permission_media)
                : getString(R.string.warning_missing_permission_app_usage_access);
        ToastUtils.showSnackbar(root, msg);
    }


}
