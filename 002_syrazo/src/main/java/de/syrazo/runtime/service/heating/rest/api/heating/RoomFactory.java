/*
 * Builds the heating-side room that wraps a given apartment model room.
 */
package de.syrazo.runtime.service.heating.rest.api.heating;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface RoomFactory {
    @Nonnull
    Room create(@Nonnull de.syrazo.runtime.service.heating.model.apartment.Room modelRoom);
}
