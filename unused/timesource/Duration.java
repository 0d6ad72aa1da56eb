/*
 * Value type with no stored state: every Duration equals every other one, hashes to 0, compares as
 * 0 and prints as 0s.
 */
package timesource;

import java.util.Objects;

public final class Duration implements Comparable {

    public static final Companion Companion = new Companion(null);
    public static final long INFINITE;
    public static final long NEG_INFINITE;

    static {
        // reading the slot makes sure ThreadLocals is initialised first
        int defaultSlot = ThreadLocals.DEFAULT_SLOT;
        INFINITE = Long.MAX_VALUE;
        NEG_INFINITE = -9223372036854775805L;
    }

    // The stored value is always zero here, so every duration compares equal.
    @Override
    public int compareTo(Object o) {
        // A null argument throws NullPointerException here, and a non-Duration throws
        // ClassCastException at the cast.
        Objects.requireNonNull((Duration) o);
        int i;
        if (((int) 0L & 1) == 0) {
            i = 0;
        } else {
            int bit = (int) 0L & 1;
            i = bit - bit;
            if (isNegative(0L)) {
                i = -i;
            }
        }
        return i;
    }

    @Override
    public boolean equals(Object other) {
        // A null or non-Duration argument gives false, since instanceof is false for both.
        boolean isDuration = other instanceof Duration;
        boolean result = false;
        if (isDuration) {
            Objects.requireNonNull((Duration) other);
            result = true;
        }
        return result;
    }

    public static final boolean isNegative(long value) {
        return value < 0L;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats all Durations as
        // equal.
        return (int) 0L;
    }

    @Override
    public String toString() {
        return "0s";
    }

    public static final class Companion {

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
        }
    }
}
