package com.file.explorer.file.manager.androidapp.ui.fragments.apksFragment;

import m9.m_2;

import app.util.collections.l_2;

/**
 * Mirrors the check-mode flag into the fragment binding so the layout switches with it.
 */
public final class SwitchCallback extends l_2 implements v9.l_2 {
    public final ApksFragment fragment;

    public SwitchCallback(ApksFragment apksFragment) {
        super(1);
        this.fragment = apksFragment;
    }

    @Override
    public final Object invoke(Object check) {
        boolean isCheckMode = ((Boolean) check).booleanValue();
        ApksFragment apksFragment = this.fragment;
        int defaultType = ApksFragment.DEFAULT_TYPE;
        apksFragment.getBinding().setCheckMode(isCheckMode);
        return m_2.a;
    }
}
