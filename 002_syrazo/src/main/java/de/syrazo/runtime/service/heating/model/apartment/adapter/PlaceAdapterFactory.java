package de.syrazo.runtime.service.heating.model.apartment.adapter;

import de.syrazo.models.environment.Place;
import de.syrazo.runtime.service.heating.model.apartment.Room;

import javax.annotation.Nonnull;

/**
 * Structured type to wrap a place into a room model.
 */
@FunctionalInterface
interface PlaceAdapterFactory {

    /**
     * Every call should give a room backed by the given place.
     */
    @Nonnull
    Room create(@Nonnull Place place);
}
