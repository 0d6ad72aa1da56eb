package com.file.explorer.file.manager.androidapp.ui.fragments.apksFragment;

import com.file.explorer.file.manager.androidapp.models.Action;
import com.file.explorer.file.manager.androidapp.models.Media;

import m9.m_2;

import v9.p_2;

import app.util.collections.k_2;
import app.util.collections.l_2;

public final class MediaClickHandler extends l_2 implements p_2 {
    public final ApksFragment fragment;

    public MediaClickHandler(ApksFragment apksFragment) {
        super(2);
        this.fragment = apksFragment;
    }

    @Override
    public final Object invoke(Object media, Object check) {
        Media clickMedia = (Media) media;
        boolean isCheckMode = ((Boolean) check).booleanValue();
        k_2.e(clickMedia, "clickMedia");
        // A pending reset is consumed once here before handling the click.
        if (this.fragment.getMainViewModel().resetPending) {
            this.fragment.getMainViewModel().resetPending = false;
            this.fragment.getHostActivity().resetState();
        }
        // Normal mode installs after the interstitial step; check mode opens the action sheet for
        // this item instead.
        if (!isCheckMode){
            this.fragment.loadClickInterstitialAd(new InstallApkAction(this.fragment, clickMedia));

        } else {
            this.fragment.showActionSheet(6, new Action(null, clickMedia, 1, null));
        }
        return m_2.a;
    }
}
