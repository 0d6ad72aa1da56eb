package com.file.explorer.file.manager.androidapp.ui.fragments.documentsFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Receives the documents list's empty state as a Boolean and mirrors it into the binding's isEmpty
 * flag.
 */
public final class DocumentSwitchHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final DocumentsFragment fragment;

    public DocumentSwitchHandler(DocumentsFragment documentsFragment) {
        super(1);
        this.fragment = documentsFragment;
    }

    @Override
    public Unit invoke(Boolean value) {
        boolean enabled = (Boolean) value;
        DocumentsFragment documentsFragment = fragment;
        // Unused local; removing it does not change behaviour.
        int defaultIndex = DocumentsFragment.DEFAULT_INDEX;
        documentsFragment.getBinding().setIsEmpty(enabled);
        return Unit.INSTANCE;
    }
}
