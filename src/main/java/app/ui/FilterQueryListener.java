/*
 * Adapts an apps fragment into a one-argument Kotlin function that passes each query text to the
 * adapter's Filter.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.file.explorer.file.manager.androidapp.ui.fragments.appsFragment.AppsFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class FilterQueryListener extends Lambda<Unit> implements Function1<Object, Unit> {
    public final AppsFragment fragment;

    public FilterQueryListener(AppsFragment appsFragment) {
        // Arity 1 matches Function1.
        super(1);
        this.fragment = appsFragment;
    }

    // Applies the typed query to the apps list filter.
    @Override
    public Unit invoke(Object obj) {
        // A non-CharSequence argument throws ClassCastException and a null fails the check.
        // Filter.filter then runs the filtering off the calling thread.
        CharSequence charSequence = (CharSequence) obj;
        Intrinsics.checkNotNullParameter(charSequence, "it");
        AppsFragment appsFragment = this.fragment;
        appsFragment.getAdapter().getFilter().filter(charSequence);
        return Unit.INSTANCE;
    }
}
