package com.file.explorer.file.manager.androidapp.ui.fragments.videosFragment;

import android.content.Context;
import android.os.Bundle;

import com.file.explorer.file.manager.androidapp.models.Media;

import m9.Unit;

import app.util.collections.Intrinsics;
import app.util.collections.Lambda;

import v9.Function0;

import helpers.ToastUtils;

/**
 * Deferred action that opens the player for one media item. It is run after an interstitial ad
 * finishes.
 */
public final class VideoPlayAction extends Lambda implements Function0 {
    public final VideosFragment fragment;
    public final Media media;

    @Override // v9.Function0
    public Object invoke() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra.media", media);
        // Marks the launch as not coming from the recent or favorite lists.
        bundle.putBoolean("extra.recent.favorite", false);
        // requireContext throws if the fragment has detached by the time the ad callback runs.
        Context requireContext = fragment.requireContext();
        Intrinsics.d(requireContext, "requireContext()");
        ToastUtils.launchPlayer(requireContext, bundle);
        return Unit.INSTANCE;
    }

    public VideoPlayAction(VideosFragment fragment, Media media) {
        super(0);
        this.fragment = fragment;
        this.media = media;
    }
}
