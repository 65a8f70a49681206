package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.Device;
import de.syrazo.models.environment.Place;

import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nonnull;

/**
 * Supplier for a set of adapted {@link Device Devices} from an environments {@link Place}.
 */
class DevicesOfPlaceSupplier implements Supplier<Set<Device>> {

	@SuppressWarnings("null")
	@Nonnull
	private final Place place;

	@SuppressWarnings("null")
	@Nonnull
	private final AdapterFactory<de.syrazo.models.environment.Device, Device> factory;

	/**
	 * Creates a new supplier.
	 *
	 * @param environmentPlace the place adaptee to create adapted {@link Device Devices} from.
	 * @param deviceFactory a factory for creating adapters for the devices contained in the adaptee.
	 */
	DevicesOfPlaceSupplier(@Nonnull final Place environmentPlace,
			@Nonnull final AdapterFactory<de.syrazo.models.environment.Device, Device> deviceFactory) {
		this.place = Objects.requireNonNull(environmentPlace, "'adaptee' must not be null");
		this.factory = Objects.requireNonNull(deviceFactory, "'deviceFactory' must not be null");
	}

	/**
	 * {@inheritDoc}<br>
	 * <br>
	 * This implementation supplies a set of adapters for the {@link de.syrazo.models.environment.Device Devices} of the adapted {@link Place}.<br>
	 * <br>
	 * The following adaptions are made:
	 * <ul>
	 * <li>{@link de.syrazo.models.environment.Device} &rArr; {@link Device}</li>
	 * </ul>
	 */
	@Override
	public final Set<Device> get() {
		@SuppressWarnings("null")
		final Stream<Device> adapters = place.getDevices().stream().map(factory::create);

		// A new set is built on every call. If the factory maps two devices to equal adapters,
		// they collapse into one element.
		return adapters.collect(Collectors.toSet());
	}

	@SuppressWarnings("null")
	@Override
	public final String toString() {
		// Only the place identifier is printed, which keeps the output short compared with
		// printing the whole place.
		return String.format("%s[place='%s',factory='%s']", getClass().getSimpleName(), place.getId(), factory);
	}

}
