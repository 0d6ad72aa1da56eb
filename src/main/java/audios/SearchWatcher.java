package audios;

import com.file.explorer.file.manager.androidapp.ui.fragments.audiosFragment.AudiosFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The audios twin of app.documents.SearchTextWatcher: passes each search text change to the audio
 * list's filter.
 */
public final class SearchWatcher extends Lambda<Unit> implements Function1<CharSequence, Unit> {
    public final AudiosFragment fragment;

    public SearchWatcher(AudiosFragment audiosFragment) {
        super(1);
        this.fragment = audiosFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(CharSequence text) {
        // A null text throws here before the filter is reached.
        Intrinsics.checkNotNullParameter(text, "it");
        // Every change runs the filter again on the full text, not only on the added characters.
        this.fragment.getAudiosAdapter().getFilter().filter(text);
        return Unit.INSTANCE;
    }
}
