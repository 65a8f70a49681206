/*
 * Decides which devices and changes concern the lamp widget. A device belongs to the widget when
 * IsLamp accepts it. It counts as triggered only if it reports no error and IsOn accepts it. Only
 * changes to the device-status or on fields call for an update, and the timestamp of the on value
 * serves as the last update time. The predicates are built once as static constants and are shared
 * by every instance.
 */
package de.syrazo.models.hccui.controller.widget.lamp;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.predicate.HasError;
import de.syrazo.models.environment.facade.predicate.IsLamp;
import de.syrazo.models.environment.facade.predicate.IsOn;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;

import java.util.Objects;
import java.util.OptionalLong;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

public class LampWidgetPredicate implements DeviceWidgetPredicates {
	@Nonnull
	private static final Predicate<DeviceElement> IS_LAMP = new IsLamp();
	@Nonnull
	private static final Predicate<DeviceElement> IS_OK = new HasError().negate();
	/**
	 * The error check runs first and short-circuits, so a lamp that reports an error counts as not
	 * on even when IsOn would accept it.
	 */
	@Nonnull
	private static final Predicate<DeviceElement> IS_ON = IS_OK.and(new IsOn());
	@Nonnull
	private static final Predicate<String> IS_DEVICE_STATUS = "http://syrazo.de#deviceStatus"::equals;
	@Nonnull
	private static final Predicate<String> IS_RELEVANT_FIELD = IS_DEVICE_STATUS
			.or("http://syrazo.de#on"::equals);

	@Override
	public final boolean isFieldRelevantForUpdate(@Nonnull final String fieldIdentifier) {
		Objects.requireNonNull(fieldIdentifier, "'fieldIdentifier' must not be null");

		return IS_RELEVANT_FIELD.test(fieldIdentifier);
	}

	@Override
	public final boolean isRelevantForWidget(@Nonnull final DeviceElement device) {
		Objects.requireNonNull(device, "'device' must not be null");

		return IS_LAMP.test(device);
	}

	@Override
	public final boolean isTriggered(@Nonnull final DeviceElement device) {
		Objects.requireNonNull(device, "'device' must not be null");

		return IS_ON.test(device);
	}

	@Nonnull
	@Override
	public final OptionalLong getLastValueUpdateTimestamp(@Nonnull final DeviceElement device) {
		Objects.requireNonNull(device, "'device' must not be null");

		// Returns whatever the device reports for the on field; an empty OptionalLong is passed
		// through unchanged.
		return device.getValueTimestamp("http://syrazo.de#on");
	}

	@Override
	public final String toString() {
		return getClass().getSimpleName();
	}
}
