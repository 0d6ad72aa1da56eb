/*
 * Copies the Boolean it receives into the switchOn variable of VideosFragment's binding.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.videosFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class VideoEmptyStateHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final VideosFragment fragment;

    public VideoEmptyStateHandler(VideosFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean obj) {
        // Unboxing a null Boolean throws NullPointerException before the binding is touched.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        VideosFragment videos = this.fragment;
        videos.getMBinding().setSwitchOn(booleanValue);
        return Unit.INSTANCE;
    }
}
