package de.syrazo.common.discovery.util;

import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.common.discovery.dnssd.DNSServiceDiscoverer;
import de.syrazo.common.discovery.upnp.UPnPControlPoint;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.DisposeableReference;
import de.syrazo.utilities.disposeable.SharedDisposeableReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * <p>
 * Implementation of an {@link DiscovererRegistry} using
 * {@link SharedDisposeableReference}s for each discoverer type.
 * </p>
 * <p>
 * This
 * implementation does not create any discoverers itself. Discoverers instances
 * must be provided on creation. On request for a specific discoverer type, as
 * long as the registry itself is not disposed, the very same discoverer instance
 * is returned.
 * In case a new reference for the requested object is needed, the shared
 * reference counter is incremented.
 * All discoverers acquired by a disposeable discoverer registry will be released
 * when the registry itself is disposed using
 * {@link Disposeable#dispose()}.
 * </p>
 * <p>
 * A disposed registry can not be used anymore.
 * Instances of this class are thread safe.
 * </p>
 */
public final class DisposeableDiscovererRegistry extends AbstractDisposeable implements DiscovererRegistry {
    /**
     * Shared UPnP discoverer as supplier of references.
     */
    @Nonnull
    private final SharedDisposeableReference<UPnPControlPoint> upnpControlPointReference;

    /**
     * Shared DNS-SD discoverer as supplier of references.
     */
    @Nonnull
    private final SharedDisposeableReference<DNSServiceDiscoverer> dnsServiceDiscovererReference;

    /**
     * Disposeable UPnP discoverer reference.
     */
    @Nullable
    private DisposeableReference<UPnPControlPoint> upnpControlPoint;

    /**
     * Disposeable DNS-SD discoverer reference.
     */
    @Nullable
    private DisposeableReference<DNSServiceDiscoverer> dnsServiceDiscoverer;

    /**
     * Creates a new discoverer registry for the given discoverers.
     * All discoverers must be {@link de.syrazo.utilities.disposeable.Disposeable}, so that registries can use {@link SharedDisposeableReference}s to the discoverers.
     * By referencing supplied discoverers, painless use of discoverers and their inherent lifecycle is possible.
     *
     * @param sharedUPnPControlPointReference   Shared {@link UPnPControlPoint} reference as supplier of references
     * @param sharedDNSServiceDiscovererReference Shared {@link DNSServiceDiscoverer} reference as supplier of references
     */
    public DisposeableDiscovererRegistry(@Nonnull SharedDisposeableReference<UPnPControlPoint> sharedUPnPControlPointReference, @Nonnull SharedDisposeableReference<DNSServiceDiscoverer> sharedDNSServiceDiscovererReference) {
        this.upnpControlPointReference = sharedUPnPControlPointReference;
        this.dnsServiceDiscovererReference = sharedDNSServiceDiscovererReference;
    }

    /**
     * Gets the shared {@link DNSServiceDiscoverer}.
     *
     * @return shared discoverer instance
     */
    @Nonnull
    @Override
    public synchronized DNSServiceDiscoverer getDNSServiceDiscoverer() {
        // After dispose, the cached references have been released, so further use is refused here
        // rather than handing out a released discoverer.
        assertNotDisposed();

        // The reference is fetched lazily on first use and then cached. Repeated calls reuse one
        // reference, and the shared counter is raised at most once per registry.
        if (this.dnsServiceDiscoverer == null) {
            // Delegate obtaining the new reference to the shared disposeable reference
            this.dnsServiceDiscoverer = this.dnsServiceDiscovererReference.getNewReference();
        }

        return this.dnsServiceDiscoverer.getValue();
    }

    /**
     * Gets the shared {@link UPnPControlPoint}.
     *
     * @return shared discoverer instance
     */
    @Nonnull
    @Override
    public synchronized UPnPControlPoint getUPnPDiscoverer() {
        assertNotDisposed();

        // Same lazy pattern as for DNS-SD: a registry that never asks for UPnP never takes a
        // reference to it.
        if (this.upnpControlPoint == null) {
            // Delegate obtaining the new reference to the shared disposeable reference
            this.upnpControlPoint = this.upnpControlPointReference.getNewReference();
        }

        return this.upnpControlPoint.getValue();
    }

    @Override
    protected synchronized void disposeHook() {
        // Only references actually obtained are released. A discoverer never requested stays
        // untouched, which keeps the shared count balanced.
        if (this.upnpControlPoint != null) {
            // Releases the shared reference when this registry is disposed
            this.upnpControlPoint.dispose();
        }

        if (this.dnsServiceDiscoverer != null) {
            // Releases the shared reference when this registry is disposed
            this.dnsServiceDiscoverer.dispose();
        }
    }
}
