/*
 * Stores one weekly interval (day, start hour and minute, and length in minutes) as a mutable
 * bean. It serves both as the Jackson target for IntervalConfiguration and as the extractor's
 * output. The setters enforce the ranges the interface promises, so an out-of-range value fails
 * with IllegalArgumentException instead of being stored. Equality compares all four values against
 * any IntervalConfiguration.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.configuration.jackson;

import de.syrazo.runtime.service.heating.rest.api.heating.configuration.IntervalConfiguration;

import org.apache.commons.lang3.Validate;

/**
 * Default implementation of the {@code IntervalConfiguration} interface.
 */
class IntervalConfigurationBean implements IntervalConfiguration {

    private int dayOfWeek;
    private int hourOfDay;
    private int minuteOfHour;
    private long durationMinutes;

    /**
     * Fields stay 0 until the setters run, so a fresh bean has day 0, which is outside the 1 to 7
     * range that setDayOfWeek enforces.
     */
    IntervalConfigurationBean() {
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntervalConfiguration)) {
            return false;
        }
        final IntervalConfiguration other = (IntervalConfiguration) obj;
        if (this.dayOfWeek != other.getDayOfWeek()) {
            return false;
        }
        if (this.durationMinutes != other.getDurationMinutes()) {
            return false;
        }
        if (this.hourOfDay != other.getHourOfDay()) {
            return false;
        }
        if (this.minuteOfHour != other.getMinuteOfHour()) {
            return false;
        }
        return true;
    }

    @Override
    public final int getDayOfWeek() {
        return this.dayOfWeek;
    }

    @Override
    public final long getDurationMinutes() {
        return this.durationMinutes;
    }

    @Override
    public final int getHourOfDay() {
        return this.hourOfDay;
    }

    @Override
    public int getMinuteOfHour() {
        return this.minuteOfHour;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + this.dayOfWeek;
        // Folds the 64-bit duration into an int by XOR of its high and low halves; for 90 minutes
        // the high half is 0, so 90 is added.
        result = prime * result + (int) (this.durationMinutes ^ (this.durationMinutes >>> 32));
        result = prime * result + this.hourOfDay;
        result = prime * result + this.minuteOfHour;
        return result;
    }

    @Override
    public final String toString() {
        return String.format("%s[dayOfWeek='%d',hourOfDay='%d',minuteOfHour='%d',durationMinutes='%d']",
                this.getClass().getSimpleName(),
                this.dayOfWeek,
                this.hourOfDay,
                this.minuteOfHour,
                this.durationMinutes);
    }

    /**
     * Rejects values outside 1 to 7, such as 0 or 8, with IllegalArgumentException before storing.
     */
    final void setDayOfWeek(final int newDay) {
        // check day of week range
        Validate.inclusiveBetween(1L, 7L, newDay);
        this.dayOfWeek = newDay;
    }

    final void setDurationMinutes(final long newDuration) {
        // Zero is accepted; only negative lengths are rejected.
        if (newDuration < 0) {
            throw new IllegalArgumentException("Duration must not be negative");
        }
        this.durationMinutes = newDuration;
    }

    final void setHourOfDay(final int newHourOfDay) {
        // check hour range
        Validate.inclusiveBetween(0L, 23L, newHourOfDay);
        this.hourOfDay = newHourOfDay;
    }

    /**
     * Accepts 0 through 59; a value of 60 is rejected rather than carried into the hour.
     */
    final void setMinuteOfHour(final int newMinuteOfHour) {
        // check minute range
        Validate.inclusiveBetween(0L, 59L, newMinuteOfHour);
        this.minuteOfHour = newMinuteOfHour;
    }
}
