/*
 * Measures how much of a time range is covered by a list of operation intervals, which is copied
 * when the calculator is built.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.runtime.service.data.analytics.provider.DeviceStatusVisitor.Interval;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * A calculator for computing durations based on intervals.
 */
public class IntervalBasedDurationCalculator {

  @Nonnull
  private final List<Interval> operationIntervals;

  public IntervalBasedDurationCalculator(@Nonnull final List<Interval> intervals) {
    Objects.requireNonNull(intervals, "'intervals' must not be null");

    this.operationIntervals = new ArrayList<>(intervals);
  }

  /**
   * Walks the intervals in list order. An interval covering the whole range returns end minus
   * start at once. Otherwise, an interval containing start adds its overlap, one strictly inside
   * the range adds its full length, and one containing end adds its overlap and stops the walk.
   * Example: intervals [0, 10] and [20, 30] with range 5 to 25 give 10 − 5 = 5 plus 25 − 20 = 5,
   * which is 10.
   */
  final long computeDuration(final long start, final long end) {
    long duration = 0;
    for (final Interval interval : this.operationIntervals) {
      final long operationIntervalStart = interval.getStart();
      final long operationIntervalEnd = interval.getEnd();

      if (operationIntervalStart <= start && operationIntervalEnd >= end) {
        return end - start;
      }

      if (interval.contains(start)) {
        duration += Math.min(end, interval.getEnd()) - Math.max(start, interval.getStart());
      } else if (interval.getStart() > start && interval.getEnd() < end) {
        duration += interval.getEnd() - interval.getStart();
      } else if (interval.contains(end)) {
        duration += Math.min(end, interval.getEnd()) - Math.max(start, interval.getStart());
        break;
      }
    }
    return duration;
  }

  @Override
  public final String toString() {
    return String.format("%s{operationIntervals=%s}", this.getClass().getSimpleName(), this.operationIntervals.size());
  }
}
