/*
 * Forwards each search text change to the documents adapter's filter, so the shown list follows
 * the typed query; a null text throws from the Kotlin check before any filtering.
 */
package app.documents;

import com.file.explorer.file.manager.androidapp.ui.fragments.documentsFragment.DocumentsFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchTextWatcher extends Lambda<Unit> implements Function1<CharSequence, Unit> {
    public final DocumentsFragment fragment;

    public SearchTextWatcher(DocumentsFragment documentsFragment) {
        super(1);
        this.fragment = documentsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "it");
        DocumentsFragment documentsFragment = this.fragment;
        // The whole current text is passed each time, not only the change.
        documentsFragment.getDocumentsAdapter().getFilter().filter(text);
        return Unit.INSTANCE;
    }
}
