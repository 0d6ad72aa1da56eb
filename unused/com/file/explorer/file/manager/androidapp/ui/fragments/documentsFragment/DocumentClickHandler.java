package com.file.explorer.file.manager.androidapp.ui.fragments.documentsFragment;

import com.file.explorer.file.manager.androidapp.models.Action;
import com.file.explorer.file.manager.androidapp.models.Media;

import m9.Unit;

import v9.Function0;
import v9.Function2;

import app.util.collections.Intrinsics;
import app.util.collections.Lambda;

/**
 * Item callback for the documents list. It takes a Media and a Boolean long-click flag, with the
 * same flow as the audio handler but different sheet type and opener.
 */
public final class DocumentClickHandler extends Lambda implements Function2 {

    public final DocumentsFragment fragment;

    public DocumentClickHandler(DocumentsFragment documentsFragment) {
        super(2);
        this.fragment = documentsFragment;
    }

    @Override
    public Object invoke(Object item, Object longClick) {
        final Media clickMedia = (Media) item;
        boolean actionSheet = (Boolean) longClick;
        Intrinsics.e(clickMedia, "clickMedia");
        if (fragment.getMainViewModel().isSearchActive) {
            fragment.getMainViewModel().isSearchActive = false;
            fragment.getMainActivity().closeSearch();
        }
        if (!actionSheet) {
            DocumentsFragment documentsFragment = fragment;
            int defaultIndex = DocumentsFragment.DEFAULT_INDEX;
            // Recents are updated before the ad step, so a document counts as recent even if the
            // chooser never opens.
            documentsFragment.getActionViewModel().addRecent(clickMedia);
            final DocumentsFragment fragment2 = fragment;
            // Runs after the click interstitial has been handled
            final class OpenDocument extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    fragment2.openFileChooser(clickMedia);
                    return Unit.INSTANCE;
                }

                public OpenDocument() {
                    super(0);
                }
            }
            // The file chooser opens only when the interstitial helper runs the callback.
            fragment2.loadClickInterstitialAd(new OpenDocument());

        } else {
            // Sheet type 4 belongs to documents; the audio handler passes 3 for the same Media
            // action.
            fragment.showActionSheet(4, new Action(null, clickMedia, 1, null));
        }
        return Unit.INSTANCE;
    }
}
