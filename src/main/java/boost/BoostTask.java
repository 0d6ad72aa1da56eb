package boost;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.ui.boostUpDevice.BoostUpActivity;

import java.io.File;

import app.binding.ActivityBoostUpBinding;
import app.util.ToastUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import scan.JunkScanTask;

/**
 * Body of the clean launched by the Boost screen's button on the IO dispatcher: deletes the junk
 * (JunkScanTask.findJunk) with deleteRecursively, then on the main thread collapses the card,
 * shows the size freed and turns the button into Done. What could not be deleted stays as
 * junkSize. It has no suspension points, so it runs start to finish in one call.
 */
public final class BoostTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BoostUpActivity activity;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // create builds a fresh task for each scope and continuation, so every invoke runs one
        // full clean.
        return ((BoostTask) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public BoostTask(BoostUpActivity boostUpActivity, Continuation<? super BoostTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = boostUpActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BoostTask(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before any file is touched.
        ResultKt.throwOnFailure(obj);
        long freed = 0;
        long left = 0;
        for (File file : JunkScanTask.findJunk(this.activity)) {
            long size = this.activity.calculateSize(file);
            // A failed delete leaves part of the tree; what is left still counts as junk.
            this.activity.deleteRecursively(file);
            long rest = this.activity.calculateSize(file);
            // Freed bytes are the size drop: 120 MB before and 20 MB still there add 100 MB to
            // freed and 20 MB to left.
            freed += size - rest;
            left += rest;
        }
        // The sums are copied into locals that never change, because the Java lambda below can
        // only capture effectively final variables.
        long freedSize = freed;
        long leftSize = left;
        // Views and activity fields are changed only on the main thread, after every file has been
        // processed.
        this.activity.runOnUiThread(() -> {
            BoostUpActivity boostUpActivity = this.activity;
            ActivityBoostUpBinding binding = boostUpActivity.getBinding();
            boostUpActivity.junkSize = leftSize;
            boostUpActivity.boosting = false;
            binding.setExpanded(false);
            // formatSize takes the freed byte count as a decimal string.
            binding.titleView.setText(boostUpActivity.getString(R.string.format_total_junk_files, ToastUtils.formatSize(String.valueOf(freedSize))));
            boostUpActivity.cleanFinished = true;
            binding.setVisible(true);
            boostUpActivity.updateDoneButton();
        });
        return Unit.INSTANCE;
    }
}
