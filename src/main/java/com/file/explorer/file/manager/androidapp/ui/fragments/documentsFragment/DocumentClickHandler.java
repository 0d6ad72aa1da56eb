/*
 * Handles a tap or long press on a document Media item. After closing any active search, a tap
 * adds the item to recents through the fragment's action view model. It then defers
 * openFileChooser until the click interstitial step runs. A long press shows the action sheet with
 * the media wrapped in an Action.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.documentsFragment;

import com.file.explorer.file.manager.androidapp.models.Action;
import com.file.explorer.file.manager.androidapp.models.Media;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DocumentClickHandler extends Lambda<Unit> implements Function2<Media, Boolean, Unit> {

    public final DocumentsFragment fragment;

    public DocumentClickHandler(DocumentsFragment documentsFragment) {
        super(2);
        this.fragment = documentsFragment;
    }

    @Override
    public Unit invoke(Media item, Boolean longClick) {
        final Media clickMedia = (Media) item;
        boolean actionSheet = (Boolean) longClick;
        Intrinsics.checkNotNullParameter(clickMedia, "clickMedia");
        if (fragment.getMainViewModel().searchActive) {
            fragment.getMainViewModel().searchActive = false;
            fragment.getMainActivity().closeSearch();
        }
        if (!actionSheet) {
            DocumentsFragment documentsFragment = fragment;
            // Recents go through the action view model here, not a media view model as in the
            // audio handler, and are updated before the deferred open.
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
            // Only the callback is handed over, so whether and when the document opens is left to
            // loadClickInterstitialAd.
            fragment2.loadClickInterstitialAd(new OpenDocument());

        } else {
            fragment.showActionSheet(4, new Action(null, clickMedia));
        }
        return Unit.INSTANCE;
    }
}
