package scan;

import android.content.Context;
import android.os.Environment;

import com.file.explorer.file.manager.androidapp.ui.boostUpDevice.BoostUpActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Body of the junk scan launched from BoostUpActivity.onCreate on the IO dispatcher. It sums the
 * junk with calculateSize and hands the total to junkSize and the labels on the main thread. It
 * has no suspension points, so it runs start to finish in one call.
 */
public final class JunkScanTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BoostUpActivity activity;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each invoke builds a fresh task with create, so every launch runs with its own state.
        return ((JunkScanTask) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public JunkScanTask(BoostUpActivity boostUpActivity, Continuation<? super JunkScanTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = boostUpActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new JunkScanTask(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        long size = 0;
        for (File file : findJunk(this.activity)) {
            size += this.activity.calculateSize(file);
        }
        // Copied into a final local because the lambda may capture only effectively final
        // variables.
        long junkSize = size;
        // The total and the labels are updated on the main thread, where views may be touched.
        this.activity.runOnUiThread(() -> {
            this.activity.junkSize = junkSize;
            this.activity.updateJunkLabels();
        });
        return Unit.INSTANCE;
    }

    /**
     * The junk: what the cache folders hold, the app's own (internal and external) and every
     * app's cache folder in shared storage (Android/data/PACKAGE/cache). The folders themselves
     * stay; each entry in them is junk, listed once.
     */
    public static List<File> findJunk(Context context) {
        List<File> cacheFolders = new ArrayList<>();
        cacheFolders.add(context.getCacheDir());
        // The external cache folder can be null when shared storage is unavailable; nulls are
        // skipped below.
        cacheFolders.add(context.getExternalCacheDir());
        // listFiles returns null when the folder cannot be listed, and then only the app's own
        // caches are scanned.
        File[] appFolders = new File(Environment.getExternalStorageDirectory(), "Android/data").listFiles();
        if (appFolders != null) {
            for (File appFolder : appFolders) {
                // A plain file here also gets a "cache" child; listing it gives null and it adds
                // nothing.
                cacheFolders.add(new File(appFolder, "cache"));
            }
        }
        Set<String> seen = new HashSet<>();
        List<File> junk = new ArrayList<>();
        for (File folder : cacheFolders) {
            // Paths are compared absolutely, so this app's external cache, also reached through
            // Android/data, is listed only once.
            if (folder == null || !seen.add(folder.getAbsolutePath())) {
                continue;
            }
            File[] entries = folder.listFiles();
            if (entries != null) {
                for (File entry : entries) {
                    // Only top-level entries are collected; a subfolder is one entry whose size
                    // calculateSize measures.
                    junk.add(entry);
                }
            }
        }
        return junk;
    }
}
