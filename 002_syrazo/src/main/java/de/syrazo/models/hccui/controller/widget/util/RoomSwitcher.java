/*
 * Contract for an object that switches between rooms and returns an optional result per switch. It
 * also takes device value updates with widget predicates, observes floors and must be closed.
 */
package de.syrazo.models.hccui.controller.widget.util;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.observer.FloorObserver;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;

import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

public interface RoomSwitcher extends AutoCloseable, FloorObserver {
	@Nonnull
	Optional<String> switchRoom();

	void processValueUpdates(@Nonnull final Set<DeviceElement> deviceElements,
			@Nonnull final DeviceWidgetPredicates deviceWidgetPredicates);
}
