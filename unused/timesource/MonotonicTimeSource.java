package timesource;

/**
 * Time source measured in nanoseconds, read through System.nanoTime().
 */
public final class MonotonicTimeSource extends AbstractTimeSource {

    /**
     * Shared instance; Clock uses this one instead of creating its own.
     */
    public static final MonotonicTimeSource INSTANCE = new MonotonicTimeSource();

    public MonotonicTimeSource() {
        super(DurationUnit.NANOSECONDS);
    }

    @Override
    public String toString() {
        return "TimeSource(System.nanoTime())";
    }

}
