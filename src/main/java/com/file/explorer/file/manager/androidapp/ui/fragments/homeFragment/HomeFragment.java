/*
 * Home screen fragment that shows storage usage, wires four category cards and loads a native ad
 * when enabled. It also opens the recent, favorites or trash screen, optionally behind an
 * interstitial. The view binding is inflated once, lazily, and reused. On the interstitial path,
 * showLoader stores a LoaderDialog in loaderDialog, and the ad callbacks close it through
 * dismissLoader before opening the screen. validateClick alone reads and writes lastClickTime,
 * giving a one-second guard against repeated clicks.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.homeFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.ui.boostUpDevice.BoostUpActivity;
import com.google.android.material.card.MaterialCardView;
import com.file.explorer.file.manager.androidapp.ui.recentFavorites.RecentFavoritesActivity;

import app.binding.AbstractStorageOverviewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ads.nativead.NativeAdsKt;

import app.util.ToastUtils;

import loader.LoaderDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.utils.AppUtils;

import homefragment.actions.EmptyAction;
import homefragment.actions.HideNativeAdAction;
import homefragment.actions.HomeClickListener;

import kotlin.jvm.functions.Function0;

public final class HomeFragment extends Fragment {
    public static final int defaultFlag = 0;
    /**
     * This is the elapsed-realtime stamp of the last click that validateClick accepted. Because it
     * starts at zero, the first click passes once the device has been up for a second.
     */
    public long lastClickTime;
    /**
     * This is set only when showLoader actually shows a dialog, so it may be null or still point
     * to an earlier dialog; dismissLoader copes with both.
     */
    public LoaderDialog loaderDialog;
    /**
     * Holds the inflater step, so the binding is created on the first getMBinding call and kept
     * for the fragment's lifetime.
     */
    public final Lazy bindingLazy;

    public HomeFragment() {
        final class BindingInflater extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                LayoutInflater layoutInflater = HomeFragment.this.getLayoutInflater();
                AbstractStorageOverviewBinding binding = AbstractStorageOverviewBinding.inflate(layoutInflater);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
                return binding;
            }

            public BindingInflater() {
                super(0);
            }
        }
        bindingLazy = LazyKt.lazy(new BindingInflater());
    }

    public final AbstractStorageOverviewBinding getMBinding() {
        return (AbstractStorageOverviewBinding) bindingLazy.getValue();
    }

    public static final void startBoostUpActivity(HomeFragment fragment) {
        fragment.startActivity(new Intent(fragment.requireContext(), BoostUpActivity.class));
    }

    /**
     * Each flag goes in its own extra under a fixed key, so any mix of trash, recent and favorite
     * can be sent.
     */
    public final void openRecentFavorites(boolean trash, boolean recent, boolean favorite) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra.trash", trash);
        bundle.putBoolean("extra.recent", recent);
        bundle.putBoolean("extra.favorite", favorite);
        startActivity(new Intent(requireContext(), RecentFavoritesActivity.class).putExtras(bundle));
    }

    /**
     * When the RecentFavoriteInterstitial ad is enabled, this shows a loader and leaves it to the
     * interstitial loader to choose which of three callbacks runs. Otherwise it opens the screen
     * at once. For example, (false, true, false) with ads off goes straight to openRecentFavorites
     * with the same flags.
     */
    public final void openRecentFavoritesWithAd(final boolean trash, final boolean recent, final boolean favorite) {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        if (ToastUtils.isAdEnabled(requireContext, R.string.RecentFavoriteInterstitial)) {
            String string = getString(R.string.info_loading_ad);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.info_loading_ad)");
            // The loader must exist before loading starts, since two of the callbacks below
            // dismiss it.
            showLoader(string);
            final class OpenRecentFavoritesAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    HomeFragment.this.openRecentFavorites(trash, recent, favorite);
                    return Unit.INSTANCE;
                }

                public OpenRecentFavoritesAction() {
                    super(0);
                }
            }
            final class DismissLoaderThenOpen extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    // Dismisses before opening, so the loader does not stay up once the screen is
                    // requested.
                    HomeFragment.dismissLoader(HomeFragment.this);
                    HomeFragment.this.openRecentFavorites(trash, recent, favorite);
                    return Unit.INSTANCE;
                }

                public DismissLoaderThenOpen() {
                    super(0);
                }
            }
            final class DismissLoaderThenOpenWithAd extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    // Closes the loader, then passes the open step to showInterstitialAdOrElse
                    // instead of opening the screen directly.
                    HomeFragment.dismissLoader(HomeFragment.this);
                    FragmentActivity activity = HomeFragment.this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // Opens the screen once the interstitial has been shown or skipped
                    final class OpenAfterInterstitial extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            HomeFragment.this.openRecentFavorites(trash, recent, favorite);
                            return Unit.INSTANCE;
                        }

                        public OpenAfterInterstitial() {
                            super(0);
                        }
                    }
                    NativeAdsKt.showInterstitialAdOrElse(activity, new OpenAfterInterstitial());
                    return Unit.INSTANCE;
                }

                public DismissLoaderThenOpenWithAd() {
                    super(0);
                }
            }
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // The same string resource serves both as the enable key checked above and as the ad
            // unit id given to the loader.
            String interstitialId = getString(R.string.RecentFavoriteInterstitial);
            Intrinsics.checkNotNullExpressionValue(interstitialId, "getString(R.string.RecentFavoriteInterstitial)");
            NativeAdsKt.loadInterstitialAd(activity, interstitialId, new OpenRecentFavoritesAction(), new DismissLoaderThenOpen(), new DismissLoaderThenOpenWithAd());
            // Returning here keeps the call below from opening the screen a second time right
            // away.
            return;
        }
        openRecentFavorites(trash, recent, favorite);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = getMBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both values are turned into decimal strings for ToastUtils.formatSize and fill
        // format_storage in the order used, then total.
        long total = AppUtils.getTotalStorageBytes();
        long used = AppUtils.getUsedStorageBytes();
        AbstractStorageOverviewBinding binding = getMBinding();
        TextView textView = binding.diskStorageText;
        String string = getString(R.string.format_storage, ToastUtils.formatSize(String.valueOf(used)), ToastUtils.formatSize(String.valueOf(total)));
        textView.setText(string);
        // Multiplying before dividing keeps integer precision: used 30 and total 64 give 3000 / 64
        // = 46, while 30 / 64 * 100 would give 0. The same percentage drives both progress bars.
        long percent = (100 * used) / total;
        binding.storageProgress.setProgress((int) percent);
        binding.loadingProgress.setProgress((int) percent);
        // The four cards get separate HomeClickListener instances, told apart only by the index 0
        // to 3 given here.
        getMBinding().audiosCategory.setOnClickListener(new HomeClickListener(this, 0));
        getMBinding().appsCategory.setOnClickListener(new HomeClickListener(this, 1));
        getMBinding().documentsCategory.setOnClickListener(new HomeClickListener(this, 2));
        getMBinding().apksCategory.setOnClickListener(new HomeClickListener(this, 3));
        AbstractStorageOverviewBinding mBinding = getMBinding();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // As with the interstitial, the MainScreenNative resource is both the enable key and the
        // id passed to the ad loader.
        if (ToastUtils.isAdEnabled(requireContext, R.string.MainScreenNative)) {
            FragmentActivity activity = requireActivity();
            FrameLayout adFrameNativeMedia = mBinding.adFrameNativeMedia;
            String string2 = getString(R.string.MainScreenNative);
            ShimmerFrameLayout layoutShimmer = mBinding.layoutShimmer;
            MaterialCardView cvNativeAdWithMedia = mBinding.cvNativeAdWithMedia;
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            Intrinsics.checkNotNullExpressionValue(adFrameNativeMedia, "adFrameNativeMedia");
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.MainScreenNative)");
            Intrinsics.checkNotNullExpressionValue(layoutShimmer, "layoutShimmer");
            Intrinsics.checkNotNullExpressionValue(cvNativeAdWithMedia, "cvNativeAdWithMedia");
            NativeAdsKt.loadShimmerAdWithCallbacks(activity, R.layout.layout_native_ad_media, adFrameNativeMedia, string2, layoutShimmer, cvNativeAdWithMedia, EmptyAction.INSTANCE, new HideNativeAdAction(mBinding));
        } else {
            // The ad card takes no space when native ads are off.
            mBinding.cvNativeAdWithMedia.setVisibility(View.GONE);
        }
    }

    public final void showLoader(String message) {
        // The dialog is shown only while the host activity is alive and this fragment is visible.
        // Otherwise nothing appears and loaderDialog keeps its old value.
        if (!requireActivity().isDestroyed() && !requireActivity().isFinishing() && isVisible()) {
            loaderDialog = new LoaderDialog(message);
            loaderDialog.show(getChildFragmentManager(), "LoaderDialog");
        }
    }

    public final boolean validateClick() {
        // A click within 1000 ms of the last accepted one is rejected without updating
        // lastClickTime, so the window counts from the accepted click. If a click is accepted at
        // 5000, a click at 5600 fails and one at 6000 passes.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    /**
     * Returns when no dialog was ever stored, and calls dismiss only while the stored dialog is
     * added.
     */
    public static final void dismissLoader(HomeFragment fragment) {
        Fragment loaderDialog = fragment.loaderDialog;
        if (loaderDialog == null) {
            return;
        }
        Boolean isAdded = loaderDialog.isAdded();
        Intrinsics.checkNotNull(isAdded);
        if (isAdded) {
            DialogFragment loaderDialog2 = fragment.loaderDialog;
            if (loaderDialog2 == null) {
                return;
            }
            loaderDialog2.dismiss();
        }
    }
}
