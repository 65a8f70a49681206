package de.syrazo.utilities.time.series;

import de.syrazo.utilities.time.series.time.Timespan;
import de.syrazo.utilities.time.series.time.Timespans;

/**
 * All immediately possible intervals within a simple request. This is intended for 
 * quick and easy queries.
 */
public enum TimeInterval {

    /** second. */
    SECOND {
        @Override
        Timespan getContainingTimespan(final long date) {
            // Each constant delegates to Timespans; the span returned is the one containing date,
            // so its start may lie before date.
            return Timespans.provideSecond(date);
        }

    },
    /** minute. */
    MINUTE {
        @Override
        Timespan getContainingTimespan(final long date) {
            return Timespans.provideMinute(date);
        }
    }, 
    /** quarter hour. */
    QUARTER_HOUR {
        @Override
        Timespan getContainingTimespan(final long date) {
            return Timespans.provideQuarterHour(date);
        }
    },
    /** half an hour. */
    HALF_HOUR {
        @Override
        Timespan getContainingTimespan(final long date) {
            return Timespans.provideHalfHour(date);
        }
    },
    /** hour. */
    HOUR {
        @Override
        Timespan getContainingTimespan(final long date) {
            return Timespans.provideHour(date);
        }
    },
    /** half a day. */
    HALF_DAY {
        @Override
        Timespan getContainingTimespan(final long date) {
            return Timespans.provideHalfDay(date);
        }
    },
    /** day. */
    DAY {
        @Override
        Timespan getContainingTimespan(final long date) {
            return Timespans.provideDay(date);
        }
    },
    /** week. */
    WEEK {
        @Override
        Timespan getContainingTimespan(final long date) {
            return Timespans.provideWeek(date);
        }
    },
    /** month. */
    MONTH {
        @Override
        Timespan getContainingTimespan(final long date) {
            return Timespans.provideMonth(date);
        }
    },
    /** year. */
    YEAR {
        @Override
        Timespan getContainingTimespan(final long date) {
            return Timespans.provideYear(date);
        }
    };

    /**
     * Provides the timespan of this interval which contains the given date.
     * 
     * @param date the date.
     * @return the containing timespan.
     */
    abstract Timespan getContainingTimespan(final long date);

}
