package com.file.explorer.file.manager.androidapp.ui.fragments.audiosFragment;

import m9.Unit;

import v9.Function1;

import app.util.collections.Lambda;

/**
 * Receives the audio list's empty state as a Boolean and mirrors it into the binding's isEmpty
 * flag.
 */
public final class MediaSwitchHandler extends Lambda implements Function1 {

    public final AudiosFragment fragment;

    public MediaSwitchHandler(AudiosFragment audiosFragment) {
        super(1);
        this.fragment = audiosFragment;
    }

    @Override
    public Object invoke(Object value) {
        boolean enabled = (Boolean) value;
        AudiosFragment audiosFragment = fragment;
        // Unused local; removing it does not change behaviour.
        int defaultIndex = AudiosFragment.DEFAULT_INDEX;
        audiosFragment.getBinding().setIsEmpty(enabled);
        return Unit.INSTANCE;
    }
}
