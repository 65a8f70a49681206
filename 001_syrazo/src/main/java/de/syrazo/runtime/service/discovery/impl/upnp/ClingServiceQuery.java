/*
 * Fluent query for services on one Cling RemoteDevice and its nested embedded devices. The with...
 * and on... methods change this instance's fields and return it, so settings build up, and a later
 * call overrides an earlier one. byIdentifier returns the first match, checking the root device
 * first and then embedded devices breadth first. byType collects every match from the root and,
 * recursively depth first, from all embedded devices. Each Cling service found is turned into a
 * Service through ServiceManager.getService.
 */
package de.syrazo.runtime.service.discovery.impl.upnp;

import de.syrazo.common.discovery.upnp.NoSuchServiceException;
import de.syrazo.common.discovery.upnp.Service;
import de.syrazo.common.discovery.upnp.ServiceQuery;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.types.ServiceId;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDAServiceId;
import org.fourthline.cling.model.types.UDAServiceType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Concrete {@link de.syrazo.common.discovery.upnp.ServiceQuery}, which bases on Cling.
 */
final class ClingServiceQuery implements ServiceQuery {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(ClingServiceQuery.class);

	@Nonnull
	private final RemoteDevice remoteDevice;
	@Nonnull
	private final ServiceManager serviceManager;
	/**
	 * -1 means no version restriction; withVersion accepts only positive values, so the
	 * restriction cannot be cleared once set.
	 */
	private int serviceVersion = -1;
	/**
	 * Both flags start true, so by default the root and all embedded devices are searched.
	 * ofEmbeddedDevices and onThisDevice each narrow the search to one side, and neither restores
	 * the other.
	 */
	private boolean searchEmbeddedDevices = true;
	private boolean searchRootDevice = true;

	/**
	 * An empty namespace selects Cling's UDA id and type classes; any other value builds
	 * namespaced ones.
	 */
	@Nonnull
	private String namespace = "";

	ClingServiceQuery(@Nonnull final RemoteDevice device, @Nonnull final ServiceManager manager) {
		remoteDevice = Validate.notNull(device, "device must not be null");
		serviceManager = Validate.notNull(manager, "manager must not be null");
	}

	@Nonnull
	@Override
	public ServiceQuery withNamespace(@Nonnull final String serviceNamespace) {
		namespace = Validate.notNull(serviceNamespace, "serviceNamespace must not be null");
		LOGGER.trace("Search limited to services in namespace '{}'", serviceNamespace);
		return this;
	}

	@Nonnull
	@Override
	public ServiceQuery withVersion(final int version) {
		// Zero and negative values are rejected, which keeps the -1 sentinel reachable only as the
		// initial state.
		if (version <= 0)
			throw new IllegalArgumentException("Version must be > 0");
		serviceVersion = version;
		LOGGER.trace("Search limited to services with API version {}", version);
		return this;
	}

	@Nonnull
	@Override
	public ServiceQuery ofEmbeddedDevices() {
		searchRootDevice = false;
		searchEmbeddedDevices = true;
		LOGGER.trace("Search limited to services on embedded devices");
		return this;
	}

	@Nonnull
	@Override
	public ServiceQuery onThisDevice() {
		searchRootDevice = true;
		searchEmbeddedDevices = false;
		LOGGER.trace("Search limited to services on this devices.");
		return this;
	}

	@Nonnull
	@Override
	public Service byIdentifier(@Nonnull final String identifier) throws NoSuchServiceException {
		Validate.notNull(identifier, "identifier must not be null");

		// Only the namespace shapes the id; serviceVersion is not used when looking up by
		// identifier.
		final ServiceId serviceId = namespace.length() == 0 ? new UDAServiceId(identifier) : new ServiceId(namespace, identifier);

		RemoteService service;

		// The root is checked first, so a matching id on the root wins over matches in embedded
		// devices.
		if (searchRootDevice) {
			service = remoteDevice.findService(serviceId);
			if (service != null) {
				LOGGER.trace("Found service with identifier '{}' in namespace '{}' on root device.", identifier,
						serviceId.getNamespace());
				return serviceManager.getService(service);
			}
		}

		// Embedded devices are only searched when searchEmbeddedDevices is set.
		final RemoteDevice[] embeddedDevices = remoteDevice.getEmbeddedDevices();
		// With onThisDevice set, a miss on the root ends here. A null embedded array ends the
		// search the same way.
		if (!searchEmbeddedDevices || embeddedDevices == null) {
			throw new NoSuchServiceException(String.format("Unable to find a service with the identifier '%s'.", identifier));
		}

		// The search is breadth first: each device's children go to the back of the queue. For
		// example, with root children A and B, where A has A1, the visit order is A, B, A1.
		Queue<RemoteDevice> deviceQueue = new LinkedList<>(Arrays.asList(embeddedDevices));

		// poll returns null once the queue is empty, which ends the loop.
		RemoteDevice device = deviceQueue.poll();
		while (device != null) {
			service = device.findService(serviceId);
			if (service != null) {
				LOGGER.trace("Found service with identifier '{}' in namespace '{}' on embedded device '{}'.", identifier, serviceId.getNamespace(), device);
				return serviceManager.getService(service);
			}

			final RemoteDevice[] newDevices = device.getEmbeddedDevices();
			if (newDevices != null) {
				deviceQueue.addAll(Arrays.asList(newDevices));
			}
			device = deviceQueue.poll();
		}
		// Reached only when no device at any depth offers the id.
		throw new NoSuchServiceException(String.format("Unable to find a service with the identifier '%s'.", identifier));
	}

	@Nonnull
	@Override
	public Set<Service> byType(@Nonnull final String serviceType) {
		Validate.notNull(serviceType, "serviceType must not be null");
		// byType honours the root and embedded flags like byIdentifier; findServices searches one
		// device only, so the embedded devices are walked here.
		final ServiceType type = createServiceType(serviceType);
		// Matches from all searched devices are merged into one set.
		final Set<Service> result = new HashSet<>();
		if (searchRootDevice) {
			result.addAll(findServices(remoteDevice, type));
		}
		if (searchEmbeddedDevices) {
			// Adds services from embedded devices at every depth; the root itself is handled only
			// by the branch above.
			addEmbeddedServices(remoteDevice, type, result);
		}
		return result;
	}

	private void addEmbeddedServices(@Nonnull final RemoteDevice device, @Nonnull final ServiceType type, @Nonnull final Set<Service> result) {
		final RemoteDevice[] embeddedDevices = device.getEmbeddedDevices();
		if (embeddedDevices != null) {
			for (final RemoteDevice embeddedDevice : embeddedDevices) {
				result.addAll(findServices(embeddedDevice, type));
				// Recursing right after each child gives a depth-first walk, and recursion depth
				// equals the nesting depth of embedded devices.
				addEmbeddedServices(embeddedDevice, type, result);
			}
		}
	}

	@Nonnull
	private ServiceType createServiceType(@Nonnull final String serviceType) {
		if (namespace.length() == 0) {
			// The type is built from the namespace and version settings. For example, an empty
			// namespace with version 2 gives UDAServiceType(serviceType, 2), and with version -1
			// no version is passed.
			return serviceVersion < 0 ? new UDAServiceType(serviceType) : new UDAServiceType(serviceType, serviceVersion);
		}
		return serviceVersion < 0 ? new ServiceType(namespace, serviceType) : new ServiceType(namespace, serviceType, serviceVersion);
	}

	@Nonnull
	private Set<Service> findServices(@Nonnull final RemoteDevice device, final @Nonnull ServiceType type) {
		final RemoteService[] services = device.findServices(type);

		// A null or empty result gives the immutable empty set; the caller only reads it through
		// addAll.
		if (services == null || services.length == 0) {
			return Collections.emptySet();
		}

		final Set<Service> serviceAdapters = new HashSet<>(services.length);
		for (final RemoteService service : services) {
			// the array itself may be valid but still contain NULL entries
			if (service == null) {
				LOGGER.warn("Ignoring NULL value in clings's RemoteService of the device '{}', ", device);
				continue;
			}
			serviceAdapters.add(serviceManager.getService(service));
		}
		return serviceAdapters;
	}

	@Override
	public String toString() {
		return String.format("%s{remoteDevice=%s, serviceVersion=%s, searchEmbeddedDevices=%s, searchRootDevice=%s, namespace=%s}", getClass().getSimpleName(), remoteDevice, serviceVersion, searchEmbeddedDevices,
				searchRootDevice, namespace);
	}


}
