/*
 * Lists the supported granularities, from a second up to a year, and binds each to the Timespans
 * factory that returns the span of that size containing a given date. Callers ask a constant for
 * getContainingTimespan and get whatever Timespan that factory builds; the enum holds no state of
 * its own.
 */
package de.syrazo.utilities.time.series;

import de.syrazo.utilities.time.series.time.Timespan;
import de.syrazo.utilities.time.series.time.Timespans;

import javax.annotation.Nonnull;

/**
 * Defines various time intervals.
 */
public enum TimeInterval {
    /**
     * getContainingTimespan is abstract, so every new constant must supply its own body naming a
     * Timespans factory or the enum will not compile.
     */
    SECOND {
        @Nonnull
        @Override
        Timespan getContainingTimespan(long date) {
            return Timespans.provideSecond(date);
        }
    },
    MINUTE {
        @Nonnull
        @Override
        Timespan getContainingTimespan(long date) {
            return Timespans.provideMinute(date);
        }
    },
    /**
     * Constants are declared shortest to longest; moving one changes its ordinal and how compareTo
     * ranks it.
     */
    QUARTER_HOUR {
        @Nonnull
        @Override
        Timespan getContainingTimespan(long date) {
            return Timespans.provideQuarterHour(date);
        }
    },
    HALF_HOUR {
        @Nonnull
        @Override
        Timespan getContainingTimespan(long date) {
            return Timespans.provideHalfHour(date);
        }
    },
    HOUR {
        @Nonnull
        @Override
        Timespan getContainingTimespan(long date) {
            return Timespans.provideHour(date);
        }
    },
    HALF_DAY {
        @Nonnull
        @Override
        Timespan getContainingTimespan(long date) {
            return Timespans.provideHalfDay(date);
        }
    },
    DAY {
        @Nonnull
        @Override
        Timespan getContainingTimespan(long date) {
            return Timespans.provideDay(date);
        }
    },
    WEEK {
        @Nonnull
        @Override
        Timespan getContainingTimespan(long date) {
            return Timespans.provideWeek(date);
        }
    },
    MONTH {
        @Nonnull
        @Override
        Timespan getContainingTimespan(long date) {
            return Timespans.provideMonth(date);
        }
    },
    YEAR {
        @Nonnull
        @Override
        Timespan getContainingTimespan(long date) {
            return Timespans.provideYear(date);
        }
    };

    /**
     * Gets the timespan containing the given date.
     * @param date An arbitrary date.
     * @return A timespan of length {@code this} containing the given date.
     */
    @Nonnull
    abstract Timespan getContainingTimespan(long date);
}
