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

import app.binding.ShimmerCardBinding;

import fa.j0_2;

import java.io.File;

import listeners.BoostUpClickListener;

import m9.c_2;

import s.d_2;

import scan.JunkScanTask;

import utils.ToastUtils;

import app.util.collections.k_2;
import app.util.collections.l_2;

public final class BoostUpActivity extends BaseActivity {

    public boolean boosting;
    public final c_2 bindingLazy = m9.d_2.b(new BindingInitializer());

    public boolean cleanFinished;
    public long junkSize;


    public static final int INITIAL_STATE = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        ShimmerCardBinding binding = getBinding();
        if (ToastUtils.isAdEnabled(this, R.string.BoostUpDeviceNative)) {
            //native
            FrameLayout container = binding.container;
            k_2.d(container, "adFrameNativeBanner");
            String string = getString(R.string.BoostUpDeviceNative);
            k_2.d(string, "getString(R.string.BoostUpDeviceNative)");
            ShimmerFrameLayout shimmerLayout = binding.shimmerLayout;
            k_2.d(shimmerLayout, "layoutShimmer");
            MaterialCardView cardView = binding.cardView;
            k_2.d(cardView, "cvNativeAdWithOutMedia");
            NativeAdsKt.loadShimmerAd(this, R.layout.layout_native_ad_banner, container, string, shimmerLayout, cardView);
        } else {
            binding.cardView.setVisibility(View.GONE);
        }
        // The junk scan runs in the lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        d_2.n(LifecycleOwnerKt.getLifecycleScope(this), j0_2.b, 0, new JunkScanTask(this, null), 2, null);
        ShimmerCardBinding binding1 = getBinding();
        binding1.toolbarInclude.titleView.setText(getText(R.string.label_boost_up_device));
        binding1.toolbarInclude.setBackVisible(false);
        binding1.toolbarInclude.backButton.setOnClickListener(new androidx.navigation.c_2(this));
        // Initial flags are false here, so the card starts collapsed and the finished view hidden
        // until the scan or boost updates them.
        binding1.setExpanded(boosting);
        binding1.setVisible(cleanFinished);
        binding1.durationView.setText(getString(R.string.format_total_memory, ToastUtils.formatSize(String.valueOf(r.d_2.i()))));
        binding1.executePendingBindings();
        ShimmerCardBinding binding2 = getBinding();
        binding2.actionButton.setOnClickListener(new BoostUpClickListener(this, binding2));
        binding2.executePendingBindings();

    }

    /**
     * Deletes children first because a directory only deletes once empty. Stops at the first
     * failure and returns false, leaving the rest in place. Null or a path that is neither file
     * nor directory returns false.
     */
    public final boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] list = file.list();
            // list() returns null for unreadable directories; this check throws rather than
            // treating that as empty.
            k_2.c(list);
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
     * Sums file lengths over the whole tree; a directory's own entry size is not counted. For
     * example, a folder with files of 10 and 20 bytes gives 30.
     */
    public final long calculateSize(File file) {
        long j = 0;
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // Fails on an unreadable directory instead of counting it as zero.
            k_2.c(listFiles);
            for (File file2 : listFiles) {
                k_2.d(file2, "child");
                j += calculateSize(file2);
            }
        } else {
            j = file.length();
        }
        return j;
    }

    public final ShimmerCardBinding getBinding() {
        return (ShimmerCardBinding) bindingLazy.getValue();
    }

    /**
     * Once cleaning has finished the button only says done; before that the junk labels are
     * refreshed.
     */
    public final void updateDoneButton() {
        if (cleanFinished) {
            getBinding().actionButton.setText(getString(R.string.button_done));
        } else {
            updateJunkLabels();
        }
    }

    public final void updateJunkLabels() {
        ShimmerCardBinding binding = getBinding();
        binding.subtitleView.setText(getString(R.string.format_junk_files, ToastUtils.formatSize(String.valueOf(junkSize))));
        // Zero junk shows the no-junk text instead of a clean-up prompt with a size.
        binding.actionButton.setText(junkSize > 0 ? getString(R.string.format_clean_up, ToastUtils.formatSize(String.valueOf(junkSize))) : getString(R.string.no_junk_files));
        binding.titleView.setText(getString(R.string.format_total_junk_files, ToastUtils.formatSize(String.valueOf(junkSize))));
    }

    final class BindingInitializer extends l_2 implements v9.a_2 {
        public BindingInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            LayoutInflater layoutInflater = getLayoutInflater();
            // Inflated without a parent; onCreate sets the root as content view.
            ShimmerCardBinding binding = (ShimmerCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_boost_up, null, false, DataBindingUtil.getDefaultComponent());
            k_2.d(binding, "inflate(layoutInflater)");
            return binding;
        }
    }
}
