package de.syrazo.drivers.api.configuration.util;

import de.syrazo.drivers.api.configuration.BooleanConfigurationPropertyCallback;
import de.syrazo.drivers.api.configuration.IllegalDriverConfigurationPropertyValueException;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter turning two parameterless callbacks into a <code>BooleanConfigurationPropertyCallback</code>. When a new
 * value arrives for the configured property, the callback for <code>true</code> or the callback for
 * <code>false</code> is executed; callbacks for other properties are ignored.
 */
public class ParameterlessCallbackAdapter implements BooleanConfigurationPropertyCallback {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ParameterlessCallbackAdapter.class);

    @Nonnull
    private final String identifier;
    @Nonnull
    private final ParameterlessConfigurationPropertyValueCallback trueCallback;
    @Nonnull
    private final ParameterlessConfigurationPropertyValueCallback falseCallback;

    /**
     * This constructor creates a new instance of the <code>BooleanConfigurationPropertyCallback</code>
     * interface. This adapter is responsible for executing the callback matching the new property value.
     *
     * @param propertyIdentifier The identifier of the boolean configuration property on which this adapter is registered.
     * Must not be <code>null</code>.
     * @param callbackForTrue The parameterless callback which is executed in case the value of the configuration
     * property is <code>true</code>. Must not be <code>null</code>.
     * @param callbackForFalse The parameterless callback which is executed in case the value of the configuration
     * property is <code>false</code>. Must not be <code>null</code>.
     */
    public ParameterlessCallbackAdapter(@Nonnull final String propertyIdentifier,
            @Nonnull final ParameterlessConfigurationPropertyValueCallback callbackForTrue,
            @Nonnull final ParameterlessConfigurationPropertyValueCallback callbackForFalse) {
        this.identifier = Objects.requireNonNull(propertyIdentifier, "'propertyIdentifier' must not be null");
        this.trueCallback = Objects.requireNonNull(callbackForTrue, "'callbackForTrue' must not be null");
        this.falseCallback = Objects.requireNonNull(callbackForFalse, "'callbackForFalse' must not be null");
    }

    @Override
    public final void setBooleanValue(@Nonnull final String propertyIdentifier, @Nonnull final Boolean newValue)
            throws IllegalDriverConfigurationPropertyValueException {
        Objects.requireNonNull(propertyIdentifier, "'propertyIdentifier' must not be null");
        Objects.requireNonNull(newValue, "'newValue' must not be null");

        // Values for other properties are skipped, so one adapter can be passed safely to a
        // configuration that reports several properties.
        if (!this.identifier.equals(propertyIdentifier)) {
            LOGGER.trace("Ignoring callback for unknown property '{}'", propertyIdentifier);
            return;
        }

        LOGGER.trace("Processing new value '{}' for configuration property '{}'", newValue, propertyIdentifier);

        // Unboxing is safe here because newValue was checked for null just above.
        if (newValue) {
            // An IllegalDriverConfigurationPropertyValueException from a callback goes straight to
            // the caller, and the trace line after it is then skipped.
            this.trueCallback.execute();
            LOGGER.trace("Executed '{}'", this.trueCallback);
        } else {
            this.falseCallback.execute();
            LOGGER.trace("Executed '{}'", this.falseCallback);
        }
    }

    @Override
    public final String toString() {
        return String.format("%s[identifier='%s',trueCallback='%s',falseCallback='%s']", getClass().getSimpleName(),
                this.identifier, this.trueCallback, this.falseCallback);
    }
}
