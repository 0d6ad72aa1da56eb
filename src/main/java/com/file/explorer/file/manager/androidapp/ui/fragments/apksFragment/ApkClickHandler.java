/*
 * Click callback for APK list items. It receives the tapped media and whether the list is in check
 * mode, and closes any open search. It then either shows an interstitial before installing the
 * APK, or opens the action sheet for that item.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.apksFragment;

import com.file.explorer.file.manager.androidapp.models.Action;
import com.file.explorer.file.manager.androidapp.models.Media;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApkClickHandler extends Lambda<Unit> implements Function2<Media, Boolean, Unit> {
    public final ApksFragment fragment;

    public ApkClickHandler(ApksFragment apksFragment) {
        super(2);
        this.fragment = apksFragment;
    }

    @Override
    public final Unit invoke(Media media, Boolean check) {
        Media clickMedia = (Media) media;
        boolean isCheckMode = ((Boolean) check).booleanValue();
        Intrinsics.checkNotNullParameter(clickMedia, "clickMedia");
        // An open search is closed before handling the click.
        if (this.fragment.getMainViewModel().searchActive) {
            this.fragment.getMainViewModel().searchActive = false;
            this.fragment.getMainActivity().closeSearch();
        }
        // Outside check mode, the install runs as the callback of the interstitial ad load; in
        // check mode, 6 and an Action holding only the media go to the action sheet.
        if (!isCheckMode){
            this.fragment.loadClickInterstitialAd(new InstallApkAction(this.fragment, clickMedia));

        } else {
            this.fragment.showActionSheet(6, new Action(null, clickMedia));
        }
        return Unit.INSTANCE;
    }
}
