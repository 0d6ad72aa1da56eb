/*
 * Passes a Boolean to the audios fragment's binding through setIsEmpty, giving callers a
 * one-argument function for the list's empty state.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.audiosFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AudioEmptyStateHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final AudiosFragment fragment;

    public AudioEmptyStateHandler(AudiosFragment audiosFragment) {
        super(1);
        this.fragment = audiosFragment;
    }

    @Override
    public Unit invoke(Boolean value) {
        // A null value throws NullPointerException when unboxed.
        boolean enabled = (Boolean) value;
        AudiosFragment audiosFragment = fragment;
        audiosFragment.getMBinding().setIsEmpty(enabled);
        return Unit.INSTANCE;
    }
}
