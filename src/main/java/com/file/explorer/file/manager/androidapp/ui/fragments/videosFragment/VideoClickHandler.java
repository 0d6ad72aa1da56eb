package com.file.explorer.file.manager.androidapp.ui.fragments.videosFragment;

import com.file.explorer.file.manager.androidapp.models.Media;

import m9.Unit;

import v9.Function2;

import app.util.collections.Intrinsics;
import app.util.collections.Lambda;

/**
 * Click handler for video items. The boolean argument is unboxed but otherwise ignored, so every
 * click plays the item.
 */
public final class VideoClickHandler extends Lambda implements Function2 {
    public final VideosFragment fragment;

    public VideoClickHandler(VideosFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override // v9.Function2
    public Object invoke(Object obj, Object obj2) {
        Media media = (Media) obj;
        ((Boolean) obj2).booleanValue();
        Intrinsics.e(media, "clickMedia");
        // Clears a pending UI reset once, before handling the click.
        if (this.fragment.getMainViewModel().resetPending) {
            this.fragment.getMainViewModel().resetPending = false;
            this.fragment.getMainActivity().resetUi();
        }
        VideosFragment videos = this.fragment;
        int DEFAULT_INDEX = VideosFragment.DEFAULT_INDEX;
        // Records the media before the ad, so it is recorded even if playback never starts.
        videos.getActionViewModel().recordMedia(media);
        VideosFragment videos2 = this.fragment;
        videos2.loadClickInterstitialAd(new VideoPlayAction(videos2, media));
        return Unit.INSTANCE;
    }
}
