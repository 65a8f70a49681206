package de.syrazo.runtime.service.heating.rest.api.heating.configuration;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Room configuration associated with a heating model configuration.
 */
public interface RoomConfiguration {

    /**
     * Returns comfort temperature of this room.
     * @return comfort temperature to be set
     */
    double getComfortTemperature();

    /**
     * Identifier of this room. Multiple rooms in a configuration must not contain the same identifiers.
     * @return identifier, never null
     */
    @Nonnull
    String getIdentifier();

    /**
     * List of intervals associated with this room.
     * @return associated intervals, never null, might be empty
     */
    @Nonnull
    List<IntervalConfiguration> getIntervals();

    /**
     * The mode which is used to control the heating in this room.
     * @return the heating mode of the room, never null
     */
    @Nonnull
    HeatingMode getHeatingMode();

}
