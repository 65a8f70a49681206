package de.syrazo.utilities.time.series.time;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Represents a timespan with a start and an end time.
 * 
 * Instances of this class are considered immutable.
 */
class UnmodifiableTimespan implements Timespan {

  private final long start;
  private final long end;

  /**
   * @param startTime the start time in epoch milliseconds
   * @param endTime the end time in epoch milliseconds
   */
  UnmodifiableTimespan(final long startTime, final long endTime) {
    // These checks repeat the ones in Timespans.create so that package-internal callers, including
    // moveForward, also keep start >= 0 and start <= end.
    Validate.isTrue(startTime >= 0L, "startTime must be >= 0 but is %s", startTime);
    Validate.isTrue(endTime >= 0L, "endTime must be >= 0 but is %s", endTime);
    Validate.isTrue(startTime <= endTime, "startTime must be <= endTime (%s > %s", startTime, endTime);

    this.start = startTime;
    this.end = endTime;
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
  @Nonnull
  public final Timespan moveForward() {
    // The next span begins one millisecond after this inclusive end and keeps the same end -
    // start. For example, a span from 0 to 999 moves to 1000 to 1999. Calendar-aligned lengths are
    // not recomputed, so a month span advances by its own length only.
    final long nextStartTime = this.end + 1L;
    final long length = this.end - this.start;
    return new UnmodifiableTimespan(nextStartTime, nextStartTime + length);
  }

  @Override
  public final boolean covers(final long time) {
    return time >= this.start && time <= this.end;
  }

  @Override
  public final boolean covers(@Nonnull final Timespan other) {
    return other.getStart() >= this.start && other.getEnd() <= this.end;
  }

  @Override
  public final long length() {
    // Because both bounds are inclusive, the covered duration is length() + 1 ms.
    return this.end - this.start;
  }

  @Override
  public final String toString() {
    return String.format("%s{start=%s, end=%s}", this.getClass().getSimpleName(), this.start, this.end);
  }

}
