/*
 * Turns JmmDNS browsing events into discovery events of AbstractDiscoverer. On construction it
 * registers a type listener, and for each service type JmmDNS reports it attaches one shared
 * ServiceListener. Resolved services are converted into ImmutableDNSService values and passed to
 * discovered. Removed services are passed to gone by their qualified name. Instances are created
 * only through the shared reference, which builds the discoverer together with a JmmDNS reference
 * whose dispose hook closes JmmDNS.
 */
package de.syrazo.runtime.service.discovery.impl.dnssd;

import de.syrazo.common.discovery.DiscoveryEvent;
import de.syrazo.common.discovery.ElementDiscoveredEvent;
import de.syrazo.common.discovery.dnssd.DNSService;
import de.syrazo.common.discovery.dnssd.DNSServiceDiscoverer;
import de.syrazo.common.discovery.util.AbstractDiscoverer;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.DisposeableReference;
import de.syrazo.utilities.disposeable.SharedDisposeableReference;
import de.syrazo.utilities.observer.Observer;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.jmdns.JmmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;
import javax.jmdns.ServiceTypeListener;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Discovers DNS-SD service entities based on JmDNS implementation.
 */
public final class JmmDNSServiceDiscoverer extends AbstractDiscoverer<DNSService> implements DNSServiceDiscoverer {

	private static final class DelegatingServiceListener implements ServiceListener {

		@Nonnull
		private final JmmDNSServiceDiscoverer discoverer;

		private DelegatingServiceListener(@Nonnull final JmmDNSServiceDiscoverer serviceDiscoverer) {
			this.discoverer = serviceDiscoverer;
		}

		@Override
		public void serviceAdded(final ServiceEvent event) {
			// ignored, services are reported once they are resolved
		}

		@Override
		public void serviceRemoved(final ServiceEvent event) {
			// Removal is keyed by the qualified name, the same identifier convert gives a
			// discovered service, so additions and removals match up.
			this.discoverer.gone(event.getInfo());
		}

		@Override
		public void serviceResolved(final ServiceEvent event) {
			this.discoverer.discovered(event.getInfo());
		}
	}

	private static final class DNSServiceDiscovererSharedDisposeableReference extends
			SharedDisposeableReference<DNSServiceDiscoverer> {

		@Override
		protected DisposeableReference<DNSServiceDiscoverer> createNewInstance() {

			try {
				// The constructor's JmmDNS comes from this reference and is passed along as the
				// second argument, so the close hook below stays attached to the discoverer
				// reference.
				final DisposeableReference<JmmDNS> jmDNSReference = createDisposeableJmDNSReference();
				return new DisposeableReference<DNSServiceDiscoverer>(new JmmDNSServiceDiscoverer(jmDNSReference
						.getValue()), jmDNSReference);
			}
			catch (final IOException e) {
				// createNewInstance declares no checked exceptions, so the constructor's
				// IOException is wrapped.
				throw new IllegalStateException("Failed to instantiate JmDNS service discoverer", e);
			}
		}

		private DisposeableReference<JmmDNS> createDisposeableJmDNSReference() {
			final JmmDNS jmDNS = JmmDNS.Factory.getInstance();

			return new DisposeableReference<JmmDNS>(jmDNS, new AbstractDisposeable() {

				@Override
				protected void disposeHook() {

					try {
						// A failing close is only logged; the info line sits in finally and is
						// written in both cases.
						jmDNS.close();
					}

					catch (final IOException e) {

						LOGGER.warn("Ignoring I/O error that occurred while closing JmDNS service discovery instance",
								e);
					}

					finally {

						LOGGER.info("Disposed JmDNS service discovery instance");
					}
				}
			});

		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(JmmDNSServiceDiscoverer.class);

	@Nonnull
	private static final SharedDisposeableReference<DNSServiceDiscoverer> INSTANCE = new DNSServiceDiscovererSharedDisposeableReference();

	/**
	 * Creates a new {@link JmmDNSServiceDiscoverer} instance.
	 * 
	 * @throws IOException
	 *             if service discovery fails
	 */
	private JmmDNSServiceDiscoverer(@Nonnull final JmmDNS jmmDNS) throws IOException {
		// One listener object is shared by every service type.
		final ServiceListener serviceListener = new DelegatingServiceListener(this);

		jmmDNS.addServiceTypeListener(new ServiceTypeListener() {

			@Override
			public void serviceTypeAdded(final ServiceEvent event) {
				// Runs once per reported type, so each newly seen type starts being browsed with
				// the shared listener.
				jmmDNS.addServiceListener(event.getType(), serviceListener);
			}

			@Override
			public void subTypeForServiceTypeAdded(final ServiceEvent event) {
				// ignore
			}
		});

	}

	/**
	 * Both bridges are synchronized on the discoverer, so forwarding from JmDNS callback threads
	 * is serialized.
	 */
	private synchronized void gone(@Nonnull final ServiceInfo serviceInfo) {
		gone(getElementIdentifier(Validate.notNull(serviceInfo, "serviceInfo must not be null")));
	}

	private synchronized void discovered(@Nonnull final ServiceInfo serviceInfo) {
		discovered(convert(Validate.notNull(serviceInfo, "serviceInfo must not be null")));
	}

	@Nonnull
	private static String getElementIdentifier(@Nonnull final ServiceInfo serviceInfo) {
		final String qualifiedName = serviceInfo.getQualifiedName();
		return Validate.notNull(qualifiedName, "qualifiedName must not be null");
	}

	@Nonnull
	private static DNSService convert(@Nonnull final ServiceInfo serviceInfo) {
		// The qualified name becomes the identifier, matching getElementIdentifier.
		final ImmutableDNSService.ImmutableDNSServiceBuilder builder = new ImmutableDNSService.ImmutableDNSServiceBuilder(
				serviceInfo.getQualifiedName());
		builder.withServiceName(serviceInfo.getApplication());
		builder.withDomain(serviceInfo.getDomain());
		builder.withInstanceName(serviceInfo.getName());
		builder.withPort(serviceInfo.getPort());
		// The protocol is copied from the service info.
		builder.withProtocol(serviceInfo.getProtocol());
		// The builder copies this list, so the view over the array is not kept.
		builder.withAddresses(Arrays.asList(serviceInfo.getInetAddresses()));
		builder.withProperties(getPropertiesMap(serviceInfo));
		return builder.build();
	}

	@Nonnull
	private static Map<String, String> getPropertiesMap(@Nonnull final ServiceInfo serviceInfo) {
		final Map<String, String> properties = new HashMap<String, String>();

		// getPropertyNames returns an Enumeration; Collections.list turns it into a list for the
		// loop, and each value is read as a string.
		for (final String propertyName : Collections.list(serviceInfo.getPropertyNames())) {
			properties.put(propertyName, serviceInfo.getPropertyString(propertyName));
		}

		return properties;
	}

	/**
	 * Convenience main method for demonstrating statically conveniently accessible {@link DNSServiceDiscoverer} instance.
	 * 
	 * @param args
	 *            list of arguments
	 */
	public static void main(@Nonnull final String[] args) {
		// Attaches a printing observer to the shared instance; the obtained reference is never
		// disposed here.
		Validate.notNull(args, "args must not be null");

		getSharedInstance().getNewReference().getValue()
				.addObserver(new Observer<DiscoveryEvent<DNSService>>() {

					@Override
					public void notify(final DiscoveryEvent<DNSService> event) {
						// For discovered events the identifier is printed first, then every event
						// is printed.
						if (event instanceof ElementDiscoveredEvent<?>) {
							final DNSService service = ((ElementDiscoveredEvent<DNSService>) event).getElement();
							System.out.println(service.getIdentifier());
						}
						System.out.println(event);
					}
				});
	}

	@Nonnull
	public static SharedDisposeableReference<DNSServiceDiscoverer> getSharedInstance() {
		// Every caller gets the same static shared reference.
		return INSTANCE;
	}
}
