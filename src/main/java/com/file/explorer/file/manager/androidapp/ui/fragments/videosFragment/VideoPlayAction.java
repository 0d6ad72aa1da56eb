/*
 * Deferred action that opens one video: it builds a Bundle holding the media under "extra.media",
 * with "extra.recent.favorite" set to false, and passes it to ToastUtils.openMedia.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.videosFragment;

import android.content.Context;
import android.os.Bundle;

import com.file.explorer.file.manager.androidapp.models.Media;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.util.ToastUtils;

public final class VideoPlayAction extends Lambda<Unit> implements Function0<Unit> {
    public final VideosFragment fragment;
    public final Media media;

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra.media", media);
        bundle.putBoolean("extra.recent.favorite", false);
        // requireContext() throws IllegalStateException if the fragment is no longer attached when
        // this callback runs.
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ToastUtils.openMedia(requireContext, bundle);
        return Unit.INSTANCE;
    }

    public VideoPlayAction(VideosFragment fragment, Media media) {
        super(0);
        this.fragment = fragment;
        this.media = media;
    }
}
