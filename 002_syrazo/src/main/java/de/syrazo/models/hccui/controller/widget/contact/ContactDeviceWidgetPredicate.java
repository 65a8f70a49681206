/*
 * Decides, for contact sensor devices, which field changes call for a widget update, which devices
 * belong on the widget, which count as triggered, and when each contact value was last set. Every
 * method rejects a null argument before testing it.
 */
package de.syrazo.models.hccui.controller.widget.contact;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.predicate.HasError;
import de.syrazo.models.environment.facade.predicate.HasNoContact;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;

import java.util.Objects;
import java.util.OptionalLong;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * Implementation of {@link DeviceWidgetPredicates} that is based on 'ContactSensor' values in SYRAZO.
 * <p>
 * All textual stringly typed dependencies are localized inside this class, no other class shall be aware of the names.
 *
 *
 */
public class ContactDeviceWidgetPredicate implements DeviceWidgetPredicates {

	@Nonnull
	private static final Predicate<DeviceElement> IS_OK = new HasError().negate();
	/**
	 * A device that reports an error is never counted as open, even when it has no contact.
	 */
	@Nonnull
	private static final Predicate<DeviceElement> IS_OPEN = IS_OK.and(new HasNoContact());

	@Nonnull
	private static final Predicate<String> IS_DEVICE_STATUS = fieldIdentifier -> ("http://syrazo.de#deviceStatus".equals(fieldIdentifier));
	/**
	 * An update is wanted only for the device status field or the contact field.
	 */
	@Nonnull
	private static final Predicate<String> IS_RELEVANT_FIELD = IS_DEVICE_STATUS.or(
			fieldIdentifier -> ("http://syrazo.de#contactDetected".equals(fieldIdentifier)));


	@Override
	public final boolean isFieldRelevantForUpdate(@Nonnull String fieldIdentifier) {
		Objects.requireNonNull(fieldIdentifier, "'fieldIdentifier' must not be null");
		return IS_RELEVANT_FIELD.test(fieldIdentifier);
	}

	@Override
	public final boolean isRelevantForWidget(@Nonnull DeviceElement device) {
		Objects.requireNonNull(device, "'device' must not be null");
		// Devices without a contact field are left off the widget entirely.
		return device.hasField("http://syrazo.de#contactDetected");
	}

	@Override
	public final boolean isTriggered(@Nonnull DeviceElement device) {
		Objects.requireNonNull(device, "'device' must not be null");
		return IS_OPEN.test(device);
	}

	@Nonnull
	@Override
	public final OptionalLong getLastValueUpdateTimestamp(@Nonnull DeviceElement device) {
		Objects.requireNonNull(device, "'device' must not be null");
		// The timestamp is that of the contact field, not of the device status.
		return device.getValueTimestamp("http://syrazo.de#contactDetected");
	}
}
