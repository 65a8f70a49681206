/*
 * Writes one fixed device status into each device added to the observed set, stamping it with the
 * current time in milliseconds. A device that lacks the status property, or whose property is not
 * a text property, is only logged as an error and left unchanged. Removal and disposal do nothing,
 * so a device keeps the last status written until another observer overwrites it.
 */
package de.syrazo.runtime.service.drivermanagement.device.set.environment;

import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.TextProperty;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ElementSetObserver;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class SetDeviceStatusToAddedElements extends AbstractDisposeable implements ElementSetObserver<Device> {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(SetDeviceStatusToAddedElements.class);

	@Nonnull
	private final DriverConstants.DeviceStatus status;

	SetDeviceStatusToAddedElements(@Nonnull DriverConstants.DeviceStatus statusToSet) {
		this.status = Validate.notNull(statusToSet, "'statusToSet' must not be null");
	}

	@Override
	public void onAdded(@Nonnull Device element, @Nonnull String identifier) {
		Validate.notNull(element, "'element' must not be null");
		Validate.notNull(identifier, "'identifier' must not be null");

		// The property is looked up by this fixed identifier, so it must match the identifier
		// under which devices receive their status property; otherwise every addition just logs an
		// error.
		Optional<Property<?, ?>> deviceStatusOptional = element.getPropertyByIdentifier("http://syrazo.de#deviceStatus");
		if (!deviceStatusOptional.isPresent()) {
			LOGGER.error("Device '{}' with identifier '{}' has no device status property. Cannot set device status.", element, identifier);
			return;
		}

		Property<?, ?> deviceStatusProperty = deviceStatusOptional.get();
		if (!(deviceStatusProperty instanceof TextProperty)) {
			LOGGER.error("Device status property is not a text property but '{}'", deviceStatusProperty);
			return;
		}

		TextProperty deviceStatusTextProperty = (TextProperty) deviceStatusProperty;
		// The enum constant's string form is stored as the text value, and the timestamp is set
		// afterwards to mark when this status was written.
		deviceStatusTextProperty.setValue(this.status.toString());
		deviceStatusTextProperty.setTimestamp(System.currentTimeMillis());

		LOGGER.trace("Set device status '{}' in device '{}'", this.status, identifier);
	}

	@Override
	public void onRemoved(@Nonnull Device element, @Nonnull String identifier) {
		// Nothing to do here
	}

	@Override
	protected void disposeHook() {
		// Nothing to do here
	}

}
