package de.syrazo.drivers.api.configuration;

/**
 * The interface of the callback is used for setting the value of a previously added configuration property in the field/setter of a {@link Driver} object.
 */
public interface DriverConfigurationPropertyCallback extends StringConfigurationPropertyCallback, BooleanConfigurationPropertyCallback, IntegerConfigurationPropertyCallback {

}
