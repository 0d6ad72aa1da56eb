/*
 * Zero-argument function that runs the wrapped action and returns Unit, whatever the action
 * returns; an exception from the action propagates to the caller.
 */
package com.file.explorer.file.manager.androidapp.ui.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitActionWrapper extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public UnitActionWrapper(Function0<Unit> function0) {
        super(0);
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
