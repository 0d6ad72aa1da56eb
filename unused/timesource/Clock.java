/*
 * Exposes a shared System clock backed by MonotonicTimeSource.INSTANCE, whose markNow wraps the
 * current System.nanoTime reading in a TimeMark with a zero offset.
 */
package timesource;

import java.util.Objects;

public final class Clock {

    public static final Clock System = new Clock();

    public final MonotonicTimeSource source;

    public Clock() {
        this.source = MonotonicTimeSource.INSTANCE;
    }

    public AbstractTimeMark markNow() {
        MonotonicTimeSource timeSource = this.source;
        Objects.requireNonNull(timeSource);
        // Written in full because the static field named System hides java.lang.System inside this
        // class.
        long nanoTime = java.lang.System.nanoTime();
        // reading the companion makes sure Duration is initialised
        Duration.Companion companion = Duration.Companion;
        Duration.Companion zeroCompanion = Duration.Companion;
        return new AbstractTimeSource.TimeMark(nanoTime, timeSource, 0L, null);
    }

    @Override
    public String toString() {
        Objects.requireNonNull(MonotonicTimeSource.INSTANCE);
        return "TimeSource(System.nanoTime())";
    }

}
