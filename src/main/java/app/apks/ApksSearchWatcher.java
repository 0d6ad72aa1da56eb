/*
 * Forwards each search text change to the adapter's Filter, which filters the APK list against
 * that text. The Unit return only satisfies the Function1 contract, and a null text fails the
 * parameter check before any filtering.
 */
package app.apks;

import com.file.explorer.file.manager.androidapp.ui.fragments.apksFragment.ApksFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApksSearchWatcher extends Lambda<Unit> implements Function1<CharSequence, Unit> {
    public final ApksFragment fragment;

    public ApksSearchWatcher(ApksFragment apksFragment) {
        super(1);
        this.fragment = apksFragment;
    }

    @Override
    public Unit invoke(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "it");
        ApksFragment apksFragment = this.fragment;
        apksFragment.getAdapter().getFilter().filter(charSequence);
        return Unit.INSTANCE;
    }
}
