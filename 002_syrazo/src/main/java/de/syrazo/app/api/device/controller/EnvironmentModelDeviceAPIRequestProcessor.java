/*
 * Serves the device API's profile and property-type queries from an environment model, handing out
 * copies from a shared PropertyProfileCopyHelper. The list getters return snapshots that change
 * only when updateProfiles walks the environment's devices and rebuilds them, so they stay empty
 * until that method is first called. Lookups by identifier go straight to the helper and ignore
 * the snapshots. Every public method and updateProfiles are synchronized on this instance, so a
 * rebuild never interleaves with a read.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.api.AbstractIOLITEAPI;
import de.syrazo.app.api.device.DeviceAPIRequestProcessor;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class EnvironmentModelDeviceAPIRequestProcessor extends AbstractIOLITEAPI implements DeviceAPIRequestProcessor {

	private static final Logger LOGGER = LoggerFactory.getLogger(EnvironmentModelDeviceAPIRequestProcessor.class);

	private final PropertyProfileCopyHelper cache;
	private final Environment environment;
	/**
	 * Replaced as a whole by updateProfiles and never mutated, so a list already handed to a
	 * caller stays unchanged after later rebuilds.
	 */
	private List<PropertyProfile> unmodifiableProfiles = Collections.emptyList();
	private List<PropertyType<?>> unmodifiablePropertyTypes = Collections.emptyList();

	EnvironmentModelDeviceAPIRequestProcessor(Environment environmentModel, PropertyProfileCopyHelper profileCache) {
		this.environment = Validate.notNull(environmentModel, "environmentModel must not be null");
		this.cache = Validate.notNull(profileCache, "profileCache must not be null");
	}

	@Override
	public synchronized List<PropertyProfile> getProfiles() {
		return unmodifiableProfiles;
	}

	@Override
	public synchronized PropertyProfile getProfile(String profileIdentifier) {
		return this.cache.getPropertyProfileCopy(profileIdentifier);
	}

	@Override
	public synchronized List<PropertyType<?>> getPropertyTypes() {
		return unmodifiablePropertyTypes;
	}

	@Override
	public synchronized PropertyType<?> getPropertyType(String key) {
		return this.cache.getPropertyTypeCopy(key);
	}

	synchronized void updateProfiles() {
		List<Device> devices = this.environment.getDevices();
		List<PropertyProfile> profiles = new LinkedList<>();
		Set<String> profileIdentifiers = new HashSet<>();
		List<PropertyType<?>> propertyTypes = new LinkedList<>();
		Set<String> propertyTypeIdentifiers = new HashSet<>();

		// Locks the device list itself while iterating, which excludes only writers that
		// synchronize on the same list.
		synchronized (devices) {
			for (Device device : devices) {

				String profileIdentifier = device.getProfile().getIdentifier();
				// Only the first device seen with a given profile contributes: with devices A and
				// B both on profile P, A's profile and property types are collected, and B is
				// skipped entirely, so B's properties are never examined.
				if (!profileIdentifiers.add(profileIdentifier)) {
					continue;
				}

				PropertyProfile profile = this.cache.getPropertyProfileCopy(profileIdentifier);
				// The identifier is already in the set, so later devices with the same missing
				// profile are skipped without a second warning.
				if (profile == null) {
					LOGGER.warn("Device '{}' has profile identifier '{}' but the profile is missing in environment model.",
							device.getId(), profileIdentifier);
					continue;
				}
				profiles.add(profile);

				for (Property<?> deviceProperty : device.getProperties()) {
					String propertyTypeIdentifier = deviceProperty.getType().getIdentifier();
					if (!propertyTypeIdentifiers.add(propertyTypeIdentifier)) {
						continue;
					}

					PropertyType<?> propertyType = this.cache.getPropertyTypeCopy(propertyTypeIdentifier);
					if (propertyType == null) {
						LOGGER.warn("Device '{}' has property '{}' but the profile from environment model does not feature this property type.", device.getId(), propertyTypeIdentifier);
						continue;
					}
					propertyTypes.add(propertyType);
				}
			}
		}

		// Property types are added only after their profile was added, so an empty profile list
		// always means an empty type list.
		this.unmodifiableProfiles = profiles.isEmpty() ? Collections.emptyList() : Collections.unmodifiableList(profiles);
		this.unmodifiablePropertyTypes = profiles.isEmpty() ? Collections.emptyList() : Collections.unmodifiableList(propertyTypes);
	}

}
