package de.syrazo.runtime.service.heating.model.apartment;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Model of a room in an apartment.
 *
 * @see Apartment
 */
public interface Room {

    /**
     * The current temperature of this room.
     * <p>
     * <b>Concurrency Note:</b> Concurrent changes of the results and other methods are undefined.
     * 
     * @return the current temperature or {@link Optional#empty()}, if unknown.
     */
    @Nonnull
    Optional<Double> getCurrentTemperature();

    /**
     * The unique identifier of this room.
     * <p>
     * <b>Concurrency Note:</b> Constant presumed and concurrent changes of the results and other methods are undefined.
     * 
     * @return this room's unique identifier
     */
    @Nonnull
    String getIdentifier();

    /**
     * The human-friendly name of this room.
     * <p>
     * <b>Concurrency Note:</b> Constant presumed and concurrent changes of the results and other methods are undefined.
     * 
     * @return this room's human-friendly name
     */
    @Nonnull
    String getName();

    /**
     * The type of this room, e.g. living room or kitchen.
     * <p>
     * <b>Concurrency Note:</b> Constant presumed and concurrent changes of the results and other methods are undefined.
     * 
     * @return the room's type
     */
    @Nonnull
    RoomType getRoomType();

    /**
     * The target temperature of this room. The interpretation of this value is up to the user of this model.
     * <p>
     * <b>Concurrency Note:</b> Concurrent changes of the results and other methods are undefined.
     * 
     * @return the target temperature or {@link Optional#empty()}, if unknown.
     * @see #setTargetTemperature(double)
     */
    @Nonnull
    Optional<Double> getTargetTemperature();

    /**
     * Provides information about the presumed state of all windows in this room.
     * <p>
     * <b>Concurrency Note:</b> Concurrent changes of the results and other methods are undefined.
     * 
     * @return true if any of the windows in this room is probably open, false if all are closed, or empty if unknown
     */
    @Nonnull
    Optional<Boolean> isAnyWindowOpen();

    /**
     * Attempt to set the target temperature of this room to the given 'newTargetTemperature' degrees Celsius. If that
     * isn't possible, an exception is thrown up to the caller.
     * 
     * @param newTargetTemperature
     *            the new target temperature in degrees Celsius
     * @throws OperationFailedException
     *             if setting the temperature failed
     * @see #getTargetTemperature()
     */
    void setTargetTemperature(double newTargetTemperature) throws OperationFailedException;
}
