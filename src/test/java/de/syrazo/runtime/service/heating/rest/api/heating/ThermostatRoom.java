/*
 * Stands in for an apartment room. It always reports 19.5 degrees and closed windows, and it only
 * remembers the last target temperature set, so tests read the heating model's decisions back
 * through getTargetTemperature.
 */
package de.syrazo.runtime.service.heating.rest.api.heating;

import de.syrazo.runtime.service.heating.model.apartment.RoomType;

import java.util.Optional;

/**
 * Test double of a room of the apartment, as the environment adapter hands it in: a thermostat that takes any target
 * temperature.
 */
public final class ThermostatRoom implements de.syrazo.runtime.service.heating.model.apartment.Room {
    private final String identifier;
    private final RoomType type;
    /**
     * Null until the model first sets a target, which makes getTargetTemperature return an empty
     * Optional.
     */
    private Double target;

    public ThermostatRoom(final String identifier, final RoomType type) {
        this.identifier = identifier;
        this.type = type;
    }

    @Override public Optional<Double> getCurrentTemperature() { return Optional.of(19.5); }
    @Override public String getIdentifier() { return identifier; }
    /**
     * The display name is the enum constant's name of the room type.
     */
    @Override public String getName() { return type.name(); }
    @Override public RoomType getRoomType() { return type; }
    @Override public Optional<Double> getTargetTemperature() { return Optional.ofNullable(target); }
    @Override public Optional<Boolean> isAnyWindowOpen() { return Optional.of(Boolean.FALSE); }
    @Override public void setTargetTemperature(final double newTargetTemperature) { target = newTargetTemperature; }
}
