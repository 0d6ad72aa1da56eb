/*
 * Handles a tap on a video item for VideosFragment: it closes any active search, adds the media to
 * recents through the action view model, and passes a VideoPlayAction for that media to
 * loadClickInterstitialAd as the callback.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.videosFragment;

import com.file.explorer.file.manager.androidapp.models.Media;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoClickHandler extends Lambda<Unit> implements Function2<Media, Boolean, Unit> {
    public final VideosFragment fragment;

    public VideoClickHandler(VideosFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Media obj, Boolean obj2) {
        Media media = (Media) obj;
        ((Boolean) obj2).booleanValue();
        Intrinsics.checkNotNullParameter(media, "clickMedia");
        if (this.fragment.getMainViewModel().searchActive) {
            this.fragment.getMainViewModel().searchActive = false;
            this.fragment.getMainActivity().closeSearch();
        }
        VideosFragment videos = this.fragment;
        videos.getActionViewModel().addRecent(media);
        VideosFragment videos2 = this.fragment;
        videos2.loadClickInterstitialAd(new VideoPlayAction(videos2, media));
        return Unit.INSTANCE;
    }
}
