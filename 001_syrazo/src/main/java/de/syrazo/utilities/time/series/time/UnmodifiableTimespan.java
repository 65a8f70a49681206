package de.syrazo.utilities.time.series.time;

import org.apache.commons.lang3.Validate;

/**
 * Represents a unmodifiable timespan.
 */
class UnmodifiableTimespan implements Timespan {

	/** The start time in millis. */
	private final long	start;

	/** The end time in millis. */
	private final long	end;

	/**
	 * Creates a new instance of this class.
	 *
	 * @param startTime The start time in millis of this timespan.
	 * @param endTime   The end time in millis of this timespan.
	 *
	 * @throws IllegalArgumentException Thrown if {@code startTime < 0}, {@code endTime < 0} or
	 *                                  {@code startTime > endTime}.
	 */
	UnmodifiableTimespan(final long startTime, final long endTime) {
		super();
		// The same bounds are enforced here, so every instance made by the factory methods obeys
		// them.
		Validate.isTrue(startTime >= 0, "startTime must be >= 0 but is %s", startTime);
		Validate.isTrue(endTime >= 0, "endTime must be >= 0 but is %s", endTime);
		Validate.isTrue(startTime <= endTime, "startTime must be <= endTime (%s > %s", startTime, endTime);
		
		this.start	= startTime;
		this.end	= endTime;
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
	public final Timespan moveForward() {
		// The next span begins one millisecond after this inclusive end, so neighbouring spans
		// neither overlap nor leave a gap.
		final long nextStartTime = this.end + 1;
		final long length = this.end - this.start;
		// Month and year lengths are not kept: moving January forward gives 31 days starting 1
		// February.
		return new UnmodifiableTimespan(nextStartTime, nextStartTime + length);
	}

	@Override
	public final boolean covers(final long timestamp) {
		// Both bounds are inclusive.
		return timestamp >= start && timestamp <= end;
	}

	@Override
	public final boolean covers(final Timespan timespan) {
		return timespan.getStart() >= start && timespan.getEnd() <= end;
	}

	@Override
	public final long length() {
		// This is end minus start, one less than the number of covered milliseconds, e.g. 0 for a
		// one millisecond span.
		return end - start;
	}
	
}
