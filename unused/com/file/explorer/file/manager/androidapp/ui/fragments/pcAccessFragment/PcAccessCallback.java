/*
 * Zero-argument callback that asks PcAccessFragment to show its server status each time it is
 * invoked.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.pcAccessFragment;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class PcAccessCallback extends Lambda implements Function0 {
    public final PcAccessFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        PcAccessFragment fragment = this.fragment;
        int DEFAULT_STATE = PcAccessFragment.DEFAULT_STATE;
        // Runs on whatever thread calls invoke(); the method itself does not switch threads.
        fragment.showServerStatus();
        return Unit.INSTANCE;
    }

    public PcAccessCallback(PcAccessFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
