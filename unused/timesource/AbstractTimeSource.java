/*
 * Base class for time sources whose constructor only checks that unit is not null; the nested
 * TimeMark takes a reading, its source and a start offset.
 */
package timesource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractTimeSource {

    /**
     * A time mark taken from an {@link AbstractTimeSource}.
     */
    public static final class TimeMark extends AbstractTimeMark {

        public TimeMark(long reading, AbstractTimeSource timeSource, long startedAt, DefaultConstructorMarker constructorMarker) {
        }
    }

    public AbstractTimeSource(DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
    }

}
