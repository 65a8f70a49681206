/*
 * Builds a frontend API already bound to the given processor, rejecting null with
 * IllegalArgumentException before anything is constructed, so the returned object can be used at
 * once.
 */
package de.syrazo.app.api.frontend.impl;

import de.syrazo.app.api.frontend.FrontendAPI;
import de.syrazo.app.api.frontend.FrontendAPIRequestProcessor;

public final class FrontendAPIImplFactory {

	public static FrontendAPI create(FrontendAPIRequestProcessor processor) {
		if (processor == null) {
			throw new IllegalArgumentException("processor argument must not be null");
		}
		FrontendAPIImpl frontendAPI = new FrontendAPIImpl();
		frontendAPI.setProcessor(processor);
		return frontendAPI;
	}

}
