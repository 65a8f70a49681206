/*
 * Holds one room's configuration as a mutable bean: identifier, comfort temperature, heating mode
 * and intervals. Jackson creates it for RoomConfiguration and fills it through the setters, and
 * the extractor fills it from a room. Equality and hashing cover all four values, with the
 * intervals compared as an ordered list.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.configuration.jackson;

import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingMode;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.IntervalConfiguration;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.RoomConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nonnull;

/**
 * Default implementation of the {@code RoomConfiguration} interface.
 */
class RoomConfigurationBean implements RoomConfiguration {

    @Nonnull
    private List<IntervalConfiguration> intervals;
    @Nonnull
    private String identifier;
    private double comfortTemperature;
    @Nonnull
    private HeatingMode heatingMode;

    /**
     * The defaults keep every non-null field set: an empty interval list, automatic mode and a
     * random UUID identifier, so two fresh beans differ in identifier. The temperature starts at
     * 0.0.
     */
    RoomConfigurationBean() {
        this.intervals = new ArrayList<>();
        this.identifier = UUID.randomUUID().toString();
        this.heatingMode = HeatingMode.AUTOMATIC;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomConfiguration)) {
            return false;
        }
        final RoomConfiguration other = (RoomConfiguration) obj;
        if (!this.identifier.equals(other.getIdentifier())) {
            return false;
        }
        // Compares bit patterns instead of using ==, so NaN equals NaN while 0.0 and -0.0 are
        // unequal, which matches hashCode.
        if (Double.doubleToLongBits(this.comfortTemperature) != Double.doubleToLongBits(other.getComfortTemperature())) {
            return false;
        }
        // The interval lists must match in size, in order and in each element's equals.
        if (!this.intervals.equals(other.getIntervals())) {
            return false;
        }
        if (!this.heatingMode.equals(other.getHeatingMode())) {
            return false;
        }
        return true;
    }

    @Override
    public final double getComfortTemperature() {
        return this.comfortTemperature;
    }

    @Override
    @Nonnull
    public final HeatingMode getHeatingMode() {
        return this.heatingMode;
    }

    @Override
    @Nonnull
    public final String getIdentifier() {
        return this.identifier;
    }

    @Override
    @Nonnull
    public final List<IntervalConfiguration> getIntervals() {
        return this.intervals;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        long temp;
        temp = Double.doubleToLongBits(this.comfortTemperature);
        // Uses the same high/low XOR fold as for a long; the temperature bits are hashed before
        // the identifier, intervals and mode.
        result = prime * result + (int) (temp ^ (temp >>> 32));
        result = prime * result + this.identifier.hashCode();
        result = prime * result + this.intervals.hashCode();
        result = prime * result + this.heatingMode.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return String.format("%s[identifier='%s',comfortTemperature='%s',intervals='%d',heatingMode='%s']",
                this.getClass().getSimpleName(),
                this.identifier,
                this.comfortTemperature,
                this.intervals.size(),
                heatingMode);
    }

    /**
     * No range check is applied, so any double, including NaN, is stored.
     */
    final void setComfortTemperature(final double newComfortTemperature) {
        this.comfortTemperature = newComfortTemperature;
    }

    final void setHeatingMode(@Nonnull final HeatingMode newHeatingMode) {
        this.heatingMode = Objects.requireNonNull(newHeatingMode, "'newHeatingMode' must not be null");
    }

    final void setIdentifier(@Nonnull final String newIdentifier) {
        this.identifier = Objects.requireNonNull(newIdentifier, "'newIdentifier' must not be null");
    }

    final void setIntervals(@Nonnull final List<IntervalConfiguration> newIntervals) {
        Objects.requireNonNull(newIntervals, "'newIntervals' must not be null");
        // Stores a copy, so changes to the passed list do not affect this bean; getIntervals still
        // returns the stored list itself, so changes made through it do.
        this.intervals = new ArrayList<>(newIntervals);
    }
}
