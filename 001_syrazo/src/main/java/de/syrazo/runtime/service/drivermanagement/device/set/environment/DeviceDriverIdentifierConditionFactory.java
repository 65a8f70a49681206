/*
 * Builds per-device condition subjects that track whether a device's driver identifier satisfies a
 * string predicate. The factory wraps that predicate once into a device predicate, and each create
 * call yields a DeviceHasDriverIdentifier that evaluates it immediately for its initial state,
 * then re-evaluates it whenever the device reports a driver identifier change. Disposing a subject
 * detaches its EMF adapter from the device.
 */
package de.syrazo.runtime.service.drivermanagement.device.set.environment;

import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ConditionSubject;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ConditionSubjectTemplate;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ElementConditionFactory;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An {@link ElementConditionFactory} for conditions that are fulfilled by devices whose
 * driver identifier matches a given predicate.
 */
final class DeviceDriverIdentifierConditionFactory implements ElementConditionFactory<Device>
{
	private static final class DeviceDriverIdentifierPredicate implements Predicate<Device>
	{
		@Nonnull
		private final Predicate<String> identifierPredicate;

		private DeviceDriverIdentifierPredicate(@Nonnull Predicate<String> driverIdentifierPredicate)
		{
			this.identifierPredicate = Validate.notNull(driverIdentifierPredicate, "'driverIdentifierPredicate' must not be null");
		}

		@Override
		public boolean test(Device t)
		{
			// A null device never matches; otherwise only the device's current driver identifier
			// is passed to the string predicate.
			return t != null && identifierPredicate.test(t.getDriverIdentifier());
		}
	}

	private static final class DeviceHasDriverIdentifier extends ConditionSubjectTemplate
	{
		@Nonnull
		private final Device device;

		@Nonnull
		private Adapter driverIdentifierObserver;

		private final Predicate<Device> devicePredicate;

		private DeviceHasDriverIdentifier(@Nonnull Device deviceToMonitor, @Nonnull Predicate<Device> identifierPredicate)
		{
			// The initial fulfilled flag comes from testing the device before the adapter is
			// attached.
			super(identifierPredicate.test(deviceToMonitor));
			this.device = deviceToMonitor;
			this.devicePredicate =identifierPredicate;

			driverIdentifierObserver = new AdapterImpl()
			{
				@Override
				public void notifyChanged(Notification msg)
				{
					// Every other feature notification on the device is ignored, so only driver
					// identifier changes trigger re-evaluation; for example, with a predicate
					// accepting "a", a change of the driver identifier from "b" to "a" leads to
					// notifyFulfilled.
					if (msg.getFeature() != PropertiesPackage.Literals.ELEMENT_WITH_PROPERTIES__DRIVER_IDENTIFIER)
					{
						return;
					}
					evaluate();
				}
			};

			deviceToMonitor.eAdapters().add(driverIdentifierObserver);
			LOGGER.trace("Observing driver identifier of device '{}'", device.getId());
		}

		@Override
		protected void disposed()
		{
			// Removing the adapter stops further evaluations for this device.
			device.eAdapters().remove(driverIdentifierObserver);
			LOGGER.trace("Disposed driver identifier observer of device '{}'", device.getId());
		}

		private void evaluate()
		{
			// Reports fulfilled or not fulfilled on every relevant notification, even when the
			// outcome is the same as before.
			if (devicePredicate.test(device))
			{
				notifyFulfilled();
			}
			else
			{
				notifyNotFulfilled();
			}
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(DeviceDriverIdentifierConditionFactory.class);

	@Nonnull
	private final Predicate<Device> deviceDriverIdentifierPredicate;

	DeviceDriverIdentifierConditionFactory(@Nonnull Predicate<String> driverIdentifierPredicate)
	{
		Validate.notNull(driverIdentifierPredicate, "'driverIdentifierPredicate' must not be null");

		this.deviceDriverIdentifierPredicate = new DeviceDriverIdentifierPredicate(driverIdentifierPredicate);
	}

	/**
	 * Creates an observer for devices that are driven by drivers matching the condition defined by
	 * this factory.
	 */
	@Override
	@Nonnull
	public ConditionSubject create(@Nonnull Device element, @Nonnull String identifier)
	{
		Validate.notNull(element, "'element' must not be null");
		Validate.notNull(identifier, "'identifier' must not be null");

		// The same predicate instance is shared by all subjects this factory creates; the
		// identifier argument is only checked for null and otherwise unused.
		return new DeviceHasDriverIdentifier(element, deviceDriverIdentifierPredicate);
	}
}
