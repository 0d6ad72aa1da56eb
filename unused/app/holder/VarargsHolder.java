package app.holder;

import app.util.collections.Checks;

public final class VarargsHolder {

    public final Object[] values;

    public VarargsHolder(Object... values) {
        Checks.checkArgumentNotNull(values, "values");
        // The array is kept by reference, so the caller's later writes to it show here.
        this.values = values;
    }
}
