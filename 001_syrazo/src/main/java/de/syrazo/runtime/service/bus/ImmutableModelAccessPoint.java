/*
 * Access point whose URI and MIME type are fixed at construction and must be non-null; both
 * getters are final, so subclasses can add disposal behaviour through AbstractDisposeable but
 * cannot change what the point reports.
 */
package de.syrazo.runtime.service.bus;

import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.net.URI;

public abstract class ImmutableModelAccessPoint extends AbstractDisposeable implements SYRAZOBusServiceAccess.ModelAccessPoint {

    private final URI uri;
    private final String mimeType;

    public ImmutableModelAccessPoint(final URI accessPointURI, final String accessPointMimeType) {
        super();
        if (accessPointURI == null) {
            throw new IllegalArgumentException("accessPointURL argument must not be null");
        }
        if (accessPointMimeType == null) {
            throw new IllegalArgumentException("accessPointMimeType argument must not be null");
        }
        this.uri = accessPointURI;
        this.mimeType = accessPointMimeType;
    }

    @Override
    public final URI getURI() {
        return this.uri;
    }

    @Override
    public final String getMimeType() {
        return this.mimeType;
    }

}
