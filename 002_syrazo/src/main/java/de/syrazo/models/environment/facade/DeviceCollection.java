package de.syrazo.models.environment.facade;

import java.util.Set;

import javax.annotation.Nonnull;

/**
 * A collection of {@link DeviceElement device elements}.
 */
@FunctionalInterface
public interface DeviceCollection {

	/**
	 * Gets all devices which are part of this device collection. Implementations should return an immutable collection
	 * to prevent unnecessary copying of elements. Clients have to be on their own when dealing with mutable collections.
	 *
	 * @return a non-{@code null} set of contained devices
	 */
	@Nonnull
	Set<DeviceElement> getDevices();
}
