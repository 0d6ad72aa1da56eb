/*
 * Search-box callback for the videos screen: each text change is handed to the videos adapter's
 * Filter, which narrows the shown list.
 */
package videos;

import com.file.explorer.file.manager.androidapp.ui.fragments.videosFragment.VideosFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The videos twin of viewmodel.images.SearchWatcher: passes each search text change to the videos
 * adapter's filter.
 */
public final class VideosSearchWatcher extends Lambda<Unit> implements Function1<CharSequence, Unit> {
    public final VideosFragment fragment;

    public VideosSearchWatcher(VideosFragment videosFragment) {
        super(1);
        this.fragment = videosFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "it");
        // Filter.filter does its work on a worker thread and publishes the results later, so the
        // list changes after invoke returns.
        this.fragment.getVideosAdapter().getFilter().filter(charSequence);
        return Unit.INSTANCE;
    }
}
