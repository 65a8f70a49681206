/*
 * Builds a NetworkAPIImpl bound to the given processor. A null processor is rejected up front with
 * IllegalArgumentException, since the wrapper would otherwise fail every call with "No processor
 * set".
 */
package de.syrazo.app.api.network.impl;

import de.syrazo.app.api.network.NetworkAPI;
import de.syrazo.app.api.network.NetworkAPIRequestProcessor;

public final class NetworkAPIImplFactory {
    public static NetworkAPI create(final NetworkAPIRequestProcessor processor) {
        if (processor == null) {
            throw new IllegalArgumentException("processor argument must not be null");
        }

        final NetworkAPIImpl networkAPI = new NetworkAPIImpl();
        networkAPI.setProcessor(processor);
        return networkAPI;
    }
}
