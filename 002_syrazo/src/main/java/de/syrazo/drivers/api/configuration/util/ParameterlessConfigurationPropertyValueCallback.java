package de.syrazo.drivers.api.configuration.util;

import de.syrazo.drivers.api.configuration.IllegalDriverConfigurationPropertyValueException;

/**
 * Parameterless callback operation for updated configuration property values, similar to a <code>Runnable</code>
 * which may throw an <code>IllegalDriverConfigurationPropertyValueException</code>.
 */
@FunctionalInterface
public interface ParameterlessConfigurationPropertyValueCallback {

    /**
     * This methods executes the specified callback operation.
     *
     * @throws IllegalDriverConfigurationPropertyValueException Must be thrown in case the configuration property
     * value cannot be applied to the instance within driver.
     */
    void execute() throws IllegalDriverConfigurationPropertyValueException;
}
