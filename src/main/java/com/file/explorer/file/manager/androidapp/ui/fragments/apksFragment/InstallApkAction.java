/*
 * Deferred action that asks the system to open an APK's URI with a VIEW intent. Failures are
 * logged, and they are also shown as a toast when the fragment still has a context.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.apksFragment;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.models.Media;

import java.util.Objects;


import app.util.ToastUtils;

import app.utils.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InstallApkAction extends Lambda<Unit> implements Function0<Unit> {
    public final ApksFragment fragment;
    public final Media media;

    public InstallApkAction(ApksFragment apksFragment, Media media) {
        super(0);
        this.fragment = apksFragment;
        this.media = media;
    }

    @Override
    public final Unit invoke() {
        ApksFragment apksFragment = this.fragment;
        Media media = this.media;
        Objects.requireNonNull(apksFragment);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // The intent is started from the application context rather than an activity, which
            // requires NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From API 24 the URI is shared by a read grant, and the receiver is told the source
            // is known.
            if (AppUtils.isSdkAtLeast(24)) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
            }
            Uri uri = media.getUri();
            Context context = apksFragment.getContext();
            ContentResolver contentResolver;
            // The MIME type comes from the content resolver; with no context, as when the fragment
            // is detached, the type is null and only the URI is set.
            intent.setDataAndType(uri, (context == null || (contentResolver = context.getContentResolver()) == null) ? null : contentResolver.getType(media.getUri()));
            try {
                // If the fragment is detached, requireActivity throws IllegalStateException, which
                // the generic catch handles; getContext is then null, so no toast appears and only
                // the log is written.
                apksFragment.requireActivity().getApplicationContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Context errorContext = apksFragment.getContext();
                if (errorContext != null) {
                    String string = apksFragment.getString(R.string.error_no_app_found);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_no_app_found)");
                    ToastUtils.showToast(errorContext, string);
                }
                e.printStackTrace();
                android.util.Log.d("ApksFragment", "installApk: " + Unit.INSTANCE + " \tcause: " + e.getCause());
            } catch (Exception e) {
                Context errorContext = apksFragment.getContext();
                if (errorContext != null) {
                    ToastUtils.showToast(errorContext, e.toString());
                }
                e.printStackTrace();
                android.util.Log.d("ApksFragment", "installApk: " + Unit.INSTANCE + " \tcause: " + e.getCause());
            }


        return Unit.INSTANCE;
    }
}
