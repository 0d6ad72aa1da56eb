/*
 * Passes a Boolean to the apps fragment's binding through setIsEmpty, so whoever invokes it sets
 * the list's empty state without reaching into the fragment.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.appsFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AppsEmptyStateHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    public final AppsFragment fragment;

    public AppsEmptyStateHandler(AppsFragment appsFragment) {
        super(1);
        this.fragment = appsFragment;
    }

    @Override
    public Unit invoke(Object value) {
        // A null value throws NullPointerException here on unboxing.
        boolean enabled = (Boolean) value;
        AppsFragment appsFragment = fragment;
        appsFragment.getBinding().setIsEmpty(enabled);
        return Unit.INSTANCE;
    }
}
