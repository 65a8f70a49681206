/*
 * Decides which devices a widget for windows and outside-mounted contact sensors shows, which
 * field changes matter, and whether a device counts as open. Static string predicates match the
 * three relevant field identifiers. Device predicates combine error state, open state, mounting
 * type and contact detection. The window profile identifier also picks which field's timestamp is
 * reported.
 */
package de.syrazo.models.hccui.controller.widget.predicate;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.predicate.HasError;
import de.syrazo.models.environment.facade.predicate.IsContactDetected;
import de.syrazo.models.environment.facade.predicate.IsOpen;
import de.syrazo.models.environment.facade.predicate.IsOutsideMountingTypeContactSensor;

import java.util.Objects;
import java.util.OptionalLong;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

public class WindowOutsideDoorDeviceWidgetPredicate implements DeviceWidgetPredicates {

	@SuppressWarnings("AnonymousInnerClassMayBeStatic")
	@Nonnull
	private static final Predicate<String> IS_OPEN_FIELD = new Predicate<>() {

		@Override
		public boolean test(@Nonnull String field) {
			return "http://syrazo.de#open".equals(field);
		}

	};
	@SuppressWarnings("AnonymousInnerClassMayBeStatic")
	@Nonnull
	private static final Predicate<String> IS_CONTACT_DETECTED_FIELD = new Predicate<>() {

		@Override
		public boolean test(@Nonnull String field) {
			return "http://syrazo.de#contactDetected".equals(field);
		}

	};

	@SuppressWarnings("AnonymousInnerClassMayBeStatic")
	@Nonnull
	private static final Predicate<String> IS_DEVICE_STATUS = new Predicate<>() {

		@Override
		public boolean test(@Nonnull String field) {
			return "http://syrazo.de#deviceStatus".equals(field);
		}

	};

	@SuppressWarnings("AnonymousInnerClassMayBeStatic")
	@Nonnull
	private static final Predicate<String> IS_RELEVANT_FIELD = IS_DEVICE_STATUS.or(IS_OPEN_FIELD).or(
			IS_CONTACT_DETECTED_FIELD);

	@Nonnull
	private static final Predicate<DeviceElement> IS_OK = new HasError().negate();

	@Nonnull
	private static final Predicate<DeviceElement> IS_OUTSIDE_MOUNTING_TYPE_CONTACT_SENSOR = new IsOutsideMountingTypeContactSensor();

	/**
	 * A device counts as open only when it has no error, and then either when IsOpen holds or when
	 * it is an outside-mounted contact sensor with no contact detected. For example, an error-free
	 * outside sensor that reports no contact is triggered even if IsOpen is false.
	 */
	@Nonnull
	private static final Predicate<DeviceElement> IS_OPEN = IS_OK.and(new IsOpen().or(
			IS_OUTSIDE_MOUNTING_TYPE_CONTACT_SENSOR.and(new IsContactDetected().negate())));

	@Override
	public final boolean isFieldRelevantForUpdate(@Nonnull String fieldIdentifier) {
		Objects.requireNonNull(fieldIdentifier, "'fieldIdentifier' must not be null");
		return IS_RELEVANT_FIELD.test(fieldIdentifier);
	}

	@Override
	public final boolean isRelevantForWidget(@Nonnull DeviceElement device) {
		Objects.requireNonNull(device, "'device' must not be null");
		// Windows count only if they carry the open field, while outside-mounted contact sensors
		// count whatever their profile.
		return ("http://syrazo.de#Window".equals(device.getProfileIdentifier()) && device.hasField("http://syrazo.de#open"))
				|| IS_OUTSIDE_MOUNTING_TYPE_CONTACT_SENSOR.test(device);
	}

	@Override
	public final boolean isTriggered(@Nonnull DeviceElement device) {
		Objects.requireNonNull(device, "'device' must not be null");
		return IS_OPEN.test(device);
	}

	@Override
	@Nonnull
	public final OptionalLong getLastValueUpdateTimestamp(@Nonnull DeviceElement device) {
		Objects.requireNonNull(device, "'device' must not be null");
		// Any profile other than the window one falls back to the contact-detected timestamp, so
		// every device gets an answer, which may be an empty OptionalLong.
		if (device.getProfileIdentifier().equals("http://syrazo.de#Window")) {
			return device.getValueTimestamp("http://syrazo.de#open");
		} else {
			return device.getValueTimestamp("http://syrazo.de#contactDetected");
		}
	}

}
