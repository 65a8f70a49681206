package de.syrazo.models.hccui.controller.dashboard.configuration;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Interface definition for serializing {@link DashboardConfiguration} instances to a string based data format and vice
 * versa.
 */
public interface DashboardConfigurationSerializer {

  /**
   * Serializes the given dashboard configuration and returns the configuration in a string based data format
   *
   * @param configuration
   *          the dashboard configuration to serialize. Must not be {@code null}
   * @return a string based data format of the input {@link DashboardConfiguration} instance
   */
  public @Nonnull
  String serialize(@Nonnull final DashboardConfiguration configuration);

  /**
   * Deserializes the given string data and tries to instantiate a {@link DashboardConfiguration} out of it.
   *
   * @param data
   *          the string data to deserialize into a dashboard configuration. Must not be {@code null}
   * @return the {@link DashboardConfiguration} instance which has been represented in the given string data
   * @throws DashboardConfigurationDeserializationException
   *           if an error occurrs during de-serialization process
   */
  public @Nonnull
  DashboardConfiguration deserialize(@Nonnull final String data)
    throws DashboardConfigurationDeserializationException;

  /**
   * A {@link Exception} signaling that something went wrong during de-serialization of the given serialized data or a
   * de-serialized {@link DashboardConfiguration} did not match the expected correctness criteria
   */
  public final static class DashboardConfigurationDeserializationException extends Exception {

    /**
     * Fixed serial version, so serialized instances stay compatible as long as the fields of the
     * class do not change.
     */
    private static final long serialVersionUID = -9009047818939599429L;

    /**
     * Instantiates a new exception indicating that something went wrong during de-serialization of the given serialized
     * data or a de-serialized {@link DashboardConfiguration} did not match the expected correctness criteria
     *
     * @param message
     *          additional information about what went wrong
     * @param cause
     *          the {@link Throwable} that caused the exception
     */
    public DashboardConfigurationDeserializationException(
      final @Nullable String message,
      final @Nullable Throwable cause) {
      // Both arguments may be null, in which case the message and cause are simply absent.
      super(message, cause);
    }
  }

}
