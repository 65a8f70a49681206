/*
 * Lifecycle contract for value updaters: start, pass changed devices and widget predicates to
 * updateValues, and close through AutoCloseable when done.
 */
package de.syrazo.models.hccui.controller.widget.util;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;

import java.util.Set;

import javax.annotation.Nonnull;

public interface ValueUpdater extends AutoCloseable {
	void start();

	void updateValues(@Nonnull final Set<DeviceElement> devices, @Nonnull final DeviceWidgetPredicates predicates);
}
