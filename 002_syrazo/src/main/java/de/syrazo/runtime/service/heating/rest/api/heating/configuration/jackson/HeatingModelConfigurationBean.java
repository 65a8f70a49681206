/*
 * Holds the room list of a heating model configuration as a mutable bean. Jackson creates it
 * wherever a HeatingModelConfiguration is expected, and the extractor fills it through setRooms.
 * Equality and hashing depend on the room list alone.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.configuration.jackson;

import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingModelConfiguration;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.RoomConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Default implementation of the {@code HeatingModelConfiguration} interface.
 */
class HeatingModelConfigurationBean implements HeatingModelConfiguration {

    @Nonnull
    private List<RoomConfiguration> rooms;

    HeatingModelConfigurationBean() {
        this.rooms = new ArrayList<>();
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeatingModelConfiguration)) {
            return false;
        }
        final HeatingModelConfiguration other = (HeatingModelConfiguration) obj;
        // Accepts any HeatingModelConfiguration implementation and compares the room lists element
        // by element, in order.
        return this.rooms.equals(other.getRooms());
    }

    @Override
    @Nonnull
    public final List<RoomConfiguration> getRooms() {
        return this.rooms;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        // With no rooms the result is 31 * 1 + 1 = 32, since an empty list hashes to 1.
        result = prime * result + this.rooms.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return String.format("%s[rooms='%d']",
                this.getClass().getSimpleName(),
                this.rooms.size());
    }

    final void setRooms(@Nonnull final List<RoomConfiguration> newRooms) {
        Objects.requireNonNull(newRooms, "'newRooms' must not be null");
        // Stores a copy, so later changes to the caller's list do not reach this bean; getRooms
        // still returns the stored list itself.
        this.rooms = new ArrayList<>(newRooms);
    }
}
