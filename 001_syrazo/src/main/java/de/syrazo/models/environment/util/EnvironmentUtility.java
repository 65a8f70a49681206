package de.syrazo.models.environment.util;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.EnvironmentElement;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * <p>Utility class for environment models, especially the look-up of elements by their identifiers.</p>
 */
public class EnvironmentUtility {

  /**
   * Private constructor.
   */
  private EnvironmentUtility() {
  }

  /**
   * Get the element with the given identifier from a list of environment elements.
   *
   * @param elements the elements to search
   * @param id identifier of the element to be returned
   * @return the first element with this identifier or null
   */
  @CheckForNull
  public static <T extends EnvironmentElement> T getEnvironmentElement(@Nonnull final List<T> elements, final String id) {
    // A null id matches nothing, not even elements whose id is null.
    if (id == null) {
      return null;
    }
    for (final T element : elements) {
      // Calling equals on id lets element ids be null. If ids repeat, the first match in list
      // order wins.
      if (id.equals(element.getId())) {
        return element;
      }
    }
    return null;
  }

  /**
   * Get the device with the given identifier from an environment.
   *
   * @param id identifier of the device
   * @param environment environment holding the device
   * @return the device or null
   */
  @CheckForNull
  public static Device getDevice(final String id, @Nonnull final Environment environment) {
    return getEnvironmentElement(environment.getDevices(), id);
  }

  /**
   * Get the devices of an environment that belong to the driver with the given identifier.
   *
   * @param environment environment holding the devices
   * @param driverIdentifier identifier of the driver
   * @return the devices of the driver, in the order of the environment
   */
  @Nonnull
  public static Set<Device> getDevicesOfDriver(@Nonnull final Environment environment, @Nonnull final String driverIdentifier) {
    // LinkedHashSet keeps the environment's order and drops a device listed twice.
    final Set<Device> devices = new LinkedHashSet<>();
    for (final Device device : environment.getDevices()) {
      // Devices without a driver identifier never match.
      if (driverIdentifier.equals(device.getDriverIdentifier())) {
        devices.add(device);
      }
    }
    return devices;
  }
}
