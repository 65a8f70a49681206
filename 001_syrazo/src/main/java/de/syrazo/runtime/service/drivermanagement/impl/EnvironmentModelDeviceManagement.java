/*
 * Lets drivers add, look up and remove devices in the environment model using their own device
 * identifiers. Each of these identifiers is first turned into a model identifier through the
 * identifier factory. Adding builds a Device from metadata, a property profile and property
 * configurations, starts its model components, puts it into a Place and registers it in the
 * environment. Removals are not reported from removeDevice itself. The nested list observer,
 * attached to the environment's device list in the constructor, stops the components of every
 * removed device and forwards removals of this factory's devices to the registered observers.
 * Disposing this instance detaches that list observer.
 */
package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.drivers.api.DataPointIdentifier;
import de.syrazo.drivers.api.DeviceManagementObserver;
import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.drivers.api.SYRAZODeviceManagement;
import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.modelcomponent.util.ModelComponentUtility;
import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Outdoors;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.Room;
import de.syrazo.models.environment.RoomType;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.environment.util.EnvironmentUtility;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.util.PropertyProfileUtility;
import de.syrazo.runtime.service.drivermanagement.DriverDeviceIdentifierFactory;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link SYRAZODeviceManagement} which is backed by the environment model
 */
final class EnvironmentModelDeviceManagement extends AbstractDisposeable implements SYRAZODeviceManagement {

	/**
	 * Observes the environment model for the <em>removal</em> of {@link Device}s and notifies all attached {@link DeviceManagementObserver}s about removal.
	 */
	private static final class DeviceRemovalObserver implements ListAdapterUtility.ListObserver<Device> {

		private static final Logger LOG = LoggerFactory.getLogger(DeviceRemovalObserver.class);

		private final DriverDeviceIdentifierFactory identifierFactory;

		/**
		 * Copy-on-write set: writers build a new set and swap it in under observersMutex, while
		 * removed() iterates whatever set is current without locking. Volatile makes each
		 * swapped-in set visible to the notifying thread.
		 */
		private volatile Set<DeviceManagementObserver> observers;
		/**
		 * Serialises writers only, so that two concurrent add/remove calls cannot each copy the
		 * old set and lose the other's change.
		 */
		private final Object observersMutex;

		DeviceRemovalObserver(final DriverDeviceIdentifierFactory deviceIdentifierFactory) {
			// Starts as an empty set, so removed() can iterate safely before any observer has been
			// added.
			this.observers = Collections.emptySet();
			this.observersMutex = new Object();

			if (deviceIdentifierFactory == null) {
				throw new IllegalArgumentException("'deviceIdentifierFactory' argument must not be null");
			}
			this.identifierFactory = deviceIdentifierFactory;
		}

		@Override
		public void added(final Device element) {
			// Only removals are of interest
		}

		@Override
		public void disposed() {
			// Nothing to do here
		}

		@Override
		public void removed(final Device element) {
			// The device got removed, so we need to stop its model components (eg
			// data links)
			ModelComponentUtility.stopAllModelComponents(element);

			final String deviceID = element.getId();

			// The device list is shared by all devices of the environment, so events for
			// identifiers this factory did not create are dropped after stopping components.
			if (!this.identifierFactory.isCreatedByThisFactory(deviceID)) {
				LOG.trace("Got event from environment model about removed device '{}', which is of another driver. Ignoring the event.", deviceID);
				return;
			}

			LOG.trace("Device '{}' removed from environment model, processing event.", deviceID);
			String originalDeviceIdentifier;
			try {
				// Maps the model identifier back to the driver's own one, so observers receive
				// both. If the factory rejects the identifier, the event is logged and no observer
				// is called.
				originalDeviceIdentifier = this.identifierFactory.getOriginalDeviceIdentifierFromDriver(deviceID);
			} catch (final IllegalArgumentException e) {
				LOG.error(
						"{} failed to return the original driver device identifier from SYRAZO device identifier '{}', due to error: {}. Remove event for the device will not be processed.",
						this.identifierFactory.getClass().getSimpleName(), deviceID, e.getMessage(), e);
				return;
			}

			// Notify observers
			for (final DeviceManagementObserver observer : this.observers) {
				// A RuntimeException from one observer is logged and the loop goes on to the next
				// one.
				try {
					observer.deviceRemoved(deviceID, originalDeviceIdentifier);
				} catch (final RuntimeException e) {
					// Don't let one observer bring down the rest of the observers
					LOG.error("{} '{}' failed to process deviceRemoved call for device '{}', due to an unexpected error: {}",
							DeviceManagementObserver.class.getSimpleName(), observer, deviceID, e.getMessage(), e);
				}
			}
			LOG.trace("Informed all observers about removed device '{}'", deviceID);
		}

		/**
		 * Adds the specified <i>observer</i> to the registered observers.
		 * 
		 * @param observer
		 *            the observer to add
		 * @return a {@link Disposeable} which removes the specified <i>observer</i>. An already added <i>observer</i> can be added again after disposal.
		 * @throws IllegalArgumentException
		 *             if <i>observer</i> is <code>null</code>
		 */
		Disposeable addObserver(final DeviceManagementObserver observer) {
			if (observer == null) {
				throw new IllegalArgumentException("'observer' argument must not be null");
			}

			// The handle removes by equality. If the same observer is added twice, the set holds
			// it once, and disposing either returned handle removes it.
			final Disposeable observerDisposeable = new AbstractDisposeable() {
				@Override
				protected void disposeHook() {
					removeObserver(observer);
				}
			};

			synchronized (this.observersMutex) {
				final Set<DeviceManagementObserver> newObservers = new HashSet<DeviceManagementObserver>(this.observers);
				// The field is replaced only when the contents change, so a duplicate add leaves
				// the published set untouched.
				if (newObservers.add(observer)) {
					this.observers = newObservers;
				}
			}

			return observerDisposeable;
		}

		/**
		 * Removes the specified <i>observer</i> from the registered observers.
		 * 
		 * @param observer
		 *            the observer which is to remove. Note that it is not required for a <i>observer</i> to be added before it can be removed.
		 */
		void removeObserver(final DeviceManagementObserver observer) {
			synchronized (this.observersMutex) {
				final Set<DeviceManagementObserver> newObservers = new HashSet<DeviceManagementObserver>(this.observers);
				// Removing an observer that was never added finds nothing, and the current set
				// stays in place.
				if (newObservers.remove(observer)) {
					this.observers = newObservers;
				}
			}
		}
	}

	private static final Logger LOGGER = LoggerFactory.getLogger(EnvironmentModelDeviceManagement.class);
	private final ModelGroup<Object> modelGroup;
	private final Environment environment;
	/**
	 * Used only in log messages.
	 */
	private final String driverIdentifier;
	private final DriverDeviceIdentifierFactory deviceIdentifierFactory;
	private final DeviceRemovalObserver deviceRemovalObserver;
	/**
	 * Handle from ListAdapterUtility.observe; disposing it in disposeHook stops removal events for
	 * this instance.
	 */
	private final Disposeable deviceRemovalObserverDisposeable;

	/**
	 * Constructor
	 */
	EnvironmentModelDeviceManagement(final DriverIdentifier driver, final DriverDeviceIdentifierFactory identifierFactory,
			final ModelGroup<Object> modelGroupOfEnvironment, final Environment environmentModel) {
		if (driver == null) {
			throw new IllegalArgumentException("'driver' argument must not be null");
		}
		if (identifierFactory == null) {
			throw new IllegalArgumentException("'identifierFactory' argument must not be null");
		}
		if (modelGroupOfEnvironment == null) {
			throw new IllegalArgumentException("'modelGroup' argument must not be null");
		}
		if (environmentModel == null) {
			throw new IllegalArgumentException("'environmentModel' argument must not be null");
		}
		this.driverIdentifier = driver.value;
		this.deviceIdentifierFactory = identifierFactory;
		this.modelGroup = modelGroupOfEnvironment;
		this.environment = environmentModel;
		this.deviceRemovalObserver = new DeviceRemovalObserver(this.deviceIdentifierFactory);
		// From here on, every removal from this environment's device list reaches
		// deviceRemovalObserver, whichever driver owned the device.
		this.deviceRemovalObserverDisposeable = ListAdapterUtility.observe(environmentModel, EnvironmentPackage.Literals.ENVIRONMENT__DEVICES, Device.class,
				this.deviceRemovalObserver);
	}

	@Override
	public void addDevice(final String deviceIdentifier, final String profileIdentifier, final Map<String, String> metadata,
			final PropertyConfiguration... propertyConfigurations) {
		if (profileIdentifier == null) {
			throw new IllegalArgumentException("profileIdentifier argument must not be null");
		}
		if (deviceIdentifier == null) {
			throw new IllegalArgumentException("deviceIdentifier argument must not be null");
		}
		// Empty checks come after both null checks. A null profile is reported before a null
		// device identifier.
		if (deviceIdentifier.length() == 0) {
			throw new IllegalArgumentException("deviceIdentifier must not be empty");
		}
		if (profileIdentifier.length() == 0) {
			throw new IllegalArgumentException("profileIdentifier must not be empty");
		}
		// Create unique identifier from driver-own identifier
		final String identifier = getDeviceIdentifierForDriver(deviceIdentifier);

		// The duplicate check uses the translated identifier, but the message reports the driver's
		// own identifier.
		if (EnvironmentUtility.getEnvironmentElement(this.environment.getDevices(), identifier) != null) {
			throw new IllegalStateException(MessageFormat.format("Device with identifier ''{0}'' already exists", deviceIdentifier));
		}

		LOGGER.trace("Driver '{}' requested to add device '{}' with profile '{}'.", this.driverIdentifier, deviceIdentifier, profileIdentifier);

		final Device device = EnvironmentFactory.eINSTANCE.createDevice();
		device.setId(identifier);

		// Metadata may be null. Only the keys FriendlyName, Manufacturer and ModelName are read;
		// other keys are ignored, and a missing key leaves that field unset.
		if (metadata != null) {
			String metadataValue;
			metadataValue = metadata.get("FriendlyName");
			if (metadataValue != null) {
				device.setFriendlyName(metadataValue);
			}
			metadataValue = metadata.get("Manufacturer");
			if (metadataValue != null) {
				device.setManufacturer(metadataValue);
			}
			metadataValue = metadata.get("ModelName");
			if (metadataValue != null) {
				device.setModelName(metadataValue);
			}
		}

		// Looks up the profile by identifier in the environment's profile model, fetching or
		// creating that model. An unknown profile throws before the device is added anywhere.
		final PropertyProfile propertyProfile = DriverManagementService.getPropertyProfile(
				DriverManagementService.getOrCreatePropertyProfileModel(this.environment), profileIdentifier);
		if (propertyProfile == null) {
			throw new IllegalArgumentException(MessageFormat.format("Unknown profile ''{0}''", profileIdentifier));
		}
		device.setProfile(propertyProfile);

		// A null or empty varargs array still adds the device, just with no properties.
		if (propertyConfigurations == null || propertyConfigurations.length < 1) {
			LOGGER.info("Adding a device without any properties");
		} else {
			// Configure property actor and sensor data points
			for (final PropertyConfiguration propertyConfiguration : propertyConfigurations) {
				final String propertyTypeIdentifier = propertyConfiguration.getPropertyType();
				// The type is resolved only within the device's profile. One unknown type aborts
				// the whole add, and the partly built device is dropped without being started or
				// registered.
				final PropertyType<?> propertyType = PropertyProfileUtility.getPropertyType(propertyTypeIdentifier, propertyProfile);
				if (propertyType == null) {
					throw new IllegalArgumentException(MessageFormat.format("Unknown property type ''{0}'' in device ''{1}'' with profile ''{2}''",
							propertyTypeIdentifier, deviceIdentifier, propertyProfile.getIdentifier()));
				}
				final Property<?> property = propertyType.createProperty();
				if (property == null) {
					throw new IllegalStateException(MessageFormat.format("Failed to create a property of type ''{0}''", propertyType));
				}
				// Actor and sensor data points are each optional; a missing one leaves the
				// property's ID unset.
				DataPointIdentifier dataPointIdentifier = propertyConfiguration.getActorDataPoint();
				if (dataPointIdentifier != null) {
					property.setActorDataPointID(dataPointIdentifier.value);
				}
				dataPointIdentifier = propertyConfiguration.getSensorDataPoint();
				if (dataPointIdentifier != null) {
					property.setSensorDataPointID(dataPointIdentifier.value);
				}
				device.getProperties().add(property);
			}
		}

		// Start device
		ModelComponentUtility.startAllModelComponents(device, this.modelGroup);

		// The device is put into a Place first, then registered in the environment under the
		// translated identifier; its components were started just before.
		getOrCreatePlaceForNewDevice().addElement(device);
		this.environment.addDevice(device, identifier);
		LOGGER.debug("Driver '{}' added device '{}' with profile '{}'.", this.driverIdentifier, deviceIdentifier, profileIdentifier);
	}

	@Override
	public Disposeable addObserver(final DeviceManagementObserver observer) {
		// Observers added here receive only removal events; additions are never reported.
		return this.deviceRemovalObserver.addObserver(observer);
	}

	@Override
	public boolean exists(final String deviceIdentifier) {
		if (deviceIdentifier == null) {
			throw new IllegalArgumentException("'deviceIdentifier' argument must not be null");
		}
		// Create unique identifier from driver-own identifier
		final String identifier = getDeviceIdentifierForDriver(deviceIdentifier);
		// Uses the same translation as addDevice, so callers pass the driver's own identifier.
		return EnvironmentUtility.getEnvironmentElement(this.environment.getDevices(), identifier) != null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Set<String> getPropertyProfileIdentifiers() {
		// Reads the profile model through GenericModelUtility.atomicGetValue; the result can be
		// null.
		final PropertyProfileModel propertyProfileModel = (PropertyProfileModel) GenericModelUtility.atomicGetValue(this.environment,
				EnvironmentPackage.Literals.ENVIRONMENT__PROPERTY_PROFILE_MODEL);

		// Shouldn't happen, but just to be sure
		if (propertyProfileModel == null) {
			LOGGER.warn("Propert profile model is null in environment model");
			return Collections.emptySet();
		}
		// Returns a new set filled while holding the profiles list's own lock, so callers get a
		// copy they may change.
		final Set<String> propertyProfileIdentifiers = new HashSet<String>();
		final List<PropertyProfile> profiles = propertyProfileModel.getProfiles();
		synchronized (profiles) {
			for (final PropertyProfile profile : profiles) {
				propertyProfileIdentifiers.add(profile.getIdentifier());
			}
		}
		return propertyProfileIdentifiers;
	}

	@Override
	public void removeDevice(final String deviceIdentifier) {
		Validate.notNull(deviceIdentifier, "deviceIdentifier must not be null");

		// Create unique identifier from driver-own identifier
		final String identifier = getDeviceIdentifierForDriver(deviceIdentifier);
		// An unknown device is only logged with a warning; removing it is not an error.
		final Device device = EnvironmentUtility.getEnvironmentElement(this.environment.getDevices(), identifier);
		if (device == null) {
			LOGGER.warn("Driver '{}' requested to remove device '{}' but no such device exists", this.driverIdentifier, deviceIdentifier);
			return;
		}

		// No observer is called here; notification comes only from deviceRemovalObserver when the
		// device list changes.
		this.environment.removeDevice(device);

		LOGGER.debug("Driver '{}' removed device '{}'", this.driverIdentifier, deviceIdentifier);
	}

	@Override
	protected void disposeHook() {
		// Observers stay in the set after this but receive no further events.
		this.deviceRemovalObserverDisposeable.dispose();
	}

	private String getDeviceIdentifierForDriver(final String deviceIdentifier) {
		// Only the string value of the factory's identifier is kept; all lookups compare against
		// it.
		return this.deviceIdentifierFactory.createDeviceIdentifier(deviceIdentifier).value;
	}

	/**
	 * Holds the places collection's lock throughout. An empty collection gets a new LIVING_ROOM.
	 * Otherwise the first LIVING_ROOM wins; failing that the first Place, replaced by the first
	 * Room if that first Place is Outdoors. For example, with [Outdoors O, Room K of another
	 * type], O is taken first, then K replaces it and is returned. With [Room K, Outdoors O], K is
	 * returned.
	 */
	private Place getOrCreatePlaceForNewDevice() {
		final Collection<Place> places = this.environment.getPlaces();
		synchronized (places) {
			if (places.isEmpty()) {
				return this.environment.addRoom("Room", "Room", RoomType.LIVING_ROOM, 0);
			} else { // Otherwise prefer an existing Room that is a LIVING_ROOM, fall back to another Room, fall back to the first Place
				Place placeForNewDevice = null;
				for (final Place place : places) {
					// Fallback to first Place
					if (placeForNewDevice == null) {
						// Only the first Place seen is kept here; later places change the choice
						// only through the Room branch below.
						placeForNewDevice = place;
					}
					if (place instanceof Room) {
						final Room room = (Room) place;
						if (room.getType() == RoomType.LIVING_ROOM) {
							// We found the place to put the device into!
							return room;
						}
						// Prefer a Room over Outdoors, but keep looking for the (preferred) LIVING_ROOM
						if (placeForNewDevice instanceof Outdoors) {
							// Only an Outdoors choice is replaced, so a first Place that is
							// neither a Room nor Outdoors stays the fallback even when a Room
							// follows.
							placeForNewDevice = place;
						}
					}
				}
				// Return either the first Place or the Room assigned in the loop
				return placeForNewDevice;
			}
		}

	}
}
