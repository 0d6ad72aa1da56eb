package com.file.explorer.file.manager.androidapp.ui.fragments.documentsFragment;

import m9.Unit;

import v9.Function1;

import app.util.collections.Lambda;

/**
 * Receives the documents list's empty state as a Boolean and mirrors it into the binding's isEmpty
 * flag.
 */
public final class DocumentSwitchHandler extends Lambda implements Function1 {

    public final DocumentsFragment fragment;

    public DocumentSwitchHandler(DocumentsFragment documentsFragment) {
        super(1);
        this.fragment = documentsFragment;
    }

    @Override
    public Object invoke(Object value) {
        boolean enabled = (Boolean) value;
        DocumentsFragment documentsFragment = fragment;
        // Unused local; removing it does not change behaviour.
        int defaultIndex = DocumentsFragment.DEFAULT_INDEX;
        documentsFragment.getBinding().setIsEmpty(enabled);
        return Unit.INSTANCE;
    }
}
