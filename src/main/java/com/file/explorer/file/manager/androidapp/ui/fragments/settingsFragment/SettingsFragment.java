/*
 * Shows a settings screen with four on/off flags ("AskToExit", "HiddenFiles", "Vibrate",
 * "RecyclerBin") held as nullable Boolean variables on a lazily inflated data binding, plus a
 * native ad card. onCreateView creates the binding and registers this fragment as its
 * SettingsActions, and onViewCreated then seeds the four flags and either loads the ad or hides
 * its card. Each click handler flips its flag on the binding first and then writes the new value
 * to the private "PreferencesUtil.File_Xplorer" preferences file. The flags must be seeded before
 * any click arrives, because every handler requires a non-null value.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.settingsFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.ui.base.BaseFragment;
import com.google.android.material.card.MaterialCardView;

import app.binding.AbstractSettingsBinding;

import app.ads.nativead.NativeAdsKt;

import app.util.PreferenceHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

import settings.SettingsActions;

import kotlin.jvm.functions.Function0;

import app.util.ToastUtils;

public final class SettingsFragment extends BaseFragment implements SettingsActions {
    /**
     * Kotlin Lazy wrapping the binding: the layout is inflated once, on the first getBinding()
     * call, and that same instance is returned on every later call.
     */
    public final Lazy binding;

    /**
     * Ignores the click unless validateClick() allows it; otherwise it negates ExitOn on the
     * binding, reads the new value back and stores it under "AskToExit". Example: ExitOn true
     * becomes false, and "AskToExit" is written as false.
     */
    @Override // settings.SettingsActions
    public void onExitClick() {
        if (validateClick()) {
            AbstractSettingsBinding binding = getBinding();
            Boolean bl = getBinding().getExitOn();
            // Throws NullPointerException if ExitOn was never seeded, which happens when
            // onViewCreated ran without a Context.
            Intrinsics.checkNotNull(bl);
            binding.setExitOn(Boolean.valueOf(!bl.booleanValue()));
            Context context = getContext();
            // Without a Context the binding has already changed but nothing is stored, so the
            // shown flag and the saved value differ until onViewCreated seeds them again.
            if (context != null) {
                Boolean bl2 = getBinding().getExitOn();
                Intrinsics.checkNotNull(bl2);
                boolean booleanValue = bl2.booleanValue();
                SharedPreferences sharedPreferences = context.getSharedPreferences("PreferencesUtil.File_Xplorer", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(SHA…ME, Context.MODE_PRIVATE)");
                // apply() updates the in-memory preferences at once and writes the file in the
                // background, reporting no failure to the caller.
                sharedPreferences.edit().putBoolean("AskToExit", booleanValue).apply();
            }
        }
    }

    @Override // settings.SettingsActions
    public void onHiddenFilesClick() {
        // Same pattern as onExitClick: flip the binding, then persist under "HiddenFiles".
        if (!validateClick()) {
            return;
        }
        AbstractSettingsBinding binding = getBinding();
        Boolean bl = getBinding().getHiddenFilesOn();
        Intrinsics.checkNotNull(bl);
        binding.setHiddenFilesOn(!bl.booleanValue());
        Context context = getContext();
        if (context == null) {
            return;
        }
        Boolean bl2 = getBinding().getHiddenFilesOn();
        Intrinsics.checkNotNull(bl2);
        boolean bl3 = bl2;
        SharedPreferences sharedPreferences = context.getSharedPreferences("PreferencesUtil.File_Xplorer", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(SHA…ME, Context.MODE_PRIVATE)");
        sharedPreferences.edit().putBoolean("HiddenFiles", bl3).apply();
    }

    /**
     * Same flip-then-persist order as onExitClick, with the new value stored under "Vibrate"; a
     * null VibrateOn makes checkNotNull throw.
     */
    @Override // settings.SettingsActions
    public void onVibrateClick() {
        if (!validateClick()) {
            return;
        }
        AbstractSettingsBinding binding = getBinding();
        Boolean bl = getBinding().getVibrateOn();
        Intrinsics.checkNotNull(bl);
        binding.setVibrateOn(!bl);
        Context context = getContext();
        if (context == null) {
            return;
        }
        Boolean bl2 = getBinding().getVibrateOn();
        Intrinsics.checkNotNull(bl2);
        boolean bl3 = bl2;
        SharedPreferences sharedPreferences = context.getSharedPreferences("PreferencesUtil.File_Xplorer", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(SHA…ME, Context.MODE_PRIVATE)");
        sharedPreferences.edit().putBoolean("Vibrate", bl3).apply();
    }

    /**
     * Same flip-then-persist order as onExitClick, with the new value stored under "RecyclerBin";
     * a null RecycleOn makes checkNotNull throw.
     */
    @Override // settings.SettingsActions
    public void onRecycleClick() {
        if (!validateClick()) {
            return;
        }
        AbstractSettingsBinding binding = getBinding();
        Boolean bl = getBinding().getRecycleOn();
        Intrinsics.checkNotNull(bl);
        binding.setRecycleOn(!bl.booleanValue());
        Context context = getContext();
        if (context == null) {
            return;
        }
        Boolean bl2 = getBinding().getRecycleOn();
        Intrinsics.checkNotNull(bl2);
        boolean bl3 = bl2.booleanValue();
        SharedPreferences sharedPreferences = context.getSharedPreferences("PreferencesUtil.File_Xplorer", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(SHA…ME, Context.MODE_PRIVATE)");
        sharedPreferences.edit().putBoolean("RecyclerBin", bl3).apply();
    }

    /**
     * Seeds the four flags and then handles the ad card. Each flag becomes null when getContext()
     * returns null. HiddenFiles is read directly from the preferences file with a default of
     * false, while the other three come from PreferenceHelper.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        AbstractSettingsBinding binding = getBinding();
        Context context = getContext();
        // bl is never reassigned; it supplies the null ExitOn value when there is no Context.
        Boolean bl = null;
        Boolean bl2;
        if (context == null) {
            bl2 = null;
        } else {
            Intrinsics.checkNotNullParameter(context, "<this>");
            SharedPreferences sharedPreferences = context.getSharedPreferences("PreferencesUtil.File_Xplorer", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(SHA…ME, Context.MODE_PRIVATE)");
            bl2 = sharedPreferences.getBoolean("HiddenFiles", false);
        }
        binding.setHiddenFilesOn(bl2);
        AbstractSettingsBinding binding2 = getBinding();
        Context context2 = getContext();
        binding2.setVibrateOn(context2 == null ? null : Boolean.valueOf(PreferenceHelper.getVibrate(context2)));
        AbstractSettingsBinding binding3 = getBinding();
        Context context3 = getContext();
        binding3.setRecycleOn(context3 == null ? null : Boolean.valueOf(PreferenceHelper.getRecyclerBin(context3)));
        AbstractSettingsBinding binding4 = getBinding();
        Context context4 = getContext();
        binding4.setExitOn(context4 != null ? Boolean.valueOf(PreferenceHelper.getAskToExit(context4)) : bl);
        AbstractSettingsBinding binding5 = getBinding();
        // Unlike the getContext() checks above, requireContext() and requireActivity() throw
        // IllegalStateException if the fragment is not attached.
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The SettingsAndOtherNative string resource decides whether the ad is shown.
        if (ToastUtils.isAdEnabled(requireContext, R.string.SettingsAndOtherNative)) {
            AbstractSettingsBinding abstractSettingsBinding = binding5;
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            FrameLayout frameLayout = abstractSettingsBinding.adFrameNativeBanner;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "adFrameNativeBanner");
            String string = getString(R.string.SettingsAndOtherNative);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.SettingsAndOtherNative)");
            ShimmerFrameLayout shimmerFrameLayout = abstractSettingsBinding.layoutShimmer;
            Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "layoutShimmer");
            MaterialCardView materialCardView = abstractSettingsBinding.cvNativeAdWithOutMedia;
            Intrinsics.checkNotNullExpressionValue(materialCardView, "cvNativeAdWithOutMedia");
            // Passes the activity, the native banner layout, the target frame, the resolved
            // SettingsAndOtherNative string, the shimmer placeholder and the card to
            // loadShimmerAd.
            NativeAdsKt.loadShimmerAd(requireActivity, R.layout.layout_native_ad_banner, frameLayout, string, shimmerFrameLayout, materialCardView);
            // Returning here keeps the card visible by skipping the hiding step below.
            return;
        }
        // The card is hidden and takes no layout space.
        binding5.cvNativeAdWithOutMedia.setVisibility(View.GONE);
    }

    /**
     * Only installs the Lazy initializer, so no inflation happens during construction.
     */
    public SettingsFragment() {
        // Inflates the settings layout lazily on first access
        final class BindingFactory extends Lambda implements Function0 {
            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                // Fragment.getLayoutInflater() needs the fragment to be attached, so the first
                // getBinding() call has to come once it is, as it does in onCreateView.
                LayoutInflater layoutInflater = SettingsFragment.this.getLayoutInflater();
                // Inflated with no parent and attachToRoot false; the root is then returned from
                // onCreateView, and the fragment attaches it to its container.
                AbstractSettingsBinding binding = (AbstractSettingsBinding) DataBindingUtil.inflate(layoutInflater,
                        R.layout.fragment_settings, null, false, DataBindingUtil.getDefaultComponent());
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
                return binding;
            }

            public BindingFactory() {
                // Arity 0 matches Function0.
                super(0);
            }
        }
        this.binding = LazyKt.lazy(new BindingFactory());
    }

    public final AbstractSettingsBinding getBinding() {
        // Every access goes through the Lazy, so whichever caller comes first triggers the
        // inflation.
        return (AbstractSettingsBinding) this.binding.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Gives the binding this fragment as its SettingsActions before the root is handed back to
        // be shown.
        getBinding().setActions(this);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        return root;
    }
}
