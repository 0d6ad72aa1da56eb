/*
 * Passes each changed piece of search text to the adapter's Filter, which filters the zipped-file
 * list off the main thread and republishes the results.
 */
package app.zip;

import com.file.explorer.file.manager.androidapp.ui.fragments.zipFragment.ZippedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZippedFilterListener extends Lambda<Unit> implements Function1<CharSequence, Unit> {
    public final ZippedFragment fragment;

    public ZippedFilterListener(ZippedFragment zippedFragment) {
        super(1);
        this.fragment = zippedFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(CharSequence it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The text is passed through as given, so an empty sequence goes to the filter too.
        this.fragment.getAdapter().getFilter().filter(it);
        return Unit.INSTANCE;
    }
}
