package com.file.explorer.file.manager.androidapp.ui.fragments.videosFragment;

import m9.Unit;

import v9.Function1;

import app.util.collections.Lambda;

/**
 * Receives the new switch state and mirrors it into the fragment's binding. A null argument would
 * throw on unboxing.
 */
public final class VideoSwitchHandler extends Lambda implements Function1 {
    public final VideosFragment fragment;

    public VideoSwitchHandler(VideosFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // v9.Function1
    public Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        VideosFragment videos = this.fragment;
        int DEFAULT_INDEX = VideosFragment.DEFAULT_INDEX;
        videos.getBinding().setSwitchOn(booleanValue);
        return Unit.INSTANCE;
    }
}
