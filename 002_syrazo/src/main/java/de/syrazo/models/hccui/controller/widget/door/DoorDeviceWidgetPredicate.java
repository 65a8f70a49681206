/*
 * Decides which devices, fields and states count for a door widget. A device belongs to the widget
 * if it has the Door profile and an open field, or if it is a door contact sensor. It counts as
 * triggered, meaning open, only when it reports no error and either reads as open or is a contact
 * sensor without contact detected. Field updates matter only for the device status, open and
 * contact detected fields. The timestamp used for a device comes from its open field for the Door
 * profile and from its contact detected field otherwise.
 */
package de.syrazo.models.hccui.controller.widget.door;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.predicate.HasError;
import de.syrazo.models.environment.facade.predicate.IsContactDetected;
import de.syrazo.models.environment.facade.predicate.IsDoorContactSensor;
import de.syrazo.models.environment.facade.predicate.IsOpen;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;

import java.util.Objects;
import java.util.OptionalLong;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * Widget predicates for door widgets.
 */
public class DoorDeviceWidgetPredicate implements DeviceWidgetPredicates {
	@Nonnull
	private static final Predicate<DeviceElement> IS_OK = new HasError().negate();
	@Nonnull
	private static final Predicate<DeviceElement> IS_DOOR_CONTACT_SENSOR = new IsDoorContactSensor();
	@Nonnull
	private static final Predicate<DeviceElement> IS_OPEN = IS_OK
			.and(new IsOpen().or(IS_DOOR_CONTACT_SENSOR.and(new IsContactDetected().negate())));
	@Nonnull
	private static final Predicate<String> IS_DEVICE_STATUS = fieldIdentifier -> "http://syrazo.de#deviceStatus".equals(fieldIdentifier);
	/**
	 * Matching the literals by equals means an identifier must match one of the three exactly,
	 * including case.
	 */
	@Nonnull
	private static final Predicate<String> IS_RELEVANT_FIELD = IS_DEVICE_STATUS
			.or(fieldIdentifier -> "http://syrazo.de#open".equals(fieldIdentifier))
			.or(fieldIdentifier -> "http://syrazo.de#contactDetected".equals(fieldIdentifier));

	@Override
	public final boolean isFieldRelevantForUpdate(@Nonnull String fieldIdentifier) {
		Objects.requireNonNull(fieldIdentifier, "'fieldIdentifier' must not be null");

		return IS_RELEVANT_FIELD.test(fieldIdentifier);
	}

	@Override
	public final boolean isRelevantForWidget(@Nonnull DeviceElement deviceElement) {
		Objects.requireNonNull(deviceElement, "'device' must not be null");

		// Because && binds tighter than ||, a door contact sensor qualifies whatever its profile
		// is, while a Door-profile device also needs the open field.
		return "http://syrazo.de#Door".equals(deviceElement.getProfileIdentifier())
				&& deviceElement.hasField("http://syrazo.de#open")
				|| IS_DOOR_CONTACT_SENSOR.test(deviceElement);
	}

	@Override
	public final boolean isTriggered(@Nonnull DeviceElement deviceElement) {
		Objects.requireNonNull(deviceElement, "'device' must not be null");

		return IS_OPEN.test(deviceElement);
	}

	@Nonnull
	@Override
	public final OptionalLong getLastValueUpdateTimestamp(@Nonnull DeviceElement deviceElement) {
		Objects.requireNonNull(deviceElement, "'device' must not be null");

		// Mirrors the membership rule: Door-profile devices are timed by the open field, and every
		// other device by the contact detected field.
		return deviceElement.getProfileIdentifier().equals("http://syrazo.de#Door")
				? deviceElement.getValueTimestamp("http://syrazo.de#open")
				: deviceElement.getValueTimestamp("http://syrazo.de#contactDetected");
	}
}
