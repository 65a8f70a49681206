/*
 * Wraps a Driver so that force-adds made through its DriverAPI are reported to a
 * ForwardForceAddToOnConfiguredDecorator, which is returned in place of the driver's own observer.
 * On start it feeds that decorator every existing device, starts the wrapped driver with a
 * ForceAddForkingDriverAPIDecorator, and then hands the driver's observer to the decorator. stop
 * passes straight through.
 */
package de.syrazo.runtime.service.drivermanagement.device.configuration;

import de.syrazo.drivers.framework.Driver;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;
import de.syrazo.drivers.framework.exception.DriverStartFailedException;

import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

public class ForceAddInformingDriverDecorator implements Driver {

	@Nonnull
	private final Driver delegate;

	public ForceAddInformingDriverDecorator(@Nonnull Driver driverToDecorate) {
		delegate = Objects.requireNonNull(driverToDecorate, "'driverToDecorate' must not be null");
	}

	@Nonnull
	@Override
	public final DeviceConfigurationObserver start(@Nonnull DriverAPI driverAPI, @Nonnull Set<Device> existingDevices) throws DriverStartFailedException {
		Objects.requireNonNull(driverAPI, "'driverAPI' must not be null");
		Objects.requireNonNull(existingDevices, "'existingDevices' must not be null");

		final ForwardForceAddToOnConfiguredDecorator forceAddDecorator = new ForwardForceAddToOnConfiguredDecorator();
		// Existing devices reach onConfigured before the wrapped driver starts, in the set's
		// iteration order.
		existingDevices.forEach(forceAddDecorator::onConfigured);
		final DriverAPI driverAPIDecorator = new ForceAddForkingDriverAPIDecorator(forceAddDecorator, driverAPI);
		// The observer is set only after delegate.start returns, so force-adds made inside
		// delegate.start reach the decorator before it has an observer. If start throws, the
		// exception propagates and the decorator is discarded.
		forceAddDecorator.setConfigurationObserver(delegate.start(driverAPIDecorator, existingDevices));
		return forceAddDecorator;
	}

	@Override
	public final void stop() {
		delegate.stop();
	}

	@Override
	public final String toString() {
		return String.format("%s[delegate='%s']", getClass().getSimpleName(), delegate);
	}

}
