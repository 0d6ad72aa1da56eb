/*
 * Handles a tap or long press on an audio Media item in the audios list. After closing any active
 * search, a tap records the item as recent through the media view model. It then defers opening
 * the item until the fragment's click interstitial step runs. A long press instead opens the
 * action sheet with an Action that carries the media and no app.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.audiosFragment;

import android.content.Context;
import android.os.Bundle;

import com.file.explorer.file.manager.androidapp.models.Action;
import com.file.explorer.file.manager.androidapp.models.Media;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AudioClickHandler extends Lambda<Unit> implements Function2<Media, Boolean, Unit> {

    public final AudiosFragment fragment;

    public AudioClickHandler(AudiosFragment audiosFragment) {
        super(2);
        this.fragment = audiosFragment;
    }

    @Override
    public Unit invoke(Media item, Boolean longClick) {
        // A null item passes this cast and is then rejected by checkNotNullParameter below.
        final Media clickMedia = (Media) item;
        boolean actionSheet = (Boolean) longClick;
        Intrinsics.checkNotNullParameter(clickMedia, "clickMedia");
        if (fragment.getMainViewModel().searchActive) {
            fragment.getMainViewModel().searchActive = false;
            fragment.getMainActivity().closeSearch();
        }
        if (!actionSheet) {
            AudiosFragment tagFragment = fragment;
            // The item is recorded at tap time, before the deferred open is even handed over, so
            // it counts as recent whether or not the open step later runs.
            tagFragment.getMediaViewModel().addRecent(clickMedia);
            final AudiosFragment audiosFragment = fragment;
            // Runs after the click interstitial has been handled
            final class OpenAudio extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    Bundle bundle = new Bundle();
                    // ToastUtils.openMedia receives the clicked item under extra.media, with the
                    // recent/favorite flag set to false.
                    bundle.putParcelable("extra.media", clickMedia);
                    bundle.putBoolean("extra.recent.favorite", false);
                    Context requireContext = audiosFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    ToastUtils.openMedia(requireContext, bundle);
                    return Unit.INSTANCE;
                }

                public OpenAudio() {
                    super(0);
                }
            }
            audiosFragment.loadClickInterstitialAd(new OpenAudio());

        } else {
            fragment.showActionSheet(3, new Action(null, clickMedia));
        }
        return Unit.INSTANCE;
    }
}
