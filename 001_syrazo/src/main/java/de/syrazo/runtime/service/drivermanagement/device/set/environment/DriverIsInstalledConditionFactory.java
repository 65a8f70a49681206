/*
 * Builds, for each device, a condition that holds while the device's driver identifier is among
 * the identifiers of one shared observable driver set. Each condition starts from the membership
 * result computed when it is created. It then rechecks membership whenever a driver is added to or
 * removed from the set, and whenever the device's driver identifier feature changes, reporting
 * fulfilled or not fulfilled. Disposing a condition detaches both of its observers.
 */
package de.syrazo.runtime.service.drivermanagement.device.set.environment;

import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ConditionSubject;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ConditionSubjectTemplate;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ElementConditionFactory;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ElementSetObserver;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ObservableElementSet;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

/**
 * Creates a {@link ConditionSubject} for Devices that is true when the driver of the device is contained in the driver element
 * set.
 */
final class DriverIsInstalledConditionFactory implements ElementConditionFactory<Device> {

	@Nonnull
	private final ObservableElementSet<Driver> drivers;

	DriverIsInstalledConditionFactory(@Nonnull ObservableElementSet<Driver> allDrivers) {
		// Every condition this factory creates observes this same set instance, so all devices are
		// checked against one driver collection.
		this.drivers = Validate.notNull(allDrivers, "'allDrivers' must not be null");
	}

	@Nonnull
	@Override
	public ConditionSubject create(@Nonnull Device element, @Nonnull String identifier) {
		Validate.notNull(element, "'element' must not be null");
		Validate.notNull(identifier, "'identifier' must not be null");
		// The identifier is only validated; the condition's result depends solely on the device
		// and the shared driver set.
		return new DriverOfDeviceIsAvailable(element, this.drivers);
	}

	private static final class DriverOfDeviceIsAvailable extends ConditionSubjectTemplate {

		@Nonnull
		private final ObservableElementSet<Driver> drivers;

		@Nonnull
		private final Device device;

		@Nonnull
		private final AvailableDriversObserver availableDriversObserver;

		@Nonnull
		private final Adapter driverIdentifierObserver;

		private final class AvailableDriversObserver extends AbstractDisposeable implements ElementSetObserver<Driver> {

			@Override
			public void onAdded(@Nonnull Driver element, @Nonnull String identifier) {
				evaluateCondition();
			}

			@Override
			public void onRemoved(@Nonnull Driver element, @Nonnull String identifier) {
				evaluateCondition();
			}

			@Override
			protected void disposeHook() {
				// Nothing to do here
			}

		}

		private final class DriverIdentfierObserver extends AdapterImpl {

			@Override
			public void notifyChanged(Notification msg) {
				// EMF reports changes to every feature of the device through this adapter, so
				// changes to anything other than the driver identifier are dropped here to avoid
				// needless re-evaluation.
				if (msg.getFeature() != PropertiesPackage.Literals.ELEMENT_WITH_PROPERTIES__DRIVER_IDENTIFIER) {
					return;
				}

				evaluateCondition();
			}

		}

		private DriverOfDeviceIsAvailable(@Nonnull Device deviceToObserve, ObservableElementSet<Driver> availableDrivers) {
			// The initial state is computed before either observer is attached, because the
			// superclass takes it through its constructor.
			super(availableDrivers.getIdentifiers().contains(deviceToObserve.getDriverIdentifier()));
			this.device = deviceToObserve;
			this.drivers = availableDrivers;

			this.driverIdentifierObserver = new DriverIdentfierObserver();
			this.device.eAdapters().add(this.driverIdentifierObserver);

			this.availableDriversObserver = new AvailableDriversObserver();
			// Every driver addition or removal rechecks full membership instead of looking at the
			// changed driver, so a change to an unrelated driver just re-reports the current
			// state.
			this.drivers.attachAndAddAll(this.availableDriversObserver);
		}

		@Override
		protected void disposed() {
			// Both observers must be removed, otherwise the device model and the driver set keep
			// calling back into a disposed condition.
			this.device.eAdapters().remove(this.driverIdentifierObserver);
			this.drivers.detach(this.availableDriversObserver);
		}

		private void evaluateCondition() {
			// For example, a device with driver identifier "a" and set identifiers {"a","b"} is
			// fulfilled; after "a" is removed from the set it becomes not fulfilled.
			if (this.drivers.getIdentifiers().contains(this.device.getDriverIdentifier())) {
				notifyFulfilled();
			} else {
				notifyNotFulfilled();
			}
		}

	}

}
