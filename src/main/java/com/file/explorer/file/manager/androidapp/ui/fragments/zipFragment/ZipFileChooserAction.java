/*
 * Deferred call that opens ZippedFragment's file chooser for one stored media; nothing happens
 * until invoke() runs, for example as the callback ZipClickHandler passes to
 * loadClickInterstitialAd.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.zipFragment;

import com.file.explorer.file.manager.androidapp.models.Media;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ZipFileChooserAction extends Lambda<Unit> implements Function0<Unit> {
    public final ZippedFragment fragment;
    public final Media media;

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.fragment.openFileChooser(this.media);
        return Unit.INSTANCE;
    }

    public ZipFileChooserAction(ZippedFragment fragment, Media media) {
        super(0);
        this.fragment = fragment;
        this.media = media;
    }
}
