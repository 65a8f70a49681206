/*
 * Row visitor that can also report time intervals between two times. Each interval gives its start
 * and end in its own time unit and can test whether a timestamp lies inside it.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.utilities.time.series.database.Row;

import java.time.Instant;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

public interface DeviceStatusVisitor extends Row.RowVisitor {

    interface Interval {

        @Nonnull
        TimeUnit getUnit();

        long getStart();

        long getEnd();

        boolean contains(@Nonnull final Instant timestamp);

        boolean contains(final long timestamp);

    }

    @Nonnull
    List<Interval> getIntervals(final long startTime, final long endTime);

}
