/*
 * Passes each search text change to the images adapter's filter, so the shown list narrows to
 * match the typed text.
 */
package viewmodel.images;

import com.file.explorer.file.manager.androidapp.ui.fragments.imagesFragment.ImagesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchWatcher extends Lambda<Unit> implements Function1<CharSequence, Unit> {
    public final ImagesFragment fragment;

    public SearchWatcher(ImagesFragment imagesFragment) {
        super(1);
        this.fragment = imagesFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(CharSequence charSequence) {
        // A null text throws here and never reaches the filter.
        Intrinsics.checkNotNullParameter(charSequence, "it");
        ImagesFragment imagesFragment = this.fragment;
        imagesFragment.getImagesAdapter().getFilter().filter(charSequence);
        return Unit.INSTANCE;
    }
}
