package com.file.explorer.file.manager.androidapp.ui.fragments.zipFragment;

import com.file.explorer.file.manager.androidapp.models.Media;

import m9.Unit;

import app.util.collections.Lambda;

import v9.Function0;

/**
 * Deferred action that opens the file chooser for a zipped media item once the interstitial ad
 * completes.
 */
public final class ZipFileChooserAction extends Lambda implements Function0 {
    public final ZippedFragment fragment;
    public final Media media;

    @Override // v9.Function0
    public Object invoke() {
        this.fragment.openFileChooser(this.media);
        return Unit.INSTANCE;
    }

    public ZipFileChooserAction(ZippedFragment fragment, Media media) {
        super(0);
        this.fragment = fragment;
        this.media = media;
    }
}
