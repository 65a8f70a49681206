package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.net.URI;
import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A model access point handle for the bus service with WebSocket transport
 * layer.
 *
 */
class BusWebSocketModelAccessPoint extends AbstractDisposeable implements SYRAZOBusServiceAccess.ModelAccessPoint {

    /** The Slf4J logger for this class. */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(BusWebSocketModelAccessPoint.class);

    /** The model URI. */
    @Nonnull
    private final URI uri;

    /** The MIME type of the model. */
    @Nonnull
    private final String mimeType;

    /**
     * The function that shall be called when this object is disposed.
     * This object will be passed to it to allow
     * unregistering it.
     */
    @Nonnull
    private final Consumer<SYRAZOBusServiceAccess.ModelAccessPoint> unregister;

    /**
     * Constructs a new instance of this object.
     *
     * @param uri The model URI.
     * @param mimeType The mime type of the model.
     * @param unregisterOnDispose The function that shall be called when this object is disposed.
     *                            This object will be passed to it to allow
     *                            unregistering it.
     */
    BusWebSocketModelAccessPoint(@Nonnull final URI uri, @Nonnull final String mimeType,
            @Nonnull final Consumer<SYRAZOBusServiceAccess.ModelAccessPoint> unregisterOnDispose) {
        // All three are fixed for the lifetime of the access point.
        this.uri = Objects.requireNonNull(uri, "argument uri must not be null");
        this.mimeType = Objects.requireNonNull(mimeType, "argument mimeType must not be null");
        this.unregister = Objects.requireNonNull(unregisterOnDispose, "'unregisterOnDispose' must not be null");
    }

    /**
     * Returns the MIME type of this model.
     *
     * @return The MIME type of the model.
     */
    @Override
    @Nonnull
    public final String getMimeType() {
        return this.mimeType;
    }

    /**
     * Returns the URI of this model.
     *
     * @return The model URI.
     */
    @Override
    @Nonnull
    public final URI getURI() {
        return this.uri;
    }

    @Override
    protected final void disposeHook() {
        try {
            // Passes itself so the callback can remove exactly this instance from whatever
            // registry holds it.
            this.unregister.accept(this);
        } catch (final Throwable t) {
            // Errors from the callback are logged and swallowed so disposal always completes.
            LOGGER.warn("Ignoring unexpected error casued by dispose stub", t);
        }
    }
}
