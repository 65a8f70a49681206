/*
 * Supplies the place type for places that are not rooms: the type is always OUTSIDE, and every
 * attempt to change it returns false.
 */
package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.PlaceType;

import javax.annotation.Nonnull;

enum OutdoorsTypeSupplier implements PlaceTypeSupplier {
  OUTSIDE;

  @Nonnull
  @Override
  public PlaceType get() {
    return PlaceType.OUTSIDE;
  }

  @Override
  public boolean setPlaceType(@Nonnull final PlaceType type) {
    return false;
  }

  @Override
  public String toString() {
    return this.getClass().getSimpleName() + '.' + this.name();
  }
}
