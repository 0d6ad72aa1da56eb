package com.file.explorer.file.manager.androidapp.ui.fragments.zipFragment;

import m9.Unit;

import v9.Function1;

import app.util.collections.Lambda;

/**
 * Receives the new switch state and mirrors it into the zipped fragment's binding. A null argument
 * would throw on unboxing.
 */
public final class ZipSwitchHandler extends Lambda implements Function1 {
    public final ZippedFragment fragment;

    public ZipSwitchHandler(ZippedFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // v9.Function1
    public Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ZippedFragment zipped = this.fragment;
        int DEFAULT_FLAG = ZippedFragment.DEFAULT_FLAG;
        zipped.getBinding().setSwitchOn(booleanValue);
        return Unit.INSTANCE;
    }
}
