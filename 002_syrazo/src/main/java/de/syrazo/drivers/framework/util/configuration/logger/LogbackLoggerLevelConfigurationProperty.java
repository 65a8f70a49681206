package de.syrazo.drivers.framework.util.configuration.logger;

import ch.qos.logback.classic.Level;

import de.syrazo.drivers.api.configuration.DriverConfigurationAPI;
import de.syrazo.drivers.api.configuration.DriverConfigurationPropertyAlreadyExistsException;
import de.syrazo.drivers.api.configuration.IllegalDriverConfigurationPropertyValueException;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Exposes the level of one named Logback logger as an enumeration property of a driver
 * configuration, so the level can be changed at runtime through that configuration.
 */
public class LogbackLoggerLevelConfigurationProperty {

    /**
     * Unique key for configuration property.
     */
    @Nonnull
    private static final String KEY = "Log Level";

    /**
     * Supported log levels.
     */
    @Nonnull
    private static final List<Level> LOG_LEVELS = Arrays.asList(Level.OFF, //
            Level.TRACE, //
            Level.DEBUG, //
            Level.INFO, //
            Level.WARN, //
            Level.ERROR);

    /**
     * The internal logger
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(LogbackLoggerLevelConfigurationProperty.class);

    /**
     * The controlled logger.
     */
    @Nonnull
    private final ch.qos.logback.classic.Logger controlledLogger;

    /**
     * Create new instance
     *
     * @param loggerName
     *            the name of the logger to configure
     */
    public LogbackLoggerLevelConfigurationProperty(@Nonnull final String loggerName) {
        Objects.requireNonNull(loggerName, "'loggerName' must not be null");
        // The cast assumes Logback is the bound SLF4J implementation; with another binding this
        // throws ClassCastException.
        controlledLogger = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger(loggerName);
    }

    /**
     * Get all supported levels as a string array.
     *
     * @return the levels
     */
    @Nonnull
    private static String[] getLevels() {
        return LOG_LEVELS.stream() //
                .map(Object::toString) //
                .toArray(String[]::new);
    }

    /**
     * Add the log level configuration parameter to the given driver configuration.
     *
     * @param driverConfiguration
     *            the driver configuration
     * @throws DriverConfigurationPropertyAlreadyExistsException
     *             when the log level configuration parameter already exists
     */
    public void addTo(@Nonnull final DriverConfigurationAPI driverConfiguration)
            throws DriverConfigurationPropertyAlreadyExistsException {
        // A logger with no explicit level inherits from its ancestors, so getLevel returns null;
        // INFO is then offered as the default instead.
        Level defaultLevel = controlledLogger.getLevel();
        if (defaultLevel == null) {
            // default log level if none is set
            defaultLevel = Level.INFO;
            LOGGER.debug("Logger '{}' has null level, using default '{}'", controlledLogger, defaultLevel);
        }

        // first remove in case logger was configured before
        driverConfiguration.removeProperty(KEY);
        // The default must be one of the enumeration values; levelStr yields the same strings as
        // getLevels, e.g. "INFO".
        driverConfiguration.addEnumerationProperty(KEY, this::setStringValue, defaultLevel.levelStr, getLevels());
    }

    @Override
    public final String toString() {
        return String.format("%s[controlledLogger='%s']", //
                getClass().getSimpleName(), //
                controlledLogger);
    }

    /**
     * Set the given log level in the controlled logger.
     *
     * @param newLevel
     *            to set
     */
    private void setLogLevel(@Nonnull final Level newLevel) {
        // Identity comparison works because Logback levels are shared constants, so an unchanged
        // value skips the setLevel call.
        if (controlledLogger.getLevel() == newLevel) {
            LOGGER.trace("Level '{}' already set in logger '{}'", newLevel, controlledLogger);
            return;
        }

        controlledLogger.setLevel(newLevel);
        LOGGER.trace("Set level '{}' in logger '{}'", newLevel, controlledLogger);
    }

    /**
     * Process the log level configuration.
     *
     * @param propertyIdentifier
     *            must be {@value #KEY}
     * @param newValue
     *            the new value, must be a valid log level
     * @throws IllegalDriverConfigurationPropertyValueException
     *             when newValue is not a valid log level
     */
    private void setStringValue(@Nonnull final String propertyIdentifier, @Nonnull final String newValue)
            throws IllegalDriverConfigurationPropertyValueException {
        Objects.requireNonNull(propertyIdentifier, "'propertyIdentifier' must not be null");
        Objects.requireNonNull(newValue, "'newValue' must not be null");

        // The callback is registered only under KEY, but any other identifier is logged and
        // ignored rather than treated as an error.
        if (!KEY.equals(propertyIdentifier)) {
            LOGGER.warn("Ignoring new value of unknown property '{}'", propertyIdentifier);
            return;
        }

        // Matching is exact and case-sensitive against levelStr, so "info" or " INFO" is rejected
        // rather than mapped.
        final Optional<Level> newLevel = LOG_LEVELS.stream() //
                .filter(level -> newValue.equals(level.levelStr)) //
                .findFirst();
        if (!newLevel.isPresent()) {
            // Rejected values leave the logger's current level untouched.
            throw new IllegalDriverConfigurationPropertyValueException(
                    String.format("'%s' is not a valid log level, must be one of '%s'", newValue, LOG_LEVELS));
        }

        setLogLevel(newLevel.get());
    }

}
