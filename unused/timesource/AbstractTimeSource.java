package timesource;

import app.util.collections.f_2;
import app.util.collections.k_2;

public abstract class AbstractTimeSource {

    /**
     * A time mark taken from an {@link AbstractTimeSource}.
     */
    public static final class TimeMark extends AbstractTimeMark {

        public TimeMark(long reading, AbstractTimeSource timeSource, long startedAt, f_2 constructorMarker) {
        }
    }

    /**
     * Subclasses choose the unit; MonotonicTimeSource passes NANOSECONDS.
     */
    public AbstractTimeSource(DurationUnit unit) {
        k_2.e(unit, "unit");
    }

}
