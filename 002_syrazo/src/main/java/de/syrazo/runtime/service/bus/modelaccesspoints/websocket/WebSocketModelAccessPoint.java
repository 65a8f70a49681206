/*
 * Holds the URI and mime type of one WebSocket model access point, plus a dispose stub that can be
 * set only once. The provider sets the stub right after creating the point. Disposing the point
 * disposes the stub, which unregisters the point. Anything the stub throws is logged and ignored.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.net.URI;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Represents an access point to a websocket.
 */
final class WebSocketModelAccessPoint extends AbstractDisposeable implements
		SYRAZOBusServiceAccess.ModelAccessPoint {

	/**
	 * Set at most once by setDisposeStub and cleared after it has been disposed.
	 */
	private Disposeable closeStub;

	private final URI uri;

	private final String mimeType;

	private static final transient Logger LOG = LoggerFactory.getLogger(WebSocketModelAccessPoint.class);

	WebSocketModelAccessPoint(URI uri, String mimeType) {
		this.uri = Validate.notNull(uri, "uri");
		this.mimeType = Validate.notNull(mimeType, "mimeType");
	}

	@Override
	protected void disposeHook() {
		if (closeStub != null) {
			try {
				// A failure here is logged and ignored so the point's own disposal still
				// completes.
				closeStub.dispose();
			} catch (Throwable t) {
				LOG.warn("Ignoring unexpected error of closeStub", t);
			}
			closeStub = null;
		}
	}

	public URI getURI() {
		return uri;
	}

	public String getMimeType() {
		return mimeType;
	}

	/**
	 * The first non-null stub wins and later calls are ignored; passing null leaves the field
	 * unset, so a later call can still set it.
	 */
	synchronized void setDisposeStub(Disposeable disposeable) {
		if (this.closeStub == null) {
			this.closeStub = disposeable;
		}
	}
}
