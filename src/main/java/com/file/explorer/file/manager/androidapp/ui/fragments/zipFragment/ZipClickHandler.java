/*
 * Handles a tap on an item in ZippedFragment, choosing a path by the Boolean argument after
 * closing any open search. False adds the media to recents and opens the file chooser through
 * loadClickInterstitialAd; true shows the action sheet instead.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.zipFragment;

import com.file.explorer.file.manager.androidapp.models.Action;
import com.file.explorer.file.manager.androidapp.models.Media;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZipClickHandler extends Lambda<Unit> implements Function2<Media, Boolean, Unit> {
    public final ZippedFragment fragment;

    public ZipClickHandler(ZippedFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Media obj, Boolean obj2) {
        Media media = (Media) obj;
        // Unboxing a null Boolean throws NullPointerException before anything else runs.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Intrinsics.checkNotNullParameter(media, "clickMedia");
        // Closes an open search before either branch runs.
        if (this.fragment.getMainViewModel().searchActive) {
            this.fragment.getMainViewModel().searchActive = false;
            this.fragment.getMainActivity().closeSearch();
        }
        // Only the false path records the media as recent; the true path leaves recents unchanged.
        if (!booleanValue) {
            ZippedFragment zipped = this.fragment;
            zipped.getActionViewModel().addRecent(media);
            ZippedFragment zipped2 = this.fragment;
            // ZipFileChooserAction calls openFileChooser(media) only when loadClickInterstitialAd
            // invokes it.
            zipped2.loadClickInterstitialAd(new ZipFileChooserAction(zipped2, media));
        } else {
            // Sheet type 5 with an Action wrapping only the media.
            this.fragment.showActionSheet(5, new Action(null, media));
        }
        return Unit.INSTANCE;
    }
}
