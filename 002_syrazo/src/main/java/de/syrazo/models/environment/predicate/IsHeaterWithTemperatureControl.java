/*
 * Device predicate that requires the heater type and also both a current-environment-temperature
 * property and a heating-temperature-setting property among the device's properties.
 */
package de.syrazo.models.environment.predicate;

import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.Property;

import java.util.function.Predicate;

/**
 * {@link Device} predicates.
 */
public enum IsHeaterWithTemperatureControl implements Predicate<Device> {
	INSTANCE;
	
	@Override
	public boolean test(final Device t) {
		// The heater check returns false for null, so a null device leaves here before
		// getProperties is reached.
		if (!DeviceIsOfType.HEATER.test(t)) {
			return false;
		}

		boolean hasCurrentTemperature = false;
		boolean hasTargetTemperature = false;

		// Check for expected fields
        for (final Property<?, ?> property : t.getProperties()) {
            // Each property is tested against both field types; the order of properties does not
            // matter, only that each kind appears at least once.
            if (FieldIsOfType.CURRENT_ENVIRONMENT_TEMPERATURE.test(property)) {
            	hasCurrentTemperature = true;
            }
            else if (FieldIsOfType.HEATING_TEMPERATURE_SETTING.test(property)) {
            	hasTargetTemperature = true;
            }
        }
		
		return hasCurrentTemperature && hasTargetTemperature;
	}

}
