package de.syrazo.utilities.time.series.time;

import java.util.TimeZone;

import javax.annotation.Nonnull;

/**
 * Represents a timespan that consists of a start and an end timestamp.<br/>
 * <br/>
 * This class is immutable.
 */
public interface Timespan {

    /** Time zone which is used for all calculations. */
    @Nonnull
    TimeZone TIME_ZONE = TimeZone.getTimeZone("UTC");

    /**
     * Returns the start of the timespan in milliseconds.
     *
     * @return the start of the timespan.
     */
    long getStart();

    /**
     * Returns the end of the timespan in milliseconds.
     *
     * @return the end of the timespan.
     */
    long getEnd();

    /**
     * Moves to the next timespan with same length.
     *
     * @return a new timespan which immediately follows this.
     */
    @Nonnull
    Timespan moveForward();

    /**
     * Checks whether the timestamp fits within this timespan or not.
     *
     * @param timestamp
     *            the epoch timestamp in milliseconds
     * @return true, if {@link #getStart()} <= timestamp AND {@link #getEnd()} >= timestamp.
     */
    boolean covers(long timestamp);

    /**
     * Checks whether the given timespan fits within this one or not. Will include timespans that have the same
     * boundaries.
     *
     * @param other
     *            the timespan to check
     * @return true, if {@link #getStart()} <= other's start AND {@link #getEnd()} >= other's end.
     */
    boolean covers(@Nonnull Timespan other);

    /**
     * The length of this timespan (end - start).
     *
     * @return the length in milliseconds.
     */
    long length();

}
