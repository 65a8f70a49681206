package de.syrazo.runtime.service.data.analytics.access;

import javax.annotation.Nonnull;

/**
 * Provider configuration bound to one device, as built by ofDevice.
 */
public interface DeviceDataProviderConfiguration extends TypedDataProviderConfiguration {

  /**
   * Gets the device identifier.
   * @return the device identifier.
   */
  @Nonnull
  String getDeviceIdentifier();

}
