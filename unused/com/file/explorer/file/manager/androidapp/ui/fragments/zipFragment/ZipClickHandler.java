package com.file.explorer.file.manager.androidapp.ui.fragments.zipFragment;

import com.file.explorer.file.manager.androidapp.models.Action;
import com.file.explorer.file.manager.androidapp.models.Media;

import m9.Unit;

import v9.Function2;

import app.util.collections.Intrinsics;
import app.util.collections.Lambda;

/**
 * Click handler for zipped items. The boolean selects between opening the item (false) and showing
 * its action sheet (true).
 */
public final class ZipClickHandler extends Lambda implements Function2 {
    public final ZippedFragment fragment;

    public ZipClickHandler(ZippedFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override // v9.Function2
    public Object invoke(Object obj, Object obj2) {
        Media media = (Media) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Intrinsics.e(media, "clickMedia");
        // Clears a pending UI reset once, before either branch runs.
        if (this.fragment.getMainViewModel().resetPending) {
            this.fragment.getMainViewModel().resetPending = false;
            this.fragment.getMainActivity().resetUi();
        }
        if (!booleanValue) {
            ZippedFragment zipped = this.fragment;
            int DEFAULT_FLAG = ZippedFragment.DEFAULT_FLAG;
            // Records the media before the ad, then opens the file chooser from the ad's callback.
            zipped.getActionViewModel().recordMedia(media);
            ZippedFragment zipped2 = this.fragment;
            zipped2.loadClickInterstitialAd(new ZipFileChooserAction(zipped2, media));
        } else {
            // Sheet type 5 with an Action wrapping only the media; the remaining constructor
            // arguments are null and 1, as shown.
            this.fragment.showActionSheet(5, new Action(null, media, 1, null));
        }
        return Unit.INSTANCE;
    }
}
