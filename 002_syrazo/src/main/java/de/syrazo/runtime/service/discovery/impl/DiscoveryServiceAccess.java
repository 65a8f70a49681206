/*
 * Gives one component its view of discovery: it can attach observers to an ObservableDiscoverer
 * and read a registry that offers a UPnP control point and a DNS-SD discoverer. The registry
 * reaches both through SharedDisposeableReference subclasses. Their createNewInstance wraps the
 * shared Cling control point or multicast DNS service in a disposable adapter. Disposing the
 * access disposes the discoverer first and then the registry.
 */
package de.syrazo.runtime.service.discovery.impl;

import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.common.discovery.dnssd.DNSServiceDiscoverer;
import de.syrazo.common.discovery.upnp.UPnPControlPoint;
import de.syrazo.common.discovery.util.DisposeableDiscovererRegistry;
import de.syrazo.runtime.service.discovery.DiscoveryObserveException;
import de.syrazo.runtime.service.discovery.DiscoveryObserver;
import de.syrazo.runtime.service.discovery.SYRAZODiscoveryServiceAccess;
import de.syrazo.runtime.service.discovery.impl.dnssd.MulticastDynamicNameService;
import de.syrazo.runtime.service.discovery.impl.upnp.DisposableControlPoint;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.DisposeableReference;
import de.syrazo.utilities.disposeable.SharedDisposeableReference;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.fourthline.cling.controlpoint.ControlPoint;

class DiscoveryServiceAccess extends AbstractDisposeable implements SYRAZODiscoveryServiceAccess {
    /**
     * Supplies UPnPControlPoint instances to the registry, each one created on demand by
     * createNewInstance around the single Cling control point passed in.
     */
    private static final class ControlPointReference extends SharedDisposeableReference<UPnPControlPoint> {
        @Nonnull
        private final ControlPoint controlPoint;

        private ControlPointReference(final @Nonnull ControlPoint clingControlPoint) {
            controlPoint = Validate.notNull(clingControlPoint, "clingControlPoint must not be null");
        }

        @Override
        public String toString() {
            return String.format("%s{controlPoint=%s}", getClass().getSimpleName(), controlPoint);
        }

        @Override
        protected DisposeableReference<UPnPControlPoint> createNewInstance() {
            final DisposableControlPoint disposableControlPoint = new DisposableControlPoint(controlPoint);
            // The same DisposableControlPoint is passed as both the referenced value and its
            // disposer, so disposing the reference disposes that adapter.
            return new DisposeableReference<>(disposableControlPoint, disposableControlPoint);
        }
    }
    /**
     * The DNS-SD counterpart of ControlPointReference, where each instance wraps the shared
     * multicast DNS service.
     */
    private final class DNSReference extends SharedDisposeableReference<DNSServiceDiscoverer> {
        @Nonnull
        private final MulticastDynamicNameService multicastDynamicNameService;

        private DNSReference(final @Nonnull MulticastDynamicNameService service) {
            multicastDynamicNameService = service;
        }

        @Override
        public String toString() {
            return String.format("%s{multicastDynamicNameService=%s}", getClass().getSimpleName(), multicastDynamicNameService);
        }

        @Override
        protected DisposeableReference<DNSServiceDiscoverer> createNewInstance() {
            final DisposableMulticastDynamicNameService disposeable =
                    new DisposableMulticastDynamicNameService(multicastDynamicNameService);
            // As above, the adapter serves as both value and disposer.
            return new DisposeableReference<>(disposeable, disposeable);
        }
    }
    @Nonnull
    private final ObservableDiscoverer observableDiscoverer;
    @Nonnull
    private final DisposeableDiscovererRegistry discovererRegistry;

    DiscoveryServiceAccess(
            final @Nonnull ObservableDiscoverer discoverer,
            final @Nonnull ControlPoint controlPoint,
            final @Nonnull MulticastDynamicNameService multicastDynamicNameService) {
        // Each argument is checked with Validate.notNull, so a null throws NullPointerException
        // before the registry is built.
        observableDiscoverer = Validate.notNull(discoverer, "observableDiscoverer must not be null");
        Validate.notNull(controlPoint, "'controlPoint' must not be null");
        Validate.notNull(multicastDynamicNameService, "'multicastDynamicNameService' must not be null");
        discovererRegistry = new DisposeableDiscovererRegistry(
                new ControlPointReference(controlPoint), new DNSReference(multicastDynamicNameService)
        );
    }

    @Nonnull
    @Override
    public final DiscovererRegistry getDiscovererRegistry() {
        return discovererRegistry;
    }

    @Nonnull
    @Override
    public final Disposeable observeDiscovery(final DiscoveryObserver observer) throws DiscoveryObserveException {
        Validate.notNull(observer, "argument observer must not be null");
        // The observer is null-checked here, then the Disposeable that the discoverer's attach
        // returns is handed back to the caller unchanged.
        return observableDiscoverer.attach(observer);
    }

    @Override
    public final String toString() {
        return String.format(
                "%s{observableDiscoverer=%s, discovererRegistry=%s}",
                getClass().getSimpleName(), observableDiscoverer, discovererRegistry
        );
    }

    @Override
    protected final void disposeHook() {
        // The discoverer is disposed before the registry, and both are disposed each time this
        // hook runs.
        observableDiscoverer.dispose();
        discovererRegistry.dispose();
    }

    /**
     * The contract the access needs from its discoverer: attach an observer and return a
     * Disposeable handle, and be disposable itself.
     */
    interface ObservableDiscoverer extends Disposeable {
        @Nonnull
        Disposeable attach(@Nonnull final DiscoveryObserver observer) throws DiscoveryObserveException;
    }
}
