/*
 * Checks each device of an environment that carries the RSSI property and returns one validation
 * result per such device. The constructor looks up the RSSI property type in the environment's
 * property profile model and resolves it to its double variant through a
 * CachingPropertyTypeVisitor. It throws IllegalStateException if either step finds nothing.
 * validate filters the devices on that type, logs their count and maps each to evaluateSignal.
 * That method returns an error result for a missing or weak reading and the shared success result
 * otherwise.
 */
package de.syrazo.runtime.service.setup.validate;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.EnvironmentElement;
import de.syrazo.models.properties.DoublePropertyType;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.typeresolver.CachingPropertyTypeVisitor;
import de.syrazo.utilities.time.series.TimeSeries;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

/**
 * Validates that all {@link Device devices} with an RSSI property have a
 * sufficient signal strength.
 */
public class DeviceSignalStrengthValidator implements SetupValidator {

  /**
   * The RSSI threshold.
   */
  private static final double RSSI_SIGNAL_STRENGTH_THRESHOLD = -80.0;

  @Nonnull
  private final Environment environment;

  @Nonnull
  private final EvaluationLog evaluationLog;

  @Nonnull
  private final DoublePropertyType rssiType;

  /**
   * Constructor.
   *
   * @param environmentModel the environment to validate
   * @param evaluationLog the log to log evaluation information to
   */
  public DeviceSignalStrengthValidator(@Nonnull final Environment environmentModel,
      @Nonnull final EvaluationLog evaluationLog) {
    this.environment = Objects.requireNonNull(environmentModel,
        "'environmentModel' must not be null");
    this.evaluationLog = Objects.requireNonNull(evaluationLog,
        "'evaluationLogMessage' must not be null");

    final PropertyProfileModel propertyProfileModel =
        environment.getPropertyProfileModel();
    final PropertyType<?, ?> rssiPropertyType =
        propertyProfileModel.getPropertyType("http://syrazo.de#rssi")
            .orElseThrow(() -> new IllegalStateException(
                "Failed to get RSSI PropertyType"));

    final CachingPropertyTypeVisitor visitor =
        new CachingPropertyTypeVisitor();
    // The visitor records the concrete kind of the property type; only a double kind lets
    // evaluateSignal read the values as Double.
    rssiPropertyType.accept(visitor);
    this.rssiType =
        visitor.getDoublePropertyType().orElseThrow(() -> new IllegalStateException(
            "Failed to get RSSI PropertyType"));
  }

  @Nonnull
  @Override
  public final List<SetupValidator.ValidationResult> validate() {
    // Devices without the RSSI property get no result at all, so an environment without such
    // devices yields an empty list.
    final List<Device> rssiDevices = this.environment.getDevices()
        .stream()
        .filter(device -> device.hasPropertyOfType(this.rssiType))
        .collect(Collectors.toList());

    this.evaluationLog.info("Evaluating signal strength of {} devices.",
        rssiDevices.size());

    return rssiDevices.stream()
        .map(this::evaluateSignal)
        .collect(Collectors.toList());
  }

  private SetupValidator.ValidationResult evaluateSignal(
      @Nonnull final EnvironmentElement device) {

    final Property<Double, TimeSeries.DoubleTimeSeries>
        property =
        device.getProperty(this.rssiType);
    // This check comes before the value is unboxed for the threshold comparison; a device without
    // a value gets an error result carrying only its id.
    if (property == null || property.getValue() == null) {
      this.evaluationLog.error("Device with id '{}' lacks signal strength "
          + "information.", device.getId());

      return new ErrorResult(SetupValidator.ResultType.INVALID_SIGNAL,
          Collections.singletonMap("id", device.getId()));
    }

    final Double rssi = property.getValue();
    // The threshold itself fails: -80.0 is rejected and -79.5 passes. A weak reading adds its
    // value as a string next to the id, for example value "-85.0".
    if (rssi <= RSSI_SIGNAL_STRENGTH_THRESHOLD) {
      this.evaluationLog.error("Device with id '{}' has an insufficient "
          + "signal strength of '{}'.", device.getId(), rssi);

      final Map<String, String> additionalProperties = new HashMap<>();
      additionalProperties.put("id", device.getId());
      additionalProperties.put("value", rssi.toString());
      return new ErrorResult(SetupValidator.ResultType.INVALID_SIGNAL,
          additionalProperties);
    }

    this.evaluationLog.info("Device with id '{}' has a valid signal strength "
        + "of '{}'", device.getId(), rssi);

    // All passing devices share the one SuccessfulResult instance.
    return SuccessfulResult.getInstance();
  }

  @Override
  public final String toString() {
    return String.format("%s{evaluationLog=%s, rssiType=%s}",
        this.getClass().getSimpleName(), evaluationLog, rssiType);
  }
}
