package com.file.explorer.file.manager.androidapp.ui.base;

import m9.m_2;

import app.util.collections.l_2;

/**
 * Shared no-op action; use INSTANCE instead of allocating new ones.
 */
public final class EmptyUnitAction extends l_2 implements v9.a_2 {
    public static final EmptyUnitAction INSTANCE = new EmptyUnitAction();

    public EmptyUnitAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return m_2.a;
    }
}
