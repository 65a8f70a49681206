/*
 * Combines reading a place's type, which is never null, with changing it.
 */
package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.PlaceType;

import java.util.function.Supplier;

import javax.annotation.Nonnull;

public interface PlaceTypeSupplier extends Supplier<PlaceType>, PlaceTypeSetter {

  @Nonnull
  @Override
  PlaceType get();
}
