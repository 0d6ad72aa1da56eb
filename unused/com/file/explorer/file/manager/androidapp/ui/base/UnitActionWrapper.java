package com.file.explorer.file.manager.androidapp.ui.base;

import m9.m_2;

import app.util.collections.l_2;

/**
 * Adapts an action to a call that always returns the unit value after running it.
 */
public final class UnitActionWrapper extends l_2 implements v9.a_2 {
    public final v9.a_2<m_2> action;

    public UnitActionWrapper(v9.a_2<m_2> function0) {
        super(0);
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return m_2.a;
    }
}
