/*
 * Describes a web socket model access point by its URI and MIME type and, when disposed, releases
 * one attached dispose stub. The stub can be set only while none is held; disposeHook runs it,
 * logs and ignores any failure, and clears the reference so this class does not dispose it twice.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.bus.modelaccesspoints.common.ModelAccessPointProviderException;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.net.URI;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class BusWebSocketModelAccessPoint extends AbstractDisposeable implements SYRAZOBusServiceAccess.ModelAccessPoint {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(BusWebSocketModelAccessPoint.class);

    @Nonnull
    private final URI uri;
    @Nonnull
    private final String mimeType;
    @Nullable
    private Disposeable disposeStub;

    BusWebSocketModelAccessPoint(@Nonnull final URI uri, @Nonnull final String mimeType) {
        this.uri = Validate.notNull(uri, "argument uri must not be null");
        this.mimeType = Validate.notNull(mimeType, "argument mimeType must not be null");
    }

    /**
     * Errors from the stub are swallowed so disposing the access point always completes.
     */
    @Override
    protected final void disposeHook() {
        if (this.disposeStub != null) {
            try {
                this.disposeStub.dispose();
            } catch (final Throwable t) {
                LOGGER.warn("Ignoring unexpected error casued by dispose stub", t);
            }
            this.disposeStub = null;
        }
    }

    @Override
    @Nonnull
    public final URI getURI() {
        return this.uri;
    }

    @Override
    @Nonnull
    public final String getMimeType() {
        return this.mimeType;
    }

    /**
     * Synchronized so concurrent callers cannot both find the slot empty; a second call while a
     * stub is held throws ModelAccessPointProviderException.
     */
    final synchronized void setDisposeStub(@Nonnull final Disposeable disposeable) throws ModelAccessPointProviderException {
        Validate.notNull(disposeable, "argument disposeable must not be null");
        if (disposeStub != null) {
            throw new ModelAccessPointProviderException("dispose stub is already set and cannot be reset");
        }
        this.disposeStub = disposeable;
    }
}
