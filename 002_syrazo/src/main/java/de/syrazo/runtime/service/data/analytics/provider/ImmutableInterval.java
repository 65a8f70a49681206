/*
 * Holds a fixed time range in epoch milliseconds and answers whether a point in time falls inside
 * it, with both ends inclusive.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.runtime.service.data.analytics.provider.DeviceStatusVisitor.Interval;

import java.time.Instant;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

class ImmutableInterval implements Interval {

  private final long start;
  private final long end;

  ImmutableInterval(final long startTimeMillis, final long endTimeMillis) {
    this.start = startTimeMillis;
    this.end = endTimeMillis;
  }

  @Nonnull
  @Override
  public final TimeUnit getUnit() {
    return TimeUnit.MILLISECONDS;
  }

  @Override
  public final long getStart() {
    return this.start;
  }

  @Override
  public final long getEnd() {
    return this.end;
  }

  @Override
  public final boolean contains(@Nonnull final Instant instant) {
    Objects.requireNonNull(instant, "'instant' must not be null");
    // toEpochMilli drops any sub-millisecond part, so an instant half a millisecond past a
    // positive end still counts as inside.
    return this.contains(instant.toEpochMilli());
  }

  @Override
  public final boolean contains(final long epochMilli) {
    // Both bounds count: for start 100 and end 200, the values 100 and 200 are inside, while 99
    // and 201 are not.
    return this.start <= epochMilli && epochMilli <= this.end;
  }

  @Override
  public final String toString() {
    return String.format("%s{start=%s, end=%s}", this.getClass().getSimpleName(), this.start, this.end);
  }
}
