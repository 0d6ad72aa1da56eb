/*
 * Forwards a Boolean to the documents fragment's binding through setIsEmpty, giving callers a
 * one-argument function for the documents list's empty state.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.documentsFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DocumentEmptyStateHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final DocumentsFragment fragment;

    public DocumentEmptyStateHandler(DocumentsFragment documentsFragment) {
        super(1);
        this.fragment = documentsFragment;
    }

    @Override
    public Unit invoke(Boolean value) {
        // A null value throws NullPointerException when unboxed.
        boolean enabled = (Boolean) value;
        DocumentsFragment documentsFragment = fragment;
        documentsFragment.getBinding().setIsEmpty(enabled);
        return Unit.INSTANCE;
    }
}
