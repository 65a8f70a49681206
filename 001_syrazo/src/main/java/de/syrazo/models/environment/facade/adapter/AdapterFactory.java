package de.syrazo.models.environment.facade.adapter;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Floor;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.FloorElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.utilities.disposeable.Disposeable;

import javax.annotation.Nonnull;

/**
 * Create instances of the facade adapter elements.
 */
interface AdapterFactory extends Disposeable {

  /**
   * Create a device adapter for the given device element.
   *
   * @param element Device element to create the adapter for
   * @return Created device adapter
   */
  @Nonnull
  DeviceElement create(@Nonnull Device element);

  /**
   * Create a floor adapter for the given floor element.
   *
   * @param element Floor element to create the adapter for
   * @return Created floor adapter
   */
  @Nonnull
  FloorElement create(@Nonnull Floor element);

  /**
   * Create a place adapter for the given place element.
   *
   * @param element Place element to create the adapter for
   * @return Created place adapter
   */
  @Nonnull
  PlaceElement create(@Nonnull Place element);
}
