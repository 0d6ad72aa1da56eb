/*
 * Handles taps on the Boost screen's clean button by reading and writing BoostUpActivity's
 * cleanFinished, boosting and junkSize fields. Once validateClick passes, a finished clean resets
 * cleanFinished, hides the card and closes the screen. Otherwise a positive junkSize toggles
 * boosting and, when boosting turns on, launches a BoostTask on the IO dispatcher in the
 * activity's lifecycle scope. While junkSize is not above zero, for instance before JunkScanTask
 * posts its total, a tap only shows a snackbar.
 */
package listeners;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.ui.boostUpDevice.BoostUpActivity;

import app.binding.ActivityBoostUpBinding;
import app.util.ToastUtils;

import boost.BoostTask;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The Boost screen's clean button.
 */
public final class BoostUpClickListener implements View.OnClickListener {
    public final BoostUpActivity activity;
    public final ActivityBoostUpBinding binding;

    public BoostUpClickListener(BoostUpActivity activity, ActivityBoostUpBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        BoostUpActivity boostUpActivity = this.activity;
        ActivityBoostUpBinding shimmerCardBinding = this.binding;
        // Both checks throw NullPointerException if the constructor was given null, before any
        // state is touched.
        Intrinsics.checkNotNullParameter(boostUpActivity, "this$0");
        Intrinsics.checkNotNullParameter(shimmerCardBinding, "$this_with");
        // When validateClick returns false the tap is dropped and no field changes.
        if (boostUpActivity.validateClick()) {
            if (!boostUpActivity.cleanFinished) {
                // A junkSize of 0 or below takes the snackbar branch, so no task is launched when
                // there is nothing to clean.
                if (boostUpActivity.junkSize > 0L) {
                    // Each click flips boosting and expands or collapses the card to match. Only
                    // turning it on launches a BoostTask; while it runs the button is not
                    // clickable.
                    boolean boosting = !boostUpActivity.boosting;
                    boostUpActivity.boosting = boosting;
                    shimmerCardBinding.setExpanded(boosting);
                    if (boostUpActivity.boosting) {
                        // The lifecycle scope cancels the task if the activity is destroyed while
                        // it runs.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(boostUpActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BoostTask(boostUpActivity, null));
                    }
                } else {
                    View root = boostUpActivity.getBinding().getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
                    String message = boostUpActivity.getString(R.string.no_junk_files_come_back_later);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.no_junk_files_come_back_later)");
                    ToastUtils.showSnackbar(root, message);
                }
            } else {
                boostUpActivity.cleanFinished = false;
                shimmerCardBinding.setVisible(Boolean.FALSE);
                boostUpActivity.updateDoneButton();
                // Done returns to the screen the Boost screen was opened from.
                boostUpActivity.finish();
            }
        }
    }
}
