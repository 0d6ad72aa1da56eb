/*
 * Wraps a variable argument list in one object, storing the given array without copying it.
 */
package app.holder;

import kotlin.jvm.internal.Intrinsics;

public final class VarargsHolder {

    public final Object[] values;

    public VarargsHolder(Object... values) {
        Intrinsics.checkNotNullParameter(values, "values");
        this.values = values;
    }
}
