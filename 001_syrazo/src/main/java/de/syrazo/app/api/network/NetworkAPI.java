/*
 * Combines the request-processor operations with the EObject API type. The nested Factory hands
 * creation to the implementation factory, which wraps the given processor.
 */
package de.syrazo.app.api.network;

import de.syrazo.api.eobject.IOLITEAPIEObject;
import de.syrazo.app.api.network.impl.NetworkAPIImplFactory;

public interface NetworkAPI extends NetworkAPIRequestProcessor, IOLITEAPIEObject {
    public static final class Factory {
        public static NetworkAPI create(final NetworkAPIRequestProcessor processor) {
            return NetworkAPIImplFactory.create(processor);
        }
    }
}
