/*
 * Changes the type of a place and returns whether it changed.
 */
package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.PlaceType;

import javax.annotation.Nonnull;

public interface PlaceTypeSetter {

  boolean setPlaceType(@Nonnull PlaceType type);
}
