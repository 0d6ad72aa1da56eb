/*
 * One-argument callback that copies a check-mode boolean into the APK fragment's binding, so
 * layout expressions bound to checkMode update when the callback fires.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.apksFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ApkEmptyStateHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ApksFragment fragment;

    public ApkEmptyStateHandler(ApksFragment apksFragment) {
        super(1);
        this.fragment = apksFragment;
    }

    @Override
    public final Unit invoke(Boolean check) {
        // Unboxing throws if the callback receives a null Boolean.
        boolean isCheckMode = ((Boolean) check).booleanValue();
        ApksFragment apksFragment = this.fragment;
        apksFragment.getBinding().setCheckMode(isCheckMode);
        return Unit.INSTANCE;
    }
}
