/*
 * Watches a JmDNS instance for DNS-SD services and reports them as DNSService values through the
 * observer mechanism inherited from AbstractDiscoverer. A type listener registers one shared
 * service listener for every service type or subtype that JmDNS reports. That listener asks JmDNS
 * to resolve each added service, converts resolved services into DNSService objects, and reports
 * removed services by their qualified name. The public methods are synchronized and delegate to a
 * state object that starts attached. On dispose the state switches to a disposed singleton, after
 * which observer and query calls throw DisposedException.
 */
package de.syrazo.runtime.service.discovery.impl.dnssd;

import de.syrazo.common.discovery.Discoverer;
import de.syrazo.common.discovery.DiscoveryEvent;
import de.syrazo.common.discovery.dnssd.DNSService;
import de.syrazo.common.discovery.util.AbstractDiscoverer;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.DisposedException;
import de.syrazo.utilities.observer.Observer;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;
import javax.jmdns.ServiceTypeListener;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("synthetic-access")
class JmDNSDiscoverer implements Disposeable, Discoverer<DNSService> {

	/**
	 * The live state: it owns the JmDNS instance and the listener chain, and keeps the observers
	 * and discovered elements through its AbstractDiscoverer base.
	 */
	private static final class AttachedState extends AbstractDiscoverer<DNSService> implements DisposalState {

		/**
		 * Turns JmDNS callbacks into calls on attachedState. An added service only triggers
		 * resolution, a resolved service is reported through discovered, and a removed service
		 * through gone.
		 */
		private static final class ServiceListenerAdapter implements ServiceListener {

			@Nonnull
			private final AttachedState attachedState;

			private ServiceListenerAdapter(@Nonnull final AttachedState serviceDiscoverer) {
				this.attachedState = serviceDiscoverer;
			}

			@Nonnull
			private static String getElementIdentifier(@Nonnull final ServiceInfo serviceInfo) {
				// convert passes the same qualified name to the ImmutableDNSService builder, so
				// the identifier given to gone matches the one a resolved service was built with.
				// Validate.notNull throws NullPointerException if the name is null.
				final String qualifiedName = serviceInfo.getQualifiedName();
				return Validate.notNull(qualifiedName, "qualifiedName must not be null");
			}

			@Override
			public void serviceAdded(final ServiceEvent event) {
				// A null event is logged and dropped rather than thrown, so no exception escapes
				// into JmDNS from the callback.
				if (event == null) {
					JmDNSDiscoverer.LOGGER.error("JmmDNS provided ServiceEvent on serviceAdded");
					return;
				}
				// The added event carries no resolved details. The call below asks JmDNS for the
				// service info with a 3000 ms timeout (3 seconds converted) and discards the
				// return value, so the details reach observers only through serviceResolved.
				final JmDNS originatingJmDNSInstance = event.getDNS();
				if (originatingJmDNSInstance == null) {
					JmDNSDiscoverer.LOGGER.error("Unable to resolve service information on serviceAdded: "
							+ "Originating JmDNS instance is NULL ");
					return;
				}
				// trigger service info resolution
				originatingJmDNSInstance.getServiceInfo(
						event.getType(),
						event.getName(),
						TimeUnit.SECONDS.toMillis(3L));
			}

			@Override
			public void serviceRemoved(final ServiceEvent event) {
				if (event == null) {
					JmDNSDiscoverer.LOGGER.error("JmmDNS provided ServiceEvent on serviceRemoved");
					return;
				}
				// Removal needs the event's info to build the identifier. Without it nothing can
				// be reported as gone, and the event is discarded.
				final ServiceInfo serviceInfo = event.getInfo();
				if (serviceInfo == null) {
					JmDNSDiscoverer.LOGGER.error("JmmDNS service info of event '{}' passed to serviceRemoved is NULL. "
							+ "Event Discarded.", event);
					return;
				}
				final String elementIdentifier = getElementIdentifier(serviceInfo);
				JmDNSDiscoverer.LOGGER.debug("Service identified by '{}' was removed.", elementIdentifier);
				this.attachedState.gone(elementIdentifier);
			}

			@Override
			public void serviceResolved(final ServiceEvent event) {
				if (event == null) {
					JmDNSDiscoverer.LOGGER.error("JmmDNS provided ServiceEvent on serviceResolved");
					return;
				}
				final ServiceInfo serviceInfo = event.getInfo();
				if (serviceInfo == null) {
					JmDNSDiscoverer.LOGGER.error("JmmDNS service info of event '{}' passed to serviceResolved is NULL. "
							+ "Event Discarded.", event);
					return;
				}
				// Only resolved services are converted and reported, so observers see services
				// with their addresses, port and properties filled from the resolved info.
				final DNSService service = convert(serviceInfo);
				JmDNSDiscoverer.LOGGER.debug("Discovered new service '{}'.", service);
				this.attachedState.discovered(service);
			}

			@Override
			public String toString() {
				return String.format("%s{attachedState=%s}",
					this.getClass().getSimpleName(),
					this.attachedState);
			}

		}

		/**
		 * Registers the same listener for each new service type and for each subtype. A single
		 * adapter therefore handles the services of all types seen on this JmDNS instance.
		 */
		private static final class ServiceListenerAttachingTypeListener implements ServiceTypeListener {

			@Nonnull
			private final JmDNS dynamicNameSystem;

			@Nonnull
			private final ServiceListener listener;

			private ServiceListenerAttachingTypeListener(
				@Nonnull final JmDNS jmDNS,
				@Nonnull final ServiceListener serviceListener) {
				this.dynamicNameSystem = jmDNS;
				this.listener = serviceListener;
			}

			@Override
			public void serviceTypeAdded(final ServiceEvent event) {
				Validate.notNull(event, "'event' must not be null");
				this.dynamicNameSystem.addServiceListener(event.getType(), this.listener);
			}

			@Override
			public void subTypeForServiceTypeAdded(final ServiceEvent event) {
				Validate.notNull(event, "'event' must not be null");
				this.dynamicNameSystem.addServiceListener(event.getType(), this.listener);
			}

			@Override
			public String toString() {
				return String.format("%s{dynamicNameSystem=%s, listener=%s}",
					this.getClass().getSimpleName(),
					this.dynamicNameSystem,
					this.listener);
			}

		}

		@Nonnull
		private final JmDNS jmDNS;

		private final ServiceListenerAttachingTypeListener typeListener;

		/**
		 * The adapter receives this before the type listener is registered. Registration comes
		 * last, so the jmDNS and typeListener fields are already set when JmDNS starts calling
		 * back.
		 */
		private AttachedState(@Nonnull final JmDNS dns) throws IOException {
			super();
			this.jmDNS = dns;
			final ServiceListener listener = new ServiceListenerAdapter(this);
			this.typeListener = new ServiceListenerAttachingTypeListener(this.jmDNS, listener);
			this.jmDNS.addServiceTypeListener(this.typeListener);
		}

		@Nonnull
		private static DNSService convert(@Nonnull final ServiceInfo serviceInfo) {
			// The qualified name is the builder's key argument, and the other fields are copied
			// one by one from the resolved ServiceInfo.
			final ImmutableDNSService.ImmutableDNSServiceBuilder builder = new ImmutableDNSService.ImmutableDNSServiceBuilder(
				serviceInfo.getQualifiedName());

			builder.withServiceName(serviceInfo.getApplication());
			builder.withDomain(serviceInfo.getDomain());
			builder.withInstanceName(serviceInfo.getName());
			builder.withPort(serviceInfo.getPort());
			builder.withProtocol(serviceInfo.getProtocol());
			// JmDNS returns the addresses as an array, which is wrapped as a list for the builder.
			builder.withAddresses(Arrays.asList(serviceInfo.getInetAddresses()));
			builder.withProperties(getPropertiesMap(serviceInfo));

			return builder.build();
		}

		@Nonnull
		private static Map<String, String> getPropertiesMap(@Nonnull final ServiceInfo serviceInfo) {
			// Each TXT property name is mapped to its string value. A service without properties
			// yields an empty map.
			final Map<String, String> properties = new HashMap<String, String>();
			for (final String propertyName : Collections.list(serviceInfo.getPropertyNames())) {
				properties.put(propertyName, serviceInfo.getPropertyString(propertyName));
			}
			return properties;
		}

		@Override
		public void dispose(@Nonnull final JmDNSDiscoverer context) {
			// The type listener is removed before closing, so no further service listeners are
			// attached during shutdown. A failed close is only logged, and the state still
			// switches to disposed, so dispose never throws the IOException.
			this.jmDNS.removeServiceTypeListener(this.typeListener);
			try {
				this.jmDNS.close();
			} catch (final IOException e) {
				JmDNSDiscoverer.LOGGER.error("Unable to close JmDNS instance '{}' on dispose: {}",
					this.jmDNS, e.getMessage(), e);
			}
			context.setState(DisposedState.INSTANCE);
		}

		@Override
		public boolean isDisposed() {
			return false;
		}

		@Override
		@Nonnull
		public String toString() {
			return "ATTACHED";
		}

	}

	/**
	 * The terminal state as a singleton. Observer and query calls throw DisposedException, while
	 * dispose is a no-op, so calling dispose again is harmless.
	 */
	private static enum DisposedState implements DisposalState {

		INSTANCE;

		@Override
		@Nonnull
		public Set<DNSService> addObserver(@Nonnull final Observer<DiscoveryEvent<DNSService>> observer) {
			throw new DisposedException("Already disposed.");
		}

		@Override
		public void dispose(@Nonnull final JmDNSDiscoverer context) {
			// can be called, but does nothing
		}

		@Override
		@Nonnull
		public Set<DNSService> getDiscoveredElements() {
			throw new DisposedException("Already disposed.");
		}

		@Override
		public boolean isDisposed() {
			return true;
		}

		@Override
		public void removeObserver(@Nonnull final Observer<DiscoveryEvent<DNSService>> observer) {
			throw new DisposedException("Already disposed.");
		}

		@Override
		@Nonnull
		public String toString() {
			return "DISPOSED";
		}

	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(JmDNSDiscoverer.class);

	/**
	 * Starts as AttachedState and is replaced only through setState, which dispose triggers. Reads
	 * and writes go through synchronized methods on this object.
	 */
	@Nonnull
	private DisposalState state;

	/**
	 * @throws IOException if the service type listener cannot be registered at the JmDNS instance.
	 */
	JmDNSDiscoverer(@Nonnull final JmDNS jmDNS) throws IOException {
		// The AttachedState constructor registers the listeners immediately, so discovery begins
		// as soon as this object exists.
		this.state = new AttachedState(Validate.notNull(jmDNS, "'jmDNS' must not be null"));
	}

	@Override
	@Nonnull
	public final synchronized Set<DNSService> addObserver(
			@Nonnull final Observer<DiscoveryEvent<DNSService>> observer) {
		return this.state.addObserver(observer);
	}

	@Override
	public final synchronized void dispose() {
		// Passes this so the attached state can call setState. The call is reentrant, because
		// dispose already holds this object's lock.
		this.state.dispose(this);
	}

	@Override
	@Nonnull
	public final synchronized Set<DNSService> getDiscoveredElements() {
		return this.state.getDiscoveredElements();
	}

	@Override
	public final synchronized boolean isDisposed() {
		return this.state.isDisposed();
	}

	@Override
	public final synchronized void removeObserver(
			@Nonnull final Observer<DiscoveryEvent<DNSService>> observer) {
		this.state.removeObserver(observer);
	}

	@Override
	public final String toString() {
		return String.format("%s{state=%s}", this.getClass().getSimpleName(), this.state);
	}

	private synchronized void setState(@Nonnull final DisposalState newState) {
		LOGGER.debug("Switching from state '{}' to '{}'", this.state, newState);
		this.state = newState;
	}

	/**
	 * Extends Discoverer with a dispose that receives the owning discoverer and with isDisposed,
	 * so each state decides its own behaviour and any transition.
	 */
	@SuppressWarnings("javadoc")
	private static interface DisposalState extends Discoverer<DNSService> {

		void dispose(@Nonnull JmDNSDiscoverer context);

		boolean isDisposed();

	}

}
