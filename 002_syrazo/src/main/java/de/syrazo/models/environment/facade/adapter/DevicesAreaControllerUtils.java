/*
 * Decides whether a device-like element counts as sensor-like, meaning it is only observed and not
 * controlled. An element qualifies when its profile descends from the physical sensor, meter or
 * weather station profile, or when none of its properties is writable. The profile checks run
 * first, and the test stops at the first match.
 */
package de.syrazo.models.environment.facade.adapter;

import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.util.PropertyProfileUtility;

import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

public final class DevicesAreaControllerUtils {

  private DevicesAreaControllerUtils() {
    throw new UnsupportedOperationException("Should not instantiate utility class");
  }

  private static final @Nonnull Predicate<Property<?, ?>> IS_WRITABLE = Property::isWritable;

  public static boolean isOfSensorCategory(@Nonnull ElementWithProperties device) {
    Objects.requireNonNull(device, "'device' must not be null");
    return isSensor(device) || isMeter(device) || isWeatherStation(device)
        || hasNoWriteableProperties(device);
  }

  /**
   * An element with no properties at all passes, since noneMatch on an empty stream is true.
   */
  private static boolean hasNoWriteableProperties(@Nonnull ElementWithProperties device) {
    return device.getProperties().stream()
        .noneMatch(IS_WRITABLE);
  }

  private static boolean isDescendantOfProfile(@Nonnull ElementWithProperties device,
      @Nonnull String suspectedParentProfile) {

    PropertyProfile deviceProfile = device.getProfile();

    // A missing profile counts as no match, so such an element falls through to the writable
    // check.
    return deviceProfile != null
        && PropertyProfileUtility.isParent(suspectedParentProfile, deviceProfile);
  }

  private static boolean isMeter(@Nonnull ElementWithProperties device) {
    return isDescendantOfProfile(device, "http://syrazo.de#Meter");
  }

  private static boolean isSensor(@Nonnull ElementWithProperties device) {
    return isDescendantOfProfile(device, "http://syrazo.de#PhysicalSensorDevice");
  }

  private static boolean isWeatherStation(@Nonnull ElementWithProperties device) {
    return isDescendantOfProfile(device, "http://syrazo.de#WeatherStation");
  }

}
