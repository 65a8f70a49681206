/*
 * Decides which devices and field changes the movement widget reacts to. A device is relevant when
 * it has the movementDetected field. A field change matters only for the deviceStatus or
 * movementDetected identifiers. A device counts as triggered only when it has no error and
 * movement is detected. The update timestamp is taken from the movementDetected value.
 */
package de.syrazo.models.hccui.controller.widget.movement;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.predicate.HasError;
import de.syrazo.models.environment.facade.predicate.IsMovementDetected;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;

import java.util.Objects;
import java.util.OptionalLong;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public class MovementWidgetPredicate implements DeviceWidgetPredicates {

	@Nonnull
	private static final Predicate<DeviceElement> IS_OK = new HasError().negate();
	@Nonnull
	private static final Predicate<DeviceElement> IS_MOVEMENT_DETECTED = IS_OK.and(new IsMovementDetected());
	@Nonnull
	private static final Predicate<String> IS_DEVICE_STATUS = given -> "http://syrazo.de#deviceStatus".equals(given);
	/**
	 * Matching is by exact, case-sensitive string equality on the full identifier.
	 */
	@Nonnull
	private static final Predicate<String> IS_RELEVANT_FIELD = IS_DEVICE_STATUS.or(given -> "http://syrazo.de#movementDetected".equals(given));

	@Override
	public final boolean isFieldRelevantForUpdate(@Nonnull String fieldIdentifier) {
		Objects.requireNonNull(fieldIdentifier, "'fieldIdentifier' must not be null");
		return IS_RELEVANT_FIELD.test(fieldIdentifier);
	}

	@Override
	public final boolean isRelevantForWidget(@Nonnull DeviceElement device) {
		Objects.requireNonNull(device, "'device' must not be null");
		// Relevance depends only on the field being present, not on its value or error state, so a
		// faulty sensor still passes here.
		return device.hasField("http://syrazo.de#movementDetected");
	}

	@Override
	public final boolean isTriggered(@Nonnull DeviceElement device) {
		Validate.notNull(device, "'device' must not be null");
		return IS_MOVEMENT_DETECTED.test(device);
	}

	@Override
	@Nonnull
	public final OptionalLong getLastValueUpdateTimestamp(@Nonnull DeviceElement device) {
		Objects.requireNonNull(device, "'device' must not be null");
		// The timestamp comes from the movementDetected value only; changes to deviceStatus do not
		// move it.
		return device.getValueTimestamp("http://syrazo.de#movementDetected");
	}
}
