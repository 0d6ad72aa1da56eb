/*
 * Screen that scans for junk files and shows total storage, junk size and a clean-up button.
 * onCreate inflates the binding, loads or hides a native ad, starts a junk scan on the IO
 * dispatcher in the lifecycle scope, and wires the toolbar and the action button. The scan task
 * and the button listener both receive this activity. The activity holds the shared state
 * boosting, cleanFinished and junkSize, and exposes recursive size and delete helpers plus label
 * refreshers that read this state.
 */
package com.file.explorer.file.manager.androidapp.ui.boostUpDevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ads.nativead.NativeAdsKt;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.ui.base.BaseActivity;
import com.google.android.material.card.MaterialCardView;

import app.binding.ActivityBoostUpBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.io.File;

import listeners.BoostUpClickListener;

import kotlin.Lazy;

import app.utils.AppUtils;

import scan.JunkScanTask;

import app.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BoostUpActivity extends BaseActivity {

    public boolean boosting;
    /**
     * Default lazy is synchronized; the first read in onCreate inflates the layout, and later
     * reads return the same binding.
     */
    public final Lazy bindingLazy = kotlin.LazyKt.lazy(new BindingInitializer());

    public boolean cleanFinished;
    public long junkSize;


    public static final int INITIAL_STATE = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        ActivityBoostUpBinding binding = getBinding();
        // The ad loads only when it is enabled for this ad unit string; otherwise the ad card is
        // removed from the layout.
        if (ToastUtils.isAdEnabled(this, R.string.BoostUpDeviceNative)) {
            //native
            FrameLayout container = binding.container;
            Intrinsics.checkNotNullExpressionValue(container, "adFrameNativeBanner");
            String string = getString(R.string.BoostUpDeviceNative);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.BoostUpDeviceNative)");
            ShimmerFrameLayout shimmerLayout = binding.shimmerLayout;
            Intrinsics.checkNotNullExpressionValue(shimmerLayout, "layoutShimmer");
            MaterialCardView cardView = binding.cardView;
            Intrinsics.checkNotNullExpressionValue(cardView, "cvNativeAdWithOutMedia");
            NativeAdsKt.loadShimmerAd(this, R.layout.layout_native_ad_banner, container, string, shimmerLayout, cardView);
        } else {
            binding.cardView.setVisibility(View.GONE);
        }
        // The lifecycle scope cancels the scan when the activity is destroyed; the IO dispatcher
        // keeps the file walking off the main thread.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new JunkScanTask(this, null));
        ActivityBoostUpBinding binding1 = getBinding();
        binding1.toolbarInclude.tvError.setText(getText(R.string.label_boost_up_device));
        binding1.toolbarInclude.setClearVisible(false);
        // The back arrow goes back.
        binding1.toolbarInclude.ivClear.setOnClickListener(v -> onBackPressed());
        // Both flags are still false here unless set earlier, so the layout starts collapsed with
        // the finished state hidden; executePendingBindings applies them at once instead of on the
        // next frame.
        binding1.setExpanded(boosting);
        binding1.setVisible(cleanFinished);
        binding1.durationView.setText(getString(R.string.format_total_memory, ToastUtils.formatSize(String.valueOf(AppUtils.getTotalStorageBytes()))));
        binding1.executePendingBindings();
        ActivityBoostUpBinding binding2 = getBinding();
        binding2.actionButton.setOnClickListener(new BoostUpClickListener(this, binding2));
        binding2.executePendingBindings();

    }

    /**
     * Deletes children depth-first and stops at the first failure, leaving the rest in place; a
     * null path, or one that is neither a directory nor a file, returns false. For dir/{a.txt,
     * sub/b.txt} it deletes a.txt, b.txt and sub (in list() order), then dir.
     */
    public final boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] list = file.list();
            // list() returns null for unreadable directories; that counts as a failure.
            if (list == null) {
                return false;
            }
            int length = list.length;
            for (int i = 0; i < length; i++) {
                if (!deleteRecursively(new File(file, list[i]))) {
                    return false;
                }
            }
        } else if (file == null || !file.isFile()) {
            return false;
        }
        return file.delete();
    }

    /**
     * Sums file lengths recursively and ignores the length of directory entries themselves: a
     * directory holding 100- and 200-byte files plus an empty subdirectory gives 300.
     */
    public final long calculateSize(File file) {
        long j = 0;
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // An unreadable directory counts as zero.
            if (listFiles == null) {
                return 0;
            }
            for (File file2 : listFiles) {
                Intrinsics.checkNotNullExpressionValue(file2, "child");
                j += calculateSize(file2);
            }
        } else {
            j = file.length();
        }
        return j;
    }

    public final ActivityBoostUpBinding getBinding() {
        return (ActivityBoostUpBinding) bindingLazy.getValue();
    }

    /**
     * Once cleaning has finished, only the button changes to the done text; the junk labels stay
     * as they were.
     */
    public final void updateDoneButton() {
        if (cleanFinished) {
            getBinding().actionButton.setText(getString(R.string.button_done));
        } else {
            updateJunkLabels();
        }
    }

    public final void updateJunkLabels() {
        ActivityBoostUpBinding binding = getBinding();
        binding.subtitleView.setText(getString(R.string.format_junk_files, ToastUtils.formatSize(String.valueOf(junkSize))));
        // With junkSize 0 the button shows the no-junk text instead of a zero-size clean-up
        // prompt.
        binding.actionButton.setText(junkSize > 0 ? getString(R.string.format_clean_up, ToastUtils.formatSize(String.valueOf(junkSize))) : getString(R.string.no_junk_files));
        binding.titleView.setText(getString(R.string.format_total_junk_files, ToastUtils.formatSize(String.valueOf(junkSize))));
    }

    /**
     * Non-static so it uses this activity's layout inflater; it runs on the first getBinding call.
     */
    final class BindingInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
        public BindingInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            LayoutInflater layoutInflater = getLayoutInflater();
            ActivityBoostUpBinding binding = ActivityBoostUpBinding.inflate(layoutInflater);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
            return binding;
        }
    }
}
