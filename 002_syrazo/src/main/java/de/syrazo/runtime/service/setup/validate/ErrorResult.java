package de.syrazo.runtime.service.setup.validate;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * The generic error result of an evaluation.
 */
public class ErrorResult implements SetupValidator.ValidationResult {

  @Nonnull
  private final SetupValidator.ResultType resultType;

  @Nonnull
  private final Map<String, String> properties;

  /**
   * Constructor.
   *
   * @param resultType the type of the result
   */
  public ErrorResult(@Nonnull final SetupValidator.ResultType resultType) {
    // With no map given, the result carries no extra properties.
    this(resultType, Collections.emptyMap());
  }

  /**
   * Constructor.
   *
   * @param type the type of the result
   * @param propertyMap the property map to provide additional information
   */
  public ErrorResult(
      @Nonnull final SetupValidator.ResultType type,
      @Nonnull final Map<String, String> propertyMap) {
    Objects.requireNonNull(type, "'type' must not be null");
    Objects.requireNonNull(propertyMap, "'propertyMap' must not be null");

    this.resultType = type;
    // The map is copied, so later changes by the caller do not affect this result; getters expose
    // only a read-only view.
    this.properties = new HashMap<>(propertyMap);
  }

  @Override
  public final boolean isError() {
    return true;
  }

  @Nonnull
  @Override
  public final SetupValidator.ResultType getType() {
    return this.resultType;
  }

  @Nonnull
  @Override
  public final Map<String, String> getResultProperties() {
    return Collections.unmodifiableMap(this.properties);
  }

  @Override
  public final String toString() {
    // Only the number of properties is printed, not their contents.
    return String.format("%s{resultType=%s, properties=%s}",
        this.getClass().getSimpleName(), resultType, properties.size());
  }
}
