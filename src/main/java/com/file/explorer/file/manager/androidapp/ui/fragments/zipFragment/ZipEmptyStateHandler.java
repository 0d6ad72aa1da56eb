/*
 * Copies the Boolean it receives into the switchOn variable of ZippedFragment's binding.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.zipFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ZipEmptyStateHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ZippedFragment fragment;

    public ZipEmptyStateHandler(ZippedFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean obj) {
        // Unboxing a null Boolean throws NullPointerException before the binding is touched.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ZippedFragment zipped = this.fragment;
        zipped.getBinding().setSwitchOn(booleanValue);
        return Unit.INSTANCE;
    }
}
