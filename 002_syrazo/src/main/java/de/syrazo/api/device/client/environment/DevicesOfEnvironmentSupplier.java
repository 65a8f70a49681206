package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.Device;
import de.syrazo.models.environment.Environment;

import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nonnull;

/**
 * Supplier for a set of adapted {@link Device Devices} from an {@link Environment}.
 */
class DevicesOfEnvironmentSupplier implements Supplier<Set<Device>> {

	@SuppressWarnings("null")
	@Nonnull
	private final Environment env;

	@SuppressWarnings("null")
	@Nonnull
	private final AdapterFactory<de.syrazo.models.environment.Device, Device> factory;

	/**
	 * Creates a new supplier.
	 *
	 * @param environment the environment adaptee to create adapted {@link Device Devices} from.
	 * @param deviceFactory a factory for creating adapters for the devices contained in the adaptee.
	 */
	DevicesOfEnvironmentSupplier(@Nonnull final Environment environment,
			@Nonnull final AdapterFactory<de.syrazo.models.environment.Device, Device> deviceFactory) {
		// The message names 'adaptee' although the parameter is 'environment'.
		this.env = Objects.requireNonNull(environment, "'adaptee' must not be null");
		this.factory = Objects.requireNonNull(deviceFactory, "'deviceFactory' must not be null");
	}

	/**
	 * {@inheritDoc}<br>
	 * <br>
	 * This implementation supplies a set of adapters for the {@link de.syrazo.models.environment.Device Devices} of the adapted {@link Environment}.<br>
	 * <br>
	 * The following adaptions are made:
	 * <ul>
	 * <li>{@link de.syrazo.models.environment.Device} &rArr; {@link Device}</li>
	 * </ul>
	 */
	@Override
	public final Set<Device> get() {
		@SuppressWarnings("null")
		final Stream<Device> adapters = env.getDevices().stream().map(factory::create);

		// Each call builds a fresh set, so later changes to the environment are not reflected in a
		// set already returned. Whether two calls yield the same adapter instances depends on the
		// factory; the set collapses adapters that the factory returns as equal.
		return adapters.collect(Collectors.toSet());
	}

	@SuppressWarnings("null")
	@Override
	public final String toString() {
		// Unlike the place supplier, this prints the whole environment through its own toString
		// rather than an identifier.
		return String.format("%s[environment='%s',factory='%s']", getClass().getSimpleName(), env, factory);
	}

}
