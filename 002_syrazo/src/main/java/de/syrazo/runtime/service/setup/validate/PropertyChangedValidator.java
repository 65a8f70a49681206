package de.syrazo.runtime.service.setup.validate;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.adapter.EnvironmentAdapter;
import de.syrazo.models.environment.facade.observer.AllPlacesObserver;
import de.syrazo.models.environment.facade.observer.DeviceObserver;
import de.syrazo.models.environment.facade.observer.PlaceObserver;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Validates that devices in all places have pushed an update of a given
 * property.
 */
public class PropertyChangedValidator implements SetupValidator, PlaceObserver {

  /**
   * Observer that evaluates whether a value was changed.
   */
  private static final class EvaluationChangeObserver
      implements DeviceObserver {

    @Nonnull
    private final String property;

    /**
     * Only ever set to true; once a matching update has been seen, it stays set.
     */
    private boolean valueChanged = false;

    /**
     * Constructor.
     *
     * @param device the device to observe
     * @param propertyToObserve the property to observe
     */
    private EvaluationChangeObserver(@Nonnull final DeviceElement device,
        @Nonnull final String propertyToObserve) {
      this.property = propertyToObserve;

      // Attaching here registers the observer with the device as a side effect of construction;
      // nothing shown detaches it again.
      device.attach(this);
    }

    /**
     * Returns if a given value has changed.
     *
     * @return {@code true} if the field has changed, {@code false} otherwise
     */
    private boolean hasValueChanged() {
      return this.valueChanged;
    }

    @Override
    public void onNewValue(@Nonnull final DeviceElement device,
        @Nonnull final String fieldIdentifier, final double value) {
      // Updates of other fields are ignored.
      if (property.equals(fieldIdentifier)) {
        this.valueChanged = true;
      }
    }
  }

  @Nonnull
  private static final Logger LOGGER =
      LoggerFactory.getLogger(PropertyChangedValidator.class);

  /**
   * A concurrent map, because place callbacks may add or remove entries while validate is
   * iterating over them.
   */
  @Nonnull
  private final Map<String, EvaluationChangeObserver> observers =
      new ConcurrentHashMap<>();

  @Nonnull
  private final EvaluationLog evaluationLog;

  @Nonnull
  private final AllPlacesObserver allPlacesObserver;

  @Nonnull
  private final String deviceProperty;

  /**
   * Constructor.
   *
   * @param environmentAdapter access to the environment
   * @param evaluationResponseMessage the logging for the evaluation
   * @param property the property to check
   */
  public PropertyChangedValidator(
      @Nonnull final EnvironmentAdapter environmentAdapter,
      @Nonnull final EvaluationLog evaluationResponseMessage,
      @Nonnull final String property) {
    Objects.requireNonNull(environmentAdapter,
        "'environmentAdapter' must not be null");

    this.evaluationLog = Objects.requireNonNull(evaluationResponseMessage,
        "'evaluationLogMessage' must not be null");
    this.deviceProperty = Objects.requireNonNull(property,
        "'property' must not be null");

    this.allPlacesObserver =
        new AllPlacesObserver(environmentAdapter, this);
  }

  @Override
  public final void onDeviceAdded(@Nonnull final DeviceElement element) {
    LOGGER.trace("Device with id {} added.", element.getIdentifier());

    // Devices without the field are never tracked and so never appear in the results.
    if (element.hasField(this.deviceProperty)) {
      addDeviceChangeObserver(element);
    }
  }

  /**
   * Adds the change observer for a device.
   *
   * @param device the device to observe
   */
  private void addDeviceChangeObserver(@Nonnull final DeviceElement device) {
    final EvaluationChangeObserver evaluationObserver =
        new EvaluationChangeObserver(device, this.deviceProperty);

    // On a duplicate id the new observer replaces the old one and its change flag starts at false
    // again, so an update seen earlier is forgotten.
    final EvaluationChangeObserver oldObserver =
        observers.put(device.getIdentifier(), evaluationObserver);
    if (oldObserver != null) {
      LOGGER.warn("Observer '{}' for device with id '{}' replaced: "
              + "An evaluation was already attached.", oldObserver,
          device.getIdentifier());
      return;
    }

    LOGGER.trace("Observer for device with id {} added.",
        device.getIdentifier());
  }

  @Override
  public final void onDeviceRemoved(@Nonnull final DeviceElement element) {
    LOGGER.trace("Device with id {} removed.", element.getIdentifier());

    // Removal drops the tracking entry only; the observer stays attached to the device.
    final EvaluationChangeObserver removedObserver =
        this.observers.remove(element.getIdentifier());
    if (removedObserver == null) {
      LOGGER.trace("No observer found for device with id '{}': The device "
          + "was unknown.", element.getIdentifier());
      return;
    }

    LOGGER.trace("Observer for device with id '{}' removed.",
        element.getIdentifier());
  }

  @Override
  @Nonnull
  public final List<SetupValidator.ValidationResult> validate() {
    evaluationLog.info("Evaluating communication with {} configured devices "
        + "with property '{}'.", this.observers.size(), this.deviceProperty);

    // Each tracked device yields one result; with no devices, the list is empty.
    return this.observers.entrySet()
        .stream()
        .map(entry -> evaluate(entry.getKey(), entry.getValue()))
        .collect(Collectors.toList());
  }

  /**
   * Evaluates whether a device has pushed an update.
   *
   * @param deviceId the id of the device to check
   * @param changeObserver the change observer
   *
   * @return a successful result if the device has pushed an update, an error
   * result otherwise
   */
  @Nonnull
  private SetupValidator.ValidationResult evaluate(
      @Nonnull final String deviceId,
      @Nonnull final EvaluationChangeObserver changeObserver) {
    // Passes if at least one update of the property arrived at any point after tracking began,
    // regardless of its value.
    if (!changeObserver.hasValueChanged()) {
      evaluationLog.error("Validation of device '{}' failed: No update of "
          + "property '{}' received.", deviceId, this.deviceProperty);

      return new ErrorResult(SetupValidator.ResultType.NO_UPDATE,
          Collections.singletonMap("id", deviceId));
    }

    evaluationLog.info("Validation of device '{}' successful: Property '{}' "
        + "changed.", deviceId, this.deviceProperty);
    return SuccessfulResult.getInstance();
  }

  /**
   * Stops observing the places of the environment.
   */
  public final void remove() {
    allPlacesObserver.close();
  }

  @Override
  public final String toString() {
    return String.format("%s{observers=%s, evaluationLog=%s}",
        this.getClass().getSimpleName(), this.observers.size(),
        this.evaluationLog);
  }
}
