package de.syrazo.runtime.service.drivermanagement.device.set.environment;

import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.runtime.service.drivermanagement.device.set.DriverDeviceSetManager;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ElementConditionFactory;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ElementSetObserver;
import de.syrazo.runtime.service.drivermanagement.util.elementset.MapBasedElementSet;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ObservableElementSet;
import de.syrazo.runtime.service.drivermanagement.util.elementset.mapping.MappingFunction;
import de.syrazo.runtime.service.drivermanagement.util.elementset.mapping.OneWayMappingSet;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.SetOfDisposeables;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates an {@link DriverDeviceSetManager} that manages the device set for a driver. The device set will contain devices from the environment model with a
 * driver name equal to the driver name on which the device set was requested.
 */
public final class EnvironmentDriverDeviceManagerFactory {

	@Nonnull
	private static final DeviceDriverIdentifierConditionFactory DEVICE_HAS_DRIVER_IDENTIFIER = new DeviceDriverIdentifierConditionFactory(Objects::nonNull);

	@Nonnull
	private static final DeviceHasPropertyConditionFactory DEVICE_HAS_STATUS_PROPERTY = new DeviceHasPropertyConditionFactory("http://syrazo.de#deviceStatus");

	@Nonnull
	private static final AddDeviceStatusDataPointTypeToAddedDrivers ADD_DEVICE_STATUS_DATA_POINT_TYPE = new AddDeviceStatusDataPointTypeToAddedDrivers();

	@Nonnull
	private static final SetDeviceStatusToAddedElements SET_STATUS_DRIVER_NOT_AVAILABLE = new SetDeviceStatusToAddedElements(DriverConstants.DeviceStatus.Driver_Not_Available);

	@Nonnull
	private static final SetDeviceStatusToAddedElements SET_STATUS_DRIVER_STOPPED = new SetDeviceStatusToAddedElements(DriverConstants.DeviceStatus.Driver_Stopped);

	@Nonnull
	private static final SetDeviceStatusToAddedElements SET_STATUS_NO_DRIVER_ASSIGNED = new SetDeviceStatusToAddedElements(DriverConstants.DeviceStatus.No_Driver_Assigned);

	@Nonnull
	private static final ElementSetObserver<Device> ADD_DEVICE_STATUS_PROPERTY = new AddDeviceStatusPropertyToAddedElements();

	private EnvironmentDriverDeviceManagerFactory() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Creates a new {@link DriverDeviceSetManager} that creates a mapping of devices in the given environment model per associated driver.
	 * 
	 * @param environmentModel The environment with the devices to manage, must not be {@code null}
	 * @param mappingFunction The mapping function to create a device framework device from an environment device, must not be {@code null}
	 * @return the newly created device set manager for the given environment model and mapping function, never {@code null}
	 */
	@Nonnull
	public static DriverDeviceSetManager create(@Nonnull Environment environmentModel, @Nonnull MappingFunction<Device, de.syrazo.drivers.framework.device.Device> mappingFunction) {
		Validate.notNull(environmentModel, "'environmentModel' must not be null");
		Validate.notNull(mappingFunction, "'mappingFunction' must not be null");

		// Sets are chained in this order: status property, then driver identifier, then installed
		// driver. Each stage only sees devices that passed the previous one, so status setters
		// never run on a device lacking the status property.
		AllEnvironmentDevices allDevices = new AllEnvironmentDevices(environmentModel);

		/* Group devices according to the existence of the device status property. Devices that do not have the property will have it added
		 * dynamically */
		ObservableElementSet<Device> devicesWithStatusProperty = new MapBasedElementSet<Device>("devicesWithStatusProperty", DeviceIdentifier.INSTANCE);
		ObservableElementSet<Device> devicesWithoutStatusProperty = new MapBasedElementSet<Device>("devicesWithoutStatusProperty", DeviceIdentifier.INSTANCE);
		allDevices.conditionalCopy(DEVICE_HAS_STATUS_PROPERTY, devicesWithStatusProperty, devicesWithoutStatusProperty);
		// Attaching this observer adds the property to devices missing it, which moves them into
		// the set with the status property and on down the chain.
		devicesWithoutStatusProperty.attachAndAddAll(ADD_DEVICE_STATUS_PROPERTY);

		/* Group devices with device status property according to the set of device drivers. Devices without driver identifier will have their
		 * status set to 'No driver assigned' */
		ObservableElementSet<Device> devicesWithDriverIdentifier = new MapBasedElementSet<Device>("devicesWithDriverIdentifier", DeviceIdentifier.INSTANCE);
		ObservableElementSet<Device> devicesWithoutDriverIdentifier = new MapBasedElementSet<Device>("devicesWithoutDriverIdentifier", DeviceIdentifier.INSTANCE);
		devicesWithStatusProperty.conditionalCopy(DEVICE_HAS_DRIVER_IDENTIFIER, devicesWithDriverIdentifier, devicesWithoutDriverIdentifier);
		// Devices reaching this set have a status property but a null driver identifier, because
		// the condition factory tests with Objects::nonNull.
		devicesWithoutDriverIdentifier.attachAndAddAll(SET_STATUS_NO_DRIVER_ASSIGNED);

		/* All drivers of the environment get the device status data point type added */
		ObservableElementSet<Driver> allDrivers = new AllDrivers(environmentModel);
		// The status data point type is added to every driver, including drivers already present
		// when attaching, because attachAndAddAll replays existing elements.
		allDrivers.attachAndAddAll(ADD_DEVICE_STATUS_DATA_POINT_TYPE);

		/* Group devices with driver identifier into devices with driver that is installed and device without installed driver. Devices without
		 * installed driver will have status 'Driver not available' */
		ObservableElementSet<Device> devicesWithAvailableDriver = new MapBasedElementSet<Device>("devicesWithAvailableDriver", DeviceIdentifier.INSTANCE);
		ObservableElementSet<Device> devicesWithoutAvailableDriver = new MapBasedElementSet<Device>("devicesWithoutAvailableDriver", DeviceIdentifier.INSTANCE);
		ElementConditionFactory<Device> driverIsAvailable = new DriverIsInstalledConditionFactory(allDrivers);
		devicesWithDriverIdentifier.conditionalCopy(driverIsAvailable, devicesWithAvailableDriver, devicesWithoutAvailableDriver);
		// Devices whose identifier names a driver not in allDrivers get 'Driver not available';
		// they move to the available set automatically once that driver is added.
		devicesWithoutAvailableDriver.attachAndAddAll(SET_STATUS_DRIVER_NOT_AVAILABLE);
		devicesWithAvailableDriver.attachAndAddAll(SET_STATUS_DRIVER_STOPPED);

		/*
		 * With added device status property, devices without driver, without installed driver or with a driver not yet started will have their device status set.
		 */

		SetOfDisposeables disposableOfAllSets = SetOfDisposeables.create(allDevices, devicesWithStatusProperty, devicesWithoutStatusProperty, //
				devicesWithDriverIdentifier, devicesWithoutDriverIdentifier, //
				allDrivers, //
				devicesWithAvailableDriver, devicesWithoutAvailableDriver);

		// Only devices with an installed driver reach the manager, so per-driver sets never
		// contain devices with a missing driver.
		return new DisposeSynchronizations(new EnvironmentDriverDeviceManager(devicesWithAvailableDriver, mappingFunction), disposableOfAllSets);
	}

	private static final class DisposeSynchronizations extends AbstractDisposeable implements DriverDeviceSetManager {

		@Nonnull
		private final DriverDeviceSetManager delegate;

		@Nonnull
		private final Disposeable synchronizations;

		private DisposeSynchronizations(@Nonnull DriverDeviceSetManager delegateManager, @Nonnull Disposeable synchronizationsDisposable) {
			this.delegate = delegateManager;
			this.synchronizations = synchronizationsDisposable;
		}

		@Nonnull
		@Override
		public ObservableElementSet<de.syrazo.drivers.framework.device.Device> getOrCreateDeviceSet(@Nonnull String driverIdentifier) {
			return this.delegate.getOrCreateDeviceSet(driverIdentifier);
		}

		@Override
		protected void disposeHook() {
			// The synchronizations are disposed before the delegate, so no further copies reach
			// the per-driver sets while they are being torn down.
			this.synchronizations.dispose();
			this.delegate.dispose();
		}

	}

	private static final class EnvironmentDriverDeviceManager extends AbstractDisposeable implements ElementSetObserver<Driver>, DriverDeviceSetManager {

		private static final class DriverSetResources extends AbstractDisposeable {

			@Nonnull
			private final ObservableElementSet<de.syrazo.drivers.framework.device.Device> set;

			@Nonnull
			private final Set<Disposeable> disposableSet = new HashSet<>();

			private DriverSetResources(@Nonnull ObservableElementSet<de.syrazo.drivers.framework.device.Device> deviceSet, @Nonnull Disposeable... disposeables) {
				this.set = deviceSet;
				for (Disposeable disposeable : disposeables) {
					disposableSet.add(disposeable);
				}
			}

			@Override
			protected void disposeHook() {
				// The set is cleared after disposing so a repeated dispose call does nothing.
				this.disposableSet.forEach(Disposeable::dispose);
				this.disposableSet.clear();
			}

			@Nonnull
			private ObservableElementSet<de.syrazo.drivers.framework.device.Device> getDeviceSet() {
				return set;
			}

		}

		@Nonnull
		private static final Logger LOGGER = LoggerFactory.getLogger(EnvironmentDriverDeviceManager.class);

		@Nonnull
		private final ObservableElementSet<Device> devices;

		@Nonnull
		private final Map<String, DriverSetResources> resources = new HashMap<>();

		@Nonnull
		private final MappingFunction<Device, de.syrazo.drivers.framework.device.Device> mapping;

		private EnvironmentDriverDeviceManager(@Nonnull ObservableElementSet<Device> environmentDevices, MappingFunction<Device, de.syrazo.drivers.framework.device.Device> mappingFunction) {
			this.mapping = Validate.notNull(mappingFunction, "'mappingFunction' must not be null");
			this.devices = Validate.notNull(environmentDevices, "'devicesSet' must not be null");
		}

		@Nonnull
		@Override
		public ObservableElementSet<de.syrazo.drivers.framework.device.Device> getOrCreateDeviceSet(@Nonnull String driverIdentifier) {
			Validate.notNull(driverIdentifier, "'driverIdentifier' must not be null");

			synchronized (this.resources) {
				// The lock makes creation per identifier happen at most once; without it, two
				// callers could each build and wire a set for the same driver.
				return this.resources.computeIfAbsent(driverIdentifier, this::initialize).getDeviceSet();
			}
		}

		@Override
		public void onAdded(@Nonnull Driver element, @Nonnull String identifier) {
			Validate.notNull(element, "'element' must not be null");
			Validate.notNull(identifier, "'identifier' must not be null");

			synchronized (this.resources) {
				// A set is created eagerly when a driver appears, so its devices are already
				// collected when a client asks for it later.
				this.resources.computeIfAbsent(identifier, this::initialize);
			}
		}

		@Override
		public void onRemoved(@Nonnull Driver element, @Nonnull String identifier) {
			Validate.notNull(element, "'element' must not be null");
			Validate.notNull(identifier, "'identifier' must not be null");

			DriverSetResources driverResources;
			synchronized (this.resources) {
				// The entry is removed under the lock, but disposal runs outside it so that
				// removal callbacks do not run while holding the map lock.
				driverResources = this.resources.remove(identifier);
			}

			if (driverResources == null) {
				// A removal with no known set is logged and ignored rather than treated as an
				// error.
				LOGGER.warn("No resources found for driver '{}'", identifier);
				return;
			}

			driverResources.dispose();

			LOGGER.debug("Disposed device set of driver '{}'", identifier);
		}

		@Override
		protected void disposeHook() {
			synchronized (this.resources) {
				// Every per-driver set is disposed, then the map is cleared so a later call cannot
				// reach disposed resources.
				this.resources.values().forEach(Disposeable::dispose);
				this.resources.clear();
			}

			LOGGER.debug("Disposed all driver device sets");
		}

		@Nonnull
		private DriverSetResources initialize(@Nonnull String driverIdentifier) {
			ObservableElementSet<de.syrazo.drivers.framework.device.Device> driverFrameworkDevicesOfDriver = new MapBasedElementSet<de.syrazo.drivers.framework.device.Device>(
					String.format("Devices of driver '%s'", driverIdentifier), d -> d.getIdentifier());

			OneWayMappingSet<Device, de.syrazo.drivers.framework.device.Device> environmentDevicesOfDriver = new OneWayMappingSet<>(
					String.format("Environment devices of driver '%s'", driverIdentifier), DeviceIdentifier.INSTANCE, driverFrameworkDevicesOfDriver, this.mapping);

			// Each set filters on exact, case-sensitive equality with the requested identifier.
			ElementConditionFactory<Device> hasIdentifierOfDriver = new DeviceDriverIdentifierConditionFactory(driverIdentifier::equals);

			Disposeable filterDisposable = this.devices.conditionalCopy(hasIdentifierOfDriver, environmentDevicesOfDriver);
			// alsoRemoveFrom keeps the mapped set in step when a device leaves the source set
			// entirely, not only when its condition changes.
			Disposeable removeDisposable = this.devices.alsoRemoveFrom(environmentDevicesOfDriver);

			LOGGER.debug("Initialized device set for driver '{}'", driverIdentifier);

			return new DriverSetResources(driverFrameworkDevicesOfDriver, filterDisposable, removeDisposable);
		}

	}

}
