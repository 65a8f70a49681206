/*
 * Declares the checks a device widget runs: which changed fields need an update, which devices it
 * shows, when a device is triggered, and when its value last changed.
 */
package de.syrazo.models.hccui.controller.widget.predicate;

import de.syrazo.models.environment.facade.DeviceElement;

import java.util.OptionalLong;

import javax.annotation.Nonnull;

public interface DeviceWidgetPredicates {

	boolean isFieldRelevantForUpdate(@Nonnull String fieldIdentifier);

	boolean isRelevantForWidget(@Nonnull DeviceElement device);

	boolean isTriggered(@Nonnull DeviceElement device);

	@Nonnull
	OptionalLong getLastValueUpdateTimestamp(@Nonnull DeviceElement device);

}
