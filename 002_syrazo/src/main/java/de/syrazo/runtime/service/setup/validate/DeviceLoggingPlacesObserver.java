/*
 * Writes an info entry to an EvaluationLog whenever a device appears in, or disappears from, any
 * place. The constructor registers this object with a new AllPlacesObserver, which then drives
 * onDeviceAdded and onDeviceRemoved. Each callback reads the device's name, identifier and
 * profile, and on addition also its place. close hands shutdown to that observer, so callers close
 * this object once device logging is no longer wanted.
 */
package de.syrazo.runtime.service.setup.validate;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.environment.facade.adapter.EnvironmentAdapter;
import de.syrazo.models.environment.facade.observer.AllPlacesObserver;
import de.syrazo.models.environment.facade.observer.PlaceObserver;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Observes {@link DeviceElement devices} in all places and logs their addition
 * and removal to {@code info}.
 */
public class DeviceLoggingPlacesObserver implements AutoCloseable, PlaceObserver {

  @Nonnull
  private final AllPlacesObserver allPlacesObserver;

  @Nonnull
  private final EvaluationLog evaluationLog;

  /**
   * Constructor.
   *
   * @param log the log to log to
   * @param environmentAdapter access to the environment
   */
  public DeviceLoggingPlacesObserver(@Nonnull final EvaluationLog log,
      @Nonnull final EnvironmentAdapter environmentAdapter) {
    Objects.requireNonNull(log, "'log' must not be null");
    Objects.requireNonNull(environmentAdapter, "'environmentAdapter' "
        + "must not be null");

    // The log is assigned before the AllPlacesObserver is built, so a callback made while that
    // observer is being constructed already finds it set.
    this.evaluationLog = log;
    this.allPlacesObserver =
        new AllPlacesObserver(environmentAdapter, this);
  }

  @Override
  public final void close() {
    this.allPlacesObserver.close();
  }

  @Override
  public final void onDeviceAdded(@Nonnull final DeviceElement device) {
    Objects.requireNonNull(device, "'device' must not be null");

    final Optional<PlaceElement> placeOptional = device.getPlace();
    String placeDescription = "without room";
    // A device with no place is reported as "without room", while one in a place named Kitchen
    // ends the entry with "configured in room 'Kitchen'.".
    if (placeOptional.isPresent()) {
      placeDescription = "in room '" + placeOptional.get().getName() + "'";
    }

    this.evaluationLog
        .info("Device '{}' with id '{}' of profile '{}' configured {}.",
            device.getName(), device.getIdentifier(),
            device.getProfileIdentifier(), placeDescription);
  }

  @Override
  public final void onDeviceRemoved(@Nonnull final DeviceElement device) {
    Objects.requireNonNull(device, "'device' must not be null");

    this.evaluationLog.info("Device '{}' with id '{}' of profile '{}' removed.",
        device.getName(), device.getIdentifier(),
        device.getProfileIdentifier());
  }

  @Override
  public final String toString() {
    return String.format("%s{allPlacesObserver=%s, evaluationLog=%s}",
        this.getClass().getSimpleName(), allPlacesObserver, evaluationLog);
  }
}
